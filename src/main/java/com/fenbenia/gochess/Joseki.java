/*
 * Proposes opening moves for the side whose colour is passed to SearchJoseki, by matching stone
 * patterns near the corner star points and a few local shapes on the current Goban. SearchJoseki
 * stores the board and both colours in static fields, clears the shared point list, then runs
 * three scans in a fixed order: the corner patterns, the two-stone head check, and the nozoki
 * scan. Most matches append a point to koho_list, but a few write a score straight into Hyoka
 * through Hyoka.addKoho. Afterwards the caller reads the list with getRandomSumi or pushes every
 * entry into Hyoka with addKohoAll, and both read whatever the last SearchJoseki left.
 */
package com.fenbenia.gochess;

import android.graphics.Point;
import android.util.Log;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

/**
 * All state is static, so only one search is held at a time, and each SearchJoseki call replaces
 * the board, the colours and the list for every later read.
 */
public class Joseki extends Tamesu implements GoConst
{
	/**
	 * Set only by SearchJoseki; every helper below reads it, so no helper may run before the first
	 * SearchJoseki call.
	 */
	private static Goban board;
	/**
	 * Colour code of the side being advised, as passed to SearchJoseki; helpers compare stone
	 * statuses against it to choose between their own-stone and opponent-stone branches.
	 */
	protected static int my_isi;
	/**
	 * Always derived from my_isi, never set on its own.
	 */
	protected static int your_isi;
	/**
	 * Points gathered by the current search, in the order found; nothing removes duplicates, so
	 * one point can appear several times.
	 */
	private static Vector <Point> koho_list = new Vector<Point>();
	
	/**
	 * Entry point: fills koho_list for colour my_isi_iro on goban, ready for getRandomSumi or
	 * addKohoAll.
	 */
	static void SearchJoseki(Goban goban, int my_isi_iro)
	{
		board = goban;
		my_isi = my_isi_iro;
		// XOR with 3 swaps the two colour codes: 1 ^ 3 = 2 and 2 ^ 3 = 1.
		your_isi = my_isi ^3;
		// Clearing first keeps points from an earlier search out of this one's results.
		koho_list.clear();
		
		JosekiSumi();
		// Hane2head and parts of the corner analysis score points in Hyoka directly, so those
		// effects happen even when koho_list stays empty.
		Hane2head();
		ShapeNozoki();
	}
	
	/**
	 * Returns one listed point chosen uniformly by index, so a point that was added twice is twice
	 * as likely to be picked; with an empty list it returns (0,0), which callers must treat as no
	 * move found.
	 */
	public static Point getRandomSumi()
	{
		Point bp;
		if(koho_list.size() != 0){
			// The whole list is written to the log before the pick.
			String s = "";
			int i;
			for(i=0;i<koho_list.size();i++){
				Point bp1 = koho_list.elementAt(i);
				s += "(" +bp1.x +"," +bp1.y +")";
			}
			Log.e("Joseki", s);
			Random r = new Random();
			i = r.nextInt(koho_list.size());
			bp = koho_list.elementAt(i);
		}
		else bp = new Point(0,0);
		return bp;
	}
	/**
	 * Passes every listed point to Hyoka with the same score pt, so a duplicated point gets pt
	 * added once per copy; an empty list does nothing but log an empty string.
	 */
	public static void addKohoAll(int pt)
	{
		String s = "";
		for(int i=0;i<koho_list.size();i++){
			Point bp = koho_list.elementAt(i);
			Hyoka.addKoho(bp, pt);
			s += "(" +bp.x +"," +bp.y +")";
		}
		Log.e("Joseki", s);
	}
	/**
	 * Appends without checking occupancy or bounds; the coordinate test only writes a log line and
	 * never changes what is added.
	 */
	private static void addKoho(Point bp)
	{
		if(bp.x == 11 &&bp.y ==11){
			Log.e("Joseki", "(" +bp.x +"," +bp.y +")");
		}
		koho_list.add(bp);
	}

	/**
	 * Like addKoho, but only keeps a point that is empty and whose CheckRound(...)[0] value is 8;
	 * the coordinate test just logs.
	 */
	private static void addKohoWithCheck(Point bp)
	{
		if(bp.x == 3 &&bp.y ==7){
			Log.e("Joseki", "(" +bp.x +"," +bp.y +")");
		}
		if(board.getStatus(bp) != 0) return;
		if(board.CheckRound(bp)[0] != 8) return;
		koho_list.add(bp);
	}

