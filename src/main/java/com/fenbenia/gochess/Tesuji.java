/*
 * Reads out whether a chain can be caught in a ladder (シチョ) on a private copy of the board.
 * ThinkSicho copies the caller's board into h_gbn and turns on chain updating. It then resets the
 * depth counters and runs the recursive Sicho. Sicho alternates trial moves (TamesiUtu) and
 * takebacks (TamesiModosu), so the copy is back at its starting position after each branch. The
 * attacker tries the two liberties of a two-liberty chain, and the defender answers with points
 * from getNigeruPoint; the ladder holds only if every answer is caught again. On success the move
 * sequence is kept in tjn_list for getSichoLocate and getSichoTejun. All state is static and
 * shared, so one reading must finish before the next starts.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Vector;

public class Tesuji implements GoConst {

    /**
     * Scratch board used for all trial moves; init replaces it with a new Goban on every
     * ThinkSicho call.
     */
    protected static Goban h_gbn;
    /**
     * Last recorded ladder sequence: the non-pass moves on the scratch board in order, plus the
     * capturing point if one was known. getSichoTejun hands out this same Vector.
     */
    private static Vector<Point> tjn_list = new Vector<Point>();
    /**
     * Set by getNigeruPoint to the stone count of the largest adjacent enemy chain in atari that
     * the defender can play into; Sicho drops an attacking move when it reaches 3.
     */
    private static int toru_su;
    private static int shicho_deep;      // シチョ探索の深さ
    private static int shicho_deep_save; // 手順を記録したときの探索の深さ

    public Tesuji() {
    }

    // 仮想碁盤の初期化
    public static void init(Goban gbn) {
        // Copies only the board size and the status of each point from 1 to ban_size in both
        // directions.
        h_gbn = new Goban();

        int ban_size = gbn.getBanSize();
        h_gbn.setBanSize(ban_size);

        for (int y = 1; y <= ban_size; y++) {
            for (int x = 1; x <= ban_size; x++) {
                int sts = gbn.getStatus(x, y);
                h_gbn.setStatus(x, y, sts);
            }
        }
    }

// 仮想碁盤で、仮着手をする
    private static boolean TamesiUtu(int isi, Point bp) {
        // If isi is not the side to move, a pass (0,0) goes in first so the stone is placed with
        // the requested colour. The result is true only when isiUtu returns 0.
        boolean utu_trr = false;

// 手番が違えばパスを入れる
        if (isi != h_gbn.getNextIsiIro()) {
            Point ap = new Point(0, 0);
            h_gbn.isiUtu(ap);
        }
        int ret = h_gbn.isiUtu(bp);

        if (ret == 0) {
            utu_trr = true;
        }
        return (utu_trr);
    }

// 仮想碁盤で仮着手を一手戻す
    protected static void TamesiModosu() {
        // Undoes the last move, then also undoes a pass left under it by TamesiUtu. The tesu check
        // keeps getNowLocate from being read once no moves remain.
        h_gbn.cancel();
        int tesu = h_gbn.getTesu();
        if (0 != tesu) {
            Point bp = h_gbn.getNowLocate();
            if (bp.x == 0) {
                h_gbn.cancel(); // パスも一手戻す
            }
        }
    }

    // シチョ手順を記録する
    private static void SaveSichoTejun(Point tp) {
        // A record made deeper in the search is not overwritten from a shallower level. For
        // example, with a saved depth of 4 and a current depth of 2 it returns at once; with saved
        // 2 and current 4 it records.
        if (shicho_deep_save > shicho_deep) {
            return;
        }

        tjn_list.clear();
        // Moves are read from 1 to getTesu; passes (x == 0) are dropped, so the list holds only
        // real stones.
        for (int i = 1; i <= h_gbn.getTesu(); i++) {
            Point bp = h_gbn.getLocate(i);
            if (bp.x != 0) {
                tjn_list.add(bp);
            }
        }
        // tp carries the last liberty when the chain is already in atari; the (0,0) passed on full
        // success adds nothing.
        if (tp.x > 0) {
            tjn_list.add(tp);
        }
        shicho_deep_save = shicho_deep;
    }

    // シチョの初手を手順ベクターから取り出す
    public static Point getSichoLocate() {
        Point bp;
        // Returns (0,0) when nothing has been recorded; otherwise it returns the first stored
        // Point itself.
        if (tjn_list.size() == 0) {
            bp = new Point(0, 0);
        } else {
            bp = tjn_list.elementAt(0);
        }
        return (bp);
    }

    static Vector<Point> getSichoTejun() {
        return (tjn_list);
    }

    // シチョの判定
    public static boolean ThinkSicho(Goban gbn, Point ap) {
        // ap is any stone of the chain being chased; the result is true when Sicho finds a
        // capture.
        init(gbn);
        h_gbn.initRen();

        // 連の更新をする
        h_gbn.setRenUpdateMode(true);

        shicho_deep = 0;
        shicho_deep_save = 0;
        boolean trr = Sicho(ap);

        // 連の更新を解除する
        h_gbn.setRenUpdateMode(false);

        return (trr);
    }

