/*
 * Scores candidate moves around a cut point kr between two chains at ap and bp beside an opposing
 * chain at yp, reading sequences ahead before recording each result. Each routine reads the real
 * board gbn for its entry tests, then plays trial stones with TamesiUtu and reads the result from
 * h_gbn. It undoes exactly the trial stones that were placed with TamesiModosu before returning.
 * Results go to Hyoka.addKoho as point and score, and follow-up replies go to Yoyaku. A point with
 * x of 0 is the "none found" value throughout, so real points are expected to have x > 0.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Vector;

public class LinkCut extends Tamesu {

    /**
     * Reads the status of the six points that Kankei.BetweenKeima2 returns between lc[0] and
     * lc[5], then hands off to one handler. The pairs are checked in a fixed priority: indices 2/3
     * first, then 0/5, then 1/4. If none of these holds wisi, nothing is done.
     */
    private static void LinkCutKeima2(Point[] lc, int[] sts, int wisi) {
        Point[] lc2 = Kankei.BetweenKeima2(lc[0], lc[5]);
        int[] sts2 = new int[6];
        for (int i = 0 ; i < 6 ; i++) {
                sts2[i] = gbn.getStatus(lc2[i]);
            }
        if (sts2[2] == wisi || sts2[3] == wisi) {
            LinkCutKeima2_23(lc, lc2, sts2, wisi);
        } else if (sts2[0] == wisi || sts2[5] == wisi) {
            LinkCutKeima2_05(lc, lc2, sts2, wisi);
        } else if (sts2[1] == wisi || sts2[4] == wisi) {
            LinkCutKeima2_14(lc, lc2, sts2, wisi);
        }
    }

    /**
     * Evaluates wisi cutting at kr and putting ap or bp in atari, and stops early when either
     * chain's getRoundKuuSu count is already 1. If ap's chain is ladder-capturable it goes to
     * KiriSicho first, otherwise bp's is checked. The rest plays kr, lets the opponent extend from
     * the chain left with one liberty, and scores the outcome. Colours are 1 and 2, so wisi ^ 3
     * flips them: 1 ^ 3 = 2 and 2 ^ 3 = 1.
     */
    private static void KiriAtari(Point ap, Point bp, Point kr, Point yp, int wisi) {
        Ren r_ap = gbn.getRen(ap);
        int ap_kuu_su = r_ap.getRoundKuuSu();
        if (ap_kuu_su == 1) return;
        Ren r_bp = gbn.getRen(bp);
        int bp_kuu_su = r_bp.getRoundKuuSu();
        if (bp_kuu_su == 1) return;
        if (r_ap.getSichoTrr()) {
            KiriSicho(ap, bp, kr, yp, wisi);
            return;
        }
        if (r_bp.getSichoTrr()) {
            KiriSicho(bp, ap, kr, yp, wisi);
            return;
        }
        Point ep = ap;
        if (bp_kuu_su == 2) ep = ap;
        if (gbn.Nansen(ep) == 3) gbn.Nansen(kr);
        int isi = wisi ^ 3;
        Point at = new Point(0, 0);
        // a neighbouring own chain with two liberties, one diagonal to the cut point
        Point cp = Basic.GetOverSide(kr, ap);
        Ren r_cp;
        int i;
        if (gbn.getStatus(cp) == wisi) {
            r_cp = gbn.getRen(cp);
            if (r_cp.getRoundKuuSu() == 2) {
                // The loop does not break, so when both liberties qualify, the later one from
                // getRkuuL wins.
                for (i = 0 ; i < r_cp.getRoundKuuSu() ; i++) {
                    Point dp = r_cp.getRkuuL(i);
                    if (Kankei.Kankei2Point(dp, kr) == 4 && gbn.CheckTateYoko(dp)[0] == 3) at = dp;
                }
            }
        }
        if (at.x == 0) {
            cp = Basic.GetOverSide(kr, bp);
            if (gbn.getStatus(cp) == wisi) {
                r_cp = gbn.getRen(cp);
                if (r_cp.getRoundKuuSu() == 2) {
                    for (i = 0 ; i < r_cp.getRoundKuuSu() ; i++) {
                        Point dp = r_cp.getRkuuL(i);
                        if (Kankei.Kankei2Point(dp, kr) == 4 && gbn.CheckTateYoko(dp)[0] == 3) at = dp;
                    }
                }
            }
        }
        Point kp;
        // The reply point kp is chosen in fallback order: the diagonal liberty found above, then
        // an empty point across from a cut beside yp, then Basic.getBestTugi.
        if (at.x > 0) {
            kp = at;
        } else {
            Point tg2 = new Point(0, 0);
            Point kr2 = Basic.GetOverSide(yp, ap);
            if (gbn.isKiri(kr2)) {
                Point tg3 = Basic.GetOverSide(bp, kr);
                if (gbn.getStatus(tg3) == 0) tg2 = tg3;
            }
            if (tg2.x == 0) {
                kr2 = Basic.GetOverSide(yp, bp);
                if (gbn.isKiri(kr2)) {
                    Point tg3 = Basic.GetOverSide(ap, kr);
                    if (gbn.getStatus(tg3) == 0) tg2 = tg3;
                }
            }
            if (tg2.x > 0) kp = tg2;
            else kp = Basic.getBestTugi(gbn, kr);
        }
        // pt1 is measured on the untouched board, before any trial stone, and is added to later
        // scores as the opponent's value of kp.
        int pt1 = UtuHyoka1(isi, kp);
        TamesiUtu(wisi, kr);
        h_gbn.initRen();
        Ren r1 = h_gbn.getRen(ap);
        Ren r2 = h_gbn.getRen(bp);
        Point tg = new Point(0, 0);
        // tg is the single remaining liberty of ap's chain, or of bp's if ap's has more than one.
        // If neither chain is down to one liberty, the cut gives no atari and is dropped.
        if (r1.getKuuSu(h_gbn) == 1) {
            tg = r1.getRkuuL(0);
        } else {
            if (r2.getKuuSu(h_gbn) != 1) {
                TamesiModosu();
                return;
            }
            tg = r2.getRkuuL(0);
        }
        if (tg.x == 0) {
            TamesiModosu();
            return;
        }
        // When the opponent cannot play at tg, the atari cannot be escaped there. kr is then
        // scored directly with only the kr stone on h_gbn, so only one undo is needed.
        if (!TamesiUtu(isi, tg)) {
            int pt = Hyoka1(wisi);
            Hyoka.addKoho(kr, pt);
            TamesiModosu();
            return;
        }
        h_gbn.initRen();
        Ren r_kr = h_gbn.getRen(kr);
        // If the cutting stone itself is left with one liberty after the escape, the cut is
        // dropped. Both trial stones are undone.
        if (r_kr.getKuuSu(h_gbn) == 1) {
            TamesiModosu();
            TamesiModosu();
            return;
        }
        Ren r11 = h_gbn.getRen(ap);
        r2 = h_gbn.getRen(bp);
        int kuu_su1 = r11.getKuuSu(h_gbn);
        int kuu_su2 = r2.getKuuSu(h_gbn);
        if (kuu_su1 == 1 || kuu_su2 == 1) {
            TamesiModosu();
            TamesiModosu();
            return;
        }
        Point tr = new Point(0, 0);
        // A chain left with two liberties is tested for a ladder, with ap checked before bp. tr
        // holds the ladder's capturing point when one is found.
        if (kuu_su1 == 2 || kuu_su2 == 2) {
            if (kuu_su1 == 2) {
                if (Tesuji.ThinkSicho(h_gbn, ap)) tr = Tesuji.getSichoLocate();
            } else if (Tesuji.ThinkSicho(h_gbn, bp)) {
                tr = Tesuji.getSichoLocate();
            }
        }
        Ren r_yp = gbn.getRen(yp);
        // The three undos remove tr, tg and kr in reverse order of play. For the opponent's
        // colour, the candidate is yp's ladder point or kp rather than kr.
        if (tr.x > 0) {
            TamesiUtu(wisi, tr);
            int pt = Hyoka1(wisi) + pt1;
            TamesiModosu();
            if (wisi == my_isi) {
                Hyoka.addKoho(kr, pt);
            } else if (r_yp.getSichoTrr()) {
                tr = r_yp.getSichoLocate();
                Hyoka.addKoho(tr, pt);
            } else {
                Hyoka.addKoho(kp, pt);
            }
            TamesiModosu();
            TamesiModosu();
            return;
        }
        PointPt pp = getAtariRyoAtari(kr);
        if (pp.getPt() > 0) {
            int pt = pp.getPt();
            Hyoka.addKoho(kr, pt);
            TamesiModosu();
            TamesiModosu();
            return;
        }
        pp = getAtariSichoToru(ap);
        if (pp.getPt() > 0) {
            int pt = pp.getPt();
            Hyoka.addKoho(kr, pt);
            TamesiModosu();
            TamesiModosu();
            return;
        }
        Point nb = getTateYokuKuu(h_gbn, kr, 4);
        int pt2;
        if (nb.x > 0) {
            TamesiUtu(wisi, nb);
            pt2 = Hyoka1(wisi);
            TamesiModosu();
        } else {
            pt2 = Hyoka1(wisi);
        }
        int pt = pt2 + pt1;
        // A negative pt2 is not softened by pt1. For example, pt2 = -5 and pt1 = 20 gives pt = -5,
        // not 15.
        if (pt2 < 0) pt = pt2;
        if (wisi == my_isi) {
            Hyoka.addKoho(kr, pt);
            if (nb.x > 0) {
                // Both orders are recorded so that either reply, at tg or at nb, can be answered
                // with the other.
                Yoyaku.add(kr, tg, nb);
                Yoyaku.add(kr, nb, tg);
            }
        } else {
            int[] Rsu = gbn.CheckRound(tg);
            int[] TYsu = gbn.CheckTateYoko(tg);
            // Because && binds tighter than ||, the condition reads Rsu[0] >= 6 or (TYsu[0] == 3
            // and Rsu[wisi] <= 1).
            if (gbn.Nansen(kr) == 3 && gbn.Nansen(tg) == 4
                    && (Rsu[0] >= 6 || TYsu[0] == 3 && Rsu[wisi] <= 1)) {
                Hyoka.addKoho(tg, pt);
            } else if (gbn.Nansen(kr) == 4 && gbn.Nansen(tg) == 3 && Rsu[0] >= 6) {
                Hyoka.addKoho(tg, pt);
            } else if (wisi == my_isi) {
                Hyoka.addKoho(kr, pt);
            } else if (r_yp.getSichoTrr()) {
                tr = r_yp.getSichoLocate();
                Hyoka.addKoho(tr, pt);
            } else {
                Point at2 = getAtariKiri(yp);
                if (at2.x > 0) Hyoka.addKoho(at2, pt);
                else Hyoka.addKoho(kp, pt);
            }
        }
        TamesiModosu();
        TamesiModosu();
    }

    /**
     * Returns true only when a ladder is found on the other chain after wisi cuts at kr and the
     * opponent extends from the two-count chain. a2 is ap when ap's getRoundKuuSu count is 2,
     * otherwise bp. a3 is the other chain. Nothing is read when a2 is itself ladder-capturable.
     */
    private static boolean AtariSicho(Point ap, Point bp, Point kr, Point yp, int wisi) {
        boolean z = false;
        Ren r_ap, r_bp;
        Point a2, a3;
        r_ap = gbn.getRen(ap);
        r_bp = gbn.getRen(bp);
        if  ( r_ap.getRoundKuuSu() == 2 )
        {
            a2 = ap;
            a3 = bp;
        }
        else
        {
            a2 = bp;
            a3 = ap;
        }
        Ren r_a2 = gbn.getRen(a2);
        if ( !r_a2.getSichoTrr() )
        {
            int isi = wisi ^3;
            TamesiUtu(wisi, kr);
            h_gbn.initRen();
            Ren r2 = h_gbn.getRen(a2);
            // The call refreshes the chain's liberty list on h_gbn before getRkuuL(0) is read.
            r2.getKuuSu(h_gbn);
            Point ng = r2.getRkuuL(0);
            boolean uteru = TamesiUtu(isi,ng);
            if (uteru) {
                boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, a3);
                if (SichoTrr) {
                    z = true;
                    Point tr = Tesuji.getSichoLocate();
                    TamesiUtu(wisi, tr);
                    int pt = Hyoka1(wisi);
                    if (wisi == my_isi) {
                        Hyoka.addKoho(kr, pt);
                    } else {
                        Point kp = kr;
                        gbn.getTateYokoLocate(kr, 0);
                        // With exactly two empty neighbours of yp, kp becomes the one opposite a
                        // point that already has three wisi neighbours and one empty neighbour.
                        // Otherwise kp stays at kr.
                        Vector<Point> ty_list = gbn.getTateYokoLocate(yp, 0);
                        if (ty_list.size() == 2) {
                            Point a0 = ty_list.elementAt(0);
                            Point a1 = ty_list.elementAt(1);
                            int[] TYsu0 = gbn.CheckTateYoko(a0);
                            int[] TYsu1 = gbn.CheckTateYoko(a1);
                            if ( (TYsu0[wisi] == 3 && TYsu0[0] == 1) && TYsu1[0] >= 1) kp = a1;
                            else if ((TYsu1[wisi] == 3 && TYsu1[0] == 1) && TYsu0[0] >= 1) kp = a0;
                        }
                        Hyoka.addKoho(kp, pt);
                    }
                    // These undo tr, ng and kr in that order. When the opponent cannot play ng,
                    // only kr is undone.
                    TamesiModosu();
                }
                TamesiModosu();
                TamesiModosu();
            }
            else
            {
                TamesiModosu();
            }
        }
        return z;
    }

    /**
     * Applies only when both ap's and bp's getRoundKuuSu counts are 2. After wisi plays kr, the
     * opponent may extend from either chain. Each line is scored with wisi then taking the other
     * chain's liberty, and the lower score is kept, since the opponent picks the line worse for
     * wisi. For example, pt1 = 30 and pt2 = 12 gives pt = 12.
     */
    private static void RyoAtari(Point ap, Point bp, Point kr, Point yp, int wisi) {
        Ren r_ap = gbn.getRen(ap);
        if  (r_ap.getRoundKuuSu() == 2)
        {
            Ren r_bp = gbn.getRen(bp);
            if (r_bp.getRoundKuuSu() == 2)
            {
                int pt1, pt2, pt;
                TamesiUtu(wisi, kr);
                h_gbn.initRen();
                Ren r1 = h_gbn.getRen(ap);
                Ren r2 = h_gbn.getRen(bp);
                r1.getKuuSu(h_gbn);
                r2.getKuuSu(h_gbn);
                Point n1 = r1.getRkuuL(0);
                Point n2 = r2.getRkuuL(0);
                int isi = wisi ^ 3;
                boolean uteru = TamesiUtu(isi,n1);
                if (uteru)
                {
                    uteru = TamesiUtu(wisi, n2);
                    pt1 = Hyoka1(wisi);
                    // The wisi stone is undone only if it was placed, but the opponent's stone at
                    // n1 always is.
                    if (uteru) TamesiModosu();
                    TamesiModosu();
                }
                else pt1 = Hyoka1(wisi);
                if (TamesiUtu(isi,n2))
                {
                    uteru = TamesiUtu(wisi,n1);
                    pt2 = Hyoka1(wisi);
                    if (uteru) TamesiModosu();
                    TamesiModosu();
                }
                else pt2 = Hyoka1(wisi);
                // This removes the trial stone at kr, so the next test sees the opponent playing
                // kr on the unchanged position.
                TamesiModosu();
                if (pt1 < pt2)  pt = pt1;
                else  pt = pt2;
                if (wisi == my_isi) {
                    Yoyaku.add(kr, n1 , n2);
                    Yoyaku.add(kr, n2 , n1);
                }

                r1 = gbn.getRen(ap);
                r2 = gbn.getRen(bp);
                Yoyaku.addRenNo(r1.getRenNo());
                Yoyaku.addRenNo(r2.getRenNo());


                TamesiUtu(isi, kr);
                // If an opponent stone at kr could be ladder-captured, no candidate is added.
                // Otherwise the opponent's score for kr is added to pt, for example 12 + 8 = 20.
                boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, kr);
                if (SichoTrr) TamesiModosu();
                    else
                {
                    pt2 = Hyoka1(isi);
                    pt += pt2;
                    TamesiModosu();
                    if (wisi == my_isi) {
                        Hyoka.addKoho(kr, pt);
                    } else
                    {
                        // For the opponent's colour, the reply is chosen in order: a ladder on yp,
                        // then a capture from RyoAtariToru, then a move from PrevAtari, and
                        // finally kr.
                        if  (Tesuji.ThinkSicho(gbn, yp) )
                        {
                            Point tr = Tesuji.getSichoLocate();
                            Hyoka.addKoho(tr, pt);
                        } else
                            {
                                Point tr = RyoAtariToru(yp, ap, bp);
                                if (tr.x > 0)
                                {
                                    Hyoka.addKoho(tr, pt);
                                }
                                else
                                    {
                                    Point at = PrevAtari(yp, kr);
                                    if (at.x > 0) Hyoka.addKoho(at, pt);
                                    else Hyoka.addKoho(kr, pt);
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Applies when yp's chain has one liberty and ap's and bp's chains have two each. Both kr and
     * yp's liberty ng must pass getUtenai and getUtuTrr for wisi. wisi then extends at ng. If that
     * extension can be ladder-captured on h_gbn, nothing is recorded. Otherwise kr is added as a
     * second trial stone, and ng is scored.
     */
    private static void RyoAtariSichoNigeru(Point ap, Point bp, Point kr, Point yp, int wisi) {
        Ren r_yp = gbn.getRen(yp);
        Ren r_ap, r_bp;
        if  (r_yp.getRoundKuuSu() == 1)
        {
            r_ap = gbn.getRen(ap);
            if (r_ap.getRoundKuuSu() == 2)
            {
                r_bp = gbn.getRen(bp);
                if (r_bp.getRoundKuuSu() == 2)
                {
                    if ( !gbn.getUtenai(wisi, kr) && !gbn.getUtuTrr(wisi, kr) )
                    {
                        Point ng = r_yp.getRkuuL(0);
                        if (!gbn.getUtenai(wisi, ng) && !gbn.getUtuTrr(wisi, ng) )
                        {
                            TamesiUtu(wisi,ng);
                            boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, ng);
                            if (SichoTrr) TamesiModosu();
                            else
                            {
                                TamesiUtu(wisi,kr);
                                int pt = Hyoka1(wisi);
                                Hyoka.addKoho(ng, pt);
                                TamesiModosu();
                                TamesiModosu();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first capture point found. yp's own single liberty is checked first, then a
     * one-liberty chain of yp's colour next to ap, then one next to bp. A liberty for which
     * getUtuTrr holds for the opponent colour is skipped, and Point(0, 0) is returned when nothing
     * qualifies.
     */
    private static Point RyoAtariToru(Point yp, Point ap, Point bp) {
        Ren r_yp = gbn.getRen(yp);
        Point tr;
        if (r_yp.getRoundKuuSu() == 1) {
            tr = r_yp.getRkuuL(0);
            return tr;
        }
        // The colour is taken from the board status at yp, so wisi here is yp's colour and not a
        // caller's.
        int wisi = gbn.getStatus(yp);
        int isi = wisi ^ 3;
        int i;
        // an adjacent chain of the same colour (other than yp) in atari that can be captured
        Vector<Point> ty_list = gbn.getTateYokoLocate(ap, wisi);
        for (i = 0 ; i < ty_list.size() ; i++) {
            Point cp = ty_list.elementAt(i);
            if (cp.x != yp.x || cp.y != yp.y) {
                Ren r1 = gbn.getRen(cp);
                if (r1.getRoundKuuSu() == 1) {
                    tr = r1.getRkuuL(0);
                    if (!gbn.getUtuTrr(isi, tr)) return tr;
                }
            }
        }
        ty_list = gbn.getTateYokoLocate(bp, wisi);
        for (i = 0 ; i < ty_list.size() ; i++) {
            Point cp = ty_list.elementAt(i);
            if (cp.x != yp.x || cp.y != yp.y) {
                Ren r1 = gbn.getRen(cp);
                if (r1.getRoundKuuSu() == 1) {
                    tr = r1.getRkuuL(0);
                    if (!gbn.getUtuTrr(isi, tr)) return tr;
                }
            }
        }
        return new Point(0, 0);
    }

    /**
     * Looks for an atari on yp's chain when that chain has exactly two liberties. The opponent
     * colour plays one liberty and yp's colour answers on the other. The opponent's highest score
     * is kept, and it must be strictly above 0 because pta starts at 0. If no liberty scores above
     * 0, Point(0, 0) is returned.
     */
    private static Point PrevAtari(Point yp, Point kr) {
        int pta = 0, pt;
        Point ap, tg, at = new Point(0, 0);
        Ren r_yp = gbn.getRen(yp);
        int wisi = r_yp.getIsiIro();
        int isi = wisi ^ 3;
        int i;
        boolean uteru;
        if (r_yp.getRoundKuuSu() == 2) {
            Vector<Point> at_list = new Vector<Point>();
            for (i = 0 ; i < 2 ; i++) {
                ap = r_yp.getRkuuL(i);
                at_list.add(ap);
            }
            for (i = 0 ; i < 2 ; i++) {
                ap = at_list.elementAt(i);
                tg = at_list.elementAt(1-i);
                if ( !gbn.getUtenai(isi, ap)  && !gbn.getUtuTrr(isi, ap)  )
                {
                    // The attempt is made only where CheckKsm reports a nonzero count for the
                    // attacking colour.
                    int[] Ksu = gbn.CheckKsm(ap);
                    if (Ksu[isi] != 0)
                       {
                        TamesiUtu(isi, ap);
                        uteru = TamesiUtu(wisi, tg);
                        pt = Hyoka1(isi);
                        if (pta < pt) {
                            at = ap;
                            pta = pt;
                            // A Yoyaku entry is added each time the best score improves. An entry
                            // from an earlier, lower-scoring liberty is not removed when the
                            // second liberty scores higher.
                            Yoyaku.add(at, tg, kr);
                        }
                        // The answering stone is undone only if it was placed, while the attacking
                        // stone at ap is always undone.
                        if (uteru) TamesiModosu();
                        TamesiModosu();
                    }
                }
            }
        }
        return at;
    }
 }
