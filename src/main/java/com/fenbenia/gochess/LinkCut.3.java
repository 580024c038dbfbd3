/*
 * Finds and scores candidate moves that connect or cut stones on the shared board gbn. It works on
 * a colour (my_isi) and its opposite. Each routine reads point statuses around a pattern and
 * scores moves in one of two ways: by UtuHyoka1 on a single move, or by trial stones placed with
 * TamesiUtu, scored with Hyoka1 and then removed with the matching number of TamesiModosu calls.
 * The result goes to Hyoka.addKoho, sometimes with Yoyaku bookkeeping. LinkCut1ken is the entry
 * point for the gap between two stones. It takes nine points from Kankei.BetweenKen and hands them
 * to a handler chosen by where opposing stones sit. LinkCut1kenNozoki instead appends point pairs
 * to the static nozoki_1ken_list, which nothing here clears.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Vector;

/*******************************/
/*                             */
/*      繋ぎ・分断関係         */
/*                             */
/*******************************/

public class LinkCut extends Tamesu {
    /*****************************/
    /*                           */
    /*      定数・変数定義       */
    /*                           */
    /*****************************/

    // 一間の間の点の組のリスト
    private static Vector<PointPoint> nozoki_1ken_list = new Vector<PointPoint>();

    /*************************************************/
    /*                                               */
    /*      コスミ(2線)の繋ぎ・分断                  */
    /*                                               */
    /*************************************************/
    private static void LinkCutKosumi2sen1(Point cp, Point dp, Point kr, Point yp) {
        // Nothing is added unless the Ren holding cp reports getSichoTrr; its Ren number is then
        // also registered with Yoyaku.
        Ren r_cp = gbn.getRen(cp);
        if (r_cp.getSichoTrr()) {
            Yoyaku.addRenNo(r_cp.getRenNo());
            Point sg = Basic.GetOverSide(yp, cp);
            int isi = gbn.getStatus(cp);
            // The fixed score 0xc goes to the point GetOverSide derives from yp and cp when cp
            // holds a my_isi stone, and to kr otherwise.
            if (isi == my_isi) {
                Hyoka.addKoho(sg, 0xc);
            } else {
                Hyoka.addKoho(kr, 0xc);
            }
        }
    }

    private static void LinkCutKosumi2senHen(Point cp, Point dp, Point kr, Point yp) {
        Ren r_dp = gbn.getRen(dp);
        int wisi = gbn.getStatus(yp);
        // XOR with 0x03 swaps statuses 1 and 2 (1 ^ 3 = 2, 2 ^ 3 = 1), so isi is the colour
        // opposite the stone at yp; every routine below uses this identity.
        int isi = (wisi ^ 0x03);

        if (r_dp.getSichoTrr()) {
            Yoyaku.addRenNo(r_dp.getRenNo());
            Point sp = gbn.getSumiLocate(kr);
            // Special case: kr's getSumiLocate is (2,2) and the point os is empty. The three-stone
            // sequence kr, os, tr is tried and scored from wisi's side, then undone three times so
            // gbn is back to its prior state before addKoho.
            if ((sp.x == 2) && (sp.y == 2)) {
                Point os = Basic.GetOverSide(dp, kr);
                if (gbn.getStatus(os) == 0) {
                    Point tr = Basic.GetOverSide(yp, dp);
                    TamesiUtu(wisi, kr);
                    TamesiUtu(isi, os);
                    TamesiUtu(wisi, tr);
                    int pt = Hyoka1(wisi);
                    TamesiModosu();
                    TamesiModosu();
                    TamesiModosu();
                    // The same score lands on kr when wisi is our colour, and on the point
                    // getBestTugi picks from the four inputs when it is not.
                    if (wisi == my_isi) { // 受け
                        Hyoka.addKoho(kr, pt);
                    } else {
                        Point tg = Basic.getBestTugi(gbn, cp, dp, kr, yp);
                        Hyoka.addKoho(tg, pt);
                    }
                    // Returning here keeps the single-move scoring below from adding a second
                    // candidate.
                    return;
                }
            }
            // The plain case scores only wisi playing kr, capped at 0x10: a raw 0x18 becomes 0x10,
            // while 0x0c passes unchanged.
            int pt = UtuHyoka1(wisi, kr);
            if (pt > 0x10) {
                pt = 0x10;
            }
            if (wisi == my_isi) {
                Hyoka.addKoho(kr, pt);
            } else {
                Point tg = Basic.getBestTugi(gbn, cp, dp, kr, yp);
                Hyoka.addKoho(tg, pt);
            }
        }
    }

