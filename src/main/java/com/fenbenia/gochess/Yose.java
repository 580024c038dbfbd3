/*
 * Chooses endgame (yose) and repair (teire) moves for a Go engine and hands each candidate point
 * and score to Hyoka. SearchYose stores the board and both colors in shared fields, then runs
 * three board scans: Yose3, Yose2 and Yose1. Each scan filters empty points by the stones next to
 * them and sends survivors to a scoring helper. Helpers test moves by placing stones on the trial
 * board h_gbn with TamesiUtu and removing them with TamesiModosu, so every placement must be
 * undone before a helper returns. Scores are cached in yose_pt, where -999 means no score yet;
 * checkKoho reuses a cached score instead of evaluating the point again.
 */
package com.fenbenia.gochess;

import android.graphics.Point;
import android.util.Log;

import java.util.Vector;

public class Yose extends Tamesu
{
	/**
	 * Score cache indexed [x][y] with board coordinates starting at 1; -999 marks a point that has
	 * not been scored.
	 */
	static 	int[][]  yose_pt = new int[21][21];

	public Yose()
	{
	}

	/**
	 * Resets the cache for coordinates 1 to 13 on both axes.
	 */
	public static void initYosePoint()
	{
		for(int y = 1; y <= 13; y++) {
			for(int x = 1; x <= 13; x++) {
				yose_pt[x][y] = -999;
			}
		}
	}

	/**
	 * Logs the board row by row: stones as ● and ○, empty points as their two-digit cached score,
	 * and ＋ for anything below -9, which includes the -999 "unscored" mark.
	 */
	public static void dump()
	{
		int ban_size = gbn.getBanSize();
		/* 最終形表示 */
		for(int y = 1; y <= ban_size; y++) {
			String s = "";
			for(int x = 1; x <= ban_size; x++) {
				int sts = gbn.getStatus(x,y);
				if(sts == 0) {
					int  pt =yose_pt[x][y];
					if(pt < -9) {
						s = s + "＋";
					}
					else {
						s = s + String.format("%2d", pt);
					}
				}
				else if(sts == 1) {
					s = s + "●";
				}
				else if(sts == 2) {
					s = s + "○";
				}
			}
			Log.e("Yose", s);
		}
	}

	/**
	 * Records the score in the cache and also passes it to Hyoka, so a later checkKoho can replay
	 * it without recomputing.
	 */
	private static void addKoho(Point bp, int pt)
	{
		yose_pt[bp.x][bp.y] = pt;
		Hyoka.addKoho(bp, pt);
	}

	/**
	 * Returns true only when a score is already cached; it then re-registers that score with
	 * Hyoka, and the caller stops evaluating the point.
	 */
	private static boolean checkKoho(Point bp)
	{
		boolean ret = false;
		if(yose_pt[bp.x][bp.y] > -999) {
			Hyoka.addKoho(bp, yose_pt[bp.x][bp.y]);
			ret = true;
		}
		return ret;
	}

	/**
	 * Invalidates the cached score of a point and of its eight surrounding points, so they are
	 * scored again. An x of 0 means no point.
	 */
	public static void clearPoint(Point bp)
	{
		if(bp.x == 0) return;
		yose_pt[bp.x][bp.y] = -999;
		for(int i = 0; i < 8; i++) {
			int x = bp.x + roundx[i];
			int y = bp.y + roundy[i];
			yose_pt[x][y] = -999;
		}
	}

	/******************************************************************************
	ソフトを指すのが有利な箇所を探す
		入力 goban : 碁盤
	******************************************************************************/
	public static void SearchYose(Goban goban, int my_isi_iro)
	{
		// The colors are 1 and 2, so XOR with 3 swaps them: 1 gives 2 and 2 gives 1.
		gbn = goban;
		my_isi = my_isi_iro;
		your_isi = my_isi ^ 3 ;
		Hyoka.setName("Yose");

		/* 最終形表示 */
		dump();
		/* 最終形の各点を初期化 */
		init();

		/* 自分の石とコスミで、相手の石に隣接する点 */
		Yose3();

		/* 空点と自分の石に隣接し、相手の石がコスミにある点 */
		Yose2();

		/* 空点に隣接せず、両方の石に隣接する点 */
		Yose1();
	}
	/**
	 * Relies on gbn, my_isi and your_isi already holding the board and colors, as SearchYose
	 * stores them.
	 */
	public static void SearchTeire(int my_isi_iro)
	{
		Hyoka.setName("Teire");
		/* 自分のカケメを防ぐ */
		YoseMyKakeme();

		/* 相手のカケメを根絶やしにする */
		YoseYourKakeme();

		/* 手入れが必要な点 */
		YoseMyTeire();
	}

	/**
	 * Scans empty, unclaimed points that have an own stone diagonally and an opponent stone
	 * orthogonally. It then branches on the count of stones among the four orthogonal neighbors:
	 * one stone goes to Yose3BL; two stones of the same color go to Yose3BL2; three or more with
	 * an empty neighbor and both colors go to Yose3BL3. Example: one black and one white neighbor
	 * match the "==2" branch, fail its inner test, and get no candidate.
	 */
	private static void Yose3()
	{
		int ban_size = gbn.getBanSize();
		for(int y = 1; y <= ban_size; y++) {
			for(int x = 1; x <= ban_size; x++) {
				if(x==8 && y==2) { x = 8; }
				// Points that an earlier pass marked through Yoyaku are skipped, so Yose3BL's
				// choices are not rescored by Yose2 or Yose1.
				if(Yoyaku.isYoseNotSelect(x,y) == true) continue;
				if(gbn.getStatus(x,y) != 0 || gbn.getJiStsDeath(x,y) != 0) continue;
				Point bp = new Point(x, y);
				Vector<Point> ksml = gbn.getKsmLocate(bp, my_isi);
				if(ksml.size() == 0) continue;
				Vector<Point> tyl = gbn.getTateYokoLocate(bp, your_isi);
				if(tyl.size() == 0) continue;
				int TYsu[] = gbn.CheckTateYoko(x, y);
				if(TYsu[1] + TYsu[2] == 1) {		/*  石の直ぐ隣に１つ */
					int isi;
					if(TYsu[1] == 1) isi = 1; else isi = 2;
					Yose3BL(x, y, isi);
				}
				else if(TYsu[1] + TYsu[2] == 2) {		/*  石の直ぐ隣に２つある */
					if(TYsu[1] == 2 || TYsu[2] == 2) {		/*  片方だけ石が２つある */
						int isi;
						if(TYsu[1] == 2) isi = 1; else isi = 2;
						Yose3BL2(x, y, isi);
					}
				}
				else if(TYsu[1] >= 1 && TYsu[2] >= 1 && TYsu[0] >= 1) {
					Yose3BL3(x, y);
				}
			}
		}
	}

