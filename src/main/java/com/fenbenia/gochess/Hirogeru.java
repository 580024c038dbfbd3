/*
 * Scans every group of one color on a board and scores nearby empty points as candidate
 * extensions, using each stone's relation table. The entry point stores the board in the inherited
 * static gbn, and every helper reads that field, so it must run before any helper, including the
 * package-visible HaneniwaNobi. Each relation index whose value is 4 is routed by range to one
 * shape handler. Each handler picks points from a Kankei between-array and passes scores to
 * Hyoka.addKoho or HyokaBWadd. Some handlers place trial stones with TamesiUtu and must undo each
 * one with TamesiModosu before scoring again.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Hashtable;

public class Hirogeru extends Tamesu implements GoConst {

	//--------------------------------//
	// 群の石ごとに関係を見てヒロゲの候補を評価

	static void JiHirogeruFromGun(Goban g, int my_isi_iro) {
		Hashtable h_list;
		// Every helper below reads the board through this shared static field, so it is set before
		// the loop starts.
		gbn = g;
		h_list = gbn.getGunList();
		Enumeration hum = h_list.elements();
		while (hum.hasMoreElements()) {
			Gun gun = (Gun) hum.nextElement();
			if (my_isi_iro == gun.getIsiIro()) {
				// Only groups whose getMeSu() exceeds 2 are scanned, and a stone whose ren has
				// exactly one getRoundKuuSu() is skipped below.
				if (gun.getMeSu() > 2) {
					int isi_su = gun.getIsiSu();
					for (int i = 0; i < isi_su; i++) {
						Point bp = gun.getYoso(i);
						Ren r_bp = gbn.getRen(bp);
						int r = r_bp.getRoundKuuSu();
						if (r != 1) {
							Locate loc = gbn.getLocateInfo(bp);
							int kk[] = loc.getKankei();
							// Indices 0 to 55 are checked in one pass, with ranges tested from the
							// highest down; indices 36 to 43 match no branch, so they add nothing.
							for (int k = 0; k <= 55; k++) {
								if (kk[k] == 4) {
									Point at = Kankei.getKankeiBL(bp, k);
									if (k >= 48 && k <= 55) {
										KankeiHirogeruOOkim(bp, at);
									} else if (k >= 44 && k <= 47) {
										KankeiHirogeru3ken(bp, at);
									//桂馬
									} else if (k >= 28 && k <= 35) {
										KankeiHirogeruOkim(bp, at, my_isi_iro);
									} else if (k >= 24 && k <= 27) {
										KankeiHirogeru2ken(bp, at);
									// 間
									} else if (k >= 20 && k <= 23) {
										KankeiHirogeruHazama(bp, at, my_isi_iro);
										//キツキ
									} else if (k >= 12 && k <= 19) {
										KankeiHirogeruKim(bp, at, my_isi_iro);
									// 一間
									} else if (k >= 8 && k <= 11) {
										KankeiHirogeru1ken(bp, at, my_isi_iro);
									// コスミ
									} else if (k >= 4 && k <= 7) {
										KankeiHirogeruKosumi(bp, at);
									//ツケ
									} else if (k >= 0 && k <= 3) {
										KankeiHirogeruTuke(bp, at, my_isi_iro);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	//--------------------------------//
	// 大ゲイマの間で縦横に石のない三線の点を評価

	private static void KankeiHirogeruOOkim(Point bp, Point at) {
		Point lc[] = Kankei.BetweenKeima(bp, at);
		// Only entries 9 and 10 of the between-array are tried, and each must be on the third line
		// with CheckTateYoko()[0] equal to 0.
		for (int i = 9; i <= 10; i++) {
			if (gbn.Nansen(lc[i]) == 3 && gbn.CheckTateYoko(lc[i])[0] == 0)
				HyokaBWadd(lc[i]);
		}
	}

	//--------------------------------//
	// 三間の間で縦横に石のない三線の点を評価

	private static void KankeiHirogeru3ken(Point bp, Point at) {
		Point lc[] = Kankei.BetweenKen(bp, at);
		// Entries 6 to 8 are the candidates here, under the same third-line and CheckTateYoko()[0]
		// test as the large-keima case.
		for (int i = 6; i <= 8; i++) {
			if (gbn.Nansen(lc[i]) == 3 && gbn.CheckTateYoko(lc[i])[0] == 0)
				HyokaBWadd(lc[i]);
		}
	}

	//--------------------------------//
	//【二間】四線の石を含む二間

	private static void KankeiHirogeru2ken(Point bp, Point at) {
		int sen1 = gbn.Nansen(bp);
		int sen2 = gbn.Nansen(at);

		// Runs only when at least one of the two stones is on the fourth line.
		if (sen1 == 4 || sen2 == 4) {
			Point lc[] = Kankei.BetweenKen(bp, at);
			Point ks = new Point(0, 0);
			Point km = new Point(0, 0);
			Point tk = new Point(0, 0);

			// The three points come from one side of the between-array: entries 3, 6 and 9 when
			// entry 3 is on the third line, otherwise entries 5, 8 and 11. They are copied into
			// new Points rather than shared.
			if (gbn.Nansen(lc[3]) == 3) {
				ks.x = lc[3].x;
				ks.y = lc[3].y;
				km.x = lc[6].x;
				km.y = lc[6].y;
				tk.x = lc[9].x;
				tk.y = lc[9].y;
			} else {
				ks.x = lc[5].x;
				ks.y = lc[5].y;
				km.x = lc[8].x;
				km.y = lc[8].y;
				tk.x = lc[11].x;
				tk.y = lc[11].y;
			}

			int Asu[] = gbn.CheckRound(ks);
			// Each point scores 10 only if the point before it passed, so the chain stops at the
			// first point with fewer than 7 in CheckRound()[0]; tk also needs entry 10 to reach 8.
			if (Asu[0] >= 7) {// 7包囲以上なら

				Hyoka.addKoho(ks, 10);
				Asu = gbn.CheckRound(km);
				if (Asu[0] >= 7) {
					Hyoka.addKoho(km, 10);

					Asu = gbn.CheckRound(tk);
					if (Asu[0] >= 7) {
						Asu = gbn.CheckRound(lc[10]);
						if (Asu[0] >= 8) {
							Hyoka.addKoho(tk, 10);
						}
					}
				}
			}
		}
	}

	//--------------------------------//
	//【ツケ】ツケからのハネ

	private static void KankeiHirogeruTuke(Point bp, Point at, int my_isi_iro) {
		int isi = gbn.getStatus(bp);
		Point h1;
		Point h2;
		Point n1;
		Point n2;
		Point lc[] = Kankei.BetweenKen(bp, at);
		Point k1, k2;
		int Rsu[];

		int i = isi ^ 3;
		// For a stone of the given color the hane points come from entries 3 and 5 and the n pair
		// from entries 0 and 2; for the other color the two pairs swap roles.
		if (isi == my_isi_iro) {
			h1 = lc[3];
			h2 = lc[5];
			n1 = lc[0];
			n2 = lc[2];
		} else {
			h1 = lc[0];
			h2 = lc[2];
			n1 = lc[3];
			n2 = lc[5];
		}

		// Both hane points must be empty. Each is then scored only when the point derived from the
		// opposite pair is empty (k2 for h1, k1 for h2). Otherwise, when CheckRound gives exactly
		// 5, the matching n point is credited if it is empty with at least 6.
		if (gbn.getStatus(h1) == 0 && gbn.getStatus(h2) == 0) {
			k1 = Basic.GetOverSide(n1, h1);
			k2 = Basic.GetOverSide(n2, h2);

			Rsu = gbn.CheckRound(h1);
			if (Rsu[0] >= 6 && gbn.getStatus(k2) == 0) {
				int pt = UtuHyoka1(isi, h1);
				Hyoka.addKoho(h1, pt);
			} else if (Rsu[0] == 5) {
				if (gbn.getStatus(n1) == 0) {
					if (gbn.CheckRound(n1)[0] >= 6)
						HyokaBWadd(n1);
				}

			}

			Rsu = gbn.CheckRound(h2);
			if (Rsu[0] >= 6 && gbn.getStatus(k1) == 0) {
				int pt = UtuHyoka1(isi, h2);
				Hyoka.addKoho(h2, pt);
			} else if (Rsu[0] == 5) {
				if (gbn.getStatus(n2) == 0) {
					if (gbn.CheckRound(n2)[0] >= 6)
						HyokaBWadd(n2);
				}
			}
		}
	}

	//--------------------------------//
	//【一間】一間トビ

	private static void KankeiHirogeru1ken(Point bp, Point at, int isi_iro) {
		Point t1, t2, yp;
		Point k1, k2;
		int R2su[];
		int pt;
		int count;
		int[] Asu = gbn.CheckRound(bp);
		int[] Bsu = gbn.CheckRound(at);
		// The wide treatment needs CheckRound()[0] of at least 7 around both stones; otherwise
		// only a pair of third-line stones falls through to the three-line handler.
		if (Asu[0] >= 7 && Bsu[0] >= 7) {
			Point lc[] = Kankei.BetweenKen(bp, at);
			int isi = gbn.getStatus(bp);
			// XOR with 3 maps color 1 to 2 and 2 to 1, giving the opponent color.
			int wisi = isi ^ 3;
			if (isi == isi_iro) {
				t1 = lc[6];
				yp = lc[7];
				t2 = lc[8];
			} else {
				t1 = lc[0];
				yp = lc[1];
				t2 = lc[2];
			}
			k1 = lc[3];
			k2 = lc[5];
			R2su = gbn.CheckRound(yp);
			gbn.getRen(yp);
			if (gbn.getStatus(t1) == 0) {
				Asu = gbn.CheckRound(t1);
				// A jump point qualifies only with exactly 7 around it, 8 around yp, and at most
				// one opponent stone counted by countInsideKeima. It is then scored and recorded
				// in Yoyaku together with its k point and entry 4.
				if (Asu[0] == 7 && R2su[0] == 8) {
					count = gbn.countInsideKeima(t1, wisi);
					if (count <= 1) {
						pt = UtuHyoka1(isi, t1);
						Hyoka.addKoho(t1, pt);
						Yoyaku.add(t1, k1, lc[4]);
					}
				}
			}
			if (gbn.getStatus(t2) == 0) {
				Asu = gbn.CheckRound(t2);
				if (Asu[0] == 7 && R2su[0] == 8) {
					count = gbn.countInsideKeima(t2, wisi);
					if (count <= 1) {
						pt = UtuHyoka1(isi, t2);
						Hyoka.addKoho(t2, pt);
						Yoyaku.add(t2, k2, lc[4]);
					}
				}
			}
			if (gbn.getStatus(k1) == 0 && gbn.CheckRound(k1)[0] == 6) {
				pt = HyokaBW(k1);
				// The side-point score is capped at 20, so a HyokaBW result of 35 is added as 20.
				if (pt > 20)
					pt = 20;
				Hyoka.addKoho(k1, pt);
			}
			if (gbn.getStatus(k2) == 0 && gbn.CheckRound(k2)[0] == 6) {
				pt = HyokaBW(k2);
				if (pt > 20)
					pt = 20;
				Hyoka.addKoho(k2, pt);
			}
		} else if (gbn.Nansen(bp) == 3 && gbn.Nansen(at) == 3) {
			KankeiHirogeru1ken3sen(bp, at, isi_iro);
		}
	}

	//--------------------------------//
	//【一間】三線一間トビのカタチ

	private static void KankeiHirogeru1ken3sen(Point bp, Point at, int isi_iro) {
		Point wk;
		Point ks;
		int pt1, pt2, pt;
		Point lc[] = Kankei.BetweenKen(bp, at);
		// lc[3]が二線になるように並べ替え
		if (gbn.Nansen(lc[3]) != 2) {
			for (int i = 0; i < 3; i++) {
				wk = lc[i * 3];
				lc[i * 3] = lc[i * 3 + 2];
				lc[i * 3 + 2] = wk;
			}
		}

		ks = lc[3];
		if (gbn.getStatus(ks) == 0 && gbn.CheckRound(ks)[0] == 6) {
			int isi = gbn.getStatus(lc[1]);
			int wisi = isi ^ 3;

			// A stone on entry 5, or entry 2 not holding the opponent while entry 8 does not hold
			// isi, scores ks. When both of those hold, entry 4 is scored. When exactly one holds,
			// a three-move trial is run.
			if (gbn.getStatus(lc[5]) != 0
					|| (gbn.getStatus(lc[2]) != wisi && gbn.getStatus(lc[8]) != isi)) {

				HyokaBWadd(ks);

			} else if (gbn.getStatus(lc[2]) == wisi && gbn.getStatus(lc[8]) == isi) {

				HyokaBWadd(lc[4]);

			} else if (gbn.getStatus(lc[2]) == wisi) {
				if (gbn.getStatus(lc[6]) == 0) {
					gbn.CheckTateYoko(lc[6]);
					// The three trial stones are placed in order and scored with Hyoka1, then
					// undone three times so the board is restored before UtuHyoka1 reads it; a
					// missing undo would leave stones on the board.
					TamesiUtu(isi, lc[4]);
					TamesiUtu(wisi, lc[5]);
					TamesiUtu(isi, lc[6]);
					//相手のハネとタマリを考慮して評価値を算出
					pt1 = Hyoka1(isi);
					TamesiModosu();
					TamesiModosu();
					TamesiModosu();
					pt2 = UtuHyoka1(wisi, lc[4]);
					pt = pt1 + pt2;
					Hyoka.addKoho(lc[4], pt);
				}
			} else if (gbn.getStatus(lc[8]) == isi) {
				// Mirror of the previous branch, with the colors swapped and entry 0 in place of
				// entry 6.
				if (gbn.getStatus(lc[0]) == 0) {
					gbn.CheckTateYoko(lc[0]);
					TamesiUtu(wisi, lc[4]);
					TamesiUtu(isi, lc[5]);
					TamesiUtu(wisi, lc[0]);
					//相手のハネとタマリを考慮して評価値を算出
					pt1 = Hyoka1(wisi);
					TamesiModosu();
					TamesiModosu();
					TamesiModosu();
					pt2 = UtuHyoka1(isi, lc[4]);
					pt = pt1 + pt2;
					Hyoka.addKoho(lc[4], pt);
				}
			}
		}
	}

	//--------------------------------//
	//【桂馬】三線と二線の点を評価

	private static void KankeiHirogeruOkim(Point bp, Point at, int isi_iro) {
		Point lc[] = Kankei.BetweenKeima(bp, at);
		int isi = gbn.getStatus(bp);
		int wisi = isi ^ 3;
		Point ks, k2, sb, s2;

		sb = lc[12];
		ks = lc[9];
		k2 = lc[6];
		s2 = lc[3];
		int pt1, pt2, pt;
		if (gbn.Nansen(ks) == 3 && gbn.Nansen(sb) == 2 && gbn.getStatus(sb) == 0) {
			if (gbn.CheckRound(sb)[0] == 8) {
				pt1 = UtuHyoka1(isi, sb);
				pt2 = UtuHyoka1(wisi, ks);
				pt = pt1 + pt2;
				// The combined score goes to sb when isi equals the inherited my_isi, otherwise to
				// ks.
				if (isi == my_isi)
					Hyoka.addKoho(sb, pt);
				else
					Hyoka.addKoho(ks, pt);

			}
		}
		// The same test is repeated on the other side, with k2 and s2 taken from entries 6 and 3.
		if (gbn.Nansen(k2) == 3 && gbn.Nansen(s2) == 2 && gbn.getStatus(s2) == 0) {
			if (gbn.CheckRound(s2)[0] == 8) {
				pt1 = UtuHyoka1(isi, s2);
				pt2 = UtuHyoka1(wisi, k2);
				pt = pt1 + pt2;
				if (isi == my_isi)
					Hyoka.addKoho(s2, pt);
				else
					Hyoka.addKoho(k2, pt);

			}
		}
	}

	//--------------------------------//
	//【間】周囲8点が空いている点を評価

	private static void KankeiHirogeruHazama(Point bp, Point at, int isi_iro) {
		Point lc[] = Kankei.BetweenHazama(bp, at);
		Point tb;
		int[] Rsu;

		tb = lc[2];
		// Entries 2 and 6 are each credited only when empty with CheckRound()[0] equal to 8.
		if (gbn.getStatus(tb) == 0) {
			Rsu = gbn.CheckRound(tb);
			if (Rsu[0] == 8) {
				HyokaBWadd(tb);
			}
		}

		tb = lc[6];
		if (gbn.getStatus(tb) == 0) {
			Rsu = gbn.CheckRound(tb);
			if (Rsu[0] == 8) {
				HyokaBWadd(tb);
			}
		}
	}

	//--------------------------------//
	//【斜】キツキウチ

	private static void KankeiHirogeruKim(Point bp, Point at, int isi_iro) {

		// Skipped entirely when either stone is on the first line.
		if (gbn.Nansen(bp) != 1 && gbn.Nansen(at) != 1) {
			Point tb, yp, k1;
			int sen, sts;
			Point lc[] = Kankei.BetweenKeima(bp, at);
			Point ks, sb, tk, km;
			int isi = gbn.getStatus(bp);
			int wisi = isi ^ 3;
			int[] TYsu;
			int pt1, pt2, pt;
			// The role points are taken from opposite ends of the keima array, depending on
			// whether bp has the given color.
			if (isi == isi_iro) {
				ks = lc[6];
				sb = lc[8];
				tk = lc[9];
				km = lc[7];
				tb = lc[3];
				yp = lc[10];
			} else {
				ks = lc[5];
				sb = lc[3];
				tk = lc[2];
				km = lc[4];
				tb = lc[8];
				yp = lc[1];
			}
			sen = gbn.Nansen(ks);
			if ((sen == 3 || sen == 2) && gbn.CheckRound(ks)[0] >= 6) {
				// Each score sums UtuHyoka1 for isi at the point and for wisi at a counterpart, so
				// results of 12 and 9 give 21.
				pt1 = UtuHyoka1(isi, ks);
				pt2 = UtuHyoka1(wisi, tb);
				pt = pt1 + pt2;
				Hyoka.addKoho(ks, pt);
			}
			if (gbn.Nansen(sb) == 2) {
				sts = gbn.getStatus(sb);
				if (sts == 0 && gbn.CheckRound(sb)[0] == 8)
					HyokaBWadd(sb);
			}
			sts = gbn.getStatus(tk);
			if (sts == 0 && gbn.Nansen(tk) == 3) {
				if (gbn.CheckRound(tk)[0] >= 7) {
					// tk is scored only when the point GetOverSide derives from ks and yp has no
					// opponent stone in its CheckTateYoko counts.
					k1 = Basic.GetOverSide(ks, yp);
					TYsu = gbn.CheckTateYoko(k1);
					if (TYsu[wisi] == 0) {
						pt1 = UtuHyoka1(isi, tk);
						pt2 = UtuHyoka1(wisi, sb);
						pt = pt1 + pt2;
						Hyoka.addKoho(tk, pt);
					}
				}
			}
			int km_sts = gbn.getStatus(km);
			int tb_sts = gbn.getStatus(tb);
			if (km_sts == 0 && tb_sts == 0 && gbn.Nansen(km) == 2) {
				if (gbn.CheckRound(tb)[0] >= 8) {
					pt1 = UtuHyoka1(isi, km);
					pt2 = UtuHyoka1(wisi, tb);
					pt = pt1 + pt2;
					Hyoka.addKoho(km, pt);
				}
			}
			// tb is tested again on its own, so a point with CheckRound()[0] of 8 can be credited
			// here even when km was also scored.
			if (tb_sts == 0 && gbn.CheckRound(tb)[0] >= 8) {
				HyokaBWadd(tb);
			}

		}
	}

	//--------------------------------//
	//【ヨソ】ハネニワノビ

	static void HaneniwaNobi(Point bp) {
		Ren r1;
		r1 = gbn.getRen(bp);
		// Applies only to a ren of one stone with exactly two getRoundKuuSu. Each of its two
		// listed points is credited when CheckRound()[0] is 6. The method needs gbn already set by
		// JiHirogeruFromGun.
		if (r1.getIsiSu() == 1 && r1.getRoundKuuSu() == 2) {
			for (int i = 0; i < 2; i++) {
				Point nb = r1.getRkuuL(i);
				if (gbn.CheckRound(nb)[0] == 6) {
					HyokaBWadd(nb);
				}
			}
		}
	}

	//--------------------------------//
	//【斜】コスミ

	private static void KankeiHirogeruKosumi(Point bp, Point at) {
		int[] Rsu;
		int r;
		Point[] tk = new Point[2];
		int sts;
		int nsen;
		// These are the other two corners of the 2x2 square spanned by bp and at; for example, bp
		// (3,4) and at (4,5) give (3,5) and (4,4).
		tk[0] = new Point(bp.x, at.y);
		tk[1] = new Point(at.x, bp.y);

		for (int i = 0; i < 2; i++) {
			if (gbn.getStatus(tk[i]) == 0) {
				nsen = gbn.Nansen(tk[i]);
				if (nsen > 2) {
					Rsu = gbn.CheckRound(tk[i]);
					r = Rsu[0];
					sts = gbn.getStatus(tk[(i + 1) % 2]);
					// An empty opposite corner lowers the count by one, so a corner with 6 around
					// it still passes at 5, while one with 5 around it drops to 4 and fails.
					if (sts == 0)/* 包囲 */
						r--;
					if (r >= 5)
						HyokaBWadd_a(tk[i]);
				}
			}
		}
	}
}
//--------------end Of Hirogeru---------------//