    /********************************************/
    /*                                          */
    /*  2線のシチョウでの繋ぎ・分断処理         */
    /*                                          */
    /********************************************/
    private static void Sicho2sen(Point ap, Point kr, Point yp, int wisi) {
        Ren r_ap = gbn.getRen(ap);
        int ren_no = r_ap.getRenNo();
        Yoyaku.addRenNo(ren_no);
        int isi = (wisi ^ 0x03);
        int pt1;
        // pt1 is what the opposite colour gains by taking kr. The final score is always pt1 plus a
        // wisi-side value pt2.
        pt1 = UtuHyoka1(isi, kr);

        boolean uteru; // 打てるかどうか
        // MeSu comes from the Gun at kr on h_gbn and is used only later, when choosing an
        // alternative candidate point.
        Gun g1 = h_gbn.getGun(kr);
        int MeSu = g1.getMeSu();
        Point at = Basic.GetOverSide(ap, kr);
        // If the point at is already occupied, no sequence is tried and both colours' single-move
        // values at kr are simply summed.
        if (gbn.getStatus(at) != 0) {
            int pt2 = UtuHyoka1(wisi, kr);
            int pt = pt1 + pt2;
            Hyoka.addKoho(kr, pt);
        } else {
            // Trial: wisi takes kr, then isi replies at at. The reply is undone only when
            // TamesiUtu returned true, so the undo calls match the stones placed.
            TamesiUtu(wisi, kr);
            uteru = TamesiUtu(isi, at);
            // tr stays (0,0) unless a point is found; the tr.x > 0 tests below use that to tell
            // whether a third trial stone was placed.
            Point tr = new Point(0, 0);
            int pt2;
            if (uteru) {
                // initRen runs before getRen, so the Ren found at ap on h_gbn is rebuilt with the
                // trial stones on. If it then has exactly one KuuSu point, wisi plays there before
                // Hyoka1.
                h_gbn.initRen();
                Ren r3 = h_gbn.getRen(ap);
                if (r3.getKuuSu(h_gbn) == 1)
                    tr = r3.getRkuuL(0);
                if (tr.x > 0)
                    TamesiUtu(wisi, tr);
                pt2 = Hyoka1(wisi);
                if (tr.x > 0)
                    TamesiModosu();
                TamesiModosu();
            } else {
                pt2 = Hyoka1(wisi);
            }
            // This undo removes the first trial stone at kr, which is placed in both branches.
            TamesiModosu();
            int pt = pt1 + pt2;
            if (wisi == my_isi) { // 相手の攻撃に対する受け
                Hyoka.addKoho(kr, pt);
                // When the defence needed the follow-up at tr, Yoyaku records kr, at and tr so the
                // sequence can be answered later.
                if (tr.x > 0) {
                    Yoyaku.add(kr, at, tr);
                }
            } else {
                Point a1 = r_ap.getRkuuL(0); // 連の空点
                Point a2 = r_ap.getRkuuL(1);
                int isi_su = r_ap.getIsiSu();
                // A single-stone Ren whose getSumiLocate is (2,2) is handled apart. Of its first
                // two RkuuL points, the one where Nansen gives 1 while the other gives 2 becomes
                // the candidate, and the method returns.
                if (isi_su == 1) {
                    Point sp = gbn.getSumiLocate(ap);
                    if ((sp.x == 2) && (sp.y == 2)) {
                        Point ng = new Point(0, 0);
                        int sen1 = gbn.Nansen(a1);
                        int sen2 = gbn.Nansen(a2);
                        if ((sen1 == 1) && (sen2 == 2)) {
                            ng = a1;
                        } else if ((sen1 == 2) && (sen2 == 1)) {
                            ng = a2;
                        }
                        Hyoka.addKoho(ng, pt);
                        return;
                    }
                }
                // A positive score may move the candidate from kr to kp. If the Ren at y2 (from kr
                // and ap) reports getSichoTrr, the method returns with nothing added.
                if (pt > 0) {
                    Point kp = kr;
                    if (isi == my_isi) {
                        Point y2 = Basic.GetOverSide(kr, ap);
                        Ren r_y2 = gbn.getRen(y2);
                        if (r_y2.getSichoTrr())
                            return;
                        boolean at_flag = false;
                        // If y2's Ren has two RoundKuuSu points, the first whose CheckTateYoko
                        // count is 2 or more becomes kp and blocks the MeSu-based choice.
                        if (r_y2.getRoundKuuSu() == 2) {
                            for (int i = 0; i < 2; i++) {
                                Point at2 = r_y2.getRkuuL(i);
                                int[] ty1 = gbn.CheckTateYoko(at2);
                                if (ty1[0] >= 2) {
                                    kp = at2;
                                    at_flag = true;
                                    break;
                                }
                            }
                        }
                        // With MeSu 3 or 4, kt is preferred when it is empty, its getSumiLocate is
                        // (2,2) and its CheckTateYoko count is 4; otherwise sg or tb may be chosen
                        // by the tests below.
                        if (((MeSu == 3) || (MeSu == 4)) && (!at_flag)) {
                            Point kt = Basic.GetOverSide(ap, kr);
                            Point sm = gbn.getSumiLocate(kt);
                            int[] ty = gbn.CheckTateYoko(kt);
                            Point sg = Basic.GetOverSide(yp, ap);
                            if ((gbn.getStatus(kt) == 0) && (sm.x == 2) && (sm.y == 2) && (ty[0] == 4)) {
                                kp = kt;
                            } else if (gbn.getStatus(sg) == 0) {
                                gbn.CheckTateYoko(sg);
                                if (ty[0] == 2)
                                    kp = sg;
                            } else {
                                Point tb = Basic.GetOverSide(yp, kr);
                                if (gbn.getStatus(tb) == 0) {
                                    kp = tb;
                                }
                            }
                        } else {
                            // For other MeSu values, kt replaces kr only when it is empty and its
                            // CheckTateYoko count is 4.
                            Point kt = Basic.GetOverSide(ap, kr);
                            int[] ty = gbn.CheckTateYoko(kt);
                            if ((gbn.getStatus(kt) == 0) && (ty[0] == 4)) {
                                kp = kt;
                            }
                        }
                    }
                    Hyoka.addKoho(kp, pt);
                    // When getTateYokoLocate(yp, 0) gives exactly two points, they must split as
                    // one with count 1 (tg) and one with 2 or more (at1). Otherwise, e.g. both 1,
                    // it returns.
                    Vector<Point> ty_list = gbn.getTateYokoLocate(yp, 0);
                    if (ty_list.size() == 2) {
                        Point a11 = ty_list.elementAt(0);
                        Point a21 = ty_list.elementAt(1);
                        int[] ty1 = gbn.CheckTateYoko(a11);
                        int[] ty2 = gbn.CheckTateYoko(a21);
                        Point at1 = new Point(0, 0);
                        Point tg = new Point(0, 0);
                        if ((ty1[0] == 1) && (ty2[0] >= 2)) {
                            at1 = a21;
                            tg = a11;
                        } else if ((ty1[0] >= 2) && (ty2[0] == 1)) {
                            at1 = a11;
                            tg = a21;
                        } else {
                            return;
                        }
                        // at1 receives the same score, and Yoyaku links at1, tg and kr.
                        Hyoka.addKoho(at1, pt);
                        Yoyaku.add(at1, tg, kr);
                    }
                }
            }
        }
    }

