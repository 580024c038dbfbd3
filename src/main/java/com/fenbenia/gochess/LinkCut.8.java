/*
 * Scores candidate moves around a pair of stones that one side may cut apart and the other may
 * keep joined, and passes each candidate with its score to Hyoka.addKoho. Each routine picks one
 * of two mirrored readings of the point array lc, using the status array sts. It then rates moves
 * by playing trial moves with TamesiUtu, reading h_gbn and scoring with the Hyoka1 and UtuHyoka1
 * helpers, and takes each move back with TamesiModosu. The trial moves form a shared stack: each
 * move played must be undone once, in reverse order, before gbn-based logic continues. The score
 * is usually the sum of both colours' evaluations, filed at the point that belongs to my_isi's
 * side.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

public class LinkCut extends Tamesu{

    private static void LinkCut1kenHen4_02(Point[] lc, int [] sts,int wisi) {
        int isi;
        Point tb;
        Point tg;
        Point os;
        Point hn;
        if (sts[0] == wisi) {
            os = lc[5];
            tg = lc[3];
            hn = lc[2];
        } else {
            os = lc[3];
            tg = lc[5];
            hn = lc[0];
        }
        // XOR with 3 swaps the colour values 1 and 2, so isi is always the opponent of wisi.
        isi = wisi ^ 3;
        if (gbn.getStatus(hn) != isi) {
            tb = Basic.GetOverSide(lc[4], os);
            int tb_sts = gbn.getStatus(tb);
            // Status 3 at tb is treated like an isi stone and ends the analysis.
            if (tb_sts == 3 || tb_sts == isi) {
                return;
            }

            Ren r1 = gbn.getRen(lc[1]);
            // A chain with two or fewer round liberties goes to the tighter reading in
            // LinkCut1kenHen4B1 instead.
            if (r1.getRoundKuuSu() <= 2) {
                LinkCut1kenHen4B1(lc, sts, wisi);
                return;
            }

            if (gbn.getUtuTrr(wisi, os) || gbn.getUtuTrr(isi, os)) {
                return;
            }

            boolean uteru = true;
            Point kp = os;

            int pt1,pt2;
            // The result is ignored, but the undo at the end of the block still takes this move
            // back, so the move is assumed to be playable.
            TamesiUtu(isi,os);

            uteru = TamesiUtu(wisi,tg);
            pt1 = Hyoka1(isi);
            // Both branches undo the tg move, so by the final TamesiModosu only the os move is
            // left on the stack. If tg leaves its own chain with one liberty, pt1 is re-scored
            // with only os on the board.
            if (uteru) {
                Ren r2 = h_gbn.getRen(tg);
                if(r2.getRoundKuuSu()== 1){
                    TamesiModosu();
                    pt1 = Hyoka1(isi);
                }else{
                    h_gbn.getGun(os);
                    TamesiModosu();
                }
            }
            TamesiModosu();

            int[] TYsu = gbn.CheckTateYoko(tg);
            // CheckTateYoko returns neighbour counts indexed by status. With three wisi neighbours
            // at tg, and fewer than two isi neighbours at hn, kp moves to hn when tb has status 0
            // and three status-0 neighbours.
            if(TYsu[wisi] == 3 && gbn.CheckTateYoko(hn)[isi] < 2){
                if(gbn.getStatus(tb) == 0){
                    if(gbn.CheckTateYoko(tb)[0] == 3) kp = hn;
                }
            }
            Point sp = os;
            if(gbn.CheckTateYoko(hn)[0] == 3) sp = hn;

            pt2 = UtuHyoka1(wisi, sp);

            // The same total pt is filed at kp when isi is my_isi, and at sp otherwise.
            int pt = pt1+pt2;
            if(isi == my_isi) {
                Hyoka.addKoho(kp, pt);
            }else {
                Hyoka.addKoho(sp, pt);
            }
            Yoyaku.setYoseNotSelect(os);
            Yoyaku.setYoseNotSelect(hn);

        }
    }

    private static void LinkCut1kenHen4B1(Point[] lc, int [] sts,int wisi) {
        Point tg, hn, os, yp, mp, t2,sp;
        if (sts[0] == wisi) {
            os = lc[5];
            tg = lc[3];
            hn = lc[2];
        } else {
            os = lc[3];
            tg = lc[5];
            hn = lc[0];
        }
        // Gives up at once when Nansen(hn) is 1, or when the stone beyond hn from lc[1] is already
        // wisi.
        if (gbn.Nansen(hn) == 1) return;
        t2 = Basic.GetOverSide(lc[1],hn);
        if(gbn.getStatus(t2) == wisi) return;

        Ren r1 = gbn.getRen(lc[1]);
        int KuuSu = r1.getRoundKuuSu();
        // A chain already down to one round liberty is not handled here. KuuSu is reused below to
        // choose sp.
        if(KuuSu == 1) return;

        int isi = wisi ^ 3;
        if (gbn.getUtuTrr(isi, os)) return;
        yp = lc[4];
        Gun g_yp = gbn.getGun(yp);
        if (g_yp.getMeSu() == 3) return;

        mp = lc[1];
        Ren r_mp = gbn.getRen(mp);
        if(r_mp.getSichoTrr()) return;

        boolean uteru = true;
        Point kp;
        int pt1,pt2;
        kp = os;
        uteru = TamesiUtu(isi, os);

        uteru = TamesiUtu(wisi, hn);
        if(uteru) {
            h_gbn.initRen();
            r1 = h_gbn.getRen(hn);
            // If wisi's stone at hn would have only one liberty, that move is undone at once and
            // uteru is set false, so the else branch sees only the os move on the stack.
            if (r1.getKuuSu(h_gbn) == 1) {
                TamesiModosu();
                uteru = false;
            }
        }

        if (uteru) {
            TamesiUtu(isi, tg);
            h_gbn.initRen();
            boolean kou_flag = false;
            // r1 is still the hn chain; initRen recounts its liberties after isi answers at tg.
            // One liberty, or a successful ladder read on mp, sets kp to hn.
            if (r1.getKuuSu(h_gbn) == 1) kou_flag = true;
            boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, mp);

            // These two undos remove tg and hn, leaving os. The SichoTrr branch then swaps os for
            // an isi move at hn and undoes it too.
            TamesiModosu();
            TamesiModosu();
            if(SichoTrr || kou_flag){
                kp = hn;
                TamesiModosu();
                TamesiUtu(isi, hn);
                pt1 = Hyoka1(isi);
                TamesiModosu();
            }else {
                uteru = TamesiUtu(wisi,tg);
                pt1 = Hyoka1(isi);
                if (uteru) TamesiModosu();
                TamesiModosu();
            }
        }else{
            uteru = TamesiUtu(wisi,tg);
            pt1 = Hyoka1(isi);
            if (uteru) TamesiModosu();
            TamesiModosu();
        }
        Point tb = Basic.GetOverSide(yp, os);
        //sp=スペースポイント
        if(gbn.getUtuTrr(wisi,hn)){
            sp = os;
        }else{
            sp = hn;
            // tb replaces hn only when tb has status 0, the chain has more than two liberties, and
            // tb has at least three status-0 neighbours.
            if(gbn.getStatus(tb) == 0 && KuuSu > 2){
                if(gbn.CheckTateYoko(tb)[0] >= 3){
                    sp = tb;
                }
            }
        }

        uteru = TamesiUtu(wisi,sp);
        pt2 = Hyoka1(wisi);
        TamesiModosu();

        int pt = pt1+ pt2;

        if(isi == my_isi) {
            Hyoka.addKoho(kp, pt);
        }else{
            Hyoka.addKoho(sp, pt);
        }
    }


    private static void LinkCut1kenHen4C(Point[] lc, int[] sts, int wisi) {
        // lc2 holds four points between lc[1] and lc[4]. Whichever of its entries 2 or 3 is wisi
        // fixes the orientation. A wisi stone only at entry 0 or 1 goes to the Ckeima routine
        // instead.
        Point[] lc2 = Kankei.BetweenKen2(lc[1], lc[4]);
        int[] sts2 = new int[4];
        for(int i = 0 ; i < 4 ; i++) sts2[i] = gbn.getStatus(lc2[i]);
        Point tg, hn, os;
        if (sts2[2] == wisi) {
            os = lc[5];
            tg = lc[3];
            hn = lc[2];
        } else if (sts2[3] == wisi) {
            os = lc[3];
            tg = lc[5];
            hn = lc[0];
        } else {
            if(sts2[0] == wisi || sts2[1] == wisi) LinkCut1kenHen4Ckeima(lc,lc2,sts2,wisi);
            return;
        }
        int isi = wisi ^ 3;
        if (gbn.getUtuTrr(wisi, os) || gbn.getUtuTrr(isi, os)) return;

        // isi and wisi always differ, so at most one of these two calls fires.
        if(isi == my_isi)HyokaBWadd_a(os);
        if(wisi == my_isi)HyokaBWadd_a(os);
        Yoyaku.setYoseNotSelect(os);
        Yoyaku.setYoseNotSelect(hn);
        Yoyaku.setYoseNotSelect(tg);
    }

    private static void LinkCut1kenHen4Ckeima(Point[] lc, Point[] lc2,int[] sts,int wisi) {
        Point hn,nb,ap,kr1,kr2;
        if(sts[0] == wisi){
            hn = lc[3];
            nb = lc[5];
            kr1 = lc[0];
            kr2 = lc[2];
        }else{
            hn = lc[5];
            nb = lc[3];
            kr1 = lc[2];
            kr2 = lc[0];
        }

        // Runs only when both kr1 and kr2 have status 0.
        if(gbn.getStatus(kr1) != 0 || gbn.getStatus(kr2) != 0) return;
        int isi = wisi ^ 3;

        int pt1,pt2,pt;
        Point sp;
        pt1 = UtuHyoka1a(isi,hn);
        sp = nb;

        ap = gbn.getSumiLocate(nb);
        // When getSumiLocate(nb) gives (1,1), the reply moves from nb to kr1.
        if(ap.x == 1 && ap.y == 1) sp = kr1;
        pt2 = UtuHyoka1a(wisi,sp);
        pt = pt1+pt2;
        if(isi == my_isi) {
            Hyoka.addKoho(hn, pt);
        }else {
            Hyoka.addKoho(sp, pt);
        }
        Ren r1 = gbn.getRen(lc[4]);

        int ren_no = r1.getRenNo();
        // Records the chain at lc[4] with Yoyaku, together with the score filed above.
        Yoyaku.addRenNo(ren_no);

        Yoyaku.setYoseNotSelect(kr1);
    }

    private static boolean canIosaeru(int wisi, Point os, Point kr, Point yp){
        boolean canI = true;
        int isi = wisi ^ 3;
        int[] TYsu = gbn.CheckTateYoko(kr);
        // Returns true when kr has three isi neighbours, or two isi and two status-0 neighbours.
        // Otherwise it returns false only if the chain at yp has more than two round liberties.
        if(TYsu[isi] == 3) return canI;

        if(TYsu[isi] == 2 && TYsu[0] == 2) return canI;

        Ren r1 = gbn.getRen(yp);
        if(r1.getRoundKuuSu()> 2) canI = false;
        return canI;
    }


    private static void LinkCutKeima(Point ap, Point bp) {
        int wisi,isi;
        // Only the ordering with ap.x >= bp.x is analysed, so a pair reached in both orders is
        // scored once.
        if(ap.x < bp.x) return;
        isi = gbn.getStatus(ap);
        wisi = isi ^ 3;

        Point[] lc = Kankei.BetweenKeima1(ap,bp);
        int[] sts = new int[6];
        for(int i = 0 ; i < 6 ;i++ ) sts[i] = gbn.getStatus(lc[i]);
        Ren r1 = gbn.getRen(ap);
        // Order of dispatch: either end in atari first, then a wisi stone at lc[2] or lc[3], then
        // at lc[1] or lc[4], and otherwise LinkCutKeima2.
        if(r1.getRoundKuuSu() == 1) {
            LinkCutKeimaAtari(lc,sts,wisi);
            return;
        }
        r1 = gbn.getRen(bp);
        if(r1.getRoundKuuSu() == 1) {
            LinkCutKeimaAtari(lc,sts,wisi);
            return;
        }

        if(sts[2] ==wisi || sts[3] == wisi) {
            LinkCutKeima23(lc,sts,wisi);
            return;
        }
        if(sts[1] ==wisi || sts[4] == wisi) {
            LinkCutKeima14(lc,sts,wisi);
            return;
        }
        LinkCutKeima2(lc,sts,wisi);
    }

    private static void LinkCutKeimaAtari(Point[] lc,int[] sts,int wisi){
        if(sts[2] == wisi || sts[3] == wisi){
            LinkCutKeimaAtari23(lc,sts,wisi);
        }
    }

    private static void LinkCutKeimaAtari23(Point[] lc,int[] sts,int wisi){
        Point yp,mp,dp;
        if (sts[2] == wisi) {
            yp = lc[2];
            mp = lc[0];
            dp = lc[3];
        } else {
            yp = lc[3];
            mp = lc[5];
            dp = lc[2];
        }
        Ren r1 = gbn.getRen(yp);
        // Nothing is filed if the yp chain itself has one round liberty. Only an mp chain in atari
        // is scored.
        if(r1.getRoundKuuSu() == 1) return;
        r1 = gbn.getRen(mp);
        if(r1.getRoundKuuSu() == 1) {
            Yoyaku.addRenNo(r1.getRenNo());
            Point tr = r1.getRkuuL(0);
            int pt1,pt2,pt;
            boolean uteru;

            // pt2 is wisi's value at dp. pt1 is isi's value after isi takes dp and wisi plays the
            // last liberty tr. The extra 1 ranks this atari case above a plain sum, for example 3
            // + 4 + 1 = 8.
            pt2 = UtuHyoka1(wisi,dp);

            int isi = wisi ^ 3;
            TamesiUtu(isi,dp);
            uteru = TamesiUtu(wisi,tr);
            pt1 = Hyoka1(isi);
            if(uteru)TamesiModosu();
            TamesiModosu();

            pt = pt1+pt2+1;
            Hyoka.addKoho(dp, pt);
        }
    }


    private static void LinkCutKeima23(Point[] lc,int[] sts,int wisi) {
        Point mp, yp, m2, dp, yk, tr, tb, kr, k1,k2,tg;
        Point[] lc2 = Kankei.BetweenKeima2(lc[0],lc[5]);
        int pt,pt1, pt2;
        int tbsts,k1sts,k2sts;
        boolean uteru;
        int isi = wisi ^ 3;

        if (sts[2] == wisi) {
            mp = lc[0] ;
            yp = lc[2];
            m2 = lc[5];
            dp = lc[3];
            kr = lc[1];
            k1 = lc2[5];
            k2 = lc2[3];
        } else {
            if(sts[3] != wisi) return;
            mp = lc[5];
            yp = lc[3];
            m2 = lc[0];
            dp = lc[2];
            kr = lc[4];
            k1 = lc2[0];
            k2 = lc2[2];
        }
        tb = Basic.GetOverSide(mp,kr);
        k1sts = gbn.getStatus(k1);
        k2sts = gbn.getStatus(k2);
        tbsts = gbn.getStatus(tb);
        // A wisi stone at k2, or wisi at k1 with isi at k2, ends the analysis, as does a yp group
        // that GetDeathLevel1 reports or a yp chain in atari.
        if(k2sts == wisi) return;
        if(k1sts == wisi && k2sts == isi) return;
        Gun g_yp = gbn.getGun(yp);
        if(g_yp.GetDeathLevel1()) return;
        Ren r_yp = gbn.getRen(yp);
        if(r_yp.getRoundKuuSu() == 1) return;

        // If yp's chain is flagged for a ladder, dp is filed only when wisi at dp does not itself
        // fall into a ladder. The isi move then goes to the stored ladder point.
        if(r_yp.getSichoTrr()){
            if(g_yp.getSemeai()) return;
            Point sp;
            sp = r_yp.getSichoLocate();

            TamesiUtu(wisi,dp);
            boolean SichoTrr = Tesuji.ThinkSicho(h_gbn,dp);
            if(SichoTrr) {
                TamesiModosu();
                return;
            }
            pt2 = Hyoka1a(wisi);
            TamesiModosu();
            pt1 = UtuHyoka1(isi,sp);
            pt = pt1+pt2;
            if(isi == my_isi) {
                Hyoka.addKoho(sp, pt);
            }else {
                Hyoka.addKoho(dp, pt);
            }
            return;
        }

        yk = Basic.GetOverSide(dp,kr);
        // A wisi stone beyond kr from dp, or at tb, hands the case to the two specialised
        // routines.
        if(gbn.getStatus(yk) == wisi){
            LinkCutKeima23Keima(lc,sts,wisi);
            return;
        }
        if(gbn.getStatus(tb) == wisi){
            LinkCutKeima23KeimaB(lc,sts,wisi);
            return;
        }

        Ren r_mp = gbn.getRen(mp);
        // When mp has three liberties and Nansen(mp) is 2, it checks whether, after wisi kr and
        // isi dp, mp can be caught in a ladder.
        if(r_mp.getRoundKuuSu() == 3) {
            if(gbn.Nansen(mp) == 2){
                TamesiUtu(wisi,kr);
                boolean nigeru;
                uteru = false;  //ベタだけど
                nigeru = false;

                uteru = TamesiUtu(isi,dp);
                if(uteru) {
                    boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, mp);
                    if(SichoTrr) nigeru = true;
                    TamesiModosu();
                }
                TamesiModosu();
                if(nigeru){
                    pt2 = UtuHyoka1a(wisi, kr);
                    pt1 = UtuHyoka1a(isi, dp);
                    pt = pt1+pt2;
                    // A negative pt2 halves the sum with integer division: pt1 = 5 and pt2 = -3
                    // give 2, then 1.
                    if(pt2 < 0)pt = pt/2;
                    if(isi == my_isi) {
                        Hyoka.addKoho(dp, pt);
                    }else {
                        Hyoka.addKoho(kr, pt);
                    }
                    return;
                }
            }
        }

        if (tbsts == isi && k2sts == 0) {
            LinkCutKeima23tb(lc, sts, wisi);
            return;
        }

        if (k2sts == isi && k2sts == isi) {
            if (!gbn.getDeath(yp)) {
                pt = 4;
                if (isi == my_isi) {
                    if (gbn.getAtari(isi, dp) > 0) pt = 6;
                }
                Hyoka.addKoho(dp, pt);
                Yoyaku.setYoseNotSelect(dp);
            }
            return;
        }

        if (gbn.getUtuTrr(isi, dp)) return;

        Gun g2 = gbn.getGun(yp);
        int me_su = g2.getMeSu();

        Point sp = dp;
        // If mp is flagged for a ladder, its chain is recorded and wisi's reply moves to the
        // ladder point instead of dp.
        if(r_mp.getSichoTrr()){
            Yoyaku.addRenNo(r_mp.getRenNo());
            sp = r_mp.getSichoLocate();
        }

        TamesiUtu(wisi,sp);
        pt2 = Hyoka1a(wisi);
        // If yp's group has a MeSu of 3 both before and after the wisi move, the trial is undone
        // and nothing is filed.
        if(me_su == 3) {
            Gun g3 = h_gbn.getGun(yp);
            if(g3.getMeSu() == 3){
                TamesiModosu();
                return;
            }
        }

        if(pt2 > 0){
            boolean SichoTrr =  Tesuji.ThinkSicho(h_gbn,m2);
            if(SichoTrr) {
                tr = Tesuji.getSichoLocate();
                // An x of 0 or less means no ladder point was found.
                if(tr.x > 0){
                    TamesiUtu(wisi, tr);
                    pt2 = Hyoka1(wisi);
                    Ren r1 = h_gbn.getRen(m2);
                    // getRen can return null here, so r1 is checked before its liberty list is
                    // read. A single-stone m2 lets the line extend to isi at tg and wisi at tr2.
                    if(r1 != null && r1.getIsiSu() == 1){
                        Point tr2 = r1.getRkuuL(0);
                        tg = Basic.GetOverSide(m2, tr);
                        if(h_gbn.getStatus(tg) == 0){
                            uteru = TamesiUtu(isi, tg);
                            if(uteru){
                                TamesiUtu(wisi, tr2);
                                pt2 = Hyoka1(wisi);
                                TamesiModosu();
                                TamesiModosu();
                            }
                        }
                    }

                    TamesiModosu();
                }
            }else {
                if(gbn.getStatus(k1) == 0) {
                    int[] ks = gbn.CheckTateYoko(k1);
                    if (ks[0] ==3) {
                        TamesiUtu(wisi, k1);
                        pt2 = Hyoka1(wisi);
                        TamesiModosu();
                    }
                }
            }
        }
        TamesiModosu();
        TamesiUtu(isi,dp);
        pt1 = Hyoka1(isi);
        Ren r1 = h_gbn.getRen(yp);
        // With yp not in atari, pt1 is re-scored after the mp ladder is played out. With yp in
        // atari, wisi answers at the liberty of the first neighbouring chain that has only one
        // round liberty.
        if(r1.getKuuSu(h_gbn) != 1) {
            boolean SichoTrr =  Tesuji.ThinkSicho(h_gbn,mp);
            if(SichoTrr) {
                tr = Tesuji.getSichoLocate();
                TamesiUtu(wisi, tr);
                pt1 = Hyoka1(isi);
                TamesiModosu();
            }
        }else{
            for(int i = 0 ; i < r1.getRoundRenSu() ; i++){
                int ren_no = r1.getRoundRenNo(i);
                Ren r2 = h_gbn.getRen(ren_no);
                if(r2.getRoundKuuSu() == 1) {
                    tr = r2.getRkuuL(0);
                    TamesiUtu(wisi, tr);
                    pt1 = Hyoka1(isi);
                    TamesiModosu();
                    break;
                }
            }
        }

        if(isi == my_isi){
            Gun g3 = h_gbn.getGun(dp);
            Point cp = Shikatsu(g3, h_gbn);
            if(cp.x > 0) dp = cp;
        }

        TamesiModosu();
        pt = pt1+pt2;
        // When either part is below -2, the total is capped at 15: pt1 = -3 and pt2 = 20 give 17,
        // stored as 15.
        if((pt1 < -2 || pt2 < -2) && pt > 15) pt = 15;
        if(isi == my_isi) {
            Hyoka.addKoho(dp, pt);
        }else{
            Hyoka.addKoho(sp, pt);
        }
        if(isi == my_isi) {
            Yoyaku.addCut(dp);
        }
        Yoyaku.setYoseNotSelect(dp);
        Yoyaku.setYoseNotSelect(kr);
    }

    private static void LinkCutKeima23tb(Point[] lc, int[] sts, int wisi) {
        Point dp, yp, kr, t2;
        int pt1, pt2,pt;
        int isi = wisi ^ 3;
        boolean uteru;

        if (sts[2] == wisi) {
                dp = lc[3];
                yp = lc[2];
                kr = lc[1];
        } else {

        dp = lc[2];
        yp = lc[3];
        kr = lc[4];
        }
        t2 = Basic.GetOverSide(yp,dp);
        // pt1 becomes the smaller wisi score of isi's two replies, t2 then kr or kr then t2, so dp
        // is rated against the stronger reply. For example, 6 and 2 give 2.
        pt2 = UtuHyoka1(isi,dp);
        TamesiUtu(wisi,dp);
        TamesiUtu(isi,t2);
        uteru  = TamesiUtu(wisi,kr);
        pt1 = Hyoka1(wisi);
        if(uteru)TamesiModosu();
        TamesiModosu();
        TamesiUtu(isi,kr);
        uteru  = TamesiUtu(wisi,t2);
        pt = Hyoka1(wisi);
        if(pt < pt1)pt1 = pt;
        if(uteru)TamesiModosu();
        TamesiModosu();
        // The three undos remove t2 (if it was played), then kr, then the first dp.
        TamesiModosu();
        pt = pt1+pt2;
        Hyoka.addKoho(dp, pt);
    }


    private static void LinkCutKeima23KeimaB(Point[] lc, int[] sts, int wisi) {
        Point dp, yp, y2, tr, kr, kdan, mp;
        int pt1, pt2, pt, isi;
        boolean uteru;
        isi = wisi ^ 3;
        if (sts[2] == wisi) {
            dp = lc[3];
            yp = lc[2];
            kr = lc[1];
            mp = lc[0] ;
        } else {

            dp = lc[2];
            yp = lc[3];
            kr = lc[4];
            mp = lc[5];
        }
        y2 = Basic.GetOverSide(mp,kr);
        TamesiUtu(isi,dp);
        uteru  = TamesiUtu(wisi,kr);
        pt1 = Hyoka1(isi);
        if(uteru)TamesiModosu();
        TamesiModosu();
        pt2 = UtuHyoka1(wisi,dp);
        pt = pt1+pt2;
        // The plain sum is filed first. The deeper line below can add a second candidate when it
        // yields a higher pt1.
        Hyoka.addKoho(dp, pt);
        Ren r_y2 = gbn.getRen(y2);
        // Only when y2's chain has three round liberties does it try isi kr, wisi dp, isi at kdan.
        // kdan must keep more than one liberty while y2 is put in atari.
        if(r_y2.getRoundKuuSu() == 3) {
            TamesiUtu(isi,kr);
            TamesiUtu(wisi,dp);
            kdan = Basic.GetOverSide(yp, dp);

            if(TamesiUtu(isi,kdan)){
                h_gbn.initRen();
                Ren r_kdan = h_gbn.getRen(kdan);
                if(r_kdan.getKuuSu(h_gbn)> 1){
                    Ren r1 = h_gbn.getRen(y2);
                    if(r1.getKuuSu(h_gbn) == 1) {
                        Point tg = r1.getRkuuL(0);
                        uteru = TamesiUtu(wisi, tg);
                        if(uteru) {
                            boolean SichoTrr =  Tesuji.ThinkSicho(h_gbn,dp);
                            if(SichoTrr) {
                                tr = Tesuji.getSichoLocate();
                                TamesiUtu(isi, tr);
                                pt1 = Hyoka1(isi);
                                TamesiModosu();
                            } else{
                                pt1 = Hyoka1(isi);
                            }
                            TamesiModosu();
                        }else{
                            pt1 = Hyoka1(isi);
                        }
                        // pt1 is compared with the combined pt filed above, and filed at kr for
                        // my_isi or at dp otherwise.
                        if(pt < pt1){
                             if(isi == my_isi) {
                                Hyoka.addKoho(kr, pt1);
                            } else{
                                 Hyoka.addKoho(dp, pt1);
                             }
                        }
                    }
                }
                TamesiModosu();
            }
            TamesiModosu();
            TamesiModosu();
        }
    }
}