	/**
	 * Skips the point if a stone of either color placed there would be captured, or if any
	 * surrounding group has fewer than 3 eyes. Otherwise it scores the point as the sum of both
	 * colors' UtuHyoka1 and reserves it against the later passes.
	 */
	private static void Yose3BL(int x, int y, int isi)
	{
		if(gbn.getUtuTrr(1, x, y) || gbn.getUtuTrr(2, x, y)) {
			return;
		}
		Point bp = new Point(x, y);
		if(checkKoho(bp) == true) return;

		/* 周囲の群を見て、メ数 3未満あったら */
		int[] gn = gbn.getRoundGunNo(bp);
		for(int i = 0; i < gn.length; i++) {
			Gun g1 = gbn.getGun(gn[i]);
			if(g1.getMeSu() < 3) {
				return;
			}
		}

		int pt1 = UtuHyoka1(my_isi, bp);
		int pt2 = UtuHyoka1(your_isi, bp);
		int pt = pt1 + pt2;
		addKoho(bp, pt);
		Yoyaku.setYoseNotSelect(bp);
	}

	/**
	 * Handles the case where both stone neighbors share color isi. Exactly two empty orthogonal
	 * neighbors are required.
	 */
	private static void Yose3BL2(int x, int y, int isi)
	{
		Point bp = new Point(x, y);
		if(checkKoho(bp)) return;
		/* 石の直ぐ隣をみて、石２つが縦か横か判断 */
		Vector<Point> tl = gbn.getTateYokoLocate(bp, 0);
		if(tl.size() == 2) {		/* 石の直ぐ隣をみて、石以外が２つ、縦か横 */
			int wisi = isi ^ 3;
			Vector<Point> kl = gbn.getTateYokoLocate(bp, isi);
			for(int i = 0; i < kl.size(); i++) {
				Point kp = kl.elementAt(i);
				Ren r1 = gbn.getRen(kp);
				// An adjacent isi chain with only two liberties is handled as an atari fight
				// rather than by the plain evaluation.
				if(r1.getRoundKuuSu() == 2) {
					Yose3BL2atari(bp, isi);
					return;
				}
			}
			// Every empty neighbor must touch at most one isi stone and at least two opposing
			// stones; otherwise no candidate is added.
			for(int i = 0; i < tl.size(); i++) {
				int TYsu[] = gbn.CheckTateYoko(tl.elementAt(i));
				if(TYsu[isi] > 1 || TYsu[wisi] < 2) return;
			}
			HyokaBWadd(bp);
		}
	}
	
	/**
	 * Places the opponent of isi at bp on the trial board. It then picks an adjacent isi chain
	 * left with one liberty (the last one found) and lets isi escape at that liberty. The
	 * opponent's score after the escape, plus isi's own UtuHyoka1 at bp, becomes the point's
	 * score.
	 */
	private static void Yose3BL2atari(Point bp, int isi)
	{
		if(checkKoho(bp)) return;
		int wisi = isi ^ 3;

		/* bpに石を置いて、アタリを追いかけてみる */
		TamesiUtu(wisi, bp);

		h_gbn.initRenJiGun();
		int ren_no[] = h_gbn.getTateYokoRenNo(isi, bp);
		Point tg = new Point(0,0);
		for(int i = 0; i < ren_no.length; i++) {
			int rn = ren_no[i];
			Ren r1 = h_gbn.getRen(rn);
			if(r1.getRoundKuuSu() == 1) {
				tg = r1.getRkuuL(0);
			}
		}
		if(tg.x == 0) {
			TamesiModosu();
			return;
		}
		boolean uteru = TamesiUtu(isi, tg);
		int pt2 = Hyoka1(wisi);
		// The escape stone is removed only if it was placed; the stone at bp is always removed.
		if(uteru) TamesiModosu();
		TamesiModosu();
		
		int pt1 = UtuHyoka1(isi, bp);
		int pt = pt1 + pt2;
		addKoho(bp, pt);
	}

	/* bpの直ぐ隣に両方の石と空点がある場合 */
	private static void Yose3BL3(int x, int y)
	{
		Point bp = new Point(x, y);
		if(checkKoho(bp)) return;

		HyokaBWadd(bp);
	}

	/**
	 * Scans empty, unclaimed points that have at least one empty and one own orthogonal neighbor
	 * and an opponent stone inside a diagonal.
	 */
	private static void Yose2()
	{
		int ban_size = gbn.getBanSize();
		for(int y = 1; y <= ban_size; y++) {
			for(int x = 1; x <= ban_size; x++) {
				if(x==7 && y==12) { x = 7; }
				if(Yoyaku.isYoseNotSelect(x,y) == true) continue;
				if(gbn.getStatus(x,y) != 0 || gbn.getJiStsDeath(x,y) != 0) continue;
				int TYsu[] = gbn.CheckTateYoko(x, y);
				if(TYsu[0] == 0 || TYsu[my_isi] == 0) continue;
				Locate l1 = gbn.getLocateInfo(x, y);
				if(l1.countInsideKosumi(your_isi) == 0) continue;
				Yose2BL(x, y);
			}
		}
	}

