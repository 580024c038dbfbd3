/*
 * Chooses the computer's next move. ThinkGoro stores the board in the static gbn, initialises
 * chain, territory and group data, and sets up the ko state. It then takes a point from
 * ThinkGoro2. If Hyoka reports a ko worth more than that point, it replaces the point with a ko
 * threat when Kouzai finds one. ThinkGoro2 runs the analysers in a fixed order, and each one adds
 * scored candidates to Hyoka. After each stage it asks Hyoka for a candidate in a score band and
 * stops as soon as one has x > 0. A point with x <= 0 means nothing was found.
 */
package com.fenbenia.gochess;

import android.graphics.Point;
import android.util.Log;

public class Think implements GoConst {
    
    private static Goban gbn;
    private static int think_mode = 0;
    /**
     * Set to true only inside ThinkGoro2, when two or fewer candidates remain. It is cleared only
     * through setPassDisplay.
     */
    private static boolean pass_display = false; // パスボタン表示フラグ

    public static boolean getPassDisplay() {
        return (pass_display);
    }
   
    // パスボタン表示フラグを設定する
    public static void setPassDisplay(boolean display) {
        pass_display = display;
    }

    public static void setThinkMode(int mode) {
        think_mode = mode;
    }
    
    // 次の着点を得る
    public static Point ThinkGoro(Goban t_gbn, int my_isi_iro) {
        Point kouzai, bp;

        gbn = t_gbn;
        // ThinkGoro2 reads the move count from gbn, so gbn has to be assigned here before it runs.
        gbn.initRenJiGun();

        Basic.setKou(gbn, my_isi_iro);

        bp = ThinkGoro2(gbn, my_isi_iro);

        if (Hyoka.isExistKou()) {
            int kou_pt = Hyoka.getKouPoint();
            int pt = Hyoka.getPoint(bp);

// 着点評価値よりコウの評価値が高ければ、コウ材に打つ
            if (pt < kou_pt) {
                Kouzai.SearchKouzai(gbn, my_isi_iro);
                kouzai = Kouzai.getKouzai();
                if (kouzai.x > 0) {
                    bp = kouzai;
                }
            }
        }
        return (bp);
    }

