/*
 * Builds, per go-board point, a 56-slot table of its relations to stones at fixed offsets up to
 * four lines away. initKankei copies the Goban into the static status grid, ringed with 3 for
 * off-board; makeKankei then clears the shared kankei array per point, fills it through the stone
 * analysers or, for status 0, their counterparts, and hands it to the Goban. Each analyser takes a
 * direction index hk whose offset tables match its slot block in getPointKankei. All state is
 * static, so initKankei must run first. Other helpers map slots to offsets, pairs to distance
 * classes, and list points between related pairs.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

public class Kankei implements GoConst {

    /**
     * Board copy indexed [x][y]. Cells 1..ban_size hold the Goban status: 0 for no stone,
     * otherwise a colour that the analysers flip with ^3. The ring at index 0 and ban_size+1 holds
     * 3. With 21 entries per axis it fits a board of at most 19, whose ring sits at index 20.
     */
    private static int[][] status = new int[21][21];
    /**
     * Result buffer of 56 slots, one per offset listed in getPointKankei; 0 means no relation was
     * recorded. It is cleared and refilled for every analysed point. It is the very array that
     * makeKankei(Goban, Point) returns and that is passed to setLocateKankei, so its contents
     * change on each call.
     */
    private static int[] kankei = new int[56];

    /**
     * Must run before either makeKankei, because they read only this static copy and never the
     * Goban's own status. A ban_size above 19 would index past the 21-entry arrays.
     */
    public static void initKankei(Goban goban) {
        int ban_size = goban.getBanSize();
        // Writes 3 on all four edges of the ring, corners included (i = 0 and i = ban_size+1). An
        // offset one step off a smaller board therefore reads as 3 whether it is read through
        // status directly or through getStatus.
        for (int i = 0; i <= ban_size + 1; i++) {
            status[0][i] = 3;
            status[ban_size + 1][i] = 3;
            status[i][0] = 3;
            status[i][ban_size + 1] = 3;
        }
        // Copies the stones. The ring written above is never overwritten, because x and y run only
        // from 1 to ban_size.
        for (int y = 1; y <= ban_size; y++) {
            for (int x = 1; x <= ban_size; x++) {
                status[x][y] = goban.getStatus(x, y);
            }
        }
    }

    /**
     * Fills the relation table of every point in row-major order. Points with status 0 go through
     * checkKankeiKuu, which records the raw status (a colour or the edge value 3) first met along
     * each offset. Stones go through checkKankeiIsi, which records graded values from the point of
     * view of that stone's colour.
     */
    public static void makeKankei(Goban goban) {
        int ban_size = goban.getBanSize();
        for (int y = 1; y <= ban_size; y++) {
            for (int x = 1; x <= ban_size; x++) {
                // Needed for every point: each analyser writes only the slots where it finds a
                // relation, so without this reset the previous point's values would carry over
                // into this one.
                initKankei56();
                if (status[x][y] == 0) {
                    checkKankeiKuu(x, y);
                } else {
                    checkKankeiIsi(x, y, goban);
                }
                // The same array instance is passed for every point and is refilled once the call
                // returns.
                goban.setLocateKankei(x, y, kankei);
            }
        }
    }

    /**
     * Analyses one point against the board last loaded by initKankei and returns the shared kankei
     * array itself. A later call to either makeKankei overwrites it, so a caller that keeps the
     * values must copy them. bp must lie within 0..20 on both axes, or the direct status lookup
     * throws.
     */
    public static int[] makeKankei(Goban goban, Point bp) {
        initKankei56();
        int x = bp.x;
        int y = bp.y;
        if (status[x][y] == 0) {
            checkKankeiKuu(x, y);
        } else {
            checkKankeiIsi(x, y, goban);
        }
        return kankei;
    }

    /**
     * Sets all 56 slots back to 0, the value every slot holds when no analyser writes it.
     */
    public static void initKankei56() {
        for (int i = 0; i < 56; i++) {
            kankei[i] = 0;
        }
    }

    /**
     * Runs the five stone analysers over all their directions. Their slot blocks do not overlap
     * (Kosumi4 4-7; Ken1or2or3 0-3, 8-11, 24-27, 44-47; Keima8 12-19, 28-35, 48-55; Hazama4 20-23;
     * Hazama8 36-43), so the order of the calls does not change the result. Written values run
     * from 1 to 4. A 4 marks an opponent stone reached with nothing in the way. Values 1 to 3
     * grade a link to a same-colour stone and rise as opponent stones are found around the link.
     */
    public static void checkKankeiIsi(int x, int y, Goban goban) {
        for (int hk = 0; hk < 4; hk++) {
            Kosumi4(hk, x, y, goban);
        }
        for (int hk = 0; hk < 4; hk++) {
            Ken1or2or3(hk, x, y);
        }
        for (int hk = 0; hk < 8; hk++) {
            Keima8(hk, x, y);
        }
        for (int hk = 0; hk < 4; hk++) {
            Hazama4(hk, x, y);
        }
        for (int hk = 0; hk < 8; hk++) {
            Hazama8(hk, x, y);
        }
    }

    /**
     * Diagonal relation in direction hk: 0 up-right, 1 down-right, 2 down-left, 3 up-left, where
     * up means y-1. A diagonal opponent stone scores 4. A diagonal same-colour stone scores 1 plus
     * the opponent stones counted on the two orthogonal points shared by both stones, giving 1, 2
     * or 3. If either shared point holds a same-colour stone, nothing is written.
     */
    public static void Kosumi4(int hk, int cx, int cy, Goban goban) {
        // isi is this stone's colour and wisi the other one: with colours 1 and 2, 1^3 = 2 and 2^3
        // = 1. Only stones reach this method, so the status-0 case does not arise here.
        int isi = status[cx][cy];
        int wisi = isi ^ 3;
        // Kosumi
        int kx = cx + ksmx[hk];
        int ky = cy + ksmy[hk];
        int sts = getStatus(kx, ky);
        // An empty or off-board diagonal leaves the slot at 0.
        if (sts != isi) {
            if (sts == wisi) {
                if (hk == 0) {
                    kankei[4] = 4;
                } else if (hk == 1) {
                    kankei[5] = 4;
                } else if (hk == 2) {
                    kankei[6] = 4;
                } else if (hk == 3) {
                    kankei[7] = 4;
                }
            }
        } else {
            // Diagonal stone of the same colour. First look at one of the two points touching both
            // stones; for hk 0 that is the point above this stone.
            int x = cx + ksmc1x[hk];
            int y = cy + ksmc1y[hk];
            int sts1 = getStatus(x, y);
            // A same-colour stone here joins the pair directly, so the whole block is skipped and
            // the slot stays 0.
            if (sts1 != isi) {
                int count = 0;
                boolean renraku = false;
                if (sts1 == wisi) {
                    // A live opponent stone counts against the link. A stone reported dead counts
                    // only when it is a lone stone with one liberty and CheckTateYoko on that
                    // liberty returns entries for the stone's colour and for index 3 that add up
                    // to 4. Otherwise a dead stone is ignored.
                    if (!goban.getDeath(x, y)) {
                        count++;
                    } else {
                        Ren r1 = goban.getRen(x, y);
                        if (r1.getIsiSu() == 1 && r1.getRoundKuuSu() == 1) {
                            Point kp = r1.getRkuuL(0);
                            int isi_iro = r1.getIsiIro();
                            int[] TYsu = goban.CheckTateYoko(kp);
                            if ((TYsu[isi_iro] + TYsu[3]) == 4) {
                                count++;
                            }
                        }
                    }
                } else if (sts1 == 0) {
                    // For an empty shared point, either Goban test on the opponent colour sets
                    // renraku. That flag later wipes the opponent count back to zero.
                    if (goban.getUtenai(wisi, x, y)) {
                        renraku = true;
                    } else if (goban.getUtuTrr(wisi, x, y)) {
                        renraku = true;
                    }
                }
                // The second shared point (for hk 0, the point to the right) is treated exactly
                // like the first. A same-colour stone there again means nothing is written.
                x = cx + ksmc2x[hk];
                y = cy + ksmc2y[hk];
                int sts2 = getStatus(x, y);
                if (sts2 != isi) {
                    if (sts2 == wisi) {
                        if (!goban.getDeath(x, y)) {
                            count++;
                        } else {
                            Ren r1 = goban.getRen(x, y);
                            if (r1.getIsiSu() == 1 && r1.getRoundKuuSu() == 1) {
                                Point kp = r1.getRkuuL(0);
                                int isi_iro = r1.getIsiIro();
                                int[] TYsu = goban.CheckTateYoko(kp);
                                if ((TYsu[isi_iro] + TYsu[3]) == 4) {
                                    count++;
                                }
                            }
                        }
                    } else if (sts2 == 0) {
                        if (goban.getUtenai(wisi, x, y)) {
                            renraku = true;
                        } else if (goban.getUtuTrr(wisi, x, y)) {
                            renraku = true;
                        }
                    }
                    // renraku from either shared point discards any opponent stones counted on the
                    // other one.
                    if (renraku) {
                        count = 0;
                    }
                    // The slot value is 1 + count. Example: black at (5,5) and (6,4), hk 0. (5,4)
                    // holds a live white stone and (6,5) is empty with both Goban tests false, so
                    // count = 1 and kankei[4] = 2. With live white stones on both points,
                    // kankei[4] = 3.
                    ++count;
                    if (hk == 0) {
                        kankei[4] = count;
                    } else if (hk == 1) {
                        kankei[5] = count;
                    } else if (hk == 2) {
                        kankei[6] = count;
                    } else if (hk == 3) {
                        kankei[7] = count;
                    }
                }
            }
        }
    }

    /**
     * Bounds-checked lookup used by every analyser. Their offsets reach up to four points, which
     * from a point near the edge would leave the 0..20 array. Anything outside 1..19 is reported
     * as 3, the same value as the ring written by initKankei. On smaller boards, that ring at
     * ban_size+1 supplies the edge value.
     */
    private static int getStatus(int x, int y) {
        if (x < 1 || y < 1 || x > 19 || y > 19) {
            return 3;
        } else {
            return status[x][y];
        }
    }

    /**
     * Runs the analysers for a point with status 0. Unlike the stone side, these store the raw
     * status met at an offset: 1, 2 or the edge value 3 (Hazama8Kuu never stores 3). Nothing here
     * fills slots 48-55.
     */
    public static void checkKankeiKuu(int x, int y) {
        for (int hk = 0; hk < 4; hk++) {
            Kosumi4Kuu(hk, x, y);
        }
        for (int hk = 0; hk < 4; hk++) {
            Ken0123Kuu(hk, x, y);
        }
        for (int hk = 0; hk < 8; hk++) {
            Keima8Kuu(hk, x, y);
        }
        for (int hk = 0; hk < 8; hk++) {
            Hazama8Kuu(hk, x, y);
        }
    }

    /**
     * Point form of the offset lookup below.
     */
    public static Point getPointKankei(Point cp, int kk) {
        return getPointKankei(cp.x, cp.y, kk);
    }

    /**
     * Returns a new Point at the offset that slot kk stands for, with up meaning y-1. Blocks: 0-3
     * one step straight, 4-7 one diagonal, 8-11 two straight, 12-19 offsets (1,2), 20-23 two
     * diagonal, 24-27 three straight, 28-35 offsets (1,3), 36-43 offsets (2,3), 44-47 four
     * straight, 48-55 offsets (1,4). Example: kk 13 from (10,10) gives (12,9). A kk outside 0..55
     * returns the centre itself, and the result is not bounds-checked.
     */
    public static Point getPointKankei(int x, int y, int kk) {
        Point kp = new Point(x, y);
        if (kk < 28) {
            if (kk < 12) {
                if (kk == 0) {    // 0,上
                    kp.y = y - 1;
                } else if (kk == 1) {   // 1,右
                    kp.x = x + 1;
                } else if (kk == 2) {   // 2,下
                    kp.y = y + 1;
                } else if (kk == 3) {   // 3,左
                    kp.x = x - 1;
                } else if (kk == 4) {   // 4,上右斜
                    kp.x = x + 1;
                    kp.y = y - 1;
                } else if (kk == 5) {   // 5,右下斜
                    kp.x = x + 1;
                    kp.y = y + 1;
                } else if (kk == 6) {   // 6,下左斜
                    kp.x = x - 1;
                    kp.y = y + 1;
                } else if (kk == 7) {   // 7,左上斜
                    kp.x = x - 1;
                    kp.y = y - 1;
                } else if (kk == 8) {   // 8,上
                    kp.y = y - 2;
                } else if (kk == 9) {   // 9,右
                    kp.x = x + 2;
                } else if (kk == 10) {    // 10,下
                    kp.y = y + 2;
                } else if (kk == 11) {    // 11,左
                    kp.x = x - 2;
                }
            } else // 12-27
            {
                if (kk == 12) {   // 0,上右
                    kp.x = x + 1;
                    kp.y = y - 2;
                } else if (kk == 13) {    // 1,右上
                    kp.x = x + 2;
                    kp.y = y - 1;
                } else if (kk == 14) {    // 2,右下
                    kp.x = x + 2;
                    kp.y = y + 1;
                } else if (kk == 15) {    // 3,下右
                    kp.x = x + 1;
                    kp.y = y + 2;
                } else if (kk == 16) {    // 4,下左
                    kp.x = x - 1;
                    kp.y = y + 2;
                } else if (kk == 17) {    // 5,左下
                    kp.x = x - 2;
                    kp.y = y + 1;
                } else if (kk == 18) {    // 6,左上
                    kp.x = x - 2;
                    kp.y = y - 1;
                } else if (kk == 19) {    // 7,上左
                    kp.x = x - 1;
                    kp.y = y - 2;
                } else if (kk == 20) {    // 8,上右2
                    kp.x = x + 2;
                    kp.y = y - 2;
                } else if (kk == 21) {    // 9,右下2
                    kp.x = x + 2;
                    kp.y = y + 2;
                } else if (kk == 22) {    // 10,下左2
                    kp.x = x - 2;
                    kp.y = y + 2;
                } else if (kk == 23) {    // 11,左上2
                    kp.x = x - 2;
                    kp.y = y - 2;
                } else if (kk == 24) {    // 12,上
                    kp.y = y - 3;
                } else if (kk == 25) {    // 13,右
                    kp.x = x + 3;
                } else if (kk == 26) {    // 14,下
                    kp.y = y + 3;
                } else if (kk == 27) {    // 15,左
                    kp.x = x - 3;
                }
            }
        } else {
            if (kk < 44) {
                if (kk == 28) { // 0,上右ハ
                    kp.x = x + 1;
                    kp.y = y - 3;
                } else if (kk == 29) {    // 1,右上ハ
                    kp.x = x + 3;
                    kp.y = y - 1;
                } else if (kk == 30) {    // 2,右下ハ
                    kp.x = x + 3;
                    kp.y = y + 1;
                } else if (kk == 31) {    // 3,下右ハ
                    kp.x = x + 1;
                    kp.y = y + 3;
                } else if (kk == 32) {    // 4,下左ハ
                    kp.x = x - 1;
                    kp.y = y + 3;
                } else if (kk == 33) {    // 5,左下ハ
                    kp.x = x - 3;
                    kp.y = y + 1;
                } else if (kk == 34) {    // 6,左上ハ
                    kp.x = x - 3;
                    kp.y = y - 1;
                } else if (kk == 35) {    // 7,上左ハ
                    kp.x = x - 1;
                    kp.y = y - 3;
                } else if (kk == 36) {    // 8,上右ハ2
                    kp.x = x + 2;
                    kp.y = y - 3;
                } else if (kk == 37) {    // 9,右上ハ2
                    kp.x = x + 3;
                    kp.y = y - 2;
                } else if (kk == 38) {    // 10,右下ハ2
                    kp.x = x + 3;
                    kp.y = y + 2;
                } else if (kk == 39) {    // 11,下右ハ2
                    kp.x = x + 2;
                    kp.y = y + 3;
                } else if (kk == 40) {    // 12,下左ハ2
                    kp.x = x - 2;
                    kp.y = y + 3;
                } else if (kk == 41) {    // 13,左下ハ2
                    kp.x = x - 3;
                    kp.y = y + 2;
                } else if (kk == 42) {    // 14,左上ハ2
                    kp.x = x - 3;
                    kp.y = y - 2;
                } else if (kk == 43) {    // 15,上左ハ2
                    kp.x = x - 2;
                    kp.y = y - 3;
                }
            } else {
                if (kk == 44) {   // 0,上
                    kp.y = y - 4;
                } else if (kk == 45) {    // 1,右
                    kp.x = x + 4;
                } else if (kk == 46) {    // 2,下
                    kp.y = y + 4;
                } else if (kk == 47) {    // 3,左
                    kp.x = x - 4;
                } else if (kk == 48) {    // 4,上右ハ
                    kp.x = x + 1;
                    kp.y = y - 4;
                } else if (kk == 49) {    // 5,右上ハ
                    kp.x = x + 4;
                    kp.y = y - 1;
                } else if (kk == 50) {    // 6,右下ハ
                    kp.x = x + 4;
                    kp.y = y + 1;
                } else if (kk == 51) {    // 7,下右ハ
                    kp.x = x + 1;
                    kp.y = y + 4;
                } else if (kk == 52) {    // 8,下左ハ
                    kp.x = x - 1;
                    kp.y = y + 4;
                } else if (kk == 53) {    // 9,左下ハ
                    kp.x = x - 4;
                    kp.y = y + 1;
                } else if (kk == 54) {    // 10,左上ハ
                    kp.x = x - 4;
                    kp.y = y - 1;
                } else if (kk == 55) {    // 11,上左ハ
                    kp.x = x - 1;
                    kp.y = y - 4;
                }
            }
        }
        return kp;
    }

    /* Kankei Ksmi4 */
    private static int[] ksmx = {
        1, 1, -1, -1
    };
    /**
     * Diagonal offsets for hk 0..3 in the order up-right, down-right, down-left, up-left, matching
     * slots 4-7. Hazama4 also uses them as the point between a stone and its two-step diagonal.
     */
    private static int[] ksmy = {
        -1, 1, 1, -1
    };
    /* Kankei Kosumi4 Cross1 */
    private static int[] ksmc1x = {
        0, 1, 0, -1
    };
    /**
     * For each diagonal hk, the orthogonal neighbour of the centre that also touches the diagonal
     * point, in the order up, right, down, left.
     */
    private static int[] ksmc1y = {
        -1, 0, 1, 0
    };
    /* Kankei Kosumi4 Cross2 */
    private static int[] ksmc2x = {
        1, 0, -1, 0
    };
    /**
     * The other such neighbour (right, down, left, up). Together with ksmc1 this gives both points
     * shared by the centre and ksmx/ksmy[hk].
     */
    private static int[] ksmc2y = {
        0, 1, 0, -1
    };

    /* Kankei Kosumi4 Cross3 */
    private static int[] ksmc3x = {
        -1, 1, 1, -1
    };
    private static int[] ksmc3y = {
        -1, -1, 1, 1
    };
    /* Kankei Kosumi4 Cross4 */
    private static int[] ksmc4x = {
        1, -1, -1, 1
    };
    private static int[] ksmc4y = {
        1, 1, -1, -1
    };
    /* Kankei Kosumi4 Cross5 */
    private static int[] ksmc5x = {
        -1, 0, 1, 0
    };
    private static int[] ksmc5y = {
        0, -1, 0, 1
    };
    /* Kankei Kosumi4 Cross6 */
    private static int[] ksmc6x = {
        0, -1, 0, 1
    };
    private static int[] ksmc6y = {
        1, 0, -1, 0
    };
    /* Kankei Ken1 */
    private static int[] addx = {
        0, 1, 0, -1, 0
    };
    /**
     * Straight-neighbour offsets up, right, down, left for hk 0..3, matching slots 0-3. The fifth
     * entry repeats the first; the loops shown stop at hk 3, so it is never read.
     */
    private static int[] addy = {
        -1, 0, 1, 0, -1
    };
    /* Kankei Ken1 or Ken2 Cross1 */
    private static int[] ken1x = {
        0, 2, 0, -2
    };
    /**
     * The point two steps straight out in direction hk (slots 8-11).
     */
    private static int[] ken1y = {
        -2, 0, 2, 0
    };
    /* Kankei Ken2 */
    private static int[] ken2x = {
        0, 3, 0, -3
    };
    /**
     * The point three steps straight out (slots 24-27).
     */
    private static int[] ken2y = {
        -3, 0, 3, 0
    };
    /* Kankei Ken3 Cross1 */
    private static int[] ken3x = {
        0, 4, 0, -4
    };
    /**
     * The point four steps straight out (slots 44-47).
     */
    private static int[] ken3y = {
        -4, 0, 4, 0
    };

    /* Kankei Ken1 Cross1 */
    private static int[] kenc1x = {
        -1, 1, 1, -1
    };
    /**
     * Points flanking the first step of the straight line: kenc1 on one side (side A in
     * Ken1or2or3) and kenc2 on the other (side B). For hk 0 they are (-1,-1) and (+1,-1).
     */
    private static int[] kenc1y = {
        -1, -1, 1, 1
    };
    /* Kankei Ken1 Cross2 */
    private static int[] kenc2x = {
        1, 1, -1, -1
    };
    private static int[] kenc2y = {
        -1, 1, 1, -1
    };
    /* Kankei Ken1 Cross3 */
    private static int[] kenc3x = {
        -1, 2, 1, -2
    };
    /**
     * Flanks of the second step: side A here and side B in kenc4.
     */
    private static int[] kenc3y = {
        -2, -1, 2, 1
    };
    /* Kankei Ken1 Cross4 */
    private static int[] kenc4x = {
        1, 2, -1, -2
    };
    private static int[] kenc4y = {
        -2, 1, 2, -1
    };
    /* Kankei Ken1 Cross5 */
    private static int[] kenc5x = {
        -1, 0, 1, 0
    };
    /**
     * Side neighbours of the centre itself: side A here and side B in kenc6.
     */
    private static int[] kenc5y = {
        0, -1, 0, 1
    };
    /* Kankei Ken1 Cross6 */
    private static int[] kenc6x = {
        1, 0, -1, 0
    };
    private static int[] kenc6y = {
        0, 1, 0, -1
    };
    /* Kankei Ken2 Cross1 */
    private static int[] kenc7x = {
        -1, 3, 1, -3
    };
    /**
     * Flanks of the third step: side A here and side B in kenc8.
     */
    private static int[] kenc7y = {
        -3, -1, 3, 1
    };
    /* Kankei Ken2 Cross2 */
    private static int[] kenc8x = {
        1, 3, -1, -3
    };
    private static int[] kenc8y = {
        -3, 1, 3, -1
    };
    /* Kankei Ken2 Cross3 */
    private static int[] kenc9x = {
        -1, 4, 1, -4
    };
    /**
     * Flanks of the fourth step: side A here and side B in kenc0.
     */
    private static int[] kenc9y = {
        -4, -1, 4, 1
    };
    /* Kankei Ken2 Cross4 */
    private static int[] kenc0x = {
        1, 4, -1, -4
    };
    private static int[] kenc0y = {
        -4, 1, 4, -1
    };
    /* Kankei Ken2 Cross5 */
    private static int[] kencax = {
        -2, 1, 2, -1
    };
    /**
     * From here on, the tables give the outer column two lines off the straight line, with the
     * first of each pair on side A. kenca/kencb sit at the first step, kencc/kencd at the second,
     * kence/kencf at the third, kencg/kench beside the centre, and kenci/kencj at the fourth. For
     * hk 0, kenca is (-2,-1).
     */
    private static int[] kencay = {
        -1, -2, 1, 2
    };
    /* Kankei Ken2 Cross6 */
    private static int[] kencbx = {
        2, 1, -2, -1
    };
    private static int[] kencby = {
        -1, 2, 1, -2
    };
    /* Kankei Ken2 Cross7 */
    private static int[] kenccx = {
        -2, 2, 2, -2
    };
    private static int[] kenccy = {
        -2, -2, 2, 2
    };
    /* Kankei Ken2 Cross8 */
    private static int[] kencdx = {
        2, 2, -2, -2
    };
    private static int[] kencdy = {
        -2, 2, 2, -2
    };
    /* Kankei Ken2 Cross9 */
    private static int[] kencex = {
        -2, 3, 2, -3
    };
    private static int[] kencey = {
        -3, -2, 3, 2
    };
    /* Kankei Ken2 Cross0 */
    private static int[] kencfx = {
        2, 3, -2, -3
    };
    private static int[] kencfy = {
        -3, 2, 3, -2
    };
    /* Kankei Ken2 Cross18 */
    private static int[] kencgx = {
        -2, 0, 2, 0
    };
    private static int[] kencgy = {
        0, -2, 0, 2
    };
    /* Kankei Ken2 Cross28 */
    private static int[] kenchx = {
        2, 0, -2, 0
    };
    private static int[] kenchy = {
        0, 2, 0, -2
    };
    /* Kankei Ken2 Cross38 */
    private static int[] kencix = {
        -2, 4, 2, -4
    };
    private static int[] kenciy = {
        -4, -2, 4, 2
    };
    /* Kankei Ken2 Cross48 */
    private static int[] kencjx = {
        2, 4, -2, -4
    };
    private static int[] kencjy = {
        -4, 2, 4, -2
    };

    /**
     * Straight-line relation in direction hk (0 up, 1 right, 2 down, 3 left). It walks outward
     * step by step, writing slot hk (one step), 8+hk (two), 24+hk (three) or 44+hk (four). At each
     * distance, a same-colour stone or the edge ends the walk, and the flanking points on sides A
     * and B decide a grade from 1 to 3. An opponent stone reached across empty points scores 4.
     * Many shapes stop the walk with a return, leaving the further slots at 0.
     */
    public static void Ken1or2or3(int hk, int cx, int cy) {
        int isi = status[cx][cy];
        int wisi = isi ^ 3;
        int kx = cx + addx[hk];
        int ky = cy + addy[hk];
        int sts0 = getStatus(kx, ky);
        // A neighbour that is the edge or a same-colour stone gives no relation at all in this
        // direction.
        if (sts0 == 3 || sts0 == isi) {
            return;
        }
        if (cx == 5 && cy == 3 && hk == 1) // no-op, kept as a breakpoint anchor
        {
            cx = 5;
        }
        // Count1 and Count2 tally stones on the first and second step: an opponent on the line, or
        // either colour on the flanks. Count1H/Count2H count edge cells there, and Count3 counts
        // opponent stones further out. CountA/CountB count opponent stones on side A or B,
        // CountAH/CountBH and CountAM/CountBM the edge and same-colour cells on each side. CountN
        // counts opponent stones on the line itself. Count13/Count24 count opponent flanks of the
        // first two steps on sides A and B.
        int Count1 = 0;
        int CountN = 0;
        int CountA = 0;
        int CountB = 0;
        int Count2 = 0;
        int Count3 = 0;
        int Count1H = 0;
        int Count2H = 0;
        int CountAH = 0;
        int CountBH = 0;
        int CountAM = 0;
        int CountBM = 0;
        int Count13 = 0;
        int Count24 = 0;
        boolean Renraku = false;
        // An opponent stone right next to the centre is recorded as 4 in slot hk at once. The walk
        // still goes on to decide the two-step slot.
        if (sts0 == wisi) {
            Count1++;
            CountN++;
            if (hk == 0) {
                kankei[0] = 4;
            } else if (hk == 1) {
                kankei[1] = 4;
            } else if (hk == 2) {
                kankei[2] = 4;
            } else if (hk == 3) {
                kankei[3] = 4;
            }
        }
        // Flank of the first step on side A; the matching side B flank is read next.
        int sts1 = getStatus(kenc1x[hk] + cx, kenc1y[hk] + cy);
        if (sts1 == wisi) {
            Count1++;
            CountA++;
            Count13++;
        } else if (sts1 == isi) {
            Count1++;
            CountAM++;
        } else if (sts1 == 3) {
            Count1H++;
            CountAH++;
        }
        int sts2 = getStatus(kenc2x[hk] + cx, kenc2y[hk] + cy);
        // With both first-step flanks held by the same colour and that step empty, no further
        // relation is recorded.
        if (sts1 == isi && sts2 == isi && sts0 == 0) {
            return;
        }
        if (sts2 == wisi) {
            Count1++;
            CountB++;
            Count24++;
        } else if (sts2 == isi) {
            Count1++;
            CountBM++;
        } else if (sts2 == 3) {
            Count1H++;
            CountBH++;
        }
        // The neighbour (which here must be an opponent stone) and both of its flanks are all
        // filled or edge, so the line is closed off.
        if ((Count1 + Count1H) >= 3) {
            return;
        }
        if (Renraku) {
            Count1 = 0;
        }
        // Flanks of the second step, counted into Count2 and the side tallies in the same way.
        int sts3 = getStatus(kenc3x[hk] + cx, kenc3y[hk] + cy);
        if (sts3 == wisi) {
            Count2++;
            CountA++;
            Count13++;
        } else if (sts3 == isi) {
            Count2++;
            CountAM++;
        } else if (sts3 == 3) {
            Count2H++;
            CountAH++;
        }
        int sts4 = getStatus(kenc4x[hk] + cx, kenc4y[hk] + cy);
        if (sts4 == wisi) {
            Count2++;
            CountB++;
            Count24++;
        } else if (sts4 == isi) {
            Count2++;
            CountBM++;
        } else if (sts4 == 3) {
            Count2H++;
            CountBH++;
        }
        // Side neighbours of the centre only add to the opponent tally of their side.
        int sts5 = getStatus(kenc5x[hk] + cx, kenc5y[hk] + cy);
        if (sts5 == wisi) {
            CountA++;
        }
        int sts6 = getStatus(kenc6x[hk] + cx, kenc6y[hk] + cy);
        if (sts6 == wisi) {
            CountB++;
        }
        // The deeper analysis runs only when opponent stones are absent from side A, from side B
        // or from the line itself. If all three hold one, only the slot hk value set above
        // remains.
        if (CountA <= 0 || CountB <= 0 || CountN <= 0) {
            // Outer-column cells on both sides. They are read once here and reused by the grading
            // below.
            int stsa = getStatus(kencax[hk] + cx, kencay[hk] + cy);
            int stsb = getStatus(kencbx[hk] + cx, kencby[hk] + cy);
            int stsc = getStatus(kenccx[hk] + cx, kenccy[hk] + cy);
            int stsd = getStatus(kencdx[hk] + cx, kencdy[hk] + cy);
            int stsg = getStatus(kencgx[hk] + cx, kencgy[hk] + cy);
            int stsh = getStatus(kenchx[hk] + cx, kenchy[hk] + cy);
            // Two steps out. A same-colour stone or the edge here ends the walk at slot 8+hk. An
            // opponent stone or an empty point sends the walk further.
            int sts00 = getStatus(ken1x[hk] + cx, ken1y[hk] + cy);
            if (sts00 == isi || sts00 == 3) {
                // No grade is given when one first-step flank is same-colour while the other flank
                // and the neighbour are empty, or when the neighbour is an opponent stone and a
                // flank is same-colour.
                if ((sts1 == isi && sts2 == 0 && sts0 == 0) || (sts1 == 0 && sts2 == isi && sts0 == 0) || (sts0 == wisi && (sts1 == isi || sts2 == isi))) {
                    return;
                }
                if (Renraku) {
                    if (hk == 0) {
                        kankei[8] = 1;
                    } else if (hk == 1) {
                        kankei[9] = 1;
                    } else if (hk == 2) {
                        kankei[10] = 1;
                    } else if (hk == 3) {
                        kankei[11] = 1;
                    }
                } else {
                    int st = 1;
                    // Count1 is 0 only when the neighbour and both first-step flanks are empty or
                    // edge. The grade is then 1, raised to 2 by an opponent at a second-step flank
                    // or a side neighbour. An opponent at an outer first-step cell also raises it,
                    // unless a same-colour stone guards that side, and so do opponents on all four
                    // of stsc, stsd, stsg and stsh. Example: black at (10,10) and (10,8), all
                    // between empty, white at (9,10) gives kankei[8] = 2.
                    if (Count1 == 0) {
                        if (sts1 == isi || sts2 == isi) {
                            return;
                        } else {
                            if (sts3 == wisi) {
                                st = 2;
                            } else if (sts4 == wisi) {
                                st = 2;
                            } else if (sts5 == wisi) {
                                st = 2;
                            } else if (sts6 == wisi) {
                                st = 2;
                            } else if (stsa == wisi) {
                                if (sts3 == isi || sts5 == isi) {
                                    st = 1;
                                } else {
                                    st = 2;
                                }
                            } else if (stsb == wisi) {
                                if (sts4 == isi || sts6 == isi) {
                                    st = 1;
                                } else {
                                    st = 2;
                                }
                            } else if (stsc == wisi && stsd == wisi && stsg == wisi && stsh == wisi) {
                                st = 2;
                            }
                            if (hk == 0) {
                                kankei[8] = st;
                            } else if (hk == 1) {
                                kankei[9] = st;
                            } else if (hk == 2) {
                                kankei[10] = st;
                            } else if (hk == 3) {
                                kankei[11] = st;
                            }
                        }
                    } else {
                        // Something stands on the first step. No grade is given when a same-colour
                        // flank is backed on its own side by a same-colour or edge cell at the
                        // second step or beside the centre.
                        if ((sts1 == isi || sts2 == isi)
                                && ((sts2 == isi ? (sts4 == isi || sts4 == 3 || sts6 == isi || sts6 == 3)
                                        : (sts3 == isi || sts3 == 3 || sts5 == isi || sts5 == 3)))) {
                            return;
                        }
                        // The default grade is 2. It becomes 3 when the neighbour is an opponent
                        // stone or both first-step flanks are. Example: white on both (9,9) and
                        // (11,9) between black (10,10) and black (10,8) gives kankei[8] = 3.
                        st = 2;
                        if (sts0 == wisi) {
                            st = 3;
                        } else if (sts1 == wisi) {
                            if (sts2 == wisi) {
                                st = 3;
                            } else if (sts4 == wisi || sts6 == wisi) {
                                st = 2;
                            }
                        } else if (sts2 == wisi) {
                            if (sts1 == wisi) {
                                st = 3;
                            } else if (sts3 == wisi || sts5 == wisi) {
                                st = 2;
                            }
                        }
                        if (hk == 0) {
                            kankei[8] = st;
                        } else if (hk == 1) {
                            kankei[9] = st;
                        } else if (hk == 2) {
                            kankei[10] = st;
                        } else if (hk == 3) {
                            kankei[11] = st;
                        }
                    }
                }
            } else {
                // The two-step point holds an opponent stone and the neighbour is empty. This
                // records 4 in slot 8+hk, and the walk continues past it.
                if (sts00 == wisi && sts0 == 0) {
                    if (hk == 0) {
                        kankei[8] = 4;
                    } else if (hk == 1) {
                        kankei[9] = 4;
                    } else if (hk == 2) {
                        kankei[10] = 4;
                    } else if (hk == 3) {
                        kankei[11] = 4;
                    }
                }
                // Both second-step flanks are same-colour, so the walk stops.
                if (sts3 == isi && sts4 == isi) {
                    return;
                }
                // An opponent stone two out joins the line tally and the second-step tally.
                if (sts00 == wisi) {
                    Count2++;
                    CountN++;
                }
                // The walk stops when opponent stones stand both next to the centre and two out,
                // or when the second step and both its flanks are all filled or edge.
                if (CountN == 2 || (Count2 + Count2H) >= 3) {
                    return;
                }
                // Count sums the stones and edge cells on the first two steps. Going on to three
                // out needs fewer than 4 of them. It also needs either fewer than 3 or one side
                // with nothing at all. When same-colour flanks are present, it further needs an
                // opponent on the line.
                int Count = Count1 + Count2 + Count1H + Count2H;
                if (Count < 4 && (Count < 3 || CountA + CountAH + CountAM <= 0
                        || CountB + CountBH + CountBM <= 0)
                        && (CountAM <= 0 && CountBM <= 0 || CountN != 0)) {
                    // Three steps out (sts), with the flanks of that step: sts7 on side A and sts8
                    // on side B.
                    int sts = getStatus(ken2x[hk] + cx, ken2y[hk] + cy);
                    int sts7 = getStatus(kenc7x[hk] + cx, kenc7y[hk] + cy);
                    if (sts7 == wisi) {
                        CountA++;
                        Count3++;
                    }
                    int sts8 = getStatus(kenc8x[hk] + cx, kenc8y[hk] + cy);
                    if (sts8 == wisi) {
                        CountB++;
                        Count3++;
                    }
                    // The first half passes when one side holds no stone or edge at all, or when
                    // no opponent is on the line and no opponents face each other across it
                    // (sts5/sts6, sts7/sts8, or a flank opponent with an opponent on the other
                    // side). The second half passes with no opponent on the line. Otherwise, an
                    // opponent side must not face opponent stones at the other side's outer cells
                    // (stsa/stsc or stsb/stsd), and both outer pairs may not hold them at once.
                    if ((CountA + CountAH + CountAM <= 0 || CountB + CountBH + CountBM <= 0
                            || CountN <= 0 && (Count13 <= 0 || CountB <= 0)
                            && (Count24 <= 0 || CountA <= 0) && (sts5 != wisi || sts6 != wisi)
                            && (sts7 != wisi || sts8 != wisi)) && (CountN <= 0 || (Count13 <= 0
                            && CountA <= 0 || stsb != wisi && stsd != wisi)
                            && (Count24 <= 0 && CountB <= 0 || stsa != wisi && stsc != wisi)
                            && (stsa != wisi && stsc != wisi || stsb != wisi && stsd != wisi))) {
                        // Three out is empty or an opponent stone: this may record 4 in slot 24+hk
                        // and looks on toward four out. A same-colour stone or the edge three out
                        // is graded in the else branch instead.
                        if (sts != isi && sts != 3) {
                            if (sts == wisi) {
                                Count3++;
                                // A 4 is recorded only when the first two steps and their flanks
                                // are clear of stones.
                                if (Count1 + Count2 == 0) {
                                    if (hk == 0) {
                                        kankei[24] = 4;
                                    } else if (hk == 1) {
                                        kankei[25] = 4;
                                    } else if (hk == 2) {
                                        kankei[26] = 4;
                                    } else if (hk == 3) {
                                        kankei[27] = 4;
                                    }
                                }
                            }
                            // Looking four out needs at least one side without same-colour flanks.
                            // sts9 and sts10 are the flanks of the fourth step.
                            if (CountAM <= 0 || CountBM <= 0) {
                                int sts9 = getStatus(kenc9x[hk] + cx, kenc9y[hk] + cy);
                                if (sts9 == wisi) {
                                    CountA++;
                                }
                                int sts10 = getStatus(kenc0x[hk] + cx, kenc0y[hk] + cy);
                                if (sts10 == wisi) {
                                    CountB++;
                                }
                                // One side must still hold no stone or edge cell at all. The outer
                                // cells stse, stsf, stsi and stsj are read only at this point.
                                if (CountA + CountAH + CountAM <= 0
                                        || CountB + CountBH + CountBM <= 0) {
                                    int stse = getStatus(kencex[hk] + cx, kencey[hk] + cy);
                                    int stsf = getStatus(kencfx[hk] + cx, kencfy[hk] + cy);
                                    int stsi = getStatus(kencix[hk] + cx, kenciy[hk] + cy);
                                    int stsj = getStatus(kencjx[hk] + cx, kencjy[hk] + cy);
                                    // Each side holding opponent stones is checked piece by piece.
                                    // Its step flanks, its side neighbour and its fourth-step
                                    // flank must not face opponent stones in the nearby outer
                                    // cells of the other side. Side A is checked against stsb,
                                    // stsd, stsf, stsh and stsj, side B against stsa, stsc, stse,
                                    // stsg and stsi.
                                    if ((CountA <= 0 || (sts1 != wisi && sts3 != wisi
                                            && sts7 != wisi
                                            || stsb != wisi && stsd != wisi && stsf != wisi)
                                            && (sts5 != wisi
                                            || stsh != wisi && stsb != wisi && stsd != wisi)
                                            && (sts9 != wisi
                                            || stsd != wisi && stsf != wisi && stsj != wisi))
                                            && (CountB <= 0 || (sts2 != wisi && sts4 != wisi
                                            && sts8 != wisi
                                            || stsa != wisi && stsc != wisi && stse != wisi)
                                            && (sts6 != wisi
                                            || stsg != wisi && stsa != wisi && stsc != wisi)
                                            && (sts10 != wisi
                                            || stsc != wisi && stse != wisi && stsi != wisi))) {
                                        // An opponent stone three out now counts as being on the
                                        // line.
                                        if (sts == wisi) {
                                            CountN++;
                                        }
                                        // Four out. If it is empty or an opponent stone, at most a
                                        // 4 is written, and only when an opponent is there and
                                        // nothing was counted on steps one to three. A same-colour
                                        // stone or the edge four out is graded below, provided
                                        // fewer than two opponents are on the line.
                                        sts = getStatus(ken3x[hk] + cx, ken3y[hk] + cy);
                                        if (sts != isi && sts != 3) {
                                            if (sts == wisi && Count1 + Count2 + Count3 == 0) {
                                                if (hk == 0) {
                                                    kankei[44] = 4;
                                                } else if (hk == 1) {
                                                    kankei[45] = 4;
                                                } else if (hk == 2) {
                                                    kankei[46] = 4;
                                                } else if (hk == 3) {
                                                    kankei[47] = 4;
                                                }
                                            }
                                        } else if (CountN < 2) {
                                            // The opponent flanks of steps three and four feed the
                                            // side tallies here as well. Grading then needs at
                                            // least one side still at zero.
                                            if (sts7 == wisi) {
                                                CountA++;
                                            }
                                            if (sts8 == wisi) {
                                                CountB++;
                                            }
                                            if (sts9 == wisi) {
                                                CountA++;
                                            }
                                            if (sts10 == wisi) {
                                                CountB++;
                                            }
                                            if (CountA <= 0 || CountB <= 0) {
                                                int st = 1;
                                                // With no opponent on the line or on either side,
                                                // grade 1 is raised by opponents in the outer
                                                // columns. stsa/stsc/stse (or stsb/stsd/stsf) give
                                                // 3, and stsg/stsi (or stsh/stsj) give 2. A side is
                                                // skipped when its first-step flank or its first
                                                // outer cell is the edge. When both sides find
                                                // something, the B side's grade replaces the A
                                                // side's.
                                                if (CountN + CountA + CountB == 0) {
                                                    if (sts1 != 3 && stsa != 3) {
                                                        if (stsa == wisi) {
                                                            st = 3;
                                                        } else if (stsc == wisi) {
                                                            st = 3;
                                                        } else if (stse == wisi) {
                                                            st = 3;
                                                        } else if (stsg == wisi) {
                                                            st = 2;
                                                        } else if (stsi == wisi) {
                                                            st = 2;
                                                        }
                                                    }
                                                    if (sts2 != 3 && stsb != 3) {
                                                        if (stsb == wisi) {
                                                            st = 3;
                                                        } else if (stsd == wisi) {
                                                            st = 3;
                                                        } else if (stsf == wisi) {
                                                            st = 3;
                                                        } else if (stsh == wisi) {
                                                            st = 2;
                                                        } else if (stsj == wisi) {
                                                            st = 2;
                                                        }
                                                    }
                                                } else {
                                                    // Any opponent stone on the line or on a side gives
                                                    // 3.
                                                    st = 3;
                                                }
                                                if (hk == 0) {
                                                    kankei[44] = st;
                                                } else if (hk == 1) {
                                                    kankei[45] = st;
                                                } else if (hk == 2) {
                                                    kankei[46] = st;
                                                } else if (hk == 3) {
                                                    kankei[47] = st;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Three out is same-colour or edge, so slot 24+hk is graded from
                            // Count, the stones on the first two steps. Count 0 gives 1, or 2 with
                            // an opponent at sts5..sts8 or stsa..stsd. Count 1 gives 3 for an
                            // opponent on the line; otherwise 2, raised to 3 when an opponent
                            // flank on one side faces an opponent outer cell on the other. Count 2
                            // gives 3 with an opponent on the line or on both sides, else 2.
                            // Anything more gives 3.
                            int st = 1;
                            Count = Count1 + Count2;
                            if (Count == 0) {
                                if (sts5 == wisi) {
                                    st = 2;
                                } else if (sts6 == wisi) {
                                    st = 2;
                                } else if (sts7 == wisi) {
                                    st = 2;
                                } else if (sts8 == wisi) {
                                    st = 2;
                                } else if (stsa == wisi) {
                                    st = 2;
                                } else if (stsb == wisi) {
                                    st = 2;
                                } else if (stsc == wisi) {
                                    st = 2;
                                } else if (stsd == wisi) {
                                    st = 2;
                                }
                            } else if (Count == 1) {
                                if (CountN > 0) {
                                    st = 3;
                                } else {
                                    st = 2;
                                    if (Count13 == 1) {
                                        if (stsb == wisi || stsd == wisi) {
                                            st = 3;
                                        }
                                    } else if (Count24 == 1 && (stsa == wisi || stsc == wisi)) {
                                        st = 3;
                                    }
                                }
                            } else if (Count == 2) {
                                st = 2;
                                if (CountN >= 1) {
                                    st = 3;
                                } else if (CountA >= 1 && CountB >= 1) {
                                    st = 3;
                                }
                            } else {
                                st = 3;
                            }
                            if (hk == 0) {
                                kankei[24] = st;
                            } else if (hk == 1) {
                                kankei[25] = st;
                            } else if (hk == 2) {
                                kankei[26] = st;
                            } else if (hk == 3) {
                                kankei[27] = st;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Knight-move relation in direction hk (0..7, clockwise from offset (1,-2)), plus its
     * extensions one and two steps further along the long leg. It writes slot 12+hk for the knight
     * point, 28+hk for (1,3) and 48+hk for (1,4). A same-colour stone at a target is graded 1 to
     * 3, and an opponent stone reached over a clear route scores 4. A same-colour stone or the
     * edge on any of the four near route points ends the whole direction.
     */
    public static void Keima8(int hk, int cx, int cy) {
        int isi = status[cx][cy];
        int wisi = isi ^ 3;
        // sts1 is the straight neighbour toward the long leg and sts3 the diagonal neighbour; both
        // lie between the two stones. Count1 counts opponents on these two points, Count24 counts
        // opponents on sts2/sts4, and CountA/CountB count per side. Count2 takes sts4 and later
        // the knight point; Count26 takes sts2 and sts6; Count3 takes sts6 and the (1,3) point.
        int sts1 = getStatus(kimc1x[hk] + cx, kimc1y[hk] + cy);
        if (sts1 == 3 || sts1 == isi) {
            return;
        }
        int Count = 0;
        int Count24 = 0;
        int Count1 = 0;
        int Count2 = 0;
        int Count3 = 0;
        int Count26 = 0;
        int CountA = 0;
        int CountB = 0;
        boolean Renraku = false;
        if (sts1 == wisi) {
            Count++;
            Count1++;
            CountA++;
        }
        int sts3 = getStatus(kimc3x[hk] + cx, kimc3y[hk] + cy);
        if (sts3 == 3 || sts3 == isi) {
            return;
        }
        if (sts3 == wisi) {
            Count++;
            Count1++;
            CountB++;
        }
        if (Renraku) {
            Count = 0;
        }
        // Opponent stones on both in-between points cut the knight move.
        if (Count == 2) {
            return;
        }
        // sts2 is the other straight neighbour and sts4 the point two along the long leg. A
        // same-colour stone or the edge on either also ends the scan.
        int sts2 = getStatus(kimc2x[hk] + cx, kimc2y[hk] + cy);
        if (sts2 == 3 || sts2 == isi) {
            return;
        }
        if (sts2 == wisi) {
            Count++;
            Count24++;
            Count26++;
            CountB++;
        }
        int sts4 = getStatus(kimc4x[hk] + cx, kimc4y[hk] + cy);
        if (sts4 == 3 || sts4 == isi) {
            return;
        }
        if (sts4 == wisi) {
            Count++;
            Count24++;
            Count2++;
            CountA++;
        }
        // Two opponent stones across the route, on sts1 and sts2 or on sts3 and sts4, also end the
        // scan.
        if (!Renraku && ((sts1 == wisi && sts2 == wisi) || (sts3 == wisi && sts4 == wisi))) {
            return;
        }
        // The knight point itself, plus the cells around the route that are used for grading.
        int sts = getStatus(kimx[hk] + cx, kimy[hk] + cy);
        int sts5 = getStatus(kimc5x[hk] + cx, kimc5y[hk] + cy);
        int sts7 = getStatus(kimc7x[hk] + cx, kimc7y[hk] + cy);
        int sts8 = getStatus(kimc8x[hk] + cx, kimc8y[hk] + cy);
        int sts9 = getStatus(kimc9x[hk] + cx, kimc9y[hk] + cy);
        int sts0 = getStatus(kimc0x[hk] + cx, kimc0y[hk] + cy);
        int stse = getStatus(kimcex[hk] + cx, kimcey[hk] + cy);
        int stsd = getStatus(kimcdx[hk] + cx, kimcdy[hk] + cy);
        // Same-colour stone at the knight point. With no opponent on the route, the grade is 1, or
        // 2 when an opponent is near (sts5, sts7, sts8, sts9, or sts0/stse with the cells beside
        // them empty). A single opponent on sts1/sts3 gives 3. A single opponent on sts2/sts4
        // gives 2, or 3 when paired with sts7 or sts8 respectively. More opponents give 3. The
        // scan ends here.
        if (sts == isi) {
            int st = 1;
            if (Count == 0) {
                if (sts5 == wisi) {
                    st = 2;
                } else if (sts7 == wisi) {
                    st = 2;
                } else if (sts8 == wisi) {
                    st = 2;
                } else if (sts9 == wisi) {
                    st = 2;
                } else if (sts0 == wisi) {
                    if (sts5 == 0 && sts8 == 0) {
                        st = 2;
                    }
                } else if (stse == wisi && sts7 == 0 && sts9 == 0) {
                    st = 2;
                }
            } else if (Count == 1) {
                if (Count24 == 1) {
                    st = 2;
                    if (sts2 == wisi && sts7 == wisi) {
                        st = 3;
                    } else if (sts4 == wisi && sts8 == wisi) {
                        st = 3;
                    }
                } else {
                    st = 3;
                }
            } else {
                st = 3;
            }
            // Example: black at (10,10) and (11,8), hk 0, with white only at (11,9). That stone is
            // the single count, on the diagonal, so kankei[12] = 3.
            setKankeiKeima(hk, st);
            return;
        }
        // An opponent at the knight point, with both in-between points free of opponents, scores
        // 4. The scan still goes on toward the (1,3) point.
        if (sts == wisi && Count1 == 0) {
            int st = 4;
            setKankeiKeima(hk, st);
        }
        if (sts == 3) {
            return;
        }
        // The scan stops when an opponent on sts3 is joined by an opponent on sts4 or any stone on
        // sts7/sts9. It also stops when an opponent on sts4 has any stone on sts8/sts0.
        if ((sts3 == wisi && (sts4 == wisi || sts7 == wisi || sts9 == wisi || sts7 == isi || sts9 == isi))
                || (sts4 == wisi && (sts8 == wisi || sts0 == wisi || sts8 == isi || sts0 == isi))) {
            return;
        }
        // An opponent stone at the knight point blocks the extension if sts7 or sts9 is also an
        // opponent. Otherwise it joins the Count2 and CountB tallies.
        if (sts == wisi) {
            if (sts7 == wisi || sts9 == wisi) {
                return;
            }
            Count2++;
            CountB++;
        }
        // Opponent stones on both sts4 and the knight point close the long leg.
        if (Count2 == 2) {
            return;
        }
        // sts6, three along the long leg, must be on the board.
        int sts6 = getStatus(kimc6x[hk] + cx, kimc6y[hk] + cy);
        if (sts6 == 3) {
            return;
        }
        // An opponent on sts1 together with an opponent at sts5, sts8 or sts0 also stops the scan.
        if (sts1 == wisi && (sts5 == wisi || sts8 == wisi || sts0 == wisi)) {
            return;
        }
        if (sts6 == wisi) {
            Count26++;
            CountA++;
            Count3++;
        }
        // Opponent stones on both sides: no extended relation is recorded.
        if (CountA >= 1 && CountB >= 1) {
            return;
        }

        int stsa = getStatus(kimcax[hk] + cx, kimcay[hk] + cy);
        int stsb = getStatus(kimcbx[hk] + cx, kimcby[hk] + cy);
        // The (1,3) point; stsa and stsb are the cells beside its row.
        sts = getStatus(okimx[hk] + cx, okimy[hk] + cy);
        if (sts == isi) {
            int st;
            // Same-colour stone at (1,3). If nothing was counted on the route, the grade is 3 with
            // opponents both at sts7/sts9 and at sts8/sts0, and 2 with opponents on one pair only.
            // With both pairs clear it is 2 with an opponent at sts5, stsa, stsb or stse,
            // otherwise 1. A grade of 1 becomes 2 or 3 for one or two opponents on sts2/sts6. If
            // the route holds counted stones, the grade is 3.
            if (Count1 + Count2 == 0) {
                int Count79 = 0;
                int Count80 = 0;
                if (sts7 == wisi) {
                    Count79++;
                }
                if (sts8 == wisi) {
                    Count80++;
                }
                if (sts9 == wisi) {
                    Count79++;
                }
                if (sts0 == wisi) {
                    Count80++;
                }
                if (Count79 + Count80 == 0) {
                    if (sts5 == wisi) {
                        st = 2;
                    } else if (stsa == wisi) {
                        st = 2;
                    } else if (stsb == wisi) {
                        st = 2;
                    } else if (stse == wisi) {
                        st = 2;
                    } else {
                        st = 1;
                    }
                } else if (Count79 != 0 && Count80 != 0) {
                    st = 3;
                } else {
                    st = 2;
                }
                if (st == 1 && Count26 > 0) {
                    if (Count26 == 1) {
                        st = 2;
                    } else {
                        st = 3;
                    }
                }
            } else if (CountA != 0 && CountB != 0) {
                st = 4;
            } else {
                st = 3;
            }
            setKankeiOKeima(hk, st);
        } else {
            // An opponent at (1,3) with the near route clear scores 4. The scan still goes on
            // unless that point is the edge or sts6 is same-colour.
            if (sts == wisi && Count1 + Count2 == 0) {
                setKankeiOKeima(hk, 4);
            }
            if (sts == 3) {
                return;
            }
            if (sts6 == isi) {
                return;
            }
            if (sts == wisi) {
                Count3++;
                CountB++;
            }
            // Opponent stones on both sts6 and the (1,3) point close the way to (1,4).
            if (Count3 >= 2) {
                return;
            }

            // The (1,4) point; stsc is four along the long leg, beside it.
            sts = getStatus(ookimx[hk] + cx, ookimy[hk] + cy);
            if (sts == isi) {
                int stsc = getStatus(kimccx[hk] + cx, kimccy[hk] + cy);
                // A same-colour stone on sts2 or stsc: no relation to (1,4).
                if (sts2 == isi || stsc == isi) {
                    return;
                }
                if (stsc == wisi) {
                    CountA++;
                }
                // This needs at least one side free of opponents. With CountB above 0, sts7, sts9
                // and stsa must hold neither an opponent nor the edge; with CountB at 0, sts8,
                // sts0 and stsb must hold no same-colour stone. The same applies to CountA with
                // the two cell groups swapped.
                if (CountA < 1 || CountB < 1) {
                    if (CountB >= 1) {
                        if (sts7 == wisi || sts7 == 3) {
                            return;
                        }
                        if (sts9 == wisi || sts9 == 3) {
                            return;
                        }
                        if (stsa == wisi || stsa == 3) {
                            return;
                        }
                    } else if (CountB == 0) {
                        if (sts8 == isi || sts0 == isi) {
                            return;
                        }
                        if (stsb == isi) {
                            return;
                        }
                    }
                    if (CountA >= 1) {
                        if (sts8 == wisi || sts8 == 3) {
                            return;
                        }
                        if (sts0 == wisi || sts0 == 3) {
                            return;
                        }
                        if (stsb == wisi || stsb == 3) {
                            return;
                        }
                    } else if (CountA == 0) {
                        if (sts7 == isi || sts9 == isi) {
                            return;
                        }
                        if (stsa == isi) {
                            return;
                        }
                    }
                    // The grade is 3 if anything was counted on the route. With nothing counted,
                    // it is 3 if an opponent sits on any of the eleven listed cells, otherwise 1.
                    Count = Count1 + Count2 + Count3;
                    int st = 1;
                    if (Count == 0) {
                        int stsf = getStatus(kimcfx[hk] + cx, kimcfy[hk] + cy);
                        if (sts2 == wisi) {
                            st = 3;
                        } else if (stsc == wisi) {
                            st = 3;
                        } else if (sts7 == wisi) {
                            st = 3;
                        } else if (sts9 == wisi) {
                            st = 3;
                        } else if (stsa == wisi) {
                            st = 3;
                        } else if (sts8 == wisi) {
                            st = 3;
                        } else if (sts0 == wisi) {
                            st = 3;
                        } else if (stsb == wisi) {
                            st = 3;
                        } else if (stsd == wisi) {
                            st = 3;
                        } else if (stse == wisi) {
                            st = 3;
                        } else if (stsf == wisi) {
                            st = 3;
                        }
                    } else {
                        st = 3;
                    }
                    setKankeiOOKeima(hk, st);
                }
            } else if (sts == wisi) {
                // An opponent at (1,4) with the whole route clear scores 4.
                if (Count1 + Count2 + Count3 <= 0) {
                    setKankeiOOKeima(hk, 4);
                }
            }
        }
    }

    /**
     * Stores st in slot 12+hk, the knight offset of direction hk; any other hk is ignored.
     */
    public static void setKankeiKeima(int hk, int st) {
        if (hk == 0) {
            kankei[12] = st;
        } else if (hk == 1) {
            kankei[13] = st;
        } else if (hk == 2) {
            kankei[14] = st;
        } else if (hk == 3) {
            kankei[15] = st;
        } else if (hk == 4) {
            kankei[16] = st;
        } else if (hk == 5) {
            kankei[17] = st;
        } else if (hk == 6) {
            kankei[18] = st;
        } else if (hk == 7) {
            kankei[19] = st;
        }
    }

    /**
     * Stores st in slot 28+hk, the (1,3) offset of direction hk; any other hk is ignored.
     */
    public static void setKankeiOKeima(int hk, int st) {
        if (hk == 0) {
            kankei[28] = st;
        } else if (hk == 1) {
            kankei[29] = st;
        } else if (hk == 2) {
            kankei[30] = st;
        } else if (hk == 3) {
            kankei[31] = st;
        } else if (hk == 4) {
            kankei[32] = st;
        } else if (hk == 5) {
            kankei[33] = st;
        } else if (hk == 6) {
            kankei[34] = st;
        } else if (hk == 7) {
            kankei[35] = st;
        }
    }

    /**
     * Stores st in slot 48+hk, the (1,4) offset of direction hk; any other hk is ignored.
     */
    public static void setKankeiOOKeima(int hk, int st) {
        if (hk == 0) {
            kankei[48] = st;
        } else if (hk == 1) {
            kankei[49] = st;
        } else if (hk == 2) {
            kankei[50] = st;
        } else if (hk == 3) {
            kankei[51] = st;
        } else if (hk == 4) {
            kankei[52] = st;
        } else if (hk == 5) {
            kankei[53] = st;
        } else if (hk == 6) {
            kankei[54] = st;
        } else if (hk == 7) {
            kankei[55] = st;
        }
    }

    /* kankei Keima8 */
    private static int[] kimx = {
        1, 2, 2, 1, -1, -2, -2, -1
    };
    /**
     * Knight offsets for hk 0..7, clockwise from (1,-2), matching slots 12-19.
     */
    private static int[] kimy = {
        -2, -1, 1, 2, 2, 1, -1, -2
    };
    /* kankei Keima8 Cross1 */
    private static int[] kimc1x = {
        0, 1, 1, 0, 0, -1, -1, 0
    };
    /**
     * For each hk, the straight neighbour of the centre toward the knight move's long leg (sts1 in
     * Keima8).
     */
    private static int[] kimc1y = {
        -1, 0, 0, 1, 1, 0, 0, -1
    };
    /* kankei Keima8Cross2 */
    private static int[] kimc2x = {
        1, 0, 0, 1, -1, 0, 0, -1
    };
    /**
     * The other straight neighbour, on the short-leg side (sts2 in Keima8).
     */
    private static int[] kimc2y = {
        0, -1, 1, 0, 0, 1, -1, 0
    };
    /* kankei Keima8 Cross3 */
    private static int[] kimc3x = {
        1, 1, 1, 1, -1, -1, -1, -1
    };
    /**
     * The diagonal neighbour lying between the centre and the knight point (sts3).
     */
    private static int[] kimc3y = {
        -1, -1, 1, 1, 1, 1, -1, -1
    };
    /* kankei Keima8 Cross4 */
    private static int[] kimc4x = {
        0, 2, 2, 0, 0, -2, -2, 0
    };
    /**
     * The point two along the long leg, next to the knight point (sts4).
     */
    private static int[] kimc4y = {
        -2, 0, 0, 2, 2, 0, 0, -2
    };
    /* kankei Keima8 Cross5 */
    private static int[] kimc5x = {
        2, 0, 0, 2, -2, 0, 0, -2
    };
    private static int[] kimc5y = {
        0, -2, 2, 0, 0, 2, -2, 0
    };
    /* kankei Keima8 Ohane */
    private static int[] okimx = {
        1, 3, 3, 1, -1, -3, -3, -1
    };
    /**
     * Offsets (1,3) and their turns: the slot 28-35 targets, one step further along the long leg
     * than the knight point.
     */
    private static int[] okimy = {
        -3, -1, 1, 3, 3, 1, -1, -3
    };
    /* kankei Keima8 Cross6 Ohane */
    private static int[] kimc6x = {
        0, 3, 3, 0, 0, -3, -3, 0
    };
    /**
     * Three along the long leg, beside the (1,3) target (sts6).
     */
    private static int[] kimc6y = {
        -3, 0, 0, 3, 3, 0, 0, -3
    };
    /* kankei Keima8 Cross7 */
    private static int[] kimc7x = {
        -1, 1, 1, -1, 1, -1, -1, 1
    };
    private static int[] kimc7y = {
        -1, 1, -1, 1, 1, -1, 1, -1
    };
    /* kankei Keima8Cross8 */
    private static int[] kimc8x = {
        2, 1, 1, 2, -2, -1, -1, -2
    };
    private static int[] kimc8y = {
        -1, -2, 2, 1, 1, 2, -2, -1
    };
    /* kankei Keima8 Cross9 */
    private static int[] kimc9x = {
        -1, 2, 2, -1, 1, -2, -2, 1
    };
    private static int[] kimc9y = {
        -2, 1, -1, 2, 2, -1, 1, -2
    };
    /* kankei Keima8 Cross0 */
    private static int[] kimc0x = {
        2, 2, 2, 2, -2, -2, -2, -2
    };
    private static int[] kimc0y = {
        -2, -2, 2, 2, 2, 2, -2, -2
    };
    /* kankei Keima8 Oohane */
    private static int[] ookimx = {
        1, 4, 4, 1, -1, -4, -4, -1
    };
    /**
     * Offsets (1,4), the slot 48-55 targets.
     */
    private static int[] ookimy = {
        -4, -1, 1, 4, 4, 1, -1, -4
    };
    /* kankei Keima8 CrossA */
    private static int[] kimcax = {
        -1, 3, 3, -1, 1, -3, -3, 1
    };
    private static int[] kimcay = {
        -3, 1, -1, 3, 3, -1, 1, -3
    };
    /* kankei Keima8 CrossB */
    private static int[] kimcbx = {
        2, 3, 3, 2, -2, -3, -3, -2
    };
    private static int[] kimcby = {
        -3, -2, 2, 3, 3, 2, -2, -3
    };
    /* kankei Keima8 CrossC */
    private static int[] kimccx = {
        0, 4, 4, 0, 0, -4, -4, 0
    };
    private static int[] kimccy = {
        -4, 0, 0, 4, 4, 0, 0, -4
    };
    /* kankei Keima8 CrossD */
    private static int[] kimcdx = {
        -1, 4, 4, -1, 1, -4, -4, 1
    };
    private static int[] kimcdy = {
        -4, 1, -1, 4, 4, -1, 1, -4
    };
    /* kankei Keima8 CrossE */
    private static int[] kimcex = {
        -1, 0, 0, -1, 1, 0, 0, 1
    };
    private static int[] kimcey = {
        0, 1, -1, 0, 0, -1, 1, 0
    };
    /* kankei Keima8 CrossF */
    private static int[] kimcfx = {
        2, 4, 4, 2, -2, -4, -4, -2
    };
    private static int[] kimcfy = {
        -4, -2, 2, 4, 4, 2, -2, -4
    };
    /* kankei Keima8 CrossG */
    private static int[] kimcgx = {
        3, 1, 1, 3, -3, -1, -1, -3
    };
    private static int[] kimcgy = {
        -1, -3, 3, 1, 1, 3, -3, -1
    };
    /* kankei Keima8 CrossH */
    private static int[] kimchx = {
        3, 2, 2, 3, -3, -2, -2, -3
    };
    private static int[] kimchy = {
        -2, -3, 3, 2, 2, 3, -3, -2
    };
    /* Kankei Oohazama8 */
    private static int[] oohzmx = {
        2, 4, 4, 2, -2, -4, -4, -2
    };
    private static int[] oohzmy = {
        -4, -2, 2, 4, 4, 2, -2, -4
    };
    /* kankei Hazamasub1 ohanehazama */
    private static int[] ooohzmx = {
        3, 3, -3, -3
    };
    private static int[] ooohzmy = {
        -3, 3, 3, -3
    };
    /* kankei Hazama4 Cross8 */
    private static int[] hzmx = {
        2, 2, -2, -2
    };
    /**
     * Two-step diagonal offsets, the slot 20-23 targets. For the same hk, hzmc1..hzmc6 give the
     * cells around the diagonal between the centre and the target.
     */
    private static int[] hzmy = {
        -2, 2, 2, -2
    };
    /* kankei Hazama4 Cross8Crz1 */
    private static int[] hzmc1x = {
        0, 1, 0, -1
    };
    private static int[] hzmc1y = {
        -1, 0, 1, 0
    };
    /* kankei Hazama4 Cross8Crz2 */
    private static int[] hzmc2x = {
        1, 0, -1, 0
    };
    private static int[] hzmc2y = {
        0, 1, 0, -1
    };
    /* Kankei Hazama4 Cross8Crz3 */
    private static int[] hzmc3x = {
        1, 2, -1, -2
    };
    private static int[] hzmc3y = {
        -2, 1, 2, -1
    };
    /* Kankei Hazama4 Cross8Crz4 */
    private static int[] hzmc4x = {
        2, 1, -2, -1
    };
    private static int[] hzmc4y = {
        -1, 2, 1, -2
    };
    /* Kankei Hazama4 Cross8Crz5 */
    private static int[] hzmc5x = {
        0, 2, 0, -2
    };
    private static int[] hzmc5y = {
        -2, 0, 2, 0
    };
    /* Kankei Hazama4 Cross8Crz6 */
    private static int[] hzmc6x = {
        2, 0, -2, 0
    };
    private static int[] hzmc6y = {
        0, 2, 0, -2
    };
    /* Kankei Hazama4 Cross8Crz7 */
    private static int[] hzmc7x = {
        2, 3, -2, -3
    };
    private static int[] hzmc7y = {
        -3, 2, 3, -2
    };
    /* Kankei Hazama4 Cross8Crz8 */
    private static int[] hzmc8x = {
        3, 2, -3, -2
    };
    private static int[] hzmc8y = {
        -2, 3, 2, -3
    };
    /* Kankei Hazama4 Cross8Crz9 */
    private static int[] hzmc9x = {
        1, 3, -1, -3
    };
    private static int[] hzmc9y = {
        -3, 1, 3, -1
    };
    /* Kankei Hazama4 Cross8Crz0 */
    private static int[] hzmc0x = {
        3, 1, -3, -1
    };
    private static int[] hzmc0y = {
        -1, 3, 1, -3
    };

    /* kankei Hazama8 */
    private static int[] ohzmx = {
        2, 3, 3, 2, -2, -3, -3, -2
    };
    /**
     * Offsets (2,3) for hk 0..7, the slot 36-43 targets. ohzmc1..ohzmc8 are the cells that Hazama8
     * and Hazama8Kuu inspect in the rectangle between the centre and the target.
     */
    private static int[] ohzmy = {
        -3, -2, 2, 3, 3, 2, -2, -3
    };
    /* kankei Hazama8 Cross1 */
    private static int[] ohzmc1x = {
        0, 1, 1, 0, 0, -1, -1, 0
    };
    private static int[] ohzmc1y = {
        -1, 0, 0, 1, 1, 0, 0, -1
    };
    /* kankei Hazama8 Cross2 */
    private static int[] ohzmc2x = {
        1, 0, 0, 1, -1, 0, 0, -1
    };
    private static int[] ohzmc2y = {
        0, -1, 1, 0, 0, 1, -1, 0
    };
    /* kankei Hazama8 Cross3 */
    private static int[] ohzmc3x = {
        1, 1, 1, 1, -1, -1, -1, -1
    };
    private static int[] ohzmc3y = {
        -1, -1, 1, 1, 1, 1, -1, -1
    };
    /* kankei Hazama8 Cross4 */
    private static int[] ohzmc4x = {
        0, 2, 2, 0, 0, -2, -2, 0
    };
    private static int[] ohzmc4y = {
        -2, 0, 0, 2, 2, 0, 0, -2
    };
    /* kankei Hazama8 Cross5 */
    private static int[] ohzmc5x = {
        1, 2, 2, 1, -1, -2, -2, -1
    };
    private static int[] ohzmc5y = {
        -2, -1, 1, 2, 2, 1, -1, -2
    };
    /* kankei Hazama8 Cross6 */
    private static int[] ohzmc6x = {
        2, 1, 1, 2, -2, -1, -1, -2
    };
    private static int[] ohzmc6y = {
        -1, -2, 2, 1, 1, 2, -2, -1
    };
    /* kankei Hazama8 Cross7 */
    private static int[] ohzmc7x = {
        2, 2, 2, 2, -2, -2, -2, -2
    };
    private static int[] ohzmc7y = {
        -2, -2, 2, 2, 2, 2, -2, -2
    };
    /* kankei Hazama8 Cross8 */
    private static int[] ohzmc8x = {
        1, 3, 3, 1, -1, -3, -3, -1
    };
    private static int[] ohzmc8y = {
        -3, -1, 1, 3, 3, 1, -1, -3
    };

    /**
     * Diagonal relation for a point with status 0; sts1 and sts2 are the two points it shares with
     * the diagonal. If both are filled (stone or edge), nothing is recorded. Otherwise a filled
     * diagonal point stores its raw status in slot 4+hk, including 3 for off-board.
     */
    public static void Kosumi4Kuu(int hk, int cx, int cy) {
        int x = cx + ksmc1x[hk];
        int y = cy + ksmc1y[hk];
        int sts1 = getStatus(x, y);
        x = cx + ksmc2x[hk];
        y = cy + ksmc2y[hk];
        int sts2 = getStatus(x, y);
        if (sts1 != 0 && sts2 != 0) {
            return;
        }
        x = cx + ksmx[hk];
        y = cy + ksmy[hk];
        int sts = getStatus(x, y);
        if (sts != 0) {
            if (hk == 0) {
                kankei[4] = sts;
            } else if (hk == 1) {
                kankei[5] = sts;
            } else if (hk == 2) {
                kankei[6] = sts;
            } else if (hk == 3) {
                kankei[7] = sts;
            }
        } else {
            // The two-step look needs both shared points empty, not just one. The two cells beside
            // the two-step diagonal must be empty too; then that point's status, if not 0, goes
            // into slot 20+hk.
            if (sts1 != 0 || sts2 != 0) {
                return;
            }
            x = cx + hzmc3x[hk];
            y = cy + hzmc3y[hk];
            int sts3 = getStatus(x, y);
            if (sts3 == 0) {
                x = cx + hzmc4x[hk];
                y = cy + hzmc4y[hk];
                int sts4 = getStatus(x, y);
                if (sts4 == 0) {
                    x = cx + hzmx[hk];
                    y = cy + hzmy[hk];
                    sts = getStatus(x, y);
                    if (sts != 0) {
                        if (hk == 0) {
                            kankei[20] = sts;
                        } else if (hk == 1) {
                            kankei[21] = sts;
                        } else if (hk == 2) {
                            kankei[22] = sts;
                        } else if (hk == 3) {
                            kankei[23] = sts;
                        }
                    }
                }
            }
        }
    }

    /**
     * Straight line from a point with status 0. It stores the status of the first filled cell
     * (stone or edge) one, two, three or four steps out in slot hk, 8+hk, 24+hk or 44+hk, and
     * stops there. Each further step needs the previous step's two flanks free of stones; edge
     * flanks are allowed. Example: (5,5) empty, (5,4), (4,4) and (6,4) empty, white at (5,3):
     * kankei[8] gets white's status value.
     */
    public static void Ken0123Kuu(int hk, int cx, int cy) {
        int x = cx + addx[hk];
        int y = cy + addy[hk];
        int sts = getStatus(x, y);
        if (sts != 0) {
            if (hk == 0) {
                kankei[0] = sts;
            } else if (hk == 1) {
                kankei[1] = sts;
            } else if (hk == 2) {
                kankei[2] = sts;
            } else if (hk == 3) {
                kankei[3] = sts;
            }
            return;
        }
        // A stone on either first-step flank ends the walk without recording anything.
        x = cx + kenc1x[hk];
        y = cy + kenc1y[hk];
        int sts1 = getStatus(x, y);
        if (sts1 != 0 && sts1 != 3) {
            return;
        }
        x = cx + kenc2x[hk];
        y = cy + kenc2y[hk];
        sts1 = getStatus(x, y);
        if (sts1 != 0 && sts1 != 3) {
            return;
        }
        // A stone or the edge two out is recorded and ends the walk.
        x = cx + ken1x[hk];
        y = cy + ken1y[hk];
        sts = getStatus(x, y);
        if (sts != 0) {
            if (hk == 0) {
                kankei[8] = sts;
            } else if (hk == 1) {
                kankei[9] = sts;
            } else if (hk == 2) {
                kankei[10] = sts;
            } else if (hk == 3) {
                kankei[11] = sts;
            }
            return;
        }
        x = cx + kenc3x[hk];
        y = cy + kenc3y[hk];
        sts1 = getStatus(x, y);
        if (sts1 != 0 && sts1 != 3) {
            return;
        }
        x = cx + kenc4x[hk];
        y = cy + kenc4y[hk];
        sts1 = getStatus(x, y);
        if (sts1 != 0 && sts1 != 3) {
            return;
        }
        x = cx + ken2x[hk];
        y = cy + ken2y[hk];
        sts = getStatus(x, y);
        if (sts != 0) {
            if (hk == 0) {
                kankei[24] = sts;
            } else if (hk == 1) {
                kankei[25] = sts;
            } else if (hk == 2) {
                kankei[26] = sts;
            } else if (hk == 3) {
                kankei[27] = sts;
            }
            return;
        }
        x = cx + kenc7x[hk];
        y = cy + kenc7y[hk];
        sts1 = getStatus(x, y);
        if (sts1 != 0 && sts1 != 3) {
            return;
        }
        x = cx + kenc8x[hk];
        y = cy + kenc8y[hk];
        sts1 = getStatus(x, y);
        if (sts1 != 0 && sts1 != 3) {
            return;
        }
        x = cx + ken3x[hk];
        y = cy + ken3y[hk];
        sts = getStatus(x, y);
        if (sts != 0) {
            if (hk == 0) {
                kankei[44] = sts;
            } else if (hk == 1) {
                kankei[45] = sts;
            } else if (hk == 2) {
                kankei[46] = sts;
            } else if (hk == 3) {
                kankei[47] = sts;
            }
        }
    }

    /**
     * Knight relation from a point with status 0. The near route points (sts1 straight, sts2
     * diagonal) must be empty, sts4 and sts5 must not both be filled, and the side cells sts8 and
     * sts9 must not both hold stones. A filled knight point then stores its raw status, 3
     * included, in slot 12+hk.
     */
    public static void Keima8Kuu(int hk, int cx, int cy) {
        int x = cx + kimc1x[hk];
        int y = cy + kimc1y[hk];
        int sts1 = getStatus(x, y);
        if (sts1 != 0) {
            return;
        }
        x = cx + kimc3x[hk];
        y = cy + kimc3y[hk];
        int sts2 = getStatus(x, y);
        if (sts2 != 0) {
            return;
        }
        int sts4 = getStatus(cx + kimc2x[hk], cy + kimc2y[hk]);
        int sts5 = getStatus(cx + kimc4x[hk], cy + kimc4y[hk]);
        if (sts4 > 0 && sts5 > 0) {
            return;
        }
        int sts8 = getStatus(cx + kimc7x[hk], cy + kimc7y[hk]);
        int sts9 = getStatus(cx + kimc8x[hk], cy + kimc8y[hk]);
        if (sts8 > 0 && sts8 != 3 && sts9 > 0 && sts9 != 3) {
            return;
        }
        x = cx + kimx[hk];
        y = cy + kimy[hk];
        int sts = getStatus(x, y);
        if (sts != 0) {
            if (hk == 0) {
                kankei[12] = sts;
            } else if (hk == 1) {
                kankei[13] = sts;
            } else if (hk == 2) {
                kankei[14] = sts;
            } else if (hk == 3) {
                kankei[15] = sts;
            } else if (hk == 4) {
                kankei[16] = sts;
            } else if (hk == 5) {
                kankei[17] = sts;
            } else if (hk == 6) {
                kankei[18] = sts;
            } else if (hk == 7) {
                kankei[19] = sts;
            }
        } else {
            // Going on to (1,3) needs the knight point empty and the point two along the long leg
            // empty. Stones may not occupy both cells of the pairs (sts7, sta0), (sts8, sta0) or
            // (sts9, sts7); the (1,3) status then goes into slot 28+hk.
            x = cx + kimc4x[hk];
            y = cy + kimc4y[hk];
            sts2 = getStatus(x, y);
            if (sts2 != 0) {
                return;
            }
            int sts7 = getStatus(cx + kimc9x[hk], kimc9y[hk] + cy);
            int sta0 = getStatus(kimc0x[hk] + cx, kimc0y[hk] + cy);
            if ((sts7 <= 0 || sts7 == 3 || sta0 <= 0 || sta0 == 3)
                    && (sts8 <= 0 || sts8 == 3 || sta0 <= 0 || sta0 == 3)
                    && (sts9 <= 0 || sts9 == 3 || sts7 <= 0 || sts7 == 3)) {
                x = cx + okimx[hk];
                y = cy + okimy[hk];
                sts = getStatus(x, y);
                if (sts != 0) {
                    if (hk == 0) {
                        kankei[28] = sts;
                    } else if (hk == 1) {
                        kankei[29] = sts;
                    } else if (hk == 2) {
                        kankei[30] = sts;
                    } else if (hk == 3) {
                        kankei[31] = sts;
                    } else if (hk == 4) {
                        kankei[32] = sts;
                    } else if (hk == 5) {
                        kankei[33] = sts;
                    } else if (hk == 6) {
                        kankei[34] = sts;
                    } else if (hk == 7) {
                        kankei[35] = sts;
                    }
                }
            }
        }
    }

    /**
     * Relation to the (2,3) offset in direction hk for a stone. The diagonal and the (1,2) cell
     * must be empty, and a same-colour stone on any of the other six rectangle cells ends it.
     * Opponents are tallied on side a (ohzmc1, ohzmc4, ohzmc8) and side b (ohzmc2, ohzmc6,
     * ohzmc7). A same-colour target with opponents on at most one side writes 1 if there are none,
     * else 2, into slot 36+hk.
     */
    public static void Hazama8(int hk, int cx, int cy) {
        int sts = getStatus(ohzmc3x[hk] + cx, ohzmc3y[hk] + cy);
        if (sts != 0 || getStatus(ohzmc5x[hk] + cx, ohzmc5y[hk] + cy) != 0) {
            return;
        }
        int isi = getStatus(cx, cy);
        int wisi = isi ^ 3;
        int sts1 = getStatus(ohzmc1x[hk] + cx, ohzmc1y[hk] + cy);
        if (sts1 == isi) {
            return;
        }
        int count = 0;
        int counta = 0;
        int countb = 0;
        if (sts1 == wisi) {
            count++;
            counta++;
        }
        sts1 = getStatus(ohzmc2x[hk] + cx, ohzmc2y[hk] + cy);
        if (sts1 == isi) {
            return;
        }
        if (sts1 == wisi) {
            count++;
            countb++;
        }
        // Opponent stones on both of the centre's neighbours in this direction end the check.
        if (count >= 2) {
            return;
        }
        sts1 = getStatus(ohzmc4x[hk] + cx, ohzmc4y[hk] + cy);
        if (sts1 == isi) {
            return;
        }
        if (sts1 == wisi) {
            count++;
            counta++;
        }
        sts1 = getStatus(ohzmc6x[hk] + cx, ohzmc6y[hk] + cy);
        if (sts1 == isi) {
            return;
        }
        if (sts1 == wisi) {
            count++;
            countb++;
        }
        sts1 = getStatus(ohzmc7x[hk] + cx, ohzmc7y[hk] + cy);
        if (sts1 == isi) {
            return;
        }
        if (sts1 == wisi) {
            count++;
            countb++;
        }
        sts1 = getStatus(ohzmc8x[hk] + cx, ohzmc8y[hk] + cy);
        if (sts1 == isi) {
            return;
        }
        if (sts1 == wisi) {
            count++;
            counta++;
        }
        if ((counta <= 0 || countb <= 0)
                && getStatus(ohzmx[hk] + cx, ohzmy[hk] + cy) == isi) {
            int st;
            if (count == 0) {
                st = 1;
            } else {
                st = 2;
            }
            if (hk == 0) {
                kankei[36] = st;
            } else if (hk == 1) {
                kankei[37] = st;
            } else if (hk == 2) {
                kankei[38] = st;
            } else if (hk == 3) {
                kankei[39] = st;
            } else if (hk == 4) {
                kankei[40] = st;
            } else if (hk == 5) {
                kankei[41] = st;
            } else if (hk == 6) {
                kankei[42] = st;
            } else if (hk == 7) {
                kankei[43] = st;
            }
        }
    }

    /**
     * From a point with status 0, all eight rectangle cells toward the (2,3) offset must be empty.
     * A stone at that offset then has its status stored in slot 36+hk.
     */
    public static void Hazama8Kuu(int hk, int cx, int cy) {
        int sts1 = getStatus(cx + ohzmc1x[hk], cy + ohzmc1y[hk]);
        if (sts1 != 0) {
            return;
        }
        int sts2 = getStatus(cx + ohzmc2x[hk], cy + ohzmc2y[hk]);
        if (sts2 != 0) {
            return;
        }
        sts1 = getStatus(cx + ohzmc3x[hk], cy + ohzmc3y[hk]);
        if (sts1 != 0) {
            return;
        }
        sts2 = getStatus(cx + ohzmc4x[hk], cy + ohzmc4y[hk]);
        if (sts2 != 0) {
            return;
        }
        sts1 = getStatus(cx + ohzmc5x[hk], cy + ohzmc5y[hk]);
        if (sts1 != 0) {
            return;
        }
        sts2 = getStatus(cx + ohzmc6x[hk], cy + ohzmc6y[hk]);
        if (sts2 != 0) {
            return;
        }
        sts1 = getStatus(cx + ohzmc7x[hk], cy + ohzmc7y[hk]);
        if (sts1 != 0) {
            return;
        }
        sts2 = getStatus(cx + ohzmc8x[hk], cy + ohzmc8y[hk]);
        if (sts2 != 0) {
            return;
        }
        int sts = getStatus(cx + ohzmx[hk], cy + ohzmy[hk]);
        if (sts == 0) {
            return;
        }
        // An off-board target records nothing here, unlike the other analysers for status 0.
        if (sts == 3) {
            return;
        }
        if (hk == 0) {
            kankei[36] = sts;
        } else if (hk == 1) {
            kankei[37] = sts;
        } else if (hk == 2) {
            kankei[38] = sts;
        } else if (hk == 3) {
            kankei[39] = sts;
        } else if (hk == 4) {
            kankei[40] = sts;
        } else if (hk == 5) {
            kankei[41] = sts;
        } else if (hk == 6) {
            kankei[42] = sts;
        } else if (hk == 7) {
            kankei[43] = sts;
        }
    }

    /**
     * Two-step diagonal relation for a stone; the diagonal between must be empty. For a target
     * that is not an opponent, cells hzmc1..hzmc6 are checked. A same-colour stone there mostly
     * ends it. Opponents are tallied on side a (hzmc1, hzmc3, hzmc5) and side b (hzmc2, hzmc4,
     * hzmc6) and may not appear on both sides.
     */
    public static void Hazama4(int hk, int cx, int cy) {
        int kx = cx + ksmx[hk];
        int ky = cy + ksmy[hk];
        int sts = getStatus(kx, ky);
        if (sts != 0) {
            return;
        }
        int isi = getStatus(cx, cy);
        int wisi = isi ^ 3;
        kx = cx + hzmx[hk];
        ky = cy + hzmy[hk];
        sts = getStatus(kx, ky);
        if (sts != wisi) {
            int sts1 = getStatus(cx + hzmc1x[hk], cy + hzmc1y[hk]);
            if (sts1 == isi) {
                return;
            }
            int count = 0;
            int counta = 0;
            int countb = 0;
            if (sts1 == wisi) {
                count++;
                counta++;
            }
            int sts2 = getStatus(cx + hzmc2x[hk], cy + hzmc2y[hk]);
            if (sts2 == isi) {
                return;
            }
            if (sts2 == wisi) {
                count++;
                countb++;
            }
            // Opponents on both shared orthogonal points close the diagonal.
            if (count >= 2) {
                return;
            }
            int sts3 = getStatus(cx + hzmc3x[hk], cy + hzmc3y[hk]);
            if (sts3 == isi) {
                return;
            }
            if (sts3 == wisi) {
                count++;
                counta++;
            }
            int sts4 = getStatus(cx + hzmc4x[hk], cy + hzmc4y[hk]);
            if (sts4 == isi) {
                return;
            }
            if (sts4 == wisi) {
                count++;
                countb++;
            }
            if (counta > 0 && countb > 0) {
                return;
            }
            int sts5 = getStatus(cx + hzmc5x[hk], cy + hzmc5y[hk]);
            // A same-colour stone at hzmc5 ends the check unless an opponent already sits on side
            // a. An opponent at hzmc5 may not face any opponent on side b; hzmc6 mirrors this for
            // side b.
            if (sts5 == isi && sts1 != wisi && sts3 != wisi) {
                return;
            }
            if (sts5 == wisi) {
                if (countb > 0) {
                    return;
                }
                count++;
            }
            int sts6 = getStatus(cx + hzmc6x[hk], cy + hzmc6y[hk]);
            if (sts6 == isi && sts2 != wisi && sts4 != wisi) {
                return;
            }
            if (sts6 == wisi) {
                if (counta > 0) {
                    return;
                }
                count++;
            }
            // A same-colour target scores 1 with no opponents, 3 with an opponent on one of the
            // four nearest cells, else 2. Example: black at (10,10) and (12,8), hk 0, (11,9) empty
            // and only (10,9) white gives kankei[20] = 3.
            if (sts == isi) {
                int st;
                if (count == 0) {
                    st = 1;
                } else {
                    st = 2;
                    if (sts1 == wisi || sts2 == wisi || sts3 == wisi || sts4 == wisi) {
                        st = 3;
                    }
                }
                if (hk == 0) {
                    kankei[20] = st;
                } else if (hk == 1) {
                    kankei[21] = st;
                } else if (hk == 2) {
                    kankei[22] = st;
                } else if (hk == 3) {
                    kankei[23] = st;
                }
            }
        } else {
            // An opponent target records 4 only if the four nearest cells are all empty.
            if (getStatus(cx + hzmc1x[hk], cy + hzmc1y[hk]) != 0) {
                return;
            }
            if (getStatus(cx + hzmc2x[hk], cy + hzmc2y[hk]) != 0) {
                return;
            }
            if (getStatus(cx + hzmc3x[hk], cy + hzmc3y[hk]) != 0) {
                return;
            }
            if (getStatus(cx + hzmc4x[hk], cy + hzmc4y[hk]) != 0) {
                return;
            }
            if (hk == 0) {
                kankei[20] = 4;
            } else if (hk == 1) {
                kankei[21] = 4;
            } else if (hk == 2) {
                kankei[22] = 4;
            } else if (hk == 3) {
                kankei[23] = 4;
            }
        }
    }

    /**
     * Point form of the lookup below.
     */
    static Point getKankeiBL(Point cp, int kk) {
        return getKankeiBL(cp.x, cp.y, kk);
    }

    /**
     * Same offset table as getPointKankei, written with increments. A kk outside 0..55 returns the
     * centre unchanged. Example: kk 29 from (10,10) gives (13,9).
     */
    static Point getKankeiBL(int cx, int cy, int kk) {
        Point BL = new Point(cx, cy);
        if (kk == 0) // ken1
        {
            BL.y--;
        } else if (kk == 1) {
            BL.x++;
        } else if (kk == 2) {
            BL.y++;
        } else if (kk == 3) {
            BL.x--;
        } else if (kk == 4) {
            BL.x++;
            BL.y--;
        } else if (kk == 5) {
            BL.x++;
            BL.y++;
        } else if (kk == 6) {
            BL.x--;
            BL.y++;
        } else if (kk == 7) {
            BL.x--;
            BL.y--;
        } else if (kk == 8) // ken2
        {
            BL.y -= 2;
        } else if (kk == 9) {
            BL.x += 2;
        } else if (kk == 10) {
            BL.y += 2;
        } else if (kk == 11) {
            BL.x -= 2;
        } else if (kk == 12) // keima
        {
            BL.x++;
            BL.y -= 2;
        } else if (kk == 13) {
            BL.x += 2;
            BL.y--;
        } else if (kk == 14) {
            BL.x += 2;
            BL.y++;
        } else if (kk == 15) {
            BL.x++;
            BL.y += 2;
        } else if (kk == 16) {
            BL.x--;
            BL.y += 2;
        } else if (kk == 17) {
            BL.x -= 2;
            BL.y++;
        } else if (kk == 18) {
            BL.x -= 2;
            BL.y--;
        } else if (kk == 19) {
            BL.x--;
            BL.y -= 2;
        } else if (kk == 20) {
            BL.x += 2;
            BL.y -= 2;
        } else if (kk == 21) {
            BL.x += 2;
            BL.y += 2;
        } else if (kk == 22) {
            BL.x -= 2;
            BL.y += 2;
        } else if (kk == 23) {
            BL.x -= 2;
            BL.y -= 2;
        } else if (kk == 24) // ken3
        {
            BL.y -= 3;
        } else if (kk == 25) {
            BL.x += 3;
        } else if (kk == 26) {
            BL.y += 3;
        } else if (kk == 27) {
            BL.x -= 3;
        } else if (kk == 28) // ohane
        {
            BL.x++;
            BL.y -= 3;
        } else if (kk == 29) {
            BL.x += 3;
            BL.y--;
        } else if (kk == 30) {
            BL.x += 3;
            BL.y++;
        } else if (kk == 31) {
            BL.x++;
            BL.y += 3;
        } else if (kk == 32) {
            BL.x--;
            BL.y += 3;
        } else if (kk == 33) {
            BL.x -= 3;
            BL.y++;
        } else if (kk == 34) {
            BL.x -= 3;
            BL.y--;
        } else if (kk == 35) {
            BL.x--;
            BL.y -= 3;
        } else if (kk == 36) {
            BL.x += 2;
            BL.y -= 3;
        } else if (kk == 37) {
            BL.x += 3;
            BL.y -= 2;
        } else if (kk == 38) {
            BL.x += 3;
            BL.y += 2;
        } else if (kk == 39) {
            BL.x += 2;
            BL.y += 3;
        } else if (kk == 40) {
            BL.x -= 2;
            BL.y += 3;
        } else if (kk == 41) {
            BL.x -= 3;
            BL.y += 2;
        } else if (kk == 42) {
            BL.x -= 3;
            BL.y -= 2;
        } else if (kk == 43) {
            BL.x -= 2;
            BL.y -= 3;
        } else if (kk == 44) {
            BL.y -= 4;
        } else if (kk == 45) {
            BL.x += 4;
        } else if (kk == 46) {
            BL.y += 4;
        } else if (kk == 47) {
            BL.x -= 4;
        } else if (kk == 48) {
            BL.x++;
            BL.y -= 4;
        } else if (kk == 49) {
            BL.x += 4;
            BL.y--;
        } else if (kk == 50) {
            BL.x += 4;
            BL.y++;
        } else if (kk == 51) {
            BL.x++;
            BL.y += 4;
        } else if (kk == 52) {
            BL.x--;
            BL.y += 4;
        } else if (kk == 53) {
            BL.x -= 4;
            BL.y++;
        } else if (kk == 54) {
            BL.x -= 4;
            BL.y--;
        } else if (kk == 55) {
            BL.x--;
            BL.y -= 4;
        }
        return BL;
    }

    /**
     * Distance class between two points, independent of direction and order. With max and min the
     * larger and smaller of the row and column distances, the result is the triangular number of
     * max plus min. Example: (3,3) to (4,5) has max 2 and min 1, giving 3 + 1 = 4; one step
     * straight gives 1, one diagonal 2, two straight 3. Pairs more than 8 apart on either axis
     * give 99; the largest other value is 36 + 8 = 44.
     */
    public static int Kankei2Point(Point ap, Point bp) {
        // kp[n] = 0+1+...+n, so each max value starts a block of max+1 classes, one for each min
        // from 0 to max.
        final int[] kp = {0, 1, 3, 6, 10, 15, 21, 28, 36};
        int tate = Math.abs(ap.y - bp.y);
        int yoko = Math.abs(ap.x - bp.x);
        int min, max;
        if (tate < yoko) {
            min = tate;
            max = yoko;
        } else {
            min = yoko;
            max = tate;
        }
        if (max > 8) {
            return 99;
        } else {
            return kp[max] + min;
        }
    }

    /**
     * Points along and across a straight relation. ap and bp must share a column; otherwise they
     * are treated as sharing ap's row. For each step from ap to bp inclusive, it stores the point
     * on the line and its two neighbours across it, in the order -1, 0, +1. Example: (4,4) to
     * (4,6) fills nine slots, from (3,4),(4,4),(5,4) to (3,6),(4,6),(5,6). Unused slots stay null.
     * The 15 slots allow ap and bp at most four apart; more throws ArrayIndexOutOfBoundsException.
     */
    public static Point[] BetweenKen(Point ap, Point bp) {
        Point[] cp = new Point[15];

        if (ap.x == bp.x) {
            int ken = Math.abs(ap.y - bp.y) + 1;
            for (int y = 0; y < ken; ++y) {
                for (int i = 0; i <= 2; ++i) {
                    int cx = ap.x + i - 1;
                    int cy;
                    if (ap.y < bp.y) {
                        cy = ap.y + y;
                    } else {
                        cy = ap.y - y;
                    }
                    cp[y * 3 + i] = new Point(cx, cy);
                }
            }
        } else {
            int ken = Math.abs(ap.x - bp.x) + 1;
            for (int x = 0; x < ken; ++x) {
                for (int i = 0; i <= 2; ++i) {
                    int cy = ap.y + i - 1;
                    int cx;
                    if (ap.x < bp.x) {
                        cx = ap.x + x;
                    } else {
                        cx = ap.x - x;
                    }
                    cp[x * 3 + i] = new Point(cx, cy);
                }
            }
        }
        return cp;
    }

    /**
     * Like BetweenKen, but stores only the two cells two lines off each side of the line, -2
     * before +2. Its 10 slots allow ap and bp at most four apart, and unused slots stay null.
     */
    public static Point[] BetweenKen2(Point ap, Point bp) {
        Point[] cp = new Point[10];
        if (ap.x == bp.x) {
            int ken = Math.abs(ap.y - bp.y) + 1;
            for (int y = 0; y < ken; ++y) {
                for (int i = 0; i <= 1; ++i) {
                    int cx = ap.x + i * 4 - 2;
                    int cy;
                    if (ap.y < bp.y) {
                        cy = ap.y + y;
                    } else {
                        cy = ap.y - y;
                    }
                    cp[y * 2 + i] = new Point(cx, cy);
                }
            }
        } else {
            int ken = Math.abs(ap.x - bp.x) + 1;
            for (int x = 0; x < ken; ++x) {
                for (int i = 0; i <= 1; ++i) {
                    int cy = ap.y + i * 4 - 2;
                    int cx;
                    if (ap.x < bp.x) {
                        cx = ap.x + x;
                    } else {
                        cx = ap.x - x;
                    }
                    cp[x * 2 + i] = new Point(cx, cy);
                }
            }
        }
        return cp;
    }

    /**
     * If the x values differ by 1, it walks the rows from ap.y to bp.y and stores the cells in
     * ap's and bp's columns. Otherwise it walks the columns from ap.x to bp.x and stores the cells
     * in ap's and bp's rows. Example: (4,4) to (5,6) gives (4,4),(5,4),(4,5),(5,5),(4,6),(5,6).
     * The 10 slots allow a long side of at most four; unused slots stay null.
     */
    public static Point[] BetweenKeima1(Point ap, Point bp) {
        Point[] cp = new Point[10];
        if (Math.abs(ap.x - bp.x) == 1) {
            int ken = Math.abs(ap.y - bp.y) + 1;
            for (int i = 0; i < ken; ++i) {
                int cy;
                if (ap.y < bp.y) {
                    cy = ap.y + i;
                } else {
                    cy = ap.y - i;
                }
                cp[i * 2] = new Point(ap.x, cy);
                cp[i * 2 + 1] = new Point(bp.x, cy);
            }
        } else {
            int ken = Math.abs(ap.x - bp.x) + 1;
            for (int i = 0; i < ken; ++i) {
                int cx;
                if (ap.x < bp.x) {
                    cx = ap.x + i;
                } else {
                    cx = ap.x - i;
                }
                cp[i * 2] = new Point(cx, ap.y);
                cp[i * 2 + 1] = new Point(cx, bp.y);
            }
        }
        return cp;
    }

    /**
     * Same walk as BetweenKeima1, but each step stores the outer cell on each side: one beyond ap
     * away from bp and one beyond bp away from ap. Example: (4,4) to (5,6) gives x = 3 and x = 6
     * on rows 4, 5 and 6.
     */
    public static Point[] BetweenKeima2(Point ap, Point bp) {
        Point[] cp = new Point[10];
        if (Math.abs(ap.x - bp.x) == 1) {
            int ken = Math.abs(ap.y - bp.y) + 1;
            for (int i = 0; i < ken; ++i) {
                int cx, cy;
                if (ap.y < bp.y) {
                    cy = ap.y + i;
                } else {
                    cy = ap.y - i;
                }
                if (ap.x < bp.x) {
                    cx = ap.x - 1;
                } else {
                    cx = ap.x + 1;
                }
                cp[i * 2] = new Point(cx, cy);
                if (ap.x < bp.x) {
                    cx = bp.x + 1;
                } else {
                    cx = bp.x - 1;
                }
                cp[i * 2 + 1] = new Point(cx, cy);
            }
        } else {
            int ken = Math.abs(ap.x - bp.x) + 1;
            for (int i = 0; i < ken; ++i) {
                int cx, cy;
                if (ap.x < bp.x) {
                    cx = ap.x + i;
                } else {
                    cx = ap.x - i;
                }
                if (ap.y < bp.y) {
                    cy = ap.y - 1;
                } else {
                    cy = ap.y + 1;
                }
                cp[i * 2] = new Point(cx, cy);
                if (ap.y < bp.y) {
                    cy = bp.y + 1;
                } else {
                    cy = bp.y - 1;
                }
                cp[i * 2 + 1] = new Point(cx, cy);
            }
        }
        return cp;
    }

    /**
     * Combines both walks. Each step stores four cells in the order: outer on ap's side, ap's
     * line, bp's line, outer on bp's side. All 20 slots are pre-filled with (0,0), so unused slots
     * hold (0,0) rather than null; at most five steps fit.
     */
    public static Point[] BetweenKeima(Point ap, Point bp) {
        Point[] lc = new Point[20];

        for (int i = 0; i < 20; ++i) {
            lc[i] = new Point(0, 0);
        }
        if (Math.abs(ap.x - bp.x) == 1) {
            int ken = Math.abs(ap.y - bp.y) + 1;
            for (int i = 0; i < ken; ++i) {
                if (ap.y < bp.y) {
                    lc[i * 4 + 0].y = ap.y + i;
                    lc[i * 4 + 1].y = ap.y + i;
                    lc[i * 4 + 2].y = ap.y + i;
                    lc[i * 4 + 3].y = ap.y + i;
                } else {
                    lc[i * 4 + 0].y = ap.y - i;
                    lc[i * 4 + 1].y = ap.y - i;
                    lc[i * 4 + 2].y = ap.y - i;
                    lc[i * 4 + 3].y = ap.y - i;
                }
                lc[i * 4 + 1].x = ap.x;
                lc[i * 4 + 2].x = bp.x;
                if (ap.x < bp.x) {
                    lc[i * 4 + 0].x = ap.x - 1;
                    lc[i * 4 + 3].x = bp.x + 1;
                } else {
                    lc[i * 4 + 0].x = ap.x + 1;
                    lc[i * 4 + 3].x = bp.x - 1;
                }
            }
        } else {
            int ken = Math.abs(ap.x - bp.x) + 1;
            for (int i = 0; i < ken; ++i) {
                if (ap.x < bp.x) {
                    lc[i * 4 + 0].x = ap.x + i;
                    lc[i * 4 + 1].x = ap.x + i;
                    lc[i * 4 + 2].x = ap.x + i;
                    lc[i * 4 + 3].x = ap.x + i;
                } else {
                    lc[i * 4 + 0].x = ap.x - i;
                    lc[i * 4 + 1].x = ap.x - i;
                    lc[i * 4 + 2].x = ap.x - i;
                    lc[i * 4 + 3].x = ap.x - i;
                }

                lc[i * 4 + 1].y = ap.y;
                lc[i * 4 + 2].y = bp.y;
                if (ap.y < bp.y) {
                    lc[i * 4 + 0].y = ap.y - 1;
                    lc[i * 4 + 3].y = bp.y + 1;
                } else {
                    lc[i * 4 + 0].y = ap.y + 1;
                    lc[i * 4 + 3].y = bp.y - 1;
                }
            }
        }
        return lc;
    }

    /**
     * For a pair two columns apart, each row from ap.y to bp.y gets the cells in ap's column, the
     * middle column and bp's column. Otherwise each column from ap.x to bp.x gets ap's row, the
     * middle row and bp's row, with the middle taken as (a+b)/2 in integer division. Example:
     * (4,4) to (6,7) gives x = 4, 5, 6 on rows 4 to 7, filling all 12 slots. Unused slots are
     * (0,0), and at most four steps fit.
     */
    public static Point[] BetweenHazama(Point ap, Point bp) {
        Point[] lc = new Point[12];

        for (int i = 0; i < 12; ++i) {
            lc[i] = new Point(0, 0);
        }
        if (Math.abs(ap.x - bp.x) == 2) {
            int ken = Math.abs(ap.y - bp.y) + 1;
            for (int i = 0; i < ken; ++i) {
                if (ap.y < bp.y) {
                    lc[i * 3].y = ap.y + i;
                    lc[i * 3 + 1].y = ap.y + i;
                    lc[i * 3 + 2].y = ap.y + i;
                } else {
                    lc[i * 3].y = ap.y - i;
                    lc[i * 3 + 1].y = ap.y - i;
                    lc[i * 3 + 2].y = ap.y - i;
                }
                lc[i * 3].x = ap.x;
                lc[i * 3 + 1].x = (ap.x + bp.x) / 2;
                lc[i * 3 + 2].x = bp.x;
            }
        } else {
            int ken = Math.abs(ap.x - bp.x) + 1;
            for (int i = 0; i < ken; ++i) {
                if (ap.x < bp.x) {
                    lc[i * 3].x = ap.x + i;
                    lc[i * 3 + 1].x = ap.x + i;
                    lc[i * 3 + 2].x = ap.x + i;
                } else {
                    lc[i * 3].x = ap.x - i;
                    lc[i * 3 + 1].x = ap.x - i;
                    lc[i * 3 + 2].x = ap.x - i;
                }

                lc[i * 3].y = ap.y;
                lc[i * 3 + 1].y = (ap.y + bp.y) / 2;
                lc[i * 3 + 2].y = bp.y;
            }
        }
        return lc;
    }
}
