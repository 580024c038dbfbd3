/*
 * Scores candidate points for one colour, wisi, from a fixed layout of twelve points lc and their
 * entries sts. When several entries hold wisi, eight more points from Kankei.BetweenKen2 are
 * added. LinkCut2ken47 and LinkCut2ken35 check which sts entries equal wisi, take named points
 * from fixed lc indexes (each branch has a mirrored twin for the other half of the layout), and
 * hand off to narrower helpers. The helpers read the shared board gbn, try moves with TamesiUtu,
 * score them with the Hyoka1 and UtuHyoka1 families, undo each trial with TamesiModosu, and record
 * results through Hyoka.addKoho or HyokaBWadd_a. While trial moves are in place the code reads
 * h_gbn rather than gbn, and the opponent colour is always wisi ^ 3, which maps 1 to 2 and 2 to 1.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

//LinkCut class define.
///////////////////////

public class LinkCut extends Tamesu {

    ///Link and Cut //
///////////////////

    //二間の断点を繋ぐ。 (No.47)
//-------------------

    private static void LinkCut2ken47(Point[] lc, int[] sts, int wisi) {
        //lc(O) Count
        int c = 0;
        // Counts how many of the twelve sts entries equal wisi. With two or more, for example wisi
        // at entries 4 and 7, LinkCut2ken47a takes over and the rest of this method is skipped.
        for (int i = 0; i < 12; i++) {
            if (sts[i] == wisi) {
                c++;
            }
        }

        if (c >= 2) {
            LinkCut2ken47a(lc, sts, wisi);
            return;
        }

        // With fewer than two, only sts[4] is tested. When it is not wisi, which includes the case
        // of no wisi entry at all, the mirrored points 6, 8, 9 and 11 are used instead of 3, 5, 0
        // and 2.
        Point ap, bp, ha, hb;

        if (sts[4] == wisi) {
            ap = lc[3];
            bp = lc[5]; //断点
            ha = lc[0];
            hb = lc[2];
        } else {
            ap = lc[6];
            bp = lc[8]; //断点
            ha = lc[9];
            hb = lc[11];
        }

        // isi is the opponent's colour
        int isi = wisi ^ 3;

        // Nothing is recorded when either ap or bp already holds isi.
        if (gbn.getStatus(ap) != isi && gbn.getStatus(bp) != isi) {
            // Status 3 at ap or bp goes to LinkCut2ken47Hen. It is tested before ha and hb, so it
            // wins over both checks below.
            if (gbn.getStatus(bp) == 3 || gbn.getStatus(ap) == 3) {
                LinkCut2ken47Hen(lc, sts, wisi);
                return;
            }
            // isi on both ha and hb ends the method with no candidate.
            if (gbn.getStatus(ha) == isi && gbn.getStatus(hb) == isi) {
                return;
            }
            // When isi holds neither ha nor hb, each of ap and bp is added only if slot 0 of its
            // CheckTateYoko result is 3. Elsewhere the code indexes that array by status value.
            if (gbn.getStatus(ha) != isi && gbn.getStatus(hb) != isi) {

                //ヨセ
                int[] TYsu = gbn.CheckTateYoko(ap);

                if (TYsu[0] == 3) {
                    HyokaBWadd_a(ap);
                }

                TYsu = gbn.CheckTateYoko(bp);
                if (TYsu[0] == 3) {
                    HyokaBWadd_a(bp);
                }
            } else {
                //どちらかが isi
                if (gbn.getStatus(ha) == isi) {
                    // Exactly one of ha and hb holds isi here: ap is paired with ha and bp with
                    // hb.
                    HyokaBWadd_a(ap);
                } else {
                    HyokaBWadd_a(bp);
                }
            }
        }
    }

    //----------------------------

    //Hen...
    private static void LinkCut2ken47Hen(Point[] lc, int[] sts, int wisi) {

        Point kp, mp, ap, dp, tp;

        // ap and dp depend on whether sts[3] is 3. For sts[4] == wisi, sts[3] == 3 gives ap =
        // lc[5] and dp = lc[2]; otherwise ap = lc[3] and dp = lc[0]. The other half uses lc[8] and
        // lc[11], or lc[6] and lc[9].
        if (sts[4] == wisi) {
            kp = lc[4];
            mp = lc[1];
            if (sts[3] == 3) {
                ap = lc[5];
                dp = lc[2];
            } else {
                ap = lc[3];
                dp = lc[0];
            }
        } else {
            kp = lc[7];
            mp = lc[10];
            if (sts[3] == 3) {
                ap = lc[8];
                dp = lc[11];
            } else {
                ap = lc[6];
                dp = lc[9];
            }
        }

        int isi = wisi ^ 3;

        //mp の連の空点数が１ かつ　dp が空点か判定
        Ren r = gbn.getRen(mp);
        if (r.getRoundKuuSu() == 1 && gbn.getStatus(dp) == 0) {

            // Two trial moves are stacked: isi at ap, then wisi at dp. After them h_gbn, not gbn,
            // is read, and initRen is called on it before getRen.
            TamesiUtu(isi, ap);
            TamesiUtu(wisi, dp);

            h_gbn.initRen();
            Ren r_ap = h_gbn.getRen(ap);

            int pt1;
            if (r_ap.getKuuSu(h_gbn) == 1) {
                // ap's chain has one liberty left: play there too before evaluating
                tp = r_ap.getRkuuL(0);
                TamesiUtu(isi, tp);
                pt1 = Hyoka1(isi);
                // This inner pop undoes only the tp move. The two pops after the if then undo dp
                // and ap, giving three pops for three moves when tp was tried.
                TamesiModosu();
            } else {
                pt1 = Hyoka1(isi);
            }
            TamesiModosu();
            TamesiModosu();

            // pt2 is computed only after every trial has been undone. The score at ap is isi's
            // trial result plus UtuHyoka1 for wisi at ap.
            int pt2 = UtuHyoka1(wisi, ap);

            int pt = pt1 + pt2;

            Hyoka.addKoho(ap, pt);
        }
    }

    //----------------------------

    private static void LinkCut2ken47a(Point[] lc, int[] sts, int wisi) {

        // lc2 holds eight points from Kankei.BetweenKen2 between lc[1] and lc[10], and sts2[i] is
        // gbn's status at lc2[i]. Both arrays are passed to every helper.
        Point[] lc2 = Kankei.BetweenKen2(lc[1], lc[10]);
        int[] sts2 = new int[8];
        for (int i = 0; i < 8; i++) {
            sts2[i] = gbn.getStatus(lc2[i]);
        }

        // The pairs are tested in an order that depends on the side. With sts[4] == wisi the order
        // is 3/5, 0/2, 6/8, 9/11; otherwise it is 6/8, 9/11, 3/5, 0/2. The first pair holding wisi
        // selects a1, a2, a3 or a4, and if no pair holds wisi the method returns without a
        // candidate. Example: sts[4] == wisi, with neither sts[3] nor sts[5] at wisi but sts[2] at
        // wisi, goes to LinkCut2ken47a2.
        if (sts[4] == wisi) {

            if (sts[3] != wisi && sts[5] != wisi) {

                if (sts[0] != wisi && sts[2] != wisi) {

                    if (sts[6] != wisi && sts[8] != wisi) {

                        if (sts[9] != wisi && sts[11] != wisi) {
                            return;
                        }

                        LinkCut2ken47a4(lc, lc2, sts, sts2, wisi);
                        return;
                    }
                    LinkCut2ken47a3(lc, lc2, sts, sts2, wisi);
                    return;
                }
                LinkCut2ken47a2(lc, lc2, sts, sts2, wisi);
                return;
            }
            LinkCut2ken47a1(lc, lc2, sts, sts2, wisi);
            return;
        } else {

            if (sts[6] != wisi && sts[8] != wisi) {

                if (sts[9] != wisi && sts[11] != wisi) {

                    if (sts[3] != wisi && sts[5] != wisi) {

                        if (sts[0] != wisi && sts[2] != wisi) {
                            return;
                        }

                        LinkCut2ken47a4(lc, lc2, sts, sts2, wisi);
                        return;
                    }

                    LinkCut2ken47a3(lc, lc2, sts, sts2, wisi);
                    return;
                }
                LinkCut2ken47a2(lc, lc2, sts, sts2, wisi);
                return;
            }

            LinkCut2ken47a1(lc, lc2, sts, sts2, wisi);
            return;
        }

    }

    /**
     * Reached when wisi is in the first pair tested. The method gives up early on sts2: for sts[3]
     * == wisi only sts2[3] is checked, otherwise sts2[0], sts2[2] and sts2[4]. The mirror half
     * checks sts2[5], or sts2[2], sts2[4] and sts2[6].
     */
    private static void LinkCut2ken47a1(Point[] lc, Point[] lc2, int[] sts, int[] sts2, int wisi) {

        Point mp, dp, hn, k1, km, hd, tk;

        if (sts[4] == wisi) {
            mp = lc[1];

            if (sts[3] == wisi) {
                if (sts2[3] == wisi) {
                    return;
                } else {
                    dp = lc[5];
                    hn = lc[2];
                    k1 = lc2[3];
                    km = lc2[1];
                    hd = lc[8];
                    tk = lc[11];
                }
            } else {
                if (sts2[0] == wisi || sts2[2] == wisi || sts2[4] == wisi) {
                    return;
                } else {
                    dp = lc[3];
                    hn = lc[0];
                    k1 = lc2[2];
                    km = lc2[0];
                    hd = lc[6];
                    tk = lc[9];
                }
            }

        } else {
            mp = lc[10];

            if (sts[6] == wisi) {
                if (sts2[5] == wisi) {
                    return;
                } else {
                    dp = lc[8];
                    hn = lc[11];
                    k1 = lc2[5];
                    km = lc2[7];
                    hd = lc[5];
                    tk = lc[2];
                }
            } else {
                if (sts2[2] == wisi || sts2[4] == wisi || sts2[6] == wisi) {
                    return;
                } else {
                    dp = lc[6];
                    hn = lc[9];
                    k1 = lc2[4];
                    km = lc2[6];
                    hd = lc[3];
                    tk = lc[0];
                }
            }
        }

        // Continues only when Nansen(dp) is not 1 and mp's Ren reports a getRoundKuuSu other than
        // 1. Any other case ends with no candidate.
        if (gbn.Nansen(dp) != 1) {
            Ren r = gbn.getRen(mp);
            if (r.getRoundKuuSu() != 1) {
                gbn.Nansen(dp);

                int isi = wisi ^ 3;

                int k1sts = gbn.getStatus(k1);
                // isi at k1 ends the method, and so does isi at both hn and tk.
                if (k1sts != isi) {

                    int kmsts = gbn.getStatus(km);
                    int hn_sts = gbn.getStatus(hn);
                    int tk_sts = gbn.getStatus(tk);

                    if (hn_sts == isi && tk_sts == isi) {
                        return;
                    }

                    // This case applies when k1 and hn have status 0, km holds isi, and
                    // CheckTateYoko(k1) counts exactly one isi. The score is UtuHyoka1a for isi at
                    // dp plus UtuHyoka1a for wisi at k1. The sum goes to dp when isi is my_isi,
                    // otherwise to k1.
                    if (k1sts == 0 && hn_sts == 0 && kmsts == isi) {

                        int[] TYsu = gbn.CheckTateYoko(k1);
                        if (TYsu[isi] == 1) {

                            int pt1 = UtuHyoka1a(isi, dp);
                            int pt2 = UtuHyoka1a(wisi, k1);

                            int pt = pt1 + pt2;

                            if (isi == my_isi) {
                                Hyoka.addKoho(dp, pt);
                            } else {
                                Hyoka.addKoho(k1, pt);
                            }

                            return;
                        }
                    } else if (k1sts == 0 && hn_sts == isi && kmsts == isi) {
                        // hd is taken from the other half of lc (lc[8] or lc[6] when dp is lc[5]
                        // or lc[3]), so this branch records a point away from dp.
                        HyokaBWadd_a(hd);
                        return;
                    }
                    // Reached by every case that did not return above. This includes the first
                    // condition holding while CheckTateYoko(k1) did not count exactly one isi.
                    HyokaBWadd_a(dp);

                }
            }
        }
    }

    /**
     * Reached when wisi is in the second pair tested, and the entry of that pair holding wisi
     * picks os and tg. For example, sts[4] and sts[0] at wisi give os = lc[5], tg = lc[3] and m3 =
     * lc[2]; with sts[2] at wisi instead, os and tg swap and m3 = lc[0].
     */
    private static void LinkCut2ken47a2(Point[] lc, Point[] lc2, int[] sts, int[] sts2, int wisi) {
        Point mp, os, tg, m3;

        if (sts[4] == wisi) {

            mp = lc[1];

            if (sts[0] == wisi) {
                os = lc[5];
                tg = lc[3];
                m3 = lc[2];
            } else {
                os = lc[3];
                tg = lc[5];
                m3 = lc[0];
            }
        } else {
            mp = lc[10];

            if (sts[9] == wisi) {
                os = lc[8];
                tg = lc[6];
                m3 = lc[11];
            } else {
                os = lc[6];
                tg = lc[8];
                m3 = lc[9];
            }
        }

        // The same gate as LinkCut2ken47a1, applied to os: Nansen(os) must not be 1 and mp's Ren
        // must not report 1.
        if (gbn.Nansen(os) != 1) {
            Ren r = gbn.getRen(mp);
            if (r.getRoundKuuSu() != 1) {
                int isi = wisi ^ 3;

                // y3 is Basic.GetOverSide(mp, m3). When m3 holds isi and y3 holds wisi, the method
                // records nothing.
                Point y3 = Basic.GetOverSide(mp, m3);

                if ((gbn.getStatus(m3) != isi) || (gbn.getStatus(y3) != wisi)) {

                    // If tg already holds isi, the case moves to LinkCut2ken47a25, which rebuilds
                    // mp, os and tg from sts on its own.
                    if (gbn.getStatus(tg) == isi) {
                        LinkCut2ken47a25(lc, lc2, sts, sts2, wisi);
                        return;
                    }

                    // With m3 at isi, the score at os comes from two trials at os: Hyoka1 for isi,
                    // plus Hyoka1 for wisi. The wisi trial adds a second move at hn only when m3's
                    // Ren reports 3, hn has status 0 and CheckTateYoko(hn) has 3 in slot 0.
                    if (gbn.getStatus(m3) == isi) {

                        r = gbn.getRen(m3);

                        Point hn = Basic.GetOverSide(mp, m3);
                        int hn_sts = gbn.getStatus(hn);
                        int[] TYsu = gbn.CheckTateYoko(hn);

                        // Tuke-dane Utu...
                        TamesiUtu(isi, os);
                        int pt1 = Hyoka1(isi);
                        TamesiModosu();

                        TamesiUtu(wisi, os);
                        int pt2;
                        if ((r.getRoundKuuSu() == 3)
                                && (hn_sts == 0)
                                && (TYsu[0] == 3)) {
                            TamesiUtu(wisi, hn);
                            pt2 = Hyoka1(wisi);
                            TamesiModosu();
                        } else {
                            pt2 = Hyoka1(wisi);
                        }
                        // This outer pop undoes wisi at os. When the inner branch ran, its own pop
                        // has already undone hn.
                        TamesiModosu();

                        int pt = pt1 + pt2;

                        Hyoka.addKoho(os, pt);
                        return;

                    }

                    // If m3 does not hold isi, os is passed straight to HyokaBWadd_a.
                    HyokaBWadd_a(os);
                    return;
                }
            }
        }


    }


    /**
     * Used when tg already holds isi. It stops when Nansen(mp) is 1 or when either mp's or tg's
     * Ren reports 1.
     */
    private static void LinkCut2ken47a25(Point[] lc, Point[] lc2, int[] sts, int[] sts2, int wisi) {

        Point mp, os, tg;

        if (sts[4] == wisi) {
            mp = lc[1];
            if (sts[0] == wisi) {
                os = lc[5];
                tg = lc[3];
            } else {
                os = lc[3];
                tg = lc[5];
            }
        } else {
            mp = lc[10];
            if (sts[9] == wisi) {
                os = lc[8];
                tg = lc[6];
            } else {
                os = lc[6];
                tg = lc[8];
            }
        }

        if (gbn.Nansen(mp) != 1) {

            Ren r_mp = gbn.getRen(mp);

            if (r_mp.getRoundKuuSu() == 1) {
                return;
            }

            Ren r_tg = gbn.getRen(tg);
            if (r_tg.getRoundKuuSu() == 1) {
                return;
            }

            int isi = wisi ^ 3;

            // for fork.
            Point sp = os;
            // pt2 starts as UtuHyoka1a for wisi at os. sp, the point used for a result that is not
            // my_isi, starts at os.
            int pt2 = UtuHyoka1a(wisi, os);

            Ren r = gbn.getRen(mp);
            // When mp's Ren reports 2 and ThinkSicho returns true, getSichoLocate is read, only
            // after that call, to give tr. tr then replaces sp, and pt2 becomes UtuHyoka1 at tr.
            if (r.getRoundKuuSu() == 2) {

                // a ladder on mp: evaluate the ladder point instead
                boolean SichoTrr = Tesuji.ThinkSicho(gbn, mp);
                if (SichoTrr) {
                    Point tr = Tesuji.getSichoLocate();
                    pt2 = UtuHyoka1(wisi, tr);
                    sp = tr;
                }

            }

            int pt1 = UtuHyoka1a(isi, os);

            int pt = pt1 + pt2;

            // The score is isi's value at os plus wisi's pt2. It goes to os when isi is my_isi,
            // otherwise to sp, which may be tr.
            if (isi == my_isi) {
                Hyoka.addKoho(os, pt);
            } else {
                Hyoka.addKoho(sp, pt);
            }


            return;
        }
        return;
    }


    /**
     * Reached when wisi is in the third pair tested. For example, sts[4] and sts[6] at wisi give
     * dp = lc[5] and kr = lc[3]; dd is whichever of lc[4] and lc[7] is not yp.
     */
    private static void LinkCut2ken47a3(Point[] lc, Point[] lc2, int[] sts, int[] sts2, int wisi) {
        Point yp, mp, dd, dp;
        Point kr;

        if (sts[4] == wisi) {

            yp = lc[4];
            mp = lc[1];

            dd = lc[7];
            if (sts[6] == wisi) {
                dp = lc[5];
                kr = lc[3];
            } else {
                dp = lc[3];
                kr = lc[5];
            }
        } else {
            yp = lc[7];
            mp = lc[10];

            dd = lc[4];
            if (sts[3] == wisi) {
                dp = lc[8];
                kr = lc[6];
            } else {
                dp = lc[6];
                kr = lc[8];
            }
        }

        // The checks run in a fixed order. wisi at hs adds dp at once; otherwise isi at kr adds
        // dd; only after both is Nansen(dp) == 1 sent to LinkCut2ken47a3Hen, so the earlier checks
        // win even when Nansen would return 1.
        Point hs = Basic.GetOverSide(yp, mp);

        if (gbn.getStatus(hs) == wisi) {
            HyokaBWadd_a(dp);
            return;
        }

        int isi = wisi ^ 3;

        if (gbn.getStatus(kr) == isi) {
            HyokaBWadd_a(dd);
            return;
        }

        if (gbn.Nansen(dp) == 1) {
            LinkCut2ken47a3Hen(lc, lc2, sts, sts2, wisi);
            return;
        }


        // Every remaining case adds dp, the same result as hs holding wisi.
        HyokaBWadd_a(dp);
        return;
    }

    //Hen...
    // Tries isi at hs, wisi at kr, isi at dp; hs is a candidate if its chain keeps 3 or more liberties.
    private static void LinkCut2ken47a3Hen(Point[] lc, Point[] lc2, int[] sts, int[] sts2, int wisi) {
        // dp and kr are rebuilt by the same rules as in LinkCut2ken47a3. hs, though, is taken
        // directly from lc[7] or lc[4], not from GetOverSide.
        Point hs, dp, kr;

        if (sts[4] == wisi) {
            hs = lc[7];
            if (sts[6] == wisi) {
                dp = lc[5];
                kr = lc[3];
            } else {
                dp = lc[3];
                kr = lc[5];
            }
        } else {
            if (sts[3] == wisi) {
                dp = lc[8];
                kr = lc[6];
            } else {
                dp = lc[6];
                kr = lc[8];
            }
            hs = lc[4];
        }

        int isi = wisi ^ 3;

        // The trials run only when kr has status 0 and both getUtenai and getUtuTrr return false
        // for isi at kr. h_gbn is read while all three moves are in place, then three pops undo
        // them.
        if (gbn.getStatus(kr) == 0 && !gbn.getUtenai(isi, kr) && !gbn.getUtuTrr(isi, kr)) {
            TamesiUtu(isi, hs);
            TamesiUtu(wisi, kr);
            TamesiUtu(isi, dp);
            int pt = Hyoka1(isi);
            Ren r = h_gbn.getRen(hs);
            if (r.getKuuSu(h_gbn) >= 3) {
                Hyoka.addKoho(hs, pt);
            }
            TamesiModosu();
            TamesiModosu();
            TamesiModosu();
        }
    }


    /**
     * Reached when wisi is only in the last pair tested, and the entry holding wisi picks hn and
     * os. For example, sts[4] and sts[9] at wisi give hn = lc[3] and os = lc[5]; tt is the other
     * one of lc[4] and lc[7].
     */
    private static void LinkCut2ken47a4(Point[] lc, Point[] lc2, int[] sts, int[] sts2, int wisi) {

        Point tt, hn, os;

        if (sts[4] == wisi) {
            tt = lc[7];
            if (sts[9] == wisi) {
                hn = lc[3];
                os = lc[5];
            } else {
                hn = lc[5];
                os = lc[3];
            }

        } else {
            tt = lc[4];

            if (sts[0] == wisi) {
                hn = lc[6];
                os = lc[8];
            } else {
                hn = lc[8];
                os = lc[6];
            }
        }

        if (gbn.Nansen(os) != 1) {

            int isi = wisi ^ 3;
            Point kp = hn;

            // kp starts at hn and switches to os when hn's status is not 0 or CheckTateYoko(hn)
            // counts any wisi. For example, hn with status 0 and a wisi count of 1 gives kp = os.
            if (gbn.getStatus(hn) != 0) {
                kp = os;
            } else {
                int[] TYsu = gbn.CheckTateYoko(hn);

                if (TYsu[wisi] > 0) {
                    kp = os;
                }
            }

            // os or hn
            int pt = UtuHyoka1(isi, kp);

            // The score is UtuHyoka1 for isi at kp. It is recorded at kp when isi is my_isi,
            // otherwise at tt with the same value.
            if (isi == my_isi) {
                Hyoka.addKoho(kp, pt);
            } else {
                Hyoka.addKoho(tt, pt);
            }
        }


        return;

    }


    private static void LinkCut2ken35(Point[] lc, int[] sts, int wisi) {

        // wisi at both 3 and 6, or at both 5 and 8, hands the whole case to LinkCut2ken35_2.
        if ( ((sts[3] == wisi) && (sts[6] == wisi))
                || ((sts[5] == wisi) && (sts[8] == wisi))) {
            LinkCut2ken35_2(lc, sts, wisi);
            return;
        }

        Point dp, d2, np, yp, os, kr, km, tk, hz;

        // A wisi at 3 or 5 is checked before 6 or 8. For example, sts[3] == wisi gives dp = lc[4],
        // yp = lc[3], os = lc[5] and kr = lc[2]. With none of the four at wisi, nothing is
        // recorded.
        if ((sts[3] == wisi) || (sts[5] == wisi)) {

            dp = lc[4];
            d2 = lc[7];
            np = lc[1];
            if (sts[3] == wisi) {
                yp = lc[3];
                os = lc[5];
                kr = lc[2];
                km = lc[8];
                tk = lc[9];
                hz = lc[11];
            } else {
                yp = lc[5];
                os = lc[3];
                kr = lc[0];
                km = lc[6];
                tk = lc[11];
                hz = lc[9];
            }
        } else if ((sts[6] == wisi) || (sts[8] == wisi)) {
            dp = lc[7];
            d2 = lc[4];
            np = lc[10];
            if (sts[6] == wisi) {
                yp = lc[6];
                os = lc[8];
                kr = lc[11];
                km = lc[5];
                tk = lc[0];
                hz = lc[2];
            } else {
                yp = lc[8];
                os = lc[6];
                kr = lc[9];
                km = lc[3];
                tk = lc[2];
                hz = lc[0];
            }
        } else {
            return;
        }


        int isi = wisi ^ 3;
        // k1 is GetOverSide(dp, os), and k2 is reached through k0 built from np and kr. isi at
        // either k1 or k2 stops the method, and wisi at k1 only adds dp.
        Point k1 = Basic.GetOverSide(dp, os);

        if ((gbn.getStatus(k1) == isi)) {
            return;
        }

        Point k0 = Basic.GetOverSide(np, kr);
        Point k2 = Basic.GetOverSide(k0, k1);
        if ((gbn.getStatus(k2) == isi)) {
            return;
        }


        if (gbn.getStatus(k1) == wisi) {
            HyokaBWadd_a(dp);
            return;
        }

        // yp's chain in a ladder: nothing to do
        Ren r_yp = gbn.getRen(yp);
        if (r_yp.getRoundKuuSu() <= 2) {
            boolean SichoTrr = Tesuji.ThinkSicho(gbn, yp);

            if (SichoTrr) {
                return;
            }

        }

        // This branch needs isi on kr, hz not at isi, and CheckRound(km) with 7 in slot 0. OkuruB
        // is then UtuHyoka1 for wisi at km. If tk is not isi, OkuruB goes to km, and also to d2
        // when isi is my_isi; if tk is isi, it goes to dp. Otherwise the method continues below.
        if (gbn.getStatus(kr) == isi) {

            if (gbn.getStatus(hz) == isi) {
                return;
            }

            if (gbn.CheckRound(km)[0] == 7) {

                int OkuruB = UtuHyoka1(wisi, km);


                if (gbn.getStatus(tk) != isi) {

                    if (isi == my_isi) {
                        Hyoka.addKoho(d2, OkuruB);
                        Hyoka.addKoho(km, OkuruB);
                    } else {
                        Hyoka.addKoho(km, OkuruB);
                    }
                    return;
                }
                Hyoka.addKoho(dp, OkuruB);
                return;
            }
        }

        // Scoring at dp runs only when np's Ren reports neither 1 nor 2. pt1 is UtuHyoka1a for isi
        // at dp, and pt2 is Hyoka1a during a trial of wisi at dp, which the final pop undoes.
        Ren r_np = gbn.getRen(np);
        int np_kuu = r_np.getRoundKuuSu();
        if (np_kuu != 1 && np_kuu != 2) {
            int pt1 = UtuHyoka1a(isi, dp);
            TamesiUtu(wisi, dp);
            int pt2;
            if (np_kuu == 2) {
                Point tg = getTateYokoAtariTugi(dp);
                if (tg.x > 0) {
                    TamesiUtu(isi, tg);
                    TamesiUtu(wisi, os);
                    pt2 = Hyoka1a(wisi);
                    TamesiModosu();
                    TamesiModosu();
                } else {
                    pt2 = Hyoka1a(wisi);
                }
            } else {
                pt2 = Hyoka1a(wisi);
            }
            TamesiModosu();

            int pt = pt1 + pt2;
            Hyoka.addKoho(dp, pt);
        }
    }


    /**
     * d1 and d2 are always lc[4] and lc[7]. sts[3] == wisi puts t1 and t2 on lc[5] and lc[8],
     * otherwise on lc[3] and lc[6]. So with wisi at 3 and 6, the t points are the 5/8 pair.
     */
    private static void LinkCut2ken35_2(Point[] lc, int[] sts, int wisi) {
        Point d1 = lc[4];
        Point d2 = lc[7];
        Point t1, t2, n1, n2;

        if (sts[3] == wisi) {
            t1 = lc[5];
            t2 = lc[8];
            n1 = lc[2];
            n2 = lc[11];
        } else {
            t1 = lc[3];
            t2 = lc[6];
            n1 = lc[0];
            n2 = lc[9];
        }

        // Runs only when Nansen(t1) is not 1 and k1 does not have status 3. wisi at k1 or k2
        // passes d1 or d2 to HyokaBWadd; both can be added, and the checks below still run.
        if (gbn.Nansen(t1) != 1) {
            Point k1 = Basic.GetOverSide(d1, t1);
            Point k2 = Basic.GetOverSide(d2, t2);
            if (gbn.getStatus(k1) != 3) {
                if (gbn.getStatus(k1) == wisi) {
                    HyokaBWadd(d1);
                }
                if (gbn.getStatus(k2) == wisi) {
                    HyokaBWadd(d2);
                }

                int isi = wisi ^ 3;

                if (gbn.getStatus(n1) == isi || gbn.getStatus(n2) == isi) {
                    int pt;

                    // n1's chain with 3 liberties: try t1 / d1 and look for a ladder on d1
                    if (gbn.getStatus(n1) == isi) {
                        Ren r_n1 = gbn.getRen(n1);
                        if (r_n1.getRoundKuuSu() == 3) {
                            TamesiUtu(wisi, t1);
                            TamesiUtu(isi, d1);
                            boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, d1);
                            // When ThinkSicho returns true, a third trial, wisi at d2, is scored
                            // by Hyoka1(wisi). The score goes to t1 when wisi is my_isi, otherwise
                            // to both d1 and d2 with the same value.
                            if (SichoTrr) {
                                TamesiUtu(wisi, d2);
                                pt = Hyoka1(wisi);
                                if (wisi == my_isi) {
                                    Hyoka.addKoho(t1, pt);
                                } else {
                                    Hyoka.addKoho(d1, pt);
                                    Hyoka.addKoho(d2, pt);
                                }
                                // This pop undoes only d2. The two pops after the if undo d1 and
                                // t1, so a false ThinkSicho needs just those two.
                                TamesiModosu();
                            }
                            TamesiModosu();
                            TamesiModosu();
                        }
                    }

                    // the same on the other side with n2, t2, d2
                    if (gbn.getStatus(n2) == isi) {
                        Ren r_n2 = gbn.getRen(n2);
                        if (r_n2.getRoundKuuSu() == 3) {
                            TamesiUtu(wisi, t2);
                            TamesiUtu(isi, d2);
                            boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, d2);
                            // Mirrors the n1 block with t2 and d2 as trials and d1 as the third
                            // move. If both sides qualify, d1 and d2 can each receive a second
                            // addKoho entry.
                            if (SichoTrr) {
                                TamesiUtu(wisi, d1);
                                pt = Hyoka1(wisi);
                                if (wisi == my_isi) {
                                    Hyoka.addKoho(t2, pt);
                                } else {
                                    Hyoka.addKoho(d1, pt);
                                    Hyoka.addKoho(d2, pt);
                                }
                                TamesiModosu();
                            }
                            TamesiModosu();
                            TamesiModosu();
                        }
                    }
                }
            }
        }
    }

}
