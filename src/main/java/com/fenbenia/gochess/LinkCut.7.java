/*
 * Scores board points around pairs of points by reading point statuses, trying short move
 * sequences and passing a point and score to Hyoka.addKoho or HyokaBWadd_a. LinkCut1kenHen reads
 * the pattern from Kankei.BetweenKen, fills a status array for its first nine points and
 * dispatches on which of them hold the colour opposite lc[1]. LinkCut1ken4C06kuu is a second route
 * that branches into its TB and TBk1 helpers. All helpers share the inherited board gbn, the board
 * h_gbn read after trial moves, and my_isi. Trial moves made with TamesiUtu are unwound with
 * TamesiModosu in reverse order before a helper moves on, and several helpers mirror or flip the
 * caller's lc array in place.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

/**
 * Holds only static helpers; gbn, h_gbn, my_isi and scoring calls such as Hyoka1, UtuHyoka1a,
 * HyokaBWadd_a and canIosaeru come from Tamesu, and colours are the values 1 and 2, swapped by XOR
 * with 3.
 */
public class LinkCut extends Tamesu {

    /**
     * Works on dp = lc[3]: when the point Basic.GetOverSide gives from lc[4] and dp holds wisi it
     * defers to the TB routine; when that point holds neither colour it checks k1 and k2, derived
     * from lc[1]/lc[0] and lc[7]/lc[6], and scores lc[5] or dp.
     */
    private static void LinkCut1ken4C06kuu(Point[] lc, int[] sts, int wisi) {
        Point dp = lc[3];
        Point tb = Basic.GetOverSide(lc[4], dp);
        if (gbn.getStatus(tb) == wisi) {
            LinkCut1ken4C06kuuTB(lc, sts, wisi);
        } else {
            // the other colour
            int isi = wisi ^ 3;
            // Only a tb holding neither colour continues; a tb holding isi produces no score at
            // all.
            if (gbn.getStatus(tb) != isi) {
                Point k1 = Basic.GetOverSide(lc[1], lc[0]);
                Point k2 = Basic.GetOverSide(lc[7], lc[6]);
                int k1sts = gbn.getStatus(k1);
                int k2sts = gbn.getStatus(k2);
                // Both k1 and k2 holding wisi sends lc[5] to HyokaBWadd_a with no trial play; when
                // neither holds wisi nothing is scored.
                if (k1sts == wisi && k2sts == wisi) {
                    HyokaBWadd_a(lc[5]);
                } else if (k1sts == wisi || k2sts == wisi) {
                    // The swap exchanges 0 with 6, 1 with 7 and 2 with 8 directly in the caller's
                    // array, so the caller also sees the exchanged order afterwards.
                    if (k2sts == wisi) {
                        // mirror the pattern so that the k2 side becomes the k1 side
                        for (int i = 0; i < 3; i++) {
                            Point wk = lc[i];
                            lc[i] = lc[i + 6];
                            lc[i + 6] = wk;
                        }
                    }
                    // pt1 scores isi playing dp first: if wisi's play at lc[5] returns true, isi
                    // also plays lc[0] before Hyoka1, and the two inner undos remove those two
                    // before the one below removes dp. When the play at lc[5] returns false only
                    // dp is undone, so the undo count follows that return value.
                    TamesiUtu(isi, dp);
                    int pt1;
                    if (TamesiUtu(wisi, lc[5])) {
                        TamesiUtu(isi, lc[0]);
                        pt1 = Hyoka1(isi);
                        TamesiModosu();
                        TamesiModosu();
                    } else {
                        pt1 = Hyoka1(isi);
                    }
                    TamesiModosu();
                    // UtuHyoka1 runs only once the trial stack is back at its entry depth, so
                    // wisi's score at dp starts from the same position as pt1; dp gets the sum,
                    // e.g. pt1 = 5 and pt2 = 3 give 8.
                    int pt2 = UtuHyoka1(wisi, dp);
                    int pt = pt1 + pt2;
                    Hyoka.addKoho(dp, pt);
                }
            }
        }
    }

