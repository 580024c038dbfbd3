/*
 * Proposes invasion points on 9x9 boards only. The four side points (5,2), (8,5), (5,8) and (2,5)
 * are tested first. Only if none qualifies are the attachments at (3,3), (3,7), (7,3) and (7,7)
 * tested. Each hit is added to Hyoka as a candidate, worth 20 for a side and 15 for a corner.
 * my_isi and your_isi are set anew on each 9x9 call and read by all the checks.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Vector;

public class Uchikomi implements GoConst {

    private static Goban gbn;
    /**
     * your_isi is derived as my_isi ^ 3, the other colour.
     */
    protected static int my_isi, your_isi; // 自分の石色と相手の石色

    public Uchikomi() {
    }

    public static void SearchUchikomi(Goban t_gbn, int my_isi_iro) {
        gbn = t_gbn;

        // On other board sizes nothing is added and my_isi and your_isi keep their old values.
        if (gbn.getBanSize() == 9) {
            my_isi = my_isi_iro;
            your_isi = my_isi ^ 3;

// 辺の判定
            boolean exist = UchikomiHen();

            if (exist == false) {
                Komoku33tuke(); // 三々付け
            }
        }
    }

// 三々付けの判定（四隅）
    private static boolean Komoku33tuke() {
        // All four corners are checked even after one hits, so several candidates can be added;
        // the result is true if any hit.
        boolean exist = false;
        boolean ret;

        ret = Komoku33tuke(3, 3);
        if (ret == true) {
            exist = true;
        }

        ret = Komoku33tuke(3, 7);
        if (ret == true) {
            exist = true;
        }

        ret = Komoku33tuke(7, 3);
        if (ret == true) {
            exist = true;
        }

        ret = Komoku33tuke(7, 7);
        if (ret == true) {
            exist = true;
        }

        return (exist);
    }

    private static boolean Komoku33tuke(int x, int y) {
        boolean trr = false;
        Point cp = new Point(x, y);

        int sts = gbn.getStatus(cp);
        // The point must be empty and CheckRound must report 7 at index 0. Fewer than two opponent
        // stones may be counted inside the keima. There must be exactly one opponent stone
        // orthogonally next to the point, and that stone must be on Nansen 3 with 8 at index 0 of
        // its own CheckRound.
        if (sts == 0) {
            int[] Rsu = gbn.CheckRound(cp);
            if (Rsu[0] == 7) {

                Locate lc = gbn.getLocateInfo(cp);
                int InKeima = lc.countInsideKeima(your_isi);
                if (InKeima < 2) {
                    int[] TYsu = gbn.CheckTateYoko(cp);
                    if (TYsu[your_isi] == 1) {
                        Vector<Point> ty_list = gbn.getTateYokoLocate(cp, your_isi);
                        Point ap = ty_list.elementAt(0);

                        int nansen = gbn.Nansen(ap);
                        if (nansen == 3) {
                            Rsu = gbn.CheckRound(ap);
                            if (Rsu[0] == 8) {

                                Hyoka.addKoho(cp, 15);
                                trr = true;
                            }
                        }
                    }
                }
            }
        }

        return (trr);
    }

    // 辺の判定
    private static boolean UchikomiHen() {
        // All four sides are tested and each hit adds its own candidate; exist is true if any side
        // hit.
        boolean exist = false;
        boolean ret;

// 上辺（５ー２）
        ret = UchikomiUpSide();
        if (ret == true) {
            exist = true;
        }

// 右辺（８－５）
        ret = UchikomiRightSide();
        if (ret == true) {
            exist = true;
        }

// 下辺（５ー８）
        ret = UchikomiDownSide();
        if (ret == true) {
            exist = true;
        }

// 左辺（２－５）
        ret = UchikomiLeftSide();
        if (ret == true) {
            exist = true;
        }

        return (exist);
    }

