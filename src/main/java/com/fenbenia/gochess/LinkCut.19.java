/*
 * Static helpers for a Go-style search that inspect the chains (Ren) around a point, pick a point
 * from a liberty pattern, and for some patterns score a short trial sequence. They share the
 * static boards h_gbn and gbn. Trial stones are placed with TamesiUtu and each placement that went
 * in is taken back with TamesiModosu in reverse order before the method returns. A Point whose x
 * is 0, as built from (0,0), means nothing was found, and a PointPt left at (0,0) with score 0
 * means the pattern failed. UtuAfter picks a case and passes it to UtuAfterAtariSicho, which uses
 * getKsmKankeiPoint2 and getTateYokoAtariTugi.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Vector;

public class LinkCut extends Tamesu {

    //----------------------------------------------------
    // 取られる側の連の周りでアタリの連の空点を返す
    //----------------------------------------------------
    static private Point getTorareruKaihiSideRen( Point ap )
    {
        // Stays (0,0) when no chain bordering ap's chain has exactly one liberty.
        Point cp = new Point(0,0);

        int i;
        // initRen() runs before any getRen on h_gbn, as in the other h_gbn searches here.
        h_gbn.initRen();

        Ren r1 = h_gbn.getRen( ap );
        // Only the first bordering chain with one liberty decides the answer, because both
        // branches below return.
        for (i = 0; i < r1.getRoundRenSu(); i++) {
            int ren_no = r1.getRoundRenNo(i);
            Ren r2 = h_gbn.getRen( ren_no );
            if (r2.getKuuSu(h_gbn) == 1) {      // アタリの連
                for (int j = 0; j < r2.getRoundRenSu(); j++) {
                    ren_no = r2.getRoundRenNo(j);
                    Ren r3 = h_gbn.getRen( ren_no );
                    // r3 can be r1 itself, since r1 borders r2, so a one-liberty r1 returns its
                    // own liberty here.
                    if (r3.getKuuSu(h_gbn) == 1) {
                        cp = r3.getRkuuL(0);
                        return cp;
                    }
                }
                cp = r2.getRkuuL(0);
                return cp;
            }
        }
        return cp;
    }

    //----------------------------------------------------
    // 隣の空点のうち、周りの空点数が kuu_su の点
    //----------------------------------------------------
	static private Point getTateYokuKuu( Goban goban, Point ap, int kuu_su )
	{
    	Point cp = new Point(0,0);

    	int i;
    	// Only the neighbours passed by getTateYokoLocate with 0 are tested, and the first whose
    	// count at index 0 equals kuu_su wins; with no match the result is (0,0).
    	Vector<Point> ty_list = goban.getTateYokoLocate( ap, 0 );
    	for (i=0; i<ty_list.size(); i++) {
			Point bp = ty_list.elementAt(i);
			int[] TYsu = goban.CheckTateYoko( bp );
			if (TYsu[0] == kuu_su) {
				cp = bp;
				break;
			}
    	}

    	return cp;
	}

    //---------------------------------------------------------------
    // 空点２つの連の空点で、打てて隣に相手の石がある点
    //---------------------------------------------------------------
    private static Point getAtariKiri( Point yp )
    {
        Point cp = new Point(0,0);

        // Works on gbn, not h_gbn, with no initRen, and counts liberties with getRoundKuuSu()
        // instead of getKuuSu(h_gbn).
        Ren r_yp = gbn.getRen( yp );
        if (r_yp.getRoundKuuSu() == 2) {
            int wisi = r_yp.getIsiIro();
            // isi ^ 3 swaps colours 1 and 2: wisi 1 gives isi 2, and wisi 2 gives isi 1.
            int isi = wisi ^ 3;
            for (int i = 0; i < r_yp.getRoundKuuSu(); i++) {
                Point at = r_yp.getRkuuL(i);
                // A liberty is kept only if both getUtenai and getUtuTrr are false for isi and it
                // touches at least one isi stone (TYsu[isi] != 0).
                if (!gbn.getUtenai(isi,at) && !gbn.getUtuTrr(isi,at)) {
                    int[] TYsu = gbn.CheckTateYoko( at );
                    if (TYsu[isi] != 0) {
                        cp = at;
                        return cp;
                    }
                }
            }
        }

        return cp;
    }

    //----------------------------------------------
    // あたりの次の石の置石
    //----------------------------------------------
    private static Point getTateYokoAtariTugi( Point at )
    {
        Point tg = new Point(0,0);

        h_gbn.initRen();

        Ren r_at = h_gbn.getRen( at );
        // The colour comes from the stone already at at, so both callers place a trial stone there
        // first.
        int isi = r_at.getIsiIro();
        int wisi = isi ^ 3;
        int i,j;

        int[] ren_no = h_gbn.getTateYokoRenNo( wisi, at );
        for (i = 0; i < ren_no.length; i++) {
            Ren r1 = h_gbn.getRen( ren_no[i] );
            // Same search as getTorareruKaihiSideRen, but starting from the opposite-colour chains
            // touching at rather than from every chain bordering one chain.
            if (r1.getKuuSu(h_gbn) == 1) {
                for (j = 0; j < r1.getRoundRenSu(); j++) {
                    int rn = r1.getRoundRenNo(j);
                    Ren r2 = h_gbn.getRen( rn );
                    if (r2.getKuuSu(h_gbn) == 1) {
                        tg = r2.getRkuuL(0);
                        return tg;
                    }
                }
                tg = r1.getRkuuL(0);
                return tg;
            }
        }
        return tg;
    }

    //----------------------------------------------
    // 自分に当たりながら相手に当たっている石を当てる
    //----------------------------------------------
    private static PointPt getAtariRyoAtari( Point kr )
    {
        Point at = new Point(0,0);
        PointPt pp = new PointPt(at,0);
        int pt;
        int wisi = h_gbn.getStatus(kr);
        int isi = wisi ^ 3;
        int i;

        int[] ren_no = h_gbn.getTateYokoRenNo( isi, kr );
        // The pattern needs exactly three isi chains touching kr and exactly one point from
        // getKsmLocate(kr, 0).
        if (ren_no.length == 3) {
            Vector<Point> ks_list = h_gbn.getKsmLocate( kr, 0 );
            if (ks_list.size() == 1) {
                Point ap = ks_list.elementAt(0);
                int[] TYsu = h_gbn.CheckTateYoko( ap );
                // ap must have two empty and two isi neighbours, and those two isi neighbours must
                // be two separate chains with exactly two liberties each.
                if (TYsu[0] == 2 && TYsu[isi] == 2) {
                    ren_no = h_gbn.getTateYokoRenNo( isi, ap );
                    if (ren_no.length == 2) {
                        Ren r1 = h_gbn.getRen( ren_no[0] );
                        if (r1.getKuuSu(h_gbn) == 2) {
                            Ren r2 = h_gbn.getRen( ren_no[1] );
                            if (r2.getKuuSu(h_gbn) == 2) {
                                Point t1 = new Point(0,0);
                                // t1 and t2 are each chain's liberty other than ap.
                                for (i = 0; i < 2; i++) {
                                    Point bp = r1.getRkuuL(i);
                                    if (bp.x != ap.x || bp.y != ap.y) {
                                        t1 = bp;
                                        break;
                                    }
                                }
                                Point t2 = new Point(0,0);
                                for (i = 0; i < 2; i++) {
                                    Point bp = r2.getRkuuL(i);
                                    if (bp.x != ap.x || bp.y != ap.y) {
                                        t2 = bp;
                                        break;
                                    }
                                }
                                // wisi plays ap; the two replies are then tried in both orders
                                // (isi t1 then wisi t2, and isi t2 then wisi t1), each scored with
                                // Hyoka1(wisi) and undone.
                                TamesiUtu( wisi, ap );
                                TamesiUtu( isi, t1 );
                                TamesiUtu( wisi, t2 );
                                int pt1 = Hyoka1( wisi );
                                TamesiModosu();
                                TamesiModosu();
                                TamesiUtu( isi, t2 );
                                TamesiUtu( wisi, t1 );
                                int pt2 = Hyoka1( wisi );
                                TamesiModosu();
                                TamesiModosu();
                                // The lower score is kept: pt1 = 5 and pt2 = 3 give pt = 3.
                                if (pt1 < pt2) pt = pt1;
                                else		   pt = pt2;
                                // Takes back the stone at ap, the last of the five trial
                                // placements.
                                TamesiModosu();

                                pp.set( ap, pt );
                            }
                        }
                    }
                }
            }
        }

        return pp;
    }

    //-------------------------------------------------------------------
    // 石を当てて、その後のあたりの先がシチョウで取れるか
    //-------------------------------------------------------------------
    private static PointPt getAtariSichoToru( Point ap )
    {
        Point at = new Point(0,0);
        PointPt pp = new PointPt(at, 0);
        int i;

        h_gbn.initRen();

        Ren r_ap = h_gbn.getRen( ap );
        // Needs ap's chain to have exactly two liberties; at2 becomes the first of them with two
        // empty and two isi neighbours.
        if (r_ap.getKuuSu(h_gbn) == 2) {
            int isi = r_ap.getIsiIro();
            Point at2 = new Point(0,0);
            for (i = 0; i < 2; i++) {
                Point bp = r_ap.getRkuuL(i);
                int[] TYsu = h_gbn.CheckTateYoko( bp );
                if (TYsu[0] == 2 && TYsu[isi] == 2) {
                    at2 = bp;
                    break;
                }
            }
            // at2.x stays 0 when neither liberty fits.
            if (at2.x != 0) {
                Vector<Point> ty_list = h_gbn.getTateYokoLocate( at2, isi );
                // at2 must touch exactly two isi stones; their chains need two and three
                // liberties, and k3 is the stone on the three-liberty chain.
                if (ty_list.size() == 2) {
                    Point m1 = ty_list.elementAt(0);
                    Point m2 = ty_list.elementAt(1);
                    Ren r_m1 = h_gbn.getRen( m1 );
                    Ren r_m2 = h_gbn.getRen( m2 );
                    int m1_kuu = r_m1.getKuuSu(h_gbn);
                    int m2_kuu = r_m2.getKuuSu(h_gbn);
                    Point k3;
                    // These early returns come before any trial stone, so nothing has to be taken
                    // back.
                    if (m1_kuu == 2 && m2_kuu == 3)        k3 = m2;
                    else if (m1_kuu == 3 && m2_kuu == 2)   k3 = m1;
                    else                                   return pp;

                    // まずあたりが続く場合は
                    int wisi = isi ^ 3;
                    // wisi plays at2 and isi answers at the point from getTateYokoAtariTugi; k3 is
                    // then tested with ThinkSicho.
                    TamesiUtu( wisi, at2 );
                    Point tg = getTateYokoAtariTugi( at2 );
                    if (tg.x > 0) {
                        // The undo for tg runs only inside this branch, when TamesiUtu reports the
                        // stone went in.
                        boolean uteru = TamesiUtu( isi, tg );
                        if (uteru) {
                            // Only a true ThinkSicho sets pp, with at2 and the score after wisi
                            // also plays at getSichoLocate().
                            boolean SichoTrr = Tesuji.ThinkSicho( h_gbn, k3 );
                            if (SichoTrr) {
                                Point tr = Tesuji.getSichoLocate();
                                TamesiUtu( wisi, tr );

                                int pt = Hyoka1( wisi );

                                pp.set( at2, pt );

                                TamesiModosu();
                            }
                            TamesiModosu();
                        }
                    }
                    // Takes back the wisi stone at at2 whatever happened after it.
                    TamesiModosu();
                }
            }
        }

        return pp;
    }

    //-------------------------------------------------------------
    //　打った後、隣の相手の連にシチョウ等の当たりがあるか
    //-------------------------------------------------------------
    private static int UtuAfter( Point bp )
    {
        int pt = 0;

        int isi = h_gbn.getStatus( bp );
        int wisi = isi ^ 3;

        // bp holds the stone just played (colour isi); ren_no lists the opponent chains touching
        // it.
        int[] ren_no = h_gbn.getTateYokoRenNo( wisi, bp );

        int ren_count = ren_no.length;
        // One touching chain, two chains with two liberties each, or any other liberty pair apart
        // from (2, 3) and (3, 2) gives 0.
        if (ren_count == 1)         return pt;
		else if (ren_count == 2) {
			Ren r1 = h_gbn.getRen( ren_no[0] );
			Ren r2 = h_gbn.getRen( ren_no[1] );
			int r1_kuu = r1.getRoundKuuSu();
			int r2_kuu = r2.getRoundKuuSu();
			if (r1_kuu == 2 && r2_kuu == 2)         return pt;
			if (r1_kuu == 2 && r2_kuu == 3) {
				pt = LinkCut.UtuAfterAtariSicho( bp, r1, r2 );
				return pt;
			} else if (r1_kuu == 3 && r2_kuu == 2) {
				// The arguments are swapped so r1 is always the two-liberty chain and r2 the
				// three-liberty one.
				pt = LinkCut.UtuAfterAtariSicho( bp, r2, r1 );
				return pt;
			}
		}
        else {                     // (ren_count >= 3)
            // ren_count 0 also lands here; the loop then runs zero times and 0 is returned.
            for (int i = 0; i < ren_count; i++) {
                Ren r1 = h_gbn.getRen( ren_no[i] );
                if (r1.getRoundKuuSu() == 2) {
                    Point ap = r1.getYoso(0);
                    // ThinkSicho is asked about the first stone of each two-liberty chain in turn;
                    // the first true answer is scored after isi plays at getSichoLocate(), and the
                    // rest are not tried.
                    boolean SichoTrr = Tesuji.ThinkSicho( h_gbn, ap );
                    if (SichoTrr) {
                        Point tr = Tesuji.getSichoLocate();
                        TamesiUtu( isi, tr );
                        pt = Hyoka1( isi );
                        TamesiModosu();
                        return pt;
                    }
                }
            }
        }

		return pt;
	}

    //---------------------------------------------
    // 切り点に打ってアタリの後シチョウがあれば
    //---------------------------------------------
    private static int UtuAfterAtariSicho(Point yp, Ren r1, Ren r2)
	{
		int pt = 0;

		// cp, a stone of the three-liberty chain r2, is the point later tested with ThinkSicho.
		Point cp = r2.getYoso(0);
		PointPoint pp = getKsmKankeiPoint2( r1, r2 );
		Point ap = pp.kp;
		Point bp = pp.sp;
		// kr is a corner of the rectangle spanned by ap and bp: ap = (3,4) and bp = (4,6) give kr
		// = (3,6), and if yp is (3,6) the other corner (4,4) is used.
		Point kr = new Point( ap.x, bp.y );
		if (kr.x == yp.x && kr.y == yp.y) kr.set( bp.x, ap.y );
		// kr must be empty, and wisi must be allowed to play there by getUtenai and getUtuTrr.
		if (h_gbn.getStatus( kr ) != 0)             return pt;

		int wisi = h_gbn.getStatus( yp );
		int isi = wisi ^ 3;
        if (h_gbn.getUtenai( wisi, kr ))            return pt;
        if (h_gbn.getUtuTrr( wisi, kr ))            return pt;

		// wisi plays kr, then isi answers at the point from getTateYokoAtariTugi(kr).
		TamesiUtu( wisi, kr );
		Point tg = getTateYokoAtariTugi( kr );
        boolean uteru = TamesiUtu( isi, tg );
        // If the answer went in, a score is set only when ThinkSicho on cp is true; if it did not
        // go in, the position with only kr added is scored.
        if (uteru) {
			boolean SichoTrr = Tesuji.ThinkSicho( h_gbn, cp );
			if (SichoTrr) {
				Point tr = Tesuji.getSichoLocate();
				TamesiUtu( wisi, tr );
				pt = Hyoka1( wisi );
				TamesiModosu();
			}
            TamesiModosu();
		}
        else {
            pt = Hyoka1( wisi );
        }
        // Takes back the wisi stone at kr on every path past the guards.
        TamesiModosu();

		return pt;
	}




    //--------------------------------------------------------------------
    //　２つの連のケイマ関係にある点座標のペア
    //--------------------------------------------------------------------
	private static PointPoint getKsmKankeiPoint2( Ren r1, Ren r2 )
	{
		Point ap = new Point(0,0);
		Point bp = new Point(0,0);
		PointPoint pp = new PointPoint(ap,bp);

		// The break ends only the inner loop, so a later r1 stone with a match replaces the pair:
		// the result is the last r1 stone that has a match, with its first matching r2 stone; with
		// no match pp is returned as built from two (0,0) points.
		for (int i = 0; i < r1.getIsiSu(); i++) {
			Point y1 = r1.getYoso(i);
			for (int j = 0; j < r2.getIsiSu(); j++) {
				Point y2 = r2.getYoso(j);
				if (Kankei.Kankei2Point(y1,y2) == 2) {
					pp.setPointKuro(y1);
					pp.setPointSiro(y2);
					break;
				}
			}
		}

		return pp;
	}
}