    /**********************************************/
    /*                                            */
    /*      一間の間の点の組をリストに登録        */
    /*                                            */
    /**********************************************/
    private static void LinkCut1kenNozoki(Point ap, Point bp) {
        int isi = gbn.getStatus(ap);
        int wisi = gbn.getStatus(bp);
        // Pairs where either point has status 0x03 are not listed.
        if ((isi == 0x03) || (wisi == 0x03))
            return;
        // Only one order of each pair gets past these tests. In a shared column ap.y must not be
        // below bp.y, and in a shared row ap.x must not be below bp.x. So (3,5),(3,7) returns
        // here, while (3,7),(3,5) continues.
        if ((ap.x == bp.x) && (ap.y < bp.y))
            return;
        if ((ap.x != bp.x) && (ap.y == bp.y) && (ap.x < bp.x))
            return;
        Point lc[] = Kankei.BetweenKen(ap, bp);
        // Each pair contributes two entries, lc[3] and lc[5], each paired with the middle point
        // lc[4]; repeated calls keep appending.
        PointPoint pp1 = new PointPoint(lc[3], lc[4]);
        nozoki_1ken_list.add(pp1);
        PointPoint pp2 = new PointPoint(lc[5], lc[4]);
        nozoki_1ken_list.add(pp2);
    }

