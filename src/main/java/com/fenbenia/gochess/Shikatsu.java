/*
 * Scores candidate points for every Gun on a Goban and hands them to Hyoka.addKoho. The public
 * SearchShikatsu stores the board and the colors in shared static fields. The private scan then
 * sends each Gun to handlers chosen by its semeai flags and its getMeSu count: one or two, three,
 * four, or six. Most handlers test a point by playing trial stones with TamesiUtu, rebuilding data
 * on h_gbn with initRen or initRenJiGun, reading the new Gun or Ren, and undoing with
 * TamesiModosu, so trial stones must be undone in reverse order before the next test. Colors are 1
 * and 2, the other color is found with ^3, and Point(0,0) means nothing was found.
 */
package com.fenbenia.gochess;

import android.graphics.Point;
import android.util.Log;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Shikatsu extends Tamesu implements GoConst {
	/**
	 * Entry point. The board and own color must be stored before init() and the scan, because
	 * every helper reads gbn, my_isi and your_isi instead of taking them as arguments.
	 */
	public static void SearchShikatsu(Goban goban, int my_isi_iro) {
		gbn = goban;
		my_isi = my_isi_iro;
		// XOR with 3 swaps the two colors: 1 ^ 3 is 2 and 2 ^ 3 is 1.
		your_isi = my_isi ^ 3;
		Hyoka.setName("Shikatsu");

		init();
		SearchShikatsu();
	}

	/**
	 * Walks each Gun in the board's table. A Gun that isSemeai accepts goes only to
	 * ShikatsuSemeai. Any other Gun needs at least 3 stones, a getMeSu count of 6 or less, and no
	 * link from isExistRenrakuGun. Counts up to 4 also reach LifeDeathKakeme. A count of 5 passes
	 * the filters but matches no branch, so nothing is scored for it.
	 */
	private static void SearchShikatsu() {
		int tesu = h_gbn.getTesu();
		// Debug trace of the trial board's move count at error log level; it does not change the
		// search.
		Log.e("SearchShikatsu","tesu="+tesu);
		Hashtable gun_list = gbn.getGunList();
		Enumeration e1 = gun_list.elements();
		while (e1.hasMoreElements()) {
			Gun g1 = (Gun) e1.nextElement();
			// A Gun in semeai gets only the semeai handling, whatever its getMeSu count.
			boolean sameai = isSemeai( g1 );
			if (sameai) {
				ShikatsuSemeai(g1);
				continue;
			}
			// Gun objects of one or two stones are left alone.
			if (g1.getIsiSu() < 3) continue;
			int me_su = g1.getMeSu(gbn);
			// Seven or more getMeSu means there is nothing to do here.
			if (me_su > 6) continue;
			// isExistRenrakuGun may add a candidate itself. A true result means the Gun is treated
			// as handled by connecting, so the life-and-death handlers are skipped.
			if (isExistRenrakuGun(g1)) continue;
			// Runs for counts 0, 1 and 2 before the count-specific branches, so a Gun with free
			// stones can collect candidates from both.
			if (me_su <= 2) LifeDeathFuusa(g1);
			if (me_su == 3) {
				LifeDeath3(g1);
			}
			else if (me_su == 2) {
				//2目の場合
				boolean ret = LifeDeath2(g1,gbn); 
				// The two-count tests form a cascade. The first one that reports success ends the
				// handling of this Gun, which also skips LifeDeathKakeme below.
				if (ret) continue;
				ret = LifeDeath2Kou( g1, gbn );
				if (ret) continue;
				ret = LifeDeath2to3( g1 );
				if (ret) continue;
				// Reached only when LifeDeath2, LifeDeath2Kou and LifeDeath2to3 all return false;
				// its own result is ignored.
				LifeDeath2kosumi(g1);
			}
			else if (me_su == 1) {
				//1目の場合
				LifeDeath2Kou( g1, gbn );  //１目コウ
			}
			else if (me_su == 4) {
				LifeDeath4(g1);
			}
			else if (me_su == 6) {
				//６目の場合
				LifeDeath6(g1);
			}
			// Runs after the count-specific handler for any count of 4 or less, 0 included, and
			// adds its points on top of those already scored.
			if (me_su <= 4) {
				//１、２、３、４目の場合
				LifeDeathKakeme(g1);
			}
		}
	}


	/**
	 * A Gun without the semeai flag gives false. With the flag, a lost or won semeai gives true.
	 * An undecided one gives true unless a neighbouring Gun from getRoundGunNo is itself in a
	 * semeai it is winning; the first such neighbour returns false at once.
	 */
	public static boolean isSemeai(Gun gun) {
		boolean flag = false;
		if (gun.getSemeai()) {
			if (gun.getSemeaiLost()) flag = true;
			else if (gun.getSemeaiWin()) flag = true;
			else {
				for (int i=0; i<gun.getRoundGunSu(); i++) {
					int gn = gun.getRoundGunNo(i);
					Gun g1 = gbn.getGun(gn);
					if (g1.getSemeai()) {
						if (g1.getSemeaiWin()) return flag; 
					}
				}
				flag = true;
			}
		}
		return flag;
	}
	/**
	 * Looks for a point that links this Gun to another and decides whether to score it. A Gun with
	 * getMeSu of 5 or more, or with no link point, gives false. The link is played as a trial
	 * stone of the Gun's own color, and the Gun's count after that move decides the outcome, as
	 * traced below. True tells SearchShikatsu to skip the usual life-and-death handlers.
	 */
	public static boolean isExistRenrakuGun(Gun gun) {
		int from_me_su = gun.getMeSu();
		if (from_me_su >= 5) return false;
		Point cp = getRenrakuGun(gun);
		if (cp.x==0) return false;

		// The default score is the Gun's value. For a Gun already at a count of 4, it is replaced
		// by the score Hyoka already holds for the link point.
		int pt = gun.getValue(gbn);

		if (from_me_su>=4) {
			pt = Hyoka.isExistKoho(cp);
		}

		int isi = gun.getIsiIro();
		Point gp = gun.getYoso(0);
		// If the link cannot be played, the Gun is not treated as linked.
		boolean uteru = TamesiUtu( isi, cp );
		if (!uteru) return false;

		// Data on h_gbn must be rebuilt after the trial stone before the Gun is looked up again by
		// its first stone.
		h_gbn.initRenJiGun();
		Gun g1 = h_gbn.getGun(gp);
		int me_su = g1.getMeSu();
		// If linking still leaves fewer than 4, each neighbouring Ren of the link stone with
		// exactly two getRoundKuuSu is checked with Tesuji.ThinkSicho from its first stone. One
		// hit makes the link worth scoring.
		if (me_su<4) {
			Vector<Point> rn_list = new Vector<Point>();
			Ren r1 = h_gbn.getRen(cp);
			for (int i=0; i<r1.getRoundRenSu(); i++) {
				int ren_no = r1.getRoundRenNo(i);
				Ren r2 = h_gbn.getRen(ren_no);
				if (r2.getRoundKuuSu()== 2) {
					Point ap = r2.getYoso(0);
					rn_list.add(ap);
				}
			}
			boolean SichoTrr;
			for (int i=0; i<rn_list.size(); i++) {
				Point ap = rn_list.elementAt(i); 
				SichoTrr = Tesuji.ThinkSicho( h_gbn, ap );
				if (SichoTrr) {
					// The trial stone is undone before scoring because the candidate is recorded
					// against the real board; the return below skips the undo at the end of the
					// method.
					TamesiModosu();
					if (isi == my_isi) {
						Hyoka.addKoho(cp, pt);
					}
					else {
						// For the other color's Gun, a link point that gbn.isKiri accepts is
						// answered with Basic.getBestTugi instead of the point itself.
						if (gbn.isKiri(cp)) {
							Point tg = Basic.getBestTugi( gbn, cp );
							Hyoka.addKoho(tg, pt);
						}
						else {
							Hyoka.addKoho(cp, pt);
						}
					}
					return true;
				}
			}
		}
		// Single undo for the trial link on every path that did not return inside the loop.
		TamesiModosu();
		// As above, the opponent's point that isKiri accepts gets the getBestTugi reply, and the
		// check ends.
		if ((isi==your_isi)&&(gbn.isKiri(cp))) {
			Point tg = Basic.getBestTugi( gbn, cp );
			Hyoka.addKoho(tg, pt);
			return true;
		}

		// A link that stays under 4 counts only for a Gun already flagged as in semeai.
		if (me_su < 4) {
			if (!gun.getSemeai()) return false;
		}

		// Worked cases: from 4 to 4 gains nothing and gives false. From 4 to 5 gives true with no
		// new candidate, because Hyoka already holds one. From 3 to 4 reaches the addKoho below.
		if ((from_me_su==4)&&(me_su==4)) return false;
		if (from_me_su>=4) return true;

		Hyoka.addKoho(cp, pt);
		return true;
	}
	/**
	 * Chooses the link point only from points Hyoka already holds, so it never proposes a fresh
	 * point. It gathers the scored ToBL point of each near entry with kankei up to 7. When both
	 * ends of an entry have Nansen 2, it also gathers the GetOverSide point of the pair if that
	 * point is scored. Among these it keeps the last point the Gun's color may play that has the
	 * top score. With nothing gathered, it falls back to the first scored getKiruLocate point.
	 */
	private static Point getRenrakuGun(Gun gun) {
		Point cp = new Point(0,0);
		int me_su = gun.getMeSu();
		// Returns (0,0), meaning no link, for counts of 5 or more, which matches the caller's
		// check.
		if (me_su >= 5) return cp; 
		int pt = gun.getValue(gbn);
		int isi = gun.getIsiIro();
		int pt_max = 0;
		Vector<Point> kh_list = new Vector<Point>();
		Vector<GunFromTo> nr_list = gun.getNearList();
		for (int i=0; i<nr_list.size(); i++) {
			GunFromTo ft = nr_list.elementAt(i);
			int kk = ft.kankei;
			// Near entries with kankei above 7 are ignored.
			if (kk>7) continue;
			{
				Point bp = ft.ToBL;
				int pt2 = Hyoka.isExistKoho(bp);
				if (pt2 > 0) {
					kh_list.add(bp);
					if (pt2>pt_max) pt_max = pt2;
				}
				Point ap = ft.FromBL;
				if ((gbn.Nansen(ap)==2)&&(gbn.Nansen(bp)==2)) {
					Point dp = Basic.GetOverSide(ap, bp);
					pt2 = Hyoka.isExistKoho(dp);
					if (pt2 > 0) {
						kh_list.add(dp);
						if (pt2>pt_max) pt_max = pt2;
					}
				}
			}
		}
		// Example: scores A=5, B=9 and C=9, with C unplayable for this color, keep B. If every
		// top-score point is unplayable, (0,0) comes back and the getKiruLocate fallback is not
		// tried.
		if (kh_list.size() > 0) {
			for (int i=0; i<kh_list.size(); i++) {
				Point bp = kh_list.elementAt(i);
				if (gbn.getUtenai(isi, bp)) continue;
				pt = Hyoka.isExistKoho(bp);
				if (pt != pt_max) continue;
				cp = bp;
			}
			return cp;
		}
		Vector<Point> kr_locate = gun.getKiruLocate();
		for (int i=0; i<kr_locate.size(); i++) {
			Point kr = kr_locate.elementAt(i);
			if (Hyoka.isExistKoho(kr)>0) {
				cp = kr;
				return cp;
			}
		}
		return cp;
	}


//######### ４目 ################
	private static void LifeDeath4(Gun gun) {
		//１寄石があるときは対象外
		if (gun.getFreeSu() >= 1) return;

		if (LifeDeath4HaneTugi2sen(gun)) return;

		if (gun.getSeki()) {
			LifeDeath4Seki(gun);
			LifeDeath4SekiBoader(gun, gbn);
			return;
		}

		// The value is read once from the real board and reused for the helpers below that return
		// a Point.
		int pt = gun.getValue(gbn);
		int c_me3 = 0;
		int c_me1 = 0;
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = gbn.getJi(ji_no);
			int MeSu = j1.getMeSu();
			// Helpers that return a Point report "nothing" through x 0, so only found points are
			// scored here; the void helpers add their own candidates.
			if ((MeSu==4)||(MeSu==2)) {
				LifeDeath4kakeme(j1, gun);
				Point cp = LifeDeath4atari(j1, gun, gbn);
				if (cp.x>0) Hyoka.addKoho(cp, pt);
				cp = LifeDeath4Area(j1, gun, gbn);
				if (cp.x>0) Hyoka.addKoho(cp, pt);
				LifeDeath4conbi(j1, gun);
				LifeDeath4Damezumari(j1, gun);
				LifeDeath4Keima(j1, gun, gbn);
				if (MeSu==2) {
					cp = LifeDeath4kakemeKamo2(j1, gun, gbn);
					if (cp.x>0) Hyoka.addKoho(cp, pt);
					LifeDeath4kakemeKamo(j1, gun, gbn);
					LifeDeath4TobikomiAtari(j1, gun, gbn);
				}
				else {
					LifeDeath4Kushi(j1, gun);
					Point cp1 = LifeDeath4DameDumariKakeme(j1, gun, gbn);
					if (cp1.x>0) Hyoka.addKoho(cp1, pt);
					LifeDeath4Boader21(j1, gun, gbn);
					LifeDeath4Seki(j1, gun, gbn);
					LifeDeath4Magari4(j1, gun, gbn);
					LifeDeath4Sumi7(j1, gun, gbn);
				}
				LifeDeath4Tobikomi(j1, gun, gbn);
			}
			else if (MeSu==3) {
				c_me3++;
				LifeDeath4conbi(j1, gun);
			}
			else if (MeSu==1) {
				c_me1++;
				LifeDeath4boaderAtari(j1, gun);
				LifeDeath4boaderSente(j1, gun);
			}
		}
		// Example: Ji counts 1, 3 and 4 give c_me1=1 and c_me3=1, so both extra tests run; two
		// count-1 Ji would skip them.
		if ((c_me1==1)&&(c_me3==1)) {
			LifeDeath4sente(gun);
			LifeDeath4HanganAtari(gun);
		}
		LifeDeath4SakiYomi(gun);
	}

	/**
	 * Searches pairs of adjacent points beside the Gun that each pass the same tests: Nansen 2,
	 * JiSts 0, and a slot-0 CheckTateYoko count of exactly 3. The second point must also be at
	 * Kankei2Point 1 from the entry's FromBL. For each pair, the Gun's own color takes the ToBL
	 * point and the other color takes the second point, and a Yoyaku entry stores the follow-up. A
	 * true result makes LifeDeath4 stop.
	 */
	private static boolean LifeDeath4HaneTugi2sen( Gun gun ) {
		boolean flag = false;
		int isi = gun.getIsiIro();
		int pt = gun.getValue(gbn);
		// The score is capped at 20, so a Gun valued 35 scores 20 here.
		if (pt>20) pt = 20;
		Vector<GunFromTo> kl_list = gun.getNearList();
		for (int i=0; i<kl_list.size(); i++) {
			GunFromTo kl = kl_list.elementAt(i);
			if (kl.kankei < 4) continue;
			if (kl.kankei > 7) continue;
			Point ap = kl.ToBL;
			if (gbn.Nansen(ap)!=2) continue;
			if (gbn.getJiSts(ap)!=0) continue;
			if (gbn.CheckTateYoko(ap)[0]!=3) continue;
			Point fp = kl.FromBL;
			Vector<Point> ty_list = gbn.getTateYokoLocate(ap, 0);
			for (int j=0; j<ty_list.size(); j++) {
				Point bp = ty_list.elementAt(j);
				if (Kankei.Kankei2Point(fp, bp)!=1) continue;
				if (gbn.Nansen(bp)!=2) continue;
				if (gbn.getJiSts(bp)!=0) continue;
				if (gbn.CheckTateYoko(bp)[0]!=3) continue;
				flag = true;
				// The arguments to GetOverSide and Yoyaku.add are mirrored between the two colors,
				// so the point being scored always comes first.
				if (isi == my_isi) {
					Hyoka.addKoho(ap, pt);
					Point os = Basic.GetOverSide( bp, ap );
					Yoyaku.add(ap, os, bp);
				}
				else {
					Hyoka.addKoho(bp, pt);
					Point os = Basic.GetOverSide( ap, bp );
					Yoyaku.add(bp, os, ap);
				}
			}
		}
		return flag;
	}
	/**
	 * For a seki Gun, tries each getSekiKorosuTe point of a Ji with count 4 and JiSu 5 as an
	 * opponent stone. If the Gun's count then falls to 2 or less, the point is scored with the
	 * value computed on the trial board.
	 */
	private static void LifeDeath4Seki( Gun gun ) {
		if (gun.getSeki()==false) return;
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = gbn.getJi(ji_no);
			if (j1.getMeSu()!=4) continue;
			if (j1.getJiSu()!= 5) continue;
			Vector<Point> te_list = j1.getSekiKorosuTe(gbn);
			for (int j=0; j<te_list.size(); j++) {
				Point bp = te_list.elementAt(j);
				if (gbn.getUtenai(wisi, bp)) continue;
				if (gbn.getUtuTrr(wisi, bp)) continue;
				TamesiUtu(wisi, bp);
				h_gbn.initRenJiGun();
				Gun g1 = h_gbn.getGun(gp);
				// The Gun is looked up by its first stone and, if that returns null on the trial
				// board, by its last stone.
				if (g1==null) g1 = h_gbn.getGun(gp2);
				if (g1.getMeSu() <= 2) {
					int pt = g1.getValue(h_gbn);
					Hyoka.addKoho(bp, pt);
				}
				TamesiModosu();
			}
		}
	}
	/**
	 * Needs exactly three part points in a seven-point Ji of a Gun with no free stones. count
	 * reaches 3 when each part point lies at getSumiLocate (1,2), (1,3) or (2,2), and the (1,3)
	 * point is the one scored.
	 */
	private static void LifeDeath4Sumi7( Ji j1, Gun gun, Goban goban ) {
		//隅の７目で急所が三か所ある形
		if (gun.getFreeSu() != 0) return;
		if (j1.getJiSu() != 7) return;
		if (j1.getPartSu() != 3) return;
		Vector<Point> pl_list = j1.getPartLocate();
		int count = 0;
		Point cp = new Point(0,0);
		for (int i=0; i<pl_list.size(); i++) {
			Point bp = pl_list.elementAt(i);
			Point sm = gbn.getSumiLocate(bp);
			if ((sm.x==1)&&(sm.y==2)) count++;
			if ((sm.x==1)&&(sm.y==3)) {
				count++;
				cp = bp;
			}
			if ((sm.x==2)&&(sm.y==2)) count++;
		}
		if (count == 3) {
			int pt = gun.getValue(gbn);
			Hyoka.addKoho(cp, pt);
		}
	}
	/**
	 * In a Ji of at most 5 points with three part points, tries as an opponent stone each part
	 * point at getSumiLocate (1,2) whose CheckKsm slot 0 plus opponent slot is nonzero. If the Gun
	 * then has 2 or fewer, my_isi as the opponent scores that point. Otherwise getKorosuTeBoader,
	 * read on the trial board, is scored, falling back to the point itself.
	 */
	private static void LifeDeath4Magari4( Ji j1, Gun gun, Goban goban ) {
		if (j1.getPartSu() != 3) return;
		if (j1.getJiSu() > 5) return;
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		for (int i=0; i<j1.getPartSu(); i++) {
			Point ap = j1.getPartPoint(i);
			Point sp = goban.getSumiLocate(ap);
			if ((sp.x!=1)||(sp.y!=2)) continue;
			int[] Ksu = goban.CheckKsm(ap);
			if (Ksu[0]+Ksu[wisi]==0) continue;
			TamesiUtu(wisi, ap);
			h_gbn.initRenJiGun();
			Gun g1 = h_gbn.getGun(gp);
			if (g1==null) g1 = h_gbn.getGun(gp2);
			if (g1.getMeSu() <= 2) {
				int pt = g1.getValue(h_gbn);
				if (wisi == my_isi) {
					Hyoka.addKoho(ap, pt);
				}
				else {
					Point bp = j1.getKorosuTeBoader(h_gbn);
					if (bp.x > 0) Hyoka.addKoho(bp, pt);
					else Hyoka.addKoho(ap, pt);
				}
			}
			TamesiModosu();
		}
	}
	/**
	 * For a seki Gun, pairs each border point of status 0 with each JiSts-0 neighbour. The
	 * opponent fills the neighbour first and the Gun answers on the border point. If the Gun is
	 * then getDeath, the neighbour is scored. The second trial stone is undone only when it was
	 * accepted, so the undo count matches the accepted moves.
	 */
	private static void LifeDeath4SekiBoader( Gun gun, Goban goban ) {
		if (!gun.getSeki()) return;
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = goban.getJi(ji_no);
			if (j1.getBorderSu() == 0) continue;
			Vector<Point> bd_list = j1.getBoaderLocate();
			for (int j=0; j<bd_list.size(); j++) {
				Point ap = bd_list.elementAt(j);
				if (goban.getStatus(ap)!=0) continue;
				Vector<Point> ty_list = goban.getTateYokoLocate(ap, 0);
				for (int k=0; k<ty_list.size(); k++) {
					Point bp = ty_list.elementAt(k);
					if (goban.getJiSts(bp)!=0) continue;
					//相手が外から詰めて自分がボーダーを打った後に死ぬか
					TamesiUtu(wisi, bp);
					boolean uteru = TamesiUtu(isi, ap);
					h_gbn.initRenJiGun();
					Gun g1 = h_gbn.getGun(gp);
					if (g1==null) g1 = h_gbn.getGun(gp2);
					if (g1.getDeath()) {
						int pt = gun.getValue(goban);
						Hyoka.addKoho(bp, pt);
					}
					if (uteru) TamesiModosu();
					TamesiModosu();
				}
			}
		}
	}
	/**
	 * Tries each border point at getSumiLocate (2,1) as an opponent stone. The point is scored
	 * when the Gun, looked up by its first stone only, drops to 2 or fewer.
	 */
	private static void LifeDeath4Boader21( Ji j1, Gun gun, Goban goban ) {
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Point gp = gun.getYoso(0);
		int pt = gun.getValue(gbn);
		Vector<Point> bd_list = j1.getBoaderLocate();
		for (int i=0; i<bd_list.size(); i++) {
			Point bp = bd_list.elementAt(i);
			Point sm = gbn.getSumiLocate(bp);
			if ((sm.x!=2)||(sm.y!=1)) continue;
			TamesiUtu(wisi, bp);
			h_gbn.initRenJiGun();
			Gun g1 = h_gbn.getGun(gp);
			int me_su = g1.getMeSu();
			if (me_su <= 2) {
				Hyoka.addKoho(bp, pt);
			}
			TamesiModosu();
		}
	}
	/**
	 * Needs a single part point that the opponent may play. After the trial stone, Hyoka1 scores
	 * it for the opponent, and the point is added when the Gun now holding that stone is in seki.
	 */
	private static void LifeDeath4Seki( Ji j1, Gun gun, Goban goban ) {
		if (j1.getPartSu() != 1) return;
		Point bp = j1.getPartPoint(0);
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		if (goban.getUtenai(wisi, bp)) return;
		if (goban.getUtuTrr(wisi, bp)) return;
		TamesiUtu(wisi, bp);
		int pt = Hyoka1(wisi);
		Gun g1 = h_gbn.getGun(bp);
		if (g1.getSeki()) {
			Hyoka.addKoho(bp, pt);
		}
		TamesiModosu();
	}
	/**
	 * Plays the getKorosuTe4kakeme point for the opponent. A result of 3 or less is scored with
	 * the trial board's value, halved at exactly 3: a value of 30 gives 15 at count 3 and 30 at
	 * count 2. When no Gun is found, the trial is undone before returning so trial moves and undos
	 * stay matched.
	 */
	private static void LifeDeath4kakeme( Ji j1, Gun gun ) {
		Point bp = j1.getKorosuTe4kakeme(gbn);
		if (bp.x == 0) return;
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		TamesiUtu(wisi, bp);
		h_gbn.initRenJiGun();
		Gun g1 = h_gbn.getGun(gp);
		if (g1==null) g1 = h_gbn.getGun(gp2);
		if (g1==null) {
			TamesiModosu();
			return;
		}
		if (g1.getMeSu() <= 3) {
			int pt = g1.getValue(h_gbn);
			if (g1.getMeSu()==3) pt = pt/2;
			Hyoka.addKoho(bp, pt);
		}
		TamesiModosu();
	}
	/**
	 * Scores border points with Nansen 1 where getLocateInfo reports existOkeima for the opponent.
	 * When my_isi is the opponent, the border point itself is scored. Otherwise the first kind-0
	 * getKsmLocate point beside it is scored, and nothing is added when there is none.
	 */
	private static void LifeDeath4Keima( Ji j1, Gun gun, Goban goban ) {
		if (j1.getBorderSu() == 0) return;
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Vector<Point> bd_list = j1.getBoaderLocate();
		for (int i=0; i<bd_list.size(); i++) {
			Point bp = bd_list.elementAt(i);
			if (goban.Nansen(bp)!=1) continue;
			Locate lc = goban.getLocateInfo(bp);
			if (lc.existOkeima(wisi)) {
				int pt = gun.getValue(goban);
				if (wisi == my_isi) {
					Hyoka.addKoho(bp, pt);
				}
				else {
					Vector<Point> ks_list = goban.getKsmLocate(bp, 0);
					if (ks_list.size()>0) {
						Point ap = ks_list.elementAt(0);
						Hyoka.addKoho(ap, pt);
					}
				}
			}
		}
	}
	/**
	 * Needs a two-point Ji with one kakeme-kamo point kp that the opponent may play. With getAtari
	 * 1 at kp, the opponent plays kp and the Gun's color fills the liberty of the first
	 * neighbouring Ren left with one. If the filling stone's Ren is then left with one liberty,
	 * the result is kp when my_isi is the opponent, otherwise the liberty. With getAtari 2, the
	 * result is kp for my_isi as the opponent, otherwise the last JiSts-0 getKsmLocate point.
	 */
	private static Point LifeDeath4kakemeKamo2( Ji j1, Gun gun, Goban goban ) {
		Point cp = new Point(0,0);
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		if (j1.getJiSu()!=2) return cp;
		if (j1.getKakemeKamoSu()!=1) return cp;
		Vector<Point> kk_list = j1.getKakemeKamoLocate(goban);
		Point kp = kk_list.elementAt(0); //カケメカモ
		if (goban.getUtenai(wisi, kp)) return cp;
		if (goban.getAtari(wisi, kp) == 1) {
			TamesiUtu(wisi, kp);
			h_gbn.initRen();
			Ren r1 = h_gbn.getRen(kp);
			for (int i=0; i<r1.getRoundRenSu(); i++) {
				int rn = r1.getRoundRenNo(i);
				Ren r2 = h_gbn.getRen(rn);
				if (r2.getKuuSu(h_gbn)!=1) continue;
				Point tg = r2.getRkuuL(0);
				TamesiUtu(isi, tg);
				h_gbn.initRen();
				Ren r3 = h_gbn.getRen(tg);
				if (r3.getKuuSu(h_gbn)==1) { //相手１目になる
					if (wisi==my_isi) cp = kp; 
					else cp = tg; 
				}
				TamesiModosu();
				// Only the first neighbouring Ren with one liberty is examined.
				break;
			}
			TamesiModosu();
		}
		else if (goban.getAtari(wisi, kp) == 2) {
			
			if (wisi==my_isi) cp = kp; //打ち込み
			else {
				Vector<Point> ks_list = goban.getKsmLocate(kp, 0);
				for (int i=0; i<ks_list.size(); i++) {
					Point tg = ks_list.elementAt(i);
					int ji_sts = goban.getJiSts(tg);
					if (ji_sts==0) cp = tg;
				}
			}
		}
		return cp;
	}
	/**
	 * A one-point Ji is handed to LifeDeath4kakemeKamo1 from my_isi's view. A three-point Ji with
	 * one part point and one stone is tested by letting the opponent play the part point. The undo
	 * comes before scoring because only the resulting count is needed.
	 */
	private static void LifeDeath4kakemeKamo( Ji j1, Gun gun, Goban goban ) {
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		int pt = gun.getValue(goban);
		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		int ji_su = j1.getJiSu(); 
		if (ji_su==1) {
			Point dp = LifeDeath4kakemeKamo1(my_isi, j1, gun, goban);
			if (dp.x > 0) Hyoka.addKoho(dp, pt);
		}
		else if (ji_su==3) {
			if (j1.getPartSu()==1) {
				if (j1.getIsiSu(goban)==1) {
					Point bp = j1.getPartPoint(0);
					TamesiUtu(wisi, bp);
					h_gbn.initRenJiGun();
					Gun g1 = h_gbn.getGun(gp);
					if (g1==null) g1 = h_gbn.getGun(gp2);
					int me_su = g1.getMeSu();
					TamesiModosu();
					if (me_su <= 2) {
						Hyoka.addKoho(bp, pt);
					}
				}
			}
		}
	}
	/**
	 * myisi chooses whose view the answer is given from. The Ji's first point must have CheckKsm
	 * slot 0 of 1 and two opponent stones. Its single kind-0 point kp must be getUtuTrr for the
	 * opponent and have exactly one kind-0 TateYoko point ap. The opponent plays ap and the Gun's
	 * color plays kp. If kp's Ren then has one liberty, the result is ap when the opponent is
	 * myisi. Otherwise it is the liberty of an opponent Ren next to the first point that has one
	 * getRoundKuuSu on the real board; the last one found wins.
	 */
	private static Point LifeDeath4kakemeKamo1( int myisi, Ji j1, Gun gun, Goban goban ) {
		Point dp = new Point(0,0);
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Point bp = j1.getYoso(0);
		int[] Ksu = goban.CheckKsm( bp );
		if ((Ksu[0]!=1)||(Ksu[wisi]!=2)) return dp;
		Point kp = (Point) goban.getKsmLocate( bp, 0 ).elementAt(0);
		if (!goban.getUtuTrr(wisi, kp)) return dp;
		Vector<Point> ty_list = goban.getTateYokoLocate(kp, 0);
		if (ty_list.size()!=1) return dp;
		Point ap = ty_list.elementAt(0);
		TamesiUtu(wisi, ap);
		TamesiUtu(isi, kp);
		h_gbn.initRen();
		Ren r1 = h_gbn.getRen(kp);
		if (r1.getKuuSu(h_gbn)==1) {
			if (wisi==myisi) {
				dp = ap; //相手の打ち込み
			}
			else {
				 //相手の打ち込みをかく石の位置を返す
				Vector<Point> ks_list = goban.getKsmLocate( bp, wisi );
				for (int i=0; i<ks_list.size(); i++) {
					Point cp = ks_list.elementAt(i);
					Ren r2 = goban.getRen(cp);
					if (r2.getRoundKuuSu()==1) {
						Point tr = (Point) r2.getRkuuL(0);
						dp = tr;
					}
				}
			}
		}
		// Two trial stones need two undos, in reverse order of play.
		TamesiModosu();
		TamesiModosu();
		return dp;
	}
	/**
	 * For each kuu point of a Ji of at least two points where the opponent may play and has
	 * getAtari, the opponent plays it. The Gun's color then takes the liberty of a neighbouring
	 * Ren left with one. If the resulting Gun has 3 or fewer, the opponent's point is kept. The
	 * last such point over the loop is returned.
	 */
	private static Point LifeDeath4atari( Ji j1, Gun gun, Goban goban ) {
		Point cp = new Point(0,0);
		if (j1.getJiSu() < 2) return cp;
		Vector<Point> te_list = j1.getKuuLocate(goban);
		if (te_list.size()==0) return cp;
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		for (int i=0; i<te_list.size(); i++) {
			Point bp = te_list.elementAt(i);
			if (goban.getUtenai(wisi, bp)) continue; 
			if (goban.getUtuTrr(wisi, bp)) continue; 
			if (goban.getAtari(wisi, bp)==0) continue;
			TamesiUtu(wisi, bp);
			h_gbn.initRen();
			Ren r1 = h_gbn.getRen(bp);
			for (int j=0; j<r1.getRoundRenSu(); j++) {
				int rn = r1.getRoundRenNo(j);
				Ren r2 = h_gbn.getRen(rn);
				if (r2.getKuuSu(h_gbn)==1) {
					Point tg = r2.getRkuuL(0);
					boolean uteru = TamesiUtu(isi, tg);
					// If that stone is refused, the next neighbouring Ren is tried; an accepted
					// one is undone and ends the inner loop.
					if (uteru) {
						h_gbn.initRenJiGun();
						Gun g1 = h_gbn.getGun(tg);
						if (g1.getMeSu()<=3) {
							cp = bp;
						}
						TamesiModosu();
						break;
					}
				}
			}
			TamesiModosu();
		}
		return cp;
	}
	/**
	 * Among JiSebameru points, looks for one where an opponent stone shrinks the Gun. Each point
	 * needs a kind-0 TateYoko neighbour os with JiSts 1 or -1 and no opponent getAtari. The
	 * opponent's stone is kept only if all of these hold: ThinkSicho does not catch it, the Gun is
	 * found below 4, and no getNakate point remains. In addition, the Gun's answer at os must
	 * leave a count of 3 or less, or leave os's Ren with one liberty.
	 */
	private static Point LifeDeath4Area( Ji j1, Gun gun, Goban goban ) {
		Point dp = new Point(0,0);
		Vector<Point> te_list = j1.JiSebameru( goban );
		if (te_list.size() == 0) return dp;
		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		for (int i=0; i<te_list.size(); i++) {
			Point bp = te_list.elementAt(i);

			Vector<Point> ty_list = goban.getTateYokoLocate(bp, 0);
			Point os = new Point(0,0);
			for (int j=0; j<ty_list.size(); j++) {
				Point cp = ty_list.elementAt(j);
				int ji_sts = goban.getJiSts(cp);
				if ((ji_sts==1)||(ji_sts==-1)) {
					os = cp;
					break;
				}
			}
			if (os.x==0) continue;
			if (goban.getAtari(wisi, bp)>0) continue;

			//相手の着手を処理する。						
			TamesiUtu(wisi, bp);
			{
				boolean SichoTrr = Tesuji.ThinkSicho( h_gbn, bp );
				if (SichoTrr) {
					TamesiModosu();
					continue;
				}
			}
			h_gbn.initRenJiGun();
			Gun g2 = h_gbn.getGun(gp);
			if (g2==null) g2 = h_gbn.getGun(gp2);
			if (g2==null) {
				TamesiModosu();
				continue;
			}
			if (g2.getMeSu()>=4) {
				TamesiModosu();
				continue;
			}

			// 中手がある場合は対象外
			Point np = getNakate( g2, h_gbn );
			if (np.x> 0) {
				TamesiModosu();
				continue;
			}

			// 自分の着手のヨセに活きがある場合はあきらめる
			boolean uteru = TamesiUtu(isi, os);
			if (!uteru) {
				TamesiModosu();
				continue;
			}
			// The point is marked in Yoyaku before the answer's result is known, so the mark stays
			// even if the point is rejected below.
			Yoyaku.setYoseNotSelect(bp);
			h_gbn.initRenJiGun();
			int kuu_su = h_gbn.getRen(os).getRoundKuuSu();
			int me_su = h_gbn.getGun(os).getMeSu();
			// This undoes the answer at os. The opponent's stone at bp is still on the trial
			// board, and each exit below undoes it once more.
			TamesiModosu();
			if ((me_su > 3)&&(kuu_su != 1)) {
				TamesiModosu();
				continue;
			}

			// When my_isi is the opponent, the search goes on and the last qualifying point is
			// returned. Otherwise the first qualifying point ends the search: os is returned when
			// the Gun's own stone at bp would be caught by ThinkSicho, else bp.
			if (wisi == my_isi) {
				dp = bp;
				TamesiModosu();
				continue;
			}
			else {
				TamesiModosu();
				TamesiUtu(isi, bp);
				boolean SichoTrr = Tesuji.ThinkSicho( h_gbn, bp );
				TamesiModosu();
				if (SichoTrr) dp = os;
				else dp = bp;
			}
			break;
		}
		return dp;
	}

	/**
	 * Dispatches by part-point count. With two part points, kakeme and border cases each get their
	 * test. With one, a border case gets both the border and sente tests. With none, or three or
	 * more, only a Ji with both kakeme and border points is tested.
	 */
	private static void LifeDeath4conbi( Ji j1, Gun gun ) {
		int part_su = j1.getPartSu();
		int kakeme_su = j1.getKakemeSu();  //辺を含む
		int border_su = j1.getBorderSu();
		if ((kakeme_su==0)&&(border_su==0)) return;
		
		if (part_su == 2) {
			if (kakeme_su > 0) LifeDeath4KakemeNakate( j1, gun );
			if (border_su > 0) LifeDeath4NakateBorder( j1, gun );
		}
		else if (part_su == 1) {
			if (border_su > 0) {
				LifeDeath4NakateBorder( j1, gun );
				LifeDeath4NakateSente( j1, gun ); 
			}
		}
		else {
			if ((kakeme_su > 0)&&(border_su > 0)) {
				LifeDeath4KakemeBorder(j1,gun);
			}
		}
	}
	/**
	 * Needs a one-point Ji with one border point whose only kind-0 TateYoko neighbour ap allows an
	 * opponent getAtari. After the opponent plays ap, toru becomes true when some neighbouring Ren
	 * left with one liberty has its own neighbouring Ren with one liberty. In that case ap is not
	 * scored.
	 */
	private static void LifeDeath4boaderAtari( Ji j1, Gun gun ) {
		if (j1.getJiSu()!=1) return;
		if (j1.getBorderSu()!=1) return;
		Point bp = (Point) j1.getBoaderLocate().elementAt(0);
		Vector<Point> ty_list = gbn.getTateYokoLocate(bp,0);
		if (ty_list.size()!=1) return;
		Point ap = ty_list.elementAt(0);
		
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		if (gbn.getAtari(wisi, ap) == 0) return;
		
		TamesiUtu( wisi, ap );
		h_gbn.initRen();
		Ren r1 = h_gbn.getRen(ap);
		boolean toru = false;
		for (int i=0; i<r1.getRoundRenSu(); i++) {
			int ren_no = r1.getRoundRenNo(i);
			Ren r2 = h_gbn.getRen(ren_no);
			if (r2.getKuuSu(h_gbn)==1) {
				for (int j=0; j<r2.getRoundRenSu(); j++) {
					ren_no = r2.getRoundRenNo(j);
					Ren r3 = h_gbn.getRen(ren_no);
					if (r3.getKuuSu(h_gbn) == 1) {
						toru = true;
						// The break leaves only the inner loop. The outer loop still runs, but
						// toru cannot be reset.
						break;
					}
				}
			}
		}
		TamesiModosu();
		if (toru) return;
		int pt = gun.getValue(gbn);
		Hyoka.addKoho(ap, pt);
	}
	/**
	 * Same setup as LifeDeath4boaderAtari. Here the opponent's stone is scored only when no such
	 * pair of one-liberty Ren appears and the Gun then drops to 2 or fewer.
	 */
	private static void LifeDeath4boaderSente( Ji j1, Gun gun ) {
		if (j1.getJiSu()!=1) return;
		if (j1.getBorderSu()!=1) return;
		Vector<Point> bd_list = j1.getBoaderLocate();
		Point bp = bd_list.elementAt(0);
		Vector<Point> ty_list = gbn.getTateYokoLocate(bp,0);
		if (ty_list.size()!=1) return;
		Point ap = ty_list.elementAt(0);

		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		
		TamesiUtu( wisi, ap );
		h_gbn.initRenJiGun();
		Ren r1 = h_gbn.getRen(ap);
		Point tg = new Point(0,0);
		for (int i=0; i<r1.getRoundRenSu(); i++) {
			int ren_no = r1.getRoundRenNo(i);
			Ren r2 = h_gbn.getRen(ren_no);
			if (r2.getKuuSu(h_gbn)==1) {
				for (int j=0; j<r2.getRoundRenSu(); j++) {
					ren_no = r2.getRoundRenNo(j);
					Ren r3 = h_gbn.getRen(ren_no);
					if (r3.getKuuSu(h_gbn) == 1) {
						tg = (Point) r3.getRkuuL(0);
						break;
					}
				}
			}
		}
		// A found point ends the check with nothing scored, after undoing the trial stone.
		if (tg.x > 0) {
			TamesiModosu();
			return;
		}
		
		Gun g1 = h_gbn.getGun(gp);
		if (g1==null) g1 = h_gbn.getGun(gp2);
		if (g1.getMeSu()<=2) {
			int pt = gun.getValue(gbn);
			Hyoka.addKoho(ap, pt);
		}
		TamesiModosu();
		return;
	}
	/**
	 * With exactly two part points in a five-point Ji, both orders are tried. The opponent takes
	 * one part point and the Ji's color takes the other. If that second stone's Ren is then left
	 * with one liberty, the opponent's point is scored. Colors here come from j1.getJiIro, not
	 * from the Gun.
	 */
	private static void LifeDeath4Damezumari( Ji j1, Gun gun ) {
		if (j1.getPartSu() != 2) return;
		if (j1.getJiSu() != 5) return;
		Point ap = j1.getPartPoint(0);
		Point bp = j1.getPartPoint(1);
		int isi = j1.getJiIro();
		int wisi = isi ^ 3;
		
		TamesiUtu(wisi, ap);
		boolean uteru = TamesiUtu(isi, bp);
		if (uteru) {
			h_gbn.initRen();
			Ren r2 = h_gbn.getRen(bp);
			if (r2.getKuuSu(h_gbn)==1) {
				int pt = gun.getValue(gbn);
			   Hyoka.addKoho(ap, pt);
			}
			TamesiModosu();
		}
		TamesiModosu();
		
		TamesiUtu(wisi, bp);
		if (TamesiUtu(isi, ap)) {
			h_gbn.initRen();
			Ren r2 = h_gbn.getRen(ap);
			if (r2.getKuuSu(h_gbn)==1) {
				int pt = gun.getValue(gbn);
			   Hyoka.addKoho(bp, pt);
			}
			TamesiModosu();
		}
		TamesiModosu();
	}
	/**
	 * Finds the count-1 and count-3 Ji, keeping the last of each; a Ji number of 0 is read as
	 * absent. The getKorosuTeNakate point np of the count-3 Ji is scored at once if the opponent
	 * has getAtari there, except that when my_isi is not the opponent the count-1 Ji's
	 * getKorosuTeKakeme point is scored if it exists. Otherwise, when isNozoki(np) is positive,
	 * the opponent also plays each kind-0 neighbour of np that gbn.isKiri accepts. np is then
	 * scored if the Gun has 2 or fewer.
	 */
	private static void LifeDeath4sente( Gun gun ) {
		int ji_me1 = 0;
		int ji_me3 = 0;
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = gbn.getJi(ji_no);
			int MeSu = j1.getMeSu();
			if (MeSu == 1) ji_me1 = ji_no;
			else if (MeSu == 3) ji_me3 = ji_no;
		}
		if ((ji_me1==0)||(ji_me3==0)) return;

		Ji j2 = gbn.getJi(ji_me3);
		Point np = j2.getKorosuTeNakate(gbn);
		if (np.x==0) return;

		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		if (gbn.getAtari( wisi, np) > 0) {
			int pt = gun.getValue(gbn);
			if (wisi==my_isi) {
				//自分がダメを詰める場合には有効
				Hyoka.addKoho(np, pt);
			}
			else {
				Ji j1 = gbn.getJi(ji_me1);
				Point bp = j1.getKorosuTeKakeme(gbn);
				if (bp.x > 0) Hyoka.addKoho(bp, pt);
				else Hyoka.addKoho(np, pt);
			}
		}
		else {
			if (gbn.isNozoki(np) > 0) {
				TamesiUtu( wisi, np );
				// The neighbours come from the real board, so the isKiri test is made without the
				// stone at np.
				Vector<Point> ty_list = gbn.getTateYokoLocate(np, 0);
				for (int i=0; i<ty_list.size(); i++) {
					Point kp = ty_list.elementAt(i);
					if (gbn.isKiri(kp)) {
						// Each such neighbour is a second trial stone, undone inside the loop; the
						// stone at np is undone after the loop.
						TamesiUtu( wisi, kp );
						h_gbn.initRenJiGun();
						Gun g1 = h_gbn.getGun(gp);
						if (g1==null) g1 = h_gbn.getGun(gp2);
						int me_su = g1.getMeSu();
						if (me_su <=2) {
							int pt = gun.getValue(gbn);
							Hyoka.addKoho(np, pt);
						}
						TamesiModosu();
					}
				}
				TamesiModosu();
			}
		}
	}
	/**
	 * Needs one count-1 and one count-3 Ji. The count-1 Ji must be IS_KAKEME_KAMO with exactly one
	 * such point kp, and ap is the last JiSts-0 getKsmLocate point of kp. The count-3 Ji must have
	 * one part point np. The opponent plays np and the Gun's color plays ap. Then LifeDeath4atari
	 * runs on each Ji of the Gun at ap, stacking its own trial stones on top. Each hit calls
	 * addKoho once: np when my_isi is the opponent, ap otherwise.
	 */
	private static void LifeDeath4HanganAtari( Gun gun ) {
		int ji1_no = 0;
		int ji3_no = 0;
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji ji = gbn.getJi(ji_no);
			int me_su = ji.getMeSu();
			if (me_su == 1) ji1_no = ji_no;
			else if (me_su == 3) ji3_no = ji_no;
		}
		if ((ji1_no==0)||(ji3_no==0)) return;
		
		Ji j1 = gbn.getJi(ji1_no);
		if (j1.getKakeme() != Ji.IS_KAKEME_KAMO) return;
		
		Vector<Point> kk_list = j1.getKakemeKamoLocate();
		if (kk_list.size()!=1) return;
		
		Point kp = kk_list.elementAt(0);
		Vector<Point> ks_list = gbn.getKsmLocate( kp, 0);
		Point ap = new Point(0,0);
		for (int i=0; i<ks_list.size(); i++) {
			Point bp = ks_list.elementAt(i);
			if (gbn.getJiSts(bp)==0) {
				ap = bp;
			}
		}
		if (ap.x == 0) return;

		Ji j3 = gbn.getJi(ji3_no);
		if (j3.getPartSu()!= 1) return;
		
		Point np = j3.getPartPoint(0);
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		
		TamesiUtu(wisi, np);
		TamesiUtu(isi, ap);
		h_gbn.initRenJiGun();
		Gun g1 = h_gbn.getGun(ap);
		for (int i=0; i<g1.getJisu(); i++) {
			int ji_no = g1.getJiNo(i);
			Ji ji = h_gbn.getJi(ji_no);
			if (ji==null) continue;
			Point cp = LifeDeath4atari( ji, g1, h_gbn );
			if (cp.x>0) {
				int pt = gun.getValue(gbn);
				if (wisi==my_isi) {
					Hyoka.addKoho(np, pt);
				}
				else {
					Hyoka.addKoho(ap, pt);
				}
			}
		}
		TamesiModosu();
		TamesiModosu();
	}
	/**
	 * Checks each border point of status 0 that has at least three kind-0 TateYoko neighbours. It
	 * counts neighbours that are IS_KAKEME, and JiSts-0 neighbours where the opponent's
	 * countInsideKeima is positive. Exactly one of each is required. When my_isi is the opponent
	 * the border point is scored, otherwise the second kind of neighbour.
	 */
	private static void LifeDeath4KakemeBorder( Ji j1, Gun gun ) {
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Vector<Point> bd_list = j1.getBoaderLocate();
		for (int i=0; i<bd_list.size(); i++) {
			Point bp = bd_list.elementAt(i);
			if (gbn.getStatus(bp)!=0) continue;
			Vector<Point> ty_list = gbn.getTateYokoLocate(bp, 0);
			if (ty_list.size() >= 3) {
				int kakeme = 0;
				int border = 0;
				Point os = new Point(0,0);
				for (int j=0; j<ty_list.size(); j++) {
					Point ap = ty_list.elementAt(j);
					if (gbn.getKakeme(ap)==Ji.IS_KAKEME) kakeme++;
					else {
						int sts = gbn.getJiSts(ap);
						if (sts==0) {
							Locate lc = gbn.getLocateInfo(ap);
							int c = lc.countInsideKeima(wisi);
							if (c > 0) {
								border++;
								os = ap;
							}
						}
					}
				}
				if ((kakeme!=1)||(border!=1)) continue;
				int pt = gun.getValue(gbn);
				if (wisi==my_isi) {
					Hyoka.addKoho(bp, pt);
				}
				else {
					Hyoka.addKoho(os, pt);
				}
			}
		}
	}
	/**
	 * Returns true at the first part point with at least two slot-0 TateYoko neighbours that has
	 * an IS_KAKEME neighbour ap. With two kakeme points, the first kakeme point of status 0 that
	 * shares neither x nor y with the part point is scored. With borders, every border point with
	 * an opponent stone in CheckRound is scored. Otherwise the part point is scored when my_isi is
	 * the opponent, and ap is scored when it is not.
	 */
	private static boolean LifeDeath4KakemeNakate( Ji j1, Gun gun ) {
		boolean flag = false;
		int part_su = j1.getPartSu();
		int kakeme_su = j1.getKakemeSu();  //辺を含む
		int border_su = j1.getBorderSu();
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		for (int i=0; i<part_su; i++) {
			Point bp = j1.getPartPoint(i);
			if (gbn.CheckTateYoko(bp)[0]>=2) {
				Vector<Point> ty_list = gbn.getTateYokoLocate(bp, 0);
				for (int j=0; j<ty_list.size(); j++) {
					Point ap = ty_list.elementAt(j);
					if (gbn.getKakeme(ap)!=Ji.IS_KAKEME) continue;
					int pt = gun.getValue(gbn);
					if (kakeme_su==2) {
						Vector<Point> kk_list = j1.getKakemeLocate(gbn);
						for (int k=0; k<kk_list.size(); k++) {
							Point cp = kk_list.elementAt(k);
							if (gbn.getStatus(cp)!=0) continue;
							// Example: part point (3,4) skips kakeme (3,6) and takes (5,6). If no
							// kakeme point qualifies, the code falls through to the
							// part-point-or-ap scoring below.
							if ((cp.x==bp.x)||(cp.y==bp.y)) continue;
							Hyoka.addKoho(cp, pt);
							flag = true;
							return flag;
						}
					}
					else if (border_su > 0) {
						Vector<Point> bd_list = j1.getBoaderLocate();
						for (int k=0; k<bd_list.size(); k++) {
							Point cp = bd_list.elementAt(k);
							int[] Rsu = gbn.CheckRound(cp);
							if (Rsu[wisi]>0) {
								Hyoka.addKoho(cp, pt);
							}
						}
						// True is returned even when no border point had an opponent stone around
						// it.
						flag = true;
						return flag;
					}
					if (wisi==my_isi) {
						Hyoka.addKoho(bp, pt);
					}
					else {
						Hyoka.addKoho(ap, pt);
					}
					flag = true;
					return flag;
				}
			}
		}
		return flag;
	}
	/**
	 * The two points with getTateYokoJiCount 3 in this six-point Ji must lie at getSumiLocate
	 * (1,2) and (2,2), and the (2,2) point must touch exactly one stone of the Gun's color.
	 * my_isi's Gun scores the (1,2) point. For the other color, (2,2) is scored when that stone's
	 * Ren has 4 getRoundKuuSu, else (1,2).
	 */
	private static void LifeDeath4Kushi( Ji j1, Gun gun ) {
		//クシ型６目
		if (j1.getJiSu() != 6) return;
		if (j1.getBorderSu() > 0) return;
		if (j1.getKakemeSu() > 0) return;
		if (j1.getKakemeKamoSu() > 0) return;
		if (!j1.isShapeKushi(gbn)) return;
		int dame_su = gun.countDameSu(gbn);
		// More than 7 countDameSu skips the shape.
		if (dame_su > 7) return;
		Vector<Point> kh_list = new Vector<Point>();
		for (int i=0; i<j1.getJiSu(); i++) {
			Point bp = j1.getYoso(i);
			int count = gbn.getTateYokoJiCount(bp);
			if (count == 3) kh_list.add(bp);
		}
		if (kh_list.size() != 2) return;
		int count12 = 0;
		int count22 = 0;
		Point cp1 = new Point(0,0);
		Point cp2 = new Point(0,0);
		for (int i=0; i<kh_list.size(); i++) {
			Point bp = kh_list.elementAt(i);
			Point ap = gbn.getSumiLocate(bp);
			if ((ap.x==1)&&(ap.y==2)) {
				count12++;
				cp1 = bp;
			}
			else if ((ap.x==2)&&(ap.y==2)) {
				count22++;
				cp2 = bp;
			}
		}
		if ((count12!=1)||(count22!=1)) return;
		int isi = gun.getIsiIro();
		Vector<Point> ty_list = gbn.getTateYokoLocate(cp2, isi);
		if (ty_list.size() != 1) return;
		int pt = gun.getValue(gbn);
		if (isi == my_isi) {
			Hyoka.addKoho(cp1, pt);
			return;
		}
		Point dp = ty_list.elementAt(0);
		Ren r1 = gbn.getRen(dp);
		if (r1.getRoundKuuSu() == 4) Hyoka.addKoho(cp2, pt);
		else Hyoka.addKoho(cp1, pt);
	}
	/**
	 * Looks for a part point that is also a border point. For each JiSts-0 neighbour, if any point
	 * from getLocateNear(opponent, 19) is not getDeath, the part point is scored and the method
	 * returns, so one call adds at most one candidate.
	 */
	private static void LifeDeath4NakateBorder( Ji j1, Gun gun ) {
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Vector<Point> bd_list = j1.getBoaderLocate();
		for (int n=0; n<j1.getPartSu(); n++) {
			Point np = j1.getPartPoint(n);
			for (int i=0; i<bd_list.size(); i++) {
				Point bp = bd_list.elementAt(i);
				//ボーダー上の中手だけ対象
				if ((bp.x!=np.x)||(bp.y!=np.y)) continue;
				Vector<Point> ty_list = gbn.getTateYokoLocate(bp, 0);
				for (int j=0; j<ty_list.size(); j++) {
					Point cp = ty_list.elementAt(j);
					int ji_sts = gbn.getJiSts(cp);
					if (ji_sts != 0) continue;
					Locate l1 = gbn.getLocateInfo(cp);
					Vector<Point> kp_list = l1.getLocateNear(wisi, 19);
					for (int k=0; k<kp_list.size(); k++) {
						Point kp = kp_list.elementAt(k);
						if (!gbn.getDeath(kp)) {
							int pt = gun.getValue(gbn);
							Hyoka.addKoho(np, pt);
							return;
						}
					}
				}
			}
		}
	}
	/**
	 * Plays the single part point of a count-3 Ji for the opponent. It is then scored once for
	 * each neighbouring Ren with two liberties whose first stone ThinkSicho catches.
	 */
	private static void LifeDeath4NakateSente( Ji j1, Gun gun ) {
		if (j1.getMeSu() != 3) return;
		if (j1.getPartSu() != 1) return;
		Point np = j1.getPartPoint(0);
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		TamesiUtu(wisi, np);
		h_gbn.initRen();
		Ren r1 = h_gbn.getRen(np);
		for (int i=0; i<r1.getRoundRenSu(); i++) {
			int ren_no = r1.getRoundRenNo(i);
			Ren r2 = h_gbn.getRen(ren_no);
			if (r2.getKuuSu(h_gbn) != 2) continue;
			Point cp = r2.getYoso(0);
			boolean SichoTrr = Tesuji.ThinkSicho( h_gbn, cp );
			if (SichoTrr) {
				int pt = gun.getValue(gbn);
				Hyoka.addKoho(np, pt);
			}
		}
		TamesiModosu();
	}
	