// 上辺の判定
    private static boolean UchikomiUpSide() {
        boolean trr = false;

        Point bp = new Point(5, 2);

        int sts = gbn.getStatus(bp);
        if (sts != 0) {
            return (trr);
        }

        // ji_sts must be nonzero with a sign that depends on colour: negative when my_isi is 1,
        // positive otherwise. For example, with my_isi 1 a value of 5 rejects the point.
        int ji_sts = gbn.getJiSts(bp);
        if (ji_sts == 0) {
            return (trr);
        }
        if (my_isi == 1) {
            if (ji_sts >= 0) {
                return (trr);
            }
        } else {
            if (ji_sts <= 0) {
                return (trr);
            }
        }

        // Rows 1 to 3 across the whole board must be completely empty, or no candidate is added.
        for (int y = 1; y <= 3; y++) {
            for (int x = 1; x <= 9; x++) {
                sts = gbn.getStatus(x, y);
                if (sts != 0) {
                    return (trr);
                }
            }
        }

// ケイマの内側に自分の石がないかチェック
        Locate lc = gbn.getLocateInfo(bp);
        int InKeima = lc.countInsideKeima(my_isi);
        // The point is proposed only when none of my stones are counted inside the keima.
        if (InKeima <= 0) {
            Hyoka.addKoho(bp, 20);
            trr = true;
        }
        return (trr);
    }

// 右辺の判定
    private static boolean UchikomiRightSide() {
        boolean trr = false;
        int x, y;

        Point bp = new Point(8, 5);
        int sts = gbn.getStatus(bp);
        if (sts != 0) {
            return (trr);
        }

        // Same sign rule on ji_sts as the upper side: negative for my_isi 1, positive otherwise.
        int ji_sts = gbn.getJiSts(bp);
        if (ji_sts == 0) {
            return (trr);
        }
        if (my_isi == 1) {
            if (ji_sts >= 0) {
                return (trr);
            }
        } else {
            if (ji_sts <= 0) {
                return (trr);
            }
        }

        // Columns 7 to 9 must be completely empty.
        for (x = 7; x <= 9; x++) {
            for (y = 1; y <= 9; y++) {
                sts = gbn.getStatus(x, y);
                if (sts != 0) {
                    return (trr);
                }
            }
        }

// ケイマの内側に自分の石がないかチェック
        Locate lc = gbn.getLocateInfo(bp);
        int InKeima = lc.countInsideKeima(my_isi);
        if (InKeima <= 0) {
            Hyoka.addKoho(bp, 20);
            trr = true;
        }
        return (trr);
    }

// 下辺の判定
    private static boolean UchikomiDownSide() {
        boolean trr = false;

        Point bp = new Point(5, 8);
        int sts = gbn.getStatus(bp);
        if (sts != 0) {
            return (trr);
        }

        int ji_sts = gbn.getJiSts(bp);
        if (ji_sts == 0) {
            return (trr);
        }
        if (my_isi == 1) {
            if (ji_sts >= 0) {
                return (trr);
            }
        } else {
            if (ji_sts <= 0) {
                return (trr);
            }
        }

        // Rows 7 to 9 must be completely empty; the sign rule on ji_sts matches the other sides.
        for (int y = 7; y <= 9; y++) {
            for (int x = 1; x <= 9; x++) {
                sts = gbn.getStatus(x, y);
                if (sts != 0) {
                    return (trr);
                }
            }
        }

// ケイマの内側に自分の石がないかチェック
        Locate lc = gbn.getLocateInfo(bp);
        int InKeima = lc.countInsideKeima(my_isi);
        if (InKeima <= 0) {
            Hyoka.addKoho(bp, 20);
            trr = true;
        }
        return (trr);
    }

// 左辺の判定
    private static boolean UchikomiLeftSide() {
        boolean trr = false;
        int x, y;

        Point bp = new Point(2, 5);
        int sts = gbn.getStatus(bp);
        if (sts != 0) {
            return (trr);
        }

        int ji_sts = gbn.getJiSts(bp);
        if (ji_sts == 0) {
            return (trr);
        }
        if (my_isi == 1) {
            if (ji_sts >= 0) {
                return (trr);
            }
        } else {
            if (ji_sts <= 0) {
                return (trr);
            }
        }

        // Columns 1 to 3 must be completely empty; the sign rule on ji_sts matches the other
        // sides.
        for (x = 1; x <= 3; x++) {
            for (y = 1; y <= 9; y++) {
                sts = gbn.getStatus(x, y);
                if (sts != 0) {
                    return (trr);
                }
            }
        }

// ケイマの内側に自分の石がないかチェック
        Locate lc = gbn.getLocateInfo(bp);
        int InKeima = lc.countInsideKeima(my_isi);
        if (InKeima <= 0) {
            Hyoka.addKoho(bp, 20);
            trr = true;
        }
        return (trr);
    }
}
