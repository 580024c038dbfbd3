/*
 * Groups stone chains (Ren) that reach each other through their getGunRenNo links into groups
 * (Gun). Each group's number is recorded on every intersection its stones occupy, and each Gun is
 * stored in a table keyed by that number. createGun clears and refills both structures; the other
 * public methods act on whatever groups it built. Most of them walk the groups and hand the Goban
 * to each Gun for eye, freedom, surrounding-group, death, seki and kakeme checks, while
 * CheckSemeai also chooses which groups enter a semeai and marks lone weak groups as dead.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class GunList implements GoConst {
	/**
	 * Indexed [x][y]; 0 means no group. init clears only 1..ban_size on each axis, so coordinates
	 * are treated as 1-based.
	 */
	private int[][] gun_tbl;    /* 碁盤の交点ごとのグループ番号 */
	private Hashtable gun_list; // グループのリスト
	/**
	 * Group numbers start at 1 because the counter is incremented before each gunNew call, so key
	 * 0 is never stored in gun_list.
	 */
	private int gun_max;        // リストの最大番号（いまいくつまで登録されているか）
	/**
	 * Scratch frontier for gunNew: addAwd fills it with chain numbers found in one round, and it
	 * is emptied at the start of each round.
	 */
	private Vector awdList;     /* addAwd()用data */
	/*****************************************************************/
	public GunList()
	{
		gun_tbl = new int[21][21];
		gun_list = new Hashtable();
		gun_max = 0;
		awdList = new Vector();
	}
	/*****************************************************************/
	/* 指定座標上にあるグループ番号を返す */
	public int getGunNo(Point bp) {
		return gun_tbl[bp.x][bp.y];
	}
	public int getGunNo(int x, int y) {
		return gun_tbl[x][y];
	}
	/* 指定座標上にあるグループのオブジェクトを返す */
	public Gun getGun(int x, int y) {
		// An empty point holds 0, and no group uses key 0, so getGun then returns null from the
		// Hashtable.
		int gun_no = gun_tbl[x][y];
		return getGun(gun_no);
	}
	/* グループ番号を指定してグループのオブジェクトを返す */
	public Gun getGun(int gun_no) {
		return (Gun)gun_list.get(new Integer(gun_no));
	}
	/* グループリストを返す */
	public Hashtable getGunList() {
		// Returns the live table, so callers see and affect later changes.
		return gun_list;
	}
	/*****************************************************************/
	// 座標に対応するグループ番号をすべて０にして、グループリストもクリア
	public void init(Goban goban) {
		gun_max = 0;
		// 座標に対応するグループ番号をすべて０にする
		int ban_size = goban.getBanSize();
		for (int y=1; y <= ban_size; y++)
			for (int x=1; x <= ban_size; x++)
				gun_tbl[x][y] = 0;
		// グループのリストをクリア
		gun_list.clear();
	}
	/*****************************************************************/
	// 連リストからグループを作成
	public void createGun(Goban goban, RenList renList) {
		// Resetting first means a stale group number in gun_tbl cannot stop a chain from starting
		// a new group.
		init(goban);
		Hashtable ren_list = renList.getRenList();
		Enumeration e = ren_list.elements();
		while (e.hasMoreElements()) {
			Ren ren = (Ren)e.nextElement();
			// 石の色が０の連は無視
			int isi_iro = ren.getIsiIro();
			if (isi_iro == 0)
				continue;
			// 連番号をキーとして連を取り出す
			int ren_no = ren.getRenNo();
			// 連の最初の石の座標にまだグループ番号がなければ新しいグループを作る
			Point bp = ren.getYoso(0);
			// gunNew stamps every stone of every chain it gathers, so a chain already reached from
			// an earlier group is skipped here. One chain's first stone is enough because stamping
			// covers whole chains.
			if (gun_tbl[bp.x][bp.y] <= 0) {
				gun_max++;  // 連グループ番号設定用カウンターを+1
				gunNew(renList, ren_no, gun_max, goban);
			}
		}
	}
	/*****************************************************************/
	// 連をそのグループの連番号をもとに、自分の連＋連につながる相手の連をたどって集める 
	/*****************************************************************/
	private void gunNew(RenList renList, int ren_no, int gun_no, Goban goban)
	{
		// Acts as both the visited list and the queue: entries from newPtr to newPtr+newCnt are
		// the chains found in the previous round.
		Vector ren_list = new Vector();/* 同じグループの連をリストアップ */
		/* 連のグループ番号から、その連の自分の色＋つながる相手の色を集める */
		ren_list.add(new Integer(ren_no));/*まず自分の連を入れる */
		int newPtr = 0;
		int newCnt = 1;
		// ループ；連が新しく見つかる度に、その連から連を追加
		// 新しく見つからなくなったらループ終了
		while (newCnt > 0) {
			awdList.removeAllElements();
			// Each round expands only the chains added in the last round. If a round finds
			// nothing, newCnt becomes 0 and the loop stops. Example: start [A]; A links to B and
			// C, giving [A,B,C] with newPtr=1, newCnt=2; if B and C add nothing new, the loop
			// ends.
			for (int n=newPtr; n < newPtr+newCnt; n++) {
				int rn = (Integer)ren_list.elementAt(n);
				Ren ren = renList.getRen(rn);
				Vector gun_ren_list = ren.getGunRenNo();
				for (int i=0; i < gun_ren_list.size(); i++) {
					Integer rn2 = (Integer)gun_ren_list.elementAt(i);
					addAwd(rn2, ren_list);						
				}
			}
			if (awdList.size() > 0) {
				newPtr += newCnt;
				for (int i=0; i < awdList.size(); i++) {
					Integer awdRen = (Integer)awdList.elementAt(i);
					ren_list.add(awdRen);
				}
			}
			newCnt = awdList.size();
		}
		// The group's colour is taken from the starting chain only, and territory is kept only
		// when its colour matches it.
		int isi_iro = renList.getRen(ren_no).getIsiIro();
		Vector ji_list = new Vector();  // 自分領域を抽出
		for (int i=0; i < ren_list.size(); i++) {
			int renNo = (Integer)(ren_list.elementAt(i));
			Ren ren = renList.getRen(renNo);
			// Collects territory numbers touching the chains' empty points, skipping 0 (no
			// territory) and duplicates.
			for (int j=0; j < ren.getKuuSu(goban); j++) {
				Point bp = ren.getRkuuL(j);
				int ji_no = goban.getJiNo(bp.x, bp.y);
				if (ji_no == 0 || isi_iro != goban.getJi(ji_no).getJiIro())
					continue;
				if (!isContainJiNo(ji_list, ji_no))
					ji_list.add(ji_no);
			}
			// A neighbouring chain marked dead contributes the territory found under its first
			// stone, with the same colour and duplicate rules.
			for (int j=0; j < ren.getRoundRenSu(); j++) {
				int rn = ren.getRoundRenNo(j);
				Ren r = goban.getRen(rn);
				if (!r.getDeath()) continue;
				Point bp = r.getYoso(0);
				int ji_no = goban.getJiNo(bp.x, bp.y);
				if (ji_no == 0 || isi_iro != goban.getJi(ji_no).getJiIro())
					continue;
				if (!isContainJiNo(ji_list, ji_no))
					ji_list.add(ji_no);
			}
		}
		// グループに自分の連を集めたリストを設定
		Gun gun = new Gun(gun_no, isi_iro, ren_list, ji_list);
		gun_list.put(new Integer(gun_no), gun);
		// そのグループ番号でグループを張る（gun_tbl に 連の石に対応して グループ番号を設定）
		for (int i=0; i < ren_list.size(); i++) {
			int renNo = (Integer)(ren_list.elementAt(i));
			Ren ren = renList.getRen(renNo);
			for (int j=0; j < ren.getIsiSu(); j++) {
				Point bp = ren.getYoso(j);
				gun_tbl[bp.x][bp.y] = gun_no;
			}
		}
	}
	/*****************************************************************/
	// 未登録の連番号を追加候補に加える
	/*****************************************************************/
	private void addAwd(Integer ren_no, Vector ren_list)
	{
		// A chain is added only if it is neither already gathered nor already queued this round,
		// which keeps each chain in ren_list once and lets the loop terminate.
		for (int i=0; i < ren_list.size(); i++) {
			Integer awdRen = (Integer)ren_list.elementAt(i);
			if (ren_no.intValue() == awdRen.intValue())
				return;
		}
		for (int i=0; i < awdList.size(); i++) {
			Integer awdRen = (Integer)awdList.elementAt(i);
			if (ren_no.intValue() == awdRen.intValue())
				return;
		}
		awdList.add(ren_no);
	}
	/*****************************************************************/
	// ある領域がグループに含まれるかどうかを調べる
	private boolean isContainJiNo(Vector ji_list, int ji_no)
	{
		boolean find_flg = false;
		for (int i=0; i < ji_list.size(); i++) {
			int jiNo = (Integer)ji_list.elementAt(i);
			if (ji_no == jiNo) {
				find_flg = true;
				break;
			}
		}
		return find_flg;
	}
	/*****************************************************************/
	/* 各グループの目を数える */
	public void countMe(Goban goban) {
		Enumeration e = gun_list.elements();
		while (e.hasMoreElements()) {
			Gun gun = (Gun)e.nextElement();
			gun.countMe(goban);
		}
	}
	/*****************************************************************/
	/* フリー座標で活き判定 */
	public void CheckFree(Goban goban) {
		Enumeration e = gun_list.elements();
		while (e.hasMoreElements()) {
			Gun gun = (Gun)e.nextElement();
			gun.CheckFree(goban);
		}
	}
	/*****************************************************************/
	/* 周囲のグループを調べ、石数を数える */
	public void GunRound(Goban goban) {
		Enumeration e = gun_list.elements();
		while (e.hasMoreElements()) {
			Gun gun = (Gun)e.nextElement();
			gun.GunRound(goban);
			gun.countIsiSu(goban);
		}
	}
	/*****************************************************************/
	/* 連判定で死んでいるグループ判定 */
	public void CheckDeathLevel1(Goban goban) {
		Enumeration e = gun_list.elements();
		while (e.hasMoreElements()) {
			Gun gun = (Gun)e.nextElement();
			gun.CheckDeathLevel1(goban);
		}
	}
	/*****************************************************************/
	/* セキの判定 */
	public void CheckSeki(Goban goban) {
		// A group already marked seki is skipped. One with exactly 4 eyes gets the normal seki
		// check; otherwise, only a group in a semeai gets the semeai-seki check.
		Enumeration e;
		e = gun_list.elements();
		while (e.hasMoreElements()) {
			Gun g1 = (Gun)e.nextElement();
			if (g1.getSeki())
				continue;
			if (g1.getMeSu() == 4)
				g1.CheckSeki(goban);
			else if (g1.getSemeai())
				g1.CheckSemeaiSeki(goban);
		}
	}
	/*****************************************************************/
	/* 攻め合いグループ判定 */
	public void CheckSemeai(Goban goban) {
		int gun_no, gn, MeSu, free_su, i;
		Gun g1, g2;
		boolean semeai_exist = false;
		/* 死んでないグループから攻め合いを判定 */
		Enumeration e = gun_list.elements();
		while (e.hasMoreElements()) {
			g1 = (Gun)e.nextElement();
			gun_no = g1.getGunNo();// 判定元のグループ番号
			MeSu = g1.getMeSu();// 判定元のグループの目の数
			// Only weak, multi-stone, living groups with no links are considered. Any group with
			// at least 2 eyes and at least 2 free points also drops out below.
			if (MeSu >= 4
				|| g1.getIsiSu() <= 1
				|| g1.IsRenDeath(goban))
				continue;
			/* 死んだグループは判定しない */
			if (g1.GetDeathLevel1())
				continue;
			free_su = g1.getFreeSu();
			/* 自由度のあるフリー座標数は５以上は判定しない */
			if (free_su >= 5)
				continue;
			/* フリー座標は目の状態で異なる判定 */
			if (MeSu >= 2 && free_su >= 2)
				continue;
			/* リンクしているグループがある場合は判定しない */
			if (g1.getLinkGunSu() > 0)
				continue;
			/* 攻め合いの相手となる隣接グループを集める */
			int count = 0;
			boolean skip_flag = false;
			// This local Vector hides the gun_list field; getGun(gun_no) further down still reads
			// the field.
			Vector gun_list = new Vector();
			for (i=0; i < g1.getRoundGunSu(); i++) {
				gn = g1.getRoundGunNo(i);
				g2 = goban.getGun(gn);
				if (g2.getMeSu() >= 4
					|| g2.getIsiSu() <= 1
					|| g2.IsRenDeath(goban)
					|| g2.GetDeathLevel1())
					continue;
				/* フリー座標が４以上の連は無視 */
				if (g2.getFreeSu() >= 4)
					continue;
				/* リンクしているグループがある場合も除外 */
				if (g2.getLinkGunSu() > 0)
					continue;
				// A single neighbour that is already in two or more semeai, or already marked
				// lost, cancels the check for the whole group.
				if (g2.getSemeaiCount(goban) >= 2) {
					skip_flag = true;
					break;
				}
				if (g2.getSemeaiLost()) {/* 攻め合いで負け刻印が付いた連 */
					skip_flag = true;
					break;
				}
				gun_list.add(new Integer(gn));
				count++;
			}
			if (skip_flag)
				continue;
			/* 目数が３以上で相手がいなければ判定しない */
			if (MeSu >= 3 && count == 0)
				continue;
			/* 元グループを攻め合いに設定 */
			if (count != 0) {
				/* 攻め合いグループに設定し、他のグループも設定 */
				g1.setSemeai(true);
				semeai_exist = true;
				for (i=0; i < gun_list.size(); i++) {
					gun_no = (Integer)(gun_list.elementAt(i));
					g2 = getGun(gun_no);
					g2.setSemeai(true);
				}
			} else {/* 目が２以下かつフリー座標が少ない場合は負け刻印をする */
				// With no partner, the group is marked dead when its free points are few for its
				// eye count. Example: 1 eye with 3 free points is marked dead, while 1 eye with 4
				// free points is skipped.
				if (MeSu == 2 && g1.getFreeSu() >= 3)
					continue;
				if (MeSu == 1 && g1.getFreeSu() >= 4)
					continue;
				if (MeSu == 0 && g1.getFreeSu() >= 5)
					continue;			
				/* 負け刻印処理 */
				g1.setSemeai(false);
				g1.setDeath(true, goban);
				if (g1.getMeSu() < 2) {
					g1.GunModifyJiSts(goban);
				}
				/* 周囲のグループの死に判定を解除 */
				for (i=0; i < g1.getRoundGunSu(); i++) {
					gn = g1.getRoundGunNo(i);
					g2 = getGun(gn);
					if (g2.getDeath())
						g2.setDeath(false, goban);
				}
				/* リンク判定 */
				if (g1.getRoundGunSu() == 2) {
					int gn2 = g1.getRoundGunNo(0);
					gn = g1.getRoundGunNo(1);
					g2 = getGun(gn2);
					g2.addLinkGunNo(gn);
					g2 = getGun(gn);
					g2.addLinkGunNo(gn2);
				}
			}
			
		}
		// The order matters: winners are decided first, then losers around winners are marked,
		// kakeme is rechecked, and only then is the territory of lost groups changed.
		if (semeai_exist) {
			SemeaiWhitchWin(goban);/* 攻め合いの判定 */
			SeimeaiWinRound(goban);/* 攻め合いの勝ち側が攻めている方のグループの判定 */
			ReCheckKakeme(goban);/* 掛け目の再判定 */
			SemeaiLostJiSts(goban);/* 攻め合いグループの負け刻印が付いた連を判定 */
		}
	}
	/*****************************************************************/
	/* 攻め合いの勝ち側が攻めている方のグループの判定 */
	private void SeimeaiWinRound(Goban goban) {
		Gun g1, g2;
		Enumeration e = gun_list.elements();
		while (e.hasMoreElements()) {
			g1 = (Gun)e.nextElement();
			if (!g1.getSemeai() || !g1.getSemeaiWin())
				continue;
			for (int i=0; i < g1.getRoundGunSu(); i++) {
				int gn = g1.getRoundGunNo(i);
				g2 = goban.getGun(gn);
				if (g2.getSemeai() && !g2.getSemeaiLost()) {
					// A semeai neighbour of a winning group with fewer than 3 eyes is marked lost.
					if (g2.getMeSu() < 3) {
						/* 攻め合い側の勝ちグループで攻められの且つ目２つ以下のグループは負け刻印処理 */
						g2.setSemeaiLost(true, goban);
					}
				}
			}
		}
	}
	/*****************************************************************/
	/* 攻め合いで勝負の決まっている方のをセットする */
	private void SemeaiWhitchWin(Goban goban) {
		Gun g1;
		Enumeration e = gun_list.elements();
		while (e.hasMoreElements()) {
			g1 = (Gun)e.nextElement();
			if (!g1.getSemeai() || g1.getSemeaiLost())
				continue;
			g1.SemeaiCheckLost(goban);
		}
	}
	/*****************************************************************/
	/* 攻め合いグループの負け刻印が付いた連を判定 */
	private void SemeaiLostJiSts(Goban goban) {
		Gun g1;
		Enumeration e = gun_list.elements();
		while (e.hasMoreElements()) {
			g1 = (Gun)e.nextElement();
			if (g1.getSemeai() && g1.getSemeaiLost())
				g1.GunModifyJiSts(goban);
		}
	}
	/*****************************************************************/
	/* 掛け目判定をする */
	public void checkKakeme(Goban goban) {
		Gun g1;
		Enumeration e = gun_list.elements();
		while (e.hasMoreElements()) {
			g1 = (Gun)e.nextElement();
			// When the first pass reports a positive result, the check is run a second time on the
			// same group, and the second result is not used.
			int kkm = g1.checkKakeme(goban);/* 掛け目判定の基本部分 */
			if (kkm > 0)/* 掛け目処理 */
				g1.checkKakeme(goban);/* 掛け目判定の基本部分 */
		}
	}
	/*****************************************************************/
	/* 掛け目の記号の再判定 */
	public void ReCheckKakeme(Goban goban) {
		Gun g1;
		Enumeration e = gun_list.elements();
		while (e.hasMoreElements()) {
			g1 = (Gun)e.nextElement();
			g1.ReCheckKakeme(goban);
		}
	}
	/*****************************************************************/
	public int countMe3under(int isi) {
		int count = 0;
		Gun g1;
		Enumeration e = gun_list.elements();
		while (e.hasMoreElements()) {
			g1 = (Gun)e.nextElement();
			// Counts living groups (not dead at level 1) of colour isi that have exactly 3 eyes.
			if (g1.getIsiIro() == isi
				&& !g1.GetDeathLevel1()
				&& g1.getMeSu() == 3)
				count++;
		}
		return count;
	}
	/*****************************************************************/
	public int getValueSemeai() {
		int value = 0;
		Gun g1;
		Enumeration e = gun_list.elements();
		while (e.hasMoreElements()) {
			g1 = (Gun)e.nextElement();
			if (g1.getSemeai())
				value += g1.getIsiSu()*4;
		}
		return value;
	}
}  // GunList