    /**************************************************************/
    /*                                                            */
    /*      一間の周囲の相手石の配置により処理を振り分ける        */
    /*                                                            */
    /**************************************************************/
    private static void LinkCut1ken(Point ap, Point bp) { // （石の存在する）2点の間の一間
        int isi = gbn.getStatus(ap);
        int wisi = gbn.getStatus(bp);
        // A status of 0x03 at either end is routed to LinkCut1kenHen before the orientation filter
        // applies.
        if ((isi == 0x03) || (wisi == 0x03)) {
            LinkCut1kenHen(ap, bp);
            return;
        }
        // The same orientation filter as in LinkCut1kenNozoki, so each pair of stones is handled
        // once however often it is passed in.
        if ((ap.x == bp.x) && (ap.y < bp.y))
            return; // 一方の向きだけ処理する
        if ((ap.x != bp.x) && (ap.y == bp.y) && (ap.x < bp.x))
            return;
        Point lc[] = Kankei.BetweenKen(ap, bp);
        // wisi is reassigned to the colour opposite ap's stone, regardless of what was read from
        // bp above.
        wisi = (isi ^ 0x03); // 相手石
        int sts[] = new int[9];
        for (int i = 0; i < 9; i++) {
            sts[i] = gbn.getStatus(lc[i]);
        }
        // The branches are tried in priority order: centre lc[4], then lc[3] or lc[5], then a
        // same-side pair (0 and 6, or 2 and 8), then a diagonal pair (0 and 8, or 2 and 6), then
        // any single corner. For example, opposing stones at lc[0] and lc[6] only reach
        // LinkCut1ken06, and lc[2] alone reaches LinkCut1ken02.
        if (sts[4] == wisi) {
            LinkCut1ken4(lc, sts, wisi);
        } else if ((sts[3] == wisi) || (sts[5] == wisi)) {
            LinkCut1ken35(lc, sts, wisi);
        } else if (((sts[0] == wisi) && (sts[6] == wisi)) || ((sts[2] == wisi) && (sts[8] == wisi))) {
            LinkCut1ken06(lc, sts, wisi);
        } else if (((sts[0] == wisi) && (sts[8] == wisi)) || ((sts[2] == wisi) && (sts[6] == wisi))) {
            LinkCut1ken08(lc, sts, wisi);
        } else if ((sts[0] == wisi) || (sts[8] == wisi) || (sts[2] == wisi) || (sts[6] == wisi)) {
            LinkCut1ken02(lc, sts, wisi);
        } else { // 何も無し
            return;
        }
    }