	/**
	 * Gives up if my_isi cannot play here or would be captured, or if a surrounding group has
	 * fewer than 3 eyes. Points where either color has an atari go to Yose1BLAtari.
	 */
	private static void Yose2BL(int x, int y)
	{
		if(x == 6 && y == 10) { x = 6; }
		if(gbn.getUtenai(my_isi, x, y) || gbn.getUtuTrr(my_isi, x, y)) {
			return;
		}
		Point bp = new Point(x, y);
		int[] gn = gbn.getRoundGunNo(bp);
		for(int i = 0; i < gn.length; i++) {
			Gun g1 = gbn.getGun(gn[i]);
			if(g1.getMeSu() < 3) {
				return;
			}
		}
		
		/* アタリがあるところはアタリ用の評価 */
		if(gbn.getAtari(1, x, y) > 0 || gbn.getAtari(2, x, y) > 0) {
			Yose1BLAtari(x, y);
			return;
		}
		if(checkKoho(bp) == true) return;
		int pt1 = UtuHyoka1(1, bp);
		int pt2 = UtuHyoka1(2, bp);
		int pt = pt1 + pt2;

		/* カタツキ限定点の追加 */
		if(gbn.Nansen(bp) == 2 && pt > 0) {
			Vector<Point> ks_list = gbn.getKsmLocate(bp, 0);
			for(int i = 0; i < ks_list.size(); i++) {
				Point ks = ks_list.elementAt(i);
				int ret[] = gbn.CheckRound(ks);
				if(ret[0] >= 5) {
					pt += 3;
				}
			}
		}
		addKoho(bp, pt);
	}

	/**
	 * Scans empty, unclaimed points with no empty orthogonal neighbor but stones of both colors
	 * next to them.
	 */
	private static void Yose1()
	{
		int ban_size = gbn.getBanSize();
		for(int y = 1; y <= ban_size; y++) {
			for(int x = 1; x <= ban_size; x++) {
				if(x==6 && y==10) { x = 6; }
				if(Yoyaku.isYoseNotSelect(x,y) == true) continue;
				if(gbn.getStatus(x,y) != 0 || gbn.getJiStsDeath(x,y) != 0) continue;
				int TYsu[] = gbn.CheckTateYoko(x, y);
				if(TYsu[0] > 0) continue;
				if(TYsu[1] == 0 || TYsu[2] == 0) continue;
				Yose1BL(x, y);
			}
		}
	}

	/**
	 * If my stone here would be captured, UtuTorareru looks for a counter-capture instead.
	 * Otherwise the move is tried on the trial board and dropped if the stone can be laddered.
	 */
	private static void Yose1BL(int x, int y)
	{
		if(gbn.getUtenai(my_isi, x, y)) {
			return;
		}
		if(gbn.getUtuTrr(my_isi, x, y) == true) {
			UtuTorareru(x, y);
			return;
		}

		boolean b;
		Point bp;
		Point ap = new Point(x, y);
		
		/* 隣接する群に眼の少ない群があれば候補にしない */
		b = checkTateYokoGun(ap);
		if(b == false) return;

		/* アタリがあるところはアタリ用の評価 */
		if(gbn.getAtari(1, x, y) > 0 || gbn.getAtari(2, x, y) > 0) {
			Yose1BLAtari(x, y);
			return;
		}
		bp = new Point(x, y);
		if(checkKoho(bp)) return;

		/* bpに石を置いて、アタリを追いかけてみる */
		TamesiUtu(my_isi, bp);

		/* bpの石がシチョウで取られないか */
		b = Tesuji.ThinkSicho(h_gbn, ap);
		if(b == true) {
			TamesiModosu();
			return;
		}

		/* 周囲に相手の色のシチョウがないか */
		b = isUtuRoundRenSichoTrr(bp);
		if(b == true) {
			TamesiModosu();
			return;
		}

		/* アタリをかけられた時に、シチョウになってないか */
		b = isUtuAtariSichoTrr(bp);
		// A stone that a ladder catches after an atari is still recorded, but with score 0, so the
		// cache shows the point as evaluated.
		if(b == true) {
			TamesiModosu();
			addKoho(bp, 0);
			return;
		}
		int pt1 = Hyoka1(my_isi);
		// A positive score for my move gets 4 more when it leaves a neighboring opponent chain
		// capturable. The opponent's move at the same point needs at least 2 to get its capture
		// bonus of 2.
		if(pt1 > 0) {
			b = TateYokoRenToru(bp);
			if(b == true) pt1 += 4;		/*石を取る手 高評価 */
		}

		TamesiModosu();

		boolean uteru = TamesiUtu(your_isi, bp);
		int pt2 = 0;
		if(uteru) {
			pt2 = Hyoka1(your_isi);
			if(pt2 >= 2) {
				b = TateYokoRenToru(bp);
				if(b == true) pt2 += 2;		/*石を取る手 高評価 */
			}
			TamesiModosu();
		}
		int pt = pt1 + pt2;
		// A score of 0 becomes 2 when a neighboring chain needs a repair move and -1 otherwise.
		// Example: pt1 = 0, pt2 = 0 with no weak chain gives -1.
		if(pt == 0) {
			b = isNeedTeire(bp);
			if(b) pt = 2; /* 手入れ推奨 */ else pt = -1;
		}
		addKoho(bp, pt);
	}