        // 次の着点を得るサブ
    public static Point ThinkGoro2(Goban goban, int my_isi_iro) {
        Point bp;
        
        int tesu = gbn.getTesu(); // 現在の手数
        Point tm_bp = new Point(0,0);

        Fuseki.SearchFuseki(goban, my_isi_iro);       // 布石
        bp = Fuseki.getRandomSumi();
        // During the first three moves a corner point from Fuseki is returned as is. Later, or
        // when Fuseki finds nothing, the full evaluation runs and any corner point only enters as
        // a candidate worth 24.
        if ((tesu > 3) || (bp.x <= 0)) {
            Hyoka.clear();      // 着点評価を消す
            Hyoka.InitHyoka(gbn);
            if (bp.x > 0) {
                Hyoka.addKoho(bp, 24); // 布石で決めた着点を候補にする
            }

// 予約した応手
            if (tesu > 5) {
                Point yp = gbn.getNowLocate(); // 直前の手
                Point mp = gbn.getLocate(tesu - 1); // その前の手
                bp = Yoyaku.getYoyakuPoint(mp, yp);
                if (bp.x > 0) {
                    Log.e("Yoyaku", "(" + mp.x + "," + mp.y + ")" + "(" + yp.x + "," + yp.y + ")" + "(" + bp.x + "," + bp.y + ")");
                    Yoyaku.init();
                    return (bp);
                }
            }
            // Clearing here comes before the later stages, so cut points added by LinkCut below
            // survive until the CutDeath check.
            Yoyaku.init();

// シチョのチェック
            Toru.CheckSicho(gbn);

// アタリのチェック
            Toru.SearchTorareru(gbn, my_isi_iro);

            LinkCut.checkKiri();
            LinkCut.checkNozoki();

            Log.e("ThinkGoro", "LinkCut");
            LinkCut.SearchLinkCut(gbn, my_isi_iro);

// ニゲドコロを考える
            Log.e("ThinkGoro", "Toru");
            Toru.SearchToruNigeru(gbn, my_isi_iro);

// カットの候補があれば探索する
            if ((Hyoka.getKohoHeigh(14, 30).x > 0) && (Yoyaku.getCutCount() > 0)) {
                bp = Tansaku.CutDeath(gbn, my_isi_iro);
                if (bp.x > 0) {
                    return (bp);
                }
            }

// セメアイ
            Log.e("ThinkGoro", "Semeai");
            Semeai.SearchSemeai(gbn, my_isi_iro);

            // Each later stage is reached only when the band checked before it gives no point, and
            // each asks for a lower band.
            bp = Hyoka.getKohoHeigh(50, 100);
            if (bp.x <= 0) {
                bp = Hyoka.getKohoHeigh(12, 25); // セメアイ
                if (bp.x <= 0) {
// 死活に行く
                    Log.e("ThinkGoro", "Shikatsu");
                    Shikatsu.SearchShikatsu(gbn, my_isi_iro);

                    bp = Hyoka.getKohoHeigh(11, 25);
                    if (bp.x <= 0) {
// 技の宝庫
                        Log.e("ThinkGoro", "Semeai");
                        Technique.SearchTechnique(gbn, my_isi_iro);

                        bp = Hyoka.getKohoHeigh(10, 25);
                        if (bp.x <= 0) {
// 定石
                            Joseki.SearchJoseki(goban, my_isi_iro);
                            // Joseki points enter the candidates with 24, but this stage's result
                            // is read only through the 6 to 20 band query below.
                            Joseki.addKohoAll(24);

// 辺をヒラク
                            Log.e("ThinkGoro", "HenHiraku");
                            Fuseki.HenHiraku13(goban, my_isi_iro);

                            bp = Hyoka.getKohoHeigh(6, 20);
                            if (bp.x <= 0) {
                                Log.e("ThinkGoro", "Uchikomi");
                                Uchikomi.SearchUchikomi(gbn, my_isi_iro);

                                bp = Hyoka.getKohoHeigh(5, 16);
                                if (bp.x <= 0) { // ウチコミが発見された場合は打つ
                                    Log.e("ThinkGoro", "Hirogeru");
                                    Hirogeru.JiHirogeruFromGun(gbn, my_isi_iro);

                                    bp = Hyoka.getKohoHeigh(4, 12);
                                    if (bp.x <= 0) {
                                        Log.e("ThinkGoro", "LinkCutSmall");
                                        LinkCutSmall.SearchLinkCut(gbn, my_isi_iro);

                                        Yoyaku.dumpYoseSelect();

                                        Log.e("ThinkGoro", "JiHirogeruSmall");
                                        Yose.JiHirogeruSmall(my_isi_iro);

                                        bp = Hyoka.getKohoHeigh(3, 7);
                                        if (bp.x <= 0) {
                                            Log.e("ThinkGgoro", "Yose");
                                            Yose.SearchYose(gbn, my_isi_iro);

                                            bp = Hyoka.getKohoHeigh(0, 0);
                                            // With at most 2 candidates the pass button is shown.
                                            // With no point or at most one candidate, the
                                            // reinforcement search (Teire) runs and the best
                                            // candidate is taken again.
                                            int koho_su = Hyoka.getKohoCount();
                                            if (koho_su <= 2) {
                                                setPassDisplay(true);
                                            }
                                            if ((bp.x <= 0) || (koho_su <= 1)) {
                                                Log.e("ThinkGgoro", "Teire");
                                                Yose.SearchTeire(my_isi_iro);
                                                bp = Hyoka.getKohoHeigh(0, 0);
                                                if (Hyoka.getKohoCount() <= 2) {
                                                    setPassDisplay(true);
                                                }

                                                Log.e("ThinkGoro", "(" + bp.x + "," + bp.y + ")");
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
        return (bp);
    }

}
