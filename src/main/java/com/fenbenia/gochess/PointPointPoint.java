/*
 * Holds three point references in public fields, set by the constructor and free to be reassigned.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

// 三つの点の組
public class PointPointPoint {
	public Point bp0;
	public Point bp1;
	public Point bp2;

	public PointPointPoint(Point bp0, Point bp1, Point bp2) {
		this.bp0 = bp0;
		this.bp1 = bp1;
		this.bp2 = bp2;
	}
}
