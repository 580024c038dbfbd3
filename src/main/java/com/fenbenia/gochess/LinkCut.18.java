/*
 * Scores candidate moves around pairs of nearby stones. Each helper takes point arrays from
 * Kankei, reads their statuses from the shared board gbn and picks one point for each side. Each
 * point is valued with UtuHyoka1 or UtuHyoka1a, the two values are summed, and Hyoka.addKoho
 * records the sum on isi's point when isi equals my_isi, otherwise on wisi's point. Some branches
 * instead call HyokaBWadd or HyokaBWadd_a, or queue follow-ups in Yoyaku. LinkCutOOKeima
 * dispatches to the OOKeima helpers. Every TamesiUtu trial move is undone by TamesiModosu in
 * reverse order, so gbn and h_gbn end as they began.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Vector;

public class LinkCut extends Tamesu {
	private static void LinkCut3kenHen68(Point[] lc, int[] sts, int wisi) {
		Point km, s1;
		// Which of sts[6] or the other side holds wisi decides whether km and s1 come from slots 5
		// and 0 or from slots 3 and 2.
		if (sts[6] == wisi) {
			km = lc[5];
			s1 = lc[0];
		} else {
			km = lc[3];
			s1 = lc[2];
		}
		Point tk = lc[7];
		int[] TYsu = gbn.CheckTateYoko(km);
		// Nothing is recorded unless element 0 of CheckTateYoko for km is 4.
		if (TYsu[0] == 4) {
			int isi = wisi ^ 3;
			int pt;
			int pt1;
			int pt2;
			// isi's point is always tk = lc[7]. wisi's point is lc[4] when s1 already holds wisi,
			// and km otherwise.
			if (gbn.getStatus(s1) == wisi) {
				Point fk = lc[4];
				// 飛び出し
				pt1 = UtuHyoka1a(isi, tk);
				pt2 = UtuHyoka1a(wisi, fk);
				pt = pt1 + pt2;
				if (isi == my_isi) {
					Hyoka.addKoho(tk, pt);
				} else {
					Hyoka.addKoho(fk, pt);
				}
			} else {
				// 飛び出し
				pt1 = UtuHyoka1a(isi, tk);
				pt2 = UtuHyoka1a(wisi, km);
				pt = pt1 + pt2;
				if (isi == my_isi) {
					Hyoka.addKoho(tk, pt);
				} else {
					Hyoka.addKoho(km, pt);
				}
			}
		}
	}

	/*
	 * 小ゲイマ関係評価 間に自石がある
	 */
	private static void LinkCut3kenHen35sumi(Point[] lc, Point[] lc2,
			int[] sts, int wisi) {
		Point sb, k1, t3, an, s1;
		// sts[3] holding wisi selects the mirrored layout: sb, an, k1, t3 and s1 come from slots
		// 8, 5, 2, 3, 6 instead of 6, 3, 0, 5, 8.
		if (sts[3] == wisi) {
			sb = lc[8];
			an = lc[5];
			k1 = lc[2];
			t3 = lc[3];
			s1 = lc[6];
		} else {
			sb = lc[6];
			an = lc[3];
			k1 = lc[0];
			t3 = lc[5];
			s1 = lc[8];
		}
		Point t4 = lc[1];
		int isi = wisi ^ 3;
		int pt1, pt2, pt;
		// Four outcomes. If k1 is not isi, only lc[4] is scored. If k1 and s1 are both isi,
		// nothing is scored. If s1 is wisi, only sb is scored. Otherwise t1 for isi and sb for
		// wisi are valued as a pair.
		if (gbn.getStatus(k1) == isi) { // ブルー関係
			if (gbn.getStatus(s1) != isi) {
				if (gbn.getStatus(s1) == wisi) { // 自石（その向こう）に入られて
													// いる
					HyokaBWadd_a(sb);
				} else {
					Point t1 = lc[7];
					// 飛び出し
					pt1 = UtuHyoka1a(isi, t1);
					pt2 = UtuHyoka1a(wisi, sb);
					pt = pt1 + pt2;
					if (isi == my_isi) {
						Hyoka.addKoho(t1, pt);
					} else {
						Hyoka.addKoho(sb, pt);
					}
				}
			}
		} else {// 自石の横
			HyokaBWadd_a(lc[4]);
		}
	}

	private static void LinkCut3kenHen35A(Point[] lc, Point[] lc2, int[] sts,
			int wisi) {
		Point sb, k1, t3, an, t5, t6;
		if (sts[3] == wisi) {
			sb = lc[8];
			an = lc[5];
			k1 = lc[2];
			t3 = lc[3];
			t5 = lc2[3];
			t6 = lc2[5];
		} else {
			sb = lc[6];
			an = lc[3];
			k1 = lc[0];
			t3 = lc[5];
			t5 = lc2[2];
			t6 = lc2[4];
		}
		Point t4 = lc[4];
		int isi = wisi ^ 3;
		int pt1, pt2, pt;
		Point sp, kp;
		// isi's point kp is t4 when t6 holds isi, otherwise sb. In the sb case both sides'
		// candidates can be the same point.
		if (gbn.getStatus(t6) == isi || gbn.getStatus(t6) == isi) {// ブルー関係
			kp = t4;
		} else {
			kp = sb; // 飛び出し
		}
		pt1 = UtuHyoka1a(isi, kp);
		sp = sb;
		if (gbn.getStatus(k1) == 0) {
			sp = an;
		}
		// The t5 test runs last, so it overrides the an choice. For example, k1 and t5 both at
		// status 0, with a CheckTateYoko count of 4 at t5, leave sp = t5.
		if (gbn.getStatus(t5) == 0
				&& gbn.CheckTateYoko(t5)[0] == 4) {
			sp = t5;
		}
		pt2 = UtuHyoka1a(wisi, sp);
		pt = pt1 + pt2;

		if (isi == my_isi) {
			Hyoka.addKoho(kp, pt);
		} else {
			Hyoka.addKoho(sp, pt);
		}
	}

	private static void LinkCut3kenHen35B(Point[] lc, Point[] lc2, int[] sts,
			int wisi) {
		Point sb, k1, t3, an, t5, t6;
		if (sts[3] == wisi) {
			sb = lc[8];
			an = lc[5];
			k1 = lc[2];
			t3 = lc[3];
			t5 = lc2[3];
			t6 = lc2[5];
		} else {
			sb = lc[6];
			an = lc[3];
			k1 = lc[0];
			t3 = lc[5];
			t5 = lc2[2];
			t6 = lc2[4];
		}
		Point t4 = lc[4];
		int isi = wisi ^ 3;
		int pt1, pt2, pt;
		Point sp, kp;
		kp = t4;
		// kp moves from t4 to lc[7] when k1 holds isi, or when k1 has status 0 with no wisi and at
		// least two isi in its CheckTateYoko counts.
		if (gbn.getStatus(k1) == isi) {
			kp = lc[7];
		} else if (gbn.getStatus(k1) == 0) {
			int[] TYsu = gbn.CheckTateYoko(k1);
			if (TYsu[wisi] == 0 && TYsu[isi] >= 2) {
				kp = lc[7];
			}
		}
		// Here isi's side is valued with UtuHyoka1, while wisi's side below uses UtuHyoka1a.
		pt1 = UtuHyoka1(isi, kp);
		sp = sb;
		if (gbn.getStatus(k1) == 0) {
			sp = an;
		}
		// t6 is tried only when t5 has status 0 but fails the count of 4. An occupied t5 leaves sp
		// at sb or an.
		if (gbn.getStatus(t5) == 0) {
			if (gbn.CheckTateYoko(t5)[0] == 4) {
				sp = t5;
			} else if (gbn.getStatus(t6) == 0
					&& gbn.CheckTateYoko(t6)[0] == 4) {
				sp = t6;
			}
		}
		pt2 = UtuHyoka1a(wisi, sp);
		pt = pt1 + pt2;

		if (isi == my_isi) {
			Hyoka.addKoho(kp, pt);
		} else {
			Hyoka.addKoho(sp, pt);
		}
	}

	private static void LinkCut3ken2Hen23(Point[] lc, Point[] lc2, int[] sts,
			int wisi) {
		// The helper returns at once when both slot 2 and slot 3 hold wisi. Otherwise the slot
		// that holds wisi selects the mirrored points.
		if (sts[2] == wisi && sts[3] == wisi) {
			return;
		}
		Point sb = lc[7], k1, k2, k3, ks, km;
		if (sts[2] == wisi) {
			k1 = lc2[4];
			k2 = lc2[0];
			k3 = lc[0];
			ks = lc[3];
			km = lc[6];
		} else {
			k1 = lc2[5];
			k2 = lc2[1];
			k3 = lc[2];
			ks = lc[5];
			km = lc[8];
		}
		int isi = wisi ^ 3;
		// あと一歩とまる
		if (gbn.getStatus(k1) == isi || gbn.getStatus(k3) == isi) {
			return;
		}// ブルー関係
		// With k2 held by isi, only ks is scored, and the Joseki test is skipped.
		if (gbn.getStatus(k2) == isi) {// ブルー関係
			HyokaBWadd_a(ks);
			return;
		}
		// A true result from the Joseki test ends processing with nothing recorded.
		boolean ret = LinkCut3ken2Hen23Joseki(lc, lc2, sts, wisi);
		if (ret) {
			return;
		}
		// The value comes from HyokaBWa on sb, capped at 20. For example, 35 becomes 20 and 12
		// stays 12.
		int pt = HyokaBWa(sb);
		if (pt > 20) {
			pt = 20;
		}
		// For isi == my_isi, the point depends on k2 and k1: k2 wisi with k1 at status 0 gives km,
		// both wisi gives sb, anything else gives ks. The other side always gets sb.
		if (isi == my_isi) {
			if (gbn.getStatus(k2) == wisi && gbn.getStatus(k1) == 0) {
				Hyoka.addKoho(km, pt);
			} else if (gbn.getStatus(k2) == wisi
					&& gbn.getStatus(k1) == wisi) {
				Hyoka.addKoho(sb, pt);
			} else {
				Hyoka.addKoho(ks, pt);
			}
		} else {
			Hyoka.addKoho(sb, pt);
		}
	}

	private static boolean LinkCut3ken2Hen23Joseki(Point[] lc, Point[] lc2,
			int[] sts, int wisi) {
		boolean ret;
		// The result is true only when getSumiLocate of lc[1] has y 4 and x 3 or 4, and the groups
		// at lc[1] and at sp each report getIsiSu 1. sp is lc2[2] or lc2[3], chosen by sts[2].
		Point kp = lc[1];
		Point sm = gbn.getSumiLocate(kp);
		if (sm.y != 4) {
			ret = false;
		} else if (sm.x != 3 && sm.x != 4) {
			ret = false;
		} else {
			Gun g1 = gbn.getGun(kp);
			if (g1.getIsiSu() != 1) {
				ret = false;
			} else {
				Point sp;
				if (sts[2] == wisi) {
					sp = lc2[2];
					Point yp = lc[3];
					Point mp = lc[0];
					Point nb = lc2[0];
					Point hn = lc[6];
				} else {
					sp = lc2[3];
					Point yp = lc[5];
					Point mp = lc[2];
					Point nb = lc2[1];
					Point hn = lc[8];
				}
				Gun g2 = gbn.getGun(sp);
				if (g2.getIsiSu() != 1) {
					ret = false;
				} else {
					ret = true;
				}
			}
		}
		return ret;
	}

	private static void LinkCut3ken2Hen45(Point[] lc, Point[] lc2, int[] sts,
			int wisi) {
		// The helper returns when both slot 4 and slot 5 hold wisi, and also when k1 holds isi.
		if (sts[4] == wisi && sts[5] == wisi) {
			return;
		}
		Point ok, k1;
		if (sts[4] == wisi) {
			ok = lc[5];
			k1 = lc2[2];
		} else {
			ok = lc[3];
			k1 = lc2[3];
		}
		int isi = wisi ^ 3;
		if (gbn.getStatus(k1) == isi) { // かけつぎ
			return;
		}
		Point tb = lc[7];
		int pt1, pt2, pt;
		// tb and sp both start at lc[7]. Unless ok's CheckTateYoko count is 4, both sides are
		// valued at the same point.
		Point sp = lc[7];
		if (gbn.CheckTateYoko(ok)[0] == 4) {
			sp = ok;
		}
		pt2 = UtuHyoka1a(wisi, sp);
		pt1 = UtuHyoka1a(isi, tb);
		pt = pt1 + pt2;
		if (isi == my_isi) { // かけつぎしろ
			Hyoka.addKoho(tb, pt);
		} else { // 飛び出せ
			Hyoka.addKoho(sp, pt);
		}
	}

	// ％％％％飛び出し
	private static void LinkCutOOKeima(Point ap, Point bp) {
		// The helper proceeds only when ap.x >= bp.x. With ap and bp swapped, only one order
		// passes unless their x values are equal.
		if (ap.x < bp.x) {
			return;
		}
		int isi = gbn.getStatus(ap);
		int wisi = isi ^ 3;
		Point[] lc = Kankei.BetweenKeima1(ap, bp);
		// The helper skips when Nansen at lc[4] or lc[5] is 1 or less.
		if (gbn.Nansen(lc[4]) <= 1 || gbn.Nansen(lc[5]) <= 1) {
			return;
		}
		Point[] lc2 = Kankei.BetweenKeima2(ap, bp);

		// Both loops read exactly ten entries, so lc and lc2 must each hold at least ten points.
		int[] sts = new int[10];
		for (int i = 0; i < 10; i++) {
			sts[i] = gbn.getStatus(lc[i]);
		}
		int[] sts2 = new int[10];
		for (int i = 0; i < 10; i++) {
			sts2[i] = gbn.getStatus(lc2[i]);
		}

		// Mirrored slot pairs are tested from the middle outward: 4/5, 3/6, 2/7 and 1/8 in lc,
		// then the same pairs in lc2, then 0/9. The first pair containing wisi decides. Pairs 3/6
		// and 1/8 end with no action. For example, wisi at sts[2] and at sts2[4] reaches only
		// LinkCutOOKeima27.
		if (sts[4] == wisi || sts[5] == wisi) {// 45%booboo
			LinkCutOOKeima45(lc, sts, wisi);
			return;
		}
		if (sts[3] == wisi || sts[6] == wisi) {// 36%booboo
			return;
		}
		if (sts[2] == wisi || sts[7] == wisi) {// 27
			LinkCutOOKeima27(lc, sts, wisi);
			return;
		}
		if (sts[1] == wisi || sts[8] == wisi) {
			return;
		}
		if (sts2[4] == wisi || sts2[5] == wisi) {// 2dan de L
			// The lc2-based helpers receive sts2 as their sts argument, so their index tests read
			// lc2 statuses even where they take points from lc.
			LinkCutOOKeima2_45(lc, lc2, sts2, wisi);
			return;
		}
		if (sts2[3] == wisi || sts2[6] == wisi) {
			return;
		}
		if (sts2[2] == wisi || sts2[7] == wisi) {// 2dan 70renotuke
			LinkCutOOKeima2_27(lc, lc2, sts2, wisi);
			return;
		}
		if (sts2[1] == wisi || sts2[8] == wisi) {
			return;
		}
		if (sts2[0] == wisi || sts2[9] == wisi) {
			LinkCutOOKeima2_09(lc, lc2, sts2, wisi);
			return;
		}
		return;
	}

	private static void LinkCutOOKeima45(Point[] lc, int[] sts, int wisi) {
		// wisi is counted in slots 1 to 8 only. A count of 1, 2 or 3 picks a helper, and any other
		// count does nothing.
		int c = 0;
		for (int i = 1; i <= 8; i++) {
			if (sts[i] == wisi) {
				c++;
			}
		}
		if (c == 1) { // 1tu noyouna mono
			LinkCutOOKeima45_1(lc, sts, wisi);
		} else if (c == 2) { // ww
			LinkCutOOKeima45_2(lc, sts, wisi);
		} else if (c == 3) { // kaketu
			LinkCutOOKeima45_3(lc, sts, wisi);
		}
	}

	/*
	 * 縦１線渡り
	 */
	private static void LinkCutOOKeima27(Point[] lc, int[] sts, int wisi) {
		Point yp, mp, os;
		if (sts[2] == wisi) {
			yp = lc[2];
			mp = lc[0];
			os = lc[3];
		} else {
			yp = lc[7];
			mp = lc[9];
			os = lc[6];
		}
		int isi = wisi ^ 3;
		int pt, pt2, pt1;
		Ren r_mp = gbn.getRen(mp);
		// The helper stops when mp's Ren reports getRoundKuuSu 1. If getSichoTrr is set, the Ren
		// number is queued in Yoyaku and os is valued against getSichoLocate; otherwise only os is
		// scored.
		if (r_mp.getRoundKuuSu() == 1) {
			return;
		}
		if (r_mp.getSichoTrr()) {
			Yoyaku.addRenNo(r_mp.getRenNo()); // ２目取って返されたらにつぐ
			Point tr = r_mp.getSichoLocate();
			pt2 = UtuHyoka1(wisi, tr);
			pt1 = UtuHyoka1(isi, os);
			pt = pt1 + pt2;
			if (isi == my_isi) {
				Hyoka.addKoho(os, pt);
			} else {
				Hyoka.addKoho(tr, pt);
			}
		} else {
			HyokaBWadd(os);
		}
	}

	private static void LinkCutOOKeima45_2(Point[] lc, int[] sts, int wisi) {
		Point tk, wk, yp, mp, fk;
		if (sts[4] == wisi) {
			tk = lc[5];
			wk = lc[7];
			yp = lc[8];
			mp = lc[9];
			fk = lc[7];
		} else {
			tk = lc[4];
			wk = lc[3];
			yp = lc[1];
			mp = lc[0];
			fk = lc[2];
		}
		// The helper requires yp to hold wisi with a Ren not at getRoundKuuSu 1. The full
		// evaluation runs only at getRoundKuuSu 2, with tg at status 0 and a CheckTateYoko count
		// of 2 at wk.
		if (gbn.getStatus(yp) != wisi) {
			return;
		}
		Ren r_yp = gbn.getRen(yp);
		if (r_yp.getRoundKuuSu() == 1) {// anato
			return;
		}
		int isi = wisi ^ 3;
		int pt1, pt2, pt;
		Point tg = Basic.GetOverSide(mp, yp);
		int[] TYsu = gbn.CheckTateYoko(wk);
		if (r_yp.getRoundKuuSu() == 2 && gbn.getStatus(tg) == 0
				&& TYsu[0] == 2) {// 死活
			// First line: isi at wk, wisi at tg, isi at tk. Two undos keep wk, then the swapped
			// reply wisi at tk, isi at tg is tried.
			TamesiUtu(isi, wk);
			TamesiUtu(wisi, tg);
			TamesiUtu(isi, tk);
			pt1 = Hyoka1(isi);
			TamesiModosu();
			TamesiModosu();
			TamesiUtu(wisi, tk);
			TamesiUtu(isi, tg);
			int pt1a = Hyoka1(isi);
			// isi's value is the worse of the two lines. For example, 30 and 18 give pt1 = 18.
			if (pt1a < pt1) {
				pt1 = pt1a;
			}// min
			// Three undos remove tg, tk and wk, restoring the board before fk is valued.
			TamesiModosu();
			TamesiModosu();
			TamesiModosu();
			pt2 = UtuHyoka1(wisi, fk);
			pt = pt1 + pt2;
			if (isi == my_isi) {
				Hyoka.addKoho(wk, pt);
				// Both answer orders after wk are queued, so either reply to wk has a prepared
				// follow-up.
				Yoyaku.add(wk, tg, tk);
				Yoyaku.add(wk, tk, tg);
			} else {
				Hyoka.addKoho(fk, pt);
			}
		}
	}

	/*
	 * sumi no netabame
	 */
	private static void LinkCutOOKeima45_3(Point[] lc, int[] sts, int wisi) {
		Point yp, tk;
		if (sts[4] == wisi) {
			yp = lc[4];
			tk = lc[5];
		} else {
			yp = lc[5];
			tk = lc[4];
		}
		// tb is the point beyond tk as seen from yp. It is scored only when CheckRound gives 8 at
		// index 0.
		Point tb = Basic.GetOverSide(yp, tk);// wisi
		if (gbn.CheckRound(tb)[0] == 8) {
			HyokaBWadd(tb);
		}
	}

	/*
	 * sumi no 1tu nosenzyou
	 */
	private static void LinkCutOOKeima45_1(Point[] lc, int[] sts, int wisi) {
		// lc2 is rebuilt from lc's end points lc[0] and lc[9] rather than passed in.
		Point[] lc2 = Kankei.BetweenKeima2(lc[0], lc[9]);

		int[] sts2 = new int[10];
		for (int i = 0; i < 10; i++) {
			sts2[i] = gbn.getStatus(lc2[i]);
		}
		Point yp, tk, tb, ks;
		if (sts[4] == wisi) {
			yp = lc[4];
			tk = lc[5];
			tb = lc2[5];
			ks = lc[7];
		} else {
			yp = lc[5];
			tk = lc[4];
			tb = lc2[4];
			ks = lc[2];
		}
		// The helper returns unless tb's CheckRound count is 8, and also when hz, the point beyond
		// ks from yp, holds wisi.
		if (gbn.CheckRound(tb)[0] != 8) {
			return;
		}
		Point hz = Basic.GetOverSide(yp, ks);
		if (gbn.getStatus(hz) == wisi) {
			return;
		}// oshimachigaio kake
		int pt;
		int isi = wisi ^ 3;
		int pt1, pt2;
		pt1 = UtuHyoka1(isi, tk);
		pt2 = UtuHyoka1(wisi, tb);
		pt = pt1 + pt2;
		if (isi == my_isi) {
			Hyoka.addKoho(tk, pt);
		} else {
			Hyoka.addKoho(tb, pt);
		}
	}

	// 最初に４五へ オワリ
	private static void LinkCutOOKeima2_45(Point[] lc, Point[] lc2, int[] sts,
			int wisi) {
		Point tb;
		if (sts[4] == wisi) {
			tb = lc[5];
		} else {
			tb = lc[4];
		}
		if (gbn.CheckRound(tb)[0] != 8) {
			return;
		}
		int isi = wisi ^ 3;
		int pt1, pt2, pt;
		pt1 = UtuHyoka1(isi, tb);
		// Both sides are valued at the same point tb, and the sum is always recorded on tb,
		// whatever my_isi is.
		pt2 = UtuHyoka1(wisi, tb);
		pt = pt1 + pt2;
		Hyoka.addKoho(tb, pt);
	}

	// 最初に２七へ
	private static void LinkCutOOKeima2_27(Point[] lc, Point[] lc2, int[] sts,
			int wisi) {
		Point os, km;
		// sts here holds lc2 statuses, but os and km are taken from lc.
		if (sts[2] == wisi) {
			os = lc[2];
			km = lc[5];
		} else {
			os = lc[7];
			km = lc[4];
		}
		int isi = wisi ^ 3;
		int pt1, pt2, pt;
		pt1 = UtuHyoka1(isi, km);
		pt2 = UtuHyoka1(wisi, os);
		pt = pt1 + pt2;
		if (isi == my_isi) {
			Hyoka.addKoho(km, pt);
		} else {
			Hyoka.addKoho(os, pt);
		}
	}

	// 最初に９七へ
	private static void LinkCutOOKeima2_09(Point[] lc, Point[] lc2, int[] sts,
			int wisi) {
		Point yp, mp, hn, nb;
		if (sts[0] == wisi) {// 90
			yp = lc2[0];
			mp = lc[0];
			hn = lc[2];
			nb = lc2[2];
		} else {// 97
			yp = lc2[9];
			mp = lc[9];
			hn = lc[7];
			nb = lc2[7];
		}
		// A series of early exits. The helper stops if Nansen at yp is 1, if yp's Ren has
		// getRoundKuuSu 1 or 2, or if any of ap, a2, bp, b2 or cp holds isi.
		if (gbn.Nansen(yp) == 1) {
			return;
		}
		Ren r_yp = gbn.getRen(yp);
		if (r_yp.getRoundKuuSu() == 1 || r_yp.getRoundKuuSu() == 2) {
			return;
		}
		int pt1, pt2, pt;
		int yp_isi_su = r_yp.getIsiSu();
		int isi = wisi ^ 3;
		Point ap = Basic.GetOverSide(mp, yp);
		if (gbn.getStatus(ap) == isi) {
			return;
		}
		Point a2 = Basic.GetOverSide2(mp, yp);
		if (gbn.getStatus(a2) == isi) {
			return;
		}
		Point bp = Basic.GetOverSide(hn, nb);
		if (gbn.getStatus(bp) == isi) {
			return;
		}
		Point b2 = Basic.GetOverSide2(hn, nb);
		if (gbn.getStatus(b2) == isi) {
			return;
		}
		Point cp = Basic.GetOverSide(mp, nb);
		if (gbn.getStatus(cp) == isi) {
			return;
		}
		Ren r_mp = gbn.getRen(mp);
		int mp_isi_su = r_mp.getIsiSu();
		int[] Rnb = gbn.CheckRound(nb);
		Point kp;
		// For example, if yp's Ren has one stone and nb's CheckRound count is 6, kp = nb. If mp's
		// Ren has two stones, sp is nb as well, so both values land on nb.
		if (yp_isi_su == 1 && Rnb[0] == 6) {
			kp = nb;
		} else {
			kp = hn;
		}
		pt1 = UtuHyoka1(isi, kp);

		Point sp;
		int[] Rhn = gbn.CheckRound(hn);
		if (mp_isi_su == 1 && Rhn[0] == 6) {
			sp = hn;
		} else {
			sp = nb;
		}
		pt2 = UtuHyoka1(wisi, sp);
		pt = pt1 + pt2;
		if (isi == my_isi) {
			Hyoka.addKoho(kp, pt);
		} else {
			Hyoka.addKoho(sp, pt);
		}
	}

	/**
	 * 四角の死活
	 * */
	private static Point Shikatsu(Gun gun, Goban goban) {
		// The point (0,0) doubles as the no-result value. Only groups whose getMeSu is 4 are
		// examined, and later matches overwrite earlier ones, so the last qualifying point wins.
		Point kp = new Point(0, 0);
		if (gun.getMeSu() != 4) {
			return kp;
		}
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		for (int i = 0; i < gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = goban.getJi(ji_no);
			if (j1.getMeSu() != 4 || j1.getJiSu() < 2) {
				continue;
			}
			Vector<Point> te_list = j1.getKuuLocate(goban);
			if (te_list.size() == 0) {
				continue;
			}
			for (int j = 0; j < te_list.size(); j++) {
				Point bp = te_list.elementAt(j);
				// A point is skipped when getUtenai or getUtuTrr is set for wisi there, or when
				// getAtari for wisi there is 0.
				if (goban.getUtenai(wisi, bp)) {
					continue;
				}
				if (goban.getUtuTrr(wisi, bp)) {
					continue;
				}
				if (goban.getAtari(wisi, bp) == 0) {
					continue;
				}
				TamesiUtu(wisi, bp);
				// h_gbn's Ren data is rebuilt after each trial move, because the following lookups
				// read h_gbn.
				h_gbn.initRen();
				Ren r1 = h_gbn.getRen(bp);
				for (int k = 0; k < r1.getRoundRenSu(); k++) {
					int rn = r1.getRoundRenNo(k);
					Ren r2 = h_gbn.getRen(rn);
					if (r2.getKuuSu(h_gbn) != 1) {
						continue;
					}
					Point tg = r2.getRkuuL(0);
					// Only the first neighbouring Ren with one liberty is tried. If isi can play
					// its liberty and the group there then has getMeSu 3 or less, bp is kept. The
					// inner trial is undone only when it was played.
					boolean uteru = TamesiUtu(isi, tg);
					if (uteru) {
						h_gbn.initRenJiGun();
						Gun g1 = h_gbn.getGun(tg);
						if (g1.getMeSu() <= 3) {
							kp = bp;
						}
						TamesiModosu();
					}
					break;
				}
				TamesiModosu();
			}
		}
		return kp;
	}

	/**
	 * The result is true as soon as any neighbouring Ren in gbn reports getRoundKuuSu 1, and false
	 * when there are no neighbours.
	 */
	private static boolean isRenRoundAtari(Ren ren) {
		boolean b = false;
		for (int i = 0; i < ren.getRoundRenSu(); i++) {
			int ren_no = ren.getRoundRenNo(i);
			Ren r1 = gbn.getRen(ren_no);
			if (r1.getRoundKuuSu() == 1) {
				b = true;
				break;
			}
		}
		return b;
	}

	/**
	 * After rebuilding h_gbn's Ren data, the method returns getRkuuL(0) of the first neighbouring
	 * Ren whose getKuuSu is 1, or (0,0) when none qualifies.
	 */
	private static Point getToruSideRen(Point ap) {
		Point tr = new Point(0, 0);
		h_gbn.initRen();
		Ren r1 = h_gbn.getRen(ap);
		for (int i = 0; i < r1.getRoundRenSu(); i++) {
			int ren_no = r1.getRoundRenNo(i);
			Ren r2 = h_gbn.getRen(ren_no);
			if (r2.getKuuSu(h_gbn) == 1) {
				Point tr2 = r2.getRkuuL(0);
				tr = tr2;
				break;
			}
		}
		return tr;
	}

}