	/**
	 * Only a 13-line board is handled; other sizes add nothing here. For 13, s4 is 10, so the four
	 * corner checks run at (4,4), (10,4), (10,10) and (4,10).
	 */
	private static void JosekiSumi()
	{
		int s3 = board.getBanSize();
		int s4;
		if(s3 == 13){
			s4 = s3 -3;
			JosekiSumi4(4, 4);
			JosekiSumi4(s4, 4);
			JosekiSumi4(s4, s4);
			JosekiSumi4(4, s4);
		}
	}
	/**
	 * Dispatches on the number of stones on and around (x, y): one stone goes to SumiIsi1, two to
	 * SumiIsi2, and zero or three or more add nothing.
	 */
	private static void JosekiSumi4(int x, int y)
	{
		int c = getCountIsi(x, y);
		if(c == 1) SumiIsi1(x, y);
		if(c == 2) SumiIsi2(x, y);
	}
	/**
	 * Finds the single stone, then branches on the point getSumiLocate gives for it: (4,4) goes to
	 * the star-point analysis or to Hoshi. For (3,3), (3,4), (3,5) and (4,5) a pattern is used
	 * only when existInsideOkeima is false. Any other value adds nothing.
	 */
	private static void SumiIsi1(int x, int y)
	{
		Point ap = getIsiLocate1(x, y);
		Locate lc = board.getLocateInfo(ap);
		Point cp = board.getSumiLocate(ap);
		if(cp.x == 4 && cp.y == 4){
			if(lc.existInsideOokeima(board)) SumiHoshiIsi1(ap);
			else Hoshi(ap);
		}
		else if(!lc.existInsideOkeima(board)){
			if(cp.x == 3){
				if(cp.y == 3) SanSan(ap);
				else if(cp.y == 4) Komoku(ap);
				else if(cp.y == 5) Mokuhazushi(ap);
			}
			else if(cp.x == 4 && cp.y == 5) Takamoku(ap);
		}
	}
	/**
	 * Collects own and opponent stones within range 55 of the star stone and keeps those whose
	 * Nansen value is 3 to 5. It then picks a handler by the two counts: (1,0), (0,1), (more than
	 * 1,0), (0,more than 1) or (1,1). Other combinations, such as two own and one opponent stone,
	 * add nothing.
	 */
	private static void SumiHoshiIsi1(Point ap)
	{
		Point cp = board.getSumiLocate(ap);
		Point mp, yp;
		int sen;
		Vector <Point> my_list; 
		Vector <Point> my_list2; 
		Vector <Point> your_list; 
		Vector <Point> your_list2; 
		// Returns at once unless getSumiLocate gives (4,4) for ap.
		if(!(cp.x == 4 && cp.y == 4)) return;
		Locate lc = board.getLocateInfo(ap);
		my_list = lc.getLocateMyNear(board,55);
		my_list2 = new Vector <Point>();
		for(int i=0;i<my_list.size();i++){
			mp = my_list.elementAt(i);
			sen = board.Nansen(mp);
			if(sen >= 3 && sen <= 5) my_list2.add(mp);
			else if(sen <= 4) return;
		}
		your_list = lc.getLocateYourNear(55);
		your_list2 = new Vector <Point>();
		for(int i=0;i<your_list.size();i++){
			mp = your_list.elementAt(i);
			sen = board.Nansen(mp);
			if(sen >= 3 && sen <= 5) your_list2.add(mp);
			else if(sen <= 4) return;
		}
		if(my_list2.size() == 1 && your_list2.size() == 0){
			mp = my_list2.elementAt(0);
			HoshiSimari(ap, mp);
		}
		else if(my_list2.size() == 0 && your_list2.size() == 1){
			mp = your_list2.elementAt(0);
			HoshiKakari(ap, mp);
		}
		else if(my_list2.size() > 1 && your_list2.size() == 0){
			HoshiSimari2(ap, my_list2);
		}
		else if(my_list2.size() == 0 && your_list2.size() > 1){
			HoshiKakari2(ap, your_list2);
		}
		else if(my_list2.size() == 1 && your_list2.size() == 1){
			mp = my_list2.elementAt(0);
			yp = your_list2.elementAt(0);
			HosiKakariUke(ap, mp, yp);
		}
	}
	/**
	 * Chooses the follow-up by the Kankei2Point code between the star stone and the single own
	 * stone; codes other than 3, 4, 6, 7 and 11 add nothing.
	 */
	private static void HoshiSimari(Point ap, Point bp)
	{
		Log.e("Joseki", "\u661f\u304b\u3089\u30b7\u30de\u30ea");
		int kankei = Kankei.Kankei2Point(ap, bp);
		if (kankei == 3){
			HoshiSimari1ken(ap, bp);
		}
		else if (kankei == 4){
			HoshiSimariKeima(ap, bp);
		}
		else if (kankei == 6){
			HoshiSimari2ken(ap, bp);
		}
		else if (kankei == 7){
			HoshiSimariOkeima(ap, bp);
		}
		else if (kankei == 11){
			HoshiSimariOokeima(ap, bp);
		}
	}
	/**
	 * Gives up if any own stone has Nansen 2, or has relation 2 and Nansen 3. Otherwise it adds
	 * the point one step diagonally into the corner from the star stone. For size 13, s3 = 11 and
	 * s4 = 10, so a stone at (10,4) yields (11,3). A stone elsewhere adds nothing.
	 */
	private static void HoshiSimari2(Point ap, Vector<Point> my_list)
	{
		int sen, kankei;
		for(int i=0;i<my_list.size();i++){
			Point bp = my_list.elementAt(i);
			sen = board.Nansen(bp);
			if(sen == 2) return;
			kankei = Kankei.Kankei2Point(ap, bp);
			if(kankei == 2 && sen == 3) return;
		}
		int ban_size = board.getBanSize();
		int s3 = ban_size -2;
		int s4 = ban_size -3;
		if(ap.x == 4 && ap.y ==4){
			Point ss = new Point(3,3);
			addKoho(ss);
		}else if(ap.x == s4 && ap.y ==4){
			Point ss = new Point(s3,3);
			addKoho(ss);
		}else if(ap.x == 4 && ap.y ==s4){
			Point ss = new Point(3,s3);
			addKoho(ss);
		}else if(ap.x == s4 && ap.y ==s4){
			Point ss = new Point(s3,s3);
			addKoho(ss);
		}
	}
	private static void HoshiKakari2(Point ap, Vector<Point> your_list)
	{
		if(your_list.size() != 2) return;
		int sen, kankei;
		int count3 = 0, count4 = 0;
		int keima_count = 0;
		int ken1_count = 0;
		Vector <Point> kim_list = new Vector<Point>();
		Vector <Point> ken1_list = new Vector<Point>();
		for(int i=0;i<your_list.size();i++){
			Point bp = your_list.elementAt(i);
			sen = board.Nansen(bp);
			if(sen == 2) return;
			kankei = Kankei.Kankei2Point(ap, bp);
			if(kankei == 2 && sen == 3) return;
			if(sen == 3) count3++;
			else if(sen == 4) count4++;
			if(kankei == 4){
				keima_count++;
				kim_list.add(bp);
			}
			else if(kankei == 3){
				ken1_count++;
				ken1_list.add(bp);
			}
		}
		if(count3 == 2){
			if(keima_count == 2){
				Point bp = kim_list.elementAt(0);
				Point cp = kim_list.elementAt(1);
				HoshiKakari2KeimaKeima(ap, bp, cp);
			}
		}
		else if(count3 == 1 && count4 == 1){
			if(keima_count == 1 && ken1_count == 1){
				Point bp = kim_list.elementAt(0);
				Point cp = ken1_list.elementAt(0);
				HoshiKakari2Keima1ken(ap, bp, cp);
			}
		}
	}
	/**
	 * Acts only when the okeima range of ap holds no own stones and exactly two opponent stones.
	 * Here isi is the colour of the star stone itself, so lc[4] for each approaching stone is
	 * added only when that stone is ours and CheckRound there gives 8. The GetOverSide point from
	 * the first approach's lc[3] and lc[2] is always added.
	 */
	private static void HoshiKakari2KeimaKeima(Point ap, Point bp, Point cp)
	{
		Log.e("Joseki", "\u661f\u3078\u4e21\u30ab\u30ab\u30ea(\u6842\u99ac\u3001\u6842\u99ac)");
		Point ks;
		Point lc[];
		int isi, isi_c, wisi_c;
		lc = Kankei.BetweenKeima1(ap, bp);
		isi = board.getStatus(ap);
		Locate lt = board.getLocateInfo(ap);
		isi_c = lt.countMyIsiInsideOkeima();
		wisi_c = lt.countYourInsideOkeima();
		if(isi_c == 0 && wisi_c == 2){
			if(isi == my_isi && board.CheckRound(lc[4])[0] == 8){
				addKoho(lc[4]);
			}
			ks = Basic.GetOverSide(lc[3], lc[2]);
			addKoho(ks);
			// lc is recomputed for the second approaching stone cp before its own lc[4] is tested.
			lc = Kankei.BetweenKeima1(ap, cp);
			if(isi == my_isi && board.CheckRound(lc[4])[0] == 8){
				addKoho(lc[4]);
			}
		}
	}
	/**
	 * Requires relation 8 between the two approaching stones and the same okeima counts as above
	 * (none own, two opponent). Uses the BetweenHazama points: lc[3] and lc[7] when the star stone
	 * is ours, else lc[6].
	 */
	private static void HoshiKakari2Keima1ken(Point ap, Point bp, Point cp)
	{
		if(Kankei.Kankei2Point(bp, cp) != 8) return;
		int isi, isi_c, wisi_c;
		Log.e("Joseki", "\u661f\u3078\u4e21\u30ab\u30ab\u30ea(\u6842\u99ac\u3001\u4e00\u9593)");
		isi = board.getStatus(ap);
		Locate lt = board.getLocateInfo(ap);
		isi_c = lt.countMyIsiInsideOkeima();
		wisi_c = lt.countYourInsideOkeima();
		if(isi_c == 0 && wisi_c == 2){
			Point lc[] = Kankei.BetweenHazama(bp, cp);
			if(isi == my_isi){
				addKoho(lc[3]);
				addKoho(lc[7]);
			}
			else{
				addKoho(lc[6]);
			}
		}
	}
	/**
	 * When the star stone is ours, it plays a trial opponent stone at lc[5] and rebuilds groups on
	 * h_gbn. If bp's group then has fewer than 4 from getMeSu, lc[3] gets 30 points directly in
	 * Hyoka. TamesiModosu must follow before any further board reads, so the trial stone does not
	 * stay in later analysis. lc[1] is listed either way.
	 */
	private static void HoshiSimariOokeima(Point ap, Point bp)
	{
		int isi;
		Point ks;
		Point lc[];
		
		isi = board.getStatus(ap);
		lc = Kankei.BetweenKeima1(ap, bp);
		ks = lc[3];
		if(isi == my_isi){
			TamesiUtu(your_isi, lc[5]);
			h_gbn.initRenJiGun();
			Gun g_bp = h_gbn.getGun(bp);
			if(g_bp.getMeSu() < 4) Hyoka.addKoho(ks, 30);
			TamesiModosu();
			addKoho(lc[1]);
		}
		else {
			// For an opponent star stone, two points are listed: one beyond lc[3] from lc[1], and
			// a GetOverSide2 point built from it and the point beyond lc[2] from lc[0].
			ks = Basic.GetOverSide(lc[3], lc[1]);
			addKoho(ks);
			Point tk = Basic.GetOverSide(lc[2], lc[0]);
			Point km = Basic.GetOverSide2(ks, tk);
			addKoho(km);
		}
	}
	/**
	 * Same point choices as HoshiSimariKeima: one point for our own star stone, two for an
	 * opponent's.
	 */
	private static void HoshiSimariOkeima(Point ap, Point bp)
	{
		int isi;
		Point ks;
		Point lc[];
		
		isi = board.getStatus(ap);
		lc = Kankei.BetweenKeima1(ap, bp);
		if(isi == my_isi){
			ks = Basic.GetOverSide(lc[3], lc[0]);
			addKoho(ks);
		}
		else {
			ks = Basic.GetOverSide(lc[3], lc[1]);
			addKoho(ks);
			Point tk = Basic.GetOverSide(lc[2], lc[0]);
			addKoho(tk);
		}
	}
	private static void HoshiSimari2ken(Point ap, Point bp)
	{
		int isi;
		Point ks, tk;
		Point lc[];
		// The swap below reverses each triple of the nine BetweenKen points (0↔2, 3↔5, 6↔8, middle
		// ones 1, 4, 7 unchanged) whenever lc[6] lies on Nansen 5. The fixed indices used
		// afterwards therefore always refer to the layout in which lc[6] is not on that line.
		lc = Kankei.BetweenKen(ap, bp);
		if(board.Nansen(lc[6]) == 5){
			for(int i=0;i<3;i++){
				Point wp = lc[i*3];
				lc[i*3] = lc[i*3+2];
				lc[i*3+2] = wp;
			}
		}
		isi = board.getStatus(ap);
		// Both branches list the point beyond lc[4] from lc[1]; only the first point differs,
		// taking lc[1] or lc[0] as its base.
		if(isi == my_isi){
			ks = Basic.GetOverSide(lc[3], lc[1]);
			addKoho(ks);
			tk = Basic.GetOverSide(lc[4], lc[1]);
			addKoho(tk);
		}
		else {
			ks = Basic.GetOverSide(lc[3], lc[0]);
			addKoho(ks);
			tk = Basic.GetOverSide(lc[4], lc[1]);
			addKoho(tk);
		}
	}
	/**
	 * Same reorientation as HoshiSimari2ken; an own star stone yields one point, an opponent's
	 * two.
	 */
	private static void HoshiSimari1ken(Point ap, Point bp)
	{
		int isi;
		Point ks;
		Point lc[];
		lc = Kankei.BetweenKen(ap, bp);
		if(board.Nansen(lc[6]) == 5){
			for(int i=0;i<3;i++){
				Point wp = lc[i*3];
				lc[i*3] = lc[i*3+2];
				lc[i*3+2] = wp;
			}
		}

		isi = board.getStatus(ap);
		if(isi == my_isi){
			ks = Basic.GetOverSide(lc[3], lc[1]);
			addKoho(ks);
		}
		else {
			ks = Basic.GetOverSide(lc[3], lc[0]);
			addKoho(ks);
			Point tk = Basic.GetOverSide(lc[4], lc[1]);
			addKoho(tk);
		}
	}
	/**
	 * Uses BetweenKeima1 points: our own star stone yields only the point beyond lc[3] from lc[0],
	 * an opponent's yields two.
	 */
	private static void HoshiSimariKeima(Point ap, Point bp)
	{
		int isi;
		Point ks;
		Point lc[];
		
		isi = board.getStatus(ap);
		lc = Kankei.BetweenKeima1(ap, bp);
		if(isi == my_isi){
			ks = Basic.GetOverSide(lc[3], lc[0]);
			addKoho(ks);
		}
		else {
			ks = Basic.GetOverSide(lc[3], lc[1]);
			addKoho(ks);
			Point tk = Basic.GetOverSide(lc[2], lc[0]);
			addKoho(tk);
		}
	}
	/**
	 * Chooses by the Kankei2Point code between the star stone and the single opponent stone; only
	 * codes 3, 4, 6 and 7 are handled, and relation 11 adds nothing here.
	 */
	private static void HoshiKakari(Point ap, Point bp)
	{
		Log.e("Joseki", "\u661f\u306b\u30ab\u30ab\u30ea");
		int kankei = Kankei.Kankei2Point(ap, bp);
		if (kankei == 3){
			HoshiKakari1ken(ap, bp);
		}
		else if (kankei == 4){
			HoshiKakariKeima(ap, bp);
		}
		else if (kankei == 6){
			HoshiKakari2ken(ap, bp);
		}
		else if (kankei == 7){
			HoshiKakariOKeima(ap, bp);
		}
	}
	/**
	 * Lists two points after the same line-5 reorientation, whatever colour the star stone is.
	 */
	private static void HoshiKakari1ken(Point ap, Point bp)
	{
		Point lc[];
		Point k1, km;
		lc = Kankei.BetweenKen(ap, bp);
		if(board.Nansen(lc[6]) == 5){
			for(int i=0;i<3;i++){
				Point wp = lc[i*3];
				lc[i*3] = lc[i*3+2];
				lc[i*3+2] = wp;
			}
		}
		k1 = Basic.GetOverSide(lc[1], lc[2]);
		addKoho(k1);
		km = Basic.GetOverSide(lc[4], lc[2]); 
		addKoho(km);
	}
	/**
	 * Same body as HoshiKakari1ken: identical reorientation and the same two points.
	 */
	private static void HoshiKakari2ken(Point ap, Point bp)
	{
		Point lc[];
		Point k1, km;

		lc = Kankei.BetweenKen(ap, bp);
		if(board.Nansen(lc[6]) == 5){
			for(int i=0;i<3;i++){
				Point wp = lc[i*3];
				lc[i*3] = lc[i*3+2];
				lc[i*3+2] = wp;
			}
		}
		k1 = Basic.GetOverSide(lc[1], lc[2]);
		addKoho(k1);
		km = Basic.GetOverSide(lc[4], lc[2]); 
		addKoho(km);
	}
	/**
	 * Lists three points whatever colour the star stone is: km, derived from ks and tk; k1, built
	 * by GetOverSide2; and tb, beyond lc[5] from lc[4].
	 */
	private static void HoshiKakariKeima(Point ap, Point bp)
	{
		Point lc[];
		Point ks, tk;
		Point km, k1;
		board.getStatus(ap);
		lc = Kankei.BetweenKeima1(ap, bp);
		ks = Basic.GetOverSide(lc[3], lc[0]);
		tk = Basic.GetOverSide(lc[2], lc[0]);
		km = Basic.GetOverSide(tk, ks); 
		k1 = Basic.GetOverSide2(lc[1], lc[0]); 
		addKoho(km);
		addKoho(k1);
		Point tb = Basic.GetOverSide(lc[5], lc[4]);
		addKoho(tb);
	}
	/**
	 * tm is always listed. When the star stone is ours, lc[3] is also listed, and it additionally
	 * gets 30 points in Hyoka when the okeima range of bp holds at least two of that colour and
	 * none of the other. km is added only where CheckRound gives 8.
	 */
	private static void HoshiKakariOKeima(Point ap, Point bp)
	{
		int isi, wisi;
		Point lc[];
		Point tm, ks, tk;
		isi = board.getStatus(ap);
		wisi = isi ^3;
		lc = Kankei.BetweenKeima1(ap, bp);
		ks = Basic.GetOverSide(lc[3], lc[0]);
		tk = Basic.GetOverSide(lc[2], lc[0]);
		tm = Basic.GetOverSide(tk, ks);
		addKoho(tm);
		if(isi == my_isi){
			Locate lt = board.getLocateInfo(bp);
			int isi_count = lt.countInsideOKeima(isi);
			int wisi_count = lt.countInsideOKeima(wisi);
			if(isi_count >= 2 && wisi_count == 0) Hyoka.addKoho(lc[3], 30);
			addKoho(lc[3]);
			Point km = Basic.GetOverSide(ks, tm);
			if(board.CheckRound(km)[0] == 8) addKoho(km);
		}
	}
	private static void SanSan(Point ap)
	{
		Point bp;
		Vector <Point> pt_list;
		if(board.getStatus(ap) == my_isi){
			pt_list = get2ken3senList(ap);
			for(int i=0;i<pt_list.size();i++){
				bp = pt_list.elementAt(i);
				if(board.CheckRound(bp)[0] == 8){
					Locate lc2 = board.getLocateInfo(bp);
					int count = lc2.countInsideKeima(my_isi);
					if(count == 0) addKoho(bp);
					else{
						Point lp[] = Kankei.BetweenKen(ap, bp);
						if(board.Nansen(lp[6]) == 4) addKoho(lp[6]);
						else addKoho(lp[8]);
					}
				}
			}
		}
		else{
			pt_list = get1ken3senList(ap);
			for(int i=0;i<pt_list.size();i++){
				bp = pt_list.elementAt(i);
				addKoho(bp);
			}
		}
		
	}
	private static void Komoku(Point ap)
	{
		Point bp, cp;
		Vector <Point> your_list;
		your_list = board.getLocateInfo(ap).getLocateYourNear(35);
		for(int i=0;i<your_list.size();i++){
			cp =your_list.elementAt(i);
			if(Kankei.Kankei2Point(ap, cp) == 7 && board.Nansen(cp)==3) 
				KomokuKakariOkeima(ap, cp);
		}
		bp = getKeima3sen(ap);
		int isi = board.getStatus(ap);
		if(isi == your_isi){
			Vector <Point> pt_list, pt_list2;
			int sen;
			pt_list = board.getLocateInfo(bp).getLocateNear(isi, 35);
			pt_list2 = new Vector<Point>();
			for(int i=0;i<pt_list.size();i++){
				cp = pt_list.elementAt(i);
				sen = board.Nansen(cp);
				if(sen == 3 || sen == 4){
					pt_list2.add(cp);
				}
			}
			if(pt_list2.size() > 2) return; 
			if(pt_list2.size() == 2){
				// (0,0) means no second stone was found; the x == 0 test below treats that as a
				// reason to stop.
				Point dp = new Point(0,0);
				for(int i=0;i<pt_list2.size();i++){
					cp = pt_list2.elementAt(i);
					if(cp.x != ap.x || cp.y != ap.y) dp = cp;
				}
				if(dp.x == 0 || Kankei.Kankei2Point(dp, bp) <= 7) return;
			}
		}
		if(board.CheckRound(bp)[0] == 8) addKoho(bp);
	}
	/**
	 * Lists lc[3] when the 3-4 stone is ours, otherwise lc[1].
	 */
	private static void KomokuKakariOkeima(Point ap, Point bp)
	{
		Log.e("Joseki", "\u5c0f\u76ee\u306b\u5927\u6842\u99ac\u30ab\u30ab\u30ea");
		int isi;
		Point lc[];
		lc = Kankei.BetweenKeima1(ap, bp);
		isi = board.getStatus(ap);
		if(isi == my_isi) addKoho(lc[3]);
		else addKoho(lc[1]);
	}
	/**
	 * Lists every line-3 relation-12..19 point around the star stone, without checking occupancy.
	 */
	private static void Hoshi(Point ap)
	{
		Point bp;
		Vector <Point> pt_list;

		pt_list = getKeima3senList(ap);
		for(int i=0;i<pt_list.size();i++){
			bp = pt_list.elementAt(i);
			addKoho(bp);
		}
		
	}
	private static void Mokuhazushi(Point ap)
	{
		Point bp = getKeima3sen(ap);
		addKoho(bp);
	}
	/**
	 * Lists the line-3 relation-8..11 point, plus each line-3 keima point whose getSumiLocate is
	 * (3,3).
	 */
	private static void Takamoku(Point ap)
	{
		Point bp, cp;
		bp = get1ken3sen(ap);
		addKoho(bp);
		
		Vector <Point> pt_list;
		pt_list = getKeima3senList(ap);
		for(int i=0;i<pt_list.size();i++){
			bp = pt_list.elementAt(i);
			cp = board.getSumiLocate(bp);
			if(cp.x ==3 && cp.y == 3) addKoho(bp);
		}
	}
	/**
	 * Takes the stones around (x, y) plus the stone on it, if any, and acts only when there are
	 * exactly two, one with status 1 and one with status 2. mp is ours and yp the opponent's. For
	 * relation 3 or 4 the first match in the order mp 3-4, yp 3-4, mp 3-3, yp 3-3 decides the
	 * handler, with the matched stone passed first.
	 */
	private static void SumiIsi2(int x, int y)
	{
		Vector <Point> pt_list = board.getRoundIsiLocate(x, y);
		if(board.getStatus(x, y) != 0) pt_list.add(new Point(x, y));
		if(pt_list.size() == 2){
			Point ap, mp, yp;
			int sts;
			int kuro_count=0, siro_count=0;
			mp = new Point(0,0);
			yp = new Point(0,0);
    			for(int i=0;i<pt_list.size();i++){
    				ap = pt_list.elementAt(i);
    				sts = board.getStatus(ap);
    				if(sts == 1) kuro_count++;
    				else if(sts == 2) siro_count++;
    				if(sts == my_isi) mp = ap;
    				else if(sts == your_isi) yp = ap;
    			}
			if(kuro_count ==1 && siro_count == 1){
				int kk = Kankei.Kankei2Point(mp, yp);
				if(kk == 3){
					Point cp = board.getSumiLocate(mp);
					Point dp = board.getSumiLocate(yp);
					if(cp.x == 3  && cp.y == 4) KomokuKakari1ken(mp, yp);
					else if(dp.x == 3  && dp.y == 4) KomokuKakari1ken(yp, mp);
					else if(cp.x == 3  && cp.y == 3) SansanKakari1ken(mp, yp);
					else if(dp.x == 3  && dp.y == 3) SansanKakari1ken(yp, mp);
				}
				else if(kk == 4){
					Point cp = board.getSumiLocate(mp);
					Point dp = board.getSumiLocate(yp);
					if(cp.x == 3  && cp.y == 4) KomokuKakariKeima(mp, yp);
					else if(dp.x == 3  && dp.y == 4) KomokuKakariKeima(yp, mp);
					else if(cp.x == 3  && cp.y == 3) SansanKakariKeima(mp, yp);
					else if(dp.x == 3  && dp.y == 3) SansanKakariKeima(yp, mp);
				}
			}
		}
	}
	/**
	 * Adds km and ks only when CheckRound at km gives 8; otherwise adds nothing.
	 */
	private static void SansanKakariKeima(Point ap, Point bp)
	{
		Point km, ks;
		Point lc[];
		int node;
		lc = Kankei.BetweenKeima1(ap, bp);
		km = Basic.GetOverSide(lc[0], lc[1]);
		int Rsu[] = board.CheckRound(km);
		node = Rsu[0];
		if(node == 8){
			addKoho(km);
			ks = Basic.GetOverSide(lc[2], lc[3]);
			addKoho(ks);
		}
	}
	private static void SansanKakari1ken(Point ap, Point bp)
	{
		Point k1, km;
		int node;
		Point lc[] = Kankei.BetweenKen(ap, bp);
		if(board.Nansen(lc[6]) == 4){
			for(int i=0;i<3;i++){
				Point wp = lc[i*3];
				lc[i*3] = lc[i*3+2];
				lc[i*3+2] = wp;
			}
		}
		km = Basic.GetOverSide(lc[4], lc[5]);
		int Rsu[] = board.CheckRound(km);
		node = Rsu[0];
		if(node == 8){
			addKoho(km);
		}
		k1 = Basic.GetOverSide(lc[1], lc[2]);
		if(board.CheckRound(k1)[0] == 8){
			addKoho(k1);
		}
	}
	/**
	 * Counts own and opponent stones within range 55 of both stones, then takes the first branch
	 * that applies: own stones near ap, at least two opponent stones near ap, at least two near
	 * bp, own stones near bp, or the plain fallback.
	 */
	private static void KomokuKakariKeima(Point ap, Point bp)
	{
		int isi;
		Point lc[];
		isi = board.getStatus(ap);
		Locate lca = board.getLocateInfo(ap);
		Locate lcb = board.getLocateInfo(bp);
		Vector <Point> ap_my_list = lca.getLocateMyNear(board,55);
		int ap_my_count = ap_my_list.size();
		Vector <Point> ap_your_list = lca.getLocateYourNear(55);
		int ap_your_count = ap_your_list.size();
		Vector <Point> bp_my_list = lcb.getLocateMyNear(board,55);
		int bp_my_count = bp_my_list.size();
		Vector <Point> bp_your_list = lcb.getLocateYourNear(55);
		int bp_your_count = bp_your_list.size();
		if (ap_my_count > 0){
			// With own stones near ap, it proceeds only if bp has no own stones and exactly one
			// opponent stone nearby.
			if(bp_my_count > 0 || bp_your_count != 1) return;
			// 小目に小ケイマガカリ、自分の石があるとき
			KomokuHirakiA(ap, bp, ap_my_list);
		}
		else if(ap_your_count >= 2){
			// 小目にケイマガカリ、挟撃されるとき
			MokuhazusiHasami(ap, bp, ap_your_list);
		}
		else if(bp_your_count >= 2){
			// ケイマにケイマガカリと挟撃
			KomokuHasami(ap, bp, bp_your_list);
		}
		else if(bp_my_count > 0){
			KomokuHirakiB(ap, bp, bp_my_list);
		}
		else {
			// Fallback: h1 is listed, together with ks, only when it is empty, has CheckRound 8
			// and has exactly one stone of the other colour in its ookeima range. The colour
			// counted is taken relative to ap's stone, so both branches count the side that is not
			// ap's.
			int wisi = isi ^3;
			lc = Kankei.BetweenKeima1(ap, bp);
			if(isi == my_isi){
				Point h1 = Basic.GetOverSide2(lc[3], bp);
				if(board.getStatus(h1) == 0 && board.CheckRound(h1)[0] == 8){
					Locate L1 = board.getLocateInfo(h1);
					int count = L1.countInsideOoKeima(wisi);
					if(count == 1){
						addKoho(h1);
						Point ks = Basic.GetOverSide(lc[3], lc[2]);
						addKoho(ks);
					}
				}
			}
			else{
				Point h1 = Basic.GetOverSide2(lc[1], ap);
				if(board.getStatus(h1) == 0 && board.CheckRound(h1)[0] == 8){
					Locate L1 = board.getLocateInfo(h1);
					int count = L1.countInsideOoKeima(isi);
					if(count == 1){
						addKoho(h1);
						Point ks = Basic.GetOverSide(lc[3], lc[2]);
						addKoho(ks);
					}
				}
			}
		}
	}
	private static void KomokuHirakiA(Point ap, Point bp, Vector <Point> bp_list)
	{
		// 小目に小ケイマガカリ、自分の石があるとき
		Point k1, k2;
		Point k0;
		Point lc[];
		if(board.Nansen(bp) != 3) return;
		lc = Kankei.BetweenKeima1(ap, bp);
		k0 = Basic.GetOverSide(lc[3], lc[5]);
		int isi = board.getStatus(ap);
		// Points here go through addKohoWithCheck, so occupied points and points with a CheckRound
		// value other than 8 are dropped.
		if(isi == my_isi){
			k1 = Basic.GetOverSide(lc[5], k0);
			addKohoWithCheck(k1);
			k2 = Basic.GetOverSide2(lc[5], k0);
			addKohoWithCheck(k2);
		}
		else{
			k2 = Basic.GetOverSide2(lc[5], k0);
			addKohoWithCheck(k2);
		}
	}
	private static void KomokuHirakiB(Point ap, Point bp, Vector <Point> bp_list)
	{
		// ケイマにケイマガカリ、自分の石があるとき
		int count;
		Point h2, ks;
		Point k0, km;
		Point lc[];
		lc = Kankei.BetweenKeima1(ap, bp);
		ks = Basic.GetOverSide(lc[3], lc[2]);
		int isi = board.getStatus(ap);
		// For our own stone, h2 and ks are listed when h2's keima range holds no stone of that
		// colour; otherwise only km, beyond ks from lc[2], is listed.
		if(isi == my_isi){
			k0 = Basic.GetOverSide(lc[1], lc[0]);
			h2 = Basic.GetOverSide2(lc[0], k0);
			Locate lc2 = board.getLocateInfo(h2);
			count = lc2.countInsideKeima(isi);
			if(count == 0){
				addKoho(h2);
				addKoho(ks);
			}
			else{
				km = Basic.GetOverSide(lc[2], ks);
				addKoho(km);
			}
		}
		else{
			addKoho(ks);
		}
	}
	/**
	 * Needs exactly two stones in bp_list; cp becomes the one that is not ap, and stays (0,0) when
	 * both equal ap, which stops the method.
	 */
	private static void KomokuHasami(Point ap, Point bp, Vector <Point> bp_list)
	{
		// ケイマにケイマガカリと挟撃
		Point h1, ks;
		Point k1, km;
		Point lc[], cp;
		if(bp_list.size() != 2) return;
		cp = new Point(0,0);
		for(int i=0;i<bp_list.size();i++){
			Point dp = bp_list.elementAt(i);
			if(dp.x != ap.x || dp.y != ap.y) cp = dp;
		}
		if(cp.x != 0){
			int isi = board.getStatus(ap);
			int kankei = Kankei.Kankei2Point(bp, cp);
			// Relation 6 and relation 3 between bp and cp give the same own-stone points; for an
			// opponent stone, relation 6 adds two extra points (ks and h1) beyond the three listed
			// for relation 3.
			if(kankei == 6){
				lc = Kankei.BetweenKeima1(ap, bp);
				if(isi == my_isi){
					addKoho(lc[3]);
					addKoho(lc[4]);
					return;
				}
				else{
					addKoho(lc[1]);
					km = Basic.GetOverSide(lc[3], lc[2]);
					addKoho(km);
					k1 = Basic.GetOverSide(lc[5], lc[4]);
					addKoho(k1);
					ks =Basic.GetOverSide(lc[2], lc[4]);
					addKoho(ks);
					h1 = Basic.GetOverSide2(lc[1], lc[0]);
					addKoho(h1);
					return;
				}
			}
			else if(kankei == 3){
				lc = Kankei.BetweenKeima1(ap, bp);
				if(isi == my_isi){
					addKoho(lc[3]);
					addKoho(lc[4]);
					return;
				}
				else{
					addKoho(lc[1]);
					km = Basic.GetOverSide(lc[3], lc[2]);
					addKoho(km);
					k1 = Basic.GetOverSide(lc[5], lc[4]);
					addKoho(k1);
					return;
				}
			}
		}
	}
	private static void MokuhazusiHasami(Point ap, Point bp, Vector <Point> ap_list)
	{
		// 小目にケイマガカリ、挟撃されるとき
		Point ks, sb;
		Point lc[], cp;
		if(ap_list.size() != 2) return;
		cp = new Point(0,0);
		for(int i=0;i<ap_list.size();i++){
			Point dp = ap_list.elementAt(i);
			if(dp.x != bp.x || dp.y != bp.y) cp = dp;
		}
		if(cp.x != 0){
			int isi = board.getStatus(ap);
			int kankei = Kankei.Kankei2Point(ap, cp);
			int sen = board.Nansen(cp);
			if(kankei == 6){
				lc = Kankei.BetweenKeima1(ap, bp);
				ks = Basic.GetOverSide(lc[3], lc[2]);
				addKoho(ks);
				if(isi == my_isi){
					addKoho(lc[3]);
					addKoho(lc[4]);
					return;
				}
				else{
					sb = Basic.GetOverSide(lc[4], lc[3]);
					addKoho(sb);
					return;
				}
			}
			else if(kankei == 3 && sen == 3){
				lc = Kankei.BetweenKeima1(ap, bp);
				ks = Basic.GetOverSide(lc[3], lc[2]);
				addKoho(ks);
				if(isi == my_isi){
					addKoho(lc[4]);
					return;
				}
				else{
					sb = Basic.GetOverSide(lc[4], lc[3]);
					addKoho(sb);
					return;
				}
			}
		}
	}
	/**
	 * After the line-5 reorientation, k4 is listed only if it is empty with CheckRound 8. An own
	 * stone also lists lc[6] and a second k4 under the same checks, while an opponent stone lists
	 * lc[0] unchecked.
	 */
	private static void KomokuKakari1ken(Point ap, Point bp)
	{
		int node, isi;
		Point k4;
		Point lc[];

		lc = Kankei.BetweenKen(ap, bp);
		if(board.Nansen(lc[6]) == 5){
			for(int i=0;i<3;i++){
				Point wp = lc[i*3];
				lc[i*3] = lc[i*3+2];
				lc[i*3+2] = wp;
			}
		}
		k4 = Basic.GetOverSide(lc[4], lc[5]);
		if(board.getStatus(k4) == 0){
			int Rsu[] = board.CheckRound(k4);
			node = Rsu[0];
			if(node == 8) addKoho(k4);
		}
		
		isi = board.getStatus(ap);
		if(isi == my_isi){
			addKoho(lc[6]);
			k4 = Basic.GetOverSide(lc[1], lc[2]);
			if(board.getStatus(k4) == 0){
				int Rsu[] = board.CheckRound(k4);
				node = Rsu[0];
				if(node == 8) addKoho(k4);
			}
		}
		else addKoho(lc[0]);
	}
	static Point getKeima3sen(Point ap)
	{
		Point bp = new Point(0,0);
		for(int kk=12; kk<=19;kk++){
			bp = Kankei.getPointKankei(ap, kk);
			if(board.Nansen(bp) == 3) break;
		}
		return bp;
	}
	static Vector<Point> getKeima3senList(Point ap)
	{
		Vector <Point> pt_list = new Vector<Point>();
		for(int kk=12; kk<=19;kk++){
			Point bp = Kankei.getPointKankei(ap, kk);
			if(board.Nansen(bp) == 3) pt_list.add(bp);
		}
		return pt_list;
	}
	/**
	 * Same rule as getKeima3sen over relations 8 to 11: with no line-3 match, the relation-11
	 * point is returned.
	 */
	static Point get1ken3sen(Point ap)
	{
		Point bp = new Point(0,0);
		for(int kk=8; kk<=11;kk++){
			bp = Kankei.getPointKankei(ap, kk);
			if(board.Nansen(bp) == 3) break;
		}
		return bp;
	}
	static Vector<Point> get1ken3senList(Point ap)
	{
		Vector <Point> pt_list = new Vector<Point>(); 
		for(int kk=8; kk<=11;kk++){
			Point bp = Kankei.getPointKankei(ap, kk);
			if(board.Nansen(bp) == 3) pt_list.add(bp);
		}
		return pt_list;
	}
	static Vector<Point> get2ken3senList(Point ap)
	{
		Vector <Point> pt_list = new Vector<Point>(); 
		for(int kk=24; kk<=27;kk++){
			Point bp = Kankei.getPointKankei(ap, kk);
			if(board.Nansen(bp) == 3) pt_list.add(bp);
		}
		return pt_list;
	}
	/**
	 * Counts the stone on (x, y), if any, plus entries 1 and 2 of CheckRound. With an empty
	 * centre, Rsu[1] = 1 and Rsu[2] = 0, the count is 1, which sends JosekiSumi4 to SumiIsi1.
	 */
	private static int getCountIsi(int x, int y)
	{
		int c=0, sts;
    		sts = board.getStatus(x, y);
		if(sts != 0) c++;
		int[] Rsu = board.CheckRound(x, y);
		c += Rsu[1];
		c += Rsu[2];
		return c;
	}
	/**
	 * Returns (x, y) when it is occupied, otherwise the surrounding stone that getRoundIsiLocate1
	 * finds.
	 */
	private static Point getIsiLocate1(int x, int y)
	{
		Point ap;
    		int sts = board.getStatus(x, y);
		if(sts != 0) ap = new Point(x, y);
		else ap = board.getRoundIsiLocate1(x, y);
		return ap;
	}
	/**
	 * Only the relation between the star stone and the opponent stone matters: 4 or 7 select a
	 * handler, and any other code adds nothing.
	 */
	private static void HosiKakariUke(Point ap, Point mp, Point yp)
	{
		int kky;
		Kankei.Kankei2Point(ap, mp);
		kky = Kankei.Kankei2Point(ap, yp);
		if(kky == 4) HosiKeimaKakariUke(ap, mp, yp);
		else if(kky == 7) HosiOKeimaKakariUke(ap, mp, yp);
	}
	private static void HosiOKeimaKakariUke(Point ap, Point mp, Point yp)
	{
		Point ks;
		Point lc[];
		int isi;
		if(board.Nansen(yp) != 3) return;
		lc = Kankei.BetweenKeima1(ap, yp);
		isi = board.getStatus(ap);
		if(isi == my_isi){
			addKoho(lc[3]);
		}
		else {
			ks = Basic.GetOverSide(ap, lc[1]);
			addKoho(ks);
		}
	}
	private static void HosiKeimaKakariUke(Point ap, Point mp, Point yp)
	{
		int isi;
		Point sb, ss;
		Point lc[];
		if(board.Nansen(yp) != 3) return;
		lc = Kankei.BetweenKeima1(ap, yp);
		isi = board.getStatus(ap);
		sb = Basic.GetOverSide(ap, lc[1]);
		if(isi == my_isi){
			addKoho(lc[3]);
			addKoho(sb);
		}
		else {
			addKoho(sb);
			ss = Basic.GetOverSide(lc[3], lc[1]);
			addKoho(ss);
		}
	}
	/**
	 * Scans x and y from 2 to size-1, so the outermost lines are never visited. A point qualifies
	 * when isNozoki is non-zero, CheckRound gives 8 and its keima range holds at most one colour.
	 * It also needs a getJi that is null or below 15, and no getKsmLocate point with getAtari of 2
	 * or more for either colour.
	 */
	private static void ShapeNozoki()
	{
		int isi, wisi, s3;
		Ji ji;
		Vector <Point> ks_list;
		s3 = board.getBanSize();
		for(int y=2;y<=s3-1;y++){
    			for(int x=2;x<=s3-1;x++){
    				Point bp = new Point(x, y);
    				int sts = board.isNozoki(bp);
    				if(sts != 0){
    					if(board.CheckRound(bp)[0] == 8){
    						Locate lt = board.getLocateInfo(bp);
    						isi = lt.countInsideKeima(1);
    						wisi = lt.countInsideKeima(2);
    						if(isi > 0 && wisi > 0) continue;
    						// Skips the point when the colour present in the keima range is
    						// your_isi, with no stones counted as colour 2. Example: with your_isi
    						// = 2, a point with no nearby stones is skipped; with your_isi = 1 it
    						// is kept.
    						if(isi > 0 ? 1 == your_isi : 2 == your_isi) continue;
    						ji = board.getJi(bp);
    						if(ji == null || ji.getJiSu() < 15){
    							boolean exist = false;
    							ks_list = board.getKsmLocate(bp, 0);
    							for(int i=0;i<ks_list.size();i++){
    								Point ap = ks_list.elementAt(i);
    								if(board.getAtari(1, ap) >= 2){
    									exist = true;
    									break;
    								}
    								if(board.getAtari(2, ap) >= 2){
    									exist = true;
    									break;
    								}
    							}
    							if(!exist) addKoho(bp);
    						}
    					}
    				}
    			}
    		}
	}
	/**
	 * Walks every group from getRenList and selects own two-stone groups that touch exactly one
	 * other group, then passes the pair to the overload only when that neighbour also has two
	 * stones.
	 */
	private static void Hane2head()
	{
		Ren r1, r2;
		Hashtable ren_list = board.getRenList();
		Enumeration e = ren_list.elements();
		while(e.hasMoreElements()){
			int ren_no;
			r1 = (Ren) e.nextElement();
			if(r1.getIsiIro() == my_isi && r1.getIsiSu() == 2 && r1.getRoundRenSu() == 1){
				ren_no = r1.getRoundRenNo(0);
				r2 = board.getRen(ren_no);
				if(r2.getIsiSu() == 2) Hane2head(r1, r2);
			}
		}
	}
	private static void Hane2head(Ren r1, Ren r2)
	{
		int isi, wisi;
		isi = r1.getIsiIro();
		wisi = isi ^3;
		for(int i=0;i<r1.getIsiSu();i++){
			Point ap = r1.getYoso(i);
			// The inner bound uses r1's size, which equals r2's here because the caller passes
			// only two-stone groups.
			for(int j=0;j<r1.getIsiSu();j++){
				Point bp = r2.getYoso(j);
				int kk = Kankei.Kankei2Point(ap, bp);
				if(kk == 1){
					int Rsu[] = board.CheckRound(ap);
					if(Rsu[0] != 5 || Rsu[isi] != 1) continue;
					Rsu = board.CheckRound(bp);
					if(Rsu[0] != 5 || Rsu[wisi] != 1) continue;
					Vector <Point> t1_list2 = board.getTateYokoLocate(ap, isi);
					Point a1 = t1_list2.elementAt(0);
					Vector <Point> t1_list3 = board.getTateYokoLocate(bp, wisi);
					Point b1 = t1_list3.elementAt(0);
					Point h1 = Basic.GetOverSide(a1, ap);
					Point h2 = Basic.GetOverSide(b1, bp);
					if(board.CheckRound(h1)[0]!=6 || board.CheckRound(h2)[0]!=6) continue;
					if(isi == my_isi){
						if(board.Nansen(h2) == 2) Hyoka.addKoho(h2, 15);
						else Hyoka.addKoho(h2, 20);
					}
					else{
						if(board.Nansen(h1) == 2) Hyoka.addKoho(h1, 15);
						else Hyoka.addKoho(h1, 20);
					}
				}
			}
		}
	}
}
