/*
 * Static helpers shared by the engine: opening and closing the joseki.dat asset stream kept in
 * inputStream, copying point lists, and adding integers or points to a Vector only when an equal
 * one is not already present.
 */
package com.fenbenia.gochess;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Point;

import java.io.InputStream;
import java.util.Vector;

public class Util {

	//	コンストラクタ.この環境ではなにもしない
    private Util() {
    }
  
    private static AssetManager assets;
    private static InputStream inputStream = null;
    
    static void openFile(Context context) {
	assets = context.getAssets();

        try {
            // A failure to open is swallowed, so inputStream keeps its earlier value, null before
            // any successful open.
            inputStream = assets.open("joseki.dat");
        } catch (Exception e) {
        }
    }

    static void closeFile() {
        try {
            inputStream.close();
        } catch (Exception e) {
        }

	// Drops the reference to the AssetManager; the manager itself belongs to the context and
	// stays open.
	assets = null;
    }

	//	Vectorに登録された点をクローンする.元のリストはそのまま残す.
    static Vector<Point> clonePoint(Vector<Point> v) {
    // Each Point is rebuilt from its x and y, so changes to the copies do not reach the points in
    // v.
    Vector<Point> vc = new Vector<Point>();
        for (int i = 0; i < v.size(); i++) {
        Point p = v.elementAt(i);
        Point cp = new Point(p.x, p.y);

        vc.addElement(cp);
        }
        return(vc);
    }

    //	Integer型のベクタで同じ要素が無い時だけ、要素を追加する。
    public static void addInteger(Vector<Integer> list, int value)
    {
        for (int i = 0; i < list.size(); i++)
        {
            Integer val = list.elementAt(i);
            // val is unboxed, so the comparison is by int value.
            if (val==value){
                return;
            }
        }
        list.add(new Integer(value));
    }

      //	Point型のベクタで同じ座標要素が無い時だけ、要素を追加する。
    public static void addPoint(Vector<Point> list, Point bp) {
        for (int i = 0; i < list.size(); i++) {
            Point ap = (Point) list.elementAt(i);
            // Equality is by coordinates, not identity. When new, the bp object itself is stored,
            // and each call scans the whole list.
            if ((ap.x == bp.x) && (ap.y == bp.y)) {
                return;
            }
        }
        list.add(bp);
    }

}
