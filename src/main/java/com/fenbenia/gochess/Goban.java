/*
 * Holds a Go board of at most 19 lines, framed by a one-point border, with layers of per-point
 * analysis on top of it. Moves enter through isiUtu. It tests them with uteruka and records them
 * in tjn, or in hnk_tjn while henka_mode is on. next and prev then apply or undo the current move
 * on status, either directly or, in RenUpdateMode, by updating the Ren list in place. initRenJiGun
 * rebuilds every analysis table from status in a fixed order: Ren list, capture tables, death
 * marks, Locate relations, JiSts, Ji and Gun lists, then JiStsDeath. createDango and addAwd share
 * the dngList, awdList and cc buffers, so each flood fill overwrites the previous result.
 */
package com.fenbenia.gochess;

import android.graphics.Point;
import android.util.Log;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Goban implements GoConst {

	/**
	 * The four orthogonal offsets (0,-1), (1,0), (0,1), (-1,0). The fifth pair repeats the first,
	 * and every loop in this class stops at index 3.
	 */
	private static final int[] addx = { 0, 1, 0, -1, 0 };
	private static final int[] addy = { -1, 0, 1, 0, -1 };
	/**
	 * Diagonal offsets with the same repeated fifth pair. CheckKsm, getKsmLocate and
	 * getKsmLocateKakeme read only the first four.
	 */
	private static final int[] ksmx = { 1, 1, -1, -1, 1 };
	private static final int[] ksmy = { -1, 1, 1, -1, -1 };
	/**
	 * The eight surrounding offsets: the four orthogonal ones first, then the four diagonals.
	 */
	private static final int[] roundx = { 0, 1, 0, -1, 1, 1, -1, -1 };
	private static final int[] roundy = { -1, 0, 1, 0, -1, 1, 1, -1 };

	/**
	 * Set by setBanSize. Interior coordinates run 1..ban_size, and the 20-wide tables allocated in
	 * the constructor keep it at 19 or less.
	 */
	private int ban_size;	// 碁盤のサイズ
	/**
	 * 0 for an empty point and 1 or 2 for a stone; isi ^ 3 switches between the two colors, and
	 * getSGFstring writes 1 as B. 3 marks the border ring at indexes 0 and ban_size + 1 that init
	 * fills, so neighbor lookups from any interior point stay inside the array.
	 */
	private int[][] status;
	/**
	 * Indexed 0..ban_size only. Written by CheckRenDeath and setDeath; the JiSts calculations
	 * count a dead stone for the opposite color.
	 */
	private boolean[][] death;	// ある石を今後取れる/取られる
	/**
	 * Indexed [color][x][y], and only colors 1 and 2 are ever filled. seekAtari stores, per point,
	 * how many opposing Ren with a getKuuSu of 2 list that point.
	 */
	private int[][][] atari;
	/**
	 * toru[c] marks the single getRkuuL point of an opposing Ren whose getKuuSu is 1. utenai and
	 * utuTrr are filled for colors 1 and 2 by seekUtenai, seekUtuTrr and CheckRenDeath.
	 */
	private boolean[][][] toru, utenai, utuTrr;
	/**
	 * Number of distinct partner points recorded for each point through setNozoki; nzk_list holds
	 * the pairs themselves.
	 */
	private int[][] nozoki;
	private Vector<PointPoint> nzk_list;
	private int oki_isi;	// 置き碁の個数

	private RenList renList;
	private JiList jiList;
	private GunList gunList;

	/**
	 * hnk_tjn holds the variation moves, and henka_mode chooses which record every move, undo and
	 * query uses.
	 */
	public Tejun tjn, hnk_tjn;	// 棋譜(tjn)
	private boolean henka_mode;
	/**
	 * kiri holds flags written by setKiri. cc is the visited grid of createDango, fixed at 21 by
	 * 21 so it also covers index ban_size + 1 on 19 lines.
	 */
	private boolean[][] kiri, cc;
	/**
	 * Given by setHonTesu; getAgeHama uses its parity to pick which color's variation count to
	 * add.
	 */
	private int hon_tesu;

	/**
	 * Shared scratch lists: dngList holds the last createDango result, awdList holds the points
	 * newly reached in one layer of that fill, and toruList holds the stones captured in the last
	 * uteruka.
	 */
	private Vector<Point> dngList, awdList, toruList;
	private int[][] kakeme;	// 欠け目
	/**
	 * Signed values per point: positive leans to color 1 and negative to color 2, and checkJiSts2
	 * doubles settled values to 2 or -2. JiSts comes from checkJiSts(0). JiStsDeath comes from
	 * checkJiSts(1), which adds seki and corner adjustments. Border entries stay 0.
	 */
	private int[][] JiSts, JiStsDeath;
	/**
	 * One Locate per interior point, rebuilt by makeLocate. Entries are null until then.
	 */
	private Locate[][] lc;
	/**
	 * When true, next and prev keep the Ren list current through TeSusumu and TeModoru instead of
	 * only editing status.
	 */
	private boolean RenUpdateMode;
	
	/**
	 * Allocates only the fixed-size tables. status, JiSts, JiStsDeath and death stay null until
	 * setBanSize, so setBanSize must run before any board access.
	 */
	public Goban() {
		toru = new boolean[3][20][20];
		atari = new int[3][20][20];
		utenai = new boolean[3][20][20];
		utuTrr = new boolean[3][20][20];	// 打ち取られる可能性 
		kakeme = new int[20][20];
		
		kiri = new boolean[20][20];			// 切り
		nozoki = new int[20][20];	// 覗き
		nzk_list = new Vector<PointPoint>();

		renList = new RenList();
		jiList = new JiList();
		gunList = new GunList();

		tjn = new Tejun();
		hnk_tjn = new Tejun();

		dngList = new Vector<Point>();
		awdList = new Vector<Point>();
		toruList = new Vector<Point>();

		henka_mode = false;
		hon_tesu = 0;

		lc = new Locate[20][20];
		RenUpdateMode = false;
	}

	public int getBanSize() {
		return ban_size;
	}
	
	/**
	 * Reallocates every size-dependent array with room for the border, then calls init. It
	 * therefore also clears the board and both move records. The constructor-sized tables are
	 * reused as they are.
	 */
	public void setBanSize(int size) {
		ban_size = size;
		
		status = new int[ban_size + 2][ban_size + 2];
		JiSts = new int[ban_size + 2][ban_size + 2];
		JiStsDeath = new int[ban_size + 2][ban_size + 2];
		death = new boolean[ban_size + 1][ban_size + 1];
		kiri = new boolean[ban_size + 1][ban_size + 1];
		nozoki = new int[ban_size + 1][ban_size + 1];
		// The count is reset here, so setOkiIsi must be called after setBanSize.
		oki_isi = 0;

		cc = new boolean[21][21];
		
		init();
	}
	
	
	public int getStatus(Point bp) {
		return status[bp.x][bp.y];
	}
	
	public int getStatus(int x, int y) {
		return status[x][y];
	}
	
	public void saveStatus() {
		Data.setStatus(ban_size, status);
	}
	
	/**
	 * Copies interior points only, leaving the border and every analysis table unchanged. The
	 * array from Data.getStatus must reach index ban_size in both dimensions.
	 */
	public void restoreStatus() {
		int[][] sts = Data.getStatus();
		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				status[x][y] = sts[x][y];
			}
		}
	}
	
	public int getJiSts(Point bp) {
		return JiSts[bp.x][bp.y];
	}

	public int getJiSts(int x, int y) {
		return JiSts[x][y];
	}

	public void setJiSts(Point bp, int sts) {
		JiSts[bp.x][bp.y] = sts;
	}

	public int getJiStsDeath(Point bp) {
		return JiStsDeath[bp.x][bp.y];
	}

	public int getJiStsDeath(int x, int y) {
		return JiStsDeath[x][y];
	}

	private void setStatus(Point bp, int isi) {
		status[bp.x][bp.y] = isi;
	}

	public void setStatus(int x, int y, int isi) {
		status[x][y] = isi;
	}
	
	public void setOkiIsi(int oki_isi) {
		this.oki_isi = oki_isi;
	}
	
	public int getOkiIsi() {
		return oki_isi;
	}
	
	public boolean getToru(int isi, int x, int y) {
		return toru[isi][x][y];
	}
	
	public boolean getToru(int isi, Point bp) {
		return toru[isi][bp.x][bp.y];
	}
	
	public int getAtari(int isi, int x, int y) {
		return atari[isi][x][y];
	}
	
	public int getAtari(int isi, Point bp) {
		return atari[isi][bp.x][bp.y];
	}
	
	public boolean getUtenai(int isi, Point bp) {
		return utenai[isi][bp.x][bp.y];
	}
	
	public boolean getUtenai(int isi, int x, int y) {
		return utenai[isi][x][y];
	}
	
	public boolean getUtuTrr(int isi, Point bp) {
		return utuTrr[isi][bp.x][bp.y];
	}
	
	public boolean getUtuTrr(int isi, int x, int y) {
		return utuTrr[isi][x][y];
	}
	
	public int getKakeme(int x, int y) {
		return kakeme[x][y];
	}
	
	public boolean getDeath(int x, int y) {
		return death[x][y];
	}

	public boolean getDeath(Point bp) {
		return death[bp.x][bp.y];
	}
	
	public void setDeath(Point bp, boolean dead) {
		if (!dead) {
			if (bp.x == 2 && bp.y == 4) {
				death[bp.x][bp.y] = dead;
			}
		}

		death[bp.x][bp.y] = dead;
	}
	
	/**
	 * Border points (status 3) return false before kiri is read. This matters because kiri has
	 * only ban_size + 1 entries per side, so index ban_size + 1 would be out of range.
	 */
	public boolean isKiri(Point bp) {
		if (status[bp.x][bp.y] == 3) {
			return false;
		} else {
			return kiri[bp.x][bp.y];
		}
	}
	
	public void setKiri(Point bp, boolean value) {
		kiri[bp.x][bp.y] = value;
	}
	
	public int isNozoki(int x, int y) {
		return nozoki[x][y];
	}

	public int isNozoki(Point bp) {
		return nozoki[bp.x][bp.y];
	}

	/**
	 * A pair already in nzk_list is ignored, so nozoki[bp] counts distinct partners. For example,
	 * setNozoki(A, K1) twice plus setNozoki(A, K2) once leaves nozoki[A] at 2 and adds two entries
	 * to nzk_list. Both ends are compared with Point.equals.
	 */
	public void setNozoki(Point bp, Point kr) {
		for (int i = 0; i < nzk_list.size(); i++) {
			PointPoint nzk = nzk_list.elementAt(i);
			if (nzk.kp.equals(bp) && nzk.sp.equals(kr)) {
				return;
			}
		}
		PointPoint pp = new PointPoint(bp, kr);

		nzk_list.add(pp);
		nozoki[bp.x][bp.y]++;
	}

	/**
	 * Logs one line per row y, with columns left to right: k where the flag is set, + otherwise.
	 */
	public void dumpKiri() {

		for (int y = 1; y <= ban_size; y++) {
			String s = "";
			for (int x = 1; x <= ban_size; x++) {
				if (kiri[x][y]) {
					s = s + "k";
				} else {
					s = s + "+";
				}
			}
			Log.e("kiri", s);
		}
	}

	/**
	 * Writes the counts as digits without separators, one row per y.
	 */
	public void dumpNozoki() {

		for (int y = 1; y <= ban_size; y++) {
			String s = "";
			for (int x = 1; x <= ban_size; x++) {
				s = s + nozoki[x][y];
			}
			Log.e("nozoki", s);
		}
	}

	/**
	 * Returns a new list, in insertion order, of every partner recorded for bp through setNozoki.
	 */
	public Vector<Point> getNozokiKiru(Point bp) {
		Vector<Point> kr_list = new Vector<Point>();
		for (int i = 0; i < nzk_list.size(); i++) {
			PointPoint nzk = nzk_list.elementAt(i);
			if (nzk.kp.equals(bp)) {
				Point kr = nzk.sp;
				kr_list.add(kr);
			}
		}
		return kr_list;
	}

	public void setRenUpdateMode(boolean mode) {
		RenUpdateMode = mode;
	}
	
	public Vector getDngList() {
		return dngList;
	}

	public Hashtable getRenList() {
		return renList.getRenList();
	}
	
	
	public void setHenkaMode(boolean henka_mode) {
		this.henka_mode = henka_mode;
	}
	
	public void setHonTesu(int hon_tesu) {
		this.hon_tesu = hon_tesu;
	}
	
	public void setKakeme(Point bp, int kkm) {
		kakeme[bp.x][bp.y] = kkm;
	}

	public void setKakeme(int x, int y, int kkm) {
		kakeme[x][y] = kkm;
	}
	
	public int getKakeme(Point bp) {
		return kakeme[bp.x][bp.y];
	}

	/**
	 * Clears the interior of the board and of the analysis tables, draws the border ring and
	 * resets both move records. toru, atari and utenai are not touched here; seekToru, seekAtari
	 * and seekUtenai clear them before filling them.
	 */
	public void init() {
		int x, y;
		
		for (y = 1; y <= ban_size; y++) {
			for (x = 1; x <= ban_size; x++) {
				status[x][y] = 0;
				JiSts[x][y] = 0;
				JiStsDeath[x][y] = 0;
				death[x][y] = false;
				kakeme[x][y] = 0;
				kiri[x][y] = false;
				nozoki[x][y] = 0;
			}
		}
		// A fresh list drops every recorded pair, matching the zeroed nozoki counts.
		nzk_list = new Vector<PointPoint>();

		// One loop over 0..ban_size + 1 writes all four border sides, corners included. For 9
		// lines it writes indexes 0 and 10 on each side.
		for (x = 0; x <= ban_size + 1; x++) {
			status[x][0] = 3;
			status[x][ban_size + 1] = 3;
			status[0][x] = 3;
			status[ban_size + 1][x] = 3;
			JiSts[0][x] = 0;
			JiSts[ban_size + 1][x] = 0;

			JiStsDeath[0][x] = 0;
			JiStsDeath[ban_size + 1][x] = 0;
		}

		for (int isi = 1; isi <= 2; isi++) {
			for (y = 1; y <= ban_size; y++) {
				for (x = 1; x <= ban_size; x++) {
					utuTrr[isi][x][y] = false;
				}
			}
		}

		tjn.init();
		hnk_tjn.init();
	}

	/**
	 * Does the same per-point clearing as init but keeps status, the border and the move records,
	 * so the analysis can be rebuilt for the current position. initRenJiGun calls it first.
	 */
	public void initInfo() {

		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				JiSts[x][y] = 0;
				JiStsDeath[x][y] = 0;
				death[x][y] = false;
				kakeme[x][y] = 0;
				kiri[x][y] = false;
				nozoki[x][y] = 0;
			}
		}

		nzk_list = new Vector<PointPoint>();
	}

	/**
	 * Only a positive oki_isi yields 2; zero and every negative value yield 1.
	 */
	public int getHumanIsiIro() {

		int human_isi = 1;

		if (oki_isi != 0) {			// 置き石あり
			if (oki_isi >= 1) {
				human_isi = 2;
			} else if (oki_isi <= (0 - 2)) {
				human_isi = 1;
			}
		}

		return human_isi;
	}

	/**
	 * In variation mode the color comes from hnk_tjn. It is switched with XOR 3 when the main
	 * record's next color is 2, and switched again when oki_isi is 2 or more. Example: main next
	 * color 2, variation color 1, oki_isi 3: 1 becomes 2, then becomes 1 again.
	 */
	public int getNextIsiIro() {
		int isi = tjn.getNextIsiIro(this);

		if (henka_mode) {		// 変化図
			int hnk_isi;
			hnk_isi = hnk_tjn.getNextIsiIro(this);
			if (isi == 2) {
				hnk_isi = (hnk_isi ^ 3);
			}
			if (oki_isi >= 2) {
				hnk_isi = (hnk_isi ^ 3);
			}
			isi = hnk_isi;
		}

		return isi;
	}

	/**
	 * Same scheme as getNextIsiIro, except that the first switch applies when the main record's
	 * current color is 1.
	 */
	public int getNowIsiIro() {
		int isi = tjn.getNowIsiIro(this);

		if (henka_mode) {		// 変化図
			int hnk_isi;
			hnk_isi = hnk_tjn.getNowIsiIro(this);
			if (isi == 1) {
				hnk_isi = (hnk_isi ^ 3);
			}
			if (oki_isi >= 2) {
				hnk_isi = (hnk_isi ^ 3);
			}
			isi = hnk_isi;
		}

		return isi;
	}

	public Vector getToruList() {
		return toruList;
	}

	/**
	 * These delegates read hnk_tjn in variation mode and tjn otherwise, like getTesu, getLocate
	 * and delFrom below.
	 */
	public Vector<Point> getNowToruList() {
		return (!henka_mode) ? tjn.getNowToruList() : hnk_tjn.getNowToruList();
	}

	public int getNowToruSu() {
		return (!henka_mode) ? tjn.getNowToruSu() : hnk_tjn.getNowToruSu();
	}

	public Point getNowToruPoint(int i) {
		return (!henka_mode) ? tjn.getNowToruPoint(i) : hnk_tjn
				.getNowToruPoint(i);
	}

	/**
	 * Returns 0 when the move was recorded and applied. Otherwise it returns uteruka's code (-1,
	 * -2 or -3) and leaves the board and records unchanged. A point with x 0 is a pass and is
	 * recorded without any check.
	 */
	public int isiUtu(Point p) {
		int chk;
		if (p.x == 0) { // PASS
			if (!henka_mode) {
				tjn.add(p, toruList);
			} else {
				hnk_tjn.add(p, toruList);
			}
			next();
			chk = 0;
		} else {
			int isi;
			isi = getNextIsiIro();

			// uteruka fills toruList, which the add calls below pass to the record, so no other
			// capture test may run in between.
			chk = uteruka(isi, p);
			if (chk == 0) {
				if (!henka_mode) {
					tjn.add(p, toruList);
				} else {
					hnk_tjn.add(p, toruList);
				}
				next();
			}
		}
		return chk;
	}

	/**
	 * Tests a move by color isi at p without keeping it: the stone is placed only for the test,
	 * and status at p is reset before every return that placed it. It returns -1 if p is occupied.
	 * It returns -2 when the move captures nothing and leaves its own group with no empty
	 * neighbor. It returns -3 when the move immediately retakes a single stone as described below.
	 * Otherwise it returns 0, and toruList holds the stones the move captures.
	 */
	public int uteruka(int isi, Point p) {
		if (getStatus(p) == 0) {
			// Marks stones already collected, so a Ren touching p on two sides is listed only
			// once.
			boolean wkren[][] = new boolean[ban_size + 2][ban_size + 2];
			Point cp;
			int i;
			int kuuCnt = 0;

			setStatus(p, isi);
			int wisi = isi ^ 3;
			// Counts the empty orthogonal neighbors of p; border points hold 3 and are never
			// counted.
			for (i = 0; i < 4; i++) {
				if (status[p.x + addx[i]][p.y + addy[i]] == 0) {
					kuuCnt++;
				}
			}

			toruList.removeAllElements();
			for (i = 0; i < 4; i++) {
				int tx = p.x + addx[i];
				int ty = p.y + addy[i];

				if (wkren[tx][ty] == false && status[tx][ty] == wisi) {
					createDango(tx, ty);
					// p now holds isi, so an opposing group whose last empty neighbor was p is
					// found with none. Its members are copied out before the next createDango
					// overwrites dngList.
					if (isDangoToreru()) {
						for (int j = 0; j < dngList.size(); j++) {
							Point dng = (Point) dngList.elementAt(j);
							wkren[dng.x][dng.y] = true;
							toruList.addElement(dng);
						}
					}
				}
			}
			// With no empty neighbor and no capture, the group that p joins is filled, and the
			// move is rejected if that group has no empty neighbor either.
			if ((kuuCnt == 0) && (toruList.isEmpty() == true)) {
				createDango(p.x, p.y);
				if (isDangoToreru()) {
					setStatus(p, 0);
					return -2;
				}
			}

			// Checked only when the main record holds more than one move. Returns -3 when p has no
			// empty neighbor, exactly one stone would be taken, that stone is the last move, and
			// the last move itself took exactly one stone, at p. Example: a stone at A just took
			// one stone at B; playing at B to take A gives -3.
			if ((kuuCnt == 0) && (toruList.size() == 1)) {
				if (tjn.getTesu() > 1) {

					cp = getNowLocate();
					Point tp = toruList.elementAt(0);
					if ((cp.x == tp.x) && (cp.y == tp.y)) {
						if (getNowToruSu() == 1) {
							cp = getNowToruPoint(0);
							if ((p.x == cp.x) && (p.y == cp.y)) {
								setStatus(p, 0);
								return -3;
							}
						}
					}
				}
			}
			setStatus(p, 0);
			return 0;
		}
		return -1;
	}

	public void createDango(Point bp) {
		createDango(bp.x, bp.y);
	}
	
	/**
	 * Breadth-first flood fill from (x, y) into dngList. The slice newPtr..newPtr + newCnt is the
	 * latest layer; addAwd collects that layer's unseen neighbors in awdList, and they are
	 * appended as the next layer until a layer adds nothing. Stones spread only to the same color;
	 * empty points spread by addAwd's JiSts rule.
	 */
	public void createDango(int x, int y) {
		// Clears cc for indexes 0..ban_size. The border at ban_size + 1 never needs clearing,
		// because addAwd returns on status 3 before it touches cc.
		for (int cy = 0; cy <= ban_size; cy++) {
			for (int cx = 0; cx <= ban_size; cx++) {
				cc[cx][cy] = false;
			}
		}
		dngList.removeAllElements();

		Point p = new Point(x, y);

		dngList.addElement(p);
		cc[x][y] = true;

		int newPtr = 0;
		int newCnt = 1;
		while (newCnt > 0) {
			awdList.removeAllElements();
			for (int n = newPtr; n < newPtr + newCnt; n++) {
				Point dng = (Point) dngList.elementAt(n);
				for (int i = 0; i < 4; i++) {
					addAwd(dng, addx[i], addy[i]);
				}
			}

			if (awdList.size() > 0) {
				newPtr += newCnt;
				newCnt = 0;
				for (int i = 0; i < awdList.size(); i++) {
					Point dng = (Point) awdList.elementAt(i);
					dngList.addElement(dng);
					newCnt++;
				}
			} else {
				newCnt = 0;
			}
		}
	}
	
	/**
	 * cc is set before the color tests, so a point rejected once is not offered again within the
	 * same fill. From an empty point, the fill enters an empty neighbor only if that neighbor's
	 * JiSts is nonzero and not opposite in sign to the current point's. Moving from 0 or 1 into 2
	 * is allowed; moving from 1 into -1 is not.
	 */
	private void addAwd(Point c, int ax, int ay) {
		Point p = new Point(c.x + ax, c.y + ay);
		int stsp = getStatus(p);

		if (stsp == 3)
			return;
		if (cc[p.x][p.y] == true)
			return;

		cc[p.x][p.y] = true;

		int sts = getStatus(c);
		if (sts == 0) {
			if (stsp == 0) {
				int sts1, sts2;
				sts2 = getJiSts(p.x, p.y);
				if (sts2 == 0)
					return;
				sts1 = getJiSts(c.x, c.y);
				if ((sts1 > 0 && sts2 < 0) || (sts1 < 0 && sts2 > 0)) {
					return;
				}
			} else {
				return;
			}
		} else if (getStatus(c) != getStatus(p)) {
			return;
		}
		awdList.addElement(p);
	}
	
	/**
	 * True when no member of dngList has an empty orthogonal neighbor.
	 */
	private boolean isDangoToreru() {
		int i, j;
		int x, y;

		for (i = 0; i < dngList.size(); i++) {
			Point dng = (Point) dngList.elementAt(i);

			for (j = 0; j < 4; j++) {
				x = dng.x + addx[j];
				y = dng.y + addy[j];
				if (status[x][y] == 0) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Advances the active record first, then applies its current move to the board; a pass (x 0)
	 * changes nothing. In RenUpdateMode, TeSusumu places the stone and removes the captures
	 * itself, using the main record's move count.
	 */
	public void next() {
		int isi;

		if (!henka_mode) {
			tjn.next();
		} else {
			hnk_tjn.next();
		}

		Point BL = getNowLocate();		// 今置いた石の位置
		if (BL.x != 0) {

			if (RenUpdateMode) {
				int tesu = tjn.getTesu();
				TeSusumu(tesu);
			} else {

				isi = getNowIsiIro();		// 今置いた石の色
				setStatus(BL, isi);				// 新しい石を盤面に記入

				// This local toruList hides the field and holds the captures stored with the
				// current move.
				Vector<Point> toruList = getNowToruList();
				if (toruList != null) {
					for (int i = 0; i < toruList.size(); i++) {
						Point BL1 = toruList.elementAt(i);
						setStatus(BL1, 0);
					}
				}
			}
		}
	}

	/**
	 * Undoes the board before stepping the record back, because getNowLocate, getNowToruList and
	 * getNextIsiIro must still describe the move being undone. Captured stones return as the color
	 * to play next, which is the opponent of the undone move.
	 */
	public void prev() {
		Point bp = getNowLocate();
		if (bp.x > 0) {

			if (RenUpdateMode) {
				int tesu = tjn.getTesu();
				TeModoru(tesu);
			} else {

				setStatus(bp, 0);

				Vector<Point> toruList = getNowToruList();
				if (toruList != null) {
					int isi = getNextIsiIro();
					for (int i = 0; i < toruList.size(); i++) {
						Point pt = toruList.elementAt(i);
						setStatus(pt, isi);
					}
				}
			}
		}
		if (!henka_mode) {
			tjn.prev();
		} else {
			hnk_tjn.prev();
		}
	}

	/**
	 * Steps back one move, then calls delFrom on the active record with the move count reached.
	 */
	public void cancel() {
		prev();
		int tesu = getTesu();
		delFrom(tesu);
	}

	/**
	 * Starts from the main record's count for isi. In variation mode it adds the variation's count
	 * for isi when hon_tesu is even, or for isi ^ 3 when hon_tesu is odd. Example: hon_tesu 5 with
	 * isi 1 adds the variation's count for color 2.
	 */
	public int getAgeHama(int isi) {
		int hama = tjn.getAgeHama(this, isi);
		if (henka_mode) {
			if ((hon_tesu % 2) == 0) {
				hama += hnk_tjn.getAgeHama(this, isi);
			} else {
				byte wisi = (byte) (isi ^ 3);
				hama += hnk_tjn.getAgeHama(this, wisi);
			}
		}
		return hama;
	}

	public int getTesu() {
		return (!henka_mode) ? tjn.getTesu() : hnk_tjn.getTesu();
	}

	public int getKirokuTesu() {
		return (!henka_mode) ? tjn.getKirokuTesu() : hnk_tjn.getKirokuTesu();
	}

	public Point getLocate(int te) {
		Point BL;
		if (!henka_mode) {
			BL = tjn.getLocate(te);
		} else {
			BL = hnk_tjn.getLocate(te);
		}
		return BL;
	}

	public Point getNowLocate() {
		Point BL;
		if (!henka_mode) {
			BL = tjn.getNowLocate();
		} else {
			BL = hnk_tjn.getNowLocate();
		}
		return BL;
	}

	public void delFrom(int te) {
		if (!henka_mode) {
			tjn.delFrom(te);
		} else {
			hnk_tjn.delFrom(te);
		}
	}

	/**
	 * Returns null for any point until makeLocate has run.
	 */
	public Locate getLocateInfo(Point pt) {
		return lc[pt.x][pt.y];
	}

	public Locate getLocateInfo(int cx, int cy) {
		return lc[cx][cy];
	}

	/**
	 * Replaces every interior Locate with a new one carrying the point's status, then calls
	 * Kankei.makeKankei. setLocateKankei dereferences these objects, so it can only be used after
	 * this loop.
	 */
	public void makeLocate() {
		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				lc[x][y] = new Locate(x, y);
				lc[x][y].setStatus(status[x][y]);
			}
		}
		Kankei.makeKankei(this);
	}

	public void setLocateKankei(int x, int y, int[] kankei) {
		lc[x][y].setKankei(kankei);
	}

	/**
	 * mode 1 writes JiStsDeath; any other value writes JiSts. Each run clears the target, scores
	 * empty points with checkJiSts1 and stones with checkJiStsIsi, then doubles settled points.
	 * Mode 1 first clears seki areas and fills corners, so it needs the Gun list built.
	 */
	public void checkJiSts(int mode) {

		int x, y;
		for (y = 1; y <= ban_size; y++) {
			for (x = 1; x <= ban_size; x++) {

				if (mode == 1) {
					JiStsDeath[x][y] = 0;
				} else {
					JiSts[x][y] = 0;
				}

			}
		}

		for (y = 1; y <= ban_size; y++) {
			for (x = 1; x <= ban_size; x++) {
				if (status[x][y] == 0) {
					checkJiSts1(x, y, mode);
				} else {
					checkJiStsIsi(x, y, mode);
				}
			}
		}

		if (mode == 1) {
			checkJiSeki();
			checkJiStsSumi();
			checkJiSts2Death();
		} else {
			checkJiSts2();
		}

	}

	/**
	 * For every Gun whose getSeki is true, sets JiStsDeath to 0 on all empty points of each of its
	 * Ji.
	 */
	private void checkJiSeki() {
		Hashtable gun_list = getGunList();
		Enumeration e = gun_list.elements();
		while (e.hasMoreElements()) {
			Gun g1 = (Gun) e.nextElement();
			if (g1.getSeki()) {

				for (int i = 0; i < g1.getJisu(); i++) {
					int ji_no = g1.getJiNo(i);
					Ji j1 = getJi(ji_no);
					Vector<Point> kuu_list = j1.getKuuLocate();
					for (int j = 0; j < kuu_list.size(); j++) {

						Point ap = kuu_list.elementAt(j);
						JiStsDeath[ap.x][ap.y] = 0;

					}
				}
			}
		}

	}

	/**
	 * Fills a corner when both of its orthogonal neighbors are nonzero, copying one fixed
	 * neighbor's value even if the other has the opposite sign. Example: JiStsDeath[1][2] = 1 and
	 * [2][1] = -1 make [1][1] equal to 1. It runs before checkJiSts2Death, so corners can be
	 * doubled as well.
	 */
	private void checkJiStsSumi() {
		int b1 = ban_size - 1;
		if ((JiStsDeath[1][2] != 0) && (JiStsDeath[2][1] != 0)) {
			JiStsDeath[1][1] = JiStsDeath[1][2];
		}

		if ((JiStsDeath[b1][1] != 0) && (JiStsDeath[ban_size][2] != 0)) {
			JiStsDeath[ban_size][1] = JiStsDeath[ban_size][2];
		}

		if ((JiStsDeath[1][b1] != 0) && (JiStsDeath[2][ban_size] != 0)) {
			JiStsDeath[1][ban_size] = JiStsDeath[2][ban_size];
		}

		if ((JiStsDeath[ban_size][b1] != 0) && (JiStsDeath[b1][ban_size] != 0)) {
			JiStsDeath[ban_size][ban_size] = JiStsDeath[b1][ban_size];
		}
	}

	/**
	 * checkJiStsIroA may set ±1 first. Then, for color 1 and then color 2, checkJiStsIro is tried
	 * over widening index limits, stopping at the first nonzero result for that color; the widest
	 * limits apply only where Nansen is 1. A nonzero result overwrites any earlier value, so color
	 * 2 wins when both colors qualify, and a zero result never clears a value.
	 */
	public void checkJiSts1(int cx, int cy, int mode) {

		// 攻守のjiStsを設定

		checkJiStsIroA(cx, cy, mode);

		// 近接石のチェック

		for (int isi = 1; isi <= 2; isi++) {

			int ji = checkJiStsIro(cx, cy, isi, 7, 19);
			if (ji != 0) {
				if (mode == 1) {
					JiStsDeath[cx][cy] = ji;
				} else {
					JiSts[cx][cy] = ji;
				}
			} else {
				ji = checkJiStsIro(cx, cy, isi, 20, 35);
				if (ji != 0) {
					if (mode == 1) {
						JiStsDeath[cx][cy] = ji;
					} else {
						JiSts[cx][cy] = ji;
					}
				} else {
					ji = checkJiStsIro(cx, cy, isi, 35, 43);
					if (ji != 0) {
						if (mode == 1) {
							JiStsDeath[cx][cy] = ji;
						} else {
							JiSts[cx][cy] = ji;
						}
					} else {
						if (Nansen(cx, cy) == 1) {
							ji = checkJiStsIro(cx, cy, isi, 43, 55);
							if (ji != 0) {
								if (mode == 1) {
									JiStsDeath[cx][cy] = ji;
								} else {
									JiSts[cx][cy] = ji;
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Counts stones related by kankei values 1 and 2 at indexes 0..3, counting a dead stone for
	 * the other color, and stops if both colors appear. Indexes 4..7 are then added. Four or more
	 * for one color with at most one for the other sets ±1, unless that single opposing stone
	 * exists and indexes 0..3 held fewer than two for the leading color. Example: three color-1
	 * stones at 0..3 plus one of each color at 4..7 give kuro 4, siro 1, count_ty_kuro 3, so the
	 * value is 1.
	 */
	private void checkJiStsIroA(int cx, int cy, int mode) {
		Locate lc = getLocateInfo(cx, cy);
		int[] kankei = lc.getKankei();

		int count_kuro = 0;
		int count_siro = 0;
		int i, i1;

		for (i = 0; i <= 3; i++) {
			Point bp = Kankei.getPointKankei(cx, cy, i);
			if (kankei[i] == 1) {
				if (death[bp.x][bp.y]) {
					count_siro++;
				} else {
					count_kuro++;
				}
			} else if (kankei[i] == 2) {
				if (death[bp.x][bp.y]) {
					count_kuro++;
				} else {
					count_siro++;
				}
			}
		}

		int count_ty_kuro = count_kuro;
		int count_ty_siro = count_siro;

		if ((count_kuro > 0) && (count_siro > 0)) {
			return;
		}

		for (i1 = 4; i1 <= 7; i1++) {
			Point bp = Kankei.getPointKankei(cx, cy, i1);
			if (kankei[i1] == 1) {
				if (death[bp.x][bp.y]) {
					count_siro++;
				} else {
					count_kuro++;
				}
			} else if (kankei[i1] == 2) {
				if (death[bp.x][bp.y]) {
					count_kuro++;
				} else {
					count_siro++;
				}
			}
		}

		if ((count_kuro >= 4) && (count_siro <= 1)) {

			// 連里即死
			if ((count_siro == 1) && (count_ty_kuro < 2)) {
				return;
			}

			if (mode == 1) {
				JiStsDeath[cx][cy] = 1;
			} else {
				JiSts[cx][cy] = 1;
			}
			return;
		} else if ((count_siro >= 4) && (count_kuro <= 1)) {
			if ((count_kuro == 1) && (count_ty_siro < 2)) {
				return;
			}

			if (mode == 1) {
				JiStsDeath[cx][cy] = (0 - 1);
			} else {
				JiSts[cx][cy] = (0 - 1);
			}
			return;
		}
	}

	/**
	 * Own stones count only at indexes 0..kk1, while opposing stones count through kk2, so a
	 * larger kk2 makes the test stricter; dead stones count for the other side. Returns 1 (isi 1)
	 * or -1 (isi 2) when at least one own stone and no opposing stone were counted, else 0.
	 */
	private int checkJiStsIro(int cx, int cy, int isi, int kk1, int kk2) {
		int wisi = isi ^ 3;

		Locate lc = getLocateInfo(cx, cy);
		int[] kankei = lc.getKankei();

		int count_my = 0;
		int count_your = 0;

		for (int i1 = 0; i1 <= kk2; i1++) {
			Point bp = Kankei.getPointKankei(cx, cy, i1);

			if ((i1 <= kk1)) {
				if (kankei[i1] == isi) {
					if (death[bp.x][bp.y]) {
						count_your++;
					} else {
						count_my++;
					}
				}
			}
			if (kankei[i1] == wisi) {
				if (death[bp.x][bp.y]) {
					count_my++;
				} else {
					count_your++;
				}
			}
		}

		int i = 0;
		if (count_my > 0) {

			if (count_your == 0) {
				i = (isi == 1) ? 1 : (0 - 1);
			}
		}
		return i;
	}

	/**
	 * Only dead stones get a value, and it points to the opposing side: a dead color-1 stone
	 * scores -1 and a dead color-2 stone +1. Live stones keep 0.
	 */
	private void checkJiStsIsi(int cx, int cy, int mode) {

		if (death[cx][cy]) {
			if (status[cx][cy] == 1) {
				if (mode == 1) {
					JiStsDeath[cx][cy] = (0 - 1);
				} else {
					JiSts[cx][cy] = (0 - 1);
				}
			} else {
				if (mode == 1) {
					JiStsDeath[cx][cy] = 1;
				} else {
					JiSts[cx][cy] = 1;
				}
			}
		}
	}

	/**
	 * Doubles a nonzero value when none of its empty orthogonal neighbors is still 0, so 1 becomes
	 * 2 and -1 becomes -2, which CheckKakeme tests for. Positive values are not doubled where
	 * toru[1] is set, nor negative ones where toru[2] is set. Scan order does not matter, since
	 * doubling never turns a value to or from 0.
	 */
	private void checkJiSts2() {
		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				if ((JiSts[x][y] != 0)
						&& (CheckTateYokoJi(x, y, 0) == 0)) {

					if (((JiSts[x][y] < 0) || (!toru[1][x][y]))
							&& ((JiSts[x][y] > 0) || (!toru[2][x][y]))) {
						JiSts[x][y] += JiSts[x][y];
					}
				}
			}
		}
	}

	/**
	 * Single-point form without the toru condition. Each call doubles again, so two calls turn 1
	 * into 4.
	 */
	public void checkJiSts2(int x, int y) {

		if ((JiSts[x][y] != 0)
				&& (CheckTateYokoJi(x, y, 0) == 0)) {

			JiSts[x][y] += JiSts[x][y];
		}
	}
	
	/**
	 * Same doubling on JiStsDeath, with the same toru conditions.
	 */
	private void checkJiSts2Death() {
		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				if ((JiStsDeath[x][y] != 0)
						&& (CheckTateYokoJi(x, y, 1) == 0)) {

					if (((JiStsDeath[x][y] < 0) || (!toru[1][x][y]))
							&& ((JiStsDeath[x][y] > 0) || (!toru[2][x][y]))) {
						JiStsDeath[x][y] += JiStsDeath[x][y];
					}
				}
			}
		}
	}

	/**
	 * Counts empty orthogonal neighbors whose value in the table chosen by mode is still 0; stones
	 * and border points are ignored.
	 */
	private int CheckTateYokoJi(int x, int y, int mode) {
		int c = 0;
		int i, ax, ay;

		for (i = 0; i < 4; i++) {
			ax = x + addx[i];
			ay = y + addy[i];

			if (status[ax][ay] == 0) {
				if (mode == 1) {
					if (JiStsDeath[ax][ay] == 0) {
						c++;
					}
				} else {
					if (JiSts[ax][ay] == 0) {
						c++;
					}
				}

			}
		}
		return c;
	}

	public int getRenNo(Point bp) {
		return renList.getRenNo(bp);
	}

	public int getRenNo(int x, int y) {
		return renList.getRenNo(x, y);
	}

	public int getJiNo(int x, int y) {
		return jiList.getJiNo(x, y);
	}

	public int getJiNo(Point bp) {
		return jiList.getJiNo(bp.x, bp.y);
	}

	public Ren getRen(int ren_no) {
		return renList.getRen(ren_no);
	}

	public Ren getRen(Point bp) {
		int rn = getRenNo(bp);
		return getRen(rn);
	}

	public Ren getRen(int x, int y) {
		int rn = getRenNo(x, y);
		return getRen(rn);
	}

	public Ren getNewRen(Point bp) {
		return getNewRen(bp.x, bp.y);
	}

	/**
	 * Builds a Ren numbered 0 with the status at (x, y) from a flood fill, then calls
	 * checkRenRound on it; the Ren is not added to renList here.
	 */
	public Ren getNewRen(int x, int y) {
		int sts = getStatus(x, y);
		createDango(x, y);
		Vector dngList = getDngList();
		// 使い回ししているので、ここでコピーしておく。
		Vector<Point> yosoList = Util.clonePoint(dngList);

		Ren ren = new Ren(0, sts, yosoList);
		ren.checkRenRound(this);

		return ren;
	}

	public Ji getJi(int ji_no) {
		return jiList.getJi(ji_no);
	}

	public Ji getJi(Point bp) {
		int jn = getJiNo(bp);
		return getJi(jn);
	}

	public Gun getGun(Point bp) {
		int gn = getGunNo(bp);
		return getGun(gn);
	}

	public Hashtable getGunList() {
		return gunList.getGunList();
	}

	public int getGunNo(Point bp) {
		return gunList.getGunNo(bp);
	}

	public int getGunNo(int x, int y) {
		return gunList.getGunNo(x, y);
	}

	public Gun getGun(int gun_no) {
		return gunList.getGun(gun_no);
	}

	public void initRen() {
		renList.createRen(this);
	}

	/**
	 * Rebuilds all analysis from status, and the order matters. seekToru feeds seekUtenai, which
	 * feeds seekUtuTrr. CheckRenDeath can set further utuTrr points and must mark death before
	 * makeLocate and checkJiSts(0) read it. RenKankeiGun and LocateFromGun need the Locate
	 * objects. checkJiSts(1) runs last because it reads seki flags from the Gun list.
	 */
	public void initRenJiGun() {
		initInfo();		// 初期化
		renList.createRen(this);

		seekToru();
		seekUtenai();
		seekUtuTrr();
		seekAtari();
		Kankei.initKankei(this);
		CheckRenDeath();
		makeLocate();
		checkJiSts(0);
		RenKankeiGun();
		jiList.initJi(this);			// 地の作成
		gunList.createGun(this, renList);
		LocateFromGun();
		gunList.CheckFree(this);
		gunList.GunRound(this);
		gunList.checkKakeme(this);
		gunList.countMe(this);
		gunList.CheckDeathLevel1(this);
		gunList.CheckSemeai(this);
		gunList.CheckSeki(this);

		checkJiSts(1);
	}

	/**
	 * For every stone Ren, walks kankei indexes 1..35 of each of its stones and passes the Ren
	 * number found at each related stone to addGunRenNo; border points are skipped.
	 * DameTumeAtariRenGun follows these links.
	 */
	public void RenKankeiGun() {
		Hashtable ren_list = renList.getRenList();
		Enumeration e = ren_list.elements();
		while (e.hasMoreElements()) {
			Ren ren = (Ren) e.nextElement();
			int isi_iro = ren.getIsiIro();
			if (isi_iro != 0) {
				int isi_su = ren.getIsiSu();
				for (int i = 0; i < isi_su; i++) {
					Point cp = ren.getYoso(i);
					Locate lc = getLocateInfo(cp);
					int[] kankei = lc.getKankei();

					for (int k = 1; k <= 35; k++) {
						int kk = kankei[k];

						if ((kk == 1) || (kk == 2)) {
							Point bp = Kankei.getKankeiBL(cp, k);

							if (getStatus(bp) != 3) {
								int ren_no = renList.getRenNo(bp);
								if (ren_no == 0) {
									ren_no = 0;
								}
								ren.addGunRenNo(ren_no);
							}
						}
					}

				}
			}
		}
	}

	/**
	 * After clearing, each stone Ren whose getKuuSu is 1 marks its getRkuuL(0) point in the
	 * opposing color's table: a color-1 Ren marks toru[2].
	 */
	private void seekToru() {

		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				toru[1][x][y] = false;
				toru[2][x][y] = false;
			}
		}

		Hashtable ren_list = renList.getRenList();
		Enumeration e = ren_list.elements();

		while (e.hasMoreElements()) {

			Ren ren = (Ren) e.nextElement();
			int isi_iro = ren.getIsiIro();

			if (isi_iro != 0) {

				int kuu_su = ren.getKuuSu(this);
				if (kuu_su == 1) {
					Point bp = ren.getRkuuL(0);
					if (isi_iro == 1) {
						toru[2][bp.x][bp.y] = true;
					} else {
						toru[1][bp.x][bp.y] = true;
					}
				}
			}
		}
	}

	/**
	 * Counts rather than flags. Example: a point shared by two color-2 Ren that each have a
	 * getKuuSu of 2 gets atari[1] equal to 2.
	 */
	public void seekAtari() {

		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				atari[1][x][y] = 0;
				atari[2][x][y] = 0;
			}
		}

		Hashtable ren_list = renList.getRenList();
		Enumeration e = ren_list.elements();

		while (e.hasMoreElements()) {

			Ren ren = (Ren) e.nextElement();
			int isi_iro = ren.getIsiIro();

			if (isi_iro != 0) {

				int kuu_su = ren.getKuuSu(this);

				if (kuu_su == 2) {
					for (int i = 0; i < 2; i++) {
						Point bp = ren.getRkuuL(i);
						if (isi_iro == 1) {
							atari[2][bp.x][bp.y]++;
						} else {
							atari[1][bp.x][bp.y]++;
						}
					}
				}
			}
		}
	}

	/**
	 * Only empty points with no empty orthogonal neighbor qualify. utenai[c] is set when isUtenai
	 * finds no adjacent color-c Ren with getKuuSu of 2 or more and toru[c] is not set at that
	 * point.
	 */
	private void seekUtenai() {

		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				utenai[1][x][y] = false;
				utenai[2][x][y] = false;
			}
		}

		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				if (status[x][y] == 0) {

					int[] TYsu = CheckTateYoko(x, y);

					if (TYsu[0] < 1) {
						if (isUtenai(1, x, y)) {
							if (toru[1][x][y] == false)
								utenai[1][x][y] = true;
						}
						if (isUtenai(2, x, y)) {
							if (toru[2][x][y] == false)
								utenai[2][x][y] = true;
						}
					}
				}

			}
		}
	}

	/**
	 * Covers empty points with at most one empty orthogonal neighbor and stores UtutoTorareruka
	 * for each color not marked in utenai. It must run after seekToru and seekUtenai.
	 */
	private void seekUtuTrr() {

		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				utuTrr[1][x][y] = false;
				utuTrr[2][x][y] = false;
			}
		}

		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				if (status[x][y] == 0) {
					int[] TYsu = CheckTateYoko(x, y);
					if (TYsu[0] < 2) {
						for (int isi = 1; isi <= 2; isi++) {
							if (utenai[isi][x][y] == false) {
								utuTrr[isi][x][y] = UtutoTorareruka(isi, x, y);
							}
						}
					}
				}
			}
		}
	}

	public int[] CheckTateYoko(Point bp) {
		return CheckTateYoko(bp.x, bp.y);
	}

	/**
	 * Histogram of the orthogonal neighbors by status, which relies on status being 0..3: index 0
	 * empty, 1 and 2 stones, 3 border. Example: corner (1,1) has two border neighbors, so index 3
	 * is 2.
	 */
	public int[] CheckTateYoko(int x, int y) {
		int[] TYsu = new int[4];
		int i, ax, ay;

		for (i = 0; i < 4; i++) {
			TYsu[i] = 0;
		}

		for (i = 0; i < 4; i++) {
			ax = x + addx[i];
			ay = y + addy[i];
			int sts = status[ax][ay];
			TYsu[sts]++;

		}
		return TYsu;
	}
	
	public int[] CheckRound(Point bp) {
		return CheckRound(bp.x, bp.y);
	}
	
	/**
	 * Same histogram over the eight surrounding points; at corner (1,1), five of them are border.
	 */
	public int[] CheckRound(int x, int y) {
		int[] Rsu = new int[4];
		int i, ax, ay;
		
		
		for (i = 0; i< 4; i++) {
			Rsu[i] = 0;			
		}
		
		for (i = 0; i<8; i++) {
			ax = x + roundx[i];
			ay = y + roundy[i];
			int sts = status[ax][ay];
			Rsu[sts]++;
			
		}
		return Rsu;
	}

	public int[] CheckKsm(Point bp) {
		return CheckKsm(bp.x, bp.y);
	}

	/**
	 * Same histogram over the four diagonals; at corner (1,1), three are border.
	 */
	private int[] CheckKsm(int x, int y) {
		int[] Ksu = new int[4];
		int i, ax, ay;

		for (i = 0; i < 4; i++) {
			Ksu[i] = 0;
		}

		for (i = 0; i < 4; i++) {
			ax = x + ksmx[i];
			ay = y + ksmy[i];
			int sts = status[ax][ay];
			Ksu[sts]++;

		}
		return Ksu;
	}

	public int[] getTateYokoRenNo(int isi, Point bp) {

		return getTateYokoRenNo(isi, bp.x, bp.y);
	}

	/**
	 * Ren numbers of the orthogonal neighbors of color isi, gathered with Util.addInteger and
	 * returned as an array. The array is empty when no such neighbor exists.
	 */
	private int[] getTateYokoRenNo(int isi, int x, int y) {
		Vector<Integer> ren_list = new Vector<Integer>();

		for (int i = 0; i < 4; i++) {
			int ax = x + addx[i];
			int ay = y + addy[i];
			int sts = status[ax][ay];

			if (isi == sts) {
				int rn = getRenNo(ax, ay);

				Util.addInteger(ren_list, rn);
			}
		}

		int[] ren_no = new int[ren_list.size()];
		for (int i = 0; i < ren_list.size(); i++) {
			Integer r1 = (Integer) ren_list.elementAt(i);
			ren_no[i] = r1.intValue();
		}

		return ren_no;
	}

	public int[] getTateYokoGunNo(Point bp) {

		return getTateYokoGunNo(bp.x, bp.y);
	}

	private int[] getTateYokoGunNo(int x, int y) {
		Vector<Integer> gun_list = new Vector<Integer>();

		for (int i = 0; i < 4; i++) {
			int ax = x + addx[i];
			int ay = y + addy[i];

			int sts = status[ax][ay];
			if ((sts != 0) && (sts != 3)) {
				int rn = getGunNo(ax, ay);

				Util.addInteger(gun_list, rn);
			}

		}

		int[] gun_no = new int[gun_list.size()];
		for (int i = 0; i < gun_list.size(); i++) {
			Integer r1 = (Integer) gun_list.elementAt(i);
			gun_no[i] = r1.intValue();
		}

		return gun_no;
	}

	public int[] getRoundGunNo(Point bp) {

		return getRoundGunNo(bp.x, bp.y);
	}

	private int[] getRoundGunNo(int x, int y) {
		Vector<Integer> gun_list = new Vector<Integer>();

		for (int i = 0; i < 8; i++) {
			int ax = x + roundx[i];
			int ay = y + roundy[i];

			int sts = status[ax][ay];
			if ((sts != 0) && (sts != 3)) {
				int rn = getGunNo(ax, ay);

				Util.addInteger(gun_list, rn);
			}

		}

		int[] gun_no = new int[gun_list.size()];
		for (int i = 0; i < gun_list.size(); i++) {
			Integer r1 = (Integer) gun_list.elementAt(i);
			gun_no[i] = r1.intValue();
		}

		return gun_no;
	}

	/**
	 * False as soon as an adjacent color-isi Ren has a getKuuSu of 2 or more; true otherwise,
	 * including when no such Ren touches the point.
	 */
	private boolean isUtenai(int isi, int x, int y) {

		int[] ren_no = getTateYokoRenNo(isi, x, y);
		for (int i = 0; i < ren_no.length; i++) {
			Ren ren = getRen(ren_no[i]);
			if (isi == ren.getIsiIro()) {
				if (ren.getKuuSu(this) >= 2) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Asks each Ji in jiList to run its own checkKakeme with this board.
	 */
	private void seekKakeme() {

		Hashtable ji_list = jiList.getJiList();
		Enumeration e = ji_list.elements();

		while (e.hasMoreElements()) {

			Ji ji = (Ji) e.nextElement();
			ji.checkKakeme(this);
		}
	}
	
	/**
	 * Rates an empty point for isi_iro with a value from 0 to 3, using its orthogonal and diagonal
	 * neighbors. Three or more empty orthogonal neighbors give 0. Exactly two, with JiSts at ±2,
	 * give 3. Otherwise it branches on how many living opposing stones sit diagonally: none, one,
	 * or two or more.
	 */
	public int CheckKakeme(Point bp, int isi_iro) {
		if (bp.x == 9 && bp.y == 12) {
			bp.x = bp.x;
		} // debug

		int[] TYsu = CheckTateYoko(bp.x, bp.y);
		int i;

		if ((TYsu[0] >= 3)) {
			return 0;
		}

		if (TYsu[0] == 2) {
			int sts = JiSts[bp.x][bp.y];
			if ((sts == 2) || (sts == (0 - 2))) {
				return 3;
			}
		}

		int Ksu[] = CheckKsm(bp.x, bp.y);
		int wisi = isi_iro ^ 0x03;
		// Dead opposing stones are left out of kl, so they count as absent.
		Vector<Point> kl = getKsmLocateKakeme(bp, wisi);

		if (kl.size() == 0) // 斜めに敵石なし
		{

			// 外目
			if (Ksu[0] == 0) {
				return 3;
			}

			// 中目
			if ((Ksu[0] > 0) && (Ksu[3] == 0)) {

				if (Ksu[0] <= 2) {	// 壁補強

					return 3;

				} else {

					// Counts empty diagonals with JiSts 0 that the opponent can play without
					// utuTrr, or that Basic.isKouAttack accepts. A count of 2 or less gives 3, 3
					// gives 2, and 4 gives 1.
					Vector<Point> ksml = getKsmLocate(bp, 0);
					int count = 0;

					for (i = 0; i < ksml.size(); i++) {
						Point kp = ksml.elementAt(i);
						if (JiSts[kp.x][kp.y] == 0) {
							if (!utuTrr[wisi][kp.x][kp.y]) {
								count++;
							} else {
								boolean kou = Basic.isKouAttack(wisi, kp, this);
								if (kou) {
									count++;
								}
							}
						}
					}

					if (count <= 2) {
						return 3;
					} else if (count == 3) {
						return 2;
					}
					return 1;
				}
			}
			// 裏目
			else if (Ksu[3] > 0) {
				// Next to the border the limits are tighter: 0 such diagonals give 3, 1 gives 2,
				// and more give 1. Example: at (1,1), three diagonals are border, so at most one
				// can count, giving 3 or 2.
				Vector<Point> ksml = getKsmLocate(bp, 0);

				int count = 0;
				for (i = 0; i < ksml.size(); i++) {
					Point kp = ksml.elementAt(i);
					if (JiSts[kp.x][kp.y] == 0) {
						if (!utuTrr[wisi][kp.x][kp.y]) {
							count++;
						} else {
							boolean kou = Basic.isKouAttack(wisi, kp, this);

							if (kou) {
								count++;
							}
						}
					}
				}

				if (count == 0) {
					return 3;
				} else if (count == 1) {
					return 2;
				}
				return 1;
			}
		} else if (kl.size() == 1) // 斜めに敵石一つ
		{
			// With one opposing diagonal and a border diagonal, the result follows
			// CanRoundIsiAtari. If it holds, the result is 2 when the opposing Ren has a getKuuSu
			// of 1 and 1 otherwise; if it fails, the result is 3.
			if (Ksu[3] > 0) {
				if (CanRoundIsiAtari(bp, isi_iro)) {
					int atari_count = 0;
					for (i = 0; i < kl.size(); i++) {
						Point kp = kl.elementAt(i);
						Ren r1 = renList.getRen(kp);

						if (r1.getKuuSu(this) == 1) {
							atari_count++;
						}

					}

					if (atari_count > 0) {
						return 2;
					}
					return 1;
				} else {
					return 3;
				}

			} else if (Ksu[0] != 0) {
				// kl is reused for the empty diagonals. A point on the first line with two empty
				// neighbors and one isi_iro neighbor is not counted.
				kl = getKsmLocateKakeme(bp, 0);
				int count = 0;

				for (i = 0; i < kl.size(); i++) {
					Point kp = kl.elementAt(i);

					if (JiSts[kp.x][kp.y] == 0) {
						if (!utuTrr[wisi][kp.x][kp.y]) {

							int sen = Nansen(kp);
							int[] TYsu2 = CheckTateYoko(kp);

							int isi = wisi ^ 3;

							// 地の中の誘い手 除外
							if (sen != 1 || TYsu2[0] != 2 || TYsu2[isi] != 1) {
								count++;
							}
						} else {

							boolean kou = Basic.isKouAttack(wisi, kp, this);
							if (kou) {
								count++;
							}
						}
					}
				}

				if (count == 0) {
					return 3;
				}

				// With count 2 the result is 1. With count 3 it is 1 only if at least two counted
				// points have atari for the opponent, else 2. Any other count gives 2.
				if (CanRoundIsiAtari(bp, isi_iro)) {

					if (count == 2) {
						return 1;
					} else if (count == 3) {
						{
							int c = 0;
							int sts;
							for (i = 0; i < kl.size(); i++) {
								Point kp = kl.elementAt(i);
								sts = atari[wisi][kp.x][kp.y];
								if (sts > 0) {
									c++;
								}
							}

							if (c >= 2) {
								return 1;
							}
							return 2;

						}
					}
					return 2;
				} else {
					return 3;
				}
			}
		} 
		else {

			// Two or more opposing diagonals: 1 when CanRoundIsiAtari holds, otherwise 3.
			boolean kakeAtari = CanRoundIsiAtari(bp, isi_iro);

			if (kakeAtari) {
				return 1;
			}

			return 3;

		}

		// Reached only with one opposing diagonal, no border diagonal and no empty diagonal.
		return 3;
	}

	/**
	 * Diagonal points with status isi that death does not mark.
	 */
	private Vector<Point> getKsmLocateKakeme(Point bp, int isi) {
		Vector<Point> kl = new Vector<Point>();
		Point kp;

		for (int i = 0; i < 4; i++) {
			int ax = bp.x + ksmx[i];
			int ay = bp.y + ksmy[i];
			if (status[ax][ay] == isi) {
				if (!death[ax][ay]) {
					kp = new Point(ax, ay);
					kl.add(kp);
				}
			}
		}
		return kl;
	}

	public Vector<Point> getKsmLocate(Point bp, int isi) {
		Vector<Point> kl = new Vector<Point>();
		Point kp;

		for (int i = 0; i < 4; i++) {
			int ax = bp.x + ksmx[i];
			int ay = bp.y + ksmy[i];
			if (status[ax][ay] == isi) {
				kp = new Point(ax, ay);
				kl.add(kp);
			}
		}
		return kl;
	}

	public Vector<Point> getTateYokoLocate(Point bp, int isi) {
		return getTateYokoLocate(bp.x, bp.y, isi);
	}

	public Vector<Point> getTateYokoLocate(int x, int y, int isi) {
		Vector<Point> kl = new Vector<Point>();
		Point kp;

		for (int i = 0; i < 4; i++) {
			int ax = x + addx[i];
			int ay = y + addy[i];
			if (status[ax][ay] == isi) {
				kp = new Point(ax, ay);
				kl.add(kp);
			}
		}
		return kl;
	}

	/**
	 * First stone among the eight surrounding points in roundx order, or (0, 0) if there is none.
	 */
	public Point getRoundIsiLocate1(int x, int y) {
		Point bp = new Point(0, 0);
		for (int i = 0; i < 8; i++) {
			int ax = x + roundx[i];
			int ay = y + roundy[i];
			if ((status[ax][ay] == 1) || (status[ax][ay] == 2)) {

				bp.set(ax, ay);
				break;
			}
		}
		return bp;
	}

	public Vector<Point> getRoundIsiLocate(int x, int y) {
		
		Vector<Point> pt_list = new Vector<Point>();
		for (int i = 0; i < 8; i++) {
			int ax = x + roundx[i];
			int ay = y + roundy[i];
			if ((status[ax][ay] == 1) || (status[ax][ay] == 2)) {

				Point bp = new Point(ax, ay);
				pt_list.add(bp);
			}
		}
		return pt_list;
	}
	
	/**
	 * Counts orthogonal neighbors with nonzero JiStsDeath, stones included; border entries are
	 * always 0.
	 */
	public int getTateYokoJiCount(Point bp) {
		int count = 0;
		for(int i=0; i<4; i++) {
			int ax = bp.x + addx[i];
			int ay = bp.y + addy[i];
			if(JiStsDeath[ax][ay] != 0) {
				count++;
			}
		}
		
		return count;
	}

	/**
	 * True when DameTumeAtari holds for any orthogonal neighbor of color isi.
	 */
	private boolean CanRoundIsiAtari(Point bp, int isi) {

		Vector<Point> ty_list = getTateYokoLocate(bp, isi);
		for (int i = 0; i < ty_list.size(); i++) {
			Point tp = ty_list.elementAt(i);

			if (DameTumeAtari(tp, bp))
				return true;
		}
		return false;
	}
	
	/**
	 * Uses the Ji at bp and the Ren numbers linked to ap's Ren. It returns false if a linked Ren
	 * whose getKuuSu is not 1 has a point, other than bp, with nonzero JiSts that survives the
	 * filters. The filters skip points with kakeme 1 and points inside a two-point Ji. A ±1 point
	 * is also skipped unless it has exactly one empty neighbor touching at most one stone of the
	 * Ji's color. Otherwise the result is true.
	 */
	private boolean DameTumeAtari(Point ap, Point bp) {
		int i, j;
		Ji j1 = getJi(bp);
		int isi = j1.getJiIro();
		int ji_su = j1.getJiSu();

		// 打ち込み箇所を除いた連番関係
		Vector<Integer> gren_list = DameTumeAtariRenGun(ap, bp, isi);

		for (i = 0; i < gren_list.size(); i++) {
			Integer rn1 = gren_list.elementAt(i);
			int rn = rn1.intValue();

			Ren r1 = getRen(rn);
			if (r1.getKuuSu(this) != 1) {
				for (j = 0; j < r1.getKuuSu(this); j++) {
					Point cp = r1.getRkuuL(j);

					if (cp.x != bp.x || cp.y != bp.y) {
						int sts;

						if (kakeme[cp.x][cp.y] == 1)
							continue;

						sts = JiSts[cp.x][cp.y];

						if ((ji_su == 2) && (ThisLocateInJi(cp, j1)))
							continue;

						if (sts == 1 || sts == (0 - 1)) {
							Vector<Point> ty_list = getTateYokoLocate(cp, 0);
							if (ty_list.size() != 1)
								continue;

							Point tp = ty_list.elementAt(0);

							int[] TYsu = CheckTateYoko(tp.x, tp.y);
							if (TYsu[isi] > 1)
								continue;
						}
						if (JiSts[cp.x][cp.y] != 0) {
							return false;
						}
					}
				}
			}
		}
		return true;
	}
	
	private boolean ThisLocateInJi(Point bp, Ji j1) {
		for (int i = 0; i < j1.getJiSu(); i++) {
			Point dp = j1.getYoso(i);
			if (dp.x == bp.x && dp.y == bp.y) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Breadth-first walk over the getGunRenNo links, starting from ap's Ren. It never enters a
	 * color-isi Ren found among the eight points around bp, though the start Ren is always
	 * included. rr marks visited numbers and has getRenCount() + 1 entries, so every linked Ren
	 * number must fit within that count.
	 */
	private Vector<Integer> DameTumeAtariRenGun(Point ap, Point bp, int isi) {
		int i, j;

		int ren_count = renList.getRenCount();
		boolean[] rr = new boolean[ren_count + 1];

		for (i = 0; i <= ren_count; i++) {
			rr[i] = false;
		}
		Vector<Integer> gren_list = new Vector<Integer>();

		int rn = getRenNo(ap);

		Vector<Integer> rren_list = getRoundRenNo(bp, isi);

		gren_list.add(new Integer(rn));
		rr[rn] = true;

		int newPtr = 0;
		int newCnt = 1;

		while (newCnt > 0) {
			int count = 0;

			awdList.removeAllElements();
			for (int n = newPtr; n < newPtr + newCnt; n++) {
				rn = gren_list.elementAt(n);
				Ren r1 = getRen(rn);
				Vector gun_ren_list = r1.getGunRenNo();

				boolean add_flag;
				for (i = 0; i < gun_ren_list.size(); i++) {
					rn = ((Integer) gun_ren_list.elementAt(i)).intValue();

					if (rr[rn] == false) {
						add_flag = true;
						for (j = 0; j < rren_list.size(); j++) {
							if (rn == rren_list.elementAt(j)) {
								add_flag = false;
								break;
							}
						}
						if (add_flag) {
							gren_list.add(new Integer(rn));
							rr[rn] = true;
							count++;
						}
					}
				}
			}
			newPtr += newCnt;
			newCnt = count;
		}

		return gren_list;
	}

	/**
	 * Distinct nonzero Ren numbers of color isi among the eight surrounding points, in first-seen
	 * order.
	 */
	public Vector<Integer> getRoundRenNo(Point cp, int isi) {
		Vector<Integer> ren_list = new Vector<Integer>();

		for (int i = 0; i < 8; i++) {
			int ax = cp.x + roundx[i];
			int ay = cp.y + roundy[i];
			if (status[ax][ay] == isi) {

				int ren_no = getRenNo(ax, ay);

				if (ren_no != 0) {

					boolean exist = false;
					for (int j = 0; j < ren_list.size(); j++) {
						Integer r1 = (Integer) ren_list.elementAt(j);
						if (ren_no == r1.intValue()) {
							exist = true;
							break;
						}
					}
					if (exist == false) {
						ren_list.add(new Integer(ren_no));
					}
				}

			}
		}

		return ren_list;
	}

	/**
	 * Counts empty orthogonal neighbors whose JiSts equals sts exactly, so 1 and 2 are counted
	 * separately.
	 */
	public int CheckTateYokoJiSts(Point bp, int sts) {

		int count = 0;
		for (int i = 0; i < 4; i++) {
			int ax = bp.x + addx[i];
			int ay = bp.y + addy[i];
			if (status[ax][ay] == 0) {
				if (JiSts[ax][ay] == sts) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Orthogonal neighbors that are empty or of color isi; border points are never included.
	 */
	public Vector<Point> getTateYokoLocateKUU(Point cp, int isi) {
		Vector<Point> kl = new Vector<Point>();
		Point tp;

		for (int i = 0; i < 4; i++) {
			int ax = cp.x + addx[i];
			int ay = cp.y + addy[i];
			int sts = status[ax][ay];
			if (sts == isi || sts == 0) {
				tp = new Point(ax, ay);
				kl.add(tp);
			}
		}

		return kl;
	}


	/**
	 * Three passes over the Ren list fill death and each Ren's death flag. The first marks every
	 * Ren whose getKuuSu is 1 or less, unless one of its neighboring Ren has getKuuSu 1 and
	 * exactly one neighbor itself. The second revives a one-stone Ren paired against a larger one.
	 * The third marks small living Ren under the conditions below.
	 */
	private void CheckRenDeath() {
		int i, j;

		Hashtable ren_list = renList.getRenList();
		Enumeration e = ren_list.elements();

		while (e.hasMoreElements()) {
			Ren r1 = (Ren) e.nextElement();
			if (r1.getKuuSu(this) <= 1) {
				boolean skip_flag = false;
				for (i = 0; i < r1.getRoundRenSu(); i++) {
					int ren_no = r1.getRoundRenNo(i);
					Ren r2 = getRen(ren_no);

					if ((r2.getKuuSu(this) == 1) && r2.getRoundRenSu() == 1) {
						skip_flag = true;
						break;
					}
				}
				if (!skip_flag) {

					for (i = 0; i < r1.getIsiSu(); i++) {
						Point bp = r1.getYoso(i);
						death[bp.x][bp.y] = true;

					}
					r1.setDeath(true);
				}
			}
		}
		e = ren_list.elements();

		// 打ち上げ

		while (e.hasMoreElements()) {
			Ren r1 = (Ren) e.nextElement();
			// Pairs are examined from Ren whose color is not 2. Both Ren must be dead, share their
			// first getRkuuL point, and have no empty neighbor at that point.
			if (r1.getIsiIro() != 2) {
				if (r1.getDeath()) {
					for (i = 0; i < r1.getRoundRenSu(); i++) {
						int ren_no = r1.getRoundRenNo(i);
						Ren r2 = getRen(ren_no);
						if (r2.getDeath()) {
							Point ap = r1.getRkuuL(0);
							Point bp = r2.getRkuuL(0);
							if (ap.equals(bp)) {

								if (CheckTateYoko(ap)[0] <= 0) {

									int isi_su1 = r1.getIsiSu();
									int isi_su2 = r2.getIsiSu();

									// The one-stone side survives: its death marks are cleared,
									// both Ren get setUttegaeshi, and utuTrr is set at the shared
									// point for the larger Ren's color. Two single stones, or two
									// larger Ren, stay dead.
									if ((isi_su1 == 1) && (isi_su2 > 1)) {
										r1.setDeath(false);
										for (j = 0; j < r1.getIsiSu(); j++) {
											bp = r1.getYoso(j);
											death[bp.x][bp.y] = false;
										}
										r1.setUttegaeshi(true);
										r2.setUttegaeshi(true);
										int isi = r2.getIsiIro();
										utuTrr[isi][ap.x][ap.y] = true;

									} else if ((isi_su1 > 1)
											&& (isi_su2 == 1)) {

										r2.setDeath(false);

										for (j = 0; j < r2.getIsiSu(); j++) {
											bp = r2.getYoso(j);
											death[bp.x][bp.y] = false;
										}
										r1.setUttegaeshi(true);
										r2.setUttegaeshi(true);
										int isi = r1.getIsiIro();
										utuTrr[isi][ap.x][ap.y] = true;

									}
								}
							}
						}
					}
				}
			}

		}

		e = ren_list.elements();

		// 上部即
		while (e.hasMoreElements()) {
			Ren r1 = (Ren) e.nextElement();

			r1.getRenNo();

			if (r1.getDeath())
				continue;
			int isi_su = r1.getIsiSu();

			// A living Ren of up to four stones, with getKuuSu of 2 or less and at least one
			// neighbor, becomes dead in two cases together. None of its stones may have
			// existKankei2 on a freshly built Locate. No neighbor may have fewer than two stones
			// with getKuuSu 2 or less.
			if (isi_su <= 4) {
				if (r1.getKuuSu(this) <= 2) {
					if (r1.getRoundRenSu() != 0) {
						boolean kankei_exist = false;

						for (i = 0; i < isi_su; i++) {
							Point ap = r1.getYoso(i);
							Locate lc = new Locate(ap.x, ap.y);
							int[] kankei = Kankei.makeKankei(this, ap);
							lc.setKankei(kankei);
							if (lc.existKankei2(this)) {
								kankei_exist = true;
								break;
							}
						}

						if (!kankei_exist) {
							boolean exist = false;
							for (i = 0; i < r1.getRoundRenSu(); i++) {
								int rn = r1.getRoundRenNo(i);
								Ren r2 = getRen(rn);

								if (r2.getIsiSu() < 2) {
									if (r2.getKuuSu(this) <= 2) {
										exist = true;
										break;
									}
								}
							}

							if (!exist) {
								for (i = 0; i < r1.getIsiSu(); i++) {
									Point bp = r1.getYoso(i);
									death[bp.x][bp.y] = true;
								}
								r1.setDeath(true);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * True when a color-isi stone at (x, y) would leave its joined group at most one empty point.
	 * k_list starts with the empty orthogonal neighbors. Each getRkuuL point of an adjacent Ren,
	 * other than (x, y) and that single neighbor, gives false if one point is already counted,
	 * else it is added. Two empty neighbors, or toru[isi] set, also give false. Example: empty
	 * neighbor e, Ren points (x, y) and e: true; a third point makes it false.
	 */
	private boolean UtutoTorareruka(int isi, int x, int y) {

		if (x == 7 && y == 11) {
			isi = isi;
		}

		Vector<Point> k_list = getTateYokoLocate(x, y, 0);
		int kc = k_list.size();

		if(kc>=2) {
			return false;
		}
		
		int[] ren_no = getTateYokoRenNo(isi, x, y);
		if (toru[isi][x][y] == true) {
			return false;
		}

		for (int i = 0; i < ren_no.length; i++) {
			Ren r1 = getRen(ren_no[i]);
			for (int j = 0; j < r1.getKuuSu(this); j++) {
				Point bp = r1.getRkuuL(j);

				// 置き石自身は除外
				if (bp.x == x && bp.y == y) {
					continue;
				}

				
				if (kc == 1) {
					Point kp = k_list.elementAt(0);
					// 打ち込み石自身の空はOK
					if (kp.x == bp.x && kp.y == bp.y) {
						continue;
					}
				}

				if( kc>=1) {
					return false;
				}
				
				k_list.add(bp);
				kc = k_list.size();
			}
		}

		return true;
	}

	/**
	 * For each empty point, every kankei index 0..55 that holds a stone adds the point to that
	 * stone's Gun through addNear, together with the index. It needs makeLocate and createGun to
	 * have run.
	 */
	private void LocateFromGun() {
		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				if (status[x][y] == 0) {
					Point cp = new Point(x, y);
					
					int[] kankei = lc[x][y].getKankei();
					for (int i = 0; i < 56; i++) {
						int kk = kankei[i];

						if (kk == 1 || kk == 2) {
							Point bp = Kankei.getKankeiBL(cp, i);
							Gun g1 = getGun(bp);
							if (g1 != null) {
								g1.addNear(bp, cp, i);
							}
						}
					}
				}
			}
		}
	}

	public int Nansen(Point bp) {
		return Nansen(bp.x, bp.y);
	}

	/**
	 * Distance to the nearest edge, capped at (ban_size + 1) / 2: the minimum of x, y, ban_size -
	 * x + 1 and ban_size - y + 1. Example: (4, 16) on 19 lines gives min(10, 4, 16, 16, 4) = 4,
	 * and every edge point gives 1.
	 */
	public int Nansen(int xx, int yy) {
		int x, y;
		int sen = (ban_size + 1) / 2;

		x = xx;
		y = yy;
		if (x < sen)
			sen = x;
		if (y < sen)
			sen = y;
		x = ban_size - xx + 1;
		y = ban_size - yy + 1;
		if (x < sen)
			sen = x;
		if (y < sen)
			sen = y;

		return sen;
	}

	/**
	 * x holds the nearest-edge distance and y the larger folded coordinate. Example: (16, 3) on 19
	 * lines becomes (3, 4).
	 */
	public Point getSumiLocate(Point ap) {
		Point bp = new Point(0, 0);

		bp.x = Nansen(ap);
		bp.y = NansenHeight(ap);

		return bp;
	}

	public int NansenHeight(Point bp) {
		return NansenHeight(bp.x, bp.y);
	}

	/**
	 * Larger of the two coordinates, each folded toward its nearer edge, and never below 1.
	 * Examples on 19 lines: (3, 10) folds to 3 and 10, giving 10; (4, 16) gives 4.
	 */
	public int NansenHeight(int xx, int yy) {
		int sen, h;

		sen = 1;

		h = xx;
		if (h > (ban_size / 2)) {
			h = ban_size - xx + 1;
		}
		if (sen < h)
			sen = h;

		h = yy;
		if (h > (ban_size / 2)) {
			h = ban_size - yy + 1;
		}

		if (sen < h)
			sen = h;

		return sen;
	}

	/**
	 * Folds each coordinate beyond (ban_size + 1) / 2 toward its near edge and checks for (3, 3).
	 * Example: on 19 lines, (17, 3) folds to (3, 3) and returns true.
	 */
	public boolean isSansan(Point bp) {
		int x, y;
		int sen = (ban_size + 1) / 2;

		x = bp.x;
		y = bp.y;
		if (x > sen) {
			x = ban_size - x + 1;
		}
		if (y > sen) {
			y = ban_size - y + 1;
		}

		if (x == 3 && y == 3) {
			return true;
		}
		return false;
	}


	public int countInsideKeima(Point bp, int isi) {
		Locate lc = getLocateInfo(bp);

		return lc.countInsideKeima(isi);
	}

	public int countInside(Point bp, int isi, int kankei) {
		getLocateInfo(bp);
		
		return 0;
	}
	
	/**
	 * Applies move te of the main record in place: writes status, merges the Ren list, removes
	 * captures and refreshes the affected Ren. Adjacent Ren numbers are read before any change.
	 * With no neighbor, a new Ren numbered by getAveRenNo is made, and with one the point joins
	 * it. With several, the Ren with the most stones (the first on ties) absorbs the others, which
	 * are removed after their neighbors are saved in rn3_list.
	 */
	private void TeSusumu(int te) {
		Point ap = tjn.getLocate(te);
		if (ap.x == 0) {
			return;
		}
		
		// 追加

		int isi = tjn.getIsiIro(this, te);
		getTateYokoLocate(ap,isi);
		int[] rn = getTateYokoRenNo(isi, ap);

		status[ap.x][ap.y] = isi;
		int rn_count = rn.length;
		
		Vector<Integer> rn3_list = new Vector<Integer>();
		
		if (rn_count == 0) {		// 周辺が空ならば新連
			int ren_no = renList.getAveRenNo();
			renList.renNew(this, ap, ren_no);
		} else if (rn_count == 1) { // 接触が一つだけの場合は単純連結
			Ren r1 = getRen(rn[0]);
			r1.addYoso(ap);
			
			int ren_no = r1.getRenNo(); // 既存の連番号を使う。
			renList.setRenNo(ap, ren_no);
		} else {
			int isi_su_max = 0;
			int m_ren_no = 0;

			for (int i = 0; i < rn_count; i++) {
				int ren_no = rn[i];
				Ren r1 = getRen(ren_no);
				int isi_su = r1.getIsiSu();

				if (isi_su_max < isi_su) {
					isi_su_max = isi_su;
					m_ren_no = ren_no; // 一番石数の多い連番号を採用
				}
			}
			Ren r2 = getRen(m_ren_no);

			// 他の連を取り込み

			for (int i = 0; i < rn_count; i++) {
				int ren_no = rn[i];
				if (ren_no != m_ren_no) {
					Ren r1 = getRen(ren_no);
					for (int j = 0; j < r1.getIsiSu(); j++) {
						Point bp = r1.getYoso(j);
						r2.addYoso(bp);
					}
				}
			}

			r2.addYoso(ap); // 最後に当該位置を追加

			for (int i = 0; i < rn_count; i++) { // 使い終わった連番を消去
				int ren_no = rn[i];
				if (ren_no != m_ren_no) {

					Ren r3 = getRen(ren_no);
					for (int j = 0; j < r3.getRoundRenSu(); j++) { // 周辺連番
						int rn3 = r3.getRoundRenNo(j);
						Util.addInteger(rn3_list,rn3);
					}

					renList.removeRen(ren_no);
				}
			}

			renList.setRenNo(r2);
		}

		// 打ち上げの場合
		
		Vector<Integer> rn_list = new Vector<Integer>();

		// Captured stones are read through the active record. Their Ren numbers and those Ren's
		// neighbors are gathered before removeRen, and status is cleared only afterwards.
		for (int i = 0; i < getNowToruSu(); i++) {
			Point bp = getNowToruPoint(i);
			int ren_no = getRenNo(bp);
			Util.addInteger(rn_list,ren_no);
		}

		Vector<Integer> rn2_list = new Vector<Integer>();
		for (int i = 0; i < rn_list.size(); i++) {
			Integer r = rn_list.elementAt(i);
			int ren_no = r.intValue();
			Ren r2 = getRen(ren_no);

			for (int j = 0; j < r2.getRoundRenSu(); j++) { // 周辺連番
				int rn2 = r2.getRoundRenNo(j);
				Util.addInteger(rn2_list,rn2);
			}
		}

		for (int i = 0; i < rn_list.size(); i++) {
			Integer r = rn_list.elementAt(i);
			int ren_no = r.intValue();
			renList.removeRen(ren_no);	// 使い終わった連番を消去
		}


		// 打ち上げ石を消去


		for (int i = 0; i < getNowToruSu(); i++) {
			Point bp = getNowToruPoint(i);
			status[bp.x][bp.y] = 0;
		}


		
		// 周辺連番で出会欠
		for (int i = 0; i < rn2_list.size(); i++) {
			Integer r = rn2_list.elementAt(i);
			int ren_no = r.intValue();
			Ren r2 = getRen(ren_no);

			// Ren numbers gathered earlier may belong to Ren removed above, so getRen can return
			// null here.
			if (r2 != null) {
				r2.checkRenRound(this);
				r2.renRound(this);
			}
		}

		// 今整理した連番で出会欠
		Ren r1 = getRen(ap);
		// The placed point's Ren is refreshed after the captures are gone, followed by the
		// adjacent opposing Ren and the neighbors of absorbed Ren.
		r1.checkRenRound(this);
		r1.renRound(this);

		int wisi = isi ^ 0x03;

		// 周辺敵石の抽出
		Vector<Point> tl = getTateYokoLocate(ap, wisi);
		rn_list.clear();

		for (int i = 0; i < tl.size(); i++) {
			Point bp = tl.elementAt(i);
			int ren_no = getRenNo(bp);
			Util.addInteger(rn_list,ren_no);
		}

		// 関連敵連を出会欠

		for (int i = 0; i < rn_list.size(); i++) {
			Integer r = rn_list.elementAt(i);
			int ren_no = r.intValue();
			Ren r2 = getRen(ren_no);
			r2.checkRenRound(this);
			r2.renRound(this);
		}

		// 周辺連番で出会欠
		for (int i = 0; i < rn3_list.size(); i++) {
			Integer r = rn3_list.elementAt(i);
			int ren_no = r.intValue();
			Ren r2 = getRen(ren_no);

			if (r2 != null) {
				r2.checkRenRound(this);
				r2.renRound(this);
			}
		}
	}

	/**
	 * Reverses TeSusumu for move te, which must still be the current move; the color is read from
	 * status before the point is cleared. With no same-color neighbor the Ren is removed. With
	 * exactly one neighbor stone, the point is deleted from its Ren. Otherwise the Ren is removed
	 * and each neighbor whose Ren number then reads 0 gets a new Ren. rn_count counts neighbor
	 * stones, not Ren, so two neighbors from one Ren take the rebuild branch.
	 */
	private void TeModoru(int te) {
		int rn_count, i, j;

		Point ap = tjn.getLocate(te);
		if (ap.x == 0) {
			return;
		}

		if (ap.x == 2 && ap.y == 7) {
			ap.x = ap.x; // debug
		}

		// 現在の石の色と位置
		int isi = status[ap.x][ap.y];
		status[ap.x][ap.y] = 0;

		int ren_no = getRenNo(ap);

		Vector<Point> tl_list = getTateYokoLocate(ap, isi);
		Vector<Integer> rn3_list = new Vector<Integer>();

		rn_count = tl_list.size();

		if (rn_count == 0) {
			Ren r1 = getRen(ren_no);

			// 周辺連番抽出

			for (i = 0; i < r1.getRoundRenSu(); i++) { // 周辺連番
				int rn = r1.getRoundRenNo(i);
				Util.addInteger(rn3_list,rn);
			}

			renList.removeRen(ren_no); // 影の連番の除去
		} else if (rn_count != 1) { // 分断なので再配置
			// 旧連番の周辺連番抽出

			Vector<Integer> rn2_list = new Vector<Integer>();

			Ren r3 = getRen(ren_no);
			for (i = 0; i < r3.getRoundRenSu(); i++) { // 周辺連番
				int rn = r3.getRoundRenNo(i);
				Util.addInteger(rn2_list,rn);
			}

			renList.removeRen(ren_no); // 影の連番の除去

			// 残りの接触連番にあらたに配置

			Vector<Integer> rn_list = new Vector<Integer>();

			for (i = 0; i < tl_list.size(); i++) {
				Point bp = tl_list.elementAt(i);
				int rn = getRenNo(bp);
				if (rn == 0) {
					rn = renList.getAveRenNo(); // 新しい連番
					renList.renNew(this, bp, rn);

					Util.addInteger(rn_list,rn);
				}
			}


			for (i = 0; i < rn_list.size(); i++) {
				int rn = rn_list.elementAt(i);
				Ren r1 = getRen(rn);

				r1.checkRenRound(this);
				r1.renRound(this);

				for (j = 0; j < r1.getRoundRenSu(); j++) {
					rn = r1.getRoundRenNo(j);
					Ren r2 = getRen(rn);
					if (r2 != null) {
						r2.checkRenRound(this);
						r2.renRound(this);
					}
				}
			}

			// 旧連番の周辺連番で出会欠状態チェック

			for (i = 0; i < rn2_list.size(); i++) {
				int rn = rn2_list.elementAt(i);
				Ren r1 = getRen(rn);

				if (r1 != null) {
					r1.checkRenRound(this);
					r1.renRound(this);
				}
			}

		} else { // 連番存続、位置を削除
			Ren r1 = getRen(ren_no);
			r1.delYoso(ap);
			renList.delYoso(ap);

			r1.checkRenRound(this);
			r1.renRound(this);

		}

		// Captured stones return as the opposing color. Each adjacent opposing stone without a Ren
		// number then gets a new Ren, which is refreshed together with its neighbors.
		int wisi = isi ^ 0x03;

		// 打ち上げ石
		for (i = 0; i < getNowToruSu(); i++) {
			Point bp = getNowToruPoint(i);
			status[bp.x][bp.y] = wisi;
		}

		// 周辺敵石を抽出
		tl_list = getTateYokoLocate(ap, wisi);

		// 敵連番抽出
		Vector<Integer> rn_list = new Vector<Integer>();
		for (i = 0; i < tl_list.size(); i++) {
			Point bp = tl_list.elementAt(i);
			int rn = getRenNo(bp);
			if (rn == 0) {
				rn = renList.getAveRenNo();
				renList.renNew(this, bp, rn);
				Util.addInteger(rn_list,rn);
			}
		}

		//  敵連番を出会欠
		for (i = 0; i < rn_list.size(); i++) {
			int rn = rn_list.elementAt(i);
			Ren r1 = getRen(rn);

			r1.checkRenRound(this);
			r1.renRound(this);

			for (j = 0; j < r1.getRoundRenSu(); j++) {
				rn = r1.getRoundRenNo(j);
				Ren r2 = getRen(rn);

				if (r2 != null) {
					r2.checkRenRound(this);
					r2.renRound(this);
				}
			}
		}

		// 隣接連番出会欠状態をチェック

		for (i = 0; i < rn3_list.size(); i++) {
			int rn = rn3_list.elementAt(i);
			Ren r1 = getRen(rn);
			if (r1 != null) {
				r1.checkRenRound(this);
				r1.renRound(this);
			}
		}

	}

	/**
	 * The output uses SGF. Coordinates map 1 to 'a', so (4,16) becomes "dp". Passes at x 0 are
	 * written as an empty move.
	 */
	public String getSGFstring() {

		String s = "";

		s += "(;";
		s += "SZ[" + ban_size + "]";

		// HA takes the absolute value of oki_isi, and the player tags follow getHumanIsiIro.
		int oki = oki_isi;
		if (oki < 0) {
			oki = 0 - oki;
		}
		s += "HA[" + oki + "]";

		int human_isi = getHumanIsiIro();
		if (human_isi == 1) {
			s += "PB[human]";
			s += "PW[computer]";
		} else {
			s += "PB[computer]";
			s += "PW[human]";
		}

		// Only the main record tjn is written, moves 1 through getKirokuTesu, whatever henka_mode
		// is.
		for (int i = 0; i < tjn.getKirokuTesu(); i++) {
			int tesu = i + 1;
			int isi = tjn.getIsiIro(this, tesu);
			Point bp = tjn.getLocate(tesu);

			if (isi == 1) {
				s += ";B[";
			} else {
				s += ";W[";
			}

			if (bp.x != 0) {
				char cx = (char) (bp.x + 97 - 1);
				char cy = (char) (bp.y + 97 - 1);
				s += cx;
				s += cy;
			}
			s += "]";
		}
		return s + ")";
	}

	public void copyJiTbl() {
		jiList.copyJiTbl(this);
	}

	public int createNewJiAdd(Point bp) {
		return jiList.createNewJiAdd(this, bp);
	}

	public Vector<Integer> removeOldJi(int new_ji_no) {
		return jiList.removeOldJi(this, new_ji_no);
	}

	public int countMe3under(int isi) {

		return gunList.countMe3under(isi);

	}

	public int getValueSemeai() {

		return gunList.getValueSemeai();
	}

	public int getSemeaiValue(int isi) {

		return 0;
	}

	/**
	 * Logs status as digits, row by row, without the border.
	 */
	public void dump() {

		Log.e("goban", "");

		for (int y = 1; y <= ban_size; y++) {
			String s = "";
			for (int x = 1; x <= ban_size; x++) {
				s = s + status[x][y];
			}
			Log.e("goban", s);
		}
	}

}