//##########　３目 ############
	private static void LifeDeath3(Gun gun) {
		int tesu = h_gbn.getTesu();
		Log.e("LifeDeath3","tesu="+tesu);
		int gun_no = gun.getGunNo();
		//ヨヤクに含まれている場合は対象外
		if (Yoyaku.isExistGunNo( gun_no )) return;
		
		//寄石が３つまでならその処理だけ行う
		if (gun.getFreeSu() >= 1) {
			if (gun.getFreeSu() <= 3) {
				LifeDeath3Free1(gun);
			} 
			return;
		}
		
		Vector<Point> kh_list = Hyoka.getHeightPointList();
		int isi = gun.getIsiIro();
		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		// Points the Gun's color cannot play are skipped with no undo.
		for (int i=0; i<kh_list.size(); i++) {
			Point ap = kh_list.elementAt(i);
			boolean uteru = TamesiUtu( isi, ap );
			if (!uteru) continue;
			h_gbn.initRenJiGun();
			Gun g1 = h_gbn.getGun(gp);
			if (g1==null) g1 = h_gbn.getGun(gp2);
			int me_su = g1.getMeSu();
			TamesiModosu();
			if (me_su > 4) return;
		}

		if (LifeDeath3Simple(gun)) return;
		if (LifeDeath3Atari(gun)) return;
		
		int pt = gun.getValue(gbn);
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = gbn.getJi(ji_no);
			if (LifeDeath3ji( j1, gun, pt )) return;
		}

		//コウメチ
		boolean kou_exist = LifeDeath2Kou( gun, gbn );
		if (!kou_exist) {
			for (int i=0; i<gun.getJisu(); i++) {
				int ji_no = gun.getJiNo(i);
				Ji j1 = gbn.getJi(ji_no);
				if (LifeDeath3Part( j1, gun, pt )) return;
			}
		}
	}
	/**
	 * Halves the Gun's value and caps it at 20 for your_isi's Gun; each free-stone point gets 4
	 * less. Example: a value of 50 gives 25, capped to 20 for your_isi, so free points get 16 and
	 * hane points 20. my_isi's hane points also need an own getAtari, while every getHaneLocate2
	 * point of the other color's Gun is scored.
	 */
	private static void LifeDeath3Free1( Gun gun ) {
		Vector<Point> fr_list = gun.getFreeList();
		int isi = gun.getIsiIro();
		int pt = gun.getValue(gbn);
		pt = pt/2;
		if ((isi==your_isi)&&(pt>20)) pt = 20;
		for (int i=0; i<fr_list.size(); i++) {
			Point bp = fr_list.elementAt(i);
			Hyoka.addKoho(bp, pt-4);
		}

		if (isi == my_isi) {
			//自分の寄石の場合寄石が跳ねて楽になる所
			Vector<Point> hn_list = gun.getHaneLocate(gbn);
			for (int i=0; i<hn_list.size(); i++) {
				Point hn = hn_list.elementAt(i);
				if (gbn.getAtari(isi, hn)>0) Hyoka.addKoho(hn, pt);
			}
		}
		else {
			Vector<Point> hn_list = gun.getHaneLocate2(gbn);
			for (int i=0; i<hn_list.size(); i++) {
				Point hn = hn_list.elementAt(i);
				Hyoka.addKoho(hn, pt);
			}
		}
	}
	/**
	 * For each border point ap and JiSts-0 neighbour bp, takes cp, the GetOverSide point. cp must
	 * be status 0, have at least two slot-0 TateYoko neighbours, and give the Gun's color a
	 * getAtari. It is scored when the Gun holding the trial stone reaches 4 or more. Every hit is
	 * scored, and any hit makes LifeDeath3 stop.
	 */
	private static boolean LifeDeath3Atari( Gun gun ) {
		//ボ－ダーにある気で上手に生きる所
		boolean flag = false;

		int isi = gun.getIsiIro();
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = gbn.getJi(ji_no);
			Vector<Point> bd_list = j1.getBoaderLocate();
			for (int j=0; j<bd_list.size(); j++) {
				Point ap = bd_list.elementAt(j);
				Vector<Point> ty_list = gbn.getTateYokoLocate(ap, 0);
				for (int k=0; k<ty_list.size(); k++) {
					Point bp = ty_list.elementAt(k);
					if (gbn.getJiSts(bp)!=0) continue;
					Point cp = Basic.GetOverSide(ap, bp);
					if (gbn.getStatus(cp)!=0) continue;
					if (gbn.CheckTateYoko(cp)[0]<2) continue;
					if (gbn.getAtari(isi, cp) == 0) continue;
					TamesiUtu(isi, cp);
					h_gbn.initRenJiGun();
					Gun g1 = h_gbn.getGun(cp);
					if (g1.getMeSu()>=4) {
						int pt = gun.getValue(gbn);
						Hyoka.addKoho(cp, pt);
						flag = true;
					}
					TamesiModosu();
				}
			}
		}
		return flag;
	}
	/**
	 * Scans near entries with kankei 4 to 7. ToBL must be at Nansen 2 with FromBL not at Nansen 1,
	 * must not be getUtuTrr for the Gun's color, and needs at least three slot-0 TateYoko
	 * neighbours and a positive opponent countInsideKosumi. A trial stone there that takes the Gun
	 * to 4 or more is scored with the trial board's value.
	 */
	private static boolean LifeDeath3Simple( Gun gun ) {
		//飛び込み
		boolean flag = false;

		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Vector<GunFromTo> kl_list = gun.getNearList();
		for (int i=0; i<kl_list.size(); i++) {
			GunFromTo kl = kl_list.elementAt(i);
			int kankei = kl.kankei;
			if (kankei < 4) continue;
			if (kankei > 7) continue;
			Point bp = kl.ToBL;
			if (gbn.Nansen(bp)!=2) continue;
			Point ap = kl.FromBL;
			if (gbn.Nansen(ap)==1) continue;
			if (gbn.getUtuTrr(isi, bp)) continue;
			if (gbn.CheckTateYoko(bp)[0]<3) continue;
			Locate lc = gbn.getLocateInfo(bp);
			int count = lc.countInsideKosumi(wisi);
			if (count==0) continue;
			TamesiUtu(isi, bp);
			h_gbn.initRenJiGun();
			Gun g1 = h_gbn.getGun(bp);
			if (g1.getMeSu()>=4) {
				int pt = g1.getValue(h_gbn);
				Hyoka.addKoho(bp, pt);
				flag = true;
			}
			TamesiModosu();
		}
		return flag;
	}
	/**
	 * Tries the shapes of a count-1 or count-3 Ji in priority order and returns true at the first
	 * that scores. The order is: area-narrowing points, LifeDeath4KakemeNakate, the killing kakeme
	 * point, the nakate point, then for a count-3 Ji the seki and kushi shapes. If all fail, the
	 * border and kou tests run only to add candidates, and LifeDeathOsitsubushi's result is
	 * returned.
	 */
	private static boolean LifeDeath3ji( Ji j1, Gun gun, int pt ) {
		int tesu = h_gbn.getTesu();
		Log.e("LifeDeath3ji","tesu="+tesu);
		int MeSu = j1.getMeSu();
		if ((MeSu!=1)&&(MeSu!=3)) return false;
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		// np is computed once and steers the later branches. When it exists, NakateOrBoader or
		// NakateOrKakeme chooses between it and the other candidate.
		Point np = j1.getKorosuTeNakate( gbn );
		
		{//備えだけでも出来そうな所
			Vector<Point> koho_list = LifeDeath3Area(j1, gun, gbn);
			if (koho_list.size()>0) {
				if (np.x>0) {
					NakateOrBoader(np, koho_list, j1, gun, gbn);
				}
				else {
					for (int i=0; i<koho_list.size(); i++) {
						Point kp = koho_list.elementAt(i);
						if (isi == my_isi) {
							int[] TYsu = gbn.CheckTateYoko(kp);
							// For my_isi's Gun, a point with one own neighbour, no opponent
							// neighbour and three slot-0 neighbours is replaced by its GetOverSide
							// point when that point has status 0.
							if((TYsu[wisi]==0)&&(TYsu[isi]==1)&&(TYsu[0]==3)) {
								Vector<Point> ty_list = gbn.getTateYokoLocate(kp, isi);
								Point ap = ty_list.elementAt(0);
								Point cp = Basic.GetOverSide( ap, kp );
								if (gbn.getStatus(cp)==0) kp = cp;
							}
							Hyoka.addKoho(kp, pt);
						}
						else {
							Hyoka.addKoho(kp, pt);
						}
					}
				}
				return true;
			}
		}
		
		boolean exist = false;
		exist = LifeDeath4KakemeNakate( j1, gun );
		if (exist) return true;
			
		{// 急所を打って生きる
			Point kp = LifeDeath3Kakeme( j1, gun, gbn );
			if (kp.x>0) {
				if (np.x> 0) {
					NakateOrKakeme(np, kp, j1, gun, gbn);
					return true;
				}
				else {
					// Without a nakate point, the kakeme point is scored directly, at half value
					// when Basic.isKouAttack holds for the opponent there: a value of 40 drops to
					// 20.
					Hyoka.addKoho(kp, Basic.isKouAttack(wisi, kp, gbn)?pt/2:pt);
					return true;
				}
			}
		}
		
		if (np.x>0) {
			Point cp = LifeDeath3Nakate3(np, j1, gun, gbn);
			if (cp.x> 0) {
				// The nakate point is scored only if, after the opponent plays np,
				// LifeDeath2KouType1 on the trial board finds no point.
				TamesiUtu(wisi, np);
				h_gbn.initRenJiGun();
				Gun g1 = h_gbn.getGun(gp);
				if (g1==null) g1 = h_gbn.getGun(gp2);
				Point dp = LifeDeath2KouType1(g1, h_gbn);
				if (dp.x == 0) {
					Hyoka.addKoho(cp, pt);
					exist = true;
				}
				TamesiModosu();
			}
			if (exist) return true;
		}
			
		if (MeSu==3) {
			exist = LifeDeath3Seki( j1, gun, gbn );
			if (!exist) {
				exist = LifeDeath3Kushi( j1, gun );
			}
		}
			
		if (exist) return true;

		// The results of these two calls are not used; they only add candidates.
		LifeDeath4NakateBorder( j1, gun );
		LifeDeath3Kou(j1,gun);
		return LifeDeathOsitsubushi( j1, gun );
	}
	/**
	 * Needs a count-3 Ji of at least six points with no part points and at least one border point.
	 * Every JiSebameru point is scored, and the result is true when at least one was added.
	 */
	private static boolean LifeDeath3Part( Ji j1, Gun gun, int pt ) {
		//コウメチみたいな所
		boolean flag = false;
		if (j1.getMeSu()!=3) return false;
		if (j1.getPartSu() != 0) return false;
		if (j1.getJiSu()<6) return false;
		if (j1.getBorderSu() == 0) return false;
		Vector<Point> kh_list = j1.JiSebameru(gbn);
		for (int i=0; i<kh_list.size(); i++) {
			flag = true;
			Point bp = kh_list.elementAt(i);
			Hyoka.addKoho(bp, pt);
		}
		return flag;
	}

	/**
	 * Chooses between the nakate point np and the area candidates by reading the Gun's getMeSu
	 * after trial sequences. When my_isi is the opponent, mesu1 is the best count the Gun reaches
	 * by answering np at a candidate. mesu2 is the best count it reaches by answering a candidate
	 * at np, and kp2 is that candidate. np is scored when mesu2 is higher, else kp2. Example:
	 * mesu1 3 and mesu2 4 score np.
	 */
	private static void NakateOrBoader( Point np, Vector<Point> koho_list, Ji ji, Gun gun, Goban goban ) {
		//生き石になる筋を探してクリアしている所を選択する
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		int pt = gun.getValue(gbn);
		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		if (wisi == my_isi) {
			int mesu1 = 0;
			TamesiUtu(wisi, np);
			for (int i=0; i<koho_list.size(); i++) {
				Point kp = koho_list.elementAt(i);
				TamesiUtu(isi, kp);
				h_gbn.initRenJiGun();
				Gun g1 = h_gbn.getGun(gp);
				if (g1==null) g1 = h_gbn.getGun(gp2);
				int mesu1a = g1.getMeSu();
				if (mesu1<mesu1a) mesu1 = mesu1a;
				TamesiModosu();
			}
			TamesiModosu();
			int mesu2 = 0;
			Point kp2 = new Point(0,0);
			for (int i=0; i<koho_list.size(); i++) {
				Point kp = koho_list.elementAt(i);
				TamesiUtu(wisi, kp);
				TamesiUtu(isi, np);
				h_gbn.initRenJiGun();
				Gun g2 = h_gbn.getGun(gp);
				if (g2==null) g2 = h_gbn.getGun(gp2);
				int mesu2a = g2.getMeSu();
				if (mesu2<mesu2a) {
					mesu2 = mesu2a;
					kp2 = kp;
				}
				TamesiModosu();
				TamesiModosu();
			}
			if (mesu1<mesu2) Hyoka.addKoho(np, pt);
			else Hyoka.addKoho(kp2, pt);
		}
		else {
			// When my_isi is not the opponent, np is taken at once in two cases. One is np at
			// Nansen 2 with three slot-0 TateYoko neighbours. The other is a status-0 Ji point
			// where the opponent has getAtari without getUtuTrr and whose JiSts is not 1 or -1.
			if ((goban.Nansen(np)== 2)&&(goban.CheckTateYoko(np)[0]==3)) {
				Hyoka.addKoho(np, pt);
				return;
			}
			for (int i=0; i<ji.getJiSu(); i++) {
				Point bp = ji.getYoso(i);
				if (goban.getStatus(bp)!=0) continue;
				if (goban.getUtuTrr(wisi, bp)) continue;
				if (goban.getAtari(wisi, bp)==0) continue;
				int ji_sts = goban.getJiSts(bp);
				if ((ji_sts==1)||(ji_sts==-1)) continue;
				Hyoka.addKoho(np, pt);
				return;
			}
			
			// mesu1 starts as the count after the Gun plays np, and is lowered to any count of 2
			// or less that an opponent candidate then forces. mesu2 and kp2 are the best count and
			// point when the Gun plays a candidate alone.
			TamesiUtu(isi, np);
			h_gbn.initRenJiGun();
			Gun g1 = h_gbn.getGun(gp);
			if (g1==null) g1 = h_gbn.getGun(gp2);
			int mesu1 = g1.getMeSu();
			for (int i=0; i<koho_list.size(); i++) {
				Point kp = koho_list.elementAt(i);
				TamesiUtu(wisi, kp);
				h_gbn.initRenJiGun();
				Gun g2 = h_gbn.getGun(np);
				int mesu1a = g2.getMeSu();
				if (mesu1a<=2) mesu1 = mesu1a;
				TamesiModosu();
			}
			
			TamesiModosu();
			int mesu2 = 0;
			Point kp2 = new Point(0,0);
			for (int i=0; i<koho_list.size(); i++) {
				Point kp = koho_list.elementAt(i);
				TamesiUtu(isi, kp);
				h_gbn.initRenJiGun();
				Gun g2 = h_gbn.getGun(gp);
				if (g2==null) g2 = h_gbn.getGun(gp2);
				int mesu2a = g2.getMeSu();
				if (mesu2<mesu2a) {
					mesu2 = mesu2a;
					kp2 = kp;
				}
				TamesiModosu();
			}
			// When the candidate alone does at least as well, kp2 is replayed and the first Ji of
			// its Gun goes through three killing tests in turn; any hit scores np instead of kp2.
			// If the Gun has no Ji, the stone is undone and nothing is scored.
			if (mesu1 <= mesu2) {//落ちた後に生きが見つかったら対象外
				//kp2は生きているはずなので動かない
				TamesiUtu(isi, kp2);
				h_gbn.initRenJiGun();
				Gun g2 = h_gbn.getGun(kp2);
				if (g2.getJisu()>0) {
					int ji_no = g2.getJiNo(0);
					Ji j1 = h_gbn.getJi(ji_no);
					Point cp = LifeDeath4DameDumariKakeme(j1,g2,h_gbn);
					if (cp.x==0) cp = LifeDeath4atari(j1,g2,h_gbn);
					if (cp.x==0) cp = LifeDeath4Area(j1,g2,h_gbn);
					TamesiModosu();
					if (cp.x>0) {
						Hyoka.addKoho(np, pt);	
					}
					else Hyoka.addKoho(kp2, pt);
				}
				else TamesiModosu();
			}
			else {
				Hyoka.addKoho(np, pt);
			}
		}
	}
	
	/**
	 * If np has any kind-0 TateYoko neighbour with JiSts 0, np is scored. Otherwise kp is scored,
	 * halved when Basic.isKouAttack holds for the opponent at kp.
	 */
	private static void NakateOrKakeme( Point np, Point kp, Ji ji, Gun gun, Goban goban ) {
		int pt = gun.getValue(goban);
        Vector<Point> ty_list = goban.getTateYokoLocate(np, 0);
        for (int i=0; i<ty_list.size(); i++) {
        	Point ap = ty_list.elementAt(i);
        	if (goban.getJiSts(ap)==0) {
        		Hyoka.addKoho(np, pt);
        		return;
        	}
        }
        
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		if (Basic.isKouAttack(wisi, kp, gbn)) pt = pt / 2;  //コウの場合ポイントダウン
		Hyoka.addKoho(kp, pt);
	}


	/**
	 * The returned point is np for either color.
	 */
	private static Point LifeDeath3Nakate3( Point np, Ji j1, Gun gun, Goban goban ) {
		Point dp = new Point(0,0);
		gun.getValue(goban);
		int isi = gun.getIsiIro();
		if (isi == my_isi) {
			if (j1.getKakemeSu()> 0) {
				Vector<Point> kk_list = j1.getKakemeLocate(goban);
				for (int i=0; i<kk_list.size(); i++) {
					Point ap = kk_list.elementAt(i);
					if (goban.getStatus(ap)==0) continue;
					Ren r1 = goban.getRen(ap);
					if (r1.getRoundKuuSu()==1) {
						r1.getRkuuL(0);
					}
				}
			}
			dp = np;
		}
		else {
			dp = np;
		}
		return dp;
	}
	/**
	 * The result is the Ji's getKorosuTeKakeme point on both paths below; a non-positive x means
	 * none.
	 */
	private static Point LifeDeath3Kakeme( Ji j1, Gun gun, Goban goban ) {
		//カケメがあり、周りの気がある所
		Point dp = new Point(0,0);

		gun.getValue(goban);
		int isi = gun.getIsiIro();
		Point bp = j1.getKorosuTeKakeme(goban);
		if (bp.x<=0) return bp;
		dp = bp; //カケメ
		boolean yoko_exist = false;
		for (int j=0; j<j1.getPartSu(); j++) {
			Point np2 = j1.getPartPoint(j);
			if (Kankei.Kankei2Point( bp, np2 )==1) {
				yoko_exist = true;
				break;
			}
		}
		if (!yoko_exist) {
			TamesiUtu( isi, bp );
			h_gbn.initRenJiGun();
			Gun g1 = h_gbn.getGun(bp);
			TamesiModosu();
			if (g1.getMeSu()==4) {
				//相手へ一手渡して４目の所
				return dp;
			}
		}
		return dp;
	}


	/**
	 * Returns the points that by themselves should settle the Gun. JiSebameru points are kept
	 * unless the Gun's color has getUtuTrr there, and a point with opponent getUtuTrr is kept only
	 * when checkUtuTrr allows it. A single candidate is returned if the Gun's stone there reaches
	 * 4. Two candidates are compared by playing one for the Gun and the other for the opponent.
	 * Three or more give an empty list.
	 */
	private static Vector<Point> LifeDeath3Area(Ji j1, Gun gun, Goban goban) {
		int tesu = h_gbn.getTesu();
		Log.e("LifeDeath3Area","tesu="+tesu);
		//備えだけで納まる
		Vector<Point> koho_list = new Vector<Point>();
		if (j1.isShapeKushi(gbn)) {
			//クシ型でボーダーが２つ以上ある場合は対象外
			if (j1.getBorderSu()>=2) return koho_list;
		}
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Vector<Point> kh_list = new Vector<Point>();
		Vector<Point> te_list = j1.JiSebameru( gbn );
		if (te_list.size()>0) {
			for (int j=0; j<te_list.size(); j++) {
				Point bp = te_list.elementAt(j);
				if (gbn.getUtuTrr(isi ,bp)) continue;
				//セバメ相手が打ち込みの場合自分の打ち込みがあったら対象とする
				if (gbn.getUtuTrr(wisi ,bp)) {
					if (checkUtuTrr(wisi, bp)==false) continue;
				}
				kh_list.add(bp);
			}
		}
		
		if (kh_list.size()==1) {
			Point bp = kh_list.elementAt(0);
			TamesiUtu( isi, bp );
			h_gbn.initRenJiGun();
			Gun g1 = h_gbn.getGun(bp);
			int me_su = g1.getMeSu();
			TamesiModosu();
			if (me_su>=4) koho_list.add(bp);
		}
		else if (kh_list.size()==2) {
			Vector<PointPt> koho2_list = new Vector<PointPt>();
			// Example: A reaches 4 and keeps 3 after the reply at B, while B reaches 5 and keeps 4
			// after the reply at A. Both are recorded, with 3 and 4, and only B, at the maximum,
			// is returned.
			for (int i=0; i<2; i++) {
				Point ap = kh_list.elementAt(i);
				Point bp = kh_list.elementAt(1-i);
				TamesiUtu( isi, ap );
				h_gbn.initRenJiGun();
				Gun g1 = h_gbn.getGun(ap);
				if (g1.getMeSu()>=4) {
					TamesiUtu( wisi, bp );
					h_gbn.initRenJiGun();
					int me_su = h_gbn.getGun(ap).getMeSu();
					if (me_su>=3) {
						PointPt pp = new PointPt(ap, me_su);
						koho2_list.add(pp);
					}
					TamesiModosu();
				}
				TamesiModosu();
			}
			// If neither order held up, each point is recorded with the count it gives when played
			// alone, whatever that count, so the better of the two is still returned.
			if (koho2_list.size()==0) {
				for (int i=0; i<kh_list.size(); i++) {
					Point bp = kh_list.elementAt(i);
					TamesiUtu( isi, bp );
					h_gbn.initRenJiGun();
					Gun g1 = h_gbn.getGun(bp);
					int me_su = g1.getMeSu();
					PointPt pp = new PointPt(bp, me_su);
					koho2_list.add(pp);
					TamesiModosu();
				}
			}
			if (koho2_list.size()==1) {
				PointPt pp = koho2_list.elementAt(0);
				Point bp = pp.getPoint();
				koho_list.add(bp);
				return koho_list;
			}
			if (koho2_list.size()>1) {
			    	int max = 0;
				for (int i=0; i<koho2_list.size(); i++) {
					PointPt pp = koho2_list.elementAt(i);
					int me_su = pp.getPt();
					if (max<me_su) max = me_su;
				}
				for (int i=0; i<koho2_list.size(); i++) {
					PointPt pp = koho2_list.elementAt(i);
					int me_su = pp.getPt();
					if (max == me_su) {
						Point bp = pp.getPoint();
						koho_list.add(bp);
					}
				}
				return koho_list;
			}
		}
		return koho_list;
	}

	/**
	 * True only when bp touches exactly one opponent stone, that stone forms a one-stone Ren, and
	 * CheckKsm shows at least one opponent stone.
	 */
	private static boolean checkUtuTrr(int wisi, Point bp) {
		boolean flag = false;
		Vector<Point> ty_list = gbn.getTateYokoLocate(bp, wisi);
		if (ty_list.size()==1) {
			Point ap = ty_list.elementAt(0);
			Ren r1 = gbn.getRen(ap);
			if (r1.getIsiSu()==1) {
				int[] Ksu = gbn.CheckKsm(bp);
				if (Ksu[wisi]!=0) flag = true;
			}
		}
		return flag;
	}
	/**
	 * Eight-point Ji go to LifeDeath3Seki8. A six-point Ji with no border, kakeme or kakeme-kamo
	 * points is tested at each kuu point with exactly two opponent TateYoko stones. The opponent
	 * plays there, and the point is scored if the Gun is then getDeath.
	 */
	private static boolean LifeDeath3Seki( Ji j1, Gun gun, Goban goban ) {
		if (j1.getJiSu() == 8) return LifeDeath3Seki8( j1, gun, goban );
		if (j1.getJiSu() != 6) return false;
		if (j1.getBorderSu() > 0) return false;
		if (j1.getKakemeSu() > 0) return false;
		if (j1.getKakemeKamoSu() > 0) return false;
		boolean flag = false;
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		Vector<Point> kuu_list = j1.getKuuLocate();
		for (int i=0; i<kuu_list.size(); i++) {
			Point ap = kuu_list.elementAt(i);
			int[] TYsu = goban.CheckTateYoko(ap);
			if (TYsu[wisi] != 2) continue;
			boolean uteru = TamesiUtu(wisi, ap);
			if (!uteru) continue;
			h_gbn.initRenJiGun();
			Gun g1 = h_gbn.getGun(gp);
			if (g1==null) g1 = h_gbn.getGun(gp2);
			if (g1.getDeath()) {
				int pt = gun.getValue(goban);
				Hyoka.addKoho(ap, pt);
				flag = true;
			}
			TamesiModosu();
		}
		return flag;
	}
	/**
	 * Scores the getSeki8 point at full value when it exists.
	 */
	private static boolean LifeDeath3Seki8( Ji j1, Gun gun, Goban goban ) {
		if (j1.getJiSu() != 8) return false;
		if (j1.getBorderSu() > 0) return false;
		if (j1.getKakemeSu() > 0) return false;
		if (j1.getKakemeKamoSu() > 0) return false;
		Point bp = j1.getSeki8(goban);
		if (bp.x == 0) return false;
		int pt = gun.getValue(goban);
		Hyoka.addKoho(bp, pt);
		return true;
	}
	/**
	 * The two getTateYokoJiCount-3 points of a six-point kushi Ji are candidates for the opponent
	 * where they are status 0 and playable. With border points, only those at Nansen 2 or more are
	 * scored, but the result is true for any point that passes the play checks.
	 */
	private static boolean LifeDeath3Kushi( Ji j1, Gun gun ) {
		//クシ型６目
		if (j1.getJiSu() != 6) return false;
		if (j1.getKakemeSu() > 0) return false;
		if (j1.getKakemeKamoSu() > 0) return false;
		if (!j1.isShapeKushi(gbn)) return false;
		Vector<Point> kh_list = new Vector<Point>();
		for (int i=0; i<j1.getJiSu(); i++) {
			Point bp = j1.getYoso(i);
			if (gbn.getTateYokoJiCount(bp) == 3) kh_list.add(bp);
		}
		if (kh_list.size() != 2) return false;
		int pt = gun.getValue(gbn);
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		boolean flag = false;
		for (int i=0; i<kh_list.size(); i++) {
			Point bp = kh_list.elementAt(i);
			if (gbn.getStatus(bp) != 0) continue;
			if (gbn.getUtenai(wisi, bp)) continue;
			if (gbn.getUtuTrr(wisi, bp)) continue;
			if (j1.getBorderSu() > 0) {
				if (gbn.Nansen(bp) >= 2) Hyoka.addKoho(bp, pt);
			}
			else Hyoka.addKoho(bp, pt);
			flag = true;
		}
		return flag;
	}
	/**
	 * Needs exactly two part points, one at getSumiLocate (1,1) and one at (1,2). The (1,2) point
	 * is scored at half value, so a value of 30 gives 15.
	 */
	private static boolean LifeDeath3Kou( Ji j1, Gun gun ) {
		//１の１と１の２に中手がある場合
		Point p11 = new Point(0,0);
		Point p21 = new Point(0,0);
		if (j1.getPartSu() != 2) return false;
		for (int i=0; i<2; i++) {
			Point ap = j1.getPartPoint(i);
			Point sm = gbn.getSumiLocate(ap);
			if ((sm.x==1)&&(sm.y==2)) p21 = ap;
			else if ((sm.x==1)&&(sm.y==1)) p11 = ap;
		}
		if ((p11.x==0)||(p21.x==0)) return false;
		int pt = gun.getValue(gbn)/2;
		Hyoka.addKoho(p21, pt);
		return true;
	}

