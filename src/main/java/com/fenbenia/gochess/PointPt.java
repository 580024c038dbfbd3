/*
 * Pairs a board point with an integer score. set replaces both values, and Hyoka's candidate lists
 * hold these.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

// 点と評価値の組
public class PointPt {
	private Point bp;
	private int pt;

	public PointPt(Point bp, int pt) {
		set(bp, pt);
	}

	public void set(Point bp, int pt) {
		this.bp = bp;
		this.pt = pt;
	}

	public Point getPoint() {
		return bp;
	}

	public int getPt() {
		return pt;
	}
}