    /*******************************************************************************************/
    /*                                                                                         */
    /*        一間の片側(0-6 / 2-8)に相手石が並んでいる場合                                   */
    /*                                                                                         */
    /*******************************************************************************************/
    private static void LinkCut1ken06(Point lc[], int sts[], int wisi) {
        Point m1 = lc[1]; // mine
        Point m2 = lc[7];
        Point f1 = lc[4]; // cut
        Point y1, y2, f2, t1, t2; // your , free , temp
        // The side holding both opposing stones decides the roles. For 2 and 8, y1/y2 are those
        // stones, f2 is lc[5] and t1/t2 are the far corners 0 and 6; otherwise everything is
        // mirrored.
        if ((sts[2] == wisi) && (sts[8] == wisi)) {
            y1 = lc[2];
            y2 = lc[8];
            f2 = lc[5];
            t1 = lc[0];
            t2 = lc[6];
        } else {
            y1 = lc[0];
            y2 = lc[6];
            f2 = lc[3];
            t1 = lc[2];
            t2 = lc[8];
        }
        Point o1 = Basic.GetOverSide(f2, f1);
        Point o2 = Basic.GetOverSide(f1, f2);
        Point z1 = Basic.GetOverSide(m1, y1);
        Point z2 = Basic.GetOverSide(m2, y2);
        int isi = (wisi ^ 0x03); // 自分側の石
        // The pattern is dropped if any of these holds: o1, t1 or t2 is opposing; o2, z1 or z2
        // holds our colour; or f1 or f2 has Nansen 1.
        if ((gbn.getStatus(o1) == wisi) || (gbn.getStatus(o2) == isi) ||
                (gbn.getStatus(t1) == wisi) || (gbn.getStatus(t2) == wisi) ||
                (gbn.getStatus(z1) == isi) || (gbn.getStatus(z2) == isi) ||
                (gbn.Nansen(f1) == 1) || (gbn.Nansen(f2) == 1))
            return;
        // An opposing stone at o2 sends the case to LinkCut1ken06o2 instead.
        if (gbn.getStatus(o2) == wisi) {
            LinkCut1ken06o2(lc, sts, wisi);
        } else {
            // This skips the orientation where m1 lies before y1 in x (same row) or in y (same
            // column), so only one of the symmetric calls scores the pattern.
            if ((m1.y == y1.y) && (m1.x > y1.x) || (m1.x == y1.x) && (m1.y > y1.y))
                return; // 2点の時の第2点だけ処理
            Ren r1 = gbn.getRen(m1);
            Ren r2 = gbn.getRen(m2);
            boolean m_atari = false;
            // m_atari means one of our Ren at m1 or m2 has at most two RoundKuuSu points and its
            // matching corner t1 or t2 is empty. y_atari applies the same test to the opposing Ren
            // at y1/y2 with z1/z2.
            if ((r1.getRoundKuuSu() <= 2) && (gbn.getStatus(t1) == 0) ||
                    (r2.getRoundKuuSu() <= 2) && (gbn.getStatus(t2) == 0)) {
                m_atari = true;
            }
            Ren r3 = gbn.getRen(y1);
            Ren r4 = gbn.getRen(y2);
            boolean y_atari = false;
            if ((r3.getRoundKuuSu() <= 2) && (gbn.getStatus(z1) == 0) ||
                    (r4.getRoundKuuSu() <= 2) && (gbn.getStatus(z2) == 0)) {
                y_atari = true;
            }
            Point kp, tr;
            int pt1, pt2, pt;
            pt2 = 0;
            // sp is where the score is placed when isi is not ours. It starts at f1 and moves to
            // f2 only in the y_atari case.
            Point sp = f1;
            // pt2 measures the opposing side cutting at f1 after our reply at o1. In this branch
            // both stones are undone unconditionally, and a third stone at t1 or t2 is added only
            // for a Ren with exactly two RoundKuuSu points.
            if (m_atari) {      // mine のほうが アタリ
                TamesiUtu(wisi, f1);
                TamesiUtu(isi, o1);
                if ((r1.getRoundKuuSu() == 2) && (gbn.getStatus(t1) == 0)) {
                    TamesiUtu(wisi, t1);
                    pt2 = Hyoka1(wisi);
                    TamesiModosu();
                } else if ((r2.getRoundKuuSu() == 2) && (gbn.getStatus(t2) == 0)) {
                    TamesiUtu(wisi, t2);
                    pt2 = Hyoka1(wisi);
                    TamesiModosu();
                }
                TamesiModosu();
                TamesiModosu();
            } else if (y_atari) {
                // Here the follow-up at f2 is tried only when the reply at o1 succeeded, and
                // undone along with it.
                sp = f2;
                TamesiUtu(wisi, f1);
                boolean uteru = TamesiUtu(isi, o1);
                if (uteru) {
                    TamesiUtu(wisi, f2);
                    pt2 = Hyoka1(wisi);
                    TamesiModosu();
                    TamesiModosu();
                }
                TamesiModosu();
            } else {
                TamesiUtu(wisi, f1);
                boolean uteru = TamesiUtu(isi, o1);
                if (uteru) {
                    TamesiUtu(wisi, f2);
                    pt2 = Hyoka1(wisi);
                    TamesiModosu();
                    TamesiModosu();
                }
                TamesiModosu();
            }
            // pt1 is the mirror measurement: our colour plays f2, the opponent answers at o2 and
            // we follow up. kp switches to f1 when only m_atari held.
            kp = f2;
            pt1 = 0;
            if (y_atari) {      // your のほうが アタリ
                TamesiUtu(isi, f2);
                TamesiUtu(wisi, o2);
                if (r3.getRoundKuuSu() == 2) {
                    tr = Basic.GetOverSide(m1, y1);
                    if (gbn.getStatus(tr) == 0) {
                        TamesiUtu(isi, tr);
                        pt1 = Hyoka1(isi);
                        TamesiModosu();
                    }
                } else if (r4.getRoundKuuSu() == 2) {
                    tr = Basic.GetOverSide(m2, y2);
                    if (gbn.getStatus(tr) == 0) {
                        TamesiUtu(isi, tr);
                        pt1 = Hyoka1(isi);
                        TamesiModosu();
                    }
                }
                TamesiModosu();
                TamesiModosu();
            } else if (m_atari) {
                kp = f1;
                TamesiUtu(isi, f2);
                boolean uteru = TamesiUtu(wisi, o2);
                if (uteru) {
                    TamesiUtu(isi, f1);
                    pt1 = Hyoka1(isi);
                    TamesiModosu();
                    TamesiModosu();
                }
                TamesiModosu();
            } else {
                TamesiUtu(isi, f2);
                boolean uteru = TamesiUtu(wisi, o2);
                if (uteru) {
                    TamesiUtu(isi, f1);
                    pt1 = Hyoka1(isi);
                    TamesiModosu();
                    TamesiModosu();
                }
                TamesiModosu();
            }
            // Both sides' values are added. For example, pt1 5 and pt2 3 give 8, placed on kp for
            // our colour and on sp otherwise.
            pt = pt1 + pt2;
            if (isi == my_isi) {
                Hyoka.addKoho(kp, pt);
            } else {
                Hyoka.addKoho(sp, pt);
            }
            Yoyaku.setYoseNotSelect(f1); // ヨセの選点からは外す
            Yoyaku.setYoseNotSelect(f2);
        }
    }