// シチョの判定
    public static boolean Sicho(Point bp) {
        boolean trr;

        // Past 30 nested escapes the reading stops and counts the ladder as failing.
        if (shicho_deep > 30) {
            trr = false;
        } else {
            Point ap = new Point(bp.x, bp.y);

            Ren r1 = h_gbn.getRen(ap);

            // With one liberty the chain is already capturable, so that liberty is recorded as the
            // final move. Three or more liberties means no ladder; exactly two goes on to the
            // search.
            int KuuSu = r1.getKuuSu(h_gbn);
            if (KuuSu == 1) {
                Point tp = r1.getRkuuL(0);

// シチョの手順を記録
                SaveSichoTejun(tp);
                trr = true;
            } else if (KuuSu >= 3) {
                trr = false;
            } else {
                int isi = h_gbn.getStatus(ap);
                // With colours 1 and 2, xor with 3 swaps them (1^3=2, 2^3=1).
                int wisi = isi ^ 3;
                Point k1 = r1.getRkuuL(0);
                Point k2 = r1.getRkuuL(1);

                int[] TYsu1 = h_gbn.CheckTateYoko(k1);
                int[] TYsu2 = h_gbn.CheckTateYoko(k2);

                boolean utu_trr1 = false;
                boolean utu_trr2 = false;
                // A liberty is flagged when CheckTateYoko gives a count of 1 at index 0 and the
                // counts at isi and 3 add up to 3.
                if (TYsu1[0] == 1 && TYsu1[isi] + TYsu1[3] == 3) {
                    utu_trr1 = true;
                }
                if (TYsu2[0] == 1 && TYsu2[isi] + TYsu2[3] == 3) {
                    utu_trr2 = true;
                }

                // k1 is tried first. If only liberty 0 is flagged the two are swapped, so the
                // unflagged one goes first. Otherwise the liberty with the higher index-0 count
                // goes first, and on a tie the one with the higher Nansen value. For example,
                // counts 1 and 2 put liberty 1 first.
                if (utu_trr1 == true && utu_trr2 == false) {
                    k1 = r1.getRkuuL(1);
                    k2 = r1.getRkuuL(0);
                } else if (utu_trr2 == true && utu_trr1 == false) {
                } else {
                    if (TYsu1[0] < TYsu2[0]) {
                        k1 = r1.getRkuuL(1);
                        k2 = r1.getRkuuL(0);
                    } else if (TYsu1[0] == TYsu2[0]) {
                        int sen1 = h_gbn.Nansen(k1);
                        int sen2 = h_gbn.Nansen(k2);
                        if (sen1 < sen2) {
                            k1 = r1.getRkuuL(1);
                            k2 = r1.getRkuuL(0);
                        }
                    }
                }

                Point[] kp = new Point[2];
                kp[0] = new Point(k1.x, k1.y);
                kp[1] = new Point(k2.x, k2.y);

                trr = false;
                for (int i = 0; i < 2; i++) {
                    // A negative uteruka result skips this liberty without a trial move.
                    int uteru_su = h_gbn.uteruka(wisi, kp[i]);
                    if (uteru_su >= 0) {
                        boolean uteru = TamesiUtu(wisi, kp[i]);
                        if (uteru == true) {
                            Vector<Point> n_list = getNigeruPoint(ap); // アタリの逃げる手の抽出

                            // If the defender's answer can capture a chain of 3 or more stones,
                            // this attacking move is given up.
                            if (toru_su >= 3) {
                                TamesiModosu();
                                continue;
                            }

                            int toreru_count = 0;
                            // Each escape is tried in turn. An escape the defender cannot play
                            // counts as caught; otherwise the chase recurses from bp one level
                            // deeper. The first escape that is not caught ends the loop.
                            for (int j = 0; j < n_list.size(); j++) {
                                Point np = n_list.elementAt(j);

                                boolean toreru;
                                if (TamesiUtu(isi, np) == true) {
                                    shicho_deep++;
                                    toreru = Sicho(bp); // 再帰
                                    shicho_deep--;
                                    TamesiModosu();
                                } else {
                                    toreru = true;
                                }

                                if (toreru == false) {
                                    break;
                                } else {
                                    toreru_count++;
                                }
                            }
                            // Every escape was caught, which includes an empty escape list. The
                            // sequence is recorded, the attacking move is undone and the second
                            // liberty is not tried.
                            if (toreru_count == n_list.size()) {
                                // シチョの手順を記録
                                SaveSichoTejun(new Point(0, 0)); // 取る手

                                TamesiModosu();
                                trr = true;
                                break;
                            } else {
                                // 失敗した手順の記録より浅い成功手順も記録できるようにする
                                shicho_deep_save = shicho_deep;
                                TamesiModosu();
                            }
                        }
                    }
                }
            }
        }
        return (trr);
    }

    /**
     * Collects at most 3 escape points without duplicates. First come last liberties of adjacent
     * non-empty chains with one liberty that the defender may play, which also updates toru_su.
     * Then come the chain's own surrounding liberties.
     */
    private static Vector<Point> getNigeruPoint(Point bp) {
        toru_su = 0;
        Vector<Point> n_list = new Vector<Point>();

        Ren r1 = h_gbn.getRen(bp);
        int isi = r1.getIsiIro();

        int MrenSu = r1.getRoundRenSu();
        for (int i = 0; i < MrenSu; i++) {
            int MrenNo = r1.getRoundRenNo(i);
            Ren r2 = h_gbn.getRen(MrenNo);
            // Entries with colour 0 are skipped.
            if (r2.getIsiIro() == 0) {
                continue;
            }

            int kuSu = r2.getKuuSu(h_gbn);
            if (kuSu == 1) {
                Point ap = r2.getRkuuL(0);
                if (utemasuka(ap, isi) == true) {
                    Util.addPoint(n_list, ap);

                    if (toru_su < r2.getIsiSu()) {
                        toru_su = r2.getIsiSu();
                    }

                    int size = n_list.size();
                    if (size >= 3) { // 初期の手順の選択肢が３以内なら考慮
                        return (n_list);
                    }
                }
            }
        }

        for (int i = 0; i < r1.getRoundKuuSu(); i++) {
            Point ap = r1.getRkuuL(i);
            Util.addPoint(n_list, ap);

            int size = n_list.size();
            if (size >= 3) { // 初期の手順の選択肢が３以内なら考慮
                return (n_list);
            }
        }

        return (n_list);
    }

// 手として、有効か？
    private static boolean utemasuka(Point bp, int isi) {
        // An occupied point is refused. An empty point with any empty orthogonal neighbour is
        // accepted without asking uteruka; otherwise uteruka decides, and a value of 0 or more
        // counts as playable.
        boolean utu_trr = false;

        int sts = h_gbn.getStatus(bp);

        int uteru_su;
        if (sts == 0) {
            int[] TYsu = h_gbn.CheckTateYoko(bp);
            if (TYsu[0] > 0) {
                uteru_su = 0;
            } else {
                uteru_su = h_gbn.uteruka(isi, bp);
            }
        } else {
            uteru_su = -1;
        }

        if (uteru_su >= 0) {
            utu_trr = true;
        }
        return (utu_trr);
    }
   
    
}