    /**
     * Runs when the point opposite dp holds wisi. Both k1 and k2 holding isi scores dp; wisi with
     * wisi, or wisi with status 0 on either side, scores lc[5]; one isi hands over to the k1
     * routine; everything else goes to a two-move trial.
     */
    private static void LinkCut1ken4C06kuuTB(Point[] lc, int[] sts, int wisi) {
        Point dp = lc[3];
        Point h1 = lc[0];
        Point h2 = lc[6];
        Point td = lc[5];
        Point k1 = Basic.GetOverSide(lc[1], h1);
        Point k2 = Basic.GetOverSide(lc[7], h2);
        int k1sts = gbn.getStatus(k1);
        int k2sts = gbn.getStatus(k2);
        int isi = wisi ^ 3;
        if (k1sts == isi && k2sts == isi) {
            HyokaBWadd_a(dp);
        } else if (k1sts == wisi && k2sts == wisi) {
            HyokaBWadd_a(lc[5]);
        } else if (k1sts == wisi && k2sts == 0) {
            HyokaBWadd_a(lc[5]);
        } else if (k1sts == 0 && k2sts == wisi) {
            HyokaBWadd_a(lc[5]);
        } else if (k1sts == isi) {
            LinkCut1ken4C06kuuTBk1(lc, sts, wisi);
        } else if (k2sts == isi) {
            // mirror the pattern so that the k2 side becomes the k1 side
            for (int i = 0; i < 3; i++) {
                Point wk = lc[i];
                lc[i] = lc[i + 6];
                lc[i + 6] = wk;
            }
            LinkCut1ken4C06kuuTBk1(lc, sts, wisi);
        } else {
            TamesiUtu(isi, dp);
            TamesiUtu(isi, td);
            int pt = Hyoka1(isi);
            TamesiModosu();
            TamesiModosu();
            Hyoka.addKoho(dp, pt);
            Hyoka.addKoho(td, pt);
        }
    }

    /**
     * Handles an isi on the k1 side. It first passes the number of the Ren at lc[4] to
     * Yoyaku.addRenNo, then recomputes k1 from dp and h1; if that point holds wisi it compares two
     * orderings for each colour, otherwise it records dp with Yoyaku.addCut and sends it to
     * HyokaBWadd_a.
     */
    private static void LinkCut1ken4C06kuuTBk1(Point[] lc, int[] sts, int wisi) {
        Ren r1 = gbn.getRen(lc[4]);
        int ren_no = r1.getRenNo();
        Yoyaku.addRenNo(ren_no);
        Point dp = lc[3];
        Point td = lc[5];
        Point h1 = lc[0];
        Point k1 = Basic.GetOverSide(dp, h1);
        int isi = wisi ^ 3;
        if (gbn.getStatus(k1) == wisi) {
            // kp starts as dp and becomes h1 only if isi's alternative ordering, isi at h1 then
            // wisi at dp, scores strictly higher, so a tie keeps dp.
            Point kp = dp;
            // The first ordering matches the outer routine: isi at dp, then, if wisi's play at h1
            // returns true, isi at td before Hyoka1 is read.
            TamesiUtu(isi, dp);
            int pt1;
            if (TamesiUtu(wisi, h1)) {
                TamesiUtu(isi, td);
                pt1 = Hyoka1(isi);
                TamesiModosu();
                TamesiModosu();
            } else {
                pt1 = Hyoka1(isi);
            }
            TamesiModosu();
            TamesiUtu(isi, h1);
            TamesiUtu(wisi, dp);
            int pt1a = Hyoka1(isi);
            if (pt1 < pt1a) {
                pt1 = pt1a;
                kp = h1;
            }
            TamesiModosu();
            TamesiModosu();
            // sp works the same way for wisi: the line wisi h1, isi td, wisi dp is compared with
            // wisi dp, isi h1, and sp moves to dp only when the second is larger, e.g. pt2 = 4 and
            // pt2a = 6 give pt2 = 6 and sp = dp.
            Point sp = h1;
            TamesiUtu(wisi, h1);
            TamesiUtu(isi, td);
            TamesiUtu(wisi, dp);
            int pt2 = Hyoka1(wisi);
            TamesiModosu();
            TamesiModosu();
            TamesiModosu();
            TamesiUtu(wisi, dp);
            TamesiUtu(isi, h1);
            int pt2a = Hyoka1(wisi);
            if (pt2 < pt2a) {
                pt2 = pt2a;
                sp = dp;
            }
            TamesiModosu();
            TamesiModosu();
            // Both sides' best scores are summed but only one point receives the total: kp when
            // isi equals my_isi, sp otherwise, e.g. pt1 = 7 and pt2 = 6 send 13 to that point.
            int pt = pt1 + pt2;
            if (isi == my_isi) {
                Hyoka.addKoho(kp, pt);
            } else {
                Hyoka.addKoho(sp, pt);
            }
        } else {
            // When the recomputed k1 is not wisi no trial runs, and dp is both recorded with
            // Yoyaku.addCut and given to HyokaBWadd_a.
            Yoyaku.addCut(dp);
            HyokaBWadd_a(dp);
        }
    }