    /***********************************************************************************/
    /*                                                                                 */
    /*        一間の対角(0-8 / 2-6)に相手石がある場合                                  */
    /*                                                                                 */
    /***********************************************************************************/
    private static void LinkCut1ken08(Point lc[], int sts[], int wisi) {
        Point m1 = lc[1]; // mine
        Point m2 = lc[7];
        Point f1 = lc[4]; // cut
        Point y1, y2;
        // With opposing stones at 0 and 8, y1/y2 are those; otherwise the other diagonal, 2 and 6.
        if (sts[0] == wisi) {
            y1 = lc[0];
            y2 = lc[8];
        } else {
            y1 = lc[2];
            y2 = lc[6];
        }
        int isi = (wisi ^ 0x03);
        int pt1, pt2;
        Point kp;
        // pt2 is the opposing value of taking the centre f1. pt1 is the larger of our values at
        // lc[3] and lc[5]. For example, 5 against 8 gives kp lc[5] and pt1 8, while a tie leaves
        // kp at f1.
        pt2 = UtuHyoka1(wisi, f1);
        pt1 = UtuHyoka1(isi, lc[3]);
        int pt1b = UtuHyoka1(isi, lc[5]);

        if (pt1 > pt1b) {
            kp = lc[3];
        } else if (pt1 < pt1b) {
            pt1 = pt1b;
            kp = lc[5];
        } else {
            kp = f1;
        }
        int pt = pt1 + pt2;
        if (isi == my_isi) {
            Hyoka.addKoho(kp, pt);
        } else {
            Hyoka.addKoho(f1, pt);
        }

        // All three gap points are excluded from yose selection, whichever one received the
        // candidate.
        Yoyaku.setYoseNotSelect(f1); // ヨセの選点からは外す
        Yoyaku.setYoseNotSelect(lc[3]);
        Yoyaku.setYoseNotSelect(lc[5]);
    }

