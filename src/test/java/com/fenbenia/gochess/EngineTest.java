/*
 * Tests the move engine without the UI. play builds a 13-line board from SGF-style moves. isKoho
 * runs the candidate searches in the order of Think.ThinkGoro2 and asks whether a point was
 * listed. The other tests call Think, Basic, Kouzai and Sicho directly on such boards.
 */
package com.fenbenia.gochess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// コンピュータの着手 (Think.ThinkGoro) と、それが呼ぶ繋ぎ・切りの探索
@RunWith(RobolectricTestRunner.class)
public class EngineTest {

	// ";B[dd];W[jj]..." の手順を13路盤に打つ
	static Goban play(String moves) {
		Goban g = new Goban();
		g.setBanSize(13);
		for (String m : moves.split(";")) {
			// Only the two letters inside the brackets are read, each letter minus 96, so "ed" is
			// (5,4). B and W are ignored, and colours alternate as Goban plays them. Every move
			// must return 0 from isiUtu, or the test fails with that move in the message.
			Point p = new Point(m.charAt(2) - 96, m.charAt(3) - 96);
			assertEquals(m, 0, g.isiUtu(p));
		}
		return g;
	}

	// Think.ThinkGoro2 と同じ順に、繋ぎ・切りの探索までの候補を作る
	static boolean isKoho(Goban g, Point p, boolean small) {
		int isi = g.getNextIsiIro();
		g.initRenJiGun();
		Basic.setKou(g, isi);
		// Hyoka is static and is cleared here, so the list checked below holds only this call's
		// candidates.
		Hyoka.clear();
		Hyoka.InitHyoka(g);
		Yoyaku.init();
		Toru.CheckSicho(g);
		Toru.SearchTorareru(g, isi);
		LinkCut.checkKiri();
		LinkCut.checkNozoki();
		LinkCut.SearchLinkCut(g, isi);
		if (small) {
			LinkCutSmall.SearchLinkCut(g, isi);
		}
		// The point counts as a candidate if the list returned for these bounds contains it.
		for (PointPt pp : Hyoka.getKohoHeighList(1000000, -1000000)) {
			if (pp.getPoint().equals(p)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void thinkGoroAnswersLegalMoveAndTakesStoneInAtari() {
		Yose.initYosePoint(); // 対局の始めと同じ
		Goban g = new Goban();
		g.setBanSize(13);
		Point bp = Think.ThinkGoro(g, 1);
		assertTrue(bp.x >= 1 && bp.x <= 13 && bp.y >= 1 && bp.y <= 13);
		assertEquals(0, g.uteruka(1, bp));

		// 白(5,5)は三方を黒に囲まれたアタリ: 黒は(5,6)で取る
		g = play("B[ed];W[ee];B[de];W[jj];B[fe];W[jd]");
		assertEquals(new Point(5, 6), Think.ThinkGoro(g, 1));

		// 左右を反転して同じ形を調べても、先に出した候補が白(11,4)の上に移らない
		g = play("B[kj];W[dc];B[dj];W[kc];B[ce];W[ik];B[ed];W[ec];B[ch];W[kh];B[le];W[ck];B[bc];W[kl];B[lj];W[fk];B[dk];W[dl];B[el];W[bl];B[lk];W[ci];B[ii];W[di];B[lc];W[kd]");
		bp = Think.ThinkGoro(g, 1);
		assertEquals(0, g.uteruka(1, bp));
	}

	@Test
	public void twoSpaceEdgeShapeScoresPointUnderThirdLineStone() {
		// 白(10,3)は3線、黒(11,2)がその斜め下の2線: 真下の(10,2)が候補
		Goban g = play("B[cm];W[dd];B[lj];W[jc];B[kb]");
		assertTrue(isKoho(g, new Point(10, 2), false));
	}

	@Test
	public void chainWithTwoLibertiesBesideStoneScoresLiberty() {
		// 白(3,4)は黒(4,4)の隣で空点が２つ: (2,4)が候補
		Goban g = play("B[dd];W[jj];B[ck];W[kd];B[fc];W[ci];B[kh];W[cd];B[ce]");
		assertTrue(isKoho(g, new Point(2, 4), false));
	}

	@Test
	public void smallLinkCutScoresCutAndPeep() {
		Goban g = play("B[fb];W[kj];B[kb];W[dk];B[fg];W[ci];B[bj];W[bi];B[lm];W[bk];B[mc];W[kg];B[cj];W[gk];B[lh];W[kh];B[fa];W[lg];B[ld];W[ck];B[bb]");
		// Each pair of checks shows that the point is listed only when LinkCutSmall runs after
		// LinkCut.
		assertFalse(isKoho(g, new Point(11, 9), false));
		assertTrue(isKoho(g, new Point(11, 9), true));
		g = play("B[aa];W[kk];B[kh];W[kd];B[af];W[ba];B[ff];W[ab];B[mc];W[le];B[bi];W[lc];B[ai];W[gc];B[lb];W[kb];B[jm];W[mh];B[im]");
		assertFalse(isKoho(g, new Point(13, 1), false));
		assertTrue(isKoho(g, new Point(13, 1), true));
	}

	@Test
	public void koThreatIsNotTheKoRetake() {
		// 黒(9,13)が白(8,13)を取ったコウ: 白のコウ材は(8,13)の取り返しではない
		Goban g = play("B[jj];W[dd];B[ck];W[kc];B[kh];W[jk];B[kk];W[ik];B[cg];W[ce];B[ic];W[kl];B[kj];W[je];B[fk];W[ll];B[fc];W[ec];B[fd];W[eb];B[fb];W[kf];B[bf];W[be];B[kb];W[jb];B[lg];W[lf];B[ij];W[hj];B[hk];W[lk];B[hl];W[jm];B[ib];W[lb];B[lj];W[il];B[df];W[ci];B[di];W[ee];B[ef];W[fe];B[ja];W[ka];B[he];W[ge];B[hf];W[hd];B[gd];W[ig];B[gj];W[hi];B[jg];W[if];B[id];W[ii];B[ji];W[li];B[dh];W[gi];B[cj];W[hm];B[gm];W[gl];B[im]");
		g.initRenJiGun();
		Basic.setKou(g, 2);
		assertEquals(new Point(8, 13), Basic.KouBL);
		Kouzai.SearchKouzai(g, 2);
		Point bp = Kouzai.getKouzai();
		// An x of 0 is accepted as no threat found. Any other point must give 0 from uteruka for
		// white.
		assertTrue(bp.x == 0 || g.uteruka(2, bp) == 0);
	}

	@Test
	public void ladderWalksTowardTheAtariSide() {
		// 白(4,4)に黒(5,4)でアタリ: 白は(4,5)から右下へ逃げる。白(6,10)はその道の外
		Goban g = play("B[cd];W[dd];B[dc];W[fj];B[ce]");
		g.initRenJiGun();
		Ren r = g.getRen(new Point(4, 4));
		assertEquals(2, r.getKuuSu(g));
		assertTrue(Sicho.isAbleSichoToru(r, g));
		// 縦横を入れ替えた形: 白は(5,4)から右下へ
		g = play("B[dc];W[dd];B[cd];W[jf];B[ec]");
		g.initRenJiGun();
		r = g.getRen(new Point(4, 4));
		assertEquals(2, r.getKuuSu(g));
		assertTrue(Sicho.isAbleSichoToru(r, g));
	}

	@Test
	public void stoneIsNoCandidate() {
		// 黒(4,4)の上は候補に入らず、探索も落ちない
		Goban g = play("B[dd];W[jj]");
		// The result is ignored. The call only fills Hyoka with the searches' candidates before an
		// occupied point is added.
		isKoho(g, new Point(1, 1), false);
		Hyoka.addKoho(new Point(4, 4), 1000);
		for (PointPt pp : Hyoka.koho_list) {
			assertFalse(pp.getPoint().equals(new Point(4, 4)));
		}
	}
}
