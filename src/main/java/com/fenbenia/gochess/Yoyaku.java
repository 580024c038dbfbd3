/*
 * Holds per-turn bookkeeping shared between the analysers. It keeps booked replies (earlier move,
 * latest move, reply), a grid of points excluded from the endgame (yose) search, and lists of
 * chain and group numbers. It also keeps search sequences keyed by their first point and a list of
 * cut points. init clears all of these; Think calls it every turn. Everything is static.
 */
package com.fenbenia.gochess;

import android.graphics.Point;
import android.util.Log;

import java.util.Vector;

public class Yoyaku {

    protected static Vector<PointPointPoint> yoyaku_list = new Vector();
    /**
     * Indexed [x][y] with coordinates 1 to 19; init does not touch row or column 0.
     */
    private static boolean[][] YoseNotSelect = new boolean[20][20];
    private static Vector<Integer> renno_list = new Vector();
    private static Vector<Integer> gunno_list = new Vector();
    private static Vector<Vector> tansaku_list = new Vector();

    private static Vector<Point> cut_list = new Vector<Point>();

    public Yoyaku() {
    }

    // 初期化
    public static void init() {
        for (int y = 1; y <= 19; y++) {
            for (int x = 1; x <= 19; x++) {
                YoseNotSelect[x][y] = false;
            }
        }

        yoyaku_list.clear();
        renno_list.clear();
        gunno_list.clear();
        tansaku_list.clear();
        cut_list.clear();
    }

    /**
     * The reply cp is returned by getYoyakuPoint when ap and bp match the previous and latest
     * moves.
     */
    public static void add(Point ap, Point bp, Point cp) { // １：手前の着手、２：最終の着手、３：応手
        PointPointPoint pp = new PointPointPoint(ap, bp, cp);
        yoyaku_list.add(pp);
    }

    public static Point getYoyakuPoint(Point mp, Point yp) { // 1:手前の着手，2:最終の着手
        int i;
        Point bp = new Point(0, 0);

        // The first matching entry wins. Its reply is copied into a new Point, and (0,0) is
        // returned when nothing matches.
        for (i = 0; i < yoyaku_list.size(); i++) {
            PointPointPoint pp = yoyaku_list.elementAt(i);
            Point bp0 = pp.bp0;
            Point bp1 = pp.bp1;
            if ((mp.x == bp0.x) && (mp.y == bp0.y) && (yp.x == bp1.x) && (yp.y == bp1.y)) {
                bp.x = pp.bp2.x;
                bp.y = pp.bp2.y;
                break;
            }
        }
        return (bp);
    }

    public static void setYoseNotSelect(Point bp) {
        // bp.x and bp.y must lie in 0 to 19, or the array access throws.
        YoseNotSelect[bp.x][bp.y] = true;
    }

    public static boolean isYoseNotSelect(Point bp) {
        return (YoseNotSelect[bp.x][bp.y]);
    }

    public static boolean isYoseNotSelect(int x, int y) {
        return (YoseNotSelect[x][y]);
    }

    public static void dumpYoseSelect() {
        String s = "";
        for (int y = 1; y <= 19; y++) {
            for (int x = 1; x <= 19; x++) {
                if (YoseNotSelect[x][y] == true) {
                    s += "(" + x + "," + y + ")";
                }
            }
        }
        Log.e("not yose", s);
    }

    public static void addRenNo(int ren_no) {

        if (ren_no == 17) {
            ren_no = 17;
        }
        if (ren_no == 30) {
            ren_no = 30;
        }
        // Values are appended even when already present; isExistRenNo only looks for a first
        // match.
        Integer rn = new Integer(ren_no);
        renno_list.add(rn);
    }

    public static void addGunNo(int gun_no) {

        Integer gn = new Integer(gun_no);
        gunno_list.add(gn);
    }

    public static boolean isExistRenNo(int ren_no) {
        boolean trr;

        for (int i = 0; i < renno_list.size(); i++) {
            Integer val = renno_list.elementAt(i);
            if (val.intValue() == ren_no) {
                trr = true;
                return (trr);
            }
        }

        trr = false;
        return (trr);
    }

    public static boolean isExistGunNo(int gun_no) {
        boolean trr;

        for (int i = 0; i < gunno_list.size(); i++) {
            Integer val = gunno_list.elementAt(i);
            if (val.intValue() == gun_no) {
                trr = true;
                return (trr);
            }
        }

        trr = false;
        return (trr);
    }

    public static void addTansaku(Point ap, Point bp, Point cp) {
        // Stores the three points as a raw Vector, in the order ap, bp, cp.
        Vector tjn_list = new Vector();
        tjn_list.add(ap);
        tjn_list.add(bp);
        tjn_list.add(cp);

        tansaku_list.add(tjn_list);
    }

    public static Vector<Point> getTansaku(Point ap) {
        Vector tjn_list;
        // Returns the first stored sequence whose first point equals ap by coordinates, or null
        // when none matches.
        for (int i = 0; i < tansaku_list.size(); i++) {
            tjn_list = tansaku_list.elementAt(i);
            Point bp = (Point) tjn_list.elementAt(0);
            if ((ap.x == bp.x) && (ap.y == bp.y)) {
                return (tjn_list);
            }
        }
        return (null);
    }

    public static void addCut(Point bp) {
        cut_list.add(bp);
    }

    public static int getCutCount() {
        return (cut_list.size());
    }

    public static Point getCutPoint(int i) {
        // Vector.elementAt throws for i outside 0 to getCutCount() - 1.
        return (cut_list.elementAt(i));
    }
}
