/*
 * Reads an SGF game record from a character array through one shared cursor p, which every reader
 * method advances. getKey moves past the next ';' or ']' and reads a property name up to '['.
 * getVal or getValList then reads that property's value, and getVal also counts B/W moves and
 * stores SZ and HA. getValueOf and getBanSize reset the cursor to 0, so calling them during a
 * sequential read restarts it.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Vector;

public class IgoSgf {

	private char[] chars;
	private String key;

	private int tesu;
	private int handicap;
	private int ban_size;
	public int p;

	public IgoSgf(String kifu) {
		chars = kifu.toCharArray();
		this.p = 0;
		this.tesu = 0;
	}

	public int getTesu() {
		return this.tesu;
	}

	public int getHandicap() {
		return this.handicap;
	}

	public int getNextIsiIro() {
		// Without handicap this returns 1 on an even move count; with a handicap of 2 or more it
		// returns 2 on an even count, so tesu 0 and HA 3 give 2.
		return (handicap < 2) ? tesu % 2 != 0 ? 2 : 1 : tesu % 2 != 1 ? 2 : 1;
	}

	public String getKey() {
		char c;
		String str = "";
		if (chars.length >= p) {
			while (p < chars.length) {
				c = chars[p];
				p++;
				if (c == ';' || c == ']')
					break;
				if (c == ')')
					return ")";
			}
			while (p < chars.length) {
				c = chars[p];
				p++;
				if (c == '[') {
					// An empty name before '[' reuses the previous key, so a second bracket right
					// after a property keeps that property's name.
					if (str.equals("") && this.key != null)
						str = this.key;
					break;
				}
				if (c != ';' && !Character.isWhitespace(c))
					str += c;
			}
			this.key = str;
			return str;
		}
		return "";
	}

	public String getVal() {
		char c;
		String str = "";
		while (p < chars.length) {
			c = chars[p];
			// Stops before ']' without consuming it, and the next getKey starts by skipping it.
			if (c == ']')
				break;
			p++;
			str += c;
		}
		if (key.equals("B") || key.equals("W")) {
			tesu++;
		} else if (key.equals("SZ")) {
			ban_size = Integer.parseInt(str);
		} else if (key.equals("HA")) {
			handicap = Integer.parseInt(str);
		}
		return str;
	}

	public Vector getValList() {
		Vector vc = new Vector();
		char c;
		byte x, y;
		String str = "";
		while (p < chars.length) {
			c = chars[p];
			if (c == ';')
				break;
			if (c == ']') {
				// A value shorter than two characters, such as an empty "[]", holds no point and is
				// skipped.
				byte[] buf = str.getBytes();
				if (buf.length >= 2) {
					// Subtracting 0x60 maps 'a' to 1, so the value cd becomes the point (3, 4).
					x = (byte) (buf[0] - 0x60);
					y = (byte) (buf[1] - 0x60);
					Point bp = new Point(x, y);
					vc.add(bp);
				}
			} else if (c == '[') {
				str = "";
			} else {
				str += c;
			}
			p++;
		}
		return vc;
	}

	public int getBanSize() {
		String s = getValueOf("SZ");
		// Defaults to 19 when no SZ property is found.
		return (s.equals("")) ? 19 : Integer.parseInt(s);
	}

	public String getValueOf(String mkey) {
		p = 0;
		String sval = "";
		String skey = "";
		while (!(skey = getKey()).equals("")) {
			if (skey.equals(mkey)) {
				sval = getVal();
				break;
			}
		}
		return sval;
	}

	public void read() {
		while (!getKey().equals("")) {
			getVal();
		}
	}

	public String getLocate() {
		char c;
		String str = "";
		if (chars.length >= p) {
			while (p < chars.length) {
				c = chars[p];
				p++;
				if (c == '[')
					break;
			}
			while (p < chars.length) {
				c = chars[p];
				if (c == ']')
					break;
				p++;
				str += c;
			}
		}
		return str;
	}
}// ---------------- end Of IgoSgf --------------//
