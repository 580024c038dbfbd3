/*
 * Scores connect-or-cut shapes between two groups of stones and posts candidate moves with a
 * weight to Hyoka.addKoho. Each routine reads point statuses from gbn, plays trial moves with
 * TamesiUtu, scores them with Hyoka1 or UtuHyoka1, and undoes them with TamesiModosu, so every
 * trial move must be undone before the next sequence starts. For a color c, c ^ 3 gives the other
 * color, so 1 becomes 2 and 2 becomes 1. The side that gets the point depends on whether isi
 * equals my_isi. Yoyaku.setYoseNotSelect keeps the shape's key points out of yose selection.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

// 連結・切断適用クラス
//
public class LinkCut extends Tamesu {

	//
	// 連結・切断点「の」の判定
	//
	private static void LinkCutKeima23Keima(Point[] lc, int[] sts, int wisi) {
		// With wisi 1, isi becomes 1 ^ 3 = 2, and wisi 2 posts nothing here.
		if (wisi != 2) {
			int isi = wisi ^ 3;
			Point kr1;	// 形を整える候補点
			Point dp;	// ツイギリ点
			// Whichever of lc[2] or lc[3] wisi already holds decides the mirror orientation, so dp
			// is the other of the pair and kr1 is the outer point on that side.
			if (sts[2] == wisi) {
				dp = lc[3];
				kr1 = lc[1];
			} else {
				dp = lc[2];
				kr1 = lc[4];
			}
			Point kp = dp;
			Point sp = dp;	// 急所アタリ点
			boolean hantei;
			int pt1;
			int pt2;
			// The four trial sequences have one side play dp or kr1 and the other side reply on
			// the remaining point. pt1 keeps isi's better score with kp as its move, and pt2 keeps
			// wisi's better score with sp.
			TamesiUtu(isi, dp);	// 切り返し
			// The reply is undone only when TamesiUtu reports that it was played, and the first
			// move is always undone after it.
			hantei = TamesiUtu(wisi, kr1);
			pt1 = Hyoka1(isi);
			if (hantei)
				TamesiModosu();
			TamesiModosu();
			TamesiUtu(isi, kr1);	// 切り返し
			hantei = TamesiUtu(wisi, dp);
			int pt1a = Hyoka1(isi);
			// 切り返しが一番良い手を選ぶ
			if (pt1 < pt1a) {
				pt1 = pt1a;
				kp = kr1;
			}
			if (hantei)
				TamesiModosu();
			TamesiModosu();
			TamesiUtu(wisi, dp);	// アタリ
			hantei = TamesiUtu(isi, kr1);
			pt2 = Hyoka1(wisi);
			if (hantei)
				TamesiModosu();
			TamesiModosu();
			TamesiUtu(wisi, kr1);	// アタリ
			hantei = TamesiUtu(isi, dp);
			int pt2a = Hyoka1(wisi);
			// アタリが一番良い手を選ぶ
			if (pt2 < pt2a) {
				pt2 = pt2a;
				sp = kr1;
			}
			if (hantei)
				TamesiModosu();
			TamesiModosu();
			// The score is the sum of both sides' best outcomes, so a gain of 5 for one side and 3
			// for the other posts 8. A non-positive sum posts nothing.
			int gatari = pt1 + pt2;
			if (gatari > 0) {
				if (isi == my_isi) {
					Hyoka.addKoho(kp, gatari);
				} else {
					Hyoka.addKoho(sp, gatari);
				}
			}
		}
	}

	//
	// 連結・切断点「け」の判定
	//
	private static void LinkCutKeima14(Point[] lc, int[] sts, int wisi) {
		int isi = wisi ^ 3;
		Point yp = null;		// ２子礼決点
		Point mp = null;		// 「も」点
		Point hd = null;		// ２子決点
		Point tk = null;		// 連結する点(つぎ)
		Point km = null;		// 〆点
		Point m2 = null;		// 「も」の外側点
		// The shape is mirror-symmetric: indices 1↔4, 0↔5 and 2↔3 swap roles. The routine works
		// only when exactly one of lc[1] or lc[4] belongs to wisi.
		if (sts[1] == wisi && sts[4] == wisi) {
			return;
		}
		if (sts[1] == wisi) {
			yp = lc[1];
			mp = lc[0];
			hd = lc[2];
			tk = lc[3];
			km = lc[4];
			m2 = lc[5];
		} else if (sts[4] == wisi) {
			yp = lc[4];
			mp = lc[5];
			hd = lc[3];
			tk = lc[2];
			km = lc[1];
			m2 = lc[0];
		} else {
			return;
		}
		// Runs before any early return, so hd is excluded from yose even when no candidate is
		// posted.
		Yoyaku.setYoseNotSelect(hd);
		Ren ypChain = gbn.getRen(yp);
		int cntYPK = ypChain.getRoundKuuSu();
		// When getRoundKuuSu() is 1, the yp chain is left to other logic.
		if (cntYPK == 1) {
			return;
		}
		// A chain flagged by getSichoTrr is handled entirely by LinkCutKeima14sicho.
		if (ypChain.getSichoTrr()) {
			LinkCutKeima14sicho(lc, sts, wisi);
			return;
		}

		Point k1 = Basic.GetOverSide(yp, mp);
		if (gbn.getStatus(k1) == 3) {
			return;
		}
		if (gbn.getStatus(k1) == wisi) {
			LinkCutKeima14k1(lc, sts, wisi);
			return;
		}
		Point k2 = Basic.GetOverSide(tk, hd);
		if (gbn.getStatus(k2) == wisi) {
			return;
		}
		// When isi already sits at k2, the urgent point sp becomes the chain's sicho location if
		// the mp chain is flagged, and that chain's number is reserved in Yoyaku. Both sides'
		// single-move scores are summed.
		if (gbn.getStatus(k2) == isi) {
			Ren mpChain = gbn.getRen(mp);
			Point sp = tk;		// 急所(k2)
			if (mpChain.getSichoTrr()) {
				sp = mpChain.getSichoLocate();
				Yoyaku.addRenNo(mpChain.getRenNo());
			}
			int pt2 = UtuHyoka1(wisi, sp);
			int pt1 = UtuHyoka1(isi, tk);
			int pt = pt2 + pt1;
			if (isi == my_isi) {
				Hyoka.addKoho(tk, pt);
			} else {
				Hyoka.addKoho(sp, pt);
			}
			return;
		}
		Point ok = Basic.GetOverSide(hd, km);
		if (gbn.getStatus(ok) == wisi) {
			HyokaBWadd_a(km);
			return;
		}
		if (gbn.Nansen(k2) >= 2) {
			Point k4 = Basic.GetOverSide(mp, k1);
			if (gbn.getStatus(k4) == wisi)
				return;
		}
		Point s4 = Basic.GetOverSide(tk, m2);
		if (gbn.getStatus(s4) == wisi) {
			LinkCutKeima14A(lc, sts, wisi);
			return;
		}
		Ren mpChain = gbn.getRen(mp);
		// Only the hd point is added, and later shape tests are skipped.
		if (mpChain.getRoundKuuSu() == 2) {
			// mp点のある石は呼吸点が２つ残っている
			HyokaBWadd_a(hd);
			return;
		}
		Point s1 = Basic.GetOverSide(mp, yp);
		Point s2 = Basic.GetOverSide(hd, tk);
		if (gbn.getStatus(s1) == isi && gbn.getStatus(s2) != isi) {
			return;
		}
		Yoyaku.setYoseNotSelect(s2);
		// The Nansen pair (hd, tk) selects a variant: (2, 3) always ends here, while for (3, 4)
		// the routine ends only if LinkCutKeima14Hen2 posted a point.
		if (gbn.Nansen(hd) == 2 && gbn.Nansen(tk) == 3) {
			LinkCutKeima14Hen(lc, sts, wisi);
			return;
		}
		if (gbn.Nansen(hd) == 3 && gbn.Nansen(tk) == 4) {
			boolean ret = LinkCutKeima14Hen2(lc, sts, wisi);
			if (ret)
				return;
		}
		if (gbn.Nansen(hd) == 2 && gbn.Nansen(m2) == 1) {
			if (gbn.getStatus(k2) == 0)
				HyokaBWadd(hd);
			return;
		}
		Point k3 = Basic.GetOverSide(k1, k2);
		if (gbn.getStatus(k3) == isi) {
			return;
		}
		// wisi plays hd and the sicho reading runs on h_gbn. The undo of hd comes after both
		// branches, and the method falls through to the m2 check rather than returning.
		if (mpChain.getRoundKuuSu() == 3) {
			TamesiUtu(wisi, hd);
			boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, mp);
			if (SichoTrr) {
				int pt = Hyoka1(wisi);
				Point s3 = Basic.GetOverSide(s1, s2);
				if (gbn.getStatus(s2) == isi && gbn.getStatus(s3) == wisi) {
					Hyoka.addKoho(tk, pt);
				} else {
					Hyoka.addKoho(hd, pt);
					if (isi == my_isi && gbn.getStatus(k3) == 0) {
						Hyoka.addKoho(tk, pt);
					}
				}
			} else if (gbn.getStatus(k1) == 0 && gbn.CheckTateYoko(k1)[0] == 3) {
				TamesiUtu(isi, tk);
				TamesiUtu(wisi, k1);
				// initRen refreshes h_gbn's chain data after the two trial moves, so getRen and
				// getKuuSu see the new position. When exactly one getKuuSu point remains, isi
				// tries it.
				h_gbn.initRen();
				Ren chain = h_gbn.getRen(mp);
				if (chain.getKuuSu(h_gbn) == 1) {
					Point tg = chain.getRkuuL(0);
					boolean uteru = TamesiUtu(isi, tg);
					int pt1 = Hyoka1(wisi);
					Hyoka.addKoho(hd, pt1);
					if (uteru)
						TamesiModosu();
				}
				TamesiModosu();
				TamesiModosu();
			}
			TamesiModosu();
		}
		Ren m2Chain = gbn.getRen(m2);
		// tk is undone first, so Hyoka1 scores the position with hd and tk both on the board, and
		// then hd is undone.
		if (m2Chain.getRoundKuuSu() == 3) {
			TamesiUtu(wisi, hd);
			TamesiUtu(isi, tk);
			boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, tk);
			TamesiModosu();
			int pt = 0;
			if (SichoTrr) {
				pt = Hyoka1(wisi);
			}
			TamesiModosu();
			if (SichoTrr) {
				int pt1 = UtuHyoka1(isi, tk);
				pt = pt + pt1;
				if (wisi == my_isi) {
					Hyoka.addKoho(hd, pt);
				} else {
					Hyoka.addKoho(tk, pt);
				}
				return;
			}
		}
		if (gbn.getDeath(yp)) // きれると死ぬ
			return;
		// Rsu is measured after isi's trial move at tk, and the same counts are reused in the
		// second sequence where wisi holds tk.
		if (gbn.getStatus(k1) == isi && gbn.CheckRound(m2)[0] == 8) {
			TamesiUtu(isi, tk);
			gbn.CheckRound(km);
			Point hn = Basic.GetOverSide(mp, yp);
			int[] Rsu = gbn.CheckRound(hn);
			int pt1 = 0;
			if (gbn.getStatus(hn) == 0 && Rsu[0] == 7) {
				TamesiUtu(isi, hn);
				pt1 = Hyoka1(isi);
				TamesiModosu();
			} else {
				pt1 = Hyoka1(isi);
			}
			TamesiModosu();
			TamesiUtu(wisi, tk);
			int pt2 = 0;
			if (Rsu[0] == 7) {
				TamesiUtu(isi, km);
				pt2 = Hyoka1(wisi);
				TamesiModosu();
			} else {
				pt2 = Hyoka1(wisi);
			}
			TamesiModosu();
			int pt = pt1 + pt2;
			Hyoka.addKoho(tk, pt);
		} else if (gbn.CheckTateYoko(k2)[0] == 4) {
			TamesiUtu(wisi, hd);
			TamesiUtu(isi, tk);	// 切られた
			TamesiUtu(wisi, k2);
			int pt = Hyoka1(wisi);
			Hyoka.addKoho(hd, pt);
			TamesiModosu();
			TamesiModosu();
			TamesiModosu();
		} else {
			// In the fallback, tk gets a traced score when s3 is empty with a CheckRound count of
			// 7. Otherwise it gets a fixed weight: 6 if s3 is empty or wisi's, 4 if s3 is occupied
			// otherwise.
			Point s3 = Basic.GetOverSide(km, m2);
			if (gbn.getStatus(s3) == 0) {
				if (gbn.CheckRound(s3)[0] == 7) {
					int pt1 = UtuHyoka1(isi, tk);
					TamesiUtu(wisi, tk);
					TamesiUtu(isi, hd);
					TamesiUtu(wisi, s3);
					int pt2 = Hyoka1(wisi);
					TamesiModosu();
					TamesiModosu();
					TamesiModosu();
					int pt = pt1 + pt2;
					Hyoka.addKoho(tk, pt);
				} else {
					Hyoka.addKoho(tk, 6);
				}
			} else if (gbn.getStatus(s3) == wisi) {
				Hyoka.addKoho(tk, 6);
			} else {
				Hyoka.addKoho(tk, 4);
			}
			Yoyaku.setYoseNotSelect(tk);	// 連絡と切断を選ぶ
		}
	}

	// 現在は何もしない
	private static void LinkCutKeima14k1(Point[] lc, int[] sts, int wisi) {
	}

	/**
	 * Uses the same mirror mapping as LinkCutKeima14. When isi holds the point beyond km from hd,
	 * nothing is posted; otherwise isi at hd and wisi at km are scored, and the sum goes to hd or
	 * km depending on the side.
	 */
	private static void LinkCutKeima14A(Point[] lc, int[] sts, int wisi) {
		Point hd = null;		// ２子決点
		Point km = null;		// 〆点
		if (sts[1] == wisi) {
			hd = lc[2];
			km = lc[4];
		} else {
			hd = lc[3];
			km = lc[1];
		}
		int isi = wisi ^ 3;
		Point hn = Basic.GetOverSide(hd, km);	// 垂らし点
		if (gbn.getStatus(hn) == isi)
			return;
		int pt1 = UtuHyoka1(isi, hd);
		int pt2 = UtuHyoka1(wisi, km);
		int pt = pt1 + pt2;
		if (isi == my_isi) {
			Hyoka.addKoho(hd, pt);
		} else {
			Hyoka.addKoho(km, pt);
		}
	}

	/**
	 * Runs when the yp chain has its sicho flag. The hn line is scored only if hn is empty, the m2
	 * chain's getRoundKuuSu() is 3 and hn's CheckTateYoko count is 3. Otherwise the sum of isi at
	 * yp's sicho location and the sequence wisi tk, isi hd, wisi hn is posted, and for the
	 * opponent the three-move sequence is also reserved in Yoyaku.
	 */
	private static void LinkCutKeima14sicho(Point[] lc, int[] sts, int wisi) {
		Point yp = null;		// ２子決点
		Point mp = null;		// 「も」点
		Point hd = null;		// 礼決点
		Point tk = null;		// 連結する点(つぎ)
		Point m2 = null;		// 「も」の外側点
		Point km = null;		// 〆点
		if (sts[1] == wisi) {
			yp = lc[1];
			mp = lc[0];
			hd = lc[2];
			tk = lc[3];
			m2 = lc[5];
			km = lc[4];
		} else {
			yp = lc[4];
			mp = lc[5];
			hd = lc[3];
			tk = lc[2];
			m2 = lc[0];
			km = lc[1];
		}
		Ren mpChain = gbn.getRen(mp);
		if (mpChain.getRoundKuuSu() == 2) {
			HyokaBWadd(hd);
			return;
		}
		Point hn = Basic.GetOverSide(km, m2);	// ホショ筋
		if (gbn.getStatus(hn) != 0) {
			return;
		}
		Ren m2Chain = gbn.getRen(m2);
		int[] TYsu = gbn.CheckTateYoko(hn);
		if (m2Chain.getRoundKuuSu() != 3 || TYsu[0] != 3) {
			return;
		}
		int isi = wisi ^ 3;
		TamesiUtu(wisi, tk);
		TamesiUtu(isi, hd);
		TamesiUtu(wisi, hn);
		int pt2 = Hyoka1(wisi);
		TamesiModosu();
		TamesiModosu();
		TamesiModosu();

		Ren ypChain = gbn.getRen(yp);
		Point tr = ypChain.getSichoLocate();
		int pt1 = UtuHyoka1(isi, tr);
		int pt = pt1 + pt2;
		if (isi == my_isi) {
			Hyoka.addKoho(tr, pt);
		} else {
			Hyoka.addKoho(tk, pt);
			Yoyaku.add(tk, hd, hn);
		}
	}

	/**
	 * Returns true only when the point beyond mp from hd is empty with a CheckRound count of 6. In
	 * that case it posts that point with a fixed weight of 24, which makes the caller stop.
	 */
	private static boolean LinkCutKeima14Hen2(Point[] lc, int[] sts, int wisi) {
		Point mp = null;		// 「も」点
		Point hd = null;		// 礼決点
		if (sts[1] == wisi) {
			mp = lc[0];
			hd = lc[2];
		} else {
			mp = lc[5];
			hd = lc[3];
		}
		boolean retu = false;
		Point hn = Basic.GetOverSide(hd, mp);	// 垂らし点
		if (gbn.getStatus(hn) == 0) {
			int[] Rsu = gbn.CheckRound(hn);
			if (Rsu[0] == 6) {
				Hyoka.addKoho(hn, 24);
				retu = true;
			}
		}
		return retu;
	}

	/**
	 * After wisi hd and isi kr, a failed sicho reading on mp undoes both moves and falls back to
	 * LinkCutKeima14HenPattern. On success, wisi plays the sicho location, that three-move
	 * position is scored, and all three moves are undone.
	 */
	private static void LinkCutKeima14Hen(Point[] lc, int[] sts, int wisi) {
		Point yp = null;		// ２子決点
		Point mp = null;		// 「も」点
		Point hd = null;		// 礼決点
		Point kr = null;		// 連結する点(つぎ)
		if (sts[1] == wisi) {
			yp = lc[1];
			mp = lc[0];
			hd = lc[2];
			kr = lc[3];
		} else {
			yp = lc[4];
			mp = lc[5];
			hd = lc[3];
			kr = lc[2];
		}
		Point hn = Basic.GetOverSide(hd, mp);	// 垂らし点
		int isi = wisi ^ 3;
		TamesiUtu(wisi, hd);
		TamesiUtu(isi, kr);
		boolean ret = Tesuji.ThinkSicho(h_gbn, mp);
		if (!ret) {
			TamesiModosu();
			TamesiModosu();
			LinkCutKeima14HenPattern(lc, sts, wisi);
		} else {
			Point tr = Tesuji.getSichoLocate();
			TamesiUtu(wisi, tr);
			int pt2 = Hyoka1(wisi);
			TamesiModosu();
			TamesiModosu();
			TamesiModosu();

			Point kp = hd;
			TamesiUtu(isi, kr);
			// 読みの結果によらず kr を候補とする
			Tesuji.ThinkSicho(h_gbn, yp);
			ret = true;
			if (ret) {
				kp = kr;
			}
			TamesiModosu();
			int pt1 = UtuHyoka1(isi, kp);

			int pt = pt1 + pt2;
			if (isi == my_isi) {
				// For my own side, hn is preferred over kp when gbn.getToru reports hn for
				// your_isi.
				if (gbn.getToru(your_isi, hn)) {
					Hyoka.addKoho(hn, pt);
				} else {
					Hyoka.addKoho(kp, pt);
				}
			} else {
				Hyoka.addKoho(hd, pt);
			}
		}
	}

	/**
	 * Requires the mp chain to have exactly 2 stones and a getRoundKuuSu() of at most 4, with isi
	 * at hn, os empty and a CheckTateYoko count of 1 for isi at os. Only then does it score wisi
	 * at os and hd.
	 */
	private static void LinkCutKeima14HenPattern(Point[] lc, int[] sts, int wisi) {
		Point mp = null;		// 「も」点
		Point hd = null;		// 礼決点
		if (sts[1] == wisi) {
			mp = lc[0];
			hd = lc[2];
		} else {
			mp = lc[5];
			hd = lc[3];
		}
		Ren mpChain = gbn.getRen(mp);
		int isi = wisi ^ 3;
		if (mpChain.getIsiSu() != 2 || mpChain.getRoundKuuSu() > 4)
			return;
		Point hn = Basic.GetOverSide(hd, mp);	// 垂らし点
		if (gbn.getStatus(hn) != isi)
			return;
		Point os = Basic.GetOverSide(mp, hn);	// 大斜ヨコ
		if (gbn.getStatus(os) != 0)
			return;
		int[] TYsu = gbn.CheckTateYoko(os);
		if (TYsu[isi] != 1)
			return;
		TamesiUtu(wisi, os);
		TamesiUtu(wisi, hd);
		int pt = Hyoka1(wisi);
		// The score is halved with integer division, so 13 becomes 6.
		pt = pt / 2;
		TamesiModosu();
		TamesiModosu();
		Hyoka.addKoho(os, pt);
	}

	//
	// 連結-切断１の形、取扱手段。
	//
	private static void LinkCut2ken(Point ap, Point bp) {
		// ap and bp are occupied by opposite colors; if either status is 3, a separate routine
		// handles the pair.
		int isi = gbn.getStatus(ap);
		int wisi = gbn.getStatus(bp);
		if (isi == 3 || wisi == 3) {
			LinkCut2kenHen(ap, bp);
			return;
		}
		// With equal x the pair proceeds only when ap.y ≥ bp.y, with equal y only when ap.x ≥
		// bp.x, and any pair differing in both coordinates always proceeds. For example, ap (3,5)
		// with bp (3,7) returns.
		if (!((ap.x == bp.x) ? ap.y >= bp.y : ap.y != bp.y || ap.x >= bp.x)) {
			return;
		}
		Point[] lc = Kankei.BetweenKen(ap, bp);
		if (gbn.Nansen(lc[4]) == 1) {
			return;
		}
		// wisi is recomputed from ap's color rather than kept from bp's status.
		wisi = isi ^ 3;
		int[] sts = new int[12];
		for (int i = 0; i < 12; i++) {
			sts[i] = gbn.getStatus(lc[i]);
		}
		// The dispatch order is fixed: wisi stones at lc[4]/lc[7] take priority over lc[3]/5/6/8,
		// which take priority over lc[0]/2/9/11.
		if (sts[4] == wisi || sts[7] == wisi) {
			LinkCut2ken47(lc, sts, wisi);
		} else if (sts[3] == wisi || sts[5] == wisi || sts[6] == wisi || sts[8] == wisi) {
			LinkCut2ken35(lc, sts, wisi);
		} else if (sts[0] == wisi || sts[2] == wisi || sts[9] == wisi || sts[11] == wisi) {
			LinkCut2ken02(lc, sts, wisi);
		} else if (gbn.Nansen(lc[3]) != 1 && gbn.Nansen(lc[5]) != 1) {
			Point[] lc2 = Kankei.BetweenKen2(ap, bp);
			int[] sts2 = new int[8];
			for (int i = 0; i < 8; i++) {
				sts2[i] = gbn.getStatus(lc2[i]);
			}
			// cntA counts wisi stones at even sts2 indices and cntB at odd ones. Both must be
			// non-zero and one of indices 2 to 5 must hold wisi.
			int cntA = 0;
			for (int i = 0; i < 4; i++) {
				if (sts2[i * 2] == wisi) {
					cntA += 1;
				}
			}
			int cntB = 0;
			for (int i = 0; i < 4; i++) {
				if (sts2[i * 2 + 1] == wisi) {
					cntB += 1;
				}
			}
			if (cntA != 0 && cntB != 0
					&& (sts2[2] == wisi || sts2[3] == wisi || sts2[4] == wisi || sts2[5] == wisi)) {
				LinkCut2ken_2A(lc, lc2, sts, sts2, wisi);
			}
		}
	}

	private static void LinkCut2ken_2A(Point[] lc, Point[] lc2, int[] sts, int[] sts2, int wisi) {
		int isi = wisi ^ 3;
		// sts2[2] and sts2[3] pair with lc[0]/lc[2], while sts2[4] and sts2[5] pair with
		// lc[9]/lc[11]. When both of the far pair and one near point belong to isi, nothing is
		// done.
		if (sts2[2] == wisi && sts2[3] == wisi) {
			if (!((sts[9] == isi && sts[11] == isi) && (sts[0] == isi || sts[2] == isi))) {
				if (sts[0] == isi || sts[2] == isi) {
					LinkCut2ken_2a1(lc, lc2, sts, sts2, wisi);
				} else {
					HyokaBWadd(lc[4]);
				}
			}
		} else if (sts2[4] == wisi && sts2[5] == wisi) {
			if (!(sts[0] == isi && sts[2] == isi && (sts[9] == isi || sts[11] == isi))) {
				if (sts[9] == isi || sts[11] == isi) {
					LinkCut2ken_2a1(lc, lc2, sts, sts2, wisi);
				} else {
					HyokaBWadd(lc[7]);
				}
			}
		}
	}

	private static void LinkCut2ken_2a1(Point[] lc, Point[] lc2, int[] sts, int[] sts2, int wisi) {
		Point n1 = null;	// 隣接点
		Point n2 = null;	// もう一つの隣接点
		Point tk2 = null;	// 連結する点(つぎ)
		Point m2 = null;	// もの外側点
		if (sts2[2] == wisi && sts2[3] == wisi) {
			n1 = lc[0];
			n2 = lc[2];
			tk2 = lc[7];
			m2 = lc[10];
		} else if (sts2[4] == wisi && sts2[5] == wisi) {
			n1 = lc[9];
			n2 = lc[11];
			tk2 = lc[4];
			m2 = lc[1];
		} else {
			return;
		}
		int isi = wisi ^ 3;
		int n1sts = gbn.getStatus(n1);
		int n2sts = gbn.getStatus(n2);
		// Acts only when n1 and n2 are not both isi's. ks is lc[6] if n1 is isi's and lc[8]
		// otherwise.
		if (n1sts != isi || n2sts != isi) {
			Point ks = null;
			if (n1sts == isi) {
				ks = lc[6];
			} else {
				ks = lc[8];
			}
			TamesiUtu(wisi, tk2);
			int pt = Hyoka1(wisi);
			// A zero score is raised to 15 when the group at m2 in h_gbn has a getMeSu() of at
			// most 2. The trial move at tk2 is undone after posting.
			if (pt == 0) {
				Gun m2Group = h_gbn.getGun(m2);
				if (m2Group.getMeSu() <= 2) {
					pt = 15;
				}
			}
			if (wisi == my_isi) {
				Hyoka.addKoho(tk2, pt);
			} else {
				Hyoka.addKoho(ks, pt);
			}
			TamesiModosu();
		}
	}
}
