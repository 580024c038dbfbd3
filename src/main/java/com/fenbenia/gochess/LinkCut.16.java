/*
 * Scores candidate points for cutting or connecting between two stones by reading short trial
 * sequences. Each LinkCutKeima2 method receives six nearby points lc, a second ring lc2 and the
 * statuses sts of lc. It picks one of two mirror orientations from which entries hold wisi stones;
 * index i mirrors to 5 - i. It then either hands off to a more specific reader, or plays
 * alternating stones with TamesiUtu, scores them with Hyoka1, Tesuji.ThinkSicho or UtuHyoka1, and
 * takes them back with TamesiModosu. Results go to Hyoka.addKoho and Yoyaku, with my_isi deciding
 * which point is offered, and every placed trial stone must be taken back before returning because
 * all readers share the gbn and h_gbn boards.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

public class LinkCut extends Tamesu {

	
    /**
     * Chooses the orientation from sts[2] and sts[3]: both wisi goes to LinkCutKeima2_23a23,
     * exactly one of them fixes dp, op, kr, mp, np, tb and yp, and neither returns. Within a side,
     * an isi stone on the other inner point returns unless the outer point (sts[5] or sts[0]) is
     * empty. A wisi stone on sts[1] or sts[4] goes to LinkCutKeima2_23a12, and a wisi stone on the
     * outer point needs no move.
     */
    private static void LinkCutKeima2_23(Point[] lc, Point[] lc2, final int[] sts, int wisi)
    {       
        int isi = wisi ^ 3;
        Point dp,op,kr,mp,np,tb,yp;
        if( sts[2] == wisi && sts[3] == wisi) {
            LinkCutKeima2_23a23(lc,lc2,sts,wisi);
            return;
        } else if(sts[2] == wisi){
            if( sts[3] == isi && sts[5] == 0) return;
            if( sts[1] == wisi) {
                LinkCutKeima2_23a12(lc,lc2,sts,wisi);
                return;   
            }
            if( sts[5] == wisi) {
                return;
            }
            dp = lc[2]; op = lc[3]; kr = lc[1]; mp = lc[0]; np = lc[5];
            tb = lc2[1]; yp = lc2[2];
        } else if(sts[3] == wisi){
            if( sts[2] == isi && sts[0] == 0) return;
            if( sts[4] == wisi) {
                LinkCutKeima2_23a12(lc,lc2,sts,wisi);
                return;   
            }
            if( sts[0] == wisi) {
                return;
            }
            dp = lc[3]; op = lc[2]; kr = lc[4]; mp = lc[5]; np = lc[0];
            tb = lc2[4]; yp = lc2[3];
        } else {
            return;
        }
        
        Ren r_yp = gbn.getRen(yp);
        // Nothing is offered when yp's chain has a getRoundKuuSu of exactly 1; the Nansen tests on
        // op for 1, 2 and 3 follow in that order, each ending in its own reader.
        if( r_yp.getRoundKuuSu() == 1) return;
        
        
        if( gbn.Nansen(op) == 1) {
            LinkCutKeima2_23Hen(lc,lc2,sts,wisi);
            return;
        }
        
        Point hs = Basic.GetOverSide(op,np);
        if( gbn.Nansen(op) == 2 && gbn.getStatus(hs) == wisi){
            LinkCutKeima2_23sen2(lc,lc2,sts,wisi);
            return;
        }
        
        // h1 is also reused at the end as the alternative point offered to the opponent.
        Point h1 = Basic.GetOverSide(op,kr);
        if( gbn.Nansen(op) == 3 && gbn.Nansen(kr) == 2 && gbn.Nansen(h1) == 1 && gbn.getStatus(h1) == 0) {
            LinkCutKeima2_23A(mp,dp,op,kr,tb,wisi);
            return;
        }
        
        // Group death flags come from gbn before any trial stone, so they describe the current
        // position; later they turn a positive score into -1.
        Gun g_mp = gbn.getGun(mp);
        boolean gmp_death = g_mp.getDeath();
        Gun g_yp = gbn.getGun(yp);
        boolean gyp_death = g_yp.getDeath();
          
        Ren r_mp = gbn.getRen(mp);
        // A mp chain with two round liberties is read as an atari line instead of the plain cut.
        if( r_mp.getRoundKuuSu() == 2) {
            LinkCutKeima2_23atari(lc,lc2,sts,wisi);
            return;
        }
        
        // The cut: wisi on dp, isi answering on op; both stay placed until each branch below takes
        // them back.
        TamesiUtu(wisi,dp);
        TamesiUtu(isi,op);
        
        // ladder after the cut: evaluate with the ladder stone played
        boolean SichoTrr = Tesuji.ThinkSicho(h_gbn,mp);
        if( SichoTrr) {
            Point tr = Tesuji.getSichoLocate();
            TamesiUtu(wisi,tr);
            int pt2 = Hyoka1(wisi);
            // Own colour gets dp; for the opponent tb is offered instead when it is empty and
            // CheckTateYoko gives 4 at index 0, the status-0 entry. The three undos remove the
            // ladder stone, op and dp.
            if( wisi == my_isi) {
                Hyoka.addKoho(dp,pt2);
            } else {
                Point dp2 = dp;
                if( gbn.getStatus(tb) == 0 && gbn.CheckTateYoko(tb)[0] == 4) {
                    dp2 = tb;
                }
                Hyoka.addKoho(dp2,pt2);
            }
            TamesiModosu();
            TamesiModosu();
            TamesiModosu();
            return;
        }
        
        // If wisi cannot play kr, only dp and op are placed, so two undos suffice; dp then gets a
        // flat 4 unless yp's group was already marked dead.
        boolean uteru = TamesiUtu(wisi,kr); 

        if( !uteru) {
            TamesiModosu();
            TamesiModosu();
            if( !gyp_death){
                Hyoka.addKoho(dp,4);
                Yoyaku.setYoseNotSelect(dp);
            }
            return;
        }
        
        // Chain and group data on h_gbn are rebuilt here so that r2 and g3 are read with dp, op
        // and kr in place.
        h_gbn.initRenJiGun();
        
        Ren r2 = h_gbn.getRen(kr);
        Gun g3 = h_gbn.getGun(dp);
              
        int kuu_su = r2.getKuuSu(h_gbn);
        int pt = 0;
        // kr's chain left with one liberty scores a base of 4, raised to 6 for my_isi, or -1 when
        // dp's trial group or the original mp group is dead; own colour with both alive gives 6.
        if( kuu_su == 1) {
            pt = 4;
            if( wisi == my_isi) pt = 6;
            if( g3.getDeath()) pt = -1;
            if( gmp_death) pt = -1;
            TamesiModosu();
            TamesiModosu();
            TamesiModosu();
            Hyoka.addKoho(dp,pt);
            Yoyaku.setYoseNotSelect(dp);
            return;
        }
        // Same scoring when kr has two liberties and can be laddered, but the death test uses yp's
        // group instead of mp's.
        if( kuu_su == 2 && Tesuji.ThinkSicho(h_gbn,kr) ) {
            pt = 4;
            if( wisi == my_isi) pt = 6;
            if( g3.getDeath()) pt = -1;
            if( gyp_death) pt = -1;
            TamesiModosu();
            TamesiModosu();
            TamesiModosu();
            Hyoka.addKoho(dp,pt);
            Yoyaku.setYoseNotSelect(dp);
            return;
        }
        
        // When dp itself can be laddered the cut is not offered at all; it is only kept out of
        // yose selection.
        if( Tesuji.ThinkSicho(h_gbn,dp)) {
            TamesiModosu();
            TamesiModosu();
            TamesiModosu();
            Yoyaku.setYoseNotSelect(dp);
            return;
        }
        pt = Hyoka1(wisi);

        // If mp's chain is down to one round liberty, isi plays there and pt is read again. pt is
        // overwritten even when that stone could not be played, and the extra stone is undone only
        // when it was placed.
        Ren r_mp1 = h_gbn.getRen(mp);
        if( r_mp1 != null && r_mp1.getRoundKuuSu() == 1) {
        	Point ng = r_mp1.getRkuuL(0);
        	uteru = TamesiUtu(isi,ng);
        	pt = Hyoka1(wisi);
        	if( uteru) TamesiModosu();
        }
        
        
        // Undo kr and op but keep dp for the checks below; the undo before the final choice
        // removes dp.
        TamesiModosu();
        TamesiModosu();
       
        // A negative reading still offers dp at 6, and this branch must remove dp itself before
        // returning.
        if( pt < 0) {
            Hyoka.addKoho(dp,6);
            Yoyaku.setYoseNotSelect(dp);
            TamesiModosu();
            return;
        }
        
        // A high score is checked against the reply order isi kr, wisi op, and the lower value is
        // kept; pt 30 with pt1 12 gives 12.
        if( pt > 20) {
            TamesiUtu(isi,kr);
            TamesiUtu(wisi,op);
            int pt1 = Hyoka1(wisi);
            if( pt1 < pt) pt = pt1;
            TamesiModosu();
            TamesiModosu();
        }
        
        TamesiModosu();
        // Own colour also queues the sequence dp, op, kr in Yoyaku; for the opponent h1 is
        // preferred when both tb and h1 are empty.
        if( wisi == my_isi) {
            Hyoka.addKoho(dp,pt);
            Yoyaku.add(dp,op,kr);
        } else {
            if( gbn.getStatus(tb) == 0 && gbn.getStatus(h1) == 0) {
                Hyoka.addKoho(h1,pt);
            } else {
                Hyoka.addKoho(dp,pt);
            }
        }
        Yoyaku.setYoseNotSelect(dp);
    }

    /**
     * Runs when op has Nansen 2 and hs is wisi. The roles are swapped: wisi plays op and isi plays
     * dp. If np can then be laddered, the score with the ladder stone added is offered; otherwise
     * nothing is. The point is dp, or ks when CheckTateYoko(ks)[0] is 3, if isi is my_isi, and op
     * otherwise.
     */
    private static void LinkCutKeima2_23sen2(final Point[] lc, final Point[] lc2, final int[] sts, int wisi)
    {       
        Point dp,op,np,ks;
        if( sts[2] == wisi){
            dp = lc[2]; op = lc[3]; np = lc[5]; ks = lc[4];
        } else{
            dp = lc[3]; op = lc[2]; np = lc[0]; ks = lc[1];
        }
        
        int isi = wisi ^ 3;
        TamesiUtu(wisi,op);
        TamesiUtu(isi,dp);

        int pt2 = 0;
        boolean SichoTrr = Tesuji.ThinkSicho(h_gbn,np);
        if( SichoTrr) {
                Point tr = Tesuji.getSichoLocate();
                TamesiUtu(wisi,tr);
                pt2 = Hyoka1(wisi);
                TamesiModosu();
        }
        TamesiModosu();
        TamesiModosu();
        if( SichoTrr) {
            Point kp = dp;
            if( gbn.CheckTateYoko(ks)[0] == 3) kp = ks;
            if( isi == my_isi) {
                Hyoka.addKoho(kp,pt2);
            } else {
                Hyoka.addKoho(op,pt2);
            }
        }
        return;
    }

    
    /**
     * Used when op has Nansen 1. It requires tk to be wisi, km empty with 4 at CheckTateYoko index
     * 0, and ks with 2; hs is computed before the ks test but only used after it. The five
     * alternating stones op, dp, hs, ks, km are scored with Hyoka1a and removed with five undos,
     * then UtuHyoka1a(isi,km) is added, so 5 plus 3 gives 8.
     */
    private static void LinkCutKeima2_23Hen(final Point[] lc, final Point[] lc2, final int[] sts, int wisi)
    {       
        Point dp,op,ks,tk,np;
        if( sts[2] == wisi){
            dp = lc[2]; op = lc[3]; ks = lc[4]; np = lc[5];
            tk = lc2[4];
        } else{
            dp = lc[3]; op = lc[2]; ks = lc[1]; np = lc[0];
            tk = lc2[1];
        }
        if( gbn.getStatus(tk) != wisi) return;
        Point km = Basic.GetOverSide(dp,ks);
        if( gbn.getStatus(km) != 0) return;
        if( gbn.CheckTateYoko(km)[0] != 4) return;
        
        Point hs = Basic.GetOverSide(op,np);
        if( gbn.CheckTateYoko(ks)[0] != 2) return;
        
        int isi = wisi ^ 3;

        TamesiUtu(wisi,op);
        TamesiUtu(isi,dp);

        TamesiUtu(wisi,hs);
        TamesiUtu(isi,ks);

        TamesiUtu(wisi,km);
        int pt2 = Hyoka1a(wisi);
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();
        
        int pt1 = UtuHyoka1a(isi,km);
        int pt = pt1 + pt2;
        
        // km goes to isi when isi is my_isi; otherwise op is offered and the line op, dp, hs is
        // queued.
        if( isi == my_isi) {
            Hyoka.addKoho(km,pt);
        } else {
            Hyoka.addKoho(op,pt);
            Yoyaku.add(op,dp,hs);
        }
        return;
    }

    /**
     * Both inner points hold wisi, so each side is read in turn with the roles mirrored: d1/k1
     * first, then d2/k2. y1 and y2 name the same points as d1 and d2. A side is skipped when that
     * chain has fewer than 3 round liberties, or when k1 (or k2) shows exactly 2 isi and 2
     * status-0 entries in CheckTateYoko.
     */
    private static void LinkCutKeima2_23a23(final Point[] lc, final Point[] lc2, final int[] sts, int wisi)
    {       
        Point d1 = lc[3];
        Point d2 = lc[2];
        Point k1 = lc[4];
        Point k2 = lc[1];
        Point y1 = lc[3];
        Point y2 = lc[2];
        Point m1 = lc[5];
        int isi = wisi ^ 3;
        int pt;
        
        // The capturing-race flag of m1's group is read from gbn before any trial, so the bonus
        // compares the position before with the position after.
        Gun g_m1 = gbn.getGun(m1);
        boolean prev_semeai = g_m1.getSemeai();
        boolean next_semeai;
        
        Ren r_y2 = gbn.getNewRen(y2);
        if( r_y2.getRoundKuuSu() >= 3) {
	        int[] TYsu = gbn.CheckTateYoko(k1);
	        if( !(TYsu[isi] == 2 && TYsu[0] == 2)) {
		        TamesiUtu(wisi,d1);
		        TamesiUtu(isi,d2);
		        boolean uteru = TamesiUtu(wisi,k1);
		        if( uteru) {
		            pt = Hyoka1(wisi);
		            
		            // bonus when the move starts a capturing race
		            Gun g_m2 = h_gbn.getGun(m1);
		            if( g_m2 != null) {
				            next_semeai = g_m2.getSemeai();
				            // Only a race that did not exist before counts, so a score of 7
				            // becomes 27; a race already present adds nothing.
				            if( !prev_semeai && next_semeai) pt = 20+pt;
		                Hyoka.addKoho(d1,pt);
		            }
		            TamesiModosu();
		        }
		        
		        TamesiModosu();
		        TamesiModosu();
	        }
        }
          
        Ren r_y1 = gbn.getNewRen(y1);
        if( r_y1.getRoundKuuSu() >= 3) {
        	
	        int[] TYsu = gbn.CheckTateYoko(k2);
	        if( !(TYsu[isi] == 2 && TYsu[0] == 2)){
			        TamesiUtu(wisi,d2);
			        TamesiUtu(isi,d1);
			        boolean uteru = TamesiUtu(wisi,k2);
			        if( uteru) {
			            pt = Hyoka1(wisi);
			            
			            Gun g_m2 = h_gbn.getGun(m1);
			            next_semeai = g_m2.getSemeai();
			            if( !prev_semeai && next_semeai) pt = 20+pt;
			            
			            Hyoka.addKoho(d2,pt);
			            
			            TamesiModosu();
			        }

			        TamesiModosu();
			        TamesiModosu();
	        }
        }

        return;
    }


    /**
     * Called when a wisi stone also sits next to the used inner point. If both second-ring points
     * s1 and s2 are wisi the bonus goes to op, otherwise to dp.
     */
    private static void LinkCutKeima2_23a12(final Point[] lc, final Point[] lc2, int[] sts, int wisi)
    {       
            Point dp,op,s1,s2;
            
            if( sts[2] == wisi){
                dp = lc[2]; op = lc[3]; s1 = lc2[5]; s2 = lc2[4];
            }else{
                dp = lc[3]; op = lc[2]; s1 = lc2[0]; s2 = lc2[1];
            }
            if( gbn.getStatus(s1) == wisi &&
                    gbn.getStatus(s2) == wisi) {
                HyokaBWadd_a(op);
            } else {
                HyokaBWadd_a(dp);
            }

    }

    /**
     * Reached when mp's chain has two round liberties. After wisi dp, isi kr, wisi op, the reading
     * goes deeper only while each step applies: isi o2 if o2 is empty, wisi tb if tb is empty with
     * 4 at index 0, isi on kr's single liberty, then the ladder on o2. Wherever it stops, pt2 is
     * Hyoka1 at that depth, and each level undoes its own stones so the three closing undos end
     * the line.
     */
    private static void LinkCutKeima2_23atari(final Point[] lc, final Point[] lc2, int[] sts, int wisi)
    {       
        
        Point dp,op,kr;
        Point tb,o2;
        if( sts[2] == wisi){
            dp = lc[2]; op = lc[3]; kr = lc[1];
            o2 = lc2[3]; tb = lc2[1];
        }else{
            dp = lc[3]; op = lc[2]; kr = lc[4];
            o2 = lc2[2]; tb = lc2[4];
        }
        int isi = wisi ^ 3;

        int pt1 = 0,pt2 = 0, pt;
        TamesiUtu(wisi,dp);
        TamesiUtu(isi,kr);
        TamesiUtu(wisi,op);

        if( gbn.getStatus(o2) == 0) {
            TamesiUtu(isi,o2);
            int tb_sts = gbn.getStatus(tb);
            int[] TYsu = gbn.CheckTateYoko(tb);
            if( tb_sts == 0 && TYsu[0] == 4) {
                TamesiUtu(wisi,tb);
                // Chains are rebuilt so r2 reflects the stones placed so far; a null r2 falls back
                // to Hyoka1.
                h_gbn.initRen();
                Ren r2 = h_gbn.getRen(kr);
                if( r2 != null){
                    if( r2.getKuuSu(h_gbn) == 1) {
                        Point tg = r2.getRkuuL(0);
                        TamesiUtu(isi,tg);
                        boolean SichoTrr = Tesuji.ThinkSicho(h_gbn,o2);
                        if( SichoTrr) {
                            Point tr = Tesuji.getSichoLocate();
                            TamesiUtu(wisi,tr);
                            pt2 = Hyoka1(wisi);
                            TamesiModosu();
                        } else {
                            pt2 = Hyoka1(wisi);
                        }
                        TamesiModosu();
                    } else pt2 = Hyoka1(wisi);
                    TamesiModosu();
                } else pt2 = Hyoka1(wisi);
            } else pt2 = Hyoka1(wisi);
            TamesiModosu();
        } else pt2 = Hyoka1(wisi);
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();
        
        // The total adds UtuHyoka1(isi,dp) to pt2, so pt1 5 with pt2 -2 gives 3.
        pt1 = UtuHyoka1(isi,dp);
        pt = pt1 + pt2;
        if( wisi == my_isi) {
            Hyoka.addKoho(dp,pt);
        } else {
              // For the opponent kr is offered when its eight CheckRound neighbours are one isi,
              // one wisi and six at status 0.
              int[] Rsu = gbn.CheckRound(kr);
              if( Rsu[isi] == 1 && Rsu[wisi] == 1 && Rsu[0] == 6) {
                  Hyoka.addKoho(kr,pt);
              } else {
                Hyoka.addKoho(dp,pt);
              }
        }
        return;
    }

    /**
     * Called with the points of LinkCutKeima2_23 when op has Nansen 3, kr has Nansen 2, and h1 has
     * Nansen 1 and is empty. It needs mp's chain at exactly 3 round liberties and tb empty. After
     * wisi dp, isi os, wisi kr, isi tb, the finishing stone goes to mp's last liberty if the chain
     * is down to one, else to GetOverSide(dp,mp); five undos remove all five stones.
     */
    private static void LinkCutKeima2_23A(Point mp, Point dp, Point os, Point kr, Point tb, int wisi)
    {           
                 Ren r1 = gbn.getRen(mp);
                 if( r1.getRoundKuuSu() != 3) return;
                 if( gbn.getStatus(tb) != 0) return;
                 Point tr = Basic.GetOverSide(dp,mp);
                 
                 int isi = wisi ^ 3;
                 
                 TamesiUtu(wisi,dp);
                 TamesiUtu(isi,os);
                 TamesiUtu(wisi,kr);
                 TamesiUtu(isi,tb);
                 h_gbn.initRen();
                 Ren r2 = h_gbn.getRen(mp);
                 if( r2.getKuuSu(h_gbn) == 1) {
                     tr = r2.getRkuuL(0);
                 }
                 TamesiUtu(wisi,tr);
                 int pt = Hyoka1(wisi);
                 
                 TamesiModosu();
                 TamesiModosu();
                 TamesiModosu();
                 TamesiModosu();
                 TamesiModosu();
                 
                 Hyoka.addKoho(dp,pt);
    }
    
    
    /**
     * Orientation comes from sts[1] or sts[4], and any other case returns. Nothing is read when k0
     * holds isi, and the body runs only when t2 is empty and tk's Nansen is not 1.
     */
    private static void LinkCutKeima2_14(final Point[] lc, final Point[] lc2, final int[] sts, int wisi)
    {       
            int isi = wisi ^ 3;
            int pt;
            Point tk,os,kr,mp,at,k1;
            Point k0,tb,t1;
            Point yp;
        
            if( sts[1] == wisi) {
                tk = lc[2]; os = lc[3]; kr = lc[1]; mp = lc[0]; at = lc[4];
                k0 = lc2[3]; k1 = lc2[5]; tb = lc2[2]; yp = lc2[1];
            } else if(sts[4] == wisi){
                tk = lc[3]; os = lc[2]; kr = lc[4]; mp = lc[5]; at = lc[1];
                k0 = lc2[2]; k1 = lc2[0]; tb = lc2[3]; yp = lc2[4];
            } else {
                return;
            }
            if( gbn.getStatus(k0) == isi) {
                return;
            }
            
            Point t2 = Basic.GetOverSide(os,tk);
            if( gbn.getStatus(t2) == 0 && gbn.Nansen(tk) != 1) {
                    
                // Early exits: mp or yp chains with at most 2 round liberties, tb already wisi, or
                // an empty tb with an isi t1 and all eight CheckRound neighbours of tb at status
                // 0.
                Ren r_mp = gbn.getRen(mp);
                if( r_mp.getRoundKuuSu() <= 2) return;
                t1 = Basic.GetOverSide(kr,mp);
                
                if( gbn.getStatus(tb) == 0 && gbn.getStatus(t1) == isi && gbn.CheckRound(tb)[0] == 8) {
                    return;
                }
                
                Ren r_yp = gbn.getRen(yp);
                if( r_yp.getRoundKuuSu() <= 2) return;
                
                if( gbn.getStatus(tb) == wisi) return;
                    
                // With mp at exactly 3 round liberties, the cut tk/os is kept only if mp can then
                // be laddered. The score is UtuHyoka1(wisi,kr), read with tk and os still placed,
                // and stays 0 otherwise.
                if( r_mp.getRoundKuuSu() == 3) {
                    TamesiUtu(wisi,tk);
                    TamesiUtu(isi,os);
                    boolean SichoTrr = Tesuji.ThinkSicho(h_gbn,mp);
                    pt = 0;
                    if( SichoTrr) {
                        pt = UtuHyoka1(wisi,kr);
                    }
                    TamesiModosu();
                    TamesiModosu();
                    
                    if( SichoTrr) {
                        if( wisi == my_isi) {
                            Hyoka.addKoho(tk,pt);
                            Yoyaku.add(tk,os,kr);
                        } else {
                            Hyoka.addKoho(kr,pt);
                        }
                    }
                    
                    return;
                }
    
                // A wisi stone on k1 gives os a fixed 8.
                if( gbn.getStatus(k1) == wisi) {
                    Hyoka.addKoho(os,8);
                    Yoyaku.setYoseNotSelect(os);
                    return;
                }
                
                // When getAtari(wisi,at) returns 1, two answers after wisi at are compared: isi os
                // then wisi on getToruSideRen(at), and isi on getTorareruKaihiSideRen(at) then
                // wisi os. The lower score wins, and pt2 stays 0 if the second line cannot be
                // played, so pt1 9 with no second line gives 0.
                if( gbn.getAtari(wisi,at) == 1) {
                    TamesiUtu(wisi,at);
                    TamesiUtu(isi,os);
                    Point tr = getToruSideRen(at);
                    TamesiUtu(wisi,tr);
                    int pt1 = Hyoka1(wisi);
                    TamesiModosu();
                    TamesiModosu();
                    
                    tr = getTorareruKaihiSideRen(at);
                    boolean uteru = TamesiUtu(isi,tr);
                    int pt2 = 0;
                    if( uteru) {
                        TamesiUtu(wisi,os);
                        pt2 = Hyoka1(wisi);
                        TamesiModosu();
                        TamesiModosu();
                    }
                    pt = pt1;
                    if( pt > pt2) pt = pt2;
                    TamesiModosu();
    
                    Hyoka.addKoho(at,pt);
                }
                    
                // This runs whether or not at was offered: os gets 6 unless yp's group is dead.
                Gun g_yp = gbn.getGun(yp);
                if( !g_yp.getDeath()) {
                       Hyoka.addKoho(os,6);
                }
                
                Yoyaku.setYoseNotSelect(os);
                
            }
    }
 
    /**
     * Orientation comes from sts[0]; hn and os are the inner points. It needs a wisi stone on tb
     * and no isi stone on k1 from GetOverSide(os,hn), and then hn gets the bonus.
     */
    private static void LinkCutKeima2_05(final Point[] lc, final Point[] lc2, final int[] sts, int wisi)
    {       
            int isi = wisi ^ 3;
            Point hn,os,tb;
                
            if( sts[0] == wisi) {
                hn = lc[2]; os = lc[3];
                tb = lc2[1];
            } else {
                hn = lc[3]; os = lc[2];
                tb = lc2[4];
            }
            if( gbn.getStatus(tb) != wisi) return;
            Point k1 = Basic.GetOverSide(os,hn);
            if( gbn.getStatus(k1) == isi) {
                return;
            }
            
            HyokaBWadd_a(hn);
            return;
    }

    private static void LinkCut3ken(final Point ap, final Point bp)
    {   
        
        int isi = gbn.getStatus(ap);
        int wisi = gbn.getStatus(bp);
        
        // A status of 3 on either point goes to LinkCut3kenHen before any other test.
        if( isi == 3 || wisi == 3) {
            LinkCut3kenHen(ap,bp);
            return;
        }

        // handle each pair in one orientation only
        if( ap.x == bp.x) {
            // ap (5,3) with bp (5,7) returns here, while the call with the two swapped goes on;
            // pairs that share neither a row nor a column are not filtered.
            if( ap.y < bp.y) return;
        } else if( ap.y == bp.y && ap.x < bp.x) {
            return;
        }

        // Nothing is read when both stones have Nansen 1.
        if( gbn.Nansen(ap) == 1 && gbn.Nansen(bp) == 1){
            return;
        } 
        
        Point lc[] = Kankei.BetweenKen(ap,bp);
        
        // wisi is reset to the colour opposite ap, so bp's status plays no further part here.
        wisi = isi ^ 3;
        int[] sts = new int[15];
        int i;
        for(i=0;i<15;i++) sts[i] = gbn.getStatus(lc[i]);

        // The 15 BetweenKen points are tested in a fixed priority: index 7, then 4 or 10, then 6
        // or 8. A wisi stone on 3, 5, 9 or 11 ends the search with nothing.
        if( sts[7] == wisi) {
            LinkCut3ken7(lc,sts,wisi);
            return;
        }
        
        if( sts[4] == wisi || sts[10] == wisi) {
            LinkCut3ken40(lc,sts,wisi);
            return;   
        }
        
        if( sts[6] == wisi || sts[8] == wisi) {
            LinkCut3ken68(lc,sts,wisi);
            return;
        }
        
        if( sts[3] == wisi || sts[5] == wisi || sts[9] == wisi || sts[11] == wisi) {
        	return;
        }   
        
        // Only then is the 10-point BetweenKen2 set read; a wisi stone on index 4 or 5 sends the
        // bonus to lc[7].
        Point[] ln2 = Kankei.BetweenKen2(ap,bp);
        int[] sts2 = new int[10];
        for(i=0;i<10;i++) sts2[i] = gbn.getStatus(ln2[i]);
        
        if( sts2[4] == wisi || sts2[5] == wisi) {
        	HyokaBWadd_a(lc[7]);
        	return;
        }
        
        return;
    }
    
}
