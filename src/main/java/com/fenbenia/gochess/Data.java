/*
 * Stores a 21x21 status grid; getStatus returns the array itself, not a copy.
 */
package com.fenbenia.gochess;

public class Data {

	private static int[][]	status = new int [21][21];

	static void setStatus(int ban_size,int[][] sts) {

		for (int y = 1 ; y <= ban_size ; y ++) {
			for ( int x = 1 ; x <= ban_size ; x ++ ) {
				status[x][y] = sts[x][y];
			}
		}
	}

	static int[][] getStatus() {
		return status;
	}
}