	/**
	 * Scores an atari point. It is skipped if any of my adjacent chains is already marked as
	 * ladder-captured. The opponent's side is counted only when its stone would survive, and a
	 * total of exactly 2 becomes 4, or 6 if my_isi has an atari here.
	 */
	private static void Yose1BLAtari(int x, int y)
	{
		Point bp = new Point(x, y);
		if(checkKoho(bp)) return;
		int[] ren_no = gbn.getTateYokoRenNo(my_isi, bp);
		for(int i = 0; i < ren_no.length; i++) {
			Ren r1 = gbn.getRen(ren_no[i]);
			if(r1.getSichoTrr() == false) continue;
			return;
		}
		int pt1 = UtuHyoka1AtariTugi(my_isi, bp);
		int pt2 = 0;
		if(gbn.getUtuTrr(your_isi, bp) == false) {
			pt2 = UtuHyoka1AtariTugi(your_isi, bp);
		}
		int pt = pt1 + pt2;
		if(pt == 2) {
			pt = 4;		/* 手入れ推奨 */
			if(gbn.getAtari(my_isi, bp) > 0) pt = 6;
		}
		addKoho(bp, pt);
	}

	/* Yose1BLの相手の利きがあるバージョン */
	private static void Yose1BLAtari2(int x, int y)
	{
		Point bp = new Point(x, y);
		if(checkKoho(bp)) return;
		boolean b;
		int[] ren_no = gbn.getTateYokoRenNo(my_isi, bp);
		for(int i = 0; i < ren_no.length; i++) {
			Ren r1 = gbn.getRen(ren_no[i]);
			if(r1.getSichoTrr() == false) continue;
			return;
		}

		/* (1) ：読み設定 = 私、相手、私、相手、私、...の配置 */
		TamesiUtu(my_isi, bp);
		h_gbn.initRen();
		Point tg = new Point(0,0); 
		ren_no = h_gbn.getTateYokoRenNo(your_isi, bp); 
		for(int i = 0; i < ren_no.length; i++) {
			Ren r1 = h_gbn.getRen(ren_no[i]);
			if(r1.getKuuSu(h_gbn) != 1) continue; 
			for(int j = 0; j < r1.getRoundRenSu(); j++) {
				int rn = r1.getRoundRenNo(j); 
				Ren r2 = h_gbn.getRen(rn);
				if(r2.getKuuSu(h_gbn) != 1) continue; 
				tg = r2.getRkuuL(0);
				break;
			}
			/* 見つからなければ、この連のダメ */
			if(tg.x <= 0) tg = r1.getRkuuL(0);
			break;
		}
		int pt1 = 0;
		if(tg.x > 0) {
			/* (1-1) */
			b = TamesiUtu(your_isi, tg);
			pt1 = Hyoka1(my_isi);
			if(b) {
				/* (1-2) */
				if(h_gbn.getRen(tg).getRoundKuuSu() != 1) {
					Point tr = new Point(0, 0); 
					/* (1-3) */
					h_gbn.initRen();
					ren_no = h_gbn.getTateYokoRenNo(your_isi, bp); 					
					for(int i = 0; i < ren_no.length; i++) {
						Ren r1 = h_gbn.getRen(ren_no[i]);
						if(r1.getKuuSu(h_gbn) != 2) continue; 					
						Point ap = r1.getYoso(0);
						b = Tesuji.ThinkSicho(h_gbn, ap);
						if(b) {
							tr = Tesuji.getSichoLocate();
							break;
						}
					}
					if(tr.x > 0) {
						/* (1-3) */
						b = TamesiUtu(my_isi, tr);
						pt1 = Hyoka1(my_isi);
						if(b) TamesiModosu();
						TamesiModosu();
						
						if(TamesiUtu(your_isi, tr)) {
							b = TamesiUtu(my_isi, tg);
							int pt = Hyoka1(my_isi);
							if(pt < pt1) pt1 = pt;
							if(b) TamesiModosu();
							TamesiModosu();
						}

					}
					else	{
						/* (1-2+) */
						TamesiModosu();
					}
				}
				else {
					/* (1-2-) */
					TamesiModosu();
					/* (1-4) */
					pt1 = Hyoka1(my_isi);
				}
			}
		}
		else {
			/* (1-0)  */
			pt1 = Hyoka1(my_isi);
		}
		TamesiModosu();
	
		int pt2 = 0;
		if((gbn.getUtuTrr(your_isi, bp) == false) && (gbn.getUtenai(your_isi, bp) == false)) {
			/* (2) */
			TamesiUtu(your_isi, bp);
			
			h_gbn.initRen();	
			tg.x = 0;
			ren_no = h_gbn.getTateYokoRenNo(my_isi, bp); 					
			for(int i = 0; i < ren_no.length; i++) {
				Ren r1 = h_gbn.getRen(ren_no[i]);
				if(r1.getKuuSu(h_gbn) != 1) continue; 				
				tg = r1.getRkuuL(0);
				break;
			}
			if(tg.x > 0) {
				/* (2-1) */
				b = TamesiUtu(my_isi,tg);
				pt2 = Hyoka1(your_isi);
				if(b) {
					/* (2-2) */
					Point tr = new Point(0, 0);
					/* (2-3) */
					h_gbn.initRen();
					ren_no = h_gbn.getTateYokoRenNo(my_isi, bp); 					
					for(int i = 0; i < ren_no.length; i++) {
						Ren r1 = h_gbn.getRen(ren_no[i]);
						if(r1.getKuuSu(h_gbn) != 2) continue; 					
						Point ap = r1.getYoso(0);
						b = Tesuji.ThinkSicho(h_gbn, ap);
						if(b) {
							tr = Tesuji.getSichoLocate();
							break;
						}
					}
					if(tr.x > 0) {
						/* (2-3) */
						b = TamesiUtu(your_isi, tr);
						pt2 = Hyoka1(your_isi);
						if(b) TamesiModosu();
						TamesiModosu();
						if(TamesiUtu(my_isi, tr)) {
							b = TamesiUtu(your_isi, tg);
							int pt = Hyoka1(your_isi);
							if(pt < pt2) pt2 = pt;
							if(b) TamesiModosu();
							TamesiModosu();
						}
					}
					else {
					/* (2-2-) */
						TamesiModosu();
					}
				}
			}
			else {
				/* (2-0) */
				pt2 = Hyoka1(your_isi);
			}
			TamesiModosu();
		}
		int pt = pt1 + pt2;
		if(pt == 2) {
			pt = 4;
			if(gbn.getAtari(my_isi, bp) > 0) pt = 6;
		}
		addKoho(bp, pt);
	}

