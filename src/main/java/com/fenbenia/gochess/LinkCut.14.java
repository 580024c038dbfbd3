/*
 * Scores link-and-cut shapes around a group of eight points lc, sometimes paired with a second
 * group lc2, and their status arrays sts and sts2, for the color wisi. Its opponent is isi or
 * rev_wisi, computed as wisi ^ 3, so 1 and 2 swap. Each routine first checks which side of the
 * shape holds wisi and names its points to match, so one body serves both orientations. It then
 * runs guard checks on gbn that return early. A passing shape is scored with UtuHyoka1, HyokaBW or
 * Hyoka1 and handed to Hyoka.addKoho, Yoyaku or HyokaBWadd_a. The point chosen depends on whether
 * my_isi equals wisi or isi.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

// 繋カット
public class LinkCut extends Tamesu {

	// 大ケイマの両端から求めた2局所の利きを調べる
	private static void LinkCutOKeima25_2C(Point lc[], int sts[], int wisi) {
		
		// tb comes from the points between lc[0] and lc[7]: index 3 when sts[2] holds wisi,
		// otherwise index 4, so the probed point follows wisi's side.
		Point lc2[] = Kankei.BetweenKeima2(lc[0], lc[7]);
		
		Point tb;
		if(sts[2] == wisi) tb = lc2[3];
		else tb = lc2[4];

		if(gbn.getStatus(tb) == 0) {	// 空欄の場合

		// Only an empty tb gets this far. A Nansen count of exactly 1 hands the choice to the
		// detailed routine; any other count scores tb directly.
		if(gbn.Nansen(tb) == 1) {
			LinkCutOKeima25_2C1sen(lc, sts, wisi);
		}
		else {
			HyokaBWadd_a(tb);
		}
		}
	}

	/**
	 * Uses the same side test as its caller: lc[0], lc[3] and lc[1] when sts[2] is wisi, otherwise
	 * lc[7], lc[4] and lc[6]. Nothing is added unless hn is empty and mp's Ren has a getRoundKuuSu
	 * other than 1.
	 */
	private static void LinkCutOKeima25_2C1sen(Point lc[], int sts[], int wisi) {
			
		Point os, hn, mp;
		if(sts[2] == wisi) {
			mp = lc[0];
			os = lc[3];
			hn = lc[1];
		}
		else {
			mp = lc[7];
			os = lc[4];
			hn = lc[6];
		}
		
		if(gbn.getStatus(hn) == 0) {

			Ren r = gbn.getRen(mp);
			if(r.getRoundKuuSu() != 1) {
				
			int isi = wisi ^ 3;
				
			int pt_c = UtuHyoka1(isi, os);

			// 縦横の相手石が２つ以上なら os に打つ
			Point sp = hn;
			int tynk[] = gbn.CheckTateYoko(hn);
			// Example: tynk[isi] of 2 moves the suggestion from hn to os. That choice only reaches
			// Hyoka when isi is not my_isi; for my_isi, os is always used.
			if(tynk[isi] > 1) sp = os;

			if(isi == my_isi) {
				Hyoka.addKoho(os, pt_c);
			}
			else {
				Hyoka.addKoho(sp, pt_c);
			}
		} }
	}

	private static void LinkCutOKeima16(Point lc[], Point lc2[], int sts[], int sts2[], int wisi) {

		int isi = wisi ^ 3;
			
		Point yp;
		Point mp;
		Point hn;
		Point km;
		Point dp;
		Point ap;
		Point k1;
		if(sts[1] == wisi) {
			
			// Each branch rejects the shape when the listed sts2 points hold the wrong colors. If
			// neither sts[1] nor sts[6] is wisi, nothing is scored.
			if(sts2[0] == wisi || sts2[2] == wisi || sts2[4] == wisi ||
			   sts2[1] == isi || sts2[3] == isi || sts2[5] == isi)  return;
		
			yp = lc[1];
			mp = lc[0];
			hn = lc[2];
			km = lc[4];	
			dp = lc[3];
			ap = lc[5];
			k1 = lc2[4];
		}
		else if(sts[6] == wisi) {
	
			if(sts2[7] == wisi || sts2[5] == wisi || sts2[3] == wisi ||
			   sts2[6] == isi || sts2[4] == isi || sts2[2] == isi)  return;
	
			yp = lc[6];
			mp = lc[7];
			hn = lc[5];
			km = lc[3];	
			dp = lc[4];
			ap = lc[2];
			k1 = lc2[3];
		}
		else return;

		// When either sts2[0] or sts2[1] equals 3, the else branch at the bottom handles the shape
		// instead.
		if(sts2[0] != 3 && sts2[1] != 3) {
			if(gbn.getStatus(k1) == isi) return;

			Ren r1 = gbn.getRen(yp);
			if(r1.getRoundKuuSu() == 1) return;

			Ren r2 = gbn.getRen(mp);
			if(r2.getRoundKuuSu() == 1) return;

			// c3 and c4 come from GetOverSide with hn and dp in opposite orders. Only c3 gates
			// here; c4 is read later when kp is chosen.
			Point c4 = Basic.GetOverSide(hn, dp);
			Point c3 = Basic.GetOverSide(dp, hn);
			if(gbn.getStatus(c3) == isi) return;

			Point c1 = Basic.GetOverSide(yp, mp);
			if(gbn.getStatus(c1) == isi) {

				// km と ap に試し打ちして評価する
				TamesiUtu(wisi, km);
				TamesiUtu(isi, ap);
				// The two TamesiUtu calls are matched by two TamesiModosu calls before any
				// candidate is added, and these pairs must stay balanced.
				int pt2 = Hyoka1(wisi);
				TamesiModosu();
				TamesiModosu();
				// If my_isi is neither color, this branch adds nothing.
				if(isi == my_isi) {
					Hyoka.addKoho(dp, pt2);
				}
				else if(wisi == my_isi) {
					Hyoka.addKoho(km, pt2);
				}
			}
			else {
				if(gbn.Nansen(hn) == 2) {
					gbn.Nansen(dp);
				}
				Ren r3 = gbn.getRen(yp);
				Point kp;
				// When the conditions fail, the stone counts decide. For example, isi_count 3 with
				// wisi_count 1 gives dp, while isi_count 3 with wisi_count 2 gives hn.
				if(r3.getRoundKuuSu() == 2 && gbn.getStatus(c4) == 0) {
					kp = dp;
				}
				else {
					// hn の内側ケイマにある石の数で打つ点を選ぶ
					Locate lt = gbn.getLocateInfo(hn);
					int isi_count = lt.countInsideKeima(isi);
					int wisi_count = lt.countInsideKeima(wisi);
					if(isi_count >= 3 && wisi_count <= 1) kp = dp;
					else kp = hn;
				}
				int pt1 = UtuHyoka1a(isi, kp);
				int pt2 = UtuHyoka1a(isi, hn);
				// When kp is hn, the same evaluation is simply counted twice.
				int pt = pt1 + pt2;
				if(isi == my_isi) {
					Hyoka.addKoho(kp, pt);
				}
				else {
					Hyoka.addKoho(hn, pt);
				}
			}
		}
		else {

			// After HyokaBWadd_a, control still reaches the addCut check below. A getRoundKuuSu of
			// 2 scores and returns; values above 2 also fall through to it.
			if(gbn.Nansen(yp) == 2) {
				HyokaBWadd_a(hn);
			}
			else {
				Ren r_yp = gbn.getRen(yp);
				int yp_round_kuu_su = r_yp.getRoundKuuSu();
				if(yp_round_kuu_su == 1) return;

				if(yp_round_kuu_su == 2) {
					int pt_c1 = UtuHyoka1(isi, dp);
					int pt_d1 = UtuHyoka1(wisi, hn);

					int pt1 = pt_c1 + pt_d1;

					if(isi == my_isi) {
						Hyoka.addKoho(dp, pt1);
						return;
					}
					Hyoka.addKoho(hn, pt1);
					return;
				}
			}

			if(isi == my_isi) {
				Yoyaku.addCut(hn);
			}
		}
	}

	private static void LinkCutOKeima2_34(Point lc[], Point lc2[], int sts[], int sts2[], int wisi) {
		
		int isi = wisi ^ 3;

		Point yp, kt, tk, at, op, tt, ap, k1, t2, t3;

		// The single score HyokaBW(tt) is offered at up to three points: kt, and tk unless s1
		// holds wisi, for isi; tt for wisi.
		if(sts2[3] == wisi) {
		
			yp = lc2[3];
			kt = lc[3];	
			tk = lc[5];
			at = lc[1];
			op = lc[4];
			tt = lc[2];
			ap = lc2[1];
			k1 = lc2[5];
			t2 = lc2[2];
			t3 = lc2[4];
			
		}
		else if(sts2[4] == wisi) {
	
			yp = lc2[4];
			kt = lc[4];	
			tk = lc[2];
			at = lc[6];
			op = lc[3];
			tt = lc[5];
			ap = lc2[6];
			k1 = lc2[2];
			t2 = lc2[5];
			t3 = lc2[3];
		}
		else return;

		if(gbn.getStatus(ap) == isi) return;
		if(gbn.getStatus(t3) == isi) return;
		
		if(gbn.Nansen(tt) == 1) return;
			
		if(gbn.getStatus(t2) != 0) return;
		if(gbn.getStatus(k1) == isi) return;

		Point t4 = Basic.GetOverSide(t2, t3);
		// A t4 held by isi only stops the evaluation when t3 is empty.
		if(gbn.getStatus(t4) == isi) {
			if(gbn.getStatus(t3) == 0) return;
		}

		int pt_c1 = HyokaBW(tt);	

		if(isi == my_isi) {

			Point s1 = Basic.GetOverSide(yp, at);

			Hyoka.addKoho(kt, pt_c1);
			if(gbn.getStatus(s1) != wisi)	Hyoka.addKoho(tk, pt_c1);
		}
			
		if(wisi == my_isi) {
			Hyoka.addKoho(tt, pt_c1);	
		}			
	}

	private static void LinkCutOKeima2_25(Point lc[], Point lc2[], int sts[], int sts2[], int wisi) {
		
		// 用いる点
		Point km = new Point(0, 0);
		Point k1 = new Point(0, 0);
		Point k3 = new Point(0, 0);
		Point k6 = new Point(0, 0);
		Point dp = new Point(0, 0);
		Point op = new Point(0, 0);
		Point kr = new Point(0, 0);
		Point mp = new Point(0, 0);
		Point hn = new Point(0, 0);
		Point tk = new Point(0, 0);
		Point ks = new Point(0, 0);

		// Coordinates are copied into the fresh Points, so the local points never alias entries of
		// lc or lc2.
		if(sts2[2] == wisi) {

			km.x = lc2[3].x;
			km.y = lc2[3].y;

			k1.x = lc2[6].x;
			k1.y = lc2[6].y;

			k3.x = lc2[4].x;
			k3.y = lc2[4].y;

			k6.x = lc2[0].x;
			k6.y = lc2[6].y;

			dp.x = lc[2].x;
			dp.y = lc[2].y;
			
			op.x = lc[3].x;
			op.y = lc[3].y;
			
			kr.x = lc[1].x;
			kr.y = lc[1].y;
			
			mp.x = lc[0].x;
			mp.y = lc[0].y;
			
			hn.x = lc[7].x;
			hn.y = lc[7].y;

			tk.x = lc[6].x;
			tk.y = lc[6].y;

			ks.x = lc[4].x;
			ks.y = lc[4].y;

		}
		else if(sts2[5] == wisi) {

			km.x = lc2[4].x;
			km.y = lc2[4].y;

			k1.x = lc2[1].x;
			k1.y = lc2[1].y;
	
			k3.x = lc2[3].x;
			k3.y = lc2[3].y;

			k6.x = lc2[6].x;
			k6.y = lc2[6].y;	
				
			dp.x = lc[5].x;
			dp.y = lc[5].y;
			
			op.x = lc[4].x;
			op.y = lc[4].y;
			
			kr.x = lc[6].x;
			kr.y = lc[6].y;	

			mp.x = lc[7].x;
			mp.y = lc[7].y;
			
			hn.x = lc[0].x;
			hn.y = lc[0].y;

			tk.x = lc[1].x;
			tk.y = lc[1].y;

			ks.x = lc[3].x;
			ks.y = lc[3].y;
		}
		else return;

		int rev_wisi = wisi ^ 3;

		if(gbn.getStatus(k3) == rev_wisi) return;
		if(gbn.getStatus(km) == rev_wisi) return;
		if(gbn.getStatus(ks) == rev_wisi) return;

		// Tests both sides independently of the branch chosen above, reading lc[2] and lc[5]
		// directly.
		if(sts2[2] == wisi && sts2[5] == wisi) {
		
			int pt_c2 = HyokaBWa(lc[2]);
	
			Hyoka.addKoho(lc[2], pt_c2);
			Hyoka.addKoho(lc[5], pt_c2);
		}
		else if(gbn.getStatus(k1) == wisi) {
		
			LinkCutOKeima2_15(lc, lc2, sts, sts2, wisi);
		}
		else {
				
			HyokaBWadd_a(dp);
		}
	}

	private static void LinkCutOKeima2_15(Point lc[], Point lc2[], int sts[], int sts2[], int wisi) {

		int rev_wisi = wisi ^ 3;

		// 用いる点
		Point mp, hn, tk, hd, ap, kr;		

		// Uses else rather than a second test, so any sts2[2] other than wisi selects the lc[0]
		// side.
		if(sts2[2] == wisi) {
			mp = lc[7];
			hn = lc[6];
			tk = lc[5];
			hd = lc[3];
			ap = lc[2];
			kr = lc[4];
		}
		else {
			mp = lc[0];
			hn = lc[1];
			tk = lc[2];
			hd = lc[4];
			ap = lc[5];
			kr = lc[3];
		}
			
		if(gbn.Nansen(tk) == 1) return;

		Point s1 = Basic.GetOverSide(kr, tk);

		if(gbn.getStatus(s1) == rev_wisi) return;

		// Nansen(tk) of 1 has already returned; 2 goes to the paired evaluation, and any other
		// count uses one UtuHyoka1 score for both colors.
		if(gbn.Nansen(tk) == 2) {
			LinkCutOKeima2_15hen(lc, lc2, sts, sts2, wisi);
		}
		else {
			int pt_e = UtuHyoka1(wisi, tk);

			if(wisi == my_isi) Hyoka.addKoho(tk, pt_e);
			if(rev_wisi == my_isi) Hyoka.addKoho(hd, pt_e);
		}
	}

	private static void LinkCutOKeima2_15hen(Point lc[], Point lc2[], int sts[], int sts2[], int wisi) {
		int isi = wisi ^ 3;

		// 用いる点
		Point mp, hn, tk, hd, bp, kr;		
		if(sts2[2] == wisi) {
			mp = lc[7];
			hn = lc[6];
			tk = lc[5];
			hd = lc[3];
			bp = lc[2];
			kr = lc[4];
		}
		else {
			mp = lc[0];
			hn = lc[1];
			tk = lc[2];
			hd = lc[4];
			bp = lc[5];
			kr = lc[3];
		}

		// Adds the two sides' evaluations, bp for isi and tk for wisi, into one score placed on
		// the side of my_isi.
		int pt1 = UtuHyoka1a(isi, bp);
		int pt2 = UtuHyoka1a(wisi, tk);
		int pt = pt1 + pt2;

		if(isi == my_isi) {
			Hyoka.addKoho(bp, pt);
		}
		else {
			Hyoka.addKoho(tk, pt);
		}
	}

	private static void LinkCutOKeima2_16(Point lc[], Point lc2[], int sts[], int sts2[], int wisi) {
			
		Point mp, yp, km, tk, hd, kr, tb, k0, k1, k2, k3, s1, kt;
		if(sts2[1] == wisi) {
			mp = lc[0];
			yp = lc2[1];
			km = lc2[3];
			tk = lc[2];
			hd = lc[3];
			kr = lc[1];
			tb = lc2[5];

			k0 = lc2[0];
			k1 = lc2[2];
			k2 = lc2[4];
			k3 = lc2[6];
			s1 = lc2[7];

			kt = lc[5];
		}
		else {
			mp = lc[7];
			yp = lc2[6];
			km = lc2[4];
			tk = lc[5];
			hd = lc[4];
			kr = lc[6];
			tb = lc2[2];

			k0 = lc2[7];
			k1 = lc2[5];
			k2 = lc2[3];
			k3 = lc2[1];
			s1 = lc2[0];

			kt = lc[2];
		}

		int isi = wisi ^ 3;

		if(gbn.getStatus(km) == isi) return;
		if(gbn.getStatus(tb) == isi) return;

		int k0sts = gbn.getStatus(k0);
		int k1sts = gbn.getStatus(k1);
		int k2sts = gbn.getStatus(k2);
		int k3sts = gbn.getStatus(k3);
		// k0, k1 and k2 must all be empty, and k3 must not hold isi. After that, yp's Ren also
		// needs more than 2 from getRoundKuuSu.
		if(k0sts != 0 || k1sts != 0 || k2sts != 0 || k3sts == isi) return;

		Ren r1 = gbn.getRen(yp);
		if(r1.getRoundKuuSu() <= 2) return;

		Point ks = Basic.GetOverSide(tk, mp);
		if(gbn.getStatus(ks) == wisi && gbn.Nansen(tk) == 2 && gbn.Nansen(hd) == 3) return;

		if(gbn.getStatus(s1) == wisi) {
			HyokaBWadd_a(kt);
		}
		else {
			int pt_e = UtuHyoka1(wisi, tk);
			// For example, 25 becomes 18, while 12 stays 12.
			if(pt_e > 18) pt_e = 18;		// 評価値の上限

			if(isi == my_isi) Hyoka.addKoho(hd, pt_e);
			if(wisi == my_isi) {
				Ren r_mp = gbn.getRen(mp);
				// tk is offered only when mp's Ren has a single stone, but Yoyaku.add receives tk,
				// hd and kr either way.
				if(r_mp.getIsiSu() == 1) {
					Hyoka.addKoho(tk, pt_e);
				}

				Yoyaku.add(tk, hd, kr);

				if(gbn.CheckTateYoko(tb)[0] == 4) {
					Hyoka.addKoho(tb, pt_e);
				}
			}
		}
	}

	private static void LinkCutOKeima2_07(Point lc[], Point lc2[], int sts[], int sts2[], int wisi) {
		
		Point mp, hn, k1, k2;		
		if(sts2[0] == wisi) {
			mp = lc[0];
			hn = lc[2];
			k1 = lc2[2];
			k2 = lc2[4];
		}
		else if(sts2[7] == wisi) {
			mp = lc[7];
			hn = lc[5];
			k1 = lc2[5];
			k2 = lc2[3];
		}
		else return;

		int rev_wisi = wisi ^ 3;
			
		if(gbn.getStatus(k1) == rev_wisi) return;
		if(gbn.getStatus(k2) == rev_wisi) return;

		Ren r1 = gbn.getRen(mp);
		// Adds only when mp's Ren has 2 or fewer from getRoundKuuSu.
		if(r1.getRoundKuuSu() <= 2) {
			HyokaBWadd_a(hn);
		}
	}

	// キリとシチョウの評価
	private static void KiriSicho(Point ap, Point bp, Point kr, Point yp, int wisi) {

		Ren r_ap = gbn.getRen(ap);
		Yoyaku.addRenNo(r_ap.getRenNo());

		// ap の連のダメのうち kr でない方
		Point tr = new Point(0, 0);
		// Scans the first two getRkuuL entries for one not equal to kr. If both differ, the second
		// wins.
		for(int i = 0; i < 2; i++) {
			Point cp = r_ap.getRkuuL(i);
			if(cp.x != kr.x || cp.y != kr.y) {
				tr = cp;
			}
		}

		int isi = wisi ^ 3;

		// pt2 is measured after wisi plays kr and tr, pt1 after isi plays kr. Each trial is undone
		// before the next begins.
		TamesiUtu(wisi, kr);
		TamesiUtu(wisi, tr);
		int pt2 = Hyoka1(wisi);
		TamesiModosu();
		TamesiModosu();

		TamesiUtu(isi, kr);
		int pt1 = Hyoka1(isi);
		TamesiModosu();

		int pt = pt1 + pt2;
		// Only totals above 2 count; for example, pt1 1 plus pt2 1 gives 2, which yields no
		// candidate.
		if(pt > 2) {
			if(isi == my_isi) {
				Ren r_yp = gbn.getRen(yp);
				if(r_yp.getSichoTrr()) {
					tr = r_yp.getSichoLocate();
					Hyoka.addKoho(tr, pt);
				}
				else {
					// Without getSichoTrr, a two-point Ren checks CheckTateYoko index 0 on both
					// points. The pair (3,1) picks a1, (1,2) picks a2, and anything else falls
					// back to getBestTugi.
					if(r_yp.getRoundKuuSu() == 2) {
						Point a1 = r_yp.getRkuuL(0);
						Point a2 = r_yp.getRkuuL(1);
						int[] TYsu1 = gbn.CheckTateYoko(a1);
						int[] TYsu2 = gbn.CheckTateYoko(a2);
						if(TYsu1[0] == 3 && TYsu2[0] == 1) {
							Hyoka.addKoho(a1, pt);
							return;
						}
						if(TYsu1[0] == 1 && TYsu2[0] == 2) {
							Hyoka.addKoho(a2, pt);
							return;
						}
					}
					Point tg = Basic.getBestTugi(gbn, ap, bp, kr, yp);
					Hyoka.addKoho(tg, pt);
				}
			}
			else {
				Hyoka.addKoho(kr, pt);
			}
		}
	}
}