    /**
     * Entry for a pair ap, bp: reads the status of lc[0..8] once into sts so the helpers test
     * colours without asking gbn again, takes isi from lc[1] and wisi as its opposite; a status 0
     * at lc[1] makes wisi 3.
     */
    private static void LinkCut1kenHen(Point ap, Point bp) {
        Point[] lc = Kankei.BetweenKen(ap, bp);
        int[] sts = new int[9];
        for (int i = 0; i < 9; i++) {
            sts[i] = gbn.getStatus(lc[i]);
        }
        if (sts[0] != 3 && sts[2] != 3) {
            int isi = gbn.getStatus(lc[1]);
            int wisi = isi ^ 3;
            // Returns without scoring when lc[0] and lc[2] both hold wisi. The order of tests
            // matters: lc[4] holding wisi wins over lc[3] and lc[5], and the final else is reached
            // only when lc[3] or lc[5] holds wisi.
            if (sts[0] != wisi || sts[2] != wisi) {
                if (sts[4] == wisi) {
                    LinkCut1kenHen4(lc, sts, wisi);
                } else if (sts[3] != wisi && sts[5] != wisi) {
                    // With none of lc[3], lc[4], lc[5] holding wisi, the 02 routine runs only when
                    // exactly one of lc[0] and lc[2] holds wisi, since both holding it was
                    // excluded above.
                    if (sts[0] == wisi || sts[2] == wisi) {
                        LinkCut1kenHen02(lc, sts, wisi);
                    }
                } else {
                    LinkCut1kenHen35(lc, sts, wisi);
                }
            }
        }
    }

    /**
     * Dispatches once lc[4] holds wisi: lc[3] or lc[5] holding wisi goes to the 4_35 routine
     * regardless of lc[0] and lc[2]; otherwise the choice depends on whether either of lc[0] and
     * lc[2] holds wisi.
     */
    private static void LinkCut1kenHen4(Point[] lc, int[] sts, int wisi) {
        gbn.getGun(lc[4]);
        if (sts[3] != wisi && sts[5] != wisi) {
            if (sts[0] != wisi && sts[2] != wisi) {
                LinkCut1kenHen4C(lc, sts, wisi);
            } else {
                LinkCut1kenHen4_02(lc, sts, wisi);
            }
        } else {
            LinkCut1kenHen4_35(lc, sts, wisi);
        }
    }