    /*******************************************************************************/
    /*                                                                             */
    /*        一間の片側に相手石が並び、切りの反対側にも相手石がある場合           */
    /*                                                                             */
    /*******************************************************************************/
    private static void LinkCut1ken06o2(Point lc[], int sts[], int wisi) {
        Point m1 = lc[1]; // mine
        Point m2 = lc[7];
        Point f1 = lc[4]; // cut
        Point f2, y1, y2; // your
        if (sts[2] == wisi) {
            y1 = lc[2];
            y2 = lc[8];
            f2 = lc[5];
        } else {
            y1 = lc[0];
            y2 = lc[6];
            f2 = lc[3];
        }
        Point o2 = Basic.GetOverSide(f1, f2);
        int isi = (wisi ^ 0x03);
        Ren r1 = gbn.getRen(m1);
        Ren r2 = gbn.getRen(m2);
        boolean m_atari = false;
        // Unlike LinkCut1ken06, this counts our side as short of points when either Ren has two or
        // fewer RoundKuuSu points, with no emptiness test on the corners.
        if ((r1.getRoundKuuSu() <= 2) || (r2.getRoundKuuSu() <= 2)) {
            m_atari = true;
        }
        if (m_atari) {
            // A pressed side is scored through HyokaBWadd_a at f1; otherwise f1 gets the fixed
            // value 4 and is excluded from yose.
            HyokaBWadd_a(f1);
        } else {
            Hyoka.addKoho(f1, 4);
            Yoyaku.setYoseNotSelect(f1); // ヨセの選点からは外す
        }
    }

