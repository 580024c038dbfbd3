/*
 * Holds static routines of LinkCut that test small shapes of board points between two sides, wisi
 * and isi, where isi is always wisi ^ 3 (1 gives 2, 2 gives 1). Each routine reads point states (0
 * is empty) from gbn, groups from getRen and their counts of empty points around them
 * (getRoundKuuSu), and returns early when the shape does not match. Otherwise it files a score at
 * one point with Hyoka.addKoho. Deeper reads play sequences with TamesiUtu, score the result with
 * Hyoka1 or on h_gbn, and undo them with TamesiModosu in reverse order, so the shared board is
 * restored before the routine returns. Which point gets the score usually depends on whether isi
 * equals my_isi.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

/**
 * TamesiUtu, TamesiModosu, Hyoka1, UtuHyoka1, gbn, h_gbn and my_isi are used unqualified and are
 * not declared here, so they come from Tamesu or its ancestors.
 */
public class LinkCut extends Tamesu {

	//4々状態を調べ、4々カットを見つける
	private static void LinkCut2kenHen4C1(Point[] lc, int wisi) {
		// Reads lc[0] through lc[8], so lc must hold at least nine points.
		int[] sts = new int[9];
		for (int i = 0; i < sts.length; i++) {
			sts[i] = gbn.getStatus(lc[i]);
		}
		//中の2交点が空でないか他で生きた形なら
		if (sts[3] != 0 || sts[5] != 0) {
			return;
		}
		int isi = wisi ^ 3;
		//白に囲まれている所を取られているか
		if (sts[0] == isi) {
			return;
		}

		//三の内側が空がどうかを調べる
		Point p0 = Basic.GetOverSide(lc[1], lc[0]);
		Point p2 = Basic.GetOverSide(lc[4], lc[3]);
		Point p4 = Basic.GetOverSide(lc[7], lc[6]);
		int sts0 = gbn.getStatus(p0);
		int sts2 = gbn.getStatus(p2);
		int sts4 = gbn.getStatus(p4);
		if (sts0 != 0 || sts2 != 0 || sts4 != 0) {
			return;
		}
		// p3 chooses the branch: when it holds wisi, LinkCut2kenHen4C1tb does the scoring;
		// otherwise lc[3] is tested against the group and count checks below.
		Point p3 = Basic.GetOverSide(lc[4], lc[5]);
		int sts3 = gbn.getStatus(p3);
		if (sts2 == isi && sts3 == wisi) {
			HyokaBWadd_a(lc[3]);
		} else if (sts3 == wisi) {
			LinkCut2kenHen4C1tb(lc, wisi);
		} else {
			Ren r1 = gbn.getRen(lc[1]);
			//一間の先が空なら defence 3
			Point at = lc[0];
			int[] TYsu = gbn.CheckTateYoko(at);
			// CheckTateYoko is read as counts indexed by state, so TYsu[0] counts state-0 points
			// and TYsu[isi] those of isi; lc[3] is scored as soon as any one of the three
			// conditions fails.
			if (((r1.getRoundRenSu() != 2) || (TYsu[0] < 2) || (TYsu[isi] != 1))) {
				HyokaBWadd_a(lc[3]);
			}
		}
		return;
	}

	/**
	 * Sums isi's UtuHyoka1a at os = lc[3] with wisi's at sp, where sp moves to hn = lc[0] only
	 * when CheckTateYoko(hn)[0] is exactly 3; the total is filed at os when isi is my_isi, else at
	 * sp.
	 */
	private static void LinkCut2kenHen4C1tb(Point[] lc, int wisi) {
		Point os = lc[3];
		Point hn = lc[0];
		int isi = wisi ^ 3;
		int pt1 = UtuHyoka1a(isi, os);
		Point sp = os;
		int[] TYsu = gbn.CheckTateYoko(hn);
		if (TYsu[0] == 3) {
			sp = hn;
		}
		int pt2 = UtuHyoka1a(wisi, sp);
		int pt = (pt1 + pt2);
		if (isi == my_isi) {
			Hyoka.addKoho(os, pt);
		} else {
			Hyoka.addKoho(sp, pt);
		}
	}