//############# ２目 ###################	
	private static boolean LifeDeath2(Gun gun, Goban goban) {
		boolean exist = true;
		if (gun.getFreeSu()>=1) {
			exist = LifeDeath2Free(gun);
		}
		else if (LifeDeath2Nozoki(gun, goban)) return exist;
        else if (LifeDeath2Kakeme(gun, goban)) return exist;
        else if (LifeDeath2Boader(gun, goban)) return exist;
        else if (LifeDeath2Nakate(gun, goban)) return exist;
        else exist = LifeDeath2Other(gun, goban);
		return exist;
	}
	
	private static boolean LifeDeath2Free( Gun gun ) {
		boolean flag = false;
		Vector<Point> fr_list = gun.getFreeList();
		// The score falls with the number of free points: three points score 17 each.
		int pt = 20 - fr_list.size();
		for (int i=0; i<fr_list.size(); i++) {
			Point bp = fr_list.elementAt(i);
			flag = true;
			Hyoka.addKoho(bp, pt);
		}
		return flag;
	}
	/**
	 * Only my_isi's Gun with fewer than three free stones is tried. Each ToBL of kankei 4 to 7 is
	 * played if it is at Nansen 2 or less, not getUtuTrr for the Gun's color, and, at Nansen 1,
	 * free of opponent neighbours. A count of 3 or more is scored with the trial board's value,
	 * divided by 3 at exactly 3, so 30 becomes 10.
	 */
	private static boolean LifeDeath2kosumi( Gun gun ) {
		if (gun.getFreeSu() >= 3) return false;
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		if (isi != my_isi) return false;
		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		boolean flag = false;
		Vector<GunFromTo> kl_list = gun.getNearList();
		for (int i=0; i<kl_list.size(); i++) {
			GunFromTo kl = kl_list.elementAt(i);
			int kankei = kl.kankei;
			if (kankei < 4) continue;
			if (kankei > 7) continue;
			Point bp = kl.ToBL;
			if (gbn.Nansen(bp) > 2) continue;
			if (gbn.getUtuTrr(isi, bp)) continue;
			if (gbn.Nansen(bp) == 1) {
				//１線で相手の石が接している場合は対象外
				int[] TYsu = gbn.CheckTateYoko(bp);
				if (TYsu[wisi] > 0) continue;
			}
			TamesiUtu(isi, bp);
			h_gbn.initRenJiGun();
			Gun g1 = h_gbn.getGun(gp);
			if (g1==null) g1 = h_gbn.getGun(gp2);
			int MeSu = g1.getMeSu();
			if (MeSu >= 3) {
				int pt = g1.getValue(h_gbn);
				if (MeSu == 3) pt = pt/3;
				Hyoka.addKoho(bp, pt);
				flag = true;
			}
			TamesiModosu();
		}
		return flag;
	}
	/**
	 * Free stones give false. The area test runs for both colors, and the kakeme test only for
	 * my_isi's Gun.
	 */
	private static boolean LifeDeath2to3( Gun gun ) {
		if (gun.getFreeSu() >= 1) return false;
		int isi = gun.getIsiIro();
		int pt = gun.getValue(gbn);
		if (LifeDeath2to3area(gun, pt)) return true;
		if (isi != my_isi) return false;
		return LifeDeath2to3kakeme(gun);
	}
	/**
	 * Gathers the JiSebameru points of count-1 and count-2 Ji with Util.addPoint. With exactly two
	 * points, both orders are played, the Gun's color on one and the opponent on the other. The
	 * points with the highest resulting count are scored, halved at 2 or less and skipped for
	 * your_isi's Gun at 2 or less; true is returned once that maximum is positive. Otherwise each
	 * point is played alone and scored at 3 or more, halved at 3, with your_isi's Gun needing 4.
	 */
	private static boolean LifeDeath2to3area( Gun gun, int pt ) {
		boolean flag = false;
		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Vector<Point> kh_list = new Vector<Point>();
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = gbn.getJi(ji_no);
			int MeSu = j1.getMeSu();
			if ((MeSu!=1)&&(MeSu!=2)) continue;
			Vector<Point> te_list = j1.JiSebameru(gbn);
			for (int j=0; j<te_list.size(); j++) {
				Point bp = te_list.elementAt(j);
				Util.addPoint(kh_list, bp);
			}
		}
		if (kh_list.size()==2) {
			//片方を自分、もう片方を相手が打った後の目の数を比べる
			int[] me = new int[2];
			for (int i=0; i<2; i++) {
				Point ap = kh_list.elementAt(i);
				Point bp = kh_list.elementAt(1-i);
				TamesiUtu(isi, ap);
				TamesiUtu(wisi, bp);
				h_gbn.initRenJiGun();
				Gun g1 = h_gbn.getGun(ap);
				me[i] = g1.getMeSu();
				TamesiModosu();
				TamesiModosu();
			}
			int max = 0;
			for (int i=0; i<2; i++) {
				if (me[i] > max) max = me[i];
			}
			// Example: counts {3, 3} score both points at full value. Counts {2, 1} score only the
			// first, at half value, and only for my_isi's Gun.
			if (max > 0) {
				for (int i=0; i<2; i++) {
					if (me[i] < max) continue;
					if ((isi==your_isi)&&(me[i]<=2)) continue;
					int pt2 = pt;
					if (me[i] <= 2) pt2 = pt2/2;
					Point ap = kh_list.elementAt(i);
					Hyoka.addKoho(ap, pt2);
				}
				return true;
			}
		}
		for (int i=0; i<kh_list.size(); i++) {
			Point bp = kh_list.elementAt(i);
			boolean uteru = TamesiUtu(isi, bp);
			if (!uteru) continue;
			h_gbn.initRenJiGun();
			Gun g1 = h_gbn.getGun(gp);
			if (g1==null) g1 = h_gbn.getGun(gp2);
			int me_su = g1.getMeSu();
			if (me_su >= 3) {
				if ((isi==your_isi)&&(me_su<=3)) {
					TamesiModosu();
					continue;
				}
				int pt2 = pt;
				if (me_su == 3) pt2 = pt2/2;
				Hyoka.addKoho(bp, pt2);
				flag = true;
			}
			TamesiModosu();
		}
		return flag;
	}
	/**
	 * For my_isi's Gun, plays each IS_KAKEME point of a multi-point count-1 or count-2 Ji and
	 * scores those that give 3 or more, halved at 3.
	 */
	private static boolean LifeDeath2to3kakeme( Gun gun ) {
		boolean flag = false;
		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		int pt = gun.getValue(gbn);
		int isi = gun.getIsiIro();
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = gbn.getJi(ji_no);
			int MeSu = j1.getMeSu();
			if ((MeSu!=1)&&(MeSu!=2)) continue;
			if (j1.getJiSu()==1) continue;
			for (int j=0; j<j1.getJiSu(); j++) {
				Point bp = j1.getYoso(j);
				if (gbn.getKakeme(bp)!=Ji.IS_KAKEME) continue;
				boolean uteru = TamesiUtu(isi, bp);
				if (!uteru) continue;
				h_gbn.initRenJiGun();
				Gun g1 = h_gbn.getGun(gp);
				if (g1==null) g1 = h_gbn.getGun(gp2);
				int MeSu2 = g1.getMeSu();
				if (MeSu2 >= 3) {
					int pt2 = pt;
					if (MeSu2 == 3) pt2 = pt2/2;
					Hyoka.addKoho(bp, pt2);
					flag = true;
				}
				TamesiModosu();
			}
		}
		return flag;
	}
	/**
	 * Takes each JiSebameru point that passes the same getUtuTrr filter as LifeDeath3Area, and
	 * drops it if either color's stone there is caught by ThinkSicho. Otherwise the Gun's stone is
	 * scored at a count of 4 or more. At a count of 3 it is scored when a neighbouring Ren is left
	 * with one liberty, or with two liberties and ThinkSicho catches it from its first stone.
	 */
	private static boolean LifeDeath2Boader( Gun gun, Goban goban ) {
		boolean exist = false;
		int pt = gun.getValue(goban);
		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = goban.getJi(ji_no);
			Vector<Point> te_list = j1.JiSebameru(gbn);
			if (te_list.size() == 0) continue;
			for (int j=0; j<te_list.size(); j++) {
				Point bp = te_list.elementAt(j);
				if (gbn.getUtuTrr(isi, bp)) continue;
				//セバメ相手が打ち込みの場合自分の打ち込みがあったら対象とする
				if (gbn.getUtuTrr(wisi, bp)) {
					if (checkUtuTrr(wisi, bp)==false) continue;
				}
				TamesiUtu( wisi, bp );
				// The opponent's stone is tested first and undone before the Gun's own stone is
				// played.
				boolean SichoTrr = Tesuji.ThinkSicho( h_gbn, bp );
				TamesiModosu();
				if (SichoTrr) continue;
				
				TamesiUtu( isi, bp );
				if (Tesuji.ThinkSicho( h_gbn, bp )) {
					TamesiModosu();
					continue;
				}
				
 				h_gbn.initRenJiGun();
				Gun g1 = h_gbn.getGun(gp);
				if (g1==null) g1 = h_gbn.getGun(gp2);
				int me_su = g1.getMeSu();
				if (me_su >= 4) {
					Hyoka.addKoho(bp, pt);
					exist = true;
				}
				//３目の場合
				else if (me_su == 3) {
					Ren r1 = h_gbn.getRen(bp);
					for (int k=0; k<r1.getRoundRenSu(); k++) {
						int ren_no = r1.getRoundRenNo(k);
						Ren r2 = h_gbn.getRen(ren_no);
						int kuu_su = r2.getRoundKuuSu();
						// Ren with three or more liberties are passed over; the first Ren that
						// qualifies ends the loop.
						if (kuu_su>=3) continue;
						if (kuu_su == 1) {
							exist = true;
							Hyoka.addKoho(bp, pt);
							break;
						}
						else if (kuu_su == 2) {
							Point ap = r2.getYoso(0);
							boolean SichoTrr2 = Tesuji.ThinkSicho( h_gbn, ap );
							if (SichoTrr2) {
								exist = true;
								Hyoka.addKoho(bp, pt);
								break;
							}
						}
					}
				}
				TamesiModosu();
			}
		}
		return exist;
	}
	/**
	 * For each near entry, LinkCut.getNozoki1ken gives a pair of points or null. The Gun's color
	 * plays both, and the ToBL point is scored when the Gun, found by its first stone, reaches 4.
	 */
	private static boolean LifeDeath2Nozoki( Gun gun, Goban goban ) {
		boolean exist = false;
		int isi = gun.getIsiIro();
		Point gp = gun.getYoso(0);
		int pt = gun.getValue(goban);
		Vector<GunFromTo> kl_list = gun.getNearList();
		for (int i=0; i<kl_list.size(); i++) {
			GunFromTo ft = kl_list.elementAt(i);
			PointPoint pp = LinkCut.getNozoki1ken( ft.ToBL );
			if (pp == null) continue;
			TamesiUtu(isi, pp.kp);
			TamesiUtu(isi, pp.sp);
			h_gbn.initRenJiGun();
			Gun g1 = h_gbn.getGun(gp);
			if (g1.getMeSu() >= 4) {
				Hyoka.addKoho(ft.ToBL, pt);
				exist = true;
			}
			TamesiModosu();
			TamesiModosu();
		}
		return exist;
	}
	/**
	 * Plays each getPartPoint2 point of each Ji for the Gun's color, and scores a count of 4 or
	 * more. At a count of 3, a kind-0 neighbour with four own TateYoko stones on the trial board
	 * gives half value for my_isi's Gun and a true result for either color.
	 */
	private static boolean LifeDeath2Nakate( Gun gun, Goban goban ) {
		boolean exist = false;
		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		int isi = gun.getIsiIro();
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = goban.getJi(ji_no);
			if (j1.getPartSu2()>0) {
				for (int j=0; j<j1.getPartSu2(); j++) {
					Point bp = j1.getPartPoint2(j);
					TamesiUtu(isi, bp);
					h_gbn.initRenJiGun();
					Gun g1 = h_gbn.getGun(gp);
					if (g1==null) g1 = h_gbn.getGun(gp2);
					int me_su = g1.getMeSu();
					if (me_su >= 4) {
						int pt2 = gun.getValue(goban);
						Hyoka.addKoho(bp, pt2);
						exist = true;
					}
					else if (me_su == 3) {
						Vector<Point> ty_list = h_gbn.getTateYokoLocate(bp, 0 );
						for (int k=0; k<ty_list.size(); k++) {
							Point ap = ty_list.elementAt(k);
							int[] TYsu = h_gbn.CheckTateYoko(ap);
							if (TYsu[isi]==4) {
								int pt2 = gun.getValue(goban);
								if (isi == my_isi) Hyoka.addKoho(bp, pt2 /2 );
								exist = true;
								break;
							}
						}
					}
					TamesiModosu();
				}
			}
		}
		return exist;
	}
	/**
	 * Only six-point Ji holding one stone are tried, at the point from LifeDeath2Ji6Isi1. The
	 * Gun's stone there is scored when its Gun reaches 4.
	 */
	private static boolean LifeDeath2Other( Gun gun, Goban goban ) {
		boolean exist = false;
		int isi = gun.getIsiIro();
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = goban.getJi(ji_no);
			if (j1.getJiSu()==6) {
				if (j1.getIsiSu()==1) {
					Point cp = LifeDeath2Ji6Isi1( j1, goban );
					if (cp.x==0) continue;
					TamesiUtu( isi, cp );
					h_gbn.initRenJiGun();
					Gun g1 = h_gbn.getGun(cp);
					if (g1.getMeSu()>=4) {
						int pt2 = gun.getValue(goban);
						Hyoka.addKoho(cp, pt2);
						exist = true;
					}
					TamesiModosu();
				}
			}
		}
		return exist;
	}
	/**
	 * Returns the first kuu point with two slot-0 TateYoko neighbours and one stone of the color
	 * other than the Ji's, or (0,0).
	 */
	private static Point LifeDeath2Ji6Isi1( Ji j1, Goban goban ) {
		Point cp = new Point(0,0);
		int isi = j1.getJiIro();
		int wisi = isi ^ 3;
		Vector<Point> ku_locate = j1.getKuuLocate();
		for (int i=0; i<ku_locate.size(); i++) {
			Point ap = ku_locate.elementAt(i);
			int[] TYsu = goban.CheckTateYoko(ap);
			if ((TYsu[0]==2)&&(TYsu[wisi]==1)) return ap;
		}
		return cp;
	}
	/**
	 * k1 holds the first IS_KAKEME_KAMO Ji's getKorosuTeKakeme point and k2 the last. With two or
	 * more such Ji, the point is scored only when both are equal. Example: points A, B, A give k1
	 * = k2 = A; points A, B give false.
	 */
	private static boolean LifeDeath2Kakeme( Gun gun, Goban goban ) {
		boolean flag = false;
		int kakeme_kamo_count = 0;
		Point k1 = new Point(0,0);
		Point k2 = new Point(0,0);
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = goban.getJi(ji_no);
			if (j1.getKakeme()==Ji.IS_KAKEME_KAMO) {
				kakeme_kamo_count++;
				Point ap = j1.getKorosuTeKakeme(goban);
				if (k1.x==0) k1 = ap;
				else k2 = ap;
			}
		}
		if (kakeme_kamo_count >= 2) {
			flag = k1.equals(k2);
			if (flag) {
				int pt = gun.getValue(goban);
				Hyoka.addKoho(k1, pt);
			}
		}

		return flag;
	}
	/**
	 * Free stones give false. A LifeDeath2KouType1 point is scored at full value; otherwise the
	 * three kou answers are tried in order and the first success ends the check.
	 */
	private static boolean LifeDeath2Kou( Gun gun, Goban goban ) {
		if (gun.getFreeSu()>=1) return false;

		Point cp = LifeDeath2KouType1( gun, goban );
		if (cp.x > 0) {
			int pt = gun.getValue(goban);
			Hyoka.addKoho(cp, pt);
			return true;
		}

		//コウとりの場合の対処方法
		boolean flag = LifeDeath2KouType2( gun, goban );
		if (flag) return true;
		flag = LifeDeath2KouType3( gun, goban );
		if (flag) return true;
		flag = LifeDeath2KouType4( gun, goban );
		return flag;
	}
	/**
	 * Looks for a status-0 Ji point where the Gun's color has getUtuTrr and getAtari and no own
	 * TateYoko stone. The point must also have exactly one kind-0 neighbour cp where the opponent
	 * has getUtuTrr. The break leaves only the inner loop, so a match in a later Ji replaces an
	 * earlier one.
	 */
	private static Point LifeDeath2KouType1( Gun gun, Goban goban ) {
		Point dp = new Point(0,0);
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = goban.getJi(ji_no);
			for (int j=0; j<j1.getJiSu(); j++) {
				Point bp = j1.getYoso(j);
				if (goban.getStatus(bp)!=0) continue;
				if (!goban.getUtuTrr(isi, bp)) continue;
				if (goban.getAtari(isi, bp)==0) continue;
				int[] TYsu = goban.CheckTateYoko(bp);
				if (TYsu[isi]>0) continue; //相手のタテヨコに自分の石があったらパス
				Vector<Point> ty_list = goban.getTateYokoLocate(bp, 0);
				if (ty_list.size() != 1) continue;
				Point cp = ty_list.elementAt(0);
				if (!goban.getUtuTrr(wisi, cp)) continue;
				dp = bp;
				break;
			}
		}
		return dp;
	}
	/**
	 * Scans ToBL points of kankei 4 to 7 where the Gun's color has getUtuTrr, getAtari and
	 * Basic.isKouAttack, and plays the Gun's stone there. The opponent then plays at the liberty
	 * of the first neighbouring Ren with one liberty. If that stone's Ren is left with one
	 * liberty, the point is scored at half value.
	 */
	private static boolean LifeDeath2KouType2( Gun gun, Goban goban ) {
		boolean flag = false;
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Vector<GunFromTo> nr_list = gun.getNearList();
		for (int i=0; i<nr_list.size(); i++) {
			GunFromTo ft = nr_list.elementAt(i);
			if (ft.kankei<4) continue;
			if (ft.kankei> 7) continue;
			Point bp = ft.ToBL;
			if (!goban.getUtuTrr(isi, bp)) continue;
			if (goban.getAtari(isi, bp)==0) continue;
			if (Basic.isKouAttack(isi, bp, goban)==false) continue;
			TamesiUtu( isi, bp );
			h_gbn.initRen();
			Ren r1 = h_gbn.getRen(bp);
			for (int j=0; j<r1.getRoundRenSu(); j++) {
				int ren_no = r1.getRoundRenNo(j);
				Ren r2 = h_gbn.getRen(ren_no);
				if (r2.getKuuSu(h_gbn)!=1) continue;
				Point tg = r2.getRkuuL(0);
				boolean uteru = TamesiUtu( wisi, tg );
				if (uteru) {
					h_gbn.initRen();
					Ren r3 = h_gbn.getRen(tg);
					if (r3.getKuuSu(h_gbn)==1) {
						flag = true;
						int pt = gun.getValue(goban)/2;
						if (isi==my_isi) Hyoka.addKoho(bp, pt);
						else Hyoka.addKoho(bp, pt);
					}
					TamesiModosu();
				}
				break;
			}
			TamesiModosu(); //相手のコウ
		}
		return flag;
	}
	/**
	 * Scans kuu points where the Gun's color has getAtari, and looks at each neighbour ap where
	 * the opponent's getToru holds, with one slot-0 neighbour and no own stone. The Gun plays the
	 * kuu point bp, and the opponent answers at the liberty of each neighbouring Ren that has one.
	 * If an answer is refused, or left with one liberty, bp is scored for my_isi's Gun and ap
	 * otherwise, at half value. Only the first such ap is tried for each kuu point.
	 */
	private static boolean LifeDeath2KouType3( Gun gun, Goban goban ) {
		boolean flag = false;
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = goban.getJi(ji_no);
			Vector<Point> kuu_list = j1.getKuuLocate();
			for (int j=0; j<kuu_list.size(); j++) {
				Point bp = kuu_list.elementAt(j);
				if (goban.getAtari(isi, bp)==0) continue;

				Vector<Point> ty_list = goban.getTateYokoLocate(bp, 0);
				for (int k=0; k<ty_list.size(); k++) {
					Point ap = ty_list.elementAt(k);
					if (!goban.getToru(wisi, ap)) continue;
					int[] TYsu = goban.CheckTateYoko(ap);
					if ((TYsu[0]!=1)||(TYsu[isi]>0)) continue;
					TamesiUtu( isi, bp );
					h_gbn.initRen();
					Ren r1 = h_gbn.getRen(bp);
					for (int m=0; m<r1.getRoundRenSu(); m++) {
						int ren_no = r1.getRoundRenNo(m);
						Ren r2 = h_gbn.getRen(ren_no);
						if (r2.getKuuSu(h_gbn)!=1) continue;
						Point tg = r2.getRkuuL(0);
						boolean uteru = TamesiUtu( wisi, tg );
						boolean ari = false;
						if (uteru) {
							h_gbn.initRen();
							Ren r3 = h_gbn.getRen(tg);
							if (r3.getKuuSu(h_gbn)==1) {
								ari = true;
							}
							TamesiModosu();
						}
						else {
							ari = true;
						}
						if (ari) {
							int pt = gun.getValue(goban)/2;
							if (isi == my_isi) Hyoka.addKoho(bp, pt);
							else Hyoka.addKoho(ap, pt);
							flag = true;
						}
					}
					TamesiModosu();
					break;
				}
			}
		}
		return flag;
	}
	/**
	 * Works on the real board without trial stones. Takes each one-stone Ren of the Gun with one
	 * liberty kp, and each neighbouring Ren with one liberty sp that the opponent cannot play. kp
	 * must have no opponent neighbour and exactly one kind-0 neighbour bp. bp is scored at full
	 * value unless the Gun's color has getUtuTrr there.
	 */
	private static boolean LifeDeath2KouType4( Gun gun, Goban goban ) {
		boolean flag = false;
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		int[] ren_no = gun.getRenNo();
		for (int i=0; i<ren_no.length; i++) {
			Ren r1 = goban.getRen(ren_no[i]);
			if (r1.getIsiSu()!=1) continue;
			if (r1.getRoundKuuSu()!=1) continue;
			for (int j=0; j<r1.getRoundRenSu(); j++) {
				int rn = r1.getRoundRenNo(j);
				Ren r2 = goban.getRen(rn);
				if (r2.getRoundKuuSu()!=1) continue;
				Point sp = r2.getRkuuL(0);
				if (gbn.getUtenai(wisi, sp)) {
					Point kp = r1.getRkuuL(0);
					int[] TYsu = goban.CheckTateYoko(kp);
					if (TYsu[wisi]>0) continue;
					Vector<Point> ty_list = goban.getTateYokoLocate(kp, 0);
					if (ty_list.size()==1) {
						Point bp = ty_list.elementAt(0);
						if (gbn.getUtuTrr(isi, bp) == false) {
							int pt = gun.getValue(goban);
							Hyoka.addKoho(bp, pt);
							flag = true;
						}
					}
				}
			}
		}
		return flag;
	}

	/**
	 * Needs two part points, n1 at Nansen 1 and n2 at Nansen 2. The opponent plays n1 and the
	 * Gun's color plays n2. If any one-point Ji of the new Gun gets a point from
	 * LifeDeath4kakemeKamo1, called with the opponent's color as myisi, n1 is returned.
	 */
	private static Point LifeDeath4DameDumariKakeme( Ji j1, Gun gun, Goban goban ) {
		Point cp = new Point(0,0);
		if (j1.getPartSu()!= 2) return cp;
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Point ap = j1.getPartPoint(0);
		Point bp = j1.getPartPoint(1);
		Point n1 = new Point(0,0);
		Point n2 = new Point(0,0);
		if (goban.Nansen(ap) == 1) n1 = ap;
		else if (goban.Nansen(ap)==2) n2 = ap;
		if (goban.Nansen(bp) == 1) n1 = bp;
		else if (goban.Nansen(bp)==2) n2 = bp;
		if ((n1.x==0)||(n2.x==0)) return cp;
		
		TamesiUtu(wisi, n1);
		TamesiUtu(isi, n2);
		h_gbn.initRenJiGun();
		Gun g1 = h_gbn.getGun(n2);
		for (int i=0; i<g1.getJisu(); i++) {
			int ji_no = g1.getJiNo(i);
			Ji j2 = h_gbn.getJi(ji_no);
			if (j2.getJiSu()!=1) continue;
			Point dp = LifeDeath4kakemeKamo1( wisi, j2, g1, h_gbn );
			if (dp.x>0) {
				cp = n1;
				break;
			}
		}
		TamesiModosu();
		TamesiModosu();
		return cp;
	}
	private static void LifeDeath4Tobikomi( Ji j1, Gun gun, Goban goban ) {
		if (j1.getBorderSu() == 0) return;
		if (j1.getBorderSu() > 0) return;
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Point gp = gun.getYoso(0);
		Point gp2 = gun.getLastYoso();
		int pt = gun.getValue(goban);
        Vector<Point> bd_list = j1.getBoaderLocate();
        for (int i=0; i<bd_list.size(); i++) {
        	Point bp = bd_list.elementAt(i);
        	if (goban.getStatus(bp)!=0) continue;
        	TamesiUtu(wisi, bp);
        	h_gbn.initRenJiGun();
        	Vector<Point> ku_list = h_gbn.getTateYokoLocate(bp, 0);
        	for (int j=0; j<ku_list.size(); j++) {
        		Point kp = ku_list.elementAt(j);
        		if (goban.getJiSts(kp)!= 0) continue;
        		Vector<Point> ty_list = h_gbn.getTateYokoLocate(kp, isi);
        		if (ty_list.size()==0) continue;
        		for (int k=0; k<ty_list.size(); k++) {
        			Point ap = ty_list.elementAt(k);
        			Ren r1 = h_gbn.getRen(ap);
        			int kuu_su = r1.getRoundKuuSu();
        			if ((kuu_su!=2)&&(kuu_su!=3)) continue;
        			kuu_su = h_gbn.getRen(ap).getRoundKuuSu();
        			if (kuu_su>2) continue;
        			Gun g1 = h_gbn.getGun(gp);
        			if (g1==null) g1 = h_gbn.getGun(gp2);
        			if (g1.getMeSu() <= 2) {
        				if (wisi == my_isi) Hyoka.addKoho(bp, pt);
        				else Hyoka.addKoho(kp, pt);
        			}
        			break;
        		}
        	}
        	TamesiModosu();
        }
	}
	/**
	 * Takes each status-0 border point bp and each JiSts-0 neighbour kp that touches an own Ren
	 * with exactly three liberties. The opponent plays bp and the Gun plays kp. If kp's Ren then
	 * has two liberties, the opponent tries them in order, skipping one with no slot-0 neighbour.
	 * The first accepted move ends that loop. It scores bp when my_isi is the opponent, or kp
	 * otherwise, provided that move's Ren keeps two liberties and the Gun at kp is getDeath.
	 */
	private static void LifeDeath4TobikomiAtari( Ji j1, Gun gun, Goban goban ) {
		if (j1.getBorderSu() == 0) return;
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		gun.getYoso(0);
		int pt = gun.getValue(goban);
        Vector<Point> bd_list = j1.getBoaderLocate();
        for (int i=0; i<bd_list.size(); i++) {
        	Point bp = bd_list.elementAt(i);

        	if (goban.getStatus(bp)!=0) continue;
        	
        	Vector<Point> ku_list = goban.getTateYokoLocate(bp, 0);

        	for (int j=0; j<ku_list.size(); j++) {
        		Point kp = ku_list.elementAt(j);
        		if (gbn.getJiSts(kp)!= 0) continue;

        		Vector<Point> ty_list = goban.getTateYokoLocate(kp, isi);
        		for (int k=0; k<ty_list.size(); k++) {
        			Point ap = ty_list.elementAt(k);
        			Ren r1 = goban.getRen(ap);
        			int kuu_su = r1.getRoundKuuSu();
        			if (kuu_su!=3) continue;
        			
        			boolean uteru = TamesiUtu( wisi, bp );
        			// If the opponent cannot play bp, the remaining own stones beside kp are
        			// skipped.
        			if (!uteru) break;

        			uteru = TamesiUtu( isi, kp );
        			// If the Gun cannot answer at kp, the opponent's stone is undone before
        			// leaving the loop.
        			if (!uteru) {
        				TamesiModosu();
        				break;
        			}

        			h_gbn.initRen();
        			Ren r2 = h_gbn.getRen(kp);
        			if (r2.getKuuSu(h_gbn)==2) {
	        			for (int m = 0; m<2; m++) {
		        			Point at = r2.getRkuuL(m);
		        			if (h_gbn.CheckTateYoko(at)[0]==0) continue;
		        			boolean uteru2 = TamesiUtu( wisi, at );
		        			if (!uteru2) continue;
		        			h_gbn.initRenJiGun();
		        			Ren r3 = h_gbn.getRen(at);
		        			if (r3.getRoundKuuSu()>=2) {
		        				Gun g1 = h_gbn.getGun(kp);
		            	 			if (g1.getDeath()) {
		            	 				if (wisi==my_isi) Hyoka.addKoho(bp, pt);
		            	 				else Hyoka.addKoho(kp, pt);
		            	 			}
		        			}
		        			TamesiModosu();
		        			break;
	        			}
        			}
        			// Both stones of the pair are undone; the opponent's later stone was already
        			// undone inside its own loop.
        			TamesiModosu();
                		TamesiModosu();
        		}
        	}
        }
	}

	/**
	 * Covers count-3 Ji without border points. For a four-point Ji with two kuu points, tr is one
	 * where the Gun's color can getToru and os is the other. When both exist, my_isi's Gun scores
	 * os, or tr if it has getUtuTrr at os; the other color's Gun scores tr. Other shapes, and Ji
	 * with border points, go to LifeDeathOsitsubushi2.
	 */
	static boolean LifeDeathOsitsubushi( Ji j1, Gun gun ) {
		//押しつぶし
		boolean flag = false;
		if (j1.getMeSu()!= 3) return false;
		if (j1.getBorderSu() <= 0) {
			if (j1.getKuuSu(gbn) == 2) {
				if (j1.getJiSu()==4) {
					Vector<Point> ku_list = j1.getKuuLocate( gbn );
					int isi = gun.getIsiIro();
					int pt = gun.getValue(gbn);
					Point tr = new Point(0,0);
					Point os = new Point(0,0);
					for (int i=0; i<2; i++) {
						Point bp = ku_list.elementAt(i);
						if (gbn.getToru(isi, bp)) tr = bp;
						else os = bp;
					}
					if ((tr.x!=0)&&(os.x!=0)) {
						flag = true;
						if (isi==my_isi) {
							if (gbn.getUtuTrr(isi, os)) {
								Hyoka.addKoho(tr, pt);
							}
							else Hyoka.addKoho(os, pt);
						}
						else {
							Hyoka.addKoho(tr, pt);
						}
					}
				}
			}
			else {
				//先手で無条件で取る所
				flag = LifeDeathOsitsubushi2( j1, gun );
			}
		}
		else {
			flag = LifeDeathOsitsubushi2( j1, gun );
		}
		return flag;
	}
	/**
	 * tr is the first kuu point where the Gun's color can getToru. For each opponent Ren touching
	 * tr with two liberties, the Gun's color plays the other liberty at. If the opponent then
	 * cannot play tr, at is scored for my_isi's Gun and tr otherwise. The first Ren where the
	 * Gun's move is accepted decides the result.
	 */
	static boolean LifeDeathOsitsubushi2( Ji j1, Gun gun ) {
		Vector<Point> ku_list = j1.getKuuLocate( gbn );
		int isi = gun.getIsiIro();
		Point tr = new Point(0,0);
		for (int i=0; i<ku_list.size(); i++) {
			Point bp = ku_list.elementAt(i);
			if (gbn.getToru(isi, bp)) {
				tr = bp;
				break;
			}
		}
		if (tr.x==0) return false;
		int wisi = isi ^ 3;
		int[] ren_no = gbn.getTateYokoRenNo( wisi, tr );
		for (int i=0; i<ren_no.length; i++) {
			Ren r1 = gbn.getRen(ren_no[i]);
			if (r1.getRoundKuuSu()!=2) continue;
			Point at = new Point(0,0); 
			for (int j=0; j<2; j++) {
				Point bp = r1.getRkuuL(j);
				if ((bp.x!=tr.x)||(bp.y!=tr.y)) {
					at = bp;
					break;
				}
			}
			if (at.x==0) continue;

			boolean uteru = TamesiUtu(isi, at);
			if (uteru==false) continue;

			boolean flag = false;
			// A reply at tr that can be played is undone at once and gives false.
			boolean uteru2 = TamesiUtu(wisi, tr);
			if (uteru2) TamesiModosu();
			else {
				int pt = gun.getValue(gbn);
				if (isi==my_isi) {
					Hyoka.addKoho(at, pt);
				}
				else Hyoka.addKoho(tr, pt);
				flag = true;
			}
			TamesiModosu();
			return flag;
		}
		return false;
	}
	
	/**
	 * Runs the look-ahead for each Ji of the Gun.
	 */
	private static void LifeDeath4SakiYomi( Gun gun ) {
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = gbn.getJi(ji_no);
			LifeDeath4SakiYomi(j1, gun);
		}
	}
	/**
	 * Targets a count-2, three-point Ji with one border point and one kakeme-kamo point. For each
	 * JiSts-0 neighbour kp of a status-0 border point, the opponent plays kp and the Gun plays the
	 * border point. Each Ji of the resulting Gun then goes through LifeDeath4kakemeKamo2, which
	 * stacks trial stones of its own, and each hit scores kp.
	 */
	private static void LifeDeath4SakiYomi( Ji j1, Gun gun ) {
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		int me_su = j1.getMeSu();
		int ji_su = j1.getJiSu();
		int boader_su = j1.getBorderSu();
		int kakeme_kamo_su = j1.getKakemeKamoSu();
		if ((me_su==2)&&(ji_su==3)) {
			if ((boader_su==1)&&(kakeme_kamo_su==1)) {
				Vector<Point> bd_list = j1.getBoaderLocate();
				Point bp = bd_list.elementAt(0);
				if (gbn.getStatus(bp)!=0) return;
				Vector<Point> ku_list = gbn.getTateYokoLocate( bp, 0 );
				for (int i=0; i<ku_list.size(); i++) {
					Point kp = ku_list.elementAt(i);
					int ji_sts = gbn.getJiSts(kp);
					if (ji_sts!=0) continue;
					TamesiUtu( wisi, kp );
					boolean uteru = TamesiUtu( isi, bp );
					if (uteru) {
						h_gbn.initRenJiGun();
						Gun g1 = h_gbn.getGun(bp);
						for (int j=0; j<g1.getJisu(); j++) {
							int ji_no = g1.getJiNo(j);
							Ji j2 = h_gbn.getJi(ji_no);
							Point cp = LifeDeath4kakemeKamo2(j2, gun, h_gbn);
							if (cp.x> 0) {
								int pt = gun.getValue(gbn);
								Hyoka.addKoho(kp, pt);
							}
						}
						TamesiModosu();
			    		TamesiModosu();
			    	}
			    	else TamesiModosu();
				}
			}
		}
	}





	//##### 汎用関数 ############
	private static Point getNakate( Gun gun, Goban goban ) {
		// Returns the first Ji's getKorosuTeNakate point with positive x. Otherwise it returns the
		// last Ji's result, or (0,0) when the Gun has no Ji.
		Point np = new Point(0,0);
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = goban.getJi(ji_no);
			np = j1.getKorosuTeNakate( goban );
			if (np.x > 0) break;
		}
		return np;
	}



	//########## ６目以上の生き死に #################
	//反転シノギ、切断シノギ、反転ワリコミ、カスミ、
	//コウ、ホネキリ、飛び込みナド
	private static void LifeDeath6( Gun gun ) {
		// Only a Gun with exactly one non-kakeme Ji is tried; each of the three tests adds its own
		// points.
		int ji_no = getJiNoOnlyOne(gun);
		if (ji_no == 0) return;
		
		Ji j1 = gbn.getJi(ji_no);
		LifeDeath6gou( j1, gun );
		LifeDeath6Sumi( j1, gun );
		LifeDeath6ToSemeai( j1, gun );
	}
	/**
	 * Counts the Ji whose getKakeme is not IS_KAKEME, and returns that Ji's number only when
	 * exactly one exists, else 0. Example: kinds kakeme, other, kakeme give the middle Ji's
	 * number; two non-kakeme Ji give 0.
	 */
	private static int getJiNoOnlyOne( Gun gun ) {
		int ji_count = 0;
		int ji_no = 0;
		for (int i=0; i<gun.getJisu(); i++) {
			int ji_no1 = gun.getJiNo(i);
			Ji j1 = gbn.getJi(ji_no1);
			if (j1.getKakeme()!=Ji.IS_KAKEME) {
				ji_count++;
				ji_no = ji_no1;
			}
		}
		if (ji_count != 1) ji_no = 0;
		return ji_no;
	}
	/**
	 * For a Ji of 9 to 12 points with no part points, collects kuu points at getSumiLocate (2,2)
	 * or (2,3) with four slot-0 TateYoko neighbours. Exactly two are required, and the (2,3) ones
	 * get a fixed score of 20.
	 */
	private static void LifeDeath6Sumi( Ji j1, Gun gun ) {
		//隅がカケメかになっている
		//辺を生きて隅を持つ
		int ji_su = j1.getJiSu();
		if ((ji_su < 9)||(ji_su>12)) return;
		if (j1.getPartSu()>0) return;
		Vector<Point> kuu_list = j1.getKuuLocate();
		Vector<Point> cp_list = new Vector<Point>();
		for (int i=0; i<kuu_list.size(); i++) {
			Point bp = kuu_list.elementAt(i);
			Point ap = gbn.getSumiLocate(bp);
			if ((ap.x == 2)&&(ap.y == 2)) {
				int[] TYsu = gbn.CheckTateYoko(bp);
				if (TYsu[0]==4) cp_list.add( bp );
			}
			else if ((ap.x == 2)&&(ap.y == 3)) {
				int[] TYsu = gbn.CheckTateYoko(bp);
				if (TYsu[0]==4) cp_list.add( bp );
			}
		}
		if (cp_list.size()!= 2) return;
		for (int i=0; i<cp_list.size(); i++) {
			Point cp = cp_list.elementAt(i);
			Point ap = gbn.getSumiLocate( cp );
			if ((ap.x==2)&&(ap.y==3)) {
				Hyoka.addKoho(cp,20);
			}
		}
	}
	/**
	 * For a Ji of 9 to 12 points, a single free point at getSumiLocate (2,2) with positive
	 * isNozoki gets a fixed score of 10.
	 */
	private static void LifeDeath6ToSemeai( Ji j1, Gun gun ) {
		int ji_su = j1.getJiSu();
		if ((ji_su < 9)||(ji_su>12)) return;
		Vector<Point> fr_list = gun.getFreeList();
		if (fr_list.size()!=1) return;
		Point ap = fr_list.elementAt(0);
		Point sm = gbn.getSumiLocate( ap );
		if ((sm.x==2)&&(sm.y==2)&&(gbn.isNozoki(ap)>0)) {
			Hyoka.addKoho(ap,10);
		}
	}
	/**
	 * For a Ji of 9 to 11 points, the first kuu point at getSumiLocate (2,2) is scored at half the
	 * Gun's value when it is status 0 and its CheckRound slot-0 count is 8.
	 */
	private static void LifeDeath6gou( Ji j1, Gun gun ) {
		//９目以上になる
		int ji_su = j1.getJiSu();
		if ((ji_su < 9)||(ji_su>11)) return;
		Vector<Point> kuu_list = j1.getKuuLocate();
		Point cp = new Point(0,0);
		for (int i=0; i<kuu_list.size(); i++) {
			Point bp = kuu_list.elementAt(i);
			Point ap = gbn.getSumiLocate(bp);
			if ((ap.x == 2)&&(ap.y == 2)) {
				cp = bp;
				break;
			}
		}
		if ((cp.x==0)||(gbn.getStatus(cp)!=0)) return;
		
		int[] Rsu = gbn.CheckRound( cp );
		if (Rsu[0] == 8) {
			int pt = gun.getValue(gbn)/2;
			Hyoka.addKoho( cp, pt );
		}
	}
	private static void LifeDeath6Mex( Ji j1, Gun gun ) {
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Vector<Point> isi_list = j1.getIsiLocate();
		if (isi_list.size() < 2) return;
		for (int i=0; i<isi_list.size(); i++) {
			Point ap = isi_list.elementAt(i);
			Ren r1 = gbn.getRen(ap);
			if (r1.getRoundKuuSu() <= 2) continue;
			Vector<Point> ty_list = gbn.getTateYokoLocate(ap, 0);
			for (int j=0; j<ty_list.size(); j++) {
				Point bp = ty_list.elementAt(j);
				if (gbn.getUtenai(wisi, bp)) continue;
				if (gbn.getUtenai(isi, bp)) continue;
				if (gbn.getUtuTrr(wisi, bp)) continue;
				if (gbn.getUtuTrr(isi, bp)) continue;
				int pt = UtuHyoka1(wisi, bp);
				if (pt > 0) Hyoka.addKoho(bp, pt);
			}
		}
	}
	
	/**
	 * Needs at least three Ji, at least one of them a single point; each Ji then goes to the
	 * one-Ji test.
	 */
	private static void LifeDeathKakeme( Gun gun ) {
		int ji_su = gun.getJisu();
		if (ji_su<3) return;
		int count = 0;
		for (int i=0; i<ji_su; i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = gbn.getJi(ji_no);
			if (j1.getJiSu()==1) count++;
		}
		if (count==0) return;
		for (int i=0; i<ji_su; i++) {
			int ji_no = gun.getJiNo(i);
			Ji j1 = gbn.getJi(ji_no);
			LifeDeathKakeme(j1, gun);
		}
	}
	/**
	 * For a one-point Ji with one border point, the first kind-0 neighbour of that border point is
	 * scored with UtuHyoka1 for the opponent.
	 */
	private static void LifeDeathKakeme( Ji j1, Gun gun ) {
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		if (j1.getJiSu()!=1) return;
		if (j1.getBorderSu()!=1) return;
		Vector<Point> bd_list = j1.getBoaderLocate();
		Point bp = bd_list.elementAt(0);
        Vector<Point> ty_list = gbn.getTateYokoLocate(bp, 0);
        if (ty_list.size()> 0) {
			Point ap = ty_list.elementAt(0);
			int pt = UtuHyoka1(wisi, ap);
		   Hyoka.addKoho(ap, pt);
        }
	}
	private static void LifeDeathHane( Gun gun ) {
		//ハネが絡んでいる場合
		if (gun.getIsiSu()<= 1) return;
		int isi = gun.getIsiIro();
		int wisi = isi ^ 3;
		Vector<GunFromTo> nr_list = gun.getNearList();
		for (int i=0; i<nr_list.size(); i++) {
			GunFromTo ft = nr_list.elementAt(i);
			if (ft.kankei<4) continue;
			if (ft.kankei> 7) continue;
			Point bp = ft.ToBL;
			int[] TYsu = gbn.CheckTateYoko(bp);
			if ((TYsu[0]!=3)||(TYsu[wisi]!=1)) continue;
			int[] Ksu = gbn.CheckKsm(bp);
			if (Ksu[isi]==1) {
				int pt = 10; //相手の打ち込みがなくなる
				if (gbn.getAtari(isi, bp)>0) pt += 5;
				Hyoka.addKoho(bp, pt);
			}
		}
	}
	/**
	 * Handles one to five free stones. The first pass scores free points at Nansen 3 or 4 whose
	 * CheckRound slot-0 count is 8, using UtuHyoka1 for the Gun's color capped at 20, so 35
	 * becomes 20. Only if none qualifies does a second pass score every free point that meets the
	 * CheckRound test, at any Nansen.
	 */
	private static void LifeDeathFuusa( Gun gun ) {
		if (gun.getFreeSu() == 0) return;
		if (gun.getFreeSu() >= 6) return;
		int isi = gun.getIsiIro();
		Vector<Point> free_list = gun.getFreeList();
		boolean exist = false;
		for (int i=0; i<free_list.size(); i++) {
			Point bp = free_list.elementAt(i);
			int sen = gbn.Nansen(bp);
			if ((sen == 3)||(sen == 4)) {
				int[] Rsu = gbn.CheckRound(bp);
				if (Rsu[0]==8) {
					int pt = UtuHyoka1(isi, bp);
					if (pt>20) pt = 20;
					Hyoka.addKoho( bp, pt );
					exist = true;
				}
			}
		}
		if (!exist) {
			for (int i=0; i<free_list.size(); i++) {
				Point bp = free_list.elementAt(i);
				int[] Rsu = gbn.CheckRound(bp);
				if (Rsu[0]==8) {
					int pt = UtuHyoka1(isi, bp);
					if (pt>20) pt = 20;
					Hyoka.addKoho( bp, pt );
				}
			}
		}
	}
	
	/**
	 * A semeai Gun with more than 2 by getMeSu(gbn) gets nothing; otherwise only its free stones
	 * are scored.
	 */
	private static void ShikatsuSemeai(Gun gun) {
		if (gun.getMeSu(gbn) > 2) return;

		LifeDeathFuusa( gun );
	}

}
