/*
 * Holds two points in public fields. The setters just replace the stored reference for kp or sp.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

// 二つの点の組 (kp:黒側の点, sp:白側の点)
public class PointPoint {
	public Point kp;
	public Point sp;

	public PointPoint(Point kp, Point sp) {
		this.kp = kp;
		this.sp = sp;
	}

	public void setPointKuro(Point bp) {
		kp = bp;
	}

	public void setPointSiro(Point bp) {
		sp = bp;
	}
}