    /**
     * Handles lc[3] or lc[5] holding wisi while lc[4] does not. yp is that wisi point, os the
     * opposite one and kr the matching end, e.g. sts[3] == wisi gives yp = lc[3], os = lc[5], kr =
     * lc[2]. A tb holding wisi can send lc[4] to HyokaBWadd_a; otherwise dp = lc[4] is scored by
     * trial lines for both colours or by fixed values.
     */
    private static void LinkCut1kenHen35(Point[] lc, int[] sts, int wisi) {
        Ren r_mp = gbn.getRen(lc[1]);
        // Returns at once when the Ren at lc[1] has a getRoundKuuSu of 1; the same test is applied
        // to yp's Ren further down.
        if (r_mp.getRoundKuuSu() != 1) {
            Point yp;
            Point os;
            Point kr;
            if (sts[3] == wisi) {
                // The chosen side must be the only wisi one: with yp = lc[3], a wisi at lc[2] or
                // lc[5] stops the routine.
                if (sts[2] == wisi || sts[5] == wisi) {
                    return;
                }
                yp = lc[3];
                os = lc[5];
                kr = lc[2];
            } else {
                if (sts[0] == wisi || sts[3] == wisi) {
                    return;
                }
                yp = lc[5];
                os = lc[3];
                kr = lc[0];
            }
            Point mp = lc[1];
            Point dp = lc[4];
            int isi = wisi ^ 3;
            Ren r_yp = gbn.getRen(yp);
            if (r_yp.getRoundKuuSu() != 1) {
                if (r_yp.getSichoTrr()) {
                    if (gbn.getDeath(yp)) {}
                } else {
                    Point tb = Basic.GetOverSide(lc[4], os);
                    if (gbn.getStatus(tb) == wisi) {
                        if (gbn.getStatus(kr) != isi) {
                            Gun g_mp = gbn.getGun(mp);
                            if (!g_mp.getSemeai()) {
                                HyokaBWadd_a(lc[4]);
                            }
                        }
                    } else {
                        // Scoring goes on only when the group at yp has a getMeSu other than 3 and
                        // h2 does not hold wisi; dp is then passed to setYoseNotSelect before
                        // either branch, even when neither branch scores it.
                        Gun g1 = gbn.getGun(yp);
                        if (g1.getMeSu() != 3) {
                            Point h2 = Basic.GetOverSide(mp, kr);
                            if (gbn.getStatus(h2) != wisi) {
                                Point h1 = Basic.GetOverSide(os, kr);
                                Yoyaku.setYoseNotSelect(dp);
                                // First branch: none of h1, h2 and kr holds isi, neither mp nor yp
                                // is reported dead and yp's group is not in getSemeai. It sums isi
                                // playing dp (pt1) and wisi playing dp (pt2).
                                if (gbn.getStatus(h1) != isi && gbn.getStatus(h2) != isi && gbn.getStatus(kr) != isi) {
                                    if (!gbn.getDeath(mp) && !gbn.getDeath(yp) && !gbn.getGun(yp).getSemeai()) {
                                        boolean sente = false;
                                        TamesiUtu(isi, dp);
                                        // A true ThinkSicho for isi's move at dp undoes it and
                                        // ends the branch, so the wisi half is never tried and dp
                                        // gets no score here.
                                        if (Tesuji.ThinkSicho(h_gbn, dp)) {
                                            TamesiModosu();
                                        } else {
                                            int pt1 = Hyoka1(isi);
                                            Ren r2 = h_gbn.getRen(yp);
                                            int kuu_su = r2.getRoundKuuSu();
                                            // One point from getRoundKuuSu after isi's move marks
                                            // the line sente; wisi then plays tg and, if that play
                                            // returns true, pt1 is replaced by the score after it.
                                            // Two points count as sente only when ThinkSicho
                                            // succeeds on yp.
                                            if (kuu_su == 1) {
                                                Point tg = r2.getRkuuL(0);
                                                // prefer capturing a neighbouring chain that is itself in atari
                                                for (int i = 0; i < r2.getRoundRenSu(); i++) {
                                                    int rn = r2.getRoundRenNo(i);
                                                    Ren r3 = h_gbn.getRen(rn);
                                                    if (r3.getKuuSu(h_gbn) == 1) {
                                                        tg = r3.getRkuuL(0);
                                                        break;
                                                    }
                                                }
                                                if (TamesiUtu(wisi, tg)) {
                                                    pt1 = Hyoka1(isi);
                                                    TamesiModosu();
                                                }
                                                sente = true;
                                            } else if (kuu_su == 2 && Tesuji.ThinkSicho(h_gbn, yp)) {
                                                sente = true;
                                            }
                                            TamesiModosu();
                                            boolean sente2 = false;
                                            TamesiUtu(wisi, dp);
                                            // Likewise a true ThinkSicho for wisi at dp ends the
                                            // branch without adding dp, though pt1 was already
                                            // computed.
                                            if (Tesuji.ThinkSicho(h_gbn, dp)) {
                                                TamesiModosu();
                                            } else {
                                                int pt2 = Hyoka1(wisi);
                                                // When wisi's Ren at dp has a getRoundKuuSu of 2 and
                                                // getUtuTrr(isi, os) is false, isi plays os; if
                                                // getKuuSu then gives one point, wisi plays it, and
                                                // a successful ThinkSicho on os sets sente2 and
                                                // tries isi at getSichoLocate before pt2 is read.
                                                if (h_gbn.getRen(dp).getRoundKuuSu() == 2 && !h_gbn.getUtuTrr(isi, os)) {
                                                    TamesiUtu(isi, os);
                                                    h_gbn.initRen();
                                                    Ren r4 = h_gbn.getRen(dp);
                                                    if (r4.getKuuSu(h_gbn) == 1) {
                                                        Point tg = r4.getRkuuL(0);
                                                        if (TamesiUtu(wisi, tg)) {
                                                            if (Tesuji.ThinkSicho(h_gbn, os)) {
                                                                sente2 = true;
                                                                // getSichoLocate is read directly after the
                                                                // ThinkSicho call on os that returned true, with no
                                                                // other Tesuji call in between.
                                                                Point tr = Tesuji.getSichoLocate();
                                                                TamesiUtu(isi, tr);
                                                                pt2 = Hyoka1(wisi);
                                                                TamesiModosu();
                                                            } else {
                                                                pt2 = Hyoka1(wisi);
                                                            }
                                                            TamesiModosu();
                                                        } else {
                                                            pt2 = Hyoka1(wisi);
                                                        }
                                                    }
                                                    TamesiModosu();
                                                } else if (gbn.getStatus(h2) == 0) {
                                                    TamesiUtu(isi, h2);
                                                    TamesiUtu(wisi, os);
                                                    pt2 = Hyoka1(wisi) * 3 / 2;
                                                    TamesiModosu();
                                                    TamesiModosu();
                                                }
                                                TamesiModosu();
                                                // Each sente flag multiplies by 3/2 with truncation,
                                                // so pt = 7 becomes 10 with one flag and 15 with
                                                // both.
                                                int pt = pt1 + pt2;
                                                if (sente) {
                                                    pt = pt * 3 / 2;
                                                }
                                                if (sente2) {
                                                    pt = pt * 3 / 2;
                                                }
                                                Hyoka.addKoho(dp, pt);
                                            }
                                        }
                                    }
                                } else if (!gbn.getDeath(mp) && !gbn.getDeath(yp) && !gbn.getUtuTrr(isi, dp)
                                        && !gbn.getUtuTrr(wisi, dp) && !r_mp.getSichoTrr()) {
                                    // Second branch, taken when h1, h2 or kr holds isi: it needs
                                    // mp and yp not dead, getUtuTrr false for both colours at dp
                                    // and mp's Ren without getSichoTrr, then gives dp a fixed 4,
                                    // or 6 when getAtari(my_isi, dp) is positive.
                                    Yoyaku.setYoseNotSelect(dp);
                                    // For isi equal to my_isi and three points on mp's Ren, the
                                    // two that are not dp are sorted by Nansen 1 or 2; p1 and p2
                                    // start at (0, 0), so x > 0 means one was found. When both are
                                    // found and CheckTateYoko(p2)[0] is 2, p2 alone gets 4 and dp
                                    // is skipped.
                                    if (isi == my_isi && r_mp.getRoundKuuSu() == 3) {
                                        Point p2 = new Point(0, 0);
                                        Point p1 = new Point(0, 0);
                                        for (int i = 0; i < 3; i++) {
                                            Point cp = r_mp.getRkuuL(i);
                                            if (cp.x != dp.x || cp.y != dp.y) {
                                                if (gbn.Nansen(cp) == 1) {
                                                    p1 = cp;
                                                } else if (gbn.Nansen(cp) == 2) {
                                                    p2 = cp;
                                                }
                                            }
                                        }
                                        if (p1.x > 0 && p2.x > 0 && gbn.CheckTateYoko(p2)[0] == 2) {
                                            Hyoka.addKoho(p2, 4);
                                            return;
                                        }
                                    }
                                    int pt = 4;
                                    if (gbn.getAtari(my_isi, dp) > 0) {
                                        pt += 2;
                                    }
                                    Hyoka.addKoho(dp, pt);
                                    // A further line runs when h1 holds isi, h2 has status 0 and
                                    // both h2 and the derived ks give CheckTateYoko 4: five
                                    // alternating moves from wisi at dp to wisi at ks, a score
                                    // capped at 10 added as a second entry for dp, then five
                                    // undos.
                                    if (gbn.getStatus(h1) == isi && gbn.getStatus(h2) == 0
                                            && gbn.CheckTateYoko(h2)[0] == 4) {
                                        Point ks = Basic.GetOverSide(os, h2);
                                        if (gbn.getStatus(ks) == 0 && gbn.CheckTateYoko(ks)[0] == 4) {
                                            TamesiUtu(wisi, dp);
                                            TamesiUtu(isi, os);
                                            TamesiUtu(wisi, h2);
                                            TamesiUtu(isi, kr);
                                            TamesiUtu(wisi, ks);
                                            int pt2 = Hyoka1(wisi);
                                            if (pt2 > 10) {
                                                pt2 = 10;
                                            }
                                            Hyoka.addKoho(dp, pt2);
                                            TamesiModosu();
                                            TamesiModosu();
                                            TamesiModosu();
                                            TamesiModosu();
                                            TamesiModosu();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles exactly one of lc[0] and lc[2] holding wisi. yp is that point, os the other end, and
     * hn, k1 are taken crosswise: yp = lc[0] gives os = lc[2], hn = lc[3], k1 = lc[5]. Both os and
     * k1 must have status 0.
     */
    private static void LinkCut1kenHen02(Point[] lc, int[] sts, int wisi) {
        Point mp = lc[1];
        Point yp;
        Point os;
        Point hn;
        Point k1;
        if (sts[0] == wisi) {
            yp = lc[0];
            os = lc[2];
            hn = lc[3];
            k1 = lc[5];
        } else {
            yp = lc[2];
            os = lc[0];
            hn = lc[5];
            k1 = lc[3];
        }
        if (gbn.getStatus(os) == 0 && gbn.getStatus(k1) == 0) {
            Point kp = Basic.GetOverSide(lc[1], yp);
            int isi = wisi ^ 3;
            // If the point past lc[1] from yp holds isi and its Ren has a getRoundKuuSu of 1, the
            // routine stops without scoring.
            if (gbn.getStatus(kp) == isi) {
                Ren r_kp = gbn.getRen(kp);
                if (r_kp.getRoundKuuSu() == 1) {
                    return;
                }
            }
            Ren r_yp = gbn.getRen(yp);
            // With yp's Ren at one point, os is scored only when lc[1]'s Ren has two and
            // CheckTateYoko(os)[0] is 3: wisi plays os, isi plays yp's remaining point tr, and
            // that pt2 is added to UtuHyoka1a for isi at os, called after both moves are undone.
            if (r_yp.getRoundKuuSu() == 1) {
                Ren r2 = gbn.getRen(lc[1]);
                if (r2.getRoundKuuSu() == 2 && gbn.CheckTateYoko(os)[0] == 3) {
                    Point tr = r_yp.getRkuuL(0);
                    TamesiUtu(wisi, os);
                    TamesiUtu(isi, tr);
                    int pt2 = Hyoka1(wisi);
                    TamesiModosu();
                    TamesiModosu();
                    int pt1 = UtuHyoka1a(isi, os);
                    int pt = pt1 + pt2;
                    Hyoka.addKoho(os, pt);
                }
            } else {
                // A getSumiLocate of (2, 2) selects the fixed lines below; any other value checks
                // the pattern in both directions by calling LinkCut1kenHen02pat with mp and yp
                // swapped.
                Point sm = gbn.getSumiLocate(os);
                if (sm.x == 2 && sm.y == 2) {
                    Point kr = Basic.GetOverSide(k1, os);
                    // kr with non-zero status: the line wisi lc[4], isi k1, wisi hn is scored;
                    // with wisi as my_isi lc[4] gets it, otherwise k1 when mp's group getMeSu is 3
                    // and hn when it is not.
                    if (gbn.getStatus(kr) != 0) {
                        TamesiUtu(wisi, lc[4]);
                        TamesiUtu(isi, k1);
                        TamesiUtu(wisi, hn);
                        int pt = Hyoka1(wisi);
                        TamesiModosu();
                        TamesiModosu();
                        TamesiModosu();
                        if (wisi == my_isi) {
                            Hyoka.addKoho(lc[4], pt);
                        } else {
                            Gun g_mp = gbn.getGun(mp);
                            if (g_mp.getMeSu() == 3) {
                                Hyoka.addKoho(k1, pt);
                            } else {
                                Hyoka.addKoho(hn, pt);
                            }
                        }
                    } else {
                        // kr at status 0: only when the point past lc[1] from lc[4] holds isi and
                        // isKiri(kr) is true does the line wisi os, isi kr, wisi lc[4] run,
                        // scoring os for my_isi as wisi and lc[4] otherwise.
                        Point mp2 = Basic.GetOverSide(lc[4], lc[1]);
                        if (gbn.getStatus(mp2) == isi) {
                            boolean kiri = gbn.isKiri(kr);
                            if (kiri) {
                                TamesiUtu(wisi, os);
                                TamesiUtu(isi, kr);
                                TamesiUtu(wisi, lc[4]);
                                int pt = Hyoka1(wisi);
                                TamesiModosu();
                                TamesiModosu();
                                TamesiModosu();
                                if (my_isi == wisi) {
                                    Hyoka.addKoho(os, pt);
                                } else {
                                    Hyoka.addKoho(lc[4], pt);
                                }
                            }
                        }
                    }
                } else {
                    LinkCut1kenHen02pat(mp, yp);
                    LinkCut1kenHen02pat(yp, mp);
                }
            }
        }
    }

    /**
     * Builds its own pattern between ap and bp, the points Basic.GetOverSide derives from yp and
     * mp, and takes colours from yp instead of from the caller. It scores only when ap holds isi,
     * bp and lc[6] have status 0, lc[3] holds wisi with a Ren of two points, and
     * CheckTateYoko(bp)[0] is 3.
     */
    private static void LinkCut1kenHen02pat(Point mp, Point yp) {
        Point ap = Basic.GetOverSide(yp, mp);
        Point bp = Basic.GetOverSide(mp, yp);
        Point[] lc = Kankei.BetweenKen(ap, bp);
        if (gbn.Nansen(lc[3]) == 1) {
            // flip the pattern so that its first column faces the centre
            for (int i = 0; i < 4; i++) {
                Point wp = lc[i * 3];
                lc[i * 3] = lc[i * 3 + 2];
                lc[i * 3 + 2] = wp;
            }
        }
        int wisi = gbn.getStatus(yp);
        int isi = wisi ^ 3;
        if (gbn.getStatus(ap) == isi && gbn.getStatus(bp) == 0) {
            Point tg = lc[6];
            if (gbn.getStatus(lc[3]) == wisi && gbn.getStatus(tg) == 0) {
                Ren r1 = gbn.getRen(lc[3]);
                int[] TYsu = gbn.CheckTateYoko(bp);
                if (r1.getRoundKuuSu() == 2 && TYsu[0] == 3) {
                    Point wt = lc[8];
                    TamesiUtu(isi, bp);
                    TamesiUtu(wisi, tg);
                    TamesiUtu(isi, wt);
                    int pt = Hyoka1(isi);
                    TamesiModosu();
                    TamesiModosu();
                    TamesiModosu();
                    // For isi as my_isi bp is scored and the three points of the tried line go to
                    // Yoyaku.add in play order; otherwise lc[9] receives the score when
                    // CheckTateYoko gives 4, else wt.
                    if (isi == my_isi) {
                        Hyoka.addKoho(bp, pt);
                        Yoyaku.add(bp, tg, wt);
                    } else {
                        Point kt = lc[9];
                        if (gbn.CheckTateYoko(kt)[0] == 4) {
                            Hyoka.addKoho(kt, pt);
                        } else {
                            Hyoka.addKoho(wt, pt);
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles lc[4] holding wisi together with lc[3] or lc[5]. os is the other of the two and kr
     * the matching lc[2] or lc[0]; their coordinates are copied into new Point objects instead of
     * sharing lc's entries. It needs kr not isi, getUtuTrr(isi, os) false, mp's Ren above one
     * point, tb not at 3 and t1 at status 0.
     */
    private static void LinkCut1kenHen4_35(Point[] lc, int[] sts, int wisi) {
        int isi = wisi ^ 3;
        Point os = new Point(0, 0);
        Point kr = new Point(0, 0);
        if (sts[3] == wisi) {
            os.x = lc[5].x;
            os.y = lc[5].y;
            kr.x = lc[2].x;
            kr.y = lc[2].y;
        } else {
            os.x = lc[3].x;
            os.y = lc[3].y;
            kr.x = lc[0].x;
            kr.y = lc[0].y;
        }
        if (gbn.getStatus(kr) != isi && !gbn.getUtuTrr(isi, os)) {
            Point mp = lc[1];
            Ren r_mp = gbn.getRen(mp);
            if (r_mp.getRoundKuuSu() != 1) {
                Point tb = Basic.GetOverSide(mp, kr);
                if (gbn.getStatus(tb) != 3) {
                    // tb_sts is read before any trial move, so every later test on it uses the
                    // unchanged board.
                    int tb_sts = gbn.getStatus(tb);
                    Point yp = lc[4];
                    Point t1 = Basic.GetOverSide(yp, os);
                    int t1_sts = gbn.getStatus(t1);
                    if (t1_sts == 0) {
                        Ren r_yp = gbn.getRen(yp);
                        if (r_yp.getRoundKuuSu() != 1) {
                            // os and kr are marked with setYoseNotSelect before any score is
                            // chosen, whichever branch follows.
                            Yoyaku.setYoseNotSelect(os);
                            Yoyaku.setYoseNotSelect(kr);
                            // A tb holding isi gives a flat score of 1: t1 when wisi is my_isi and
                            // getUtuTrr(wisi, t1) is false, os in every other case.
                            if (tb_sts == isi) {
                                if (!gbn.getUtuTrr(wisi, t1)) {
                                    if (wisi == my_isi) {
                                        Hyoka.addKoho(t1, 1);
                                    } else {
                                        Hyoka.addKoho(os, 1);
                                    }
                                } else {
                                    Hyoka.addKoho(os, 1);
                                }
                            } else {
                                // When canIosaeru is false, HyokaBW(kr) goes to tb if tb has
                                // status 0, mp's Ren has more than two points, Nansen(tb) exceeds
                                // 1 and CheckTateYoko(tb)[isi] is 0; failing that to kr if kr has
                                // status 0, and otherwise nowhere.
                                boolean osaeru = canIosaeru(wisi, os, kr, lc[4]);
                                if (!osaeru) {
                                    int KuuSu = r_mp.getRoundKuuSu();
                                    int sen = gbn.Nansen(tb);
                                    int[] TYsu = gbn.CheckTateYoko(tb);
                                    int pt = HyokaBW(kr);
                                    if (tb_sts == 0 && KuuSu > 2 && sen > 1 && TYsu[isi] == 0) {
                                        Hyoka.addKoho(tb, pt);
                                    } else if (gbn.getStatus(kr) == 0) {
                                        Hyoka.addKoho(kr, pt);
                                    }
                                } else {
                                    // When canIosaeru is true, pt1 comes from isi at os. kp moves
                                    // to tb only if the deeper line wisi tb, isi kr, wisi ks gives
                                    // a Hyoka1a below zero; pt1 keeps its first value either way.
                                    Point kp = os;
                                    TamesiUtu(isi, os);
                                    int pt1 = Hyoka1a(isi);
                                    Point ks = Basic.GetOverSide(os, tb);
                                    if (r_yp.getRoundKuuSu() > 2 && gbn.getStatus(ks) == 0 && tb_sts == 0) {
                                        int[] TYsu_tb = gbn.CheckTateYoko(tb);
                                        if (gbn.CheckTateYoko(ks)[0] >= 3 & TYsu_tb[0] == 4) {
                                            Point t2 = Basic.GetOverSide(kr, tb);
                                            Point km = Basic.GetOverSide(t1, t2);
                                            if (gbn.getStatus(km) == 0 && gbn.CheckTateYoko(km)[0] == 4
                                                    && gbn.Nansen(km) >= 2) {
                                                ks = km;
                                            }
                                            TamesiUtu(wisi, tb);
                                            TamesiUtu(isi, kr);
                                            TamesiUtu(wisi, ks);
                                            int pt1a = Hyoka1a(isi);
                                            if (pt1a < 0) {
                                                kp = tb;
                                            }
                                            TamesiModosu();
                                            TamesiModosu();
                                            TamesiModosu();
                                        }
                                    }
                                    TamesiModosu();
                                    // sp is os unless CheckTateYoko(t1)[0] is 3; UtuHyoka1a runs
                                    // after isi's os is undone, and the sum goes to kp for isi as
                                    // my_isi and to sp otherwise, e.g. pt1 = 3 and pt2 = 5 give 8.
                                    Point sp = os;
                                    if (gbn.CheckTateYoko(t1)[0] == 3) {
                                        sp = t1;
                                    }
                                    int pt2 = UtuHyoka1a(wisi, sp);
                                    int pt = pt1 + pt2;
                                    if (isi == my_isi) {
                                        Hyoka.addKoho(kp, pt);
                                    } else {
                                        Hyoka.addKoho(sp, pt);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