	//4々追加分 1個飛びに挟まれた状態を調べる
	private static void LinkCut2kenHen4D(Point[] lc, int[] sts, int wisi) {
		int isi = wisi ^ 3;
		Point m2;
		Point at;
		Point a2;
		Point hn;
		Point y2;
		//白が飛び石状態で連との関係を調べた方が良い
		if (sts[6] == wisi) {
			m2 = lc[3];
			at = lc[5];
			a2 = lc[8];
			hn = lc[2];
			y2 = lc[6];
		} else {
			m2 = lc[5];
			at = lc[3];
			a2 = lc[6];
			hn = lc[0];
			y2 = lc[8];
		}
		//自分の急所が4線で,間が空ではない場合
		if (gbn.Nansen(at) == 1) {
			return;
		}
		Point mp = lc[1];
		Point yp = lc[4];
		Ren r_yp = gbn.getRen(yp);
		// The group numbers of yp and y2 go to Yoyaku.addRenNo before any test, so they are
		// recorded even when the routine returns early below.
		Yoyaku.addRenNo(r_yp.getRenNo());
		Ren r_y2 = gbn.getRen(y2);
		Yoyaku.addRenNo(r_y2.getRenNo());
		Ren r_mp = gbn.getRen(mp);
		//第一段階の調べ、自分の方が囲まれているかを調べる
		Point y1 = Basic.GetOverSide(yp, mp);
		// First stage: y1 held by wisi, hn empty and mp's group with 2 or fewer empty points
		// around it; the sum of isi's UtuHyoka1 at at and wisi's at hn is filed at at or hn
		// depending on my_isi.
		if (gbn.getStatus(y1) == wisi && gbn.getStatus(hn) == 0 && r_mp.getRoundKuuSu() <= 2) {
			int pt1 = UtuHyoka1(isi, at);
			int pt2 = UtuHyoka1(wisi, hn);
			int pt = (pt1 + pt2);
			if (isi == my_isi) {
				Hyoka.addKoho(at, pt);
			} else {
				//四々
				Hyoka.addKoho(hn, pt);
			}
			return;
		}
		//第2段階として、4線の連の盤上のリバティーを1つでも取ったときに、 白相手の利きに変化がないかどうかを調べる。
		//白の利きもパラレルに調べる
		Point tg = lc[7];
		int pt1;
		if (gbn.getStatus(m2) != isi) {
			return;
		}
		if (gbn.getUtuTrr(isi, at)) {
			return;
		}
		// These two plays are made without checking their results and are undone by the last two
		// TamesiModosu calls after the branches.
		TamesiUtu(isi, at);
		TamesiUtu(wisi, tg);
		//白難所の確認
		if (TamesiUtu(isi, a2)) {
			h_gbn.initRen();
			Ren r1 = h_gbn.getNewRen(tg);
			int r1_kuu = r1.getKuuSu(h_gbn);
			if (r1_kuu == 1) {
				tg = r1.getRkuuL(0);
				if (TamesiUtu(wisi, tg)) {
					pt1 = Hyoka1(isi);
					if (pt1 > 20) {
						pt1 = 20;
					}
					TamesiModosu();
				} else {
					pt1 = Hyoka1(isi);
				}
			} else {
				pt1 = Hyoka1(isi);
			}
			TamesiModosu();
		} else {
			pt1 = Hyoka1(isi);
		}
		TamesiModosu();
		TamesiModosu();
		int pt2 = UtuHyoka1(wisi, at);
		int pt = (pt1 + pt2);
		// Unlike the first stage, this result is always filed at at, whatever my_isi is.
		Hyoka.addKoho(at, pt);
	}