	/* ファイティングにならない展開に広げる線を探す */
	static void JiHirogeruSmall(int my_isi)
	{
		your_isi = my_isi ^ 3;
		int ban_size = gbn.getBanSize();
		for(int y = 1; y <= ban_size; y++) {
			for(int x = 1; x <= ban_size; x++) {
				if(gbn.getStatus(x,y) != 0 || gbn.getJiSts(x,y) != 0) continue;

				Locate loc = gbn.getLocateInfo(x, y);
				int kk[] = loc.getKankei();
				Point bp = new Point(x, y);
				for(int k = 0; k <= 19; k++) {
					if(kk[k] == 0) continue;
					Point at = Kankei.getKankeiBL(bp, k);
					if(gbn.getStatus(at) == my_isi && gbn.getDeath(at) == false) {
						if((k >= 4) && (k <= 7)) {			/* コスミ */
							JiHirogeruKosumi(bp);
							break;
						}
						if((k >= 8) && (k <= 11)) {			/* イッケン */
							JiHirogeru1ken(bp, at);
							break;
						}
						if((k >= 12) && (k <= 19)) {			/* ケイマ、ナナメ */
							JiHirogeruKim(bp);
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Requires an untouched, non-first-line point with no opponent stone next to it. The score is
	 * UtuHyoka1 times 3/2 in integer math, so 3 becomes 4 and 1 stays 1.
	 */
	static void JiHirogeruKim(Point bp)
	{
		if(checkKoho(bp)) return;
		/* 未着手であること */
		if(gbn.getJiStsDeath(bp) != 0) return;
		/* １線でないこと */
		if(gbn.Nansen(bp) == 1) return;
		/* 相手の石と隣接していない */
		int[] TYsu = gbn.CheckTateYoko(bp);
		if(TYsu[your_isi] > 0) return;
		/* 自分の領域が広がるところをチェック */
		int pt = UtuHyoka1(my_isi, bp);
		pt = pt * 3 / 2; 		/* 本来１ポイントの場所が1.5倍の価値を持つ */
		/* 評価点を追加 */
		addKoho(bp, pt);
	}

	/* 一間置きの場所(bp)を最善とする条件確認 */
	static boolean JiHirogeru1ken(Point bp, Point at)
	{
		boolean ret = false;
		if(checkKoho(bp)) return ret;
		/* 未着手であること */
		if(gbn.getJiStsDeath(bp) != 0) return ret;
		/* １線でないこと */
		if(gbn.Nansen(bp) == 1) return ret;
		/* bp と at の間の点をチェック 間に相手の石があったら */
		Point[] lc = Kankei.BetweenKen(bp, at);
		for(int i = 3; i <= 5; i++) {
			if(gbn.getStatus(lc[i]) == your_isi) return ret;
		}
		for(int i = 0; i <= 8; i++) {
			if(gbn.getStatus(lc[i]) == your_isi) return ret;
		}
		/* 自分の領域が広がるところをチェック */
		int pt = UtuHyoka1(my_isi, bp);
		pt = pt * 3 / 2; 		/* 本来１ポイントの場所が1.5倍の価値を持つ */
		/* 評価点を追加 */
		addKoho(bp, pt);
		ret = true;
		return ret;
	}

	/**
	 * If a neighboring point gives my_isi an atari, the candidate moves there (kp) and is stored
	 * under kp rather than bp.
	 */
	static void JiHirogeruKosumi(Point bp)
	{
		if(checkKoho(bp)) return;
		if(Yoyaku.isYoseNotSelect(bp)) return;
		if(gbn.getUtuTrr(my_isi, bp)) return;
		int[] TYsu = gbn.CheckTateYoko(bp);
		if(TYsu[your_isi] >= 2) return;

		/* 打つなら広げるところ(kp)を選ぶ 現状は単純なコスミ */
		int[] gn = gbn.getRoundGunNo(bp);
		for(int i = 0; i < gn.length; i++) {
			Gun g1 = gbn.getGun(gn[i]);
			if(g1.getMeSu() < 3) {
				return;
			}
		}
		Point kp = bp;
		Point at = getSideAtari(bp);		/* 隣にアタリをかけられる点があるか確認 */
		if(at.x > 0) kp = at;
		int pt1 = getKosumiPoint(kp);
		/* 一間内に相手の石がある場合、相手がbpに打つ手も評価する */
		Point uk = new Point(0,0);
		int pt2 = 0;
		Locate l2 = gbn.getLocateInfo(bp);
		// When an opponent stone is within a one-space jump, the opponent's move at bp is also
		// scored. If that score exceeds 15 and uk was found, it is rescored after my reply at uk.
		// uk is the last orthogonal empty neighbor that lies in territory and has at least two
		// empty neighbors of its own.
		if(l2.countInside1ken(your_isi) > 0) {
			Vector<Point> uk_list = gbn.getTateYokoLocate(bp, 0);
			for(int i = 0; i < uk_list.size(); i++) {
				Point ap = uk_list.elementAt(i);
				int sts = gbn.getJiStsDeath(ap);
				if(sts == 0) continue;
				int TYsu2[] = gbn.CheckTateYoko(ap);
				if(TYsu2[0] < 2) continue;
				uk.x = ap.x;
				uk.y = ap.y;
			}
			TamesiUtu(your_isi, bp);
			pt2 = Hyoka1(your_isi);
			if(pt2 > 15 && uk.x > 0) {
				TamesiUtu(my_isi, uk);
				pt2 = Hyoka1(your_isi);
				TamesiModosu();
			}
			TamesiModosu();
		}
		int pt = pt1 + pt2;
		addKoho(kp, pt);

	}
	/**
	 * Scores my stone at bp. If it gives an atari, it finds an adjacent opponent chain in atari
	 * and a neighboring chain of that chain also in atari, and rescores after the opponent plays
	 * that chain's last liberty. Only when such a reply exists is the score doubled, e.g. 5
	 * becomes 10.
	 */
	static int getKosumiPoint(Point bp)
	{
		int atari = gbn.getAtari(my_isi, bp);
		int pt1;
		Point tr = new Point(0,0);
		TamesiUtu(my_isi, bp);
		pt1 = Hyoka1(my_isi);
		if(atari > 0) {
			boolean toru = false;
			int ren_no[] = h_gbn.getTateYokoRenNo(your_isi, bp);
			for(int i = 0; i < ren_no.length; i++) {
				Ren r2 = h_gbn.getRen(ren_no[i]);
				if(r2.getKuuSu(h_gbn) != 1) continue;
				for(int j = 0; j < r2.getRoundRenSu(); j++) {
					int rn = r2.getRoundRenNo(j);
					Ren r3 = h_gbn.getRen(rn);
					if(r3.getKuuSu(h_gbn) != 1) continue;
					tr = r3.getRkuuL(0);
					TamesiUtu(your_isi, tr);
					pt1 = Hyoka1(my_isi);
					TamesiModosu();
					toru = true;
					break;
				}
				if(toru) {
					break;
				}
			}
		}
		TamesiModosu();

		if(tr.x > 0) pt1 += pt1;

		return pt1;
	}

	/**
	 * Returns (0,0) when bp itself already gives my_isi an atari. Otherwise it returns the first
	 * orthogonal empty neighbor where my stone gives an atari without being captured.
	 */
	static Point getSideAtari(Point bp)
	{
		Point at = new Point(0,0);
		if(gbn.getAtari(my_isi, bp) > 0) {
			return at;
		}
		Vector<Point> ty_list = gbn.getTateYokoLocate(bp, 0);
		for(int i = 0; i < ty_list.size(); i++) {
			Point ap = ty_list.elementAt(i);
			if(gbn.getUtuTrr(my_isi, ap)) continue;
			if(gbn.getAtari(my_isi, ap) <= 0) continue;
			at = ap;
			break;
		}
		return at;
	}

	/****************************************
	盤上のカケメの内、自分の石なのにカケメを放置している場所
	****************************************/
	static void YoseMyKakeme()
	{
		int ban_size = gbn.getBanSize();
		for(int y = 1; y <= ban_size; y++) {
			for(int x = 1; x <= ban_size; x++) {
				if(gbn.getStatus(x,y) != 0) continue;
				if(gbn.getUtenai(my_isi, x, y)) continue;
				int kakeme = gbn.getKakeme(x, y);
				if(kakeme != 1) continue;
				int sts = gbn.getJiStsDeath(x, y);
				int wisi;
				if(sts < 0)	wisi = 1; else wisi = 2;
				int isi = wisi ^ 3;
				/* 候補点追加 */
				Point bp = new Point(x, y);
				if(checkKoho(bp)) continue;
				/* カケメ石が死んでいるなら候補にしない */
				Vector<Point> ty_list = gbn.getTateYokoLocate(bp, isi);
				boolean death = false;
				for(int i = 0; i < ty_list.size(); i++) {
					Point ap = ty_list.elementAt(i);
					if(gbn.getDeath(ap)) death = true;
				}
				if(death) continue;
				Vector<Point> ks_list = gbn.getKsmLocate(bp, wisi);
				death = false;
				for(int i = 0; i < ks_list.size(); i++) {
					Point ap = ks_list.elementAt(i);
					if(gbn.getDeath(ap)) death = true;
				}
				if(death) continue;
				TamesiUtu(my_isi, bp);
				boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, bp);
				TamesiModosu();
				if(SichoTrr) continue;
				if(my_isi == 1) {
					/* 黒の場合で黒地のカケメ */
					if(sts > 0) {
						addKoho(bp, 0);
					}
				}
				else {
					/* 白の場合で白地のカケメ */
					if(sts < 0) {
						addKoho(bp, 0);
					}
				}
			}
		}
	}

	/****************************************
	盤上のカケメの内、相手の石についているカケメ（処理必須）を根絶やしにする
	****************************************/
	static void YoseYourKakeme()
	{
		int ban_size = gbn.getBanSize();
		for(int y = 1; y <= ban_size; y++) {
			for(int x = 1; x <= ban_size; x++) {
				if(gbn.getStatus(x,y) == 0) {
					int kakeme = gbn.getKakeme(x, y);
					if(kakeme == 1) {
						int sts = gbn.getJiStsDeath(x, y);
						if(sts > 0) { if(my_isi != 1) KakemeTugaseru(x, y); }
						else if(sts < 0) { if(my_isi != 2) KakemeTugaseru(x, y); }
						else KakemeTugaseru(x, y);
					}
				}
			}
		}
	}

	/****************************************
	相手の石についているカケメ（処理必須）を根絶やしにする
	****************************************/
	static void KakemeTugaseru(int x, int y)
	{
		Point bp = new Point(x, y);
		if(checkKoho(bp)) return;

		/* カケメにした石を取り囲むようにする。 */
		int[] rn_list = gbn.getTateYokoRenNo(your_isi, bp);
		for(int i = 0; i < rn_list.length; i++) {
			int rn = rn_list[i];
			Ren r1 = gbn.getRen(rn);
			/* カケメされた石が薄くないかどうかチェック */
			boolean b = isDameTume(r1);
			if(b == false) continue;
			/* 連のダメを候補にする */
			for(int j = 0; j < r1.getRoundKuuSu(); j++) {
				Point ap = r1.getRkuuL(j);
				int sts = gbn.getJiStsDeath(ap);
				if(sts != 0) continue;
				if(gbn.getUtenai(my_isi, ap)) continue;
				if(gbn.getUtuTrr(my_isi, ap) == true) {		/* 取られるなら隣の点にする */
					Vector<Point> ty_list = gbn.getTateYokoLocate(ap, 0);
					for(int k = 0; k < ty_list.size(); k++) {
						Point cp = ty_list.elementAt(k);
						if(gbn.getJiStsDeath(cp) != 0) continue;
						if(gbn.getUtenai(my_isi, cp)) continue;
						if(gbn.getUtuTrr(my_isi, cp)) continue;
						addKoho(cp, 0);
					}
				}
				else {
					addKoho(ap, 0);
				}
			}
		}
	}

	/* カケメされている石が薄くないかどうかチェック */
	/* 地になっているダメが２つ以上あればfalse */
	private static boolean isDameTume(Ren ren)
	{
		boolean b = true;
		int ji_count = 0;
		for(int i = 0; i < ren.getRoundKuuSu(); i++) {
			Point bp = ren.getRkuuL(i);
			int sts = gbn.getJiStsDeath(bp);
			if(sts != 0) ji_count++;
			if(ji_count >= 2) {
				b = false;
				break;
			}
		}
		return b;
	}

	/**
	 * False when any orthogonally adjacent group has fewer than 3 eyes and is not marked as
	 * winning its capturing race.
	 */
	private static boolean checkTateYokoGun(Point bp) 
	{
		boolean ret = true;
		int[] gun_no = gbn.getTateYokoGunNo(bp);
		for(int i = 0; i < gun_no.length; i++) {
			Gun g = gbn.getGun(gun_no[i]);
			if(g.getSemeaiWin() == false && g.getMeSu() < 3) {
				ret = false;
				break;
			}
		}
		return ret;
	}

	/** 隣接する相手の連が取れるならtrue */
	private static boolean TateYokoRenToru(Point bp)
	{
		boolean b = true;
		int isi = h_gbn.getStatus(bp);
		int wisi = isi ^ 3;
		int ren_no[] = h_gbn.getTateYokoRenNo(wisi, bp);
		
		/* 相手の連がアタリ */
		for(int i = 0; i < ren_no.length; i++) {
			int rn = ren_no[i];
			Ren r2 = h_gbn.getRen(rn);
			if(r2.getRoundKuuSu() != 1) continue;
			return b;
		}

		/* シチョウがあるなら詰み */
		Vector<Point> rn_list = new Vector<Point>();
		for(int i = 0; i < ren_no.length; i++) {
			int rn = ren_no[i];
			Ren r2 = h_gbn.getRen(rn);
			if(r2.getRoundKuuSu() != 2) continue;
			Point ap = r2.getYoso(0);
			rn_list.add(ap);
		}
		for(int i = 0; i < rn_list.size(); i++) {
			Point ap = rn_list.elementAt(i);
			boolean last_chance = Tesuji.ThinkSicho(h_gbn, ap);
			if(last_chance) return b;
		}
		return false;		/* シチョウでない */
	}

	private static boolean isUtuRoundRenSichoTrr(Point bp) 
	{
		boolean ret = false;
		/* 未実装 */
		return ret;
	}
	/* bpに置いた石がアタリからシチョウで取られないか */
	private static boolean isUtuAtariSichoTrr(Point bp) 
	{
		boolean b;
		h_gbn.initRen();
		Ren r1 = h_gbn.getRen(bp);
		int KuuSu = r1.getKuuSu(h_gbn);
		if(KuuSu != 3 && KuuSu != 2) return false;
		int isi = r1.getIsiIro();
		int wisi = isi ^ 3;
		for(int i = 0; i < KuuSu; i++) {
			Point at = r1.getRkuuL(i);
			boolean uteru = TamesiUtu(wisi, at); 
			if(uteru == false) continue;
			/* 打った石がアタリなら次 */
			h_gbn.initRen();
			Ren r2 = h_gbn.getRen(at);
			if(r2.getKuuSu(h_gbn) == 1) { 
				TamesiModosu(); 
				continue; 
			}
			int ren_no[] = h_gbn.getTateYokoRenNo(isi, at);
			/* アタリになった連のダメ */
			Point tg = new Point(0,0); 
			for(int j = 0; j < ren_no.length; j++) {
				Ren r3 = h_gbn.getRen(ren_no[j]);
				if(r3.getKuuSu(h_gbn) != 1) continue;
				tg = r3.getRkuuL(0);
			}
			if(tg.x == 0) { 
				TamesiModosu();
				continue; 
			}
			
			b = TamesiUtu(isi, tg);
			if(b == false) { TamesiModosu(); continue; }
			h_gbn.initRen();
			Ren r3 = h_gbn.getRen(at);
			Point cp = new Point(0,0); 
			for(int j = 0; j < r3.getRoundRenSu(); j++) {
				int rn = r3.getRoundRenNo(j);
				Ren r4 = h_gbn.getRen(rn);
				if(r4.getKuuSu(h_gbn) == 2) {
					cp = r4.getYoso(0);
				}
			}
			/* シチョウを確認 */
			if(cp.x > 0) {
				b = Tesuji.ThinkSicho(h_gbn, cp);
				if(b) {
					TamesiModosu();
					TamesiModosu();
					return true;
				}
			}
			TamesiModosu();
			TamesiModosu();
		}
		return false;
	}

	/** 周囲の連に、手入れがいる弱い連があれば */
	private static boolean isNeedTeire(Point bp)
	{
		boolean ret = false;
		int rn_list[] = gbn.getTateYokoRenNo(1, bp);
		for(int i = 0; i < rn_list.length; i++ ) {
			Ren r1 = gbn.getRen(rn_list[i]);
			ret = isNeedTeire(r1, bp);
			if(ret) return true;
		}
		rn_list = gbn.getTateYokoRenNo(2, bp);
		for(int i = 0; i < rn_list.length; i++ ) {
			Ren r1 = gbn.getRen(rn_list[i]);
			ret = isNeedTeire(r1, bp);
			if(ret) return true;
		}
		return false;
	}

	/** この連が2線が絡んだ弱い連か */
	private static boolean isNeedTeire(Ren ren, Point bp)
	{
		Point ap; 
		int sts;
		int kankei;
		boolean kankei_kosumi_exist = false;
		Vector<Point> ji_list = new Vector<Point>();
		int ji_count = 0;
		for(int i = 0; i < ren.getRoundKuuSu(); i++) {
			ap = ren.getRkuuL(i);
			sts = gbn.getJiSts(ap);
			if(sts == 0) continue;
			ji_count++;
			// Three or more territory liberties means the chain is judged strong enough, so it
			// returns at once.
			if(ji_count >= 3) return false;
			ji_list.add(new Point(ap.x, ap.y));
			kankei = Kankei.Kankei2Point(ap, bp);
			if(kankei == 2) kankei_kosumi_exist = true;
		}

		if(kankei_kosumi_exist == false) return false;
		if(ji_count == 2) {
			/* １線と２線に１箇所ずつ */
			Point a1, a2 = new Point(0, 0);
			int sen;
			int sen1_count = 0, sen2_count = 0;
			a1 = new Point(0, 0);
			a2 = new Point(0, 0);
			for(int i = 0; i < ji_list.size(); i++) {
				ap = ji_list.elementAt(i);
				sen = gbn.Nansen(ap);
				if(sen == 1) { 
					sen1_count++; 
					a1 = new Point(ap.x, ap.y); 
					continue;
				}
				else if(sen == 2) { 
					sen2_count++; 
					a2 = new Point(ap.x, ap.y); 
				} 
			}
			if(sen1_count != 1 || sen2_count != 1) return false;
			for(int i = 0; i < ji_list.size(); i++) {
				ap = ji_list.elementAt(i);
				sen = gbn.Nansen(ap);
				int TYsu[] = gbn.CheckTateYoko(ap);
				if(sen == 2) {
					if(TYsu[0] != 2) return false;
				}
				else if(sen == 1) {
					if(TYsu[0] >= 3) return false;
					if(TYsu[0] == 1) {
						Point kp;
						Vector<Point> uk_list = gbn.getTateYokoLocate(ap, 0);
						kp = uk_list.elementAt(0);
						int kan = Kankei.Kankei2Point(kp, a2);
						if(kan != 1) return false;
					}
				}
			}
			return true;
		}
		return false;
	}

	/** 自分が弱い連ができないか */
	private static void YoseMyTeire()
	{
		int ban_size = gbn.getBanSize();
		for(int y = 1; y <= ban_size; y++) {
			for(int x = 1; x <= ban_size; x++) {
				if(gbn.getStatus(x,y) != 0) continue;
				int sts = gbn.getJiStsDeath(x, y);
				if(sts == 0) continue;
				checkTeire(x, y);
			}
		}
	}

	/**
	 * Looks at a second-line territory point with exactly two owner stones beside it that are
	 * diagonal to each other, and one live opposing stone diagonal to the point and next to both.
	 * If either owner chain is weak, the point is added with score 0, but only when the territory
	 * is mine.
	 */
	private static void checkTeire(int x, int y)
	{
		Point ap, bp;
		Vector<Point> ty_list;
		Vector<Point> ks_list;
		
		bp = new Point(x, y);
		int sen = gbn.Nansen(bp);
		if(sen != 2) return;
		int jists = gbn.getJiStsDeath(bp);
		int isi;
		if(jists > 0) isi = 1; else isi = 2;
		int wisi = isi ^ 3;
		
		/* 点の両隣に石があるか */
		int[] TYsu = gbn.CheckTateYoko(bp);
		if(TYsu[isi] != 2) return;
		
		/* コスミに相手の石が１つだけあるか */
		int Ksu[] = gbn.CheckKsm(bp);
		if(Ksu[wisi] != 1) return;
		
		Point t1, t2;
		ty_list = gbn.getTateYokoLocate(bp, isi);
		t1 = ty_list.elementAt(0);
		t2 = ty_list.elementAt(1);
		/* t1とt2がコスミの関係か */
		int kan = Kankei.Kankei2Point(t1, t2);
		if(kan != 2) return;

		/* 自分にとって手入れが必要である点があるか */
		ks_list = gbn.getKsmLocate(bp, wisi);
		ap = ks_list.elementAt(0);
		if(gbn.getDeath(ap)) return;
		/* 相手の石が両方の石の隣であること */
		kan = Kankei.Kankei2Point(t1, ap);
		if(kan != 1) return;
		kan = Kankei.Kankei2Point(t2, ap);
		if(kan != 1) return;
		/* 自分の石について、手入れが必要かどうかを調べる */
		Ren r1 = gbn.getRen(t1);
		boolean b = isNeedTeire(r1, ap);
		if(b) {
			if(isi == my_isi) {
				addKoho(bp, 0);
			}
		}
		Ren r2 = gbn.getRen(t2);
		b = isNeedTeire(r2, ap);
		if(b) {
			if(isi == my_isi) {
				addKoho(bp, 0);
			}
		}
	}



	/* 打つと取られる点の場合、連のもう一方のダメで相手を取れるか */
	private static void UtuTorareru(int x, int y)
	{
		boolean b;
		Point tr;
		
		Point bp = new Point(x, y);
		Vector<Point> tyl = gbn.getTateYokoLocate(bp, my_isi);
		Point ap = tyl.elementAt(0);
		Ren r1 = gbn.getRen(ap);
		if(r1.getRoundKuuSu() == 2) {
			tr = new Point(0, 0);
			for(int i = 0; i < 2; i++) {
				Point cp = r1.getRkuuL(i);
				if(cp.x != bp.x || cp.y != bp.y) {
					tr = cp;
				}
			}
			if(tr.x == 0) return;
			b = gbn.getToru(my_isi, tr.x, tr.y);
			if(b) {
				addKoho(tr, 0);
			}
		}
		return;
	}
}
