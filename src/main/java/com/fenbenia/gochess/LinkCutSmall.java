/*
 * Adds candidate moves for cut points and single peeps that the earlier link-cut search did not
 * list. SearchLinkCut loads the board and the two colours into static fields inherited from
 * Tamesu, then scans the empty points that are not yet candidates. Cut points go to Tugu and
 * single-peep points go to Nozoku, and Nozoku may pass its cut point on to Tugu.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Vector;

/**
 * 小さな繋ぎと切り。LinkCut.checkKiri と LinkCut.checkNozoki が gbn に付けた印のうち、LinkCut の
 * 探索が候補にしなかった切りの点(isKiri)と一つだけの覗き(isNozoki == 1)を評価する。両覗きは
 * Technique が受け持つ。試しの石はすべて戻す。
 */
public class LinkCutSmall extends Tamesu {

	public static void SearchLinkCut(Goban goban, int my_isi_iro) {
		gbn = goban;
		my_isi = my_isi_iro;
		// Colours are 1 and 2, so XOR with 3 swaps them: 1 gives 2 and 2 gives 1.
		your_isi = my_isi ^ 3;
		Hyoka.setName("LinkCutSmall");
		init();

		int ban_size = gbn.getBanSize();
		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				Point bp = new Point(x, y);
				// 空点で、まだ候補になっていない点だけ
				if (gbn.getStatus(bp) != 0 || Hyoka.isExistKoho(bp) > 0) {
					continue;
				}
				if (gbn.isKiri(bp)) {
					Tugu(bp); // 切りの点
				} else if (gbn.isNozoki(bp) == 1) {
					Nozoku(bp); // 覗きの点
				}
			}
		}
	}

	// 切りの点: 繋ぐ側と切る側の両方の価値で評価する
	private static void Tugu(Point kr) {
		// Tugu only goes on when uteruka returns 0 for both colours at the cut point.
		if (h_gbn.uteruka(1, kr) != 0 || h_gbn.uteruka(2, kr) != 0) {
			return;
		}
		int pt = HyokaBWa(kr);
		if (pt > 0) {
			Hyoka.addKoho(kr, pt);
		}
	}

	// 覗き: 覗く側なら覗いて相手が継いだ形、守る側なら先に継ぐ
	private static void Nozoku(Point np) {
		Vector<Point> kr_list = gbn.getNozokiKiru(np);
		Point kr = kr_list.elementAt(0);
		if (gbn.getStatus(kr) != 0) {
			return;
		}
		// 切りの点に２つ以上接している色が守る側
		int[] TYsu = gbn.CheckTateYoko(kr);
		int isi;
		// Only a clear side counts. For example, TYsu[1]=2 and TYsu[2]=1 give isi 1, while 2 and
		// 2, or 1 and 1, add nothing.
		if (TYsu[1] >= 2 && TYsu[2] < 2) {
			isi = 1;
		} else if (TYsu[2] >= 2 && TYsu[1] < 2) {
			isi = 2;
		} else {
			return;
		}
		int wisi = isi ^ 3; // 覗く側

		if (my_isi == isi) {
			Tugu(kr);
			return;
		}
		if (h_gbn.uteruka(wisi, np) != 0) {
			return;
		}
		TamesiUtu(wisi, np); // 覗く
		int pt;
		if (h_gbn.uteruka(isi, kr) == 0) {
			TamesiUtu(isi, kr); // 継ぐ
			pt = Hyoka1(wisi);
			TamesiModosu();
		} else {
			pt = Hyoka1(wisi);
		}
		// In the first branch two trial stones are played, and the inner TamesiModosu plus this
		// one take both back. In the other branch this call takes back the single peep.
		TamesiModosu();
		if (pt > 0) {
			Hyoka.addKoho(np, pt);
		}
	}
}