	//4々のコミパラレル調査  2の形
	private static void LinkCut2kenHen4E(Point[] lc, int[] sts, int wisi) {
		int isi = wisi ^ 3;
		//交点 並び順により、白の位置が変わる
		Point y2;
		Point t2;
		Point mp = lc[1];
		Point m2;
		Point at;
		Point yp = lc[4];
		// sts[2] holding wisi picks lc[2], lc[5], lc[3], lc[8]; otherwise the mirrored lc[0],
		// lc[3], lc[5], lc[6] are used.
		if (sts[2] == wisi) {
			y2 = lc[2];
			m2 = lc[5];
			at = lc[3];
			t2 = lc[8];
			Point y1 = lc[0];
		} else {
			y2 = lc[0];
			m2 = lc[3];
			at = lc[5];
			t2 = lc[6];
			Point y1 = lc[8];
		}
		//ケイマの連の空点が1点の場合はスルー
		Ren r_mp = gbn.getRen(mp);
		Ren r_yp = gbn.getRen(yp);
		if (r_mp.getRoundKuuSu() == 1 || r_yp.getRoundKuuSu() == 1) {
			return;
		}
		Ren r_m2 = gbn.getRen(m2);
		int kuump = r_m2.getRoundKuuSu();
		//相手の交点の空点数が2以上がある場合の調査
		if (gbn.getStatus(lc[7]) != 0) {
			return;
		}
		//自分が九の目に入っていたらスルー、九に入っていないと死んでいて行き止まりの場合、敵がいないと両パスで
		if (gbn.getToru(isi, at)) {
			return;
		}
		Point a2 = Basic.GetOverSide(yp, m2);
		if (gbn.getToru(wisi, a2)) {
			return;
		}
		// The main branch needs a2 empty, with getUtenai and getUtuTrr both false for wisi;
		// failing that, only the case where m2's group has one empty point is scored.
		if ((gbn.getStatus(a2) == 0 && !gbn.getUtenai(wisi, a2) && !gbn.getUtuTrr(wisi, a2))) {
			if (gbn.getStatus(t2) != 0) {
				return;
			}
			Yoyaku.addRenNo(r_yp.getRenNo());
			Yoyaku.addRenNo(r_m2.getRenNo());
			Ren ry2 = gbn.getRen(y2);
			int ry2_kuu = ry2.getRoundKuuSu();
			// With a single empty point bp, wisi tries bp. If ThinkSicho on h_gbn then holds,
			// nothing is filed; otherwise wisi's Hyoka1a after the play plus isi's UtuHyoka1a at
			// bp is filed at bp.
			if (ry2_kuu == 1) {
				//1点しか空点が無い場合は逃げるべきかを調べる
				Point bp = ry2.getRkuuL(0);
				if (gbn.getUtenai(wisi, bp) || gbn.getUtuTrr(wisi, bp)) {
					return;
				}
				TamesiUtu(wisi, bp);
				boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, bp);
				if (SichoTrr) {
					TamesiModosu();
				} else {
					//そのまま返す
					int pt2 = Hyoka1a(wisi);
					TamesiModosu();
					int pt1 = UtuHyoka1a(isi, bp);
					int pt = (pt1 + pt2);
					Hyoka.addKoho(bp, pt);
				}
				return;
			}
			int pt1;
			Point kp;
			//y2空点が2点 シチョ調査を行う
			if (ry2_kuu == 2) {
				Yoyaku.addRenNo(ry2.getRenNo());
				if (Tesuji.ThinkSicho(gbn, y2)) {
					Point tr = Tesuji.getSichoLocate();
					pt1 = UtuHyoka1(isi, tr);
				} else {
					// -999 lets the first pt1a below replace pt1 unless Hyoka1 returns -999 or
					// less.
					pt1 = -999;
				}
			} else {
				pt1 = -999;
			}
			//第2パラレル調査 コミで白のあたりがあった場合
			TamesiUtu(isi, at);
			TamesiUtu(wisi, a2);
			TamesiUtu(isi, lc[7]);
			kp = at;
			int pt1a = Hyoka1(isi);
			Point m3 = Basic.GetOverSide(mp, y2);
			if (gbn.getStatus(m3) == isi && Tesuji.ThinkSicho(h_gbn, m3)) {
				Point tr = Tesuji.getSichoLocate();
				TamesiUtu(wisi, tr);
				pt1a = Hyoka1(isi);
				TamesiModosu();
			}
			if (pt1a > pt1) {
				pt1 = pt1a;
				kp = at;
			}
			// These three undos must come before the second sequence, which plays on a2 and at in
			// the other order.
			TamesiModosu();
			TamesiModosu();
			TamesiModosu();
			// Second sequence: isi at a2, wisi at at; a better pt1a moves kp to a2.
			TamesiUtu(isi, a2);
			TamesiUtu(wisi, at);
			pt1a = Hyoka1(isi);
			if (Tesuji.ThinkSicho(h_gbn, at)) {
				Point tr = Tesuji.getSichoLocate();
				TamesiUtu(isi, tr);
				pt1a = Hyoka1(isi);
				TamesiModosu();
			}
			if (pt1a > pt1) {
				pt1 = pt1a;
				kp = a2;
			}
			TamesiModosu();
			TamesiModosu();

			//第3調査 2手打って、空点になるばあい
			int pt2;
			Point sp;
			// wisi's base: when mp's group has exactly 2 empty points and ThinkSicho holds, use
			// UtuHyoka1 at the located point; otherwise use 0 with sp = a2.
			if (r_mp.getRoundKuuSu() == 2) {
				Yoyaku.addRenNo(r_mp.getRenNo());
				if (Tesuji.ThinkSicho(gbn, mp)) {
					Point tr = Tesuji.getSichoLocate();
					pt2 = UtuHyoka1(wisi, tr);
					sp = tr;
				} else {
					pt2 = 0;
					sp = a2;
				}
			} else {
				pt2 = 0;
				sp = a2;
			}
			// Two more sequences scored by Hyoka1(wisi) may raise pt2: wisi a2, isi at, wisi t2
			// keeps sp = a2; wisi at, isi a2 sets sp = at.
			TamesiUtu(wisi, a2);
			TamesiUtu(isi, at);
			TamesiUtu(wisi, t2);
			int pt2a = Hyoka1(wisi);
			if (pt2a > pt2) {
				pt2 = pt2a;
				sp = a2;
			}
			TamesiModosu();
			TamesiModosu();
			TamesiModosu();
			TamesiUtu(wisi, at);
			TamesiUtu(isi, a2);
			pt2a = Hyoka1(wisi);
			if (pt2a > pt2) {
				pt2 = pt2a;
				sp = at;
			}
			TamesiModosu();
			TamesiModosu();
			//パラレル結果
			int pt = (pt1 + pt2);
			if (isi == my_isi) {
				Hyoka.addKoho(kp, pt);
			} else {
				Hyoka.addKoho(sp, pt);
			}
		} else if (r_m2.getRoundKuuSu() == 1) {
			//相手の連の空点が1点ならアタリの評価
			Point tr = r_m2.getRkuuL(0);
			TamesiUtu(isi, at);
			TamesiUtu(wisi, tr);
			int pt1 = Hyoka1(isi);
			TamesiModosu();
			TamesiModosu();
			int pt2 = UtuHyoka1(wisi, at);
			int pt = (pt1 + pt2);
			Hyoka.addKoho(at, pt);
		}
	}

	//2間飛びの平行調査 白が厚い必要がある
	private static void LinkCut2kenHen02(Point[] lc, int[] sts, int wisi) {
		Point mp = lc[1];
		Ren r_mp = gbn.getRen(mp);
		int kuusu_mp = r_mp.getRoundKuuSu();
		// kuusu_mp also steers the helper choice at the end.
		if (kuusu_mp == 1) {
			return;
		}
		Point yp;
		Point k2;
		Point hn;
		Point o2;
		if (sts[0] == wisi) {
			yp = lc[0];
			k2 = lc[2];
			hn = lc[3];
			o2 = lc[5];
		} else {
			yp = lc[2];
			k2 = lc[0];
			hn = lc[5];
			o2 = lc[3];
		}
		int o2sts = gbn.getStatus(o2);
		Point o1 = Basic.GetOverSide(lc[4], hn);
		int o1sts = gbn.getStatus(o1);
		// With o1 and o2 both empty, only one orientation is kept: e.g. mp (3,5) and yp (3,2)
		// share x and 5 > 2, so it returns. Pairs sharing neither x nor y are never cut here.
		if ((o1sts == 0) && (o2sts == 0)) {
			//半分だけ調べる
			if (mp.x == yp.x) {
				if (mp.y > yp.y) {
					return;
				}
			} else if (mp.y == yp.y) {
				if (mp.x > yp.x) {
					return;
				}
			}
		}
		Point k1 = Basic.GetOverSide(mp, yp);
		Ren r_yp = gbn.getRen(yp);
		int kuusu_yp = r_yp.getRoundKuuSu();
		if ((kuusu_yp == 1) || (gbn.Nansen(k2) == 1) || (gbn.Nansen(k1) == 1)) {
			return;
		}
		Point h1 = Basic.GetOverSide(yp, hn);
		if (gbn.getStatus(h1) != 0) {
			return;
		}
		//隅争い、死んでいる状態の連を含め、データがおかしくなる
		int isi = wisi ^ 3;
		if (gbn.getStatus(k1) == isi) {
			return;
		}
		if (gbn.getStatus(k2) == wisi) {
			return;
		}
		if (o2sts == 3 || o2sts == wisi) {
			return;
		}
		if (o1sts == 3 || o1sts == isi) {
			return;
		}
		if ((o1sts == wisi)
				&& (o2sts == isi)) {
			return;
		}
		Point u1 = Basic.GetOverSide(hn, o1);
		if ((gbn.getStatus(o1) == 0) && (gbn.getStatus(u1) == isi)) {
			return;
		}
		Point u2 = Basic.GetOverSide(lc[4], o2);
		if ((gbn.getStatus(o2) == 0) && (gbn.getStatus(u2) == wisi)) {
			return;
		}
		// Order matters: a stone at o1 or o2 sends the pair to the kosumi helper, in different
		// orders, before any count is read. After that mp's count is tested before yp's. For
		// example, kuusu_mp 3 with kuusu_yp 2 fails the Kuu3 test (2 > 2 is false) and reaches
		// Kuu2(yp, mp).
		if (o1sts == wisi) {
			LinkCut2kenHen02kosumi(mp, yp);
			return;
		} else if (o2sts == isi) {
			LinkCut2kenHen02kosumi(yp, mp);
			return;
		} else if (kuusu_mp == 2) {
			LinkCut2kenHen02Kuu2(mp, yp);
			return;
		} else if (kuusu_mp == 3 && kuusu_yp > 2) {
			LinkCut2kenHen02Kuu3(mp, yp);
			return;
		} else if (kuusu_yp == 2) {
			LinkCut2kenHen02Kuu2(yp, mp);
			return;
		} else if (kuusu_yp == 3 && kuusu_mp > 2) {
			LinkCut2kenHen02Kuu3(yp, mp);
			return;
		} else {
			int mp_isi_su = r_mp.getIsiSu();
			int yp_isi_su = r_yp.getIsiSu();
		}
	}

	/**
	 * Builds lc with Kankei.BetweenKen, mirrors it when Nansen(lc[3]) is 2, and takes wisi from
	 * ap's state. It then scores hn = lc[5]: if bp's group reports getSichoTrr, the score is
	 * wisi's UtuHyoka1 at that group's getSichoLocate; otherwise it is HyokaBW(hn) capped at 18.
	 */
	private static void LinkCut2kenHen02kosumi(Point ap, Point bp) {
		//ケイマの一間の空点が-1縮む
		Point a1 = Basic.GetOverSide(bp, ap);
		Point b1 = Basic.GetOverSide(ap, bp);
		Point[] lc = Kankei.BetweenKen(a1, b1);

		//a-bが2線の場合入れ替え
		if (gbn.Nansen(lc[3]) == 2) {
			// Swaps lc[0]/lc[2], lc[3]/lc[5], lc[6]/lc[8] and lc[9]/lc[11], mirroring each row of
			// three, so lc needs at least 12 entries.
			for (int i = 0; i < 4; i++) {
				Point wp = lc[i * 3];
				lc[i * 3] = lc[i * 3 + 2];
				lc[i * 3 + 2] = wp;
			}
		}
		int wisi = gbn.getStatus(ap);
		Point hn = lc[5];
		//一間のところにあてる
		Ren r_bp = gbn.getRen(bp);
		if (r_bp.getSichoTrr()) {
			//同じシチョ
			Yoyaku.addRenNo(r_bp.getRenNo());
			Point tr = r_bp.getSichoLocate();
			int pt = UtuHyoka1(wisi, tr);
			Hyoka.addKoho(hn, pt);
		} else {
			int pt = HyokaBW(hn);
			// e.g. a HyokaBW of 25 is filed as 18.
			if (pt > 18) {
				pt = 18;
			}
			Hyoka.addKoho(hn, pt);
		}
	}

	//ケイマの白の障害物により2間飛びを抑えることができる
	private static void LinkCut2kenHen02Kuu3(Point ap, Point bp) {
		//ケイマの一間の空点が-1縮む
		Point a1 = Basic.GetOverSide(bp, ap);
		Point b1 = Basic.GetOverSide(ap, bp);
		Point[] lc = Kankei.BetweenKen(a1, b1);

		//a-bが2線の場合入れ替え
		if (gbn.Nansen(lc[3]) == 2) {
			for (int i = 0; i < 4; i++) {
				Point wp = lc[i * 3];
				lc[i * 3] = lc[i * 3 + 2];
				lc[i * 3 + 2] = wp;
			}
		}
		// isi is the side opposite the stone at ap; the role names below index the possibly
		// mirrored lc.
		int wisi = gbn.getStatus(ap);
		int isi = wisi ^ 3;
		Point hn = lc[8];
		Point h2 = lc[5];
		Point os = lc[11];
		Point o2 = lc[2];
		Point mp = lc[7];
		Point yp = lc[4];
		Point kr = lc[10];
		Point ks = lc[9];
		Point tt = lc[6];
		Point k2 = lc[0];
		Point ss = lc[3];
		//状況調査
		if (gbn.getStatus(tt) == isi
				&& gbn.getStatus(ss) == 0 && gbn.getStatus(k2) == wisi) {
			LinkCut2kenHen02Kuu3Joseki(lc, wisi);
			return;
		} else if (gbn.getStatus(tt) == isi
				&& gbn.getStatus(ss) == wisi && gbn.getStatus(k2) == 0) {
			if (wisi == my_isi) {
				Hyoka.addKoho(hn, 24);
				Yoyaku.add(hn, os, h2);
			} else {
				Hyoka.addKoho(h2, 24);
				Yoyaku.add(h2, o2, hn);
			}
			return;
		}
		int pt2;
		//両方が7目の場合、軽い調査を行う
		int[] Rsu_yp = gbn.CheckRound(yp);
		int[] Rsu_mp = gbn.CheckRound(mp);

		// When CheckRound gives 7 for both yp and mp, only the one-play sum is used, filed at h2
		// if my_isi is isi, else at hn.
		if ((Rsu_yp[0] == 7) && (Rsu_mp[0] == 7)) {
			pt2 = UtuHyoka1(wisi, hn);
			int pt1 = UtuHyoka1(isi, h2);
			int pt = pt1 + pt2;
			if (my_isi == isi) {
				Hyoka.addKoho(h2, pt);
			} else {
				Hyoka.addKoho(hn, pt);
			}
			return;
		}

		// wisi's play at hn stays until the final undo; if isi cannot play at os, only this play
		// is undone.
		TamesiUtu(wisi, hn);
		//白ケイマの空点が2線の場合、例外処理としてアタリコミを行う
		boolean uteru = TamesiUtu(isi, os);
		if (!uteru) {
			TamesiModosu();
			return;
		}
		boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, mp);
		// If ThinkSicho on mp holds after both plays, both are undone and hn goes to HyokaBWadd_a.
		if (SichoTrr) {
			TamesiModosu();
			TamesiModosu();
			//逃げる
			HyokaBWadd_a(hn);
			return;
		} else {
			//シチョ以外の時は、自分側の空点が-1になる  まだ互角状態なので、自分の手番
			//空点が2点になる場合、白の厚さを調べる
			//外から空点を追い出すようならイケテル
			Ren r1 = gbn.getRen(mp);
			int r1_kuu = r1.getRoundKuuSu();
			int pt;
			int[] TYsu = gbn.CheckTateYoko(kr);
			// A score is filed only when kr is empty, CheckTateYoko(kr)[0] is 3 and mp's group on
			// gbn has 3 empty points around it. wisi then tries kr, and Hyoka1a(wisi) goes to hn
			// for my_isi; for the other side it goes to tt or ks when that point is empty with a
			// high enough count.
			if ((gbn.getStatus(kr) == 0) && (TYsu[0] == 3)
					&& (r1_kuu == 3)) {
				TamesiUtu(wisi, kr);
				pt = Hyoka1a(wisi);
				if (wisi == my_isi) {
					Hyoka.addKoho(hn, pt);
				} else {
					Point kp = hn;
					if (gbn.getStatus(k2) == wisi) {
						if (gbn.getStatus(tt) == 0) {
							if (gbn.CheckTateYoko(tt)[0] >= 3) {
								kp = tt;
							}
						}
					} else {
						if (gbn.getStatus(ks) == 0) {
							if (gbn.CheckTateYoko(ks)[0] == 4) {
								kp = ks;
							}
						}
					}
					Hyoka.addKoho(kp, pt);
				}
				TamesiModosu();

			}
			// These undo the plays at os and hn; the kr play was undone inside the branch.
			TamesiModosu();
			TamesiModosu();
			return;
		}
	}

	/**
	 * Works only on a corner shape: ss empty, getSumiLocate(ss) with x or y equal to 3,
	 * CheckRound(ss)[0] exactly 7, and tk empty. If tb is empty with CheckRound 8, 20 goes to tb
	 * or tk; otherwise 20 goes to ss or lc[5] only when countInsideOKeima gives 0 for isi and 1
	 * for wisi.
	 */
	private static void LinkCut2kenHen02Kuu3Joseki(Point[] lc, int wisi) {
		Point a2 = lc[1];
		Point ap = lc[4];
		Point ss = Basic.GetOverSide(ap, a2);
		if (gbn.getStatus(ss) != 0) {
			return;
		}
		//隅だけを調べる
		Point sm = gbn.getSumiLocate(ss);
		if (sm.x != 3 && sm.y != 3) {
			return;
		}
		//7目未満はダメ
		int[] Rsu_ss = gbn.CheckRound(ss);
		if (Rsu_ss[0] != 7) {
			return;
		}
		Point ks = lc[0];
		Point tk = Basic.GetOverSide(a2, ks);
		if (gbn.getStatus(tk) != 0) {
			return;
		}
		Point tb = Basic.GetOverSide(ks, tk);
		if ((gbn.getStatus(tb) == 0) && (gbn.CheckRound(tb)[0] == 8)) {
			//8目の場合は、コミの点を見つける
			if (wisi == my_isi) {
				Hyoka.addKoho(tb, 20);
			} else {
				Hyoka.addKoho(tk, 20);
			}
			return;
		}
		int isi = wisi ^ 3;
		//ケイマ与えを含め、一番交点が多い方に打つ
		Locate lt = gbn.getLocateInfo(ss);
		int isi_c = lt.countInsideOKeima(isi);
		int wisi_c = lt.countInsideOKeima(wisi);
		if (isi_c == 0 && wisi_c == 1) {
			if (isi == my_isi) {
				Hyoka.addKoho(ss, 20);
			} else {
				Hyoka.addKoho(lc[5], 20);
			}
		}
	}

	/**
	 * Compares the stone counts of the groups at m1 = lc[3] and m2 = lc[7]. A score is filed only
	 * when m1's group has exactly one stone and m2's does not. yp's getSichoTrr chooses between
	 * its getSichoLocate and a three-play read: isi a2, wisi a1, isi os.
	 */
	private static void LinkCut2kenHen02_33(Point[] lc) {
		Point yp = lc[4];
		int wisi = gbn.getStatus(yp);
		int isi = wisi ^ 3;

		Point m1 = lc[3];
		Point m2 = lc[7];
		Ren r_yp = gbn.getRen(yp);
		Ren r_m1 = gbn.getRen(m1);
		Ren r_m2 = gbn.getRen(m2);
		int m1_isi_su = r_m1.getIsiSu();
		int m2_isi_su = r_m2.getIsiSu();
		if ((m1_isi_su == 1) && (m2_isi_su == 1)) {
			return;
		} else if ((m1_isi_su == 1) || (m2_isi_su == 1)) {
			Point a1 = lc[1];
			Point a2 = lc[5];
			Point os = lc[2];
			boolean SichoTrr = r_yp.getSichoTrr();
			//コミ調査  相手にとって打ちやすい位置
			int pt1;
			Point kp;
			int pt;
			if (m1_isi_su == 1) {
				if (SichoTrr) {
					kp = r_yp.getSichoLocate();
					pt1 = UtuHyoka1(isi, kp);
				} else {
					kp = a2;
					TamesiUtu(isi, a2);
					TamesiUtu(wisi, a1);
					TamesiUtu(isi, os);
					pt1 = Hyoka1(isi);
					TamesiModosu();
					TamesiModosu();
					TamesiModosu();
					// When isi is my_isi, the a2, a1, os order just read is stored with
					// Yoyaku.add.
					if (isi == my_isi) {
						Yoyaku.add(a2, a1, os);

					}
				}
				int pt2;
				Point sp;
				if (SichoTrr) {
					sp = r_yp.getSichoLocate();
					pt2 = UtuHyoka1(wisi, kp);
				} else {
					sp = a1;
					pt2 = UtuHyoka1(wisi, sp);
				}
				pt = (pt1 + pt2);
				if (isi == my_isi) {
					Hyoka.addKoho(kp, pt);
				} else {
					Hyoka.addKoho(sp, pt);
				}
			}
			return;
		}
	}
}