    /********************************************/
    /*                                          */
    /*        肩に相手石がある場合              */
    /*                                          */
    /********************************************/
    private static void LinkCut1ken02(Point lc[], int sts[], int wisi) {
        int isi = (wisi ^ 0x03);
        Point cp = lc[4];
        Point yp, mp, fk, os, y1, y2, f3; // yp: Your point
        // The centre is excluded from yose before any early return, so even the two-shoulder case
        // below leaves it marked.
        Yoyaku.setYoseNotSelect(cp);
        if (((sts[0] == wisi) && (sts[2] == wisi)) || ((sts[6] == wisi) && (sts[8] == wisi)))
            return;
        // The opposing corner yp fixes the layout. yp at 0 or 6 gives fk = lc[3] and os = lc[5];
        // yp at 2 or 8 swaps them. f3 is the corner on yp's side, and y1/y2 are the far-side
        // corners.
        if ((sts[0] == wisi) || (sts[6] == wisi)) {
            if (sts[0] == wisi) {
                yp = lc[0];
                f3 = lc[6];
                y1 = lc[2];
                y2 = lc[8];
            } else {
                yp = lc[6];
                f3 = lc[0];
                y1 = lc[8];
                y2 = lc[2];
            }
            fk = lc[3];
            os = lc[5];
        } else {
            if (sts[2] == wisi) {
                yp = lc[2];
                f3 = lc[8];
                y1 = lc[0];
                y2 = lc[6];
            } else {
                yp = lc[8];
                f3 = lc[2];
                y1 = lc[6];
                y2 = lc[0];
            }
            fk = lc[5];
            os = lc[3];
        }
        Point np; // neck point
        // mp is lc[1] when the opposing stone is at lc[0] or lc[2], and lc[7] otherwise; np is the
        // other of the two.
        if ((sts[0] != wisi) && (sts[2] != wisi)) {
            np = lc[1];
            mp = lc[7];
        } else {
            np = lc[7];
            mp = lc[1];
        }
        // The case is dropped when mp has Nansen 1, when fk has Nansen 2 or less, or when the
        // opposing Ren at yp has a single RoundKuuSu point.
        if ((gbn.Nansen(mp) == 1) || (gbn.Nansen(fk) <= 2))
            return;
        Ren r_yp = gbn.getRen(yp);
        if (r_yp.getRoundKuuSu() == 1)
            return;
        Point f1, f2, f4, ok, f5;
        Ren r_mp = gbn.getRen(mp);

        // When both far corners hold our stones and mp's Ren has two RoundKuuSu points, the
        // sequence cp, os, fk is tried for wisi. That value is added to our single-move value at
        // fk.
        if ((gbn.getStatus(y1) == isi) && (gbn.getStatus(y2) == isi)) {
            if (r_mp.getRoundKuuSu() == 2) {
                cp = lc[4];
                TamesiUtu(wisi, cp);
                TamesiUtu(isi, os);
                TamesiUtu(wisi, fk);
                int pt2 = Hyoka1(wisi);
                TamesiModosu();
                TamesiModosu();
                TamesiModosu();
                int pt1 = UtuHyoka1(isi, fk);
                int pt = pt1 + pt2;
                if (isi == my_isi) {
                    Hyoka.addKoho(fk, pt);
                } else {
                    Hyoka.addKoho(cp, pt);
                }
            }
        } else {
            f4 = Basic.GetOverSide(mp, yp);
            f2 = Basic.GetOverSide(cp, fk);
            // Work continues unless f4 holds our colour while f2 is empty.
            if ((gbn.getStatus(f4) != isi) || (gbn.getStatus(f2) != 0)) {
                f1 = Basic.GetOverSide(np, f3);
                // An opposing f1 with an empty f3 gets the fixed value 0x06: at cp when f2 is
                // opposing, otherwise at fk. That point is then excluded from yose.
                if ((gbn.getStatus(f1) == wisi) && (gbn.getStatus(f3) == 0)) {
                    if (gbn.getStatus(f2) == wisi) {
                        Hyoka.addKoho(cp, 0x06);
                        Yoyaku.setYoseNotSelect(cp);
                    } else { // 押さえ込み
                        Hyoka.addKoho(fk, 0x06);
                        Yoyaku.setYoseNotSelect(fk);
                    }
                } else if (gbn.getStatus(os) != isi) {
                    Ren r2 = gbn.getRen(yp);
                    if ((r2.getRoundKuuSu() == 1) || (r_mp.getRoundKuuSu() == 1))
                        return;
                    // With mp's Ren at exactly two RoundKuuSu points, LinkCut1ken02atari takes
                    // over. Otherwise an opposing f2 leads to LinkCut1ken02warikomi (our f3 with
                    // three RoundKuuSu points) or LinkCut1ken02hazama (our f1).
                    if (r_mp.getRoundKuuSu() == 2) {
                        LinkCut1ken02atari(lc, sts, wisi);
                    } else {
                        if (gbn.getStatus(f2) == wisi) {
                            if (gbn.getStatus(f3) == isi) {
                                Ren r_f3 = gbn.getRen(f3);
                                if (r_f3.getRoundKuuSu() == 3) {
                                    LinkCut1ken02warikomi(cp, fk, os, f3, wisi);
                                }
                            } else if (gbn.getStatus(f1) == isi) {
                                LinkCut1ken02hazama(lc, sts, wisi);
                            }
                        } else {
                            // With f2 not opposing, HyokaBWadd_a scores fk only if f3 is not ours
                            // and none of ok, f5 and f4 holds an opposing stone.
                            if (gbn.getStatus(f3) == isi)
                                return;
                            ok = Basic.GetOverSide(cp, np);
                            if (gbn.getStatus(ok) == wisi)
                                return;
                            f5 = Basic.GetOverSide(fk, f3);
                            if ((gbn.getStatus(f5) == wisi) || (gbn.getStatus(f4) == wisi))
                                return;
                            HyokaBWadd_a(fk);
                        }
                    }
                }
            }
        }
    }


}
