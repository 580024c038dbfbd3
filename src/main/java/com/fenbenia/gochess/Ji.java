/*
 * Analyses one group of board points, held in yoso, for the colour ji_iro. It classifies kakeme
 * and kakeme-kamo points and marks them on a Goban, finds border points, estimates a MeSu value
 * from the group's size and shape, and proposes points to play against the group. checkKakeme
 * writes marks onto the Goban and into the kakeme field, and countMe reads both back, so countMe's
 * answer depends on the last checkKakeme call. countMe caches its result in MeSu until ResetMe,
 * and it runs countBorderSu itself while BorderSu is -1. Lists such as part_locate, boader_locate,
 * kakeme_locate, isi_locate and ji_list are filled as side effects and are read later by the
 * getKorosuTe* finders and the getters. The shape helpers and the PartJiDango flood fill share the
 * scratch grid cc, and each clears it before use.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Vector;

public class Ji {
	/**
	 * Point-state values; throughout this class a getStatus result of 0 (KUU) is treated as an
	 * empty point. The other colour is computed as ji_iro ^ 3, which maps 1 to 2 and 2 to 1.
	 */
	public static final int KUU = 0;
	public static final int KURO = 1;
	public static final int SIRO = 2;

	/**
	 * Values for the kakeme field and for the per-point marks set through Goban.setKakeme, where 0
	 * means unmarked. HEN and IS_ME are both 3, so checkKakeme's HEN test also catches an IS_ME
	 * result.
	 */
	public static final int IS_KAKEME = 1;
	public static final int IS_KAKEME_KAMO = 2;
	public static final int IS_ME = 3;
	public static final int IS_NOT_JI = 4;
	public static final int HEN = 3;

	private int ji_no;
	private int ji_iro;
	/**
	 * Number of points in yoso, fixed at construction; the per-point loops below run over indices
	 * 0 to ji_su - 1.
	 */
	private int ji_su;
	/**
	 * The constructor replaces this with the caller's Vector itself, so the group's points are
	 * shared with the caller rather than copied.
	 */
	private Vector<Point> yoso = new Vector<Point>();
	/**
	 * Holds -1 until countBorderSu runs; countMe tests for -1 to run it lazily.
	 */
	private int BorderSu;	 // 境界線の数
	/**
	 * Each CheckKakeme1-4 call rebuilds these counts and point lists from scratch. ResetKakeme
	 * zeroes the counts but leaves the lists as they are.
	 */
	private int KakemeSu;
	private Vector<Point> kakeme_locate = new Vector<Point>();	 // 掛目の位置リスト
	private int KakemeKamoSu;
	private Vector<Point> kakeme_kamo_locate = new Vector<Point>(); //掛目かもの位置リスト
	private Vector<Point> kakeme_side = new Vector<Point>(); // 掛目側情報
	/**
	 * Last value stored by checkKakeme. While it is IS_KAKEME or IS_KAKEME_KAMO, checkKakeme
	 * returns 0 without examining the group again.
	 */
	private int kakeme;
	/**
	 * countMe returns this cached value whenever it is 0 or more; ResetMe puts it back to -1.
	 */
	private int MeSu;	 // 眼の数 -1=未確定
	/**
	 * Set true only by countMe8under when isSeki succeeds with no part points, and never cleared
	 * afterwards.
	 */
	private boolean seki = false;
	/**
	 * Filled once by getHonjiLocate and never cleared, so it keeps the points that passed its
	 * filters at the time of the first fill.
	 */
	private Vector<Point> ji_list = new Vector<Point>();	 // 地(要素)リスト
	/**
	 * Scratch lists for PartJiDango: dngList receives the flood-fill result and is cleared on each
	 * call, and awdList holds the points found in one step.
	 */
	private Vector<Point> dngList;
	private Vector<Point> awdList;
	/**
	 * Assigned from getPartLocate's return value by countMe8under and is6mokuNakate. It is read
	 * afterwards by getPartSu, getPartPoint and getKorosuTeNakate.
	 */
	private Vector<Point> part_locate;	 // 部分情報・位置リスト
	/**
	 * Replaced with a new Vector on every getPartLocate call and filled with the points whose
	 * PartCountMe result is exactly 3.
	 */
	private Vector<Point> part_locate2;
	/**
	 * Filled by countBorderSu with the points whose JiSts matches the sign that goes with the
	 * group's colour.
	 */
	private Vector<Point> boader_locate = new Vector<Point>(); // 境界線の位置リスト
	/**
	 * Membership grid for the flood fill, indexed [x][y]; initPartJists sets it from yoso for
	 * coordinates 1 to 19.
	 */
	private boolean[][] PartJiSts = new boolean[20][20];
	/**
	 * Sized 21 by 21 so that the neighbour offsets of points on coordinates 1 and 19 land on
	 * indices 0 and 20 inside the array. It is shared by shape4 to shape7 and PartJiDango, and
	 * each of them resets it before marking.
	 */
	private boolean[][] cc = new boolean[21][21];
	/**
	 * initLocate rebuilds both lists as new Vectors, and countMe calls initLocate. getIsiSu() and
	 * the no-argument getKuuLocate read these cached lists.
	 */
	private Vector<Point> isi_locate = new Vector<Point>(); //石の位置リスト
	private Vector<Point> kuu_locate = new Vector<Point>(); //空点の位置リスト

	/**
	 * The offsets are (0,-1), (1,0), (0,1) and (-1,0) in that order. The fifth entry repeats the
	 * first, and the loops here read only indices 0 to 3.
	 */
	private static final int addx[] = {0,1,0,-1,0};
	private static final int addy[] = {-1,0,1,0,-1};

	/**
	 * The third argument becomes yoso, the group's points, while the field dngList gets a fresh
	 * scratch Vector. Because the parameter shares the field's name, only this.dngList refers to
	 * the field inside this constructor.
	 */
	public Ji(int ji_no,int sts, Vector dngList) {
		this.dngList = new Vector<Point>();
		this.awdList = new Vector<Point>();
		this.part_locate = new Vector<Point>();
		this.part_locate2 = new Vector<Point>();

		this.ji_no = ji_no;
		ji_iro = sts;
		yoso = dngList;

		ji_su = yoso.size();

		// Fields start in the unmarked, not-yet-computed states: kakeme 0, MeSu -1 and BorderSu
		// -1. checkKakeme and countMe test these values to decide what to compute.
		kakeme = 0;
		MeSu = -1;	// 未確定
		BorderSu = -1;
		seki = false;
	}

	/**
	 * Indexes into yoso; valid indices run from 0 to ji_su - 1.
	 */
	public Point getYoso(int i) {
		return yoso.elementAt(i);
	}
	/**
	 * 地の色を返す
	 */
	public int getJiIro() {
		return ji_iro;
	}
	/**
	 * 地の数を返す
	 */
	public int getJiSu() {
		return ji_su;
	}
	/**
	 * 眼の数を返す
	 */
	public int getMeSu() {
		return MeSu;
	}
	/**
	 * 掛目ステータスを返す
	 */
	public int getKakeme() {
		return kakeme;
	}
	/**
	 * 掛目の数を返す
	 */
	public int getKakemeSu() {
		return KakemeSu;
	}
	/**
	 * 掛目かもの数を返す
	 */
	public int getKakemeKamoSu() {
		return KakemeKamoSu;
	}
	/**
	 * 境界線の数を返す
	 */
	public int getBorderSu() {
		return BorderSu;
	}
	/**
	 * 本地の数を返す
	 */
	private int getHonJisu() {
		// Subtracts the border and kakeme points from the group size; for example, ji_su 6,
		// BorderSu 1 and KakemeSu 1 give 4. Both counts are used as last set, and before
		// countBorderSu has run BorderSu is still -1.
		int count = ji_su;
		count -= BorderSu;
		count -= KakemeSu;
		return count;
	}

	/**
	 * 石の位置リスト
	 *
	 * @return
	 */
	public Vector<Point> getIsiLocate() {
		return isi_locate;
	}

	/**
	 * 空点の位置リスト
	 *
	 * @return
	 */
	public Vector<Point> getKuuLocate() {
		return kuu_locate;
	}

	/**
	 * 境界線の位置リスト
	 *
	 * @return
	 */
	public Vector<Point> getBoaderLocate() {
		return boader_locate;
	}

	/**
	 * 境界線かを判断
	 *
	 * @param bp
	 * @return 境界線に在る=true、無し=false
	 */
	private boolean isBoader(Point bp) {
		// Scans boader_locate linearly with Point.equals, which compares x and y, so any Point
		// with the same coordinates matches.
		boolean res = false;
		for (int i=0; i < boader_locate.size(); i++) {
			Point ap = boader_locate.elementAt(i);
			if (ap.equals(bp)) {
				res = true;
				break;
			}
		}
		return res;
	}

	/**
	 * 捨て4,5石判別
	 *
	 * @return 捨て4石なら true を返す
	 */
	public boolean isNakete45(Goban goban) {
		// Returns true only when at least three core points remain according to getHonJisu. The
		// bounding box of ji_list then decides. A box one point wide or tall gives false, and a
		// five-point group gives true when shape5 rejects ji_list. A box three or more long gives
		// true, and the remaining 2 by 2 case gives true when any point's getSumiLocate is (1,1).
		// For example, core points (4,4), (5,4), (4,5) and (5,5) of a four-point group reach the 2
		// by 2 test.
		boolean res = false;
		if (getHonJisu() >= 3) {
			// The box starts inverted (min 19, max 1) so that the first point sets all four
			// bounds; this relies on coordinates lying in 1 to 19.
			int xmin = 19;
			int ymin = 19;
			int xmax = 1;
			int ymax = 1;

			// 枠サイズを求める
			if (ji_list.size() == 0) {
				// ji_list is filled lazily and reused afterwards, so a later call sees the same
				// core points.
				getHonjiLocate(goban);
			}
			for (int i=0; i < ji_list.size(); i++) {
				Point bp = ji_list.elementAt(i);
				if (xmin > bp.x) xmin = bp.x;
				if (ymin > bp.y) ymin = bp.y;
				if (xmax < bp.x) xmax = bp.x;
				if (ymax < bp.y) ymax = bp.y;
			}

			int xlen = xmax - xmin + 1;
			int ylen = ymax - ymin + 1;

			if (xlen < 2 || ylen < 2) {
				return res;
			}
			else if (ji_su == 5) {	 // 5石
				if (shape5(ji_list) == false) {
					res = true;
				}
			}
			else if (xlen >= 3 || ylen >= 3) {
				res = true;
			}
			else {
				// 4石
				for (int i=0; i < ji_list.size(); i++) {
					Point bp = ji_list.elementAt(i);
					Point ap = goban.getSumiLocate(bp);
					if (ap.x == 1 && ap.y == 1) {
						res = true;
						break;
					}
				}
			}
		}
		return res;
	}

	/**
	 * 石・空点の位置リスト初期化
	 */
	private void initLocate(Goban goban) {
		// Assigns new Vectors rather than clearing the old ones, so lists handed out earlier by
		// getIsiLocate or getKuuLocate keep their old contents.
		isi_locate = new Vector<Point>();
		kuu_locate = new Vector<Point>();
		for (int i=0; i < ji_su; i++) {
			Point bp = getYoso(i);
			if (goban.getStatus(bp) == 0) {
				kuu_locate.add(bp);
			}
			else {
				isi_locate.add(bp);
			}
		}
	}

	/**
	 * 石の数を返す
	 */
	public int getIsiSu(Goban goban) {
		// Counts stones live from the Goban, whereas getIsiSu() returns the size of isi_locate as
		// of the last initLocate.
		int count = 0;
		for (int i=0; i < ji_su; i++) {
			Point bp = getYoso(i);
			if (goban.getStatus(bp) != 0) count++;
		}
		return count;
	}

	/**
	 * 石の数(isi_locate)を返す
	 */
	public int getIsiSu() {
		// Size as of the last initLocate; it stays 0 until countMe gets past its IS_KAKEME check
		// and calls initLocate.
		return isi_locate.size();
	}

	/**
	 * 本地の位置リストを返す
	 */
	private Vector<Point> getHonjiLocate(Goban goban) {
		// Builds the core-point list on first use and afterwards returns the cached list
		// unchanged. Points marked IS_KAKEME on the Goban, and points with JiSts 1 or -1, are left
		// out. If every point is filtered out, the list stays empty and the next call scans again.
		if (ji_list.size() <= 0) {
			for (int i=0; i < ji_su; i++) {
				Point bp = getYoso(i);
				if (goban.getKakeme(bp) == IS_KAKEME) {
					continue;
				}

				int ji_sts = goban.getJiSts(bp);
				if (ji_sts == 1 || ji_sts == -1) {
					continue;
				}
				ji_list.add(bp);
			}
			return ji_list;
		}
		return ji_list;
	}
	/**
	 * part_locate is empty until countMe8under or is6mokuNakate assigns it.
	 */
	public int getPartSu() {
		return part_locate.size();
	}
	public Point getPartPoint(int i) {
		return part_locate.elementAt(i);
	}
	public Vector<Point> getPartLocate() {
		return part_locate;
	}

	/**
	 * part_locate2 is replaced by each getPartLocate call, so these accessors reflect only the
	 * latest one.
	 */
	public int getPartSu2() {
		return part_locate2.size();
	}
	public Point getPartPoint2(int i) {
		return part_locate2.elementAt(i);
	}
	public Vector<Point> getPartLocate2() {
		return part_locate2;
	}
	public boolean getSeki() {
		return seki;
	}

	/**
	 * 状態判別
	 */
	public int checkKakeme(Goban goban) {
		// Dispatches by group size to CheckKakeme1 through CheckKakeme4 and stores the result in
		// kakeme. CheckKakeme2-4 also set kakeme to IS_ME internally, but the assignment here
		// overwrites that value.
		int kkm = 0;
		// Once kakeme holds IS_KAKEME or IS_KAKEME_KAMO, the group is not examined again and 0 is
		// returned; ResetKakeme is what clears this state.
		if (kakeme == IS_KAKEME || kakeme == IS_KAKEME_KAMO) {
			return kkm;
		}
		if (ji_su == 1) {	 // 直曲
			kkm = CheckKakeme1(goban);
		}
		else if (ji_su == 2) {	 // 曲曲
			kkm = CheckKakeme2(goban);
		}
		else if (ji_su == 3) {	 // 曲曲
			kkm = CheckKakeme3(goban);
		}
		else {	// 4石以上
			kkm = CheckKakeme4(goban);
		}
		// kakeme keeps the raw value, but a result of 3 (HEN, equal to IS_ME) is reported to the
		// caller as 0.
		kakeme = kkm;
		if (kakeme == Ji.HEN) {
			kkm = 0;
		}
		return kkm;
	}

	/**
	 * Single-point case: the Goban's own CheckKakeme decides. An IS_KAKEME_KAMO answer is raised
	 * to IS_KAKEME when the point's JiSts is 1 or -1. Only positive results are written back with
	 * setKakeme, so a zero result leaves any existing mark on the point.
	 */
	public int CheckKakeme1(Goban goban) {
		KakemeSu = 0;
		kakeme_locate.clear();
		kakeme_kamo_locate.clear();
		KakemeKamoSu = 0;
		int kkm = 0;
		Point bp = yoso.elementAt(0);
		kkm = goban.CheckKakeme(bp, ji_iro);
		if (kkm > 0) {
			if (kkm == IS_KAKEME_KAMO) {
				int sts = goban.getJiSts(bp.x, bp.y);
				if (sts == 1 || sts == -1) {
					kkm = IS_KAKEME;
					KakemeSu++;
					kakeme_locate.add(bp);
				}
				else {
					KakemeKamoSu++;
					kakeme_kamo_locate.add(bp);
				}
			}
			goban.setKakeme(bp, kkm);
		}
		return kkm;
	}
	public int CheckKakeme2(Goban goban) {
		int kkm = 0;
		// Returns 0 at once when kakeme is already IS_KAKEME. Since checkKakeme filters that case
		// too, this check matters only for direct callers of this public method.
		if (kakeme == IS_KAKEME) {
			return kkm;
		}
		else if (kakeme != IS_KAKEME_KAMO) {
			kakeme = IS_ME;
		}

		// Counts and lists are rebuilt from scratch so that they describe only this call.
		KakemeSu = 0;
		kakeme_locate.clear();
		kakeme_kamo_locate.clear();
		KakemeKamoSu = 0;

		if (ji_no == 15) {
			ji_no = 15;
		}

		// 掛け目チェック
		for (int idx=0; idx < 2; idx++) {
			// A point already marked IS_KAKEME on the Goban is counted without asking again. Other
			// points are queried, and only IS_KAKEME or IS_KAKEME_KAMO answers are written back.
			Point bp = yoso.elementAt(idx);
			if (goban.getKakeme(bp) == Ji.IS_KAKEME) {
				KakemeSu++;
				kakeme_locate.add(bp);
			}
			else {
				int kkm2 = goban.CheckKakeme(bp, ji_iro);
				if (kkm2 == IS_KAKEME || kkm2 == IS_KAKEME_KAMO) {
					goban.setKakeme(bp, kkm2);
					if (kkm2 == IS_KAKEME_KAMO) {
						KakemeKamoSu++;
						kakeme_kamo_locate.add(bp);
					}
					if (kkm2 == IS_KAKEME) {
						KakemeSu++;
						kakeme_locate.add(bp);
					}
				}
			}
		}

		// Both points marked gives IS_KAKEME. One marked point gives IS_KAKEME_KAMO, unless that
		// point holds a stone. In that case the partner at index 1 - idx (so 0 pairs with 1) is
		// marked too and the result becomes IS_KAKEME.
		if (KakemeSu == 2) {
			kkm = IS_KAKEME;
			return kkm;
		}
		else if (KakemeSu == 1) {	// 掛け目の数が1ケ
			kkm = IS_KAKEME_KAMO;
			for (int idx=0; idx < 2; idx++) {
				Point bp = yoso.elementAt(idx);
				if (goban.getKakeme(bp) == Ji.IS_KAKEME
					&& goban.getStatus(bp) != 0) {
					Point ap = yoso.elementAt( 1 - idx);
					goban.setKakeme(ap, Ji.IS_KAKEME);
					KakemeSu = 2;
					kkm = IS_KAKEME;
					return kkm;
				}
			}
		}
		else {
			// With no IS_KAKEME point, a single IS_KAKEME_KAMO point yields IS_KAKEME_KAMO when it
			// holds a stone or has JiSts 1 or -1. Otherwise the loop stops at that point and 0 is
			// returned; two such points, or none, also end with 0.
			if (KakemeKamoSu == 1) {
				for (int idx=0; idx < 2; idx++) {
					Point bp = yoso.elementAt(idx);
					if (goban.getKakeme(bp) == Ji.IS_KAKEME_KAMO) {
						if (goban.getStatus(bp) != 0) {
							return IS_KAKEME_KAMO;
						}
						else {
							// 曲当たり
							int ji_sts = goban.getJiSts(bp);
							if (ji_sts == 1 || ji_sts == -1){
								return IS_KAKEME_KAMO;
							}
						}
						break;
					}
				}
			}
		}
		return kkm;
	}
	public int CheckKakeme3(Goban goban) {
		int kkm = 0;
		// 掛け目状態判別で形状チェック
		if (kakeme == IS_KAKEME) {
			return kkm;
		}
		else if (kakeme == IS_KAKEME_KAMO) {
			return kkm;
		}
		else {
			kakeme = IS_ME;
		}

		// Three-point case: every point is queried again and its answer is written back with
		// setKakeme, including 0, so earlier marks on these points are replaced.
		KakemeSu = 0;
		kakeme_locate.clear();
		kakeme_kamo_locate.clear();
		KakemeKamoSu = 0;
		// 掛け目チェック
		for (int idx=0; idx < 3; idx++) {
			Point bp = yoso.elementAt(idx);

			// 直曲掛け目チェック
			int kkm2 = goban.CheckKakeme(bp, ji_iro);
			// 掛け目情報設定
			goban.setKakeme(bp, kkm2);
			if (kkm2 == IS_KAKEME) {
				KakemeSu++;
				kakeme_locate.add(bp);
			}
			else if (kkm2 == IS_KAKEME_KAMO) {
				KakemeKamoSu++;
				kakeme_kamo_locate.add(bp);
			}
		}

		// Decision table with examples: one IS_KAKEME plus one IS_KAKEME_KAMO gives IS_KAKEME. One
		// IS_KAKEME alone gives IS_KAKEME_KAMO. Two or more IS_KAKEME_KAMO with no IS_KAKEME give
		// IS_KAKEME_KAMO.
		if (KakemeSu >= 2) {	 // 掛け目数が2ケ以上
			kkm = IS_KAKEME;
		}
		else if (KakemeSu == 1) {
			if (KakemeKamoSu >= 1) {
				kkm = IS_KAKEME;
			}
			else {
				kkm = IS_KAKEME_KAMO;
			}
		}
		else if (KakemeKamoSu >= 2) {
			kkm = IS_KAKEME_KAMO;
		}
		else if (KakemeKamoSu == 1) {
			// 掛け目かもの位置を探す
			for (int idx=0; idx < 3; idx++) {
				// For a single IS_KAKEME_KAMO point, the result is IS_KAKEME_KAMO only when the
				// point holds a stone and CheckTateYoko reports 0 at index 0. An empty point, or
				// any other count, leaves the result at 0.
				Point bp = yoso.elementAt(idx);
				if (goban.getKakeme(bp) == IS_KAKEME_KAMO) {
					int sts = goban.getStatus(bp);
					if (sts != 0) {	 // 石有り
						int[] TYsu = goban.CheckTateYoko(bp);
						if (TYsu[0] == 0) { // 直点OK
							kkm = IS_KAKEME_KAMO;
						}
					}
					break;
				}
			}
		}
		return kkm;
	}
	/**
	 * Four-or-more-point case. It counts existing marks, stones, and stones marked IS_KAKEME, and
	 * it queries the Goban only for unmarked points whose JiSts lies outside -1 to 1.
	 */
	public int CheckKakeme4(Goban goban) {
		int kkm = 0;
		int ji_sts = 0;
		int IsiCount = 0;
		int IsiKakeme = 0;

		kakeme = IS_ME;

		KakemeSu = 0;
		kakeme_locate.clear();
		kakeme_kamo_locate.clear();
		KakemeKamoSu = 0;

		if (ji_no == 2) {
			KakemeSu = 0;
		}
		for (int i=0; i < ji_su; i++) {
			Point bp = yoso.elementAt(i);
			int sts = goban.getStatus(bp);
			int kkm2 = goban.getKakeme(bp);
			if (sts != 0) {
				IsiCount++;
				if (kkm2 == Ji.IS_KAKEME) {
					IsiKakeme++;
				}
			}

			if (kkm2 == Ji.IS_KAKEME || kkm2 == Ji.IS_KAKEME_KAMO) {
				if (kkm2 == Ji.IS_KAKEME) {
					KakemeSu++;
					kakeme_locate.add(bp);
				}
				else {
					KakemeKamoSu++;
					kakeme_kamo_locate.add(bp);
				}
				continue;
			}
			// 曲当たり
			ji_sts = goban.getJiSts(bp.x, bp.y);
			// The range test skips JiSts 0 as well as the border values 1 and -1, so only points
			// with JiSts of magnitude 2 or more are queried.
			if (-1 <= ji_sts && ji_sts <= 1) {	// 曲当たりの石
				continue;
			}
			// 掛け目位置検索
			kkm2 = goban.CheckKakeme(bp, ji_iro);

			if (kkm2 == Ji.IS_KAKEME || kkm2 == Ji.IS_KAKEME_KAMO) {
				// 掛け目情報を設定
				goban.setKakeme(bp, kkm2);
				if (kkm2 == Ji.IS_KAKEME) {	//掛け目
					KakemeSu++;
					kakeme_locate.add(bp);
				}
				else if (kkm2 == IS_KAKEME_KAMO) {	 // 掛け目かも
					KakemeKamoSu++;
					kakeme_kamo_locate.add(bp);
				}
			}
		}
		// Special case for exactly four points with two stones, at least one of them marked
		// IS_KAKEME: the two empty points are collected, in order, into a1 and a2.
		if (ji_su == 4 && IsiCount == 2 && IsiKakeme > 0) {	 // 4石に石が2ケ
			int ac = 0;
			Point a1 = new Point(0, 0);
			Point a2 = new Point(0, 0);
			for (int i=0; i < ji_su; i++) {
				Point bp = yoso.elementAt(i);
				int sts = goban.getStatus(bp);
				if (sts != 0) {	 // 石
					continue;
				}
				if (ac == 0) {
					a1 = bp;
				}
				else {
					a2 = bp;
				}
				ac++;
			}
			// Kankei.Kankei2Point relates the two empty points; any result other than 1 makes the
			// group IS_KAKEME.
			int kk = Kankei.Kankei2Point(a1, a2);
			if (kk != 1) {
				kakeme = IS_KAKEME;
				kkm = IS_KAKEME;
			}
			// The returned value is IS_KAKEME when kakeme was set to it here, and 0 otherwise.
			return kkm;
		}
		// Outside that special case the result is 0 even when the counts are nonzero. The counts
		// and lists stay available to countMe, countMe8under and getKorosuTeKakeme.
		return kkm;
	}

	/**
	 * 眼数判別
	 */
	public int countMe(Goban goban) {
		// Computes MeSu and caches it. A cached value of 0 or more is returned at once. Otherwise
		// BorderSu is filled if needed and an IS_KAKEME group scores 0; for other groups the stone
		// and empty lists are rebuilt, and the score comes from the kakeme-kamo rules or from the
		// size-based rules below. Every path stores into MeSu before returning, so later calls hit
		// the cache until ResetMe.
		if (MeSu >= 0) {
			return MeSu;
		}

		if (BorderSu == -1) {
			countBorderSu(goban);
		}

		// 掛目状態なら眼無し
		if (kakeme == IS_KAKEME) {
			MeSu = 0;
			return MeSu;
		}
		// isi_locate and kuu_locate must be current at this point because countMe8under reads
		// them.
		initLocate(goban);

		MeSu = 0;
		if (ji_no == 10) {
			MeSu = 0;
		}
		// IS_KAKEME_KAMO groups score 0 when there is any border point and 1 when there is none;
		// two- and three-point groups then override that base.
		if (kakeme == IS_KAKEME_KAMO) {	 // 掛け目かもの場合
			if (BorderSu >= 1) {	// 境界線有り
				MeSu = 0;
			}
			else {
				MeSu = 1;
			}
			// Two points score 1, except when KakemeSu is 1 and BorderSu is not 1: then an
			// IS_KAKEME point holding a stone drops the score to 0.
			if (ji_su == 2) {  // 曲曲
				MeSu = 1;
				// 直点当て
				if (KakemeSu == 1 && BorderSu == 1) {  // 角と折衝
					MeSu = 1;
				}
				else if (KakemeSu == 1) {  // 二間両アタリ
					// 掛目石に薄みがあれば眼無し
					for (int idx=0; idx < 2; idx++) {
						Point bp = getYoso(idx);
						int kkm = goban.getKakeme(bp);
						if (kkm == Ji.IS_KAKEME) {
							int sts2 = goban.getStatus(bp);
							if (sts2 != 0) {
								MeSu = 0;
							}
						}
					}
				}
			}
			else if (ji_su == 3) {
				MeSu = 1;
				// Three points with one IS_KAKEME point: if that point is empty the score is 2,
				// lowered to 1 when exactly one of the three points holds a stone and
				// getTateYokoLocate(bp, 0) is empty. If that point holds a stone the score is 1,
				// lowered to 0 when the same list is empty. Two IS_KAKEME points give 0.
				if (KakemeSu == 1) {  // 掛目が一ケ
					for (int idx=0; idx < 3; idx++) {
						Point bp = getYoso(idx);
						int kkm = goban.getKakeme(bp);
						if (kkm == Ji.IS_KAKEME) {
							int sts = goban.getStatus(bp);
							if (sts == 0) {
								MeSu = 2;
								// 当たりが走ってるか確認
								int isi_su = 0;
								for (int j=0; j < 3; j++) {
									Point cp = getYoso(j);
									int sts2 = goban.getStatus(cp);
									if (sts2 != 0) { // 石
										isi_su++;
									}
								}
								if (isi_su == 1) {
									Vector<Point> ty_list = goban.getTateYokoLocate(bp, 0);
									if (ty_list.size() == 0)
										MeSu = 1;
								}
							}
							else {  // 点アタリ
								MeSu = 1;
								// 当たりが走ってるか確認
								Vector<Point> ty_list = goban.getTateYokoLocate(bp, 0);
								if (ty_list.size() == 0)
									MeSu = 0;
							}
							break;
						}
					}
				}
				else if (KakemeSu == 2) {
					MeSu = 0;
				}
			}
		}
		else {
			// Core size as in getHonJisu; for example, ji_su 9, BorderSu 2 and KakemeSu 0 give 7,
			// which takes the HonJisu < 8 branch.
			int HonJisu = ji_su - BorderSu - KakemeSu;
			int isi = ji_iro;
			// Colour of the other side: 1 ^ 3 = 2 and 2 ^ 3 = 1.
			int wisi = isi ^ 3;
			if (ji_su == 1) {
				// 境界線
				if (BorderSu == 1) {
					// Single border point: the score is 0 when CheckTateYokoJiSts counts two or
					// more. With exactly one neighbour from getTateYokoLocate, that neighbour's
					// CheckTateYoko counts decide. The score is 0 when the neighbour has at least
					// two wisi entries and no isi entry. Otherwise it is 1, raised to 2 when
					// getUtuTrr(wisi, tp) holds and the wisi count is at least two. Any other
					// neighbour count gives 1.
					Point bp = getYoso(0);

					// 複数方向から手順を伸びている場合眼無し
					int count = goban.CheckTateYokoJiSts(bp, 0);
					if (count >= 2) {
						MeSu = 0;
					}
					else {
						Vector<Point> tyl = goban.getTateYokoLocate(bp, 0);
						if (tyl.size() == 1) {
							Point tp = tyl.elementAt(0);
							int[] TYsu = goban.CheckTateYoko(tp.x, tp.y);
							if (TYsu[wisi] >= 2 && TYsu[isi] == 0) {
								MeSu = 0;
							}
							else {
								MeSu = 1;
								if (goban.getUtuTrr(wisi, tp)) {
									if (TYsu[wisi] >= 2) {
										MeSu = 2;
									}
								}
							}
						}
						else {
							MeSu = 1;
						}
					}
				}
				else {
					// Single non-border point: the score is 1 when getToru for wisi is true, and 2
					// otherwise.
					Point bp = getYoso(0);
					if (goban.getToru(wisi, bp.x, bp.y)) {
						MeSu = 1;
					}
					else {
						MeSu = 2;
					}
				}
			}
			else if (ji_su == 2) {
				// Two points default to 2, and two border points give 1. With one border point, an
				// IS_KAKEME_KAMO point gives 1; otherwise the score is 0 when any stone in the
				// group has a CheckKsm count of 1 for wisi. With no border point the score stays
				// 2.
				MeSu = 2;
				if (BorderSu == 2) {
					MeSu = 1;
				}
				else if (BorderSu == 1) {
					if (KakemeKamoSu == 1) {	//掛け目かも
						MeSu = 1;
					}
					else {
						// 潰れ
						for (int idx=0; idx < ji_su; idx++) {
							Point bp = getYoso(idx);
							int sts = goban.getStatus(bp);
							if (sts != 0) {	 //石
								int[] Ksu = goban.CheckKsm(bp);
								if (Ksu[wisi] == 1) {
									// 潰れ
									MeSu = 0;
									break;
								}
							}
						}
					}
				}
				else {	// 空点
					if (KakemeKamoSu == 1) {	// 掛け目かも
						Point bp = kakeme_kamo_locate.elementAt(0);
						goban.getAtari(wisi, bp);
					}
				}
			}
			else if (ji_su - BorderSu == 0) {
				// 本地が無い場合
				MeSu = 0;
			}
			else if (HonJisu < 8) {	// 本地数が8ケ未満の場合
				// Fewer than eight core points: groups of ten or more points score 4 outright.
				// Otherwise the six-point kushi test, then is6mokuNakate, then countMe8under are
				// tried in turn, and a -1 from one of them passes on to the next.
				if (ji_su >= 10) {  // 10石以上
					MeSu = 4;
				}
				else {
					// 6目
					if (ji_su == 6) {
						MeSu = countMe6kushi(goban);
						if (MeSu != -1){
							return MeSu;
						}
					}

					// 6目捨て
					MeSu = is6mokuNakate(goban);
					if (MeSu != -1){
						return MeSu;
					}

					MeSu = countMe8under(goban);
				}
			}
			else {  // 本地数が8ケ以上の場合
				// 6目捨て
				MeSu = is6mokuNakate(goban);
				// Eight or more core points: is6mokuNakate can still give a verdict, and 6 is the
				// default.
				if (MeSu != -1){
					return MeSu;
				}

				MeSu = 6;
			}
		}
		return MeSu;
	}

	/**
	 * 6-8石の捨て石の眼数を判定する
	 *
	 * @param goban
	 * @return 眼数、判定できなければ -1
	 */
	private int is6mokuNakate(Goban goban) {
		// Gives a verdict only when getPartLocate finds no part points. It then removes each empty
		// core point in turn and examines the shape of the rest. It returns -1 when part points
		// exist, when ji_su is not 6, 7 or 8, or when no removal matches in the six- and
		// seven-point cases.
		int me_su = -1;
		// 6-8石捨て石か
		if (ji_su >= 6 || ji_su <= 8) {
			// 部分の取得
			part_locate = getPartLocate(goban);
			// getPartLocate also refreshes part_locate2 and kakeme_side as side effects.
			if (part_locate.size() < 1) {
				// 本地の位置リスト
				if (ji_list.size() == 0) {
					getHonjiLocate(goban);
				}

				if (ji_su == 6) { // 6石
					// Six points: the result is 2 as soon as the remaining shape passes shape5.
					for (int i=0; i < ji_list.size(); i++) {
						Vector<Point> j_list = new Vector<Point>();

						Point bp = ji_list.elementAt(i);

						if (goban.getStatus(bp) != 0) {	 // 石
							continue;
						}

						// 指の接点
						for (int j=0; j < ji_list.size(); j++) {
							if (i == j)
								continue;
							Point ap = ji_list.elementAt(j);
							j_list.add(ap);
						}
						// 5形状判定
						if (shape5(j_list)) {
							me_su = 2;
							break;
						}
					}
				}
				else if (ji_su == 7) { // 7石
					// Seven points: the result is 2 as soon as the remaining shape fails shape6.
					for (int i=0; i < ji_list.size(); i++) {
						Vector<Point> j_list = new Vector<Point>();

						Point bp = ji_list.elementAt(i);

						if (goban.getStatus(bp) != 0) {	 // 石
							continue;
						}

						// 指の接点
						for (int j=0; j < ji_list.size(); j++) {
							if (i == j)
								continue;
							Point ap = ji_list.elementAt(j);
							j_list.add(ap);
						}
						// 6形状
						if (shape6(j_list) == false) {
							me_su = 2;
							break;
						}
					}
				}
				else if (ji_su == 8) { // 8石
					// Eight points: shape7 scores the removal of every empty point, and the scores
					// are tallied. Two or more 4s give 4, a single 4 gives 3, and anything else
					// gives 2, so this case returns 2 even when no core point is empty. Example:
					// results 4, 3 and 3 tally m4 = 1 and return 3.
					int m4 = 0;
					int m3 = 0;
					int m2 = 0;
					for (int i=0; i < ji_list.size(); i++) {
						Vector<Point> j_list = new Vector<Point>();

						Point bp = ji_list.elementAt(i);

						if (goban.getStatus(bp) != 0) {	 // 石
							continue;
						}

						// 指の接点
						for (int j=0; j < ji_list.size(); j++) {
							if (i == j)
								continue;
							Point ap = ji_list.elementAt(j);
							j_list.add(ap);
						}
						// 7形状
						me_su = shape7(j_list, goban);

						if (me_su == 4) {
							m4++;
						}
						else if (me_su == 3) {  // 三角
							m3++;
						}
						else if (me_su == 2) {
							m2++;
						}
					}
					if (m4 >= 2) {
						me_su = 4;
					}
					else if (m4 == 1) {
						me_su = 3;
					}
					else {
						me_su = 2;
					}
				}
			}
		}
		return me_su;
	}

	/**
	 * Returns the first empty core point whose removal leaves a shape7 score of 4, or (0,0) when
	 * none does. It reads ji_list as already filled and does not fill it itself, so before
	 * getHonjiLocate has run the loop has nothing to scan.
	 */
	public Point getSeki8(Goban goban) {
		Point cp = new Point(0,0);
		// 8石か
		if (ji_su == 8) {
			// 本地の位置リスト
			for (int i=0; i < ji_list.size(); i++) {
				Vector<Point> j_list = new Vector<Point>();

				Point bp = ji_list.elementAt(i);

				if (goban.getStatus(bp) != 0) {	 // 石
					continue;
				}

				// 指の接点
				for (int j=0; j < ji_list.size(); j++) {
					if (i == j)
						continue;
					Point ap = ji_list.elementAt(j);
					j_list.add(ap);
				}
				// 7形状
				int me_su = shape7(j_list, goban);
				if (me_su == 4) {
					cp = bp;
					break;
				}
			}
		}
		return cp;
	}

	/**
	 * 8石以下の眼数を判定する
	 *
	 * @param goban
	 * @return
	 */
	private int countMe8under(Goban goban) {
		// Scores groups of up to eight core points by their number of part points. No parts uses
		// isSeki and the split between stones and empty points, and one part checks whether wisi
		// can play there. Two parts start at 4 with several reductions to 3, three parts give 4,
		// and four or more give 5.
		int isi = ji_iro;
		int wisi = isi ^ 3;

		// 部分の取得
		part_locate = getPartLocate(goban);
		// part_su is a local copy, so the corner merge below changes the score without touching
		// part_locate.
		int part_su = part_locate.size();

		// 4石で隅の部分が2つなら1つとみなす
		if (ji_su == 4 && part_su == 2) {
			// For a four-point group, two parts that are both at getSumiLocate (1,1) or (1,2)
			// count as one part; for example, (1,1) and (1,2) give part_su 1.
			Point ap = part_locate.elementAt(0);
			Point cp = goban.getSumiLocate(ap);
			if (cp.x == 1) {
				if (cp.y == 1 || cp.y == 2) {
					Point ap1 = part_locate.elementAt(1);
					Point dp = goban.getSumiLocate(ap1);
					if (dp.x == 1) {
						if (dp.y == 1 || dp.y == 2) {
							part_su = 1;
						}
					}
				}
			}
		}

		int MeSu2 = 0;	 // 眼数

		if (part_su == 0) { // 部分の無い場合
			// セキ判定
			Point cp = new Point(0,0);
			// (0,0) matches no group point, so isSeki forces nothing here. A seki verdict scores 4
			// and sets the seki flag.
			if (isSeki(goban, cp)) {  // セキ(生き眼)
				MeSu2 = 4;
				seki = true;
			}
			else {
				if (ji_su >= 6) {
					// 眼の最小値３
					MeSu2 = 3;

					// Groups of six or more start at 3. Two IS_KAKEME points give 2, and one gives
					// 2 when there are two or more border points or the marked point holds a
					// stone.
					if (KakemeSu == 2) {  // 掛目が二ケ
						MeSu2 = 2;
					}
					else if (KakemeSu == 1) {  // 掛目が1ケ
						if (BorderSu >= 2) {
							MeSu2 = 2;
						}
						else {
							for (int idx=0; idx < ji_su; idx++) {
								Point bp = getYoso(idx);
								int kkm = goban.getKakeme(bp);
								if (kkm == Ji.IS_KAKEME) {
									int sts = goban.getStatus(bp);
									if (sts != 0) {
										MeSu2 = 2;
									}
									break;
								}
							}
						}
					}
					else {
						// With no IS_KAKEME point, groups larger than six score 4, and six-point
						// groups are judged by their empty points below.
						if (ji_su > 6) {
							MeSu2 = 4;
						}
						else if (ji_su == 6) {
							// Two empty points: each is combined with all the stones and the
							// result is tested with shape5. c counts failures, so two failures
							// give 2, one gives 3 and none gives 4.
							if (kuu_locate.size() == 2) {
								Vector<Point> ks_list;
								int c = 0;
								for (int i=0; i < 2; i++) {
									ks_list = new Vector<Point>();

									Point bp = kuu_locate.elementAt(i);
									ks_list.add(bp);
									for (int j=0; j < isi_locate.size(); j++) {
										Point ap = isi_locate.elementAt(j);
										ks_list.add(ap);
									}
									boolean life = shape5(ks_list);
									if (life == false) {
										c++;
									}
								}
								if (c == 2) {
									MeSu2 = 2;
								}
								else if (c == 1) {
									MeSu2 = 3;
								}
								else {
									MeSu2 = 4;
								}
							}
							else if (kuu_locate.size() == 3) {
								// Three empty points: when exactly one of them is a getUtenai
								// point for isi, the other two are each combined with the stones
								// and tested with shape5. Two passes give 2; otherwise the score
								// stays 3.
								Point ap = new Point(0,0);
								int c = 0;
								for (int i=0; i < 3; i++) {
									Point bp = kuu_locate.elementAt(i);
									if (goban.getUtenai(isi, bp)) {
										ap = bp;
										c++;
									}
								}
								if (c == 1) {
									Vector<Point> ks_list;
									c = 0;

									for (int i=0; i < 3; i++) {
										Point bp = kuu_locate.elementAt(i);
										if (bp.equals(ap)) {
											// 打たん所
										}
										else {
											ks_list = new Vector<Point>();
											ks_list.add(bp);
											for (int j=0; j < isi_locate.size(); j++) {
												Point dp = isi_locate.elementAt(j);
												ks_list.add(dp);
											}
											boolean life = shape5(ks_list);
											if (life) {
												c++;
											}
										}
									}
									if (c == 2) {
										MeSu2 = 2;
									}
								}
							}
						}
					}
				}
				else {
					// Groups of fewer than six points with no parts score 2.
					MeSu2 = 2;

					if (KakemeKamoSu == 1) {
						Point bp = kakeme_kamo_locate.elementAt(0);
						goban.CheckTateYoko(bp);
					}
				}
			}
		}
		else if (part_su == 1) {	// 部分数が1ヶ
			Point bp = part_locate.elementAt(0);
			// One part: the score is 4 when getUtenai(wisi, ...) is true at that point or the
			// group holds five or more stones. Otherwise it is 3, raised to 4 when isSeki holds
			// with the part point counted as filled.
			if (goban.getUtenai(wisi, bp.x, bp.y)) {
				// 相手が打てない空点の場合
				MeSu2 = 4;
			}
			else if (isi_locate.size() >= 5) {
				MeSu2 = 4;
			}
			else {
				MeSu2 = 3;

				Point cp = new Point(bp.x, bp.y);
				// セキ判定
				if (isSeki(goban, cp)) {
					MeSu2 = 4;
				}
			}
		}
		else if (part_su == 2) {
			// Two parts: the score is 4, or 3 for groups of six or fewer points with at least
			// three border points.
			MeSu2 = 4;
			if (ji_su <= 6 && BorderSu >= 3) {
				MeSu2 = 3;
			}

			// With one IS_KAKEME point, a part point that Kankei2Point relates to it with 1, and
			// whose CheckTateYoko index 0 is 3, lowers the score to 3.
			if (KakemeSu == 1) {
				Point kp = kakeme_locate.elementAt(0);
				for (int i=0; i < 2; i++) {
					Point np = part_locate.elementAt(i);
					int kk = Kankei.Kankei2Point(kp, np);
					if (kk == 1) {
						int[] TYsu = goban.CheckTateYoko(np);
						if (TYsu[0] == 3) {
							MeSu2 = 3;  // あうち
						}
					}
				}
			}
			else if (KakemeSu == 0){
				// With no IS_KAKEME point, a five-point group with two or more stones drops to 3
				// if any chain around its first stone has getRoundKuuSu of exactly 1. Separately,
				// any part point with JiSts 1 or -1 drops the score to 3.
				if (ji_su == 5) {
					if (isi_locate.size() >= 2) {
						Point ap = isi_locate.elementAt(0);
						int ren_no[] = goban.getTateYokoRenNo(isi, ap);
						for (int i=0; i < ren_no.length; i++) {
							Ren r1 = goban.getRen(ren_no[i]);
							if (r1.getRoundKuuSu() == 1) {	// 二ツメ
								MeSu2 = 3;
								break;
							}
						}
					}
				}

				for (int i=0; i < 2; i++) {
					Point bp = part_locate.elementAt(i);
					int ji_sts = goban.getJiSts(bp);
					if (ji_sts == 1 || ji_sts == -1) {
						MeSu2 = 3;
						break;
					}
				}
			}

			// A border point that now holds a stone returns 3 at once, overriding everything
			// above.
			if (BorderSu > 0) {
				for (int i=0; i < boader_locate.size(); i++) {
					Point bp = boader_locate.elementAt(i);
					if (goban.getStatus(bp) != 0) {
						return 3;	// 三目になる
					}
				}
			}
		}
		else if (part_su == 3) {
			MeSu2 = 4;
		}
		else {  // 部分数4ヶ以上
			MeSu2 = 5;
		}

		return MeSu2;
	}

	/**
	 * セキ判定
	 * @param goban
	 * @param cp
	 * @return
	 */
	private boolean isSeki(Goban goban, Point cp) {
		// Splits the group into isi_list and kuu_list, then tests by size. isi_list gets the
		// stones, the forced point cp, and the empty points where getUtenai holds for isi;
		// kuu_list gets the other empty points. Fewer than three entries in isi_list is never
		// seki. A five-point group needs every remaining empty point to avoid isKuuAtari and to
		// pass shape4 once added. A group of six or more needs exactly two remaining empty points,
		// both with getUtuTrr true for colours 1 and 2. Groups of fewer than five points give
		// false.
		int isi = ji_iro;

		Vector<Point> isi_list = new Vector<Point>();
		Vector<Point> kuu_list = new Vector<Point>();
		Vector<Point> p_list;
		for (int idx=0; idx < ji_su; idx++) {
			Point bp = getYoso(idx);
			if (bp.equals(cp)) {
				isi_list.add(bp);
				continue;
			}
			if (goban.getStatus(bp) == 0) {	 // 空点
				if (goban.getUtenai(isi, bp)) {
					isi_list.add(bp);
				}
				else {
					kuu_list.add(bp);
				}
			}
			else {
				isi_list.add(bp);
			}
		}

		if (isi_list.size() < 3) {
			return false;
		}
		// With no remaining empty point both loops are skipped, and a five-point group counts as
		// seki.
		if (ji_su == 5) {
			for (int idx=0; idx < kuu_list.size(); idx++) {
				Point ap = kuu_list.elementAt(idx);
				if (isKuuAtari(ap, isi, goban)) {
					return false;
				}
			}
			for (int idx=0; idx < kuu_list.size(); idx++) {
				Point ap = kuu_list.elementAt(idx);
				p_list = new Vector<Point>();
				for (int j=0; j < isi_list.size(); j++) {
					Point bp = isi_list.elementAt(j);
					p_list.add(bp);
				}
				p_list.add(ap);
				boolean life = shape4(p_list, goban);
				if (life == false) {
					return false;
				}
			}
			return true;
		}
		else if (ji_su >= 6) {
// 隅の三つ手セキ
			if (kuu_list.size() == 2) {
				int c = 0;
				for (int idx=0; idx< kuu_list.size(); idx++) {
					Point ap = kuu_list.elementAt(idx);
					if (goban.getUtuTrr(1, ap)
						&& goban.getUtuTrr(2, ap)) {
						c++;
					}
				}
				if (c == 2) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 皆殺し手を求める
	 * @param goban
	 * @return
	 */
	public Vector<Point> getSekiKorosuTe(Goban goban) {
		// 打てる空点／打ち抜かれる空点
		Vector<Point> te_list = new Vector<Point>();
		// Only five-point groups produce moves. For each empty point that isi can play (getUtenai
		// false), the points from getKsmLocate(ap, 0) are added through Util.addPoint; other sizes
		// return an empty list.
		if (ji_su == 5) {
			int isi = ji_iro;

			Vector<Point> kuu_list = new Vector<Point>();
			Point ap;
			Vector<Point> ks_list;
			Point dp;

			// 空点の情報取得
			for (int i=0; i < ji_su; i++) {
				Point bp = getYoso(i);
				if (goban.getStatus(bp) == 0) {	 // 空点
					if (goban.getUtenai(isi, bp) == false) { // 打てる空点
						kuu_list.add(bp);
					}
				}
			}

			// 手段の位置リスト
			for (int i=0; i < kuu_list.size(); i++) {
				ap = kuu_list.elementAt(i);
				ks_list = goban.getKsmLocate(ap, 0);
				for (int j=0; j < ks_list.size(); j++) {
					dp = ks_list.elementAt(j);
					Util.addPoint(te_list, dp);
				}
			}
			return te_list;
		}
		return te_list;
	}

	/**
	 * 空点に打って当があるかチェックする
	 * @param bp
	 * @param isi
	 * @param goban
	 * @return
	 */
	private boolean isKuuAtari(Point bp, int isi, Goban goban) {
		// 相手の石色
		int wisi = isi ^ 3;
		// 当たりの止まる空点位置リスト
		Vector<Point> ks_list = goban.getKsmLocate(bp, wisi);
		// Asks the Goban for getKsmLocate(bp, wisi). Only when at least one of those points lies
		// outside this group are isi's chains around bp checked, and the answer is true as soon as
		// DameTumeAtari holds for one of them.
		boolean exist = false;
		for (int i=0; i < ks_list.size(); i++) {
			Point ap = ks_list.elementAt(i);
			if (!contain(ap)) {	// 手段点が地の外に在る？
				exist = true;
				break;
			}
		}

		if (exist) {
			Vector<Integer> ren_list = goban.getRoundRenNo(bp, isi);

			// 一気に打ち込まれたらダメな空点か
			for (int i=0; i < ren_list.size(); i++) {
				int ren_no = ren_list.elementAt(i);
				Ren r1 = goban.getRen(ren_no);
				if (DameTumeAtari(bp, r1, goban)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * 位置が地の要素に在るか
	 * @param bp
	 * @return
	 */
	private boolean contain(Point bp) {
		// The same linear Point.equals scan as isBoader, but over the group's points.
		boolean res = false;
		for (int i=0; i< ji_su; i++) {
			Point ap = getYoso(i);
			if (ap.equals(bp)) {
				res = true;
				break;
			}
		}
		return res;
	}

	/**
	 * 連の空点が連続に繋がって指詰め・当なら true を返す
	 * @param bp
	 * @param ren
	 * @param goban
	 * @return
	 */
	private boolean DameTumeAtari(Point bp, Ren ren, Goban goban) {
		// True when every surrounding empty point of the chain other than bp has JiSts 0. A chain
		// whose only surrounding empty point is bp also gives true.
		Point ap;
		for (int i=0; i < ren.getRoundKuuSu(); i++) {
			ap = ren.getRkuuL(i);
			if (ap.equals(bp)) {
				continue;
			}
			// 指詰め・孤
			int ji_sts = goban.getJiSts(ap);
			if (ji_sts != 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 4石の形状チェック
	 * @param p_list
	 * @param goban
	 * @return
	 */
	private boolean shape4(Vector<Point> p_list, Goban goban) {
		// Classifies a four-point shape. A straight line (box length 4) gives true, and a 2 by 2
		// square gives false. Otherwise a point with three neighbours in the shape gives false.
		// Points with two neighbours are sorted by Kankei2Point of those neighbours: 2 counts as
		// cnt_mage and 3 as cnt_choku. One of each, with getSumiLocate (1,1) for the mage point
		// and (1,2) for the choku point, also gives false; anything else gives true.
		Point bp;
		Point ap;

		int xmin = 19;
		int ymin = 19;
		int xmax = 1;
		int ymax = 1;

		// 枠サイズを求める
		for (int i=0; i < p_list.size(); i++) {
			bp = p_list.elementAt(i);
			if (xmin > bp.x) {
				xmin = bp.x;
			}
			if (ymin > bp.y) {
				ymin = bp.y;
			}
			if (xmax < bp.x) {
				xmax = bp.x;
			}
			if (ymax < bp.y) {
				ymax = bp.y;
			}
		}
		int xlen = xmax - xmin + 1;
		int ylen = ymax - ymin + 1;

		if (xlen == 4 || ylen == 4) {
			return true;  // 直線状
		}
		else if (xlen == 2 && ylen == 2){
			return false;  //　四角形状
		}
		else {

			// 座標のチェック結果初期化
			for (int cy=0; cy <= 19; cy++) {
				for (int cx=0; cx <= 19; cx++) {
					cc[cx][cy] = false;
				}
			}
			// 座標チェック
			for (int j=0; j < p_list.size(); j++) {
				Point cp = p_list.elementAt(j);
				cc[cp.x][cp.y] = true;
			}

			// 曲周辺チェック
			int cnt_choku;
			int cnt_mage;
			Point p_choku = new Point(0,0);  // 直点情報
			Point p_mage = new Point(0,0);   // 曲点情報

			// 周辺の置石情報
			Point[] cp = new Point[4];
			for (int i=0; i < 4; i++) {
				cp[i] = new Point(0,0);
			}

			cnt_choku = 0;
			cnt_mage = 0;
			for (int i=0; i < p_list.size(); i++) {
				bp = p_list.elementAt(i);
				int count = 0;
				// 周辺の置石情報取得
				for (int j=0; j < 4; j++) {
					int x = bp.x + addx[j];
					int y = bp.y + addy[j];
					if (cc[x][y]) {
						// 周辺の置石位置記憶
						cp[count].set(x, y);
						count++;
					}
				}
				// 3ツの石！
				if (count == 3) {
					return false;
				}
				else if (count == 2) {
					int kankei = Kankei.Kankei2Point(cp[0],cp[1]);
					if (kankei == 2) {
						cnt_mage++;
						p_mage = bp;
					}
					else if (kankei == 3) {
						cnt_choku++;
						p_choku = bp;
					}
				}
			}

			if (cnt_mage == 1 && cnt_choku == 1) {
				ap = goban.getSumiLocate(p_mage);
				if (ap.x == 1 && ap.y == 1) {
					ap = goban.getSumiLocate(p_choku);
					if (ap.x == 1 && ap.y == 2) {
						return false;
					}
				}
			}
			return true;
		}
	}
	/**
	 * ５石形状チェック
	 * @param p_list
	 * @return
	 */
	private boolean shape5(Vector<Point> p_list) {
		// Five-point shape test: a box four or more long gives true; otherwise neighbour counts
		// within the shape decide. False comes from one point with four neighbours, or from one
		// point with three plus three points with two. Example: in (1,1), (2,1), (1,2), (2,2),
		// (3,1), the point (2,1) has three neighbours and three points have two, so the result is
		// false.
		boolean IsLife;

		int xmin = 19;
		int ymin = 19;
		int xmax = 1;
		int ymax = 1;

		// 枠サイズを求める
		for (int i=0; i < p_list.size(); i++) {
			Point bp = p_list.elementAt(i);
			if (xmin > bp.x) {
				xmin = bp.x;
			}
			if (ymin > bp.y) {
				ymin = bp.y;
			}
			if (xmax < bp.x) {
				xmax = bp.x;
			}
			if (ymax < bp.y) {
				ymax = bp.y;
			}
		}
		int xlen = xmax - xmin + 1;
		int ylen = ymax - ymin + 1;
		if (xlen >= 4 || ylen >= 4) {
			return true;  // 直線状 or 四角以上の関係
		}
		else {
			// 座標のチェック結果初期化
			for (int cy=0; cy <= 19; cy++) {
				for (int cx=0; cx <= 19; cx++) {
					cc[cx][cy] = false;
				}
			}
			// 座標チェック
			for (int j=0; j < p_list.size(); j++) {
				Point cp = p_list.elementAt(j);
				cc[cp.x][cp.y] = true;
			}

			// 隣接する石の数ごとの集計
			int cnt_mage;				  // 隣接する石が 2 個
			int cnt_tate;				  // 隣接する石が 4 個
			int cnt_hikoushi;			   // 隣接する石が 3 個

			cnt_mage = 0;
			cnt_tate = 0;
			cnt_hikoushi = 0;
			for (int i=0; i < p_list.size(); i++) {
				Point bp = p_list.elementAt(i);
				int count = 0;
				// 周辺の置石情報取得
				for (int j=0; j < 4; j++) {
					int x = bp.x + addx[j];
					int y = bp.y + addy[j];
					if (cc[x][y]) {
						count++;
					}
				}
				if (count == 3){
					cnt_hikoushi++;
				}
				else if (count == 4) {
					cnt_tate++;
				}
				else if (count == 2){
					cnt_mage++;
				}
			}

			IsLife = true;

			// 要チェックな形だけ判定
			if (cnt_tate == 1) {
				IsLife = false;
			}
			else if (cnt_hikoushi == 1 && cnt_mage == 3) {
				IsLife = false;
			}
		}
		return IsLife;
	}

	/**
	 * 6石の形状判定
	 * @param p_list
	 * @return
	 */
	private boolean shape6(Vector<Point> p_list) {
		// Six-point shape test: any bounding box other than 3 by 3 gives true. Inside a 3 by 3
		// box, the result is false only when exactly one point has four neighbours and no point
		// has just one.
		boolean IsLife;

		int xmin = 19;
		int ymin = 19;
		int xmax = 1;
		int ymax = 1;
		Point bp;

		// 枠サイズを求める
		for (int i=0; i < p_list.size(); i++) {
			bp = p_list.elementAt(i);
			if (xmin > bp.x) {
				xmin = bp.x;
			}
			if (ymin > bp.y) {
				ymin = bp.y;
			}
			if (xmax < bp.x) {
				xmax = bp.x;
			}
			if (ymax < bp.y) {
				ymax = bp.y;
			}
		}
		int xlen = xmax - xmin + 1;
		int ylen = ymax - ymin + 1;
		if (xlen != 3 || ylen != 3) {
			return true;
		}

		// 座標のチェック結果初期化
		for (int cy=0; cy <= 19; cy++) {
			for (int cx=0; cx <= 19; cx++) {
				cc[cx][cy] = false;
			}
		}
		// 座標チェック
		for (int j=0; j < p_list.size(); j++) {
			Point cp = p_list.elementAt(j);
			cc[cp.x][cp.y] = true;
		}

		// 隣接する石の数ごとの集計
		int cnt_mage;  // 隣接する石が 1 個
		int cnt_tate;  // 隣接する石が 4 個

		cnt_mage = 0;
		cnt_tate = 0;
		for (int i=0; i < p_list.size(); i++) {
			bp = p_list.elementAt(i);
			int count = 0;
			// 周辺の置石情報取得
			for (int j=0; j < 4; j++) {
				int x = bp.x + addx[j];
				int y = bp.y + addy[j];
				if (cc[x][y]) {
					count++;
				}
			}
			if (count == 4) {
				cnt_tate++;
			}
			else if (count == 1){
				cnt_mage++;
			}
		}

		IsLife = true;

		// 要チェックな形だけ判定
		if (cnt_tate == 1 && cnt_mage == 0) {
			IsLife = false;
		}
		return IsLife;
	}

	/**
	 * 7石の形状チェック
	 * @param p_list
	 * @param goban
	 * @return 眼数
	 */
	private int shape7(Vector<Point> p_list, Goban goban) {
		// Seven-point score: a box longer than four in either direction, or exactly 4 by 4, gives
		// 4. Otherwise neighbour counts decide. Exactly one four-neighbour point and no
		// one-neighbour point scores 2. In a box other than 3 by 3, one four-neighbour point with
		// some one-neighbour points scores 3. Everything else scores 4.
		int me_su;
		Point bp;

		int xmin = 19;
		int ymin = 19;
		int xmax = 1;
		int ymax = 1;

		// 枠サイズを求める
		for (int i=0; i < p_list.size(); i++) {
			bp = p_list.elementAt(i);
			if (xmin > bp.x) {
				xmin = bp.x;
			}
			if (ymin > bp.y) {
				ymin = bp.y;
			}
			if (xmax < bp.x) {
				xmax = bp.x;
			}
			if (ymax < bp.y) {
				ymax = bp.y;
			}
		}
		int xlen = xmax - xmin + 1;
		int ylen = ymax - ymin + 1;

		if (xlen > 4 || ylen > 4) {
			return 4;
		}
		else if (xlen == 4 && ylen == 4) {
			return 4;
		}
		else {
			// 座標のチェック結果初期化
			for (int cy=0; cy <= 19; cy++) {
				for (int cx=0; cx <= 19; cx++) {
					cc[cx][cy] = false;
				}
			}
			// 座標チェック
			for (int j=0; j < p_list.size(); j++) {
				Point cp = p_list.elementAt(j);
				cc[cp.x][cp.y] = true;
			}
			int cnt_mage;  // 隣接する石が 1 個
			int cnt_tate;  // 隣接する石が 4 個

			int cnt_ss;  // 隣接する石が 2 個の空点

			cnt_ss = 0;
			cnt_mage = 0;
			cnt_tate = 0;
			for (int i=0; i < p_list.size(); i++) {
				bp = p_list.elementAt(i);
				int count = 0;
				// 周辺の置石情報取得
				for (int j=0; j < 4; j++) {
					int x = bp.x + addx[j];
					int y = bp.y + addy[j];
					if (cc[x][y]) {
						count++;
					}
				}
				if (count == 4) { // 直四
					cnt_tate++;
				}
				else if (count == 2) {
					if (goban.getStatus(bp) == 0) {
						cnt_ss++;
					}
				}
				else if (count == 1) {
					cnt_mage++;
				}
			}
			// 眼・ダメを適宜判断
			if (xlen == 3 && ylen == 3) { // 3ｘ3
				if (cnt_tate == 1 && cnt_mage == 0) {
					me_su = 2;  // 眼数不確定
				}
				else {
					me_su = 4;  // [cnt_tate != 1 || cnt_mage != 0]
				}
			}
			else {	// 3x3以外
				if (cnt_tate == 1) {
					if (cnt_mage == 0) {
						me_su = 2; // 眼数不確定
					}
					else {
						me_su = 3;  // 目数不確定
					}
				}
				else { // [cnt_tate != 1]
					me_su = 4;
				}
			}
		}
		return me_su;
	}

	/**
	 * 6目串の眼数を判定する
	 *
	 * @param goban
	 * @return 眼数
	 */
	private int countMe6kushi(Goban goban) {
		// Applies only to six-point groups with a 2 by 3 or 3 by 2 box, and returns -1 for any
		// other group. A middle point is counted when it holds a stone, or when it is empty with
		// getUtenai or getUtuTrr true for isi. Two counted points give 2. With fewer than two, no
		// count and no border gives 4, and otherwise the score is 3. Example: one stone on a
		// middle point with BorderSu 0 gives 3.
		if (isShapeKushi(goban)) {
			int me_su = -1;
			int isi = ji_iro;
			int isi_count = 0;
			Point bp;
			Vector<Point> k_list;
			// 6目串の中点を取得
			k_list = getKushiMiddle2(goban);
			for (int i=0; i< k_list.size(); i++) {
				bp = k_list.elementAt(i);
				if (goban.getStatus(bp) != 0) {	 // 石
					isi_count++;
				}
				else { // 空点
					if (goban.getUtenai(isi, bp)) {
						isi_count++;
					}
					else if (goban.getUtuTrr(isi, bp)) {
						isi_count++;
					}
				}
			}
			if (isi_count < 2) { // 石の数が2ケ未満
				if (BorderSu == 0) {
					if (isi_count == 0) {
						me_su = 4;  // 完全目
					}
					else {
						me_su = 3;  // 石の数が1ケ
					}
				}
				else if (BorderSu >= 1) { // 境界線の数1ケ以上
					me_su = 3;
				}
				else {
					me_su = 2;
				}
			}
			else {
				me_su = 2;
			}
			return me_su;
		}
		return -1;
	}

	/**
	 * 6目串の中点の座標を返す
	 * @return
	 */
	private Vector<Point> getKushiMiddle2(Goban goban) {
		// Finds the two points on the middle line of the group's box: the middle column when the
		// box is three wide, otherwise the middle row. c1.x == 0 marks c1 as unset, which relies
		// on coordinates starting at 1. Example: points spanning x 5..7 and y 3..4 give column 6
		// and return (6,3) and (6,4) in yoso order. The returned Points are new objects, not the
		// group's own.
		Vector<Point> p_list = new Vector<Point>();

		int x_min, x_max, y_min, y_max, x_len;
		Point bp;
		Point c1,c2;
		int m;

		x_min = 19;
		y_min = 19;
		x_max = 1;
		y_max = 1;
		// 6目の範囲調べ
		for (int i=0; i <yoso.size(); i++) {
			bp = yoso.elementAt(i);
			if (bp.x < x_min) {
				x_min = bp.x;
			}
			if (bp.y < y_min) {
				y_min = bp.y;
			}
			if (bp.x > x_max) {
				x_max = bp.x;
			}
			if (bp.y > y_max) {
				y_max = bp.y;
			}
		}
		x_len = x_max - x_min + 1;
		if (x_len == 3) {
			m = x_min + 1;
		}
		else {
			m = y_min + 1;
		}

		c1 = new Point(0,0);
		c2 = new Point(0,0);
		for (int i=0; i < yoso.size(); i++) {
			bp = yoso.elementAt(i);
			if (x_len == 3) {
				if (bp.x == m) {
					if (c1.x == 0) {
						c1.x = bp.x; c1.y = bp.y;
					}
					else {
						c2.x = bp.x; c2.y = bp.y;
					}
				}
			}
			else {
				if (bp.y == m) {
					if (c1.x == 0) {
						c1.x = bp.x; c1.y = bp.y;
					}
					else {
						c2.x = bp.x; c2.y = bp.y;
					}
				}
			}
		}
		p_list.add(c1);
		p_list.add(c2);

		return p_list;
	}

	/**
	 * 6目串の中点で、空点なら座標を返す
	 * @param goban
	 * @return
	 */
	private Point getKorosuTeKushi(Goban goban) {
		// Returns the first empty middle point, or (0,0) when both middle points hold stones.
		Point cp = new Point(0,0);
		Point bp;

		Vector<Point> p_list = getKushiMiddle2(goban);

		for (int i=0; i < p_list.size(); i++) {
			bp = p_list.elementAt(i);
			if (goban.getStatus(bp) == 0) {
				return bp;
			}
		}
		return cp;
	}

	/**
	 * 串の形状か
	 * @return isShape
	 */
	public boolean isShapeKushi(Goban goban) {
		// True only for exactly six points whose box is 2 by 3 or 3 by 2, such as x 4..5 with y
		// 7..9. A straight 1 by 6 line, or any other box, gives false.
		Point bp;
		int x_min,x_max,y_min,y_max,x_len,y_len;

		// 6目の形状でない
		if (yoso.size() != 6) {
			return false;
		}
		x_min = 19;
		y_min = 19;
		x_max = 1;
		y_max = 1;
		// 6目の範囲調べ
		for (int i=0; i <yoso.size(); i++) {
			bp = yoso.elementAt(i);
			if (bp.x < x_min) {
				x_min = bp.x;
			}
			if (bp.y < y_min) {
				y_min = bp.y;
			}
			if (bp.x > x_max) {
				x_max = bp.x;
			}
			if (bp.y > y_max) {
				y_max = bp.y;
			}
		}
		x_len = x_max - x_min + 1;
		y_len = y_max - y_min + 1;
		if (x_len == 2 && y_len == 3) {
			return true;
		}
		else if (x_len == 3 && y_len == 2) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * 境界線の数と位置を求める
	 * @param goban
	 */
	public void countBorderSu(Goban goban) {
		// Counts the points whose JiSts is 1 when ji_iro is 1, or -1 for any other ji_iro, and
		// records them in boader_locate. Example: a group of colour 1 with JiSts values 1, 0, 1
		// and 2 gets BorderSu 2.
		BorderSu = 0;
		boader_locate.clear();
		for (int i=0; i < yoso.size(); i++) {
			Point bp = yoso.elementAt(i);
			int sts = goban.getJiSts(bp.x, bp.y);
			if (this.ji_iro == 1) {
				if (sts == 1) {
					BorderSu++;
					boader_locate.add(bp);
				}
			}
			else {
				if (sts == -1) {
					BorderSu++;
					boader_locate.add(bp);
				}
			}
		}
	}

	/**
	 * 部分的な情報の取得(眼形に影響する情報等)
	 * @param goban
	 * @return
	 */
	private Vector<Point> getPartLocate(Goban goban) {
		// Collects part points: empty points the group can play (getUtenai and getUtuTrr both
		// false for ji_iro) that pass the CheckTateYoko filters. A point with three or more
		// qualifying neighbours (isTateYokoKuu3) is taken directly. Any other point needs TYsu[0]
		// + TYsu[wisi] of at least 2, and a count of at least 2 built below. It is then placed by
		// PartCountMe: 4 or more goes into the returned list, and exactly 3 goes into
		// part_locate2.
		Point bp;

		Vector<Point> part_locate = new Vector<Point>();
		part_locate2 = new Vector<Point>();

		int part_su = 0;
		// 相手の石色
		int wisi = ji_iro ^ 3;

		int TYsu[] = null;
		int count;
		Vector<Point> ty_list;

		// 掛目側情報を初期化
		setKakemeSide(goban);

		// setKakemeSide has already run at this point, which matters because isTateYokoKuu3 skips
		// points listed in kakeme_side.
		for (int i=0; i <ji_su; i++) {
			bp = getYoso(i);
			if (bp.x == 12 && bp.y == 13) {
				bp.x = bp.x;
			}
			// 石有り・意味なし
			if (goban.getStatus(bp) != 0) {
				continue;
			}

			// 打てない場所
			if (goban.getUtenai(ji_iro, bp.x, bp.y)) {
				continue;
			}

			if (goban.getUtuTrr(ji_iro, bp.x, bp.y)) {
				continue;
			}

			TYsu = goban.CheckTateYoko(bp.x, bp.y);
			// A point is skipped when its neighbour counts are exactly TYsu[0] 2, TYsu[wisi] 1 and
			// TYsu[3] 1.
			if (TYsu[0] == 2 && TYsu[wisi] == 1 && TYsu[3] == 1) {
				continue;
			}

			// 直点に壁坪空点がある
			if (isTateYokoKuu3(bp, wisi, goban)) {
				part_locate.add(bp);
				continue;
			}

			if (TYsu[0] + TYsu[wisi] < 2) {
				continue;
			}

			part_su = 0;

			// count starts from the wisi neighbour count and adds each neighbour from
			// getTateYokoLocate(bp, 0) whose JiSts is nonzero. For example, one wisi neighbour
			// plus one such neighbour gives 2, which passes.
			count = TYsu[wisi];
			ty_list = goban.getTateYokoLocate(bp, 0);
			for (int j=0; j < ty_list.size(); j++) {
				Point tp = ty_list.elementAt(j);

				int sts = goban.getJiSts(tp.x, tp.y);
				if (sts != 0) {
					count++;
				}
			}
			if (count < 2) {
				continue;
			}
			part_su = PartCountMe(bp, goban);
			if (part_su >= 4) {
				part_locate.add(bp);
			}
			else if (part_su == 3) {
				part_locate2.add(bp);
			}
		}
		return part_locate;
	}

	/**
	 * 空点の直点に壁坪の空点が3ケ以上あるか確認
	 * @param bp
	 * @param wisi
	 * @param goban
	 * @return
	 */
	public boolean isTateYokoKuu3(Point bp,int wisi, Goban goban) {
		// True when TYsu[0] + TYsu[wisi] is at least 3 and getTateYokoLocateKUU(bp, wisi) yields
		// three qualifying points. A qualifying point has JiSts 2 or -2, is marked neither kakeme
		// nor kakeme-kamo, and is not listed in kakeme_side. kakeme_side is read as setKakemeSide
		// last built it, and getPartLocate runs setKakemeSide first.
		int count;
		int[] TYsu;
		Vector<Point> ty_list;
		int sts;

		TYsu = goban.CheckTateYoko(bp.x, bp.y);
		if (TYsu[0] + TYsu[wisi] >= 3) {
			count = 0;
			// 壁坪情報取得
			ty_list = goban.getTateYokoLocateKUU(bp, wisi);
			for (int j=0; j < ty_list.size(); j++) {
				Point tp = ty_list.elementAt(j);

				sts = goban.getJiSts(tp.x, tp.y);
				if (sts == 2 || sts == -2) {
					int kkm = goban.getKakeme(tp);
					if (kkm == Ji.IS_KAKEME || kkm == Ji.IS_KAKEME_KAMO) {
						continue;
					}
					// 掛目側にあるか
					if (isExistKakemeSide(tp)) {
						continue;
					}
					count++;
				}
				if (count >= 3) {
					return true;  // 壁坪が3空点ある
				}
			}
		}
		return false;
	}

	/**
	 * @return kakeme_side
	 */
	public Vector<Point> getKalemeSide() {
		// Returns the live kakeme_side Vector, which each getPartLocate call rebuilds.
		return kakeme_side;
	}

	/**
	 * 掛目側情報の座標に在るかチェック
	 * @param tp
	 * @return
	 */
	private boolean isExistKakemeSide(Point tp) {
		// Compares coordinates directly, which gives the same match as Point.equals.
		boolean res = false;
		for (int i=0; i < kakeme_side.size(); i++) {
			Point bp = kakeme_side.elementAt(i);
			if (bp.x == tp.x && bp.y == tp.y) {
				res = true;
				break;
			}
		}
		return res;
	}

	/**
	 * 掛目側情報を設定する
	 * @param goban
	 */
	private void setKakemeSide(Goban goban) {
		// Collects, without duplicates, the neighbours from getTateYokoLocate(bp, 0) of every
		// point that is marked IS_KAKEME on the Goban.
		kakeme_side.clear();
		for (int i=0; i < ji_su; i++) {
			Point bp = getYoso(i);
			if (goban.getKakeme(bp) == Ji.IS_KAKEME) {
				// 直点を取得
				Vector<Point> ty_list = goban.getTateYokoLocate(bp, 0);
				for (int j=0; j < ty_list.size(); j++) {
					Point tp = ty_list.elementAt(j);
					addKakemeSide(tp);
				}
			}
		}
	}

	/**
	 * 座標の重複チェック
	 * 存在しなければ掛目側情報に追加する
	 *
	 * @param tp
	 */
	private void addKakemeSide(Point tp) {
		for (int i=0; i < kakeme_side.size(); i++) {
			Point bp = kakeme_side.elementAt(i);
			if (bp.x == tp.x && bp.y == tp.y) {
				return;
			}
		}
		kakeme_side.add(tp);
	}

	/**
	 * 部分の眼数を算出する
	 * @param cp
	 * @param goban
	 * @return
	 */
	private int PartCountMe(Point cp, Goban goban) {
		// Scores a candidate point cp. cp is removed from the group's grid, and the group points
		// next to cp are flood-filled into blocks. Each distinct block is scored by its size and
		// marks, and the block scores are summed.
		Point bp;
		initPartJists();
		// Excluding cp splits the group around it, so neighbours on different sides of cp become
		// separate blocks.
		PartJiSts[cp.x][cp.y] = false;
		Vector<Vector> block_list = new Vector<Vector>();
		int wisi = ji_iro ^ 3;

		Vector<Point> ty_list = goban.getTateYokoLocateKUU(cp, wisi);
		// 同じ団子は一度だけ登録する
		for (int i=0; i < ty_list.size(); i++) {
			Point tp = ty_list.elementAt(i);
			// Neighbours with JiSts 0 are not used as block seeds.
			if (goban.getJiSts(tp.x, tp.y) == 0) {
				continue;
			}
			PartJiDango(tp);
			// A block is identified by its seed, the first point of the fill. A seed already found
			// in an earlier block means both seeds were connected, so each block is stored once.
			bp = dngList.elementAt(0);
			boolean found = false;
			for (int j=0; j < block_list.size(); j++) {
				Vector<Point> k_list = block_list.elementAt(j);
				for (int k=0; k < k_list.size(); k++) {
					Point kp = k_list.elementAt(k);
					if (bp.x == kp.x && bp.y == kp.y) {
						found = true;
						break;
					}
				}
			}
			if (found == false) {
				// The flood result is stored through Util.clonePoint rather than as dngList
				// itself, since the next PartJiDango call clears dngList.
				Vector<Point> list = Util.clonePoint(dngList);
				block_list.add(list);
			}
		}

		int me_su[]= new int[10];
		for (int i=0; i < block_list.size(); i++) {
			me_su[i] = 0;
		}
		for (int i=0; i < block_list.size(); i++) {
			Point k1;
			Point k2;
			Vector<Point> k_list = block_list.elementAt(i);
			int k_count = k_list.size();
			switch (k_count) {
			// One-point block: 2 for an unmarked or mark-3 point, or 1 if that point has JiSts 1
			// or -1. An IS_KAKEME_KAMO point scores 1 and an IS_KAKEME point scores 0.
			case 1:
				bp = k_list.elementAt(0);
				int kkm = goban.getKakeme(bp);
				if (kkm == 0 || kkm == 3) {
					int ji = goban.getJiSts(bp.x,bp.y);
					if (ji == 1 || ji == -1) {
						me_su[i]++;
					}
					else {
						me_su[i]+=2;
					}
				}
				else if (kkm == Ji.IS_KAKEME_KAMO) {
					me_su[i]++;
				}
				break;
			// Two-point block: any IS_KAKEME point scores 0. A single IS_KAKEME_KAMO point scores
			// 1 on a border and 2 otherwise, while two such points score 0. Two border points
			// score 0. One border point scores 1 when a border point has getSumiLocate (1,1), or
			// when bd has two or more neighbours with JiSts 0; otherwise it scores 2. No marks and
			// no border scores 2.
			case 2:
				int kakeme_count = 0;
				int kakeme_kamo_count = 0;
				int border_count = 0;
				int ji;
				Point bd = new Point(0,0);
				for (int j=0; j < 2; j++) {
					bp = k_list.elementAt(j);
					kkm = goban.getKakeme(bp);
					if (kkm == Ji.IS_KAKEME) {
						kakeme_count++;
					}
					else if (kkm == Ji.IS_KAKEME_KAMO) {
						kakeme_kamo_count++;
					}
					ji = goban.getJiSts(bp.x,bp.y);
					if (ji == 1 || ji == -1) {
						border_count++;
						bd = bp;
					}
				}
				if (kakeme_count > 0) {
					// 目数なし
				}
				else if (kakeme_kamo_count > 0) {
					if (kakeme_kamo_count == 1) {
						if (border_count == 1) {
							me_su[i]++;
						}
						else {
							me_su[i] += 2;
						}
					}
				}
				else if (border_count > 1) {
					// 目数なし
				}
				else if (border_count == 1) {
					boolean exist = false;
					for (int j=0; j < 2; j++) {
						bp = k_list.elementAt(j);
						ji = goban.getJiSts(bp.x,bp.y);
						if (ji == 1 || ji == -1) {
							Point sp = goban.getSumiLocate(bp);
							if (sp.x == 1 && sp.y == 1) {
								exist = true;
							}
						}
					}
					if ( !exist) {
						Vector<Point> b_list = goban.getTateYokoLocate(bd, 0);
						int c = 0;
						for (int j=0; j < b_list.size(); j++) {
							bp = b_list.elementAt(j);
							ji = goban.getJiSts(bp.x,bp.y);
							if (ji == 0) {
								c++;
							}
						}
						if (c >= 2) {
							exist = true;
						}
					}
					if (exist) {
						me_su[i]++;
					}
					else {
						me_su[i] += 2;
					}
				}
				else {  // 未確定
					me_su[i] += 2;
				}
				break;
			// Three-point block, with conditions checked in this order. No marks and no border
			// scores 3 when the centre from CenterOf3moku is empty, and 2 when it holds a stone.
			// One IS_KAKEME point scores 2 if it is empty and 1 if it holds a stone. One
			// IS_KAKEME_KAMO point scores 2 when CheckTateYoko index 0 is positive, and 1
			// otherwise. One or two border points score 2, and other combinations score 0.
			case 3:
				kakeme_count = 0;
				kakeme_kamo_count = 0;
				border_count = 0;
				int ki = 0;
				int kki = 0;
				for (int j=0; j < 3; j++) {
					bp = k_list.elementAt(j);
					kkm = goban.getKakeme(bp);
					if (kkm == Ji.IS_KAKEME) {
						kakeme_count++;
						ki = j;
					}
					else if (kkm == Ji.IS_KAKEME_KAMO) {
						kakeme_kamo_count++;
						kki = j;
					}
					ji = goban.getJiSts(bp.x,bp.y);
					if (ji == 1 || ji == -1) {
						border_count++;
					}
				}
				if (kakeme_count == 0
						&& kakeme_kamo_count == 0
						&& border_count == 0) {
					k1 = k_list.elementAt(0);
					k2 = k_list.elementAt(1);
					Point k3 = k_list.elementAt(2);
					Point ap = CenterOf3moku(k1, k2, k3);
					int sts = goban.getStatus(ap);
					if (sts == 0) {
						me_su[i] += 3;
					}
					else {
						me_su[i] += 2;
					}
				}
				else if (kakeme_count == 1) {
					bp = k_list.elementAt(ki);
					int sts = goban.getStatus(bp);
					if (sts == 0) {
						me_su[i] += 2;
					}
					else {
						me_su[i] += 1;
					}
				}
				else if (kakeme_kamo_count == 1) {
					bp = k_list.elementAt(kki);
					int[] TYsu = goban.CheckTateYoko(bp);
					if (TYsu[0] > 0) {
						me_su[i] += 2;
					}
					else {
						me_su[i] += 1;
					}
				}
				else if (border_count == 1) {
					me_su[i] += 2;

				}
				else if (border_count == 2) {
					me_su[i] += 2;
				}
				break;
			// Larger blocks score 2 when at least one point is not marked IS_KAKEME, and 0
			// otherwise.
			default:
				kakeme_count = 0;
				for (int j=0; j < k_list.size();j++) {
					bp = k_list.elementAt(j);
					kkm = goban.getKakeme(bp);
					if (kkm == Ji.IS_KAKEME) {
						kakeme_count++;
					}
				}
				int ji_count = k_list.size() - kakeme_count;
				if (ji_count > 0) {
					me_su[i] += 2;
				}
			}
		}

		// The block scores are summed. For example, a one-point interior block (2) and an unmarked
		// three-point block with an empty centre (3) give 5, which getPartLocate treats as a part
		// point.
		int PartMeSu = 0;
		for (int i=0; i < block_list.size(); i++) {
			PartMeSu += me_su[i];
		}
		return PartMeSu;
	}

	/**
	 * 部分の地情報を初期化する
	 */
	private void initPartJists() {
		// Clears the 1..19 area of PartJiSts and marks the group's points; row and column 0 are
		// not touched here.
		for (int y=1; y <= 19; y++) {
			for (int x=1; x <= 19; x++) {
				PartJiSts[x][y] = false;
			}
		}
		for (int i=0; i < ji_su; i++) {
			Point bp = yoso.elementAt(i);
			PartJiSts[bp.x][bp.y] = true;
		}
	}

	/**
	 * 部分の地団子を出す
	 *
	 * @param bp
	 */
	private void PartJiDango(Point bp) {
		// Breadth-first flood fill from bp over the points marked in PartJiSts, writing the block
		// into dngList with bp first. newPtr and cnt delimit the points added in the previous
		// step, whose neighbours are examined next. The loop ends when a step adds nothing, and cc
		// records every coordinate already looked at.
		int cnt;
		int n,newPtr;
		Point dng1,p;
		int i;

		for (int cy=0; cy<=19; cy++) {
			for (int cx=0; cx<=19; cx++) {
				cc[cx][cy] = false;
			}
		}
		dngList.removeAllElements();
		p = new Point(bp.x, bp.y);
		dngList.addElement(p);

		cc[bp.x][bp.y] = true;
		newPtr = 0;
		cnt = 1;
		while (cnt > 0) {
			awdList.removeAllElements();
			for (n = newPtr; n < newPtr + cnt; n++){
				dng1 = (Point)dngList.elementAt(n);
				for (i=0; i < 4; i++) {
					PartAddAwd(dng1, addx[i], addy[i]);
				}
			}
			if (awdList.size() > 0) {
				newPtr = newPtr + cnt;
				for (i=0; i < awdList.size(); i++) {
					p = awdList.elementAt(i);
					dngList.addElement(p);
				}
			}
			cnt = awdList.size();
		}
	}

	/**
	 * 部分の地団子に座標を追加する
	 *
	 * @param c
	 * @param ax
	 * @param ay
	 */
	private void PartAddAwd(Point c, int ax, int ay) {
		// Skips neighbours beyond 19 and any coordinate already seen. A neighbour is marked as
		// seen even when it is not added, and it is added only when both the current point and the
		// neighbour are in PartJiSts.
		Point bp;
		int x,y;

		x = c.x + ax;
		y = c.y + ay;
		if (x > 19 || y > 19) {
			return;
		}
		if (cc[x][y] == true) {
			return;
		}
		cc[x][y] = true;
		if (PartJiSts[c.x][c.y] && PartJiSts[c.x][c.y] == PartJiSts[x][y]) {
			bp = new Point(x, y);
			awdList.add(bp);
		}
	}

	/**
	 * ３目の中点を返す
	 * @param ap
	 * @param bp
	 * @param cp
	 * @return
	 */
	private Point CenterOf3moku(Point ap, Point bp, Point cp) {
		// Finds the middle of three points from their box. A vertical or horizontal line gives its
		// midpoint; for example, (3,4), (3,5), (3,6) gives (3,5). For an L shape, the corner takes
		// ap's x if another point shares it and bp's x otherwise, and likewise for y, so (3,4),
		// (3,5), (4,5) gives (3,5).
		Point dp = new Point(0,0);
		int x1,x2,y1,y2;

		x1 = ap.x;
		y1 = ap.y;
		x2 = ap.x;
		y2 = ap.y;
		if (bp.x < x1) {
			x1 = bp.x;
		}
		if (bp.y < y1) {
			y1 = bp.y;
		}
		if (x2 < bp.x) {
			x2 = bp.x;
		}
		if (y2 < bp.y) {
			y2 = bp.y;
		}
		if (cp.x < x1) {
			x1 = cp.x;
		}
		if (cp.y < y1) {
			y1 = cp.y;
		}
		if (x2 < cp.x) {
			x2 = cp.x;
		}
		if (y2 < cp.y) {
			y2 = cp.y;
		}

		if (x1 == x2) {
			dp.x = x1;
			dp.y = (y1 + y2) / 2;
		}
		else if (y1 == y2) {
			dp.x = (x1 + x2) / 2;
			dp.y = y1;
		}
		else {
			if (ap.x == bp.x || ap.x == cp.x) {
				dp.x = ap.x;
			}
			else {
				dp.x = bp.x;
			}
			if (ap.y == bp.y || ap.y == cp.y) {
				dp.y = ap.y;
			}
			else {
				dp.y = bp.y;
			}
		}
		return dp;
	}

	/**
	 * 直点に壁坪空点がある点の数を返す
	 * @param goban
	 * @return
	 */
	private int CheckTateYokoKuu3(Goban goban) {
		// Counts the group points where TYsu[0] + TYsu[wisi] is at least 3 and
		// getTateYokoLocateKUU yields three or more neighbours with JiSts of magnitude 2 or more.
		// Those neighbours are not counted while the centre point bp carries a kakeme or
		// kakeme-kamo mark.
		int[] TYsu;
		Point tp;
		Vector<Point> ty_list;
		int count;
		int ji_sts;

		count = 0;
		// 相手の石色
		int wisi = ji_iro ^ 3;
		for (int i=0; i <ji_su; i++) {
			Point bp = yoso.elementAt(i);
			TYsu = goban.CheckTateYoko(bp.x, bp.y);

			if (TYsu[0] + TYsu[wisi] >= 3) {
				ty_list = goban.getTateYokoLocateKUU(bp, wisi);
				int c = 0;
				for (int j=0; j<ty_list.size(); j++) {
					tp = ty_list.elementAt(j);
					ji_sts = goban.getJiSts(tp.x, tp.y);
					if (ji_sts >= 2 || ji_sts <= -2) {
						int kkm = goban.getKakeme(bp);
						if (kkm == Ji.IS_KAKEME || kkm == Ji.IS_KAKEME_KAMO) continue;
						c++;
					}
				}
				if (c >= 3) count++;
			}
		}
		return count;
	}

	/**
	 * 部分的な殺し手の座標を返す
	 * @param goban
	 * @return
	 */
	public Point getKorosuTeNakate(Goban goban) {
		// Reads part_locate as the last countMe8under or is6mokuNakate run left it. One part
		// returns that point. With two parts that both have getSumiLocate x 1 and y 1 or 2, the
		// one at y 2 is returned, the second part first; otherwise the result is (0,0).
		int part_su;
		Point bp;
		Point np = new Point(0,0);
		part_su = part_locate.size();
		if (part_su == 1) {
			np = part_locate.elementAt(0);
		}
		else if (part_su == 2){
			Point ap = part_locate.elementAt(0);
			Point cp = goban.getSumiLocate(ap);
			if (cp.x == 1) {
				if (cp.y == 1 || cp.y == 2) {
					Point dp = part_locate.elementAt(1);
					bp = goban.getSumiLocate(dp);
					if (bp.x == 1) {
						if (bp.y == 1 || bp.y == 2) {
							if (bp.y == 2) {
								return dp;
							}
							else if (cp.y == 2) {
								return ap;
							}
						}
					}
				}
			}
			for (int i=0; i < 2; i++) {
				Point cp1 = part_locate.elementAt(i);
				goban.getJiSts(cp1);
			}
		}
		return np;
	}

	/**
	 * 境界線を切断する座標を返す
	 *
	 * @param goban
	 * @return
	 */
	public Point getKorosuTeBoader(Goban goban) {
		// Returns the first border point whose JiSts is now 0, or (0,0). boader_locate holds
		// points that had JiSts 1 or -1 when countBorderSu ran, so a match is a point whose status
		// has changed since then.
		Point bp;
		Point cp = new Point(0,0);

		for (int i=0; i < boader_locate.size(); i++) {
			bp = boader_locate.elementAt(i);
			if (goban.getJiSts(bp) == 0) {
				return bp;
			}
		}
		return cp;
	}

	/**
	 * 殺し手を見つける
	 * @param goban
	 * @return
	 */
	public Point getKorosuTeKakeme(Goban goban) {
		// Searches for a move using the marks left by the last checkKakeme, and returns (0,0) when
		// none is found, including when both counts are 0. Groups whose kakeme is IS_KAKEME_KAMO
		// are handled by size below; other groups take the generic scan at the end.
		Point bp = new Point(0,0);
		int sts;
		Vector<Point> ks_list;
		Point ap;
		Point cp;
		Vector<Point> ty_list;
		int kkm;
		int ji_sts;

		if (KakemeSu == 0 && KakemeKamoSu == 0) {
			// 掛目が無いとき
		}
		else {
			int isi = ji_iro;
			int wisi = ji_iro ^ 3;
			if (kakeme == Ji.IS_KAKEME_KAMO) {	// 掛け目かも
				// One point: returns the first getKsmLocate point with JiSts 0 for which
				// getUtuTrr(wisi, cp) is false, or for which it is true and Basic.isKouAttack is
				// also true.
				if (ji_su == 1) {
					ap = getYoso(0);
					ks_list = goban.getKsmLocate(ap, 0);
					for (int i=0; i < ks_list.size(); i++) {
						cp = ks_list.elementAt(i);
						sts = goban.getJiSts(cp);
						if (sts == 0) {		// 空点以外ダメ
							if (goban.getUtuTrr(wisi, cp)) {
								if (Basic.isKouAttack(wisi, cp ,goban)) {
									return cp;
								}
							}
							else {
								return cp;
							}
						}
					}
				}
				else if (ji_su == 2) { // 2空点 曲曲
					// Two points: returns an empty IS_KAKEME point that wisi may play. Failing
					// that, for an IS_KAKEME_KAMO stone with exactly one getKsmLocate point, it
					// returns that point unless getUtuTrr holds for isi there. It also returns an
					// empty IS_KAKEME_KAMO point lying on the border (JiSts 1 or -1).
					for (int i=0; i < ji_su; i++) {
						ap = getYoso(i);
						kkm = goban.getKakeme(ap);
						if (kkm == Ji.IS_KAKEME) {
							sts = goban.getStatus(ap);
							if (sts == 0) {
								if (!goban.getUtenai(wisi, ap)) {
									return ap;
								}
							}
						}
						else {
							if (kkm == Ji.IS_KAKEME_KAMO) {
								sts = goban.getStatus(ap);
								if (sts != 0) {
									ks_list = goban.getKsmLocate(ap, 0);
									if (ks_list.size() == 1) {
										Point tp = ks_list.elementAt(0);
										if (goban.getUtuTrr(isi, tp)) {
											// 先曲当たり詰め
										}
										else {
											return tp;
										}
									}
								}
								else {
									ji_sts = goban.getJiSts(ap);
									if (ji_sts == 1 || ji_sts == -1){
// 境界線に張っていた場合
										return ap;
									}
								}
							}
						}
					}
				}
				else if (ji_su == 3) {
					// Three points: returns an empty IS_KAKEME point itself, or the single
					// neighbour of an IS_KAKEME stone. For an IS_KAKEME_KAMO stone, it returns its
					// single getKsmLocate point, or else the first of those points with JiSts KUU.
					for (int i=0; i < 3; i++) {
						ap = getYoso(i);
						kkm = goban.getKakeme(ap);
						sts = goban.getStatus(ap);
						if (kkm == Ji.IS_KAKEME) {
							if (sts == 0) {
								return ap;
							}
							else {
								ty_list = goban.getTateYokoLocate(ap, 0);
								if (ty_list.size() == 1) {
									cp = ty_list.elementAt(0);
									return cp;
								}
							}
						}
						else if (kkm == Ji.IS_KAKEME_KAMO) {
							if (sts != 0) {
								ks_list = goban.getKsmLocate(ap, 0);
								// 空点が一つか？
								if (ks_list.size() == 1) {
									cp = ks_list.elementAt(0);
									return cp;
								}
								else {
									for (int j=0;j <ks_list.size();j++) {
										cp = ks_list.elementAt(j);
										ji_sts = goban.getJiSts(cp);
										if(ji_sts == Ji.KUU){
// 空点
											return cp;
										}
									}
								}
							}
						}
					}
				}
				else {
					// 4空点以上
					for (int i=0; i < ji_su; i++) {
						// Four or more points: returns an empty IS_KAKEME point, or the single
						// getKsmLocate point of any IS_KAKEME_KAMO point.
						ap = getYoso(i);
						sts = goban.getStatus(ap);
						kkm = goban.getKakeme(ap);
						if (kkm == Ji.IS_KAKEME) {
							if (sts == 0) {
								return ap;
							}
						}
						else if (kkm == Ji.IS_KAKEME_KAMO) {
							ks_list = goban.getKsmLocate(ap, 0);
							// 空点が一つか？
							if (ks_list.size() == 1) {
								cp = ks_list.elementAt(0);
								return cp;
							}
						}
					}
				}
			}
			else {
				// Other kakeme states use the same scan as the four-or-more-point case.
				for (int i=0; i < ji_su; i++) {
					ap = getYoso(i);
					sts = goban.getStatus(ap);
					kkm = goban.getKakeme(ap);
					if (kkm == Ji.IS_KAKEME) {
						if (sts == 0) {
							return ap;
						}
					}
					else if (kkm == Ji.IS_KAKEME_KAMO) {
						goban.CheckTateYoko(ap);
						ks_list = goban.getKsmLocate(ap, 0);
						// 空点が一つか？
						if (ks_list.size() == 1) {
							cp = ks_list.elementAt(0);
							return cp;
						}
					}
				}
			}
		}
		return bp;
	}

	/**
	 *  掛目情報のリセット
	 */
	public void ResetKakeme(Goban goban) {
		// Clears the kakeme field, both counts, and every point's Goban mark so that checkKakeme
		// will evaluate the group again. kakeme_locate, kakeme_kamo_locate and the cached MeSu are
		// left as they are.
		kakeme = 0;
		KakemeSu = 0;
		KakemeKamoSu = 0;
		for (int i=0; i < ji_su; i++) {
			Point ap = getYoso(i);
			goban.setKakeme(ap, 0);
		}
	}

	/**
	 * 眼情報のリセット
	 */
	public void ResetMe() {
		// Only MeSu is reset; BorderSu and the lists keep their values, so countMe recomputes with
		// the existing border count.
		MeSu = -1;
	}

	/**
	 * 地を攻めるべき手を返す
	 *
	 * @param goban
	 * @return
	 */
	public Vector<Point> JiSebameru(Goban goban) {
		// Examines each neighbour with JiSts 0 of every border point, skipping neighbours whose
		// TYsu[0] + TYsu[3] is 4. The point Basic.GetOverSide(bp, ap) is proposed instead of ap
		// when it is empty and has TYsu[0] of 3 or more; otherwise ap is proposed. Points are
		// added through Util.addPoint.
		Point bp, ap;
		Vector<Point> ty_list;

		Vector<Point> te_list = new Vector<Point>();
		for (int i=0; i < boader_locate.size(); i++) {
			bp = boader_locate.elementAt(i);
			ty_list = goban.getTateYokoLocate(bp, 0);
			for (int j=0; j < ty_list.size(); j++) {
				ap = ty_list.elementAt(j);
				int jists = goban.getJiSts(ap);
				if (jists == 0) {
					int[] TYsu = goban.CheckTateYoko(ap);
					if (TYsu[0]+TYsu[3] == 4) {
						continue;
					}
					Point cp = Basic.GetOverSide(bp, ap);
					if (goban.getStatus(cp) == 0) {
						int[] TYsu2 = goban.CheckTateYoko(cp);
						if (TYsu2[0]>=3) {
							Util.addPoint(te_list, cp);
						}
						else {
							Util.addPoint(te_list, ap);
						}
					}
					else {
						Util.addPoint(te_list, ap);
					}
				}
			}
		}
		return te_list;
	}

	/**
	 * 掛かり石を攻める手を返す
	 *
	 * @param goban
	 * @return
	 */
	public Point getKorosuTe4kakeme(Goban goban) {
		// Returns the single getKsmLocate point of the first IS_KAKEME_KAMO stone that has exactly
		// one, or (0,0). When both counts are 0 the scan is skipped.
		Point bp = new Point(0,0);

		if (KakemeSu == 0 && KakemeKamoSu == 0) {
			// 掛目が無いとき
		}
		else {
			for (int i=0; i < ji_su; i++) {
				Point ap = getYoso(i);
				int sts = goban.getStatus(ap);
				if ((goban.getKakeme(ap) == Ji.IS_KAKEME_KAMO)) {
					if (sts != 0) {
						Vector<Point> ks_list = goban.getKsmLocate(ap, 0);
						if (ks_list.size() == 1) {
							return ks_list.elementAt(0);
						}
					}
				}
			}
		}
		return bp;
	}

	/**
	 * @return kakeme_locate
	 */
	public Vector<Point> getKakemeLocate() {
		// Returns the list built by the last CheckKakeme call, whereas the Goban overload below
		// rescans the current marks.
		return kakeme_locate;
	}

	/**
	 * 掛目石の位置リストを返す
	 *
	 * @param goban
	 * @return
	 */
	public Vector<Point> getKakemeLocate(Goban goban) {
		// Fresh list of the group points currently marked IS_KAKEME on the Goban, which can differ
		// from kakeme_locate after later setKakeme calls.
		Vector<Point> kk_list = new Vector<Point>();
		for (int i=0; i < ji_su; i++) {
			Point ap = getYoso(i);
			if(goban.getKakeme(ap) == Ji.IS_KAKEME){
				kk_list.add(ap);
			}
		}
		return kk_list;
	}

	/**
	 * @return kakeme_kamo_locate
	 */
	public Vector<Point> getKakemeKamoLocate() {
		return kakeme_kamo_locate;
	}

	/**
	 * 掛目かも石の位置リストを返す
	 *
	 * @param goban
	 * @return
	 */
	public Vector<Point> getKakemeKamoLocate(Goban goban) {
		// Fresh list of the group points currently marked IS_KAKEME_KAMO on the Goban, read now
		// rather than taken from kakeme_kamo_locate.
		Vector<Point> kk_list = new Vector<Point>();
		for (int i=0; i < ji_su; i++) {
			Point ap = getYoso(i);
			if(goban.getKakeme(ap) == Ji.IS_KAKEME_KAMO){
				kk_list.add(ap);
			}
		}
		return kk_list;
	}

	/**
	 * 地の空点数を返す
	 *
	 * @param goban
	 * @return
	 */
	public int getKuuSu(Goban goban) {
		// Live count of empty points, independent of kuu_locate.
		int kuu_su = 0;
		for (int i=0; i < ji_su; i++) {
			Point ap = getYoso(i);
			if (goban.getStatus(ap) == 0) {
				kuu_su++;
			}
		}
		return kuu_su;
	}

	/**
	 * 地の空点位置リストを返す
	 *
	 * @param goban
	 * @return
	 */
	public Vector<Point> getKuuLocate(Goban goban) {
		// Fresh list of the empty points read from the Goban now, unlike the cached getKuuLocate()
		// filled by initLocate.
		Vector<Point> ku_list = new Vector<Point>();
		for (int i=0; i < ji_su; i++) {
			Point ap = getYoso(i);
			if (goban.getStatus(ap) == 0) {
				ku_list.add(ap);
			}
		}
		return ku_list;
	}
}
