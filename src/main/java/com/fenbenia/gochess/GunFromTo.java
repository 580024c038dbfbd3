package com.fenbenia.gochess;

import android.graphics.Point;

public class GunFromTo {
	public Point FromBL;		// start point on the board
	public Point ToBL;			// end point on the board
	/**
	 * Holds one of the KK relation codes.
	 */
	public int kankei;		// relation between the two points
	
	public GunFromTo(Point from, Point to, int kk)
	{
		this.FromBL = from;
		this.ToBL = to;
		this.kankei = kk;
	}
}
