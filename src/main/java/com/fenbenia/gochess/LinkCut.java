/*
 * Finds cutting and connecting shapes between pairs of stones on gbn and turns them into scored
 * candidates (Hyoka.addKoho), reservations (Yoyaku) and board marks (setKiri, setNozoki).
 * SearchLinkCut assigns the shared static state inherited from Tamesu (gbn, my_isi, your_isi), and
 * the other entry points read gbn directly. The private scan visits every stone and each relation
 * index from Locate.getKankei, then picks a shape handler from the index range and the relation
 * value. Handlers read ahead by playing trial moves on h_gbn with TamesiUtu and undoing each with
 * TamesiModosu, so every trial move must be paired with one undo before a handler returns.
 */
package com.fenbenia.gochess;

import android.graphics.Point;
import android.util.Log;

import java.util.Vector;

public class LinkCut extends Tamesu {
	
	/**
	 * Emptied at the start of every search and looked up by coordinates in check_combi1ken35.
	 */
	private static Vector<Point> combi1ken35_list = new Vector<Point>();
	/**
	 * Looked up by each pair's kp point in getNozoki1ken and emptied together with the list above
	 * on every search.
	 */
	private static Vector<PointPoint> nozoki_1ken_list = new Vector<PointPoint>();
	
	public static void SearchLinkCut(Goban goban, int my_isi_iro){
		gbn = goban;
		my_isi = my_isi_iro;
		// XOR with 3 swaps colour codes 1 and 2 (1^3=2, 2^3=1); the code treats status 0 as empty
		// and 3 as a point to skip, so only 1 and 2 are stone colours.
		your_isi = my_isi ^ 3;
		Hyoka.setName("LinkCut");
		init();
		
		// Both lists are emptied on every call, so entries from an earlier position never carry
		// into this search.
		combi1ken35_list.clear();
		nozoki_1ken_list.clear();
		
		SearchLinkCut();
		
	}
	
	//----------------------
	static public PointPoint getNozoki1ken(Point bp){
		
		// Linear scan in insertion order that returns the first pair whose kp matches bp by
		// coordinates, or null when none matches, including when the list is empty.
		for(int i = 0 ; i < nozoki_1ken_list.size(); i++){
			PointPoint pp = nozoki_1ken_list.elementAt(i);
			if (	bp.x == pp.kp.x &&  //連結点がこのbpか
					bp.y == pp.kp.y
				){
				return pp;
			}
		}
		return null;
		
	}
	//----------------------
		
	private static boolean check_combi1ken35(Point bp){
		
		// Compares x and y, so a new Point with equal coordinates is found even though it is not
		// the instance stored in the list.
		for(int i = 0 ; i < combi1ken35_list.size(); i++){
			Point ap = combi1ken35_list.elementAt(i);
			if (ap.x == bp.x && ap.y == bp.y) return true;
		}
		return false;
	}
	
	/**
	 * Visits every occupied point on the 1-based board and runs the pair check for relation
	 * indices 4 to 7, the diagonal relations that also go to LinkCutKosumi. Each pair is seen from
	 * both stones, and the pair check keeps only one direction.
	 */
	public static void checkKiri(){
		int ban_size = gbn.getBanSize();
		int[] kk;
		for(int y = 1 ; y <= ban_size ; y++){
			for(int x = 1 ; x <= ban_size ; x++){
				if(gbn.getStatus(x, y) != 0){
					Locate loc = gbn.getLocateInfo(x, y); 
					kk = loc.getKankei(); 
					Point bp = new Point(x, y);
					for(int k = 4 ; k <= 7 ; k++){//4-7まで
						Point at = Kankei.getKankeiBL(bp, k);
						checkKiri(bp, at, kk[k]) ;
					}
				}
			}
		}
	}
	
	/**
	 * Same scan as checkKiri but over indices 8 to 11, the one-space (1間) relations; the pair
	 * check acts only on relation value 2.
	 */
	public static void checkNozoki(){
		int ban_size = gbn.getBanSize();
		int[] kk;
		for(int y = 1 ; y <= ban_size ; y++){
			for(int x = 1 ; x <= ban_size ; x++){
				if(gbn.getStatus(x, y) != 0){
					Locate loc = gbn.getLocateInfo(x, y); 
					kk = loc.getKankei(); 
					Point bp = new Point(x, y);
					for(int k = 8 ; k <= 11 ; k++){
						Point at = Kankei.getKankeiBL(bp, k);
						checkNozoki(bp, at, kk[k]) ;
					}
				}
			}
		}
	}
	
	private static void SearchLinkCut(){
		
		int ban_size = gbn.getBanSize();
		int[] kk;
		for(int y = 1 ; y <= ban_size ; y++){
			for(int x = 1 ; x <= ban_size ; x++){
				if(gbn.getStatus(x, y) != 0){
					Locate loc = gbn.getLocateInfo(x, y); 
					kk = loc.getKankei(); 
					Point bp = new Point(x, y);
					// Index ranges pick the handler: 4–7 diagonal, 8–11 one-space, 12–19 keima,
					// 20–23 hazama, 24–27 two-space, 28–35 O-keima, 44–47 three-space and 48–55
					// OO-keima. Indices 36 to 43 match no branch and do nothing.
					for(int k = 4 ; k <= 55 ; k++){
						Point at = Kankei.getKankeiBL(bp, k);
						if (k >= 4 && k <= 7){
							LinkCutKosumi(bp, at, kk[k]);
						} else {
							if (kk[k] == 1 && k >= 8 && k <= 11){//１間
								LinkCut1kenNozoki(bp, at);
							}
							if (kk[k] == 2 || kk[k] == 3){ //２の場合と３の場合
								if (k >= 8 && k <= 11) { //１間キリ
									LinkCut1ken(bp,at);
								} else if (k >= 12 && k <= 19) { //桂馬キリ
									LinkCutKeima(bp,at);
								} else if (k >= 20 && k <= 23){ //はみキリ
									LinkCutHazama(bp, at);
								} else if (k >= 24 && k <= 27){ //２間キリ
									LinkCut2ken(bp, at);
								} else if (k >= 28 && k <= 35){ //Ｏ桂馬キリ
									LinkCutOKeima(bp, at);
								} else if (k >= 44 && k <= 47){ //３間キリ
									LinkCut3ken(bp, at);
								} else if (k >= 48 && k <= 55){ //ＯＯ桂馬キリ
									LinkCutOOKeima(bp, at);
								}
								
								// A positive move count on h_gbn here means a handler left trial
								// moves in place; it is only written to the error log and is not
								// undone.
								int tesu = h_gbn.getTesu();
								if (tesu > 0) Log.e("SearchLinkCut", "tesu=" + tesu);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Handles only relation value 2, and both ends must hold stones (status neither 0 nor 3). A
	 * pair on one row or column is skipped when ap has the lower coordinate, so each pair is
	 * handled from one end only.
	 */
	private static void checkNozoki(Point ap, Point bp, int kk){
		int isi;
		if(kk == 2){//2間の場合
			isi = gbn.getStatus(ap);
			if(isi == 3 || isi == 0 ) return;
			
			int bp_sts = gbn.getStatus(bp);
			if(bp_sts == 3 || bp_sts == 0) return;
			
			if( (ap.x == bp.x &&  ap.y < bp.y) || (ap.y == bp.y &&  ap.x < bp.x)) return;
			Point[] lc = Kankei.BetweenKen(ap, bp);
			int wisi = isi ^3;
			int[] sts = new int[9];
			for(int i = 0 ; i < 9 ; i++) sts[i] = gbn.getStatus(lc[i]);
			// Stops when an opponent stone (wisi, the colour opposite ap) is at BetweenKen index
			// 3, 4 or 5, or at any two of indices 0, 2, 6 and 8 except the pairs 0+2 and 6+8. The
			// next line also requires at least one of those four indices to hold an opponent
			// stone.
			if(sts[4] == wisi || sts[3] == wisi || sts[5] == wisi || 
				(sts[0] == wisi && sts[6] == wisi)  || (sts[2] == wisi && sts[8] == wisi)  || 
				(sts[0] == wisi && sts[8] == wisi)  || (sts[2] == wisi && sts[6] == wisi) ) return;

			if(sts[0] != wisi && sts[8] != wisi && sts[2] != wisi && sts[6] != wisi) return;
			Point yp ;
			// The opponent stone is chosen in the order 0, 8, 2, 6, and nothing is marked if its
			// string has only one liberty.
			if(sts[0] == wisi) yp = lc[0];
			else if(sts[8] == wisi) yp = lc[8];
			else if(sts[2] == wisi) yp = lc[2];
			else yp = lc[6];
			Ren r_yp = gbn.getRen(yp);
			if(r_yp.getRoundKuuSu() == 1) return;
			Point nzk;
			// The peep point is index 5 when the opponent stone is at 0 or 6, and index 3
			// otherwise. It must be empty, with a CheckTateYoko count of at least 3 at index 0 and
			// zero at index isi, before setNozoki records it against the middle point lc[4].
			if(sts[0] == wisi || sts[6] == wisi) nzk = lc[5];
			else nzk = lc[3];
			if(gbn.getStatus(nzk) == 0)	{
				int[] TYsu = gbn.CheckTateYoko(nzk);
				if(TYsu[0] < 3) return;
				if(TYsu[isi] > 0) return;
			} else return;
			gbn.setNozoki(nzk, lc[4]);
		}
	}
	
	/**
	 * Relation value 4 is skipped, and both ends must be stones. Only the end with the larger or
	 * equal x is used. Example: ap=(5,5) and bp=(4,4) give yp=(5,4) and kr=(4,5); if (5,4) is
	 * empty they swap, so kr=(5,4) and yp=(4,5), and if that yp is empty too nothing is marked.
	 */
	private static void checkKiri(Point ap, Point bp, int kk){
		if(kk!=4){
			
			int ap_sts = gbn.getStatus(ap);
			if(ap_sts == 3 || ap_sts == 0 ) return;
			
			int bp_sts = gbn.getStatus(bp);
			if(bp_sts == 3 || bp_sts == 0) return;
			
			if( (ap.x >= bp.x)){
				int isi = gbn.getStatus(ap);
				int wisi = isi ^3;
				Point yp = new Point(ap.x, bp.y);
				Point kr = new Point(bp.x, ap.y);
				if(gbn.getStatus(yp) == 0){
					kr.x = yp.x;
					kr.y = yp.y;
					yp.x = bp.x;
					yp.y = ap.y;
				} else {
					if(gbn.getStatus(kr) != 0) return;
				}
				// Needs an occupied yp and an empty kr on which neither colour's getUtenai holds
				// and getToru(wisi, kr) is false.
				if(gbn.getStatus(yp) != 0 && !gbn.getUtenai(isi,kr) && !gbn.getUtenai(wisi,kr) &&
						!gbn.getToru(wisi,kr)){
					// Value 2 marks kr as a cut. Values 1 and 2 also mark peeps: the GetOverSide
					// point from yp and kr when it is empty with a CheckRound index-0 count of 8,
					// and each point from getTateYokoLocate(kr, 0) whose CheckTateYoko index-0
					// count is at least 2. Value 3 gets here but marks nothing.
					if(kk == 2) gbn.setKiri(kr,true);
					if(kk == 1 || kk == 2){
						Point nz = Basic.GetOverSide(yp, kr);
						if(gbn.getStatus(nz) == 0 && gbn.CheckRound(nz)[0] == 8){
							gbn.setNozoki(nz,kr);
						}
						Vector<Point> ty_list = gbn.getTateYokoLocate(kr, 0);
						for(int i = 0 ; i < ty_list.size() ; i++){
							Point cp = ty_list.elementAt(i);
							int[] TYsu = gbn.CheckTateYoko(cp);
							if(TYsu[0] >= 2) gbn.setNozoki(cp, kr);
						}
					}
				}
			}
		} 
	}

	//==== 斜め関係キリロジック =====================
	private static void LinkCutKosumi(Point ap, Point bp, int kk){
		if(gbn.getStatus(ap) == 3 || gbn.getStatus(bp) == 3 
				|| ap.x < bp.x) return;
		if(kk !=1 && kk != 2) return;
		int isi = gbn.getStatus(ap);
		int wisi = isi ^3;
		Point yp = new Point(ap.x, bp.y);
		Point kr = new Point(bp.x, ap.y);
		if(gbn.getStatus(yp) == 0){
			kr.x = yp.x;
			kr.y = yp.y;
			yp.x = bp.x;
			yp.y = ap.y;
		} else {
			if(gbn.getStatus(kr) != 0) return; 
		}
		if(gbn.getStatus(yp) == 0 || gbn.getUtenai(isi, kr) ||
				gbn.getUtenai(wisi, kr))return;

		//----各パターン別探索-------------
		if(kr.x == 7 && kr.y == 12){
			kr.x = kr.x;
		}
		// When getToru holds for wisi at kr, LinkCutKiruToru handles the pair instead of the
		// pattern search below.
		if(gbn.getToru(wisi,kr)){//相手の取りかぶせあり
			LinkCutKiruToru(ap,bp,kr,yp);
			return;
		}
		if(gbn.getUtuTrr(isi, kr.x, kr.y) || gbn.getUtuTrr(wisi, kr.x, kr.y))return;
		Locate lc = gbn.getLocateInfo(yp);
		Point cp = Basic.GetOverSide(yp, ap);
		if(gbn.getStatus(cp) == wisi && lc.kankei1ken(cp) > 0)return;
		cp = Basic.GetOverSide(yp, bp);
		if(gbn.getStatus(cp) == wisi && lc.kankei1ken(cp) > 0)return;
		if(gbn.Nansen(ap) >= 2){
			cp = Basic.GetOverSide2(yp, ap);
			if(gbn.getStatus(cp) == wisi && lc.kankei2ken(cp) > 0)return;
		}
		if(gbn.Nansen(bp) >= 2){
			cp = Basic.GetOverSide2(yp, bp);
			if(gbn.getStatus(cp) == wisi && lc.kankei2ken(cp) > 0)return;
		}

		if(kk == 1){
			LinkCutKosumiKK1(ap, bp, kr, yp);
		} else {
			Ren r_yp = gbn.getRen(yp);
			int yp_kuusu = r_yp.getRoundKuuSu();
			if(yp_kuusu == 1){
				KiruKou(yp,kr);
			} else {
				if(!LinkCutCombiKosumi(ap, bp, kr, yp)){
					Ren r_ap = gbn.getRen(ap);
					Ren r_bp = gbn.getRen(bp);
					int ap_kuu = r_ap.getRoundKuuSu();
					int bp_kuu = r_bp.getRoundKuuSu();

					boolean toru_flag = false;
					if(ap_kuu == 1 || bp_kuu == 1) {
						toru_flag = true;
						if(gbn.Nansen(kr) == 1){//1線の時だけ優先
							LinkCutKosumiToru(ap,bp,kr,yp);
							return;
						}
					}
					
					// Both strings at 2 liberties go to RyoAtari, and a 2+3 split tries AtariSicho
					// first. Any other case with a 2 goes to KiriAtari, so the ladder and scoring
					// path runs only when neither string has exactly 2.
					if(ap_kuu == 2 && bp_kuu == 2) RyoAtari(ap, bp, kr, yp, wisi);
					else {
						if((ap_kuu == 2 && bp_kuu == 3) || (ap_kuu == 3 && bp_kuu == 2)) {
							if(AtariSicho(ap, bp, kr, yp, wisi))return;
						}
						if(!(ap_kuu == 2 || bp_kuu == 2)){
							if(gbn.Nansen(kr) == 2){
								if(LinkCutKosumi2sen(ap, bp, kr, yp))return;
							}
							else if(gbn.Nansen(kr) == 3){
								if(LinkCutKosumi3sen(ap, bp, kr, yp))return;
							}

							if(yp_kuusu == 2)  Kirichigai(ap, bp, yp, kr);
							else {
								int[] TYsu = gbn.CheckTateYoko(kr);
								Point k0 = Basic.GetOverSide(yp, kr);
								if(gbn.getStatus(k0) == isi && TYsu[0] == 2){
									if(LinkCutKosumiKeima(ap, bp, kr, yp))return;
								}
							}
							// wisi cuts at kr on h_gbn. When ThinkSicho holds for kr, isi plays
							// the getSichoLocate point and the pair is scored only if ap or bp
							// then reads as a ladder. When ThinkSicho holds for yp instead, no
							// candidate is added. Each branch undoes exactly the moves it made.
							if(!r_yp.getSichoTrr()){
								TamesiUtu(wisi,kr);
								if(Tesuji.ThinkSicho(h_gbn, kr)){
									Point tr = Tesuji.getSichoLocate();
									TamesiUtu(isi, tr);
									boolean SichoTrrA = Tesuji.ThinkSicho(h_gbn, ap);
									boolean SichoTrrB = Tesuji.ThinkSicho(h_gbn, bp);
									TamesiModosu();
									if(SichoTrrA || SichoTrrB){
										int pt = Hyoka1(wisi);
										Hyoka.addKoho(kr, pt);
									}
									TamesiModosu();
								} else if(Tesuji.ThinkSicho(h_gbn, yp)){
									TamesiModosu();
								} else {
									int pt2 = Hyoka1(wisi);
									// A zero score gains half of getValue for each of ap's and
									// bp's groups that are in semeai after the cut, but only if
									// ap's group was not in semeai before. For example, values 10
									// and 7 add 5 + 3 = 8. A non-zero score drops to 0 when ap and
									// bp end in one group and kr's group has getMeSu of 0.
									if(pt2 == 0){
										Gun g_mp = gbn.getGun(ap);
										Gun g_ap = h_gbn.getGun(ap);
										Gun g_bp = h_gbn.getGun(bp);
										if(!g_mp.getSemeai()){ //半値の加算
											if(g_ap.getSemeai()) pt2 += (g_ap.getValue(h_gbn)/2);
											if(g_bp.getSemeai()) pt2 += (g_bp.getValue(h_gbn)/2);
										}
									} else {
										Gun g_ap = h_gbn.getGun(ap);
										Gun g_bp = h_gbn.getGun(bp);
										Gun g_kr = h_gbn.getGun(kr);
										if(g_ap.getGunNo() == g_bp.getGunNo()){
											if(g_kr.getMeSu() == 0) pt2 = 0;
										}
									}
									TamesiModosu();  
									// After the undo, pt1 is isi's gain from playing kr itself,
									// and the candidate score is the sum of both sides' gains.
									int pt1 = UtuHyoka1(isi, kr);
									int pt = pt1 + pt2;
									Yoyaku.addRenNo(r_ap.getRenNo());
									Yoyaku.addRenNo(r_bp.getRenNo());

									if(LinkCutKosumi2Atama(ap, bp, kr, yp, pt))return;
									if(LinkCutKosumi2moku(ap, bp, kr, yp, pt))return;

									Gun g_yp = gbn.getGun(yp);
									g_yp.addKiruLocate(kr);
									// If ap's stones belong to your_isi, the engine's colour is
									// wisi, so kr is offered as a cut; otherwise the engine
									// defends, starting from kr.
									if (isi == your_isi) {
										Hyoka.addKoho(kr, pt);
									} else {
										Point tg = kr;
										if(r_yp.getSichoTrr()){
											tg = r_yp.getSichoLocate();
										} else if(!toru_flag){
											if(yp_kuusu == 2) {
												if(!isRenRoundAtari(r_yp)){
													Point at1 = r_yp.getRkuuL(0);
													Point at2 = r_yp.getRkuuL(1);
													int[] TYsu1 = gbn.CheckTateYoko(at1);
													int[] TYsu2 = gbn.CheckTateYoko(at2);
													if(TYsu1[0] == 1 && TYsu2[0] == 3){
														if(gbn.Nansen(at2) != 1){//１線の時は意味がないため
															tg = at2;
														}
													} else if(TYsu1[0] == 3 && TYsu2[0] == 1){
														if(gbn.Nansen(at1) != 1){//１線の時は意味がないため
															tg = at1;
														}
													} else if(TYsu1[0] == 3 && TYsu2[0] == 3){
														if(pt > 24) pt = 24;
														int sen1 = gbn.Nansen(at1);
														int sen2 = gbn.Nansen(at2);
														if(sen1 > sen2) tg = at1; //線の多い方を取る
														else tg = at2; 
													}
												}
											}
										}
										if(tg.x == kr.x && tg.y == kr.y){
											tg = Basic.getBestTugi(gbn,ap,bp,kr,yp);
										}
										Hyoka.addKoho(tg, pt);
										Yoyaku.addCut(kr);
									}
								}
							}
						} else {
							KiriAtari(ap, bp, kr, yp, wisi);
						}
					}
				}
			}
		}
		
	}
	
	//==== 取りかぶせのあるキリ =====================
	private static void LinkCutKiruToru(Point ap, Point bp, Point kr, Point yp){
		// Colours come from yp here: wisi is yp's colour and isi the other. There are three cases:
		// yp not in atari with ap or bp in atari, yp in atari, and any other case, which adds
		// nothing.
		int wisi = gbn.getStatus(yp);
		int isi = wisi ^3;
		Ren r_yp = gbn.getRen(yp);
		Ren r_ap = gbn.getRen(ap);
		Ren r_bp = gbn.getRen(bp);
		int ap_kuusu = r_ap.getRoundKuuSu();
		int bp_kuusu = r_bp.getRoundKuuSu();
		if(r_yp.getRoundKuuSu() != 1 && (ap_kuusu == 1 || bp_kuusu == 1)){
			// tp is the string in atari and np the other, with bp chosen when both are in atari.
			// Those strings are reserved, and kr is passed to Yoyaku.setYoseNotSelect.
			Point tp = ap; //アタリの側
			Point np = bp;
			if(ap_kuusu == 1) Yoyaku.addRenNo(r_ap.getRenNo());
			if(bp_kuusu == 1){
				tp = bp;
				np = ap;
				Yoyaku.addRenNo(r_bp.getRenNo());
			}
			Yoyaku.setYoseNotSelect(kr);
			if(gbn.Nansen(kr) == 1 && gbn.Nansen(tp) == 1){//1線同士
				Gun g_ap = gbn.getGun(ap);
				if(!g_ap.getDeath()){
					Ren r_np = gbn.getRen(np);
					Point hp = Basic.GetOverSide(yp, np);
					int pt;
					// Moves nest: wisi at hp, isi at kr, a ThinkSicho read, then undo of kr. If
					// the read holds, wisi plays kr and is scored, and the candidate is hp for the
					// engine or the GetOverSide point of tp and np otherwise. The last undo
					// removes hp, leaving h_gbn as it started.
					if(r_np.getRoundKuuSu() == 3 && gbn.getStatus(hp) == 0 && gbn.CheckRound(hp)[0] == 7){
						TamesiUtu(wisi, hp);
						TamesiUtu(isi, kr);
						boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, kr);
						TamesiModosu();
						if(SichoTrr){
							TamesiUtu(wisi, kr);
							pt = Hyoka1(wisi);
							if(wisi == my_isi){
								Hyoka.addKoho(hp, pt);
							} else {
								Point tg = Basic.GetOverSide(tp, np);
								Hyoka.addKoho(tg, pt);
							}
							TamesiModosu();
						}
						TamesiModosu();
						if(SichoTrr) return;
					}
					// Fallback scores are fixed: 4, or 6 when wisi is the engine's colour; a ko
					// capture at kr drops this to 1, or to 3 when getAtari(wisi, kr) is positive.
					pt = 4;
					if(wisi == my_isi) pt = 6;
					if(Basic.isKouTori(gbn, kr)){
						pt = 1;
						if(gbn.getAtari(wisi, kr) > 0) pt = 3;
					}
					Hyoka.addKoho(kr, pt);
				}
			} else {
				TamesiUtu(isi, kr);
				int pt1 = Hyoka1(isi);
				int pt1a = UtuAfter(kr);
				// UtuAfter can lift a score to half its value: pt1 = 3 and pt1a = 10 give 6 < 10,
				// so pt1 becomes 5.
				if(pt1 * 2 < pt1a) pt1 = pt1a / 2;
				TamesiModosu();
				TamesiUtu(wisi, kr);
				int pt2 = Hyoka1(wisi);
				Ren r_kr = h_gbn.getRen(kr);
				// If wisi's stone at kr makes a string of two or more stones with one liberty, the
				// move is undone and no candidate is added.
				if(r_kr.getIsiSu() >= 2 && r_kr.getRoundKuuSu() == 1){
					TamesiModosu();
				} else {
					boolean kou_tori = Basic.isKouTori(gbn, kr);
					int pt2a = 0;
					Point tr = Hyoka.getTorareruMax();
					boolean tr_uteru = false;
					// tr.x > 0 means a real point, since board coordinates start at 1. TamesiUtu
					// reports whether the move was played, and only played moves are undone later.
					if(tr.x > 0){
						tr_uteru = TamesiUtu(isi, tr);
						if(tr_uteru) pt2 = Hyoka1(wisi);
					}
					if(kou_tori){
						boolean uteru = TamesiUtu(wisi, tp);
						if(uteru){
							Hyoka1(wisi);
							pt2a = UtuAfter(kr);
							TamesiModosu();
						}
					} else {
						pt2a = UtuAfter(kr);
					}
					if(tr_uteru) TamesiModosu();
					// A ko capture brings in a third of UtuAfter instead of half; for example,
					// pt2a = 12 gives 4 rather than 6.
					if(pt2 * 2 < pt2a){
						if(kou_tori) pt2 = pt2a / 3;
						else pt2 = pt2a / 2;
					}
					TamesiModosu();
					int pt = pt1 + pt2;
					// Totals of 4 or less at a ko capture become 1, and 0 when the engine's own
					// colour has getUtuTrr at kr. Only totals above 5 record kr as a cut.
					if(pt <= 4 && Basic.isKouTori(gbn, kr)) pt = 1;
					if(isi == my_isi && gbn.getUtuTrr(isi, kr)) pt = 0;
					Hyoka.addKoho(kr, pt);
					if(pt > 5){
						Gun g_yp = gbn.getGun(yp);
						g_yp.addKiruLocate(kr);
						gbn.setKiri(kr, true);
					}
				}
			}
		} else if(r_yp.getRoundKuuSu() == 1){//切る側の連がアタリ
			// ng is the one liberty of yp's string in atari, so extending there is wisi's escape.
			Point ng = r_yp.getRkuuL(0);
			if(!gbn.getUtenai(wisi, ng) && !gbn.getUtuTrr(wisi, ng)){
				if(kr.x != ng.x || kr.y != ng.y){
					TamesiUtu(isi, kr);
					TamesiUtu(wisi, ng);
					// If ThinkSicho holds at ng, pt1 is isi's gain from kr alone and pt2 is wisi's
					// gain from kr. Otherwise both moves are undone first and UtuHyoka1a scores ng
					// and kr. Nothing is added when kr equals ng.
					boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, ng);
					if(SichoTrr){
						TamesiModosu();
						int pt1 = Hyoka1(isi);
						TamesiModosu();
						int pt2 = UtuHyoka1(wisi, kr);
						int pt = pt1 + pt2;
						Hyoka.addKoho(kr, pt);
					} else {
						TamesiModosu();
						TamesiModosu();
						int pt1 = UtuHyoka1a(isi, ng);
						int pt2 = UtuHyoka1a(wisi, kr);
						int pt = pt1 + pt2;
						if(isi == my_isi){
							if(Basic.isKou(ng) && !gbn.getUtuTrr(isi, kr)){
								Hyoka.addKoho(kr, pt);
							} else {
								Hyoka.addKoho(ng, pt);
							}
						} else {
							Hyoka.addKoho(kr, pt);
						}
					}
				}
			} else {
				int pt1;
				Point kp;
				// When wisi cannot extend at ng, isi's point is kr if playable and ng otherwise.
				// wisi's score includes a second move at getToruSideRen(kr) when that returns a
				// real point.
				if(!gbn.getUtenai(isi, kr) && !gbn.getUtuTrr(isi, kr)){
					pt1 = UtuHyoka1(isi, kr);
					kp = kr;
				} else {
					pt1 = UtuHyoka1(isi, ng);
					kp = ng;
				}
				TamesiUtu(wisi, kr);
				Point tr = getToruSideRen(kr);
				int pt2;
				if(tr.x > 0){
					TamesiUtu(wisi, tr);
					pt2 = Hyoka1(wisi);
					TamesiModosu();
				} else {
					pt2 = Hyoka1(wisi);
				}
				TamesiModosu();
				int pt = pt1 + pt2;
				if(isi == my_isi){
					Hyoka.addKoho(kp, pt);
				} else {
					Hyoka.addKoho(kr, pt);
				}
			}
		}
	}
	

/*
 * Static helpers that score points around a diagonal shape, where ap and bp are two stones, kr is
 * the point between them and yp is the stone whose colour is wisi. Every method reads the shared
 * board gbn, plays trial moves with TamesiUtu and takes them back with TamesiModosu. While a trial
 * is on, h_gbn and the Hyoka1-family scores are read. Results go out through Hyoka.addKoho, with
 * my_isi deciding which point is offered. Trials are undone in the reverse order they were made,
 * and where a TamesiUtu result is tested, its undo happens only when it returned true, so the
 * number of undos always matches the moves that took place.
 */
/***********************************/
/* リンク・カットの定石判断	   */
/***********************************/

	/** コスミでの2つ飛びの間へのコンビネーションの手 **/
	private static boolean LinkCutCombiKosumi(Point ap, Point bp, Point kr, Point yp) {
		// XOR 3 swaps the two stone colours, e.g. 1^3 = 2 and 2^3 = 1, so isi is the colour
		// opposite yp's.
		int wisi=gbn.getStatus(yp);
		int isi=wisi^3;
		Point h,fa,fb;
		Point m;
		// Element 0 of CheckRound is compared with 6 here and with 5 at h below; the branch
		// chooses between looking for wisi stones two steps out from kr and checking the points
		// beyond ap and bp.
		if(gbn.CheckRound(yp)[0]==6) {
			int tkys;
			tkys=wisi;
			fa=Basic.GetOverSide2(kr,ap);
			if(gbn.getStatus(fa) == tkys) {
				h=Basic.GetOverSide(bp,yp);
				if(gbn.CheckRound(h)[0]==5) {
					return true;
				}
			}
			// Same test with bp in place of ap; either side matching is enough to return true.
			fa=Basic.GetOverSide2(kr,bp);
			if(gbn.getStatus(fa) == tkys) {
				h=Basic.GetOverSide(ap,yp);
				if(gbn.CheckRound(h)[0] == 5) {
					return true;
				}
			}
		} else {
			/* ap側 */
			fa=Basic.GetOverSide(ap,yp);
			// This side needs three things in a row: a wisi stone at fa, an isi stone beyond it
			// and an empty point at m.
			if(gbn.getStatus(fa) == wisi) {
				h=Basic.GetOverSide(yp,fa);
				if(gbn.getStatus(h) == isi) {
					m=Basic.GetOverSide(kr,bp);
					if(gbn.getStatus(m) == 0) {
						return true;	/* 連絡 */
					}
				}
			}
			/* bp側 */
			fb=Basic.GetOverSide(bp,yp);
			if(gbn.getStatus(fb) == wisi) {
				h=Basic.GetOverSide(yp,fb);
				if(gbn.getStatus(h) == isi) {
					m=Basic.GetOverSide(kr,ap);
					if(gbn.getStatus(m) == 0) {
						return true;
					}
				}
			}
		}
		// Neither side matched.
		return false;
	}

	/**************************/
	/* コスミでypが1空の場合  */
	/**************************/
	private static void LinkCutKosumiKK1(Point ap, Point bp, Point kr, Point yp) {
		Ren r_yp = gbn.getRen(yp);
		// Only a yp chain whose getRoundKuuSu is exactly 1 is handled.
		if(r_yp.getRoundKuuSu() != 1) {
			return;		/* 1空でなければ見ない */
		}
		Ren r_ap = gbn.getRen(ap);
		int kuu_su_ap = r_ap.getRoundKuuSu();	/* 空数 */
		Ren r_bp = gbn.getRen(bp);
		int kuu_su_bp = r_bp.getRoundKuuSu();	/* 空数 */
		int wisi = r_yp.getIsiIro();
		Point tr;
		int pt;
		int pt1,pt2;
		int isi;
		// Both ap and bp at 2 goes to RyoAtariSichoNigeru, exactly one at 2 scores kr here, and
		// neither at 2 goes to LinkCutKosumiKK1atariTugu.
		if((kuu_su_ap == 2) || (kuu_su_bp == 2)) {
			if((kuu_su_ap == 2) && (kuu_su_bp == 2)) {
				/* ２か所とも２空 */
				RyoAtariSichoNigeru(ap,bp,kr,yp,wisi);
			} else {
				/* どちらかが2空 */
				tr=r_yp.getRkuuL(0);
				if(!gbn.getToru(wisi,kr)) {
					isi=wisi^3;
					TamesiUtu(wisi,kr);
					// The first trial is always undone; the isi move at tr is undone only if it
					// was played.
					boolean uteru=TamesiUtu(isi,tr);
					pt2=Hyoka1(wisi);
					// Integer three quarters, e.g. 40 becomes 30 and 7 becomes 5.
					pt2=(pt2*3)/4;
					if(uteru) {
						TamesiModosu();
					}
					TamesiModosu();
					// Read after both undos, so UtuHyoka1 sees the unchanged board; kr's value is
					// the isi score plus the reduced wisi score.
					pt1=UtuHyoka1(isi,kr);
					pt=pt1+pt2;
					Hyoka.addKoho(kr,pt);
				}
			}
		} else {
			LinkCutKosumiKK1atariTugu(ap,bp,kr,yp);
		}
	}

	/**************************************/
	/* アタリの後に継ぐ手の評価           */
	/**************************************/
	private static void LinkCutKosumiKK1atariTugu(Point ap, Point bp, Point kr, Point yp) {
		Point tg;
		// tg is entry 0 of the yp chain's list, the one point counted when getRoundKuuSu is 1.
		tg=gbn.getRen(yp).getRkuuL(0);	/* tgは1空 */
		int wisi=gbn.getStatus(yp);
		// Both tg and kr must fail getUtenai and getUtuTrr for wisi, and getToru must be false at
		// both points derived from kr and ap/bp.
		if(!gbn.getUtenai(wisi,tg)) {
			if(!gbn.getUtuTrr(wisi,tg)) {
				if(!gbn.getUtenai(wisi,kr)) {
					if(!gbn.getUtuTrr(wisi,kr)) {
						Point h;
						h=Basic.GetOverSide(kr,bp);
						if(!gbn.getToru(wisi,h)) {
							h=Basic.GetOverSide(kr,ap);
							if(!gbn.getToru(wisi,h)) {
								TamesiUtu(wisi,tg);
								TamesiUtu(wisi,kr);
								// A true ThinkSicho on kr, after wisi plays tg then kr, drops the
								// candidate; both trials are undone on either path.
								boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, kr);
								if(SichoTrr) {
									TamesiModosu();
									TamesiModosu();
								} else {
									int pt = Hyoka1(wisi);
									// Halved for my_isi, quartered otherwise, e.g. 40 gives 20 or
									// 10.
									if(wisi == my_isi) {
										pt /= 2;
									} else {
										pt /= 4;
									}
									Hyoka.addKoho(tg, pt);
									TamesiModosu();
									TamesiModosu();
								}
							}
						}
					}
				}
			}
		}
	}

	/************************************************/
	/* 1線のコスミでのキリと取りの評価              */
	/************************************************/
	private static void LinkCutKosumiToru(Point ap, Point bp, Point kr, Point yp) {
		if(gbn.Nansen(kr) != 1) {
			return;		/* 1線ではない。 */
		}
		Point cp,dp,os,k2,y2,sm;
		int wisi;
		int isi;
		int pt,pt1,pt2;
		if(gbn.Nansen(ap) == 1) {
			/* 1線の方の石を cp とする */
			cp=ap;
			dp=bp;
		} else {
			cp=bp;
			dp=ap;
		}
		os=Basic.GetOverSide(cp,kr);
		if(gbn.getStatus(os) == 0) {
			int[] TYsu = gbn.CheckTateYoko(os);
			// Entries 0 and 3, the same indices as the empty and off-board statuses, must add up
			// to exactly 4.
			if(TYsu[0]+TYsu[3] == 4) {
				k2=Basic.GetOverSide(dp,yp);
				y2=Basic.GetOverSide(kr,cp);
				if(gbn.getStatus(y2) != 3) {	/* 盤外でない。 */
					Ren r1=gbn.getRen(cp);
					// The cp chain number is recorded before any trial move.
					Yoyaku.addRenNo(r1.getRenNo());
					wisi=gbn.getStatus(yp);
					isi=wisi^3;	/* 相手 */
					TamesiUtu(wisi,kr);
					h_gbn.initRenJiGun();
					Gun g1=h_gbn.getGun(kr);
					// Chains and groups on h_gbn are rebuilt after wisi plays kr; a group of three
					// or fewer MeSu with no Semeai flag ends the check.
					if((g1.getMeSu() <= 3) && !g1.getSemeai()) {
						TamesiModosu();
					} else {
						sm=gbn.getSumiLocate(os);
						// At getSumiLocate (1,1) the wisi score is read at once; elsewhere isi at
						// os and wisi at cp are tried first and undone.
						if((sm.x==1) && (sm.y==1)) {
							pt2=Hyoka1(wisi);
						} else {
							TamesiUtu(isi,os);
							TamesiUtu(wisi,cp);
							pt2=Hyoka1(wisi);
							TamesiModosu();
							TamesiModosu();
						}
						// Undoes wisi at kr, so the counts and k2 status below come from the
						// unchanged board.
						TamesiModosu();
						Ren r2=gbn.getRen(yp);
						int kuu_su2=r2.getRoundKuuSu();
						Ren r3=gbn.getRen(y2);
						int kuu_su3=r3.getRoundKuuSu();
						int sts=gbn.getStatus(k2);
	
						// Now isi plays kr; a true ThinkSicho drops the candidate.
						TamesiUtu(isi,kr);
						boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, kr);
						if(SichoTrr) {
							TamesiModosu();
						} else {
							pt1=Hyoka1(isi);
							TamesiModosu();
							Point sp = kr;
							// With k2 empty and both yp and y2 chains at 2, isi k2 then wisi kr is
							// tried; if ThinkSicho on yp holds, isi answers at its point, pt1 is
							// re-read and the offered point becomes k2.
							if(sts == 0) {
								if(kuu_su2 == 2) {
									if(kuu_su3 == 2) {
										if(!gbn.getUtenai(isi,k2)) {
											if(!gbn.getUtuTrr(isi,k2)) {
												TamesiUtu(isi,k2);
												TamesiUtu(wisi,kr);
												if(Tesuji.ThinkSicho(h_gbn, yp)) {
													Point tr = Tesuji.getSichoLocate();
													TamesiUtu(isi,tr);
													pt1=Hyoka1(isi);
													TamesiModosu();
													sp = k2;
													if(isi == my_isi) {
														// Only for my_isi is the sequence k2, kr, tr
														// reserved.
														Yoyaku.add(k2, kr, tr);
													}
												}
												TamesiModosu();
												TamesiModosu();
											}
										}
									}
								}
							}
							// A positive total gets 4 more, e.g. 10 becomes 14; zero or negative
							// totals stay as they are.
							pt=pt1+pt2;
							if(pt > 0) {
								pt += 4;
							}
							// my_isi gets sp, which is k2 after the sequence above and kr
							// otherwise.
							if(isi == my_isi) {
								Hyoka.addKoho(sp,pt);
							} else {
								Hyoka.addKoho(kr,pt);
							}
						}
					}
				}
			}
		}
	}

	/*******************************/
	/* ｷﾘﾃｷ取って打たれないように */
	/*******************************/
	private static void KiruKou(Point yp, Point kr) {	/* コウへの対応を含む。 */
		// For a kr that fails getToru, scores kr from wisi's trial at tg and kr, or averages both
		// sides when wisi has no getAtari at kr, and offers isi kr or kp.
		int wisi = gbn.getStatus(yp);
		int isi = wisi^3;
		Point tr, tg;
		int pt;
		int pt1, pt2;
		if(!gbn.getToru(wisi,kr)) {
			Ren r_yp = gbn.getRen(yp);
			tg=r_yp.getRkuuL(0);
			Point kp = new Point(0, 0);
			// When isKou holds at tg, kp falls back to kr; otherwise kp is tg.
			boolean KouTrr = Basic.isKou(tg);
			if(KouTrr) {
				kp = kr;
			} else {
				kp = tg;
			}
			if(!gbn.getUtenai(wisi,tg)) {
				if(!gbn.getUtuTrr(wisi,tg)) {
					// tr.x > 0 below marks that getTateYokoAtariTugi found a point after wisi
					// plays tg and kr.
					if(gbn.getAtari(wisi,kr) > 0) {
						TamesiUtu(wisi,tg);
						TamesiUtu(wisi,kr);
						tr = getTateYokoAtariTugi(kr);
						if(tr.x > 0) {
							// When ThinkSicho on tr holds, the isi move is undone before scoring,
							// so the score leaves it out; otherwise it is scored with the move on
							// and undone after.
							boolean uteru = TamesiUtu(isi,tr);
							if(uteru) {
								boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, tr);
								if(SichoTrr) {
									TamesiModosu();
									pt=Hyoka1(wisi);
								} else {
									pt=Hyoka1(wisi);
									TamesiModosu();
								}
							} else {
								pt=Hyoka1(wisi);
							}
						} else {
							pt=Hyoka1(wisi);
						}
						// These undo the tg and kr trials.
						TamesiModosu();
						TamesiModosu();
						Hyoka.addKoho(kr,pt);
					} else {
						TamesiUtu(wisi,kr);
						// A true ThinkSicho on wisi's kr drops the candidate.
						pt1=Hyoka1a(wisi);
						boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, kr);
						if(SichoTrr) {
							TamesiModosu();
						} else {
							TamesiModosu();
							pt2=UtuHyoka1a(isi,kp);
							// Average of both sides, e.g. 30 and 11 give 20 under integer
							// division.
							pt=(pt1+pt2)/2;
							if(isi == my_isi) {
								Hyoka.addKoho(kp,pt);
							} else {
								Hyoka.addKoho(kr,pt);
							}
						}
					}
				}
			}
		}
	}

	/****************************************************/
	/* キリチガイの評価                                 */
	/****************************************************/
	private static void Kirichigai(Point ap, Point bp, Point yp, Point kr) {
		int wisi=gbn.getStatus(yp);
		// Only for my_isi at yp with kr failing getUtuTrr, and ap and bp single stones each at
		// getRoundKuuSu 3.
		if(wisi == my_isi) {
			if(!gbn.getUtuTrr(wisi,kr)) {
				Ren r_ap=gbn.getRen(ap);
				Ren r_bp=gbn.getRen(bp);
				if((r_ap.getIsiSu() == 1) && (r_bp.getIsiSu() == 1)) {
					if((r_ap.getRoundKuuSu() == 3) && (r_bp.getRoundKuuSu() == 3)) {
						Point a1,a2;
						a1=Basic.GetOverSide(yp,ap);
						a2=Basic.GetOverSide(yp,bp);
						int[] TYsu1 = gbn.CheckTateYoko(a1);
						int[] TYsu2 = gbn.CheckTateYoko(a2);
						int pt=0;
						TamesiUtu(wisi,kr);
						h_gbn.initRen();
						Ren r3=h_gbn.getRen(kr);
						// Chains on h_gbn are refreshed after wisi plays kr; more than two KuuSu
						// at kr is needed to go on.
						if(r3.getKuuSu(h_gbn) > 2) {
							// Each of a1 and a2 with TYsu[0] of at least 2 is tried, and the
							// better half score wins, e.g. 18 and 24 give 9 and 12, so 12; with
							// neither, kr is still added at 0.
							if(TYsu1[0] >= 2) {
								TamesiUtu(wisi,a1);
								pt=Hyoka1(wisi) / 2;
								TamesiModosu();
							}
							if(TYsu2[0] >= 2) {
								TamesiUtu(wisi,a2);
								int pt2=Hyoka1(wisi) / 2;
								TamesiModosu();
								if(pt < pt2) {
									pt=pt2;
								}
							}
							TamesiModosu();
							Hyoka.addKoho(kr,pt);
						} else {
							TamesiModosu();
						}
					}
				}
			}
		}
	}

	/*************************************/
	/* コスミでのケイマの連絡・切断      */
	/*************************************/
	private static boolean LinkCutKosumiKeima(Point ap, Point bp, Point kr, Point yp) {
		Point a1, a2, tg, tr, k1, k2;
		Ren r1,r2;
		int wisi;
		int isi, pt, pt2;

		// Both k1 and k2 must be empty.
		k1=Basic.GetOverSide(ap,kr);	/*ｷﾘﾃｷ */
		k2=Basic.GetOverSide(bp,kr);
		if(gbn.getStatus(k1) != 0) {
			return false;
		}
		if(gbn.getStatus(k2) != 0) {
			return false;
		}
		r1=gbn.getRen(ap);
		r2=gbn.getRen(bp);
		// Here isi is ap's colour and wisi its opposite, not taken from yp.
		isi=r1.getIsiIro();
		wisi=isi^3;
		a1=Basic.GetOverSide(yp,ap);
		a2=Basic.GetOverSide(yp,bp);
		// Rejects when a1 or a2 holds wisi, or when both chains are at 2.
		if(gbn.getStatus(a1) == wisi) {
			return false;
		}
		if(gbn.getStatus(a2) == wisi) {
			return false;
		}
		if(r1.getRoundKuuSu() == 2) {
			if(r2.getRoundKuuSu() == 2) {
				return false;
			}
		}
		// Either chain flagged by getSichoTrr makes kr a HyokaBWadd_a point and counts as handled.
		if(r1.getSichoTrr() || r2.getSichoTrr()) {
			HyokaBWadd_a(kr);
			return true;
		}
		h_gbn.getTesu();
		// tr is the listed point of the ap chain that is not kr; if both equal kr it stays (0,0).
		if(r1.getRoundKuuSu() == 2) {
			tr=new Point(0,0);
			for(int i=0; i<2; i++) {
				tg=r1.getRkuuL(i);
				if((tg.x != kr.x) || (tg.y != kr.y)) {
					tr=tg;
					break;
				}
			}
			// isi answers only when ThinkSicho on wisi's kr is false.
			TamesiUtu(wisi,kr);
			boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, kr);
			if(!SichoTrr) {
				boolean uteru = TamesiUtu(isi,tr);
				if(uteru) {
					/*** 逃げが仕事になってないか。 ***/
					TamesiUtu(wisi,k1);		/* まず逃げ */
					// If wisi's k1 group is dead after isi plays tr, all three trials are undone
					// and false is returned.
					h_gbn.initRenJiGun();
					Gun g1=h_gbn.getGun(k1);
					boolean Death = g1.getDeath();
					TamesiModosu();
					TamesiModosu();
					if(Death) {
						TamesiModosu();
						return false;
					}
				}
				// pt is the lower of two orders, isi k1 then wisi tr and isi tr then wisi k1, e.g.
				// 15 and 9 give 9.
				TamesiUtu(isi,k1);
				TamesiUtu(wisi,tr);
				pt=Hyoka1(wisi);
				TamesiModosu();
				TamesiModosu();
				uteru = TamesiUtu(isi,tr);
				if(uteru) {
					TamesiUtu(wisi,k1);
					pt2=Hyoka1(wisi);
					if(pt2 < pt) {
						pt=pt2;
					}
					TamesiModosu();
					TamesiModosu();
				}
				Hyoka.addKoho(kr,pt);
			}
			// Undoes wisi at kr on both paths, before the chain is recorded.
			TamesiModosu();
			Yoyaku.addRenNo(r1.getRenNo());
			return true;
		}
		// Same steps for the bp chain with k2 and r2.
		if(r2.getRoundKuuSu() == 2) {
			tr=new Point(0,0);
			for(int i=0; i<2; i++) {
				tg=r2.getRkuuL(i);
				if((tg.x != kr.x) || (tg.y != kr.y)) {
					tr=tg;
					break;
				}
			}
			TamesiUtu(wisi,kr);
			boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, kr);
			if(!SichoTrr) {
				boolean uteru = TamesiUtu(isi,tr);
				if(uteru) {
					/*** 逃げが仕事になってないか。 ***/
					TamesiUtu(wisi,k2);			/* まず逃げ */
					h_gbn.initRenJiGun();
					Gun g1=h_gbn.getGun(k2);
					boolean Death = g1.getDeath();
					TamesiModosu();
					TamesiModosu();
					if(Death) {
						TamesiModosu();
						return false;
					}
				}
				TamesiUtu(isi,k2);
				TamesiUtu(wisi,tr);
				pt=Hyoka1(wisi);
				TamesiModosu();
				TamesiModosu();
				uteru = TamesiUtu(isi,tr);
				if(uteru) {
					TamesiUtu(wisi,k2);
					pt2=Hyoka1(wisi);
					if(pt2 < pt) {
						pt=pt2;
					}
					TamesiModosu();
					TamesiModosu();
				}
				Hyoka.addKoho(kr,pt);
			}
			TamesiModosu();
			Yoyaku.addRenNo(r2.getRenNo());
			return true;
		}
		return false;
	}

	/*************************************/
	/* 二間トビ                          */
	/*************************************/
	private static boolean LinkCutKosumi2moku(Point ap, Point bp, Point kr, Point yp, int pt) {
		Ren r_yp = gbn.getRen(yp);
		// True only for a two-stone yp chain at 3 whose group also has two stones and with TYsu[0]
		// at kr equal to 2; ap, bp and pt are not read.
		if(r_yp.getIsiSu() == 2) {
			if(r_yp.getRoundKuuSu() != 3) {
				return false;
			}
			Gun g_yp = gbn.getGun(yp);
			if(g_yp.getIsiSu() == 2) {
				int[] TYsu = gbn.CheckTateYoko(kr);
				if(TYsu[0] == 2) {
					return true;
				}
			}
		}
		return false;
	}

	/*************************************/
	/* 2目の石のアタマ                   */
	/*************************************/
	private static boolean LinkCutKosumi2Atama(Point ap, Point bp, Point kr, Point yp, int pt) {
		Point h,s1,s2;
		Ren r_ap,r_bp;
		int wisi=gbn.getStatus(yp);
		Locate lt=gbn.getLocateInfo(kr);
		// Any countInsideOKeima for wisi at kr ends the check.
		int count=lt.countInsideOKeima(wisi);
		if(count > 0) {
			return false;
		}
		r_ap=gbn.getRen(ap);
		int ap_isi_su=r_ap.getIsiSu();
		r_bp=gbn.getRen(bp);
		int bp_isi_su=r_bp.getIsiSu();
		if((ap_isi_su == 2) || (bp_isi_su == 2)) {
			int isi=wisi^3;
			int ap_kuu_su=r_ap.getRoundKuuSu();
			// h is offered at pt when empty with CheckRound[0] of 6; bp is tried only if ap does
			// not return.
			if((ap_isi_su == 2) && (ap_kuu_su == 3)) {
				s1=Basic.GetOverSide(yp,ap);
				if(gbn.getStatus(s1) == isi) {
					h=Basic.GetOverSide(ap,s1);
					if(gbn.getStatus(h) == 0) {
						if(gbn.CheckRound(h)[0] == 6) {
							Hyoka.addKoho(h,pt);
							return true;
						}
					}
				}
			}
			int bp_kuu_su=r_bp.getRoundKuuSu();
			if((bp_isi_su == 2) && (bp_kuu_su == 3)) {
				s2=Basic.GetOverSide(yp,bp);
				if(gbn.getStatus(s2) == isi) {
					h=Basic.GetOverSide(bp,s2);
					if(gbn.getStatus(h) == 0) {
						if(gbn.CheckRound(h)[0] == 6) {
							Hyoka.addKoho(h,pt);
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/* 3線の石があるコスミの連絡・切断 */
	private static boolean LinkCutKosumi3sen(Point ap, Point bp, Point kr, Point yp) {
		Point cp,dp,ng,nb,mg,os;
		int wisi,isi,pt;
		Ren r1,r_yp;

		int ap_sen=gbn.Nansen(ap);
		int bp_sen=gbn.Nansen(bp);
		cp=new Point(0,0);
		dp=new Point(0,0);
		if((ap_sen == 3)) {
			/* 3線の方の石を cp とする */
			cp=ap;
			dp=bp;
		} else if(bp_sen == 3) {
			cp=bp;
			dp=ap;
		} else{
			return false;
		}
		if((ap_sen == 3) && (bp_sen == 3)) {
			/* とりあえず2空の方を選ぶ */
			r1=gbn.getRen(ap);
			if(r1.getRoundKuuSu() == 2) {
				cp=ap;
				dp=bp;
			} else {
				r1=gbn.getRen(bp);
				if(r1.getRoundKuuSu() == 2) {
					cp=bp;
					dp=ap;
				}
			}
		}
		r1=gbn.getRen(cp);
		// cp must be at 2 and ng, nb, mg and os must all be empty, each derived from the one
		// before.
		if(r1.getRoundKuuSu() == 2) {
			ng=Basic.GetOverSide(yp,cp);
			if(gbn.getStatus(ng) == 0) {
				nb=Basic.GetOverSide(dp,kr);
				if(gbn.getStatus(nb) == 0) {
					mg=Basic.GetOverSide(nb,ng);
					if(gbn.getStatus(mg) == 0) {
						os=Basic.GetOverSide(ng,mg);
						if(gbn.getStatus(os) == 0) {
							int[] TYsu = gbn.CheckTateYoko(os);
							wisi=gbn.getStatus(yp);
							isi=wisi^3;	/* 相手 */
							// No isi stone may be counted around os.
							if(TYsu[isi] == 0) {
								pt = HyokaBW(kr);
								// my_isi is offered kr; the other side gets the yp chain's
								// getSichoLocate point or else getBestTugi.
								if(wisi == my_isi) {
									Hyoka.addKoho(kr,pt);
								} else {
									r_yp=gbn.getRen(yp);
									if(r_yp.getSichoTrr()) {
										Point tr=r_yp.getSichoLocate();
										Hyoka.addKoho(tr,pt);
									} else {
										Point tg = Basic.getBestTugi(gbn, ap, bp, kr, yp);
										Hyoka.addKoho(tg,pt);
									}
								}
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	/* 2線の石があるコスミの連絡・切断 */
	private static boolean LinkCutKosumi2sen(Point ap, Point bp, Point kr, Point yp) {
		Point hn,fa,tr,tg,nb;
		Point cp,dp;
		Ren r_cp,r_dp,r3;
		int wisi,isi;
		int pt,pt1,pt2,kuu_su;

		cp=ap;
		dp=bp;
		if(gbn.Nansen(cp) != 2) {
			cp=bp;
			dp=ap;
		}
		if(gbn.Nansen(ap) == 1) {
			LinkCutKosumi2senHen(cp,dp,kr,yp);
			return true;
		}
		fa=Basic.GetOverSide(kr,cp);
		wisi=gbn.getStatus(yp);
		isi=wisi^3;
		int[] TYsu = gbn.CheckTateYoko(kr);
		if((gbn.Nansen(fa) == 1) && (TYsu[wisi] == 0)) {
			LinkCutKosumi2sen1(cp,dp,kr,yp);
			return true;
		}
		if(gbn.Nansen(fa) != 2) {
			return false;
		}
		r_cp=gbn.getRen(cp);
		r_dp=gbn.getRen(dp);
		kuu_su=r_dp.getRoundKuuSu();
		// A dp chain at 1 skips scoring and falls through to return false.
		if(kuu_su == 1) {
			/* dpがアタリなら見ない */
		} else if(r_cp.getSichoTrr()) {
			/* cpが2線でｼﾁｮｰ */
			Sicho2sen(cp,kr,yp,wisi);
			return true;
		} else {
			kuu_su=r_cp.getRoundKuuSu();
			if(kuu_su != 2) {
				return false;
			}
			// tg starts at getBestTugi; with fa empty it becomes hn when hn is empty, yp is at 2
			// and TYsu[0] at hn is at least 2, otherwise nb when TYsu[0] there is exactly 3.
			tg = Basic.getBestTugi(gbn, ap, bp, kr, yp);
			if(gbn.getStatus(fa) == 0) {	/* ｷﾘﾃｷあり */
				hn=Basic.GetOverSide(dp,yp);
				r3=gbn.getRen(yp);
				if(gbn.getStatus(hn) == 0) {
					if(r3.getRoundKuuSu() == 2) {
						TYsu = gbn.CheckTateYoko(hn);
						if(TYsu[0] >= 2) {
							tg=hn;
						}
					}
				}
				if((tg.x != hn.x) || (tg.y != hn.y)) {
					nb=Basic.GetOverSide(yp,dp);
					if(gbn.getStatus(nb) == 0) {
						TYsu = gbn.CheckTateYoko(nb);
						if(TYsu[0] == 3) {
							tg=nb;
						}
					}
				}
			}
			// Read before any trial, so isi's value at tg comes from the unchanged board.
			pt1=UtuHyoka1(isi,tg);
			// Only with dp at 3: once wisi plays kr and cp drops to one KuuSu, isi plays there; a
			// candidate is added when ThinkSicho on dp holds, or at once with Hyoka1 when that
			// move cannot be played.
			if(r_dp.getRoundKuuSu() == 3) {
				TamesiUtu(wisi,kr);
				h_gbn.initRen();
				r3=h_gbn.getRen(cp);
				if(r3.getKuuSu(h_gbn) == 1) {
					Point kuu=r3.getRkuuL(0);
					boolean uteru = TamesiUtu(isi,kuu);
					if(uteru) {
						boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, dp);
						if(SichoTrr) {
							tr = Tesuji.getSichoLocate();
							pt2=UtuHyoka1(wisi,tr);
							pt=pt1+pt2;
							if(isi == my_isi) {
								Hyoka.addKoho(tg,pt);
							} else {
								Hyoka.addKoho(kr,pt);
							}
						}
						TamesiModosu();
					} else {
						pt2=Hyoka1(wisi);
						pt=pt1+pt2;
						if(isi == my_isi) {
							Hyoka.addKoho(tg,pt);
						} else {
							Hyoka.addKoho(kr,pt);
						}
					}
				}
				TamesiModosu();
			}
			// True even if no candidate was added.
			return true;
		}
		return false;
	}


/*
 * Finds and scores candidate moves that connect or cut stones on the shared board gbn. It works on
 * a colour (my_isi) and its opposite. Each routine reads point statuses around a pattern and
 * scores moves in one of two ways: by UtuHyoka1 on a single move, or by trial stones placed with
 * TamesiUtu, scored with Hyoka1 and then removed with the matching number of TamesiModosu calls.
 * The result goes to Hyoka.addKoho, sometimes with Yoyaku bookkeeping. LinkCut1ken is the entry
 * point for the gap between two stones. It takes nine points from Kankei.BetweenKen and hands them
 * to a handler chosen by where opposing stones sit. LinkCut1kenNozoki instead appends point pairs
 * to the static nozoki_1ken_list, which SearchLinkCut clears.
 */
/*******************************/
/*                             */
/*      繋ぎ・分断関係         */
/*                             */
/*******************************/
    /*****************************/
    /*                           */
    /*      定数・変数定義       */
    /*                           */
    /*****************************/

    // 一間の間の点の組のリスト: nozoki_1ken_list (先頭で定義)

    /*************************************************/
    /*                                               */
    /*      コスミ(2線)の繋ぎ・分断                  */
    /*                                               */
    /*************************************************/
    private static void LinkCutKosumi2sen1(Point cp, Point dp, Point kr, Point yp) {
        // Nothing is added unless the Ren holding cp reports getSichoTrr; its Ren number is then
        // also registered with Yoyaku.
        Ren r_cp = gbn.getRen(cp);
        if (r_cp.getSichoTrr()) {
            Yoyaku.addRenNo(r_cp.getRenNo());
            Point sg = Basic.GetOverSide(yp, cp);
            int isi = gbn.getStatus(cp);
            // The fixed score 0xc goes to the point GetOverSide derives from yp and cp when cp
            // holds a my_isi stone, and to kr otherwise.
            if (isi == my_isi) {
                Hyoka.addKoho(sg, 0xc);
            } else {
                Hyoka.addKoho(kr, 0xc);
            }
        }
    }

    private static void LinkCutKosumi2senHen(Point cp, Point dp, Point kr, Point yp) {
        Ren r_dp = gbn.getRen(dp);
        int wisi = gbn.getStatus(yp);
        // XOR with 0x03 swaps statuses 1 and 2 (1 ^ 3 = 2, 2 ^ 3 = 1), so isi is the colour
        // opposite the stone at yp; every routine below uses this identity.
        int isi = (wisi ^ 0x03);

        if (r_dp.getSichoTrr()) {
            Yoyaku.addRenNo(r_dp.getRenNo());
            Point sp = gbn.getSumiLocate(kr);
            // Special case: kr's getSumiLocate is (2,2) and the point os is empty. The three-stone
            // sequence kr, os, tr is tried and scored from wisi's side, then undone three times so
            // gbn is back to its prior state before addKoho.
            if ((sp.x == 2) && (sp.y == 2)) {
                Point os = Basic.GetOverSide(dp, kr);
                if (gbn.getStatus(os) == 0) {
                    Point tr = Basic.GetOverSide(yp, dp);
                    TamesiUtu(wisi, kr);
                    TamesiUtu(isi, os);
                    TamesiUtu(wisi, tr);
                    int pt = Hyoka1(wisi);
                    TamesiModosu();
                    TamesiModosu();
                    TamesiModosu();
                    // The same score lands on kr when wisi is our colour, and on the point
                    // getBestTugi picks from the four inputs when it is not.
                    if (wisi == my_isi) { // 受け
                        Hyoka.addKoho(kr, pt);
                    } else {
                        Point tg = Basic.getBestTugi(gbn, cp, dp, kr, yp);
                        Hyoka.addKoho(tg, pt);
                    }
                    // Returning here keeps the single-move scoring below from adding a second
                    // candidate.
                    return;
                }
            }
            // The plain case scores only wisi playing kr, capped at 0x10: a raw 0x18 becomes 0x10,
            // while 0x0c passes unchanged.
            int pt = UtuHyoka1(wisi, kr);
            if (pt > 0x10) {
                pt = 0x10;
            }
            if (wisi == my_isi) {
                Hyoka.addKoho(kr, pt);
            } else {
                Point tg = Basic.getBestTugi(gbn, cp, dp, kr, yp);
                Hyoka.addKoho(tg, pt);
            }
        }
    }

    /********************************************/
    /*                                          */
    /*  2線のシチョウでの繋ぎ・分断処理         */
    /*                                          */
    /********************************************/
    private static void Sicho2sen(Point ap, Point kr, Point yp, int wisi) {
        Ren r_ap = gbn.getRen(ap);
        int ren_no = r_ap.getRenNo();
        Yoyaku.addRenNo(ren_no);
        int isi = (wisi ^ 0x03);
        int pt1;
        // pt1 is what the opposite colour gains by taking kr. The final score is always pt1 plus a
        // wisi-side value pt2.
        pt1 = UtuHyoka1(isi, kr);

        boolean uteru; // 打てるかどうか
        // MeSu comes from the Gun at kr on h_gbn and is used only later, when choosing an
        // alternative candidate point.
        Gun g1 = h_gbn.getGun(kr);
        int MeSu = g1.getMeSu();
        Point at = Basic.GetOverSide(ap, kr);
        // If the point at is already occupied, no sequence is tried and both colours' single-move
        // values at kr are simply summed.
        if (gbn.getStatus(at) != 0) {
            int pt2 = UtuHyoka1(wisi, kr);
            int pt = pt1 + pt2;
            Hyoka.addKoho(kr, pt);
        } else {
            // Trial: wisi takes kr, then isi replies at at. The reply is undone only when
            // TamesiUtu returned true, so the undo calls match the stones placed.
            TamesiUtu(wisi, kr);
            uteru = TamesiUtu(isi, at);
            // tr stays (0,0) unless a point is found; the tr.x > 0 tests below use that to tell
            // whether a third trial stone was placed.
            Point tr = new Point(0, 0);
            int pt2;
            if (uteru) {
                // initRen runs before getRen, so the Ren found at ap on h_gbn is rebuilt with the
                // trial stones on. If it then has exactly one KuuSu point, wisi plays there before
                // Hyoka1.
                h_gbn.initRen();
                Ren r3 = h_gbn.getRen(ap);
                if (r3.getKuuSu(h_gbn) == 1)
                    tr = r3.getRkuuL(0);
                if (tr.x > 0)
                    TamesiUtu(wisi, tr);
                pt2 = Hyoka1(wisi);
                if (tr.x > 0)
                    TamesiModosu();
                TamesiModosu();
            } else {
                pt2 = Hyoka1(wisi);
            }
            // This undo removes the first trial stone at kr, which is placed in both branches.
            TamesiModosu();
            int pt = pt1 + pt2;
            if (wisi == my_isi) { // 相手の攻撃に対する受け
                Hyoka.addKoho(kr, pt);
                // When the defence needed the follow-up at tr, Yoyaku records kr, at and tr so the
                // sequence can be answered later.
                if (tr.x > 0) {
                    Yoyaku.add(kr, at, tr);
                }
            } else {
                Point a1 = r_ap.getRkuuL(0); // 連の空点
                Point a2 = r_ap.getRkuuL(1);
                int isi_su = r_ap.getIsiSu();
                // A single-stone Ren whose getSumiLocate is (2,2) is handled apart. Of its first
                // two RkuuL points, the one where Nansen gives 1 while the other gives 2 becomes
                // the candidate, and the method returns.
                if (isi_su == 1) {
                    Point sp = gbn.getSumiLocate(ap);
                    if ((sp.x == 2) && (sp.y == 2)) {
                        Point ng = new Point(0, 0);
                        int sen1 = gbn.Nansen(a1);
                        int sen2 = gbn.Nansen(a2);
                        if ((sen1 == 1) && (sen2 == 2)) {
                            ng = a1;
                        } else if ((sen1 == 2) && (sen2 == 1)) {
                            ng = a2;
                        }
                        Hyoka.addKoho(ng, pt);
                        return;
                    }
                }
                // A positive score may move the candidate from kr to kp. If the Ren at y2 (from kr
                // and ap) reports getSichoTrr, the method returns with nothing added.
                if (pt > 0) {
                    Point kp = kr;
                    if (isi == my_isi) {
                        Point y2 = Basic.GetOverSide(kr, ap);
                        Ren r_y2 = gbn.getRen(y2);
                        if (r_y2.getSichoTrr())
                            return;
                        boolean at_flag = false;
                        // If y2's Ren has two RoundKuuSu points, the first whose CheckTateYoko
                        // count is 2 or more becomes kp and blocks the MeSu-based choice.
                        if (r_y2.getRoundKuuSu() == 2) {
                            for (int i = 0; i < 2; i++) {
                                Point at2 = r_y2.getRkuuL(i);
                                int[] ty1 = gbn.CheckTateYoko(at2);
                                if (ty1[0] >= 2) {
                                    kp = at2;
                                    at_flag = true;
                                    break;
                                }
                            }
                        }
                        // With MeSu 3 or 4, kt is preferred when it is empty, its getSumiLocate is
                        // (2,2) and its CheckTateYoko count is 4; otherwise sg or tb may be chosen
                        // by the tests below.
                        if (((MeSu == 3) || (MeSu == 4)) && (!at_flag)) {
                            Point kt = Basic.GetOverSide(ap, kr);
                            Point sm = gbn.getSumiLocate(kt);
                            int[] ty = gbn.CheckTateYoko(kt);
                            Point sg = Basic.GetOverSide(yp, ap);
                            if ((gbn.getStatus(kt) == 0) && (sm.x == 2) && (sm.y == 2) && (ty[0] == 4)) {
                                kp = kt;
                            } else if (gbn.getStatus(sg) == 0) {
                                gbn.CheckTateYoko(sg);
                                if (ty[0] == 2)
                                    kp = sg;
                            } else {
                                Point tb = Basic.GetOverSide(yp, kr);
                                if (gbn.getStatus(tb) == 0) {
                                    kp = tb;
                                }
                            }
                        } else {
                            // For other MeSu values, kt replaces kr only when it is empty and its
                            // CheckTateYoko count is 4.
                            Point kt = Basic.GetOverSide(ap, kr);
                            int[] ty = gbn.CheckTateYoko(kt);
                            if ((gbn.getStatus(kt) == 0) && (ty[0] == 4)) {
                                kp = kt;
                            }
                        }
                    }
                    Hyoka.addKoho(kp, pt);
                    // When getTateYokoLocate(yp, 0) gives exactly two points, they must split as
                    // one with count 1 (tg) and one with 2 or more (at1). Otherwise, e.g. both 1,
                    // it returns.
                    Vector<Point> ty_list = gbn.getTateYokoLocate(yp, 0);
                    if (ty_list.size() == 2) {
                        Point a11 = ty_list.elementAt(0);
                        Point a21 = ty_list.elementAt(1);
                        int[] ty1 = gbn.CheckTateYoko(a11);
                        int[] ty2 = gbn.CheckTateYoko(a21);
                        Point at1 = new Point(0, 0);
                        Point tg = new Point(0, 0);
                        if ((ty1[0] == 1) && (ty2[0] >= 2)) {
                            at1 = a21;
                            tg = a11;
                        } else if ((ty1[0] >= 2) && (ty2[0] == 1)) {
                            at1 = a11;
                            tg = a21;
                        } else {
                            return;
                        }
                        // at1 receives the same score, and Yoyaku links at1, tg and kr.
                        Hyoka.addKoho(at1, pt);
                        Yoyaku.add(at1, tg, kr);
                    }
                }
            }
        }
    }

    /**********************************************/
    /*                                            */
    /*      一間の間の点の組をリストに登録        */
    /*                                            */
    /**********************************************/
    private static void LinkCut1kenNozoki(Point ap, Point bp) {
        int isi = gbn.getStatus(ap);
        int wisi = gbn.getStatus(bp);
        // Pairs where either point has status 0x03 are not listed.
        if ((isi == 0x03) || (wisi == 0x03))
            return;
        // Only one order of each pair gets past these tests. In a shared column ap.y must not be
        // below bp.y, and in a shared row ap.x must not be below bp.x. So (3,5),(3,7) returns
        // here, while (3,7),(3,5) continues.
        if ((ap.x == bp.x) && (ap.y < bp.y))
            return;
        if ((ap.x != bp.x) && (ap.y == bp.y) && (ap.x < bp.x))
            return;
        Point lc[] = Kankei.BetweenKen(ap, bp);
        // Each pair contributes two entries, lc[3] and lc[5], each paired with the middle point
        // lc[4]; repeated calls keep appending.
        PointPoint pp1 = new PointPoint(lc[3], lc[4]);
        nozoki_1ken_list.add(pp1);
        PointPoint pp2 = new PointPoint(lc[5], lc[4]);
        nozoki_1ken_list.add(pp2);
    }

    /**************************************************************/
    /*                                                            */
    /*      一間の周囲の相手石の配置により処理を振り分ける        */
    /*                                                            */
    /**************************************************************/
    private static void LinkCut1ken(Point ap, Point bp) { // （石の存在する）2点の間の一間
        int isi = gbn.getStatus(ap);
        int wisi = gbn.getStatus(bp);
        // A status of 0x03 at either end is routed to LinkCut1kenHen before the orientation filter
        // applies.
        if ((isi == 0x03) || (wisi == 0x03)) {
            LinkCut1kenHen(ap, bp);
            return;
        }
        // The same orientation filter as in LinkCut1kenNozoki, so each pair of stones is handled
        // once however often it is passed in.
        if ((ap.x == bp.x) && (ap.y < bp.y))
            return; // 一方の向きだけ処理する
        if ((ap.x != bp.x) && (ap.y == bp.y) && (ap.x < bp.x))
            return;
        Point lc[] = Kankei.BetweenKen(ap, bp);
        // wisi is reassigned to the colour opposite ap's stone, regardless of what was read from
        // bp above.
        wisi = (isi ^ 0x03); // 相手石
        int sts[] = new int[9];
        for (int i = 0; i < 9; i++) {
            sts[i] = gbn.getStatus(lc[i]);
        }
        // The branches are tried in priority order: centre lc[4], then lc[3] or lc[5], then a
        // same-side pair (0 and 6, or 2 and 8), then a diagonal pair (0 and 8, or 2 and 6), then
        // any single corner. For example, opposing stones at lc[0] and lc[6] only reach
        // LinkCut1ken06, and lc[2] alone reaches LinkCut1ken02.
        if (sts[4] == wisi) {
            LinkCut1ken4(lc, sts, wisi);
        } else if ((sts[3] == wisi) || (sts[5] == wisi)) {
            LinkCut1ken35(lc, sts, wisi);
        } else if (((sts[0] == wisi) && (sts[6] == wisi)) || ((sts[2] == wisi) && (sts[8] == wisi))) {
            LinkCut1ken06(lc, sts, wisi);
        } else if (((sts[0] == wisi) && (sts[8] == wisi)) || ((sts[2] == wisi) && (sts[6] == wisi))) {
            LinkCut1ken08(lc, sts, wisi);
        } else if ((sts[0] == wisi) || (sts[8] == wisi) || (sts[2] == wisi) || (sts[6] == wisi)) {
            LinkCut1ken02(lc, sts, wisi);
        } else { // 何も無し
            return;
        }
    }

    /*******************************************************************************************/
    /*                                                                                         */
    /*        一間の片側(0-6 / 2-8)に相手石が並んでいる場合                                   */
    /*                                                                                         */
    /*******************************************************************************************/
    private static void LinkCut1ken06(Point lc[], int sts[], int wisi) {
        Point m1 = lc[1]; // mine
        Point m2 = lc[7];
        Point f1 = lc[4]; // cut
        Point y1, y2, f2, t1, t2; // your , free , temp
        // The side holding both opposing stones decides the roles. For 2 and 8, y1/y2 are those
        // stones, f2 is lc[5] and t1/t2 are the far corners 0 and 6; otherwise everything is
        // mirrored.
        if ((sts[2] == wisi) && (sts[8] == wisi)) {
            y1 = lc[2];
            y2 = lc[8];
            f2 = lc[5];
            t1 = lc[0];
            t2 = lc[6];
        } else {
            y1 = lc[0];
            y2 = lc[6];
            f2 = lc[3];
            t1 = lc[2];
            t2 = lc[8];
        }
        Point o1 = Basic.GetOverSide(f2, f1);
        Point o2 = Basic.GetOverSide(f1, f2);
        Point z1 = Basic.GetOverSide(m1, y1);
        Point z2 = Basic.GetOverSide(m2, y2);
        int isi = (wisi ^ 0x03); // 自分側の石
        // The pattern is dropped if any of these holds: o1, t1 or t2 is opposing; o2, z1 or z2
        // holds our colour; or f1 or f2 has Nansen 1.
        if ((gbn.getStatus(o1) == wisi) || (gbn.getStatus(o2) == isi) ||
                (gbn.getStatus(t1) == wisi) || (gbn.getStatus(t2) == wisi) ||
                (gbn.getStatus(z1) == isi) || (gbn.getStatus(z2) == isi) ||
                (gbn.Nansen(f1) == 1) || (gbn.Nansen(f2) == 1))
            return;
        // An opposing stone at o2 sends the case to LinkCut1ken06o2 instead.
        if (gbn.getStatus(o2) == wisi) {
            LinkCut1ken06o2(lc, sts, wisi);
        } else {
            // This skips the orientation where m1 lies before y1 in x (same row) or in y (same
            // column), so only one of the symmetric calls scores the pattern.
            if ((m1.y == y1.y) && (m1.x > y1.x) || (m1.x == y1.x) && (m1.y > y1.y))
                return; // 2点の時の第2点だけ処理
            Ren r1 = gbn.getRen(m1);
            Ren r2 = gbn.getRen(m2);
            boolean m_atari = false;
            // m_atari means one of our Ren at m1 or m2 has at most two RoundKuuSu points and its
            // matching corner t1 or t2 is empty. y_atari applies the same test to the opposing Ren
            // at y1/y2 with z1/z2.
            if ((r1.getRoundKuuSu() <= 2) && (gbn.getStatus(t1) == 0) ||
                    (r2.getRoundKuuSu() <= 2) && (gbn.getStatus(t2) == 0)) {
                m_atari = true;
            }
            Ren r3 = gbn.getRen(y1);
            Ren r4 = gbn.getRen(y2);
            boolean y_atari = false;
            if ((r3.getRoundKuuSu() <= 2) && (gbn.getStatus(z1) == 0) ||
                    (r4.getRoundKuuSu() <= 2) && (gbn.getStatus(z2) == 0)) {
                y_atari = true;
            }
            Point kp, tr;
            int pt1, pt2, pt;
            pt2 = 0;
            // sp is where the score is placed when isi is not ours. It starts at f1 and moves to
            // f2 only in the y_atari case.
            Point sp = f1;
            // pt2 measures the opposing side cutting at f1 after our reply at o1. In this branch
            // both stones are undone unconditionally, and a third stone at t1 or t2 is added only
            // for a Ren with exactly two RoundKuuSu points.
            if (m_atari) {      // mine のほうが アタリ
                TamesiUtu(wisi, f1);
                TamesiUtu(isi, o1);
                if ((r1.getRoundKuuSu() == 2) && (gbn.getStatus(t1) == 0)) {
                    TamesiUtu(wisi, t1);
                    pt2 = Hyoka1(wisi);
                    TamesiModosu();
                } else if ((r2.getRoundKuuSu() == 2) && (gbn.getStatus(t2) == 0)) {
                    TamesiUtu(wisi, t2);
                    pt2 = Hyoka1(wisi);
                    TamesiModosu();
                }
                TamesiModosu();
                TamesiModosu();
            } else if (y_atari) {
                // Here the follow-up at f2 is tried only when the reply at o1 succeeded, and
                // undone along with it.
                sp = f2;
                TamesiUtu(wisi, f1);
                boolean uteru = TamesiUtu(isi, o1);
                if (uteru) {
                    TamesiUtu(wisi, f2);
                    pt2 = Hyoka1(wisi);
                    TamesiModosu();
                    TamesiModosu();
                }
                TamesiModosu();
            } else {
                TamesiUtu(wisi, f1);
                boolean uteru = TamesiUtu(isi, o1);
                if (uteru) {
                    TamesiUtu(wisi, f2);
                    pt2 = Hyoka1(wisi);
                    TamesiModosu();
                    TamesiModosu();
                }
                TamesiModosu();
            }
            // pt1 is the mirror measurement: our colour plays f2, the opponent answers at o2 and
            // we follow up. kp switches to f1 when only m_atari held.
            kp = f2;
            pt1 = 0;
            if (y_atari) {      // your のほうが アタリ
                TamesiUtu(isi, f2);
                TamesiUtu(wisi, o2);
                if (r3.getRoundKuuSu() == 2) {
                    tr = Basic.GetOverSide(m1, y1);
                    if (gbn.getStatus(tr) == 0) {
                        TamesiUtu(isi, tr);
                        pt1 = Hyoka1(isi);
                        TamesiModosu();
                    }
                } else if (r4.getRoundKuuSu() == 2) {
                    tr = Basic.GetOverSide(m2, y2);
                    if (gbn.getStatus(tr) == 0) {
                        TamesiUtu(isi, tr);
                        pt1 = Hyoka1(isi);
                        TamesiModosu();
                    }
                }
                TamesiModosu();
                TamesiModosu();
            } else if (m_atari) {
                kp = f1;
                TamesiUtu(isi, f2);
                boolean uteru = TamesiUtu(wisi, o2);
                if (uteru) {
                    TamesiUtu(isi, f1);
                    pt1 = Hyoka1(isi);
                    TamesiModosu();
                    TamesiModosu();
                }
                TamesiModosu();
            } else {
                TamesiUtu(isi, f2);
                boolean uteru = TamesiUtu(wisi, o2);
                if (uteru) {
                    TamesiUtu(isi, f1);
                    pt1 = Hyoka1(isi);
                    TamesiModosu();
                    TamesiModosu();
                }
                TamesiModosu();
            }
            // Both sides' values are added. For example, pt1 5 and pt2 3 give 8, placed on kp for
            // our colour and on sp otherwise.
            pt = pt1 + pt2;
            if (isi == my_isi) {
                Hyoka.addKoho(kp, pt);
            } else {
                Hyoka.addKoho(sp, pt);
            }
            Yoyaku.setYoseNotSelect(f1); // ヨセの選点からは外す
            Yoyaku.setYoseNotSelect(f2);
        }
    }

    /***********************************************************************************/
    /*                                                                                 */
    /*        一間の対角(0-8 / 2-6)に相手石がある場合                                  */
    /*                                                                                 */
    /***********************************************************************************/
    private static void LinkCut1ken08(Point lc[], int sts[], int wisi) {
        Point m1 = lc[1]; // mine
        Point m2 = lc[7];
        Point f1 = lc[4]; // cut
        Point y1, y2;
        // With opposing stones at 0 and 8, y1/y2 are those; otherwise the other diagonal, 2 and 6.
        if (sts[0] == wisi) {
            y1 = lc[0];
            y2 = lc[8];
        } else {
            y1 = lc[2];
            y2 = lc[6];
        }
        int isi = (wisi ^ 0x03);
        int pt1, pt2;
        Point kp;
        // pt2 is the opposing value of taking the centre f1. pt1 is the larger of our values at
        // lc[3] and lc[5]. For example, 5 against 8 gives kp lc[5] and pt1 8, while a tie leaves
        // kp at f1.
        pt2 = UtuHyoka1(wisi, f1);
        pt1 = UtuHyoka1(isi, lc[3]);
        int pt1b = UtuHyoka1(isi, lc[5]);

        if (pt1 > pt1b) {
            kp = lc[3];
        } else if (pt1 < pt1b) {
            pt1 = pt1b;
            kp = lc[5];
        } else {
            kp = f1;
        }
        int pt = pt1 + pt2;
        if (isi == my_isi) {
            Hyoka.addKoho(kp, pt);
        } else {
            Hyoka.addKoho(f1, pt);
        }

        // All three gap points are excluded from yose selection, whichever one received the
        // candidate.
        Yoyaku.setYoseNotSelect(f1); // ヨセの選点からは外す
        Yoyaku.setYoseNotSelect(lc[3]);
        Yoyaku.setYoseNotSelect(lc[5]);
    }

    /*******************************************************************************/
    /*                                                                             */
    /*        一間の片側に相手石が並び、切りの反対側にも相手石がある場合           */
    /*                                                                             */
    /*******************************************************************************/
    private static void LinkCut1ken06o2(Point lc[], int sts[], int wisi) {
        Point m1 = lc[1]; // mine
        Point m2 = lc[7];
        Point f1 = lc[4]; // cut
        Point f2, y1, y2; // your
        if (sts[2] == wisi) {
            y1 = lc[2];
            y2 = lc[8];
            f2 = lc[5];
        } else {
            y1 = lc[0];
            y2 = lc[6];
            f2 = lc[3];
        }
        Point o2 = Basic.GetOverSide(f1, f2);
        int isi = (wisi ^ 0x03);
        Ren r1 = gbn.getRen(m1);
        Ren r2 = gbn.getRen(m2);
        boolean m_atari = false;
        // Unlike LinkCut1ken06, this counts our side as short of points when either Ren has two or
        // fewer RoundKuuSu points, with no emptiness test on the corners.
        if ((r1.getRoundKuuSu() <= 2) || (r2.getRoundKuuSu() <= 2)) {
            m_atari = true;
        }
        if (m_atari) {
            // A pressed side is scored through HyokaBWadd_a at f1; otherwise f1 gets the fixed
            // value 4 and is excluded from yose.
            HyokaBWadd_a(f1);
        } else {
            Hyoka.addKoho(f1, 4);
            Yoyaku.setYoseNotSelect(f1); // ヨセの選点からは外す
        }
    }

    /********************************************/
    /*                                          */
    /*        肩に相手石がある場合              */
    /*                                          */
    /********************************************/
    private static void LinkCut1ken02(Point lc[], int sts[], int wisi) {
        int isi = (wisi ^ 0x03);
        Point cp = lc[4];
        Point yp, mp, fk, os, y1, y2, f3; // yp: Your point
        // The centre is excluded from yose before any early return, so even the two-shoulder case
        // below leaves it marked.
        Yoyaku.setYoseNotSelect(cp);
        if (((sts[0] == wisi) && (sts[2] == wisi)) || ((sts[6] == wisi) && (sts[8] == wisi)))
            return;
        // The opposing corner yp fixes the layout. yp at 0 or 6 gives fk = lc[3] and os = lc[5];
        // yp at 2 or 8 swaps them. f3 is the corner on yp's side, and y1/y2 are the far-side
        // corners.
        if ((sts[0] == wisi) || (sts[6] == wisi)) {
            if (sts[0] == wisi) {
                yp = lc[0];
                f3 = lc[6];
                y1 = lc[2];
                y2 = lc[8];
            } else {
                yp = lc[6];
                f3 = lc[0];
                y1 = lc[8];
                y2 = lc[2];
            }
            fk = lc[3];
            os = lc[5];
        } else {
            if (sts[2] == wisi) {
                yp = lc[2];
                f3 = lc[8];
                y1 = lc[0];
                y2 = lc[6];
            } else {
                yp = lc[8];
                f3 = lc[2];
                y1 = lc[6];
                y2 = lc[0];
            }
            fk = lc[5];
            os = lc[3];
        }
        Point np; // neck point
        // mp is lc[1] when the opposing stone is at lc[0] or lc[2], and lc[7] otherwise; np is the
        // other of the two.
        if ((sts[0] != wisi) && (sts[2] != wisi)) {
            np = lc[1];
            mp = lc[7];
        } else {
            np = lc[7];
            mp = lc[1];
        }
        // The case is dropped when mp has Nansen 1, when fk has Nansen 2 or less, or when the
        // opposing Ren at yp has a single RoundKuuSu point.
        if ((gbn.Nansen(mp) == 1) || (gbn.Nansen(fk) <= 2))
            return;
        Ren r_yp = gbn.getRen(yp);
        if (r_yp.getRoundKuuSu() == 1)
            return;
        Point f1, f2, f4, ok, f5;
        Ren r_mp = gbn.getRen(mp);

        // When both far corners hold our stones and mp's Ren has two RoundKuuSu points, the
        // sequence cp, os, fk is tried for wisi. That value is added to our single-move value at
        // fk.
        if ((gbn.getStatus(y1) == isi) && (gbn.getStatus(y2) == isi)) {
            if (r_mp.getRoundKuuSu() == 2) {
                cp = lc[4];
                TamesiUtu(wisi, cp);
                TamesiUtu(isi, os);
                TamesiUtu(wisi, fk);
                int pt2 = Hyoka1(wisi);
                TamesiModosu();
                TamesiModosu();
                TamesiModosu();
                int pt1 = UtuHyoka1(isi, fk);
                int pt = pt1 + pt2;
                if (isi == my_isi) {
                    Hyoka.addKoho(fk, pt);
                } else {
                    Hyoka.addKoho(cp, pt);
                }
            }
        } else {
            f4 = Basic.GetOverSide(mp, yp);
            f2 = Basic.GetOverSide(cp, fk);
            // Work continues unless f4 holds our colour while f2 is empty.
            if ((gbn.getStatus(f4) != isi) || (gbn.getStatus(f2) != 0)) {
                f1 = Basic.GetOverSide(np, f3);
                // An opposing f1 with an empty f3 gets the fixed value 0x06: at cp when f2 is
                // opposing, otherwise at fk. That point is then excluded from yose.
                if ((gbn.getStatus(f1) == wisi) && (gbn.getStatus(f3) == 0)) {
                    if (gbn.getStatus(f2) == wisi) {
                        Hyoka.addKoho(cp, 0x06);
                        Yoyaku.setYoseNotSelect(cp);
                    } else { // 押さえ込み
                        Hyoka.addKoho(fk, 0x06);
                        Yoyaku.setYoseNotSelect(fk);
                    }
                } else if (gbn.getStatus(os) != isi) {
                    Ren r2 = gbn.getRen(yp);
                    if ((r2.getRoundKuuSu() == 1) || (r_mp.getRoundKuuSu() == 1))
                        return;
                    // With mp's Ren at exactly two RoundKuuSu points, LinkCut1ken02atari takes
                    // over. Otherwise an opposing f2 leads to LinkCut1ken02warikomi (our f3 with
                    // three RoundKuuSu points) or LinkCut1ken02hazama (our f1).
                    if (r_mp.getRoundKuuSu() == 2) {
                        LinkCut1ken02atari(lc, sts, wisi);
                    } else {
                        if (gbn.getStatus(f2) == wisi) {
                            if (gbn.getStatus(f3) == isi) {
                                Ren r_f3 = gbn.getRen(f3);
                                if (r_f3.getRoundKuuSu() == 3) {
                                    LinkCut1ken02warikomi(cp, fk, os, f3, wisi);
                                }
                            } else if (gbn.getStatus(f1) == isi) {
                                LinkCut1ken02hazama(lc, sts, wisi);
                            }
                        } else {
                            // With f2 not opposing, HyokaBWadd_a scores fk only if f3 is not ours
                            // and none of ok, f5 and f4 holds an opposing stone.
                            if (gbn.getStatus(f3) == isi)
                                return;
                            ok = Basic.GetOverSide(cp, np);
                            if (gbn.getStatus(ok) == wisi)
                                return;
                            f5 = Basic.GetOverSide(fk, f3);
                            if ((gbn.getStatus(f5) == wisi) || (gbn.getStatus(f4) == wisi))
                                return;
                            HyokaBWadd_a(fk);
                        }
                    }
                }
            }
        }
    }



/*
 * Searches a nine-point shape lc, with statuses sts, for candidate moves for colour wisi and its
 * opponent isi (wisi^3 turns 1 into 2 and 2 into 1). Each routine gives the points roles according
 * to which indexes hold wisi. It then plays trial stones with TamesiUtu, scores them with Hyoka1
 * or UtuHyoka1, and undoes each stone with TamesiModosu. Scores go to Hyoka.addKoho at a point
 * chosen by whether my_isi equals wisi or isi, and hints go to Yoyaku. Every path must leave the
 * trial stack as it found it.
 */
	

	/**
	 * Only runs when wisi holds corner 0, 2, 6 or 8; that stone is yp and tg is its paired corner
	 * (0 with 2, 6 with 8). Example: yp=lc[0] gives tg=lc[2], fk=lc[3], os=lc[5], mp=lc[1] and
	 * at=lc[4].
	 */
	private static void LinkCut1ken02atari(Point lc[],int sts[],int wisi){ // atari		
		Point yp,tg;
		
		if(sts[0]==wisi){
			yp=lc[0];
			tg=lc[2];
		}
		else if(sts[2]==wisi){
			yp=lc[2];
			tg=lc[0];
		}
		else if(sts[6]==wisi){
			yp=lc[6];
			tg=lc[8];
		}
		else if(sts[8]==wisi){
			yp=lc[8];
			tg=lc[6];
		}
		else{
			return;
		}
		
		Point fk,os,at,mp;
		if((sts[0]!=wisi)&&(sts[6]!=wisi)){
			fk=lc[5];
			os=lc[3];
		}
		else{
			fk=lc[3];
			os=lc[5];
		}
		
		if((sts[0]!=wisi)&&(sts[2]!=wisi)){
			mp=lc[7];
		}
		else{
			mp=lc[1];
		}
		at=lc[4];
		int isi=wisi^3;
		int pt;
		
		Ren r_mp=gbn.getRen(mp);
		// With isi on tg: if getSichoTrr is true for the group at mp, the centre is scored and the
		// group number is queued; otherwise the line at, os, fk is played out.
		if(gbn.getStatus(tg)==isi){
			if(r_mp.getSichoTrr()){ //シチョ取られ　シチョ返し
				pt=UtuHyoka1(wisi, at);
				if(my_isi==wisi){
					Hyoka.addKoho(at,pt);
				}
				else{
					// The reply prefers the empty point beyond at on the line from yp, and falls
					// back to at.
					Point nn=Basic.GetOverSide(yp,at);
					if(gbn.getStatus(nn)==0){
						Hyoka.addKoho(nn,pt);
					}
					else{
						Hyoka.addKoho(at,pt);
					}
				}
				Yoyaku.addRenNo(r_mp.getRenNo());
			}
			else{
				// Three stones are played and three undone; pt adds the position value pt2 to
				// isi's own value pt1 at fk.
				TamesiUtu(wisi, at);
				TamesiUtu(isi, os); 
				TamesiUtu(wisi, fk);

				int pt2=Hyoka1(wisi);
				TamesiModosu();
				TamesiModosu();
				TamesiModosu();
				
				int pt1=UtuHyoka1(isi,  fk);
				pt=pt1+pt2;
				if(isi==my_isi){
					Hyoka.addKoho(fk,pt);
				}
				else{
					Hyoka.addKoho(at,pt);
				}
			}
		}
		
		else{
			Point y2=Basic.GetOverSide(at,mp);
			if(gbn.getStatus(y2)!=0){
				pt=UtuHyoka1a(wisi, at);

				if(wisi==my_isi){
					Hyoka.addKoho(at,pt);
				}
				else{
					Ren r_yp=gbn.getRen(yp);
					if(r_yp.getSichoTrr()){
						Hyoka.addKoho(fk,pt);
						int ren_no=r_yp.getRenNo();
						Yoyaku.addRenNo(ren_no);
					}
					else{
						Point m3=Basic.GetOverSide(os,mp);
						if(gbn.getStatus(m3)==isi){
							Ren r_m3=gbn.getRen(m3);
							if(r_m3.getRoundKuuSu()==1){
								return;
							}
						}
						
						// c counts candidates placed at tg or fk; at gets pt only when neither was
						// placed.
						int c=0;
						if(gbn.getStatus(tg)==0){
							Ren r_y2=gbn.getRen(y2);
							if(r_y2.getSichoTrr()){
								Point tr=r_y2.getSichoLocate();
								Hyoka.addKoho(tr,pt);
								c++;
							}
							else{
								int[] TYsu=gbn.CheckTateYoko(tg);
								int Ksu[]=gbn.CheckKsm(tg);
								// The +2 stays in pt, so a following fk candidate also carries it.
								if((TYsu[0]==3)&&(Ksu[0]>=2)){
									pt+=2;
									Hyoka.addKoho(tg,pt);
									c++;
								}
							}
						}
						if(gbn.getStatus(fk)==0){
							int[] TYsu=gbn.CheckTateYoko(fk);
							if(TYsu[0]==3){
								Hyoka.addKoho(fk,pt);
								c++;
							}
						}
						if(c==0){
							Hyoka.addKoho(at,pt);
						}
					}
				}
			}
		}
	}

	/**
	 * yp at corner 0 or 2 pairs with m2=lc[7], and at 6 or 8 with m2=lc[1]; fk is lc[3] for
	 * corners 0 and 6 and lc[5] for 2 and 8.
	 */
	private static void LinkCut1ken02hazama(Point lc[],int sts[],int wisi){ // hazama
		Point yp,m2,fk,f3;
		
		if(sts[0]==wisi){
			yp=lc[0];
			m2=lc[7];
			fk=lc[3];
		}
		else if(sts[2]==wisi){
			yp=lc[2];
			m2=lc[7];
			fk=lc[5];
		}
		else if(sts[6]==wisi){
			yp=lc[6];
			m2=lc[1];
			fk=lc[3];
		}
		else if(sts[8]==wisi){
			yp=lc[8];
			m2=lc[1];
			fk=lc[5];
		}
		else{
			return;
		}
		
		f3=Basic.GetOverSide(yp,fk);
		Point f5=Basic.GetOverSide(fk,f3);
		Point f6=Basic.GetOverSide(lc[4],m2);
		
		// These exits come before any trial stone, so nothing needs undoing.
		if((gbn.getStatus(f5)!=0)||(gbn.getStatus(f6)==wisi)||(gbn.getToru(wisi, f3))){
			return;
		}
		
		Point f1=Basic.GetOverSide(m2,f3);
		int isi=wisi^3;
		
		TamesiUtu(wisi, f3);
		TamesiUtu(isi, f5);
		TamesiUtu(wisi, fk);
		
		boolean SichoTrr=Tesuji.ThinkSicho(h_gbn, f1);
		// tr stays (0,0) unless a locate is fetched; tr.x>0 is the test for that.
		Point tr=new Point(0,0);
		if(SichoTrr){
			tr=Tesuji.getSichoLocate();
		}
		
		int pt2;
		if(tr.x>0){
			TamesiUtu(wisi, tr);
			pt2=Hyoka1(wisi);
			TamesiModosu();
		}
		else{
			pt2=Hyoka1(wisi);
		}
		TamesiModosu();
		TamesiModosu();
		TamesiModosu();
				
		int pt1=UtuHyoka1(isi,  fk);
		int pt=pt1+pt2;
		// A positive sum gets a bonus of 2: pt1=3 and pt2=1 give 6. Zero or negative sums pass
		// unchanged.
		if(pt>0){
			pt+=2;
		}
		if(isi==my_isi){
			Hyoka.addKoho(fk,pt);
		}
		else{
			Hyoka.addKoho(f3,pt);
			Yoyaku.add(f3, f5, fk);
		}
	}

	/**
	 * Three stones are undone together at the end; the stone at tg is undone inside the if only
	 * when TamesiUtu returned true, since the code treats a refused move as nothing to undo.
	 */
	private static void LinkCut1ken02warikomi(Point wr,Point fk,Point os,Point f3,int wisi){
		int isi=wisi^3;
		
		TamesiUtu(wisi, wr);
		TamesiUtu(isi, os); 
		TamesiUtu(wisi, fk);
		
		// initRen runs after trial stones and before getRen on h_gbn; every such read in this
		// class keeps that order.
		h_gbn.initRen();
		Ren r1=h_gbn.getRen(f3);
		if(r1.getKuuSu(h_gbn)==1){
			Point tg=r1.getRkuuL(0);
			boolean uteru=TamesiUtu(isi,tg);
			if(uteru){
				int pt=Hyoka1(wisi);
				if(wisi==my_isi){
					Hyoka.addKoho(wr,pt);
				}
				else{
					Hyoka.addKoho(fk,pt);
				}
				TamesiModosu();
			}
		}
		TamesiModosu();
		TamesiModosu();
		TamesiModosu();
	}

	/**
	 * No work is done when lc[4] is flagged by getUtenai or getUtuTrr for either colour.
	 */
	private static void LinkCut1ken35(Point lc[],int sts[],int wisi){
		int isi=wisi^3;
		
		if(
			gbn.getUtenai(wisi, lc[4])
			||gbn.getUtenai(isi, lc[4])
			||gbn.getUtuTrr(wisi, lc[4])
			||gbn.getUtuTrr(isi, lc[4])
		  ){
			return;
		}
		
		// Dispatch: wisi on both 3 and 5 goes to HyokaBWadd. wisi on one of them with corner 2/8
		// (for 3) or 0/6 (for 5) goes to the keima routine. Neither holding wisi ends the search.
		if(sts[3]==wisi){
			if(sts[5]==wisi){
				HyokaBWadd(lc[4]);
				Yoyaku.addCut(lc[4]);
				return;
			}
			else if((sts[2]==wisi)||(sts[8]==wisi)){
				if(gbn.getStatus(lc[5])!=isi){
					LinkCut1ken35keima(lc,sts,wisi);
				}
				return;
			}
		}
		else if(sts[5]==wisi){
			if((sts[0]==wisi)||(sts[6]==wisi)){
				if(gbn.getStatus(lc[3])!=isi){
					LinkCut1ken35keima(lc,sts,wisi);
				}
				return;
			}
		}
		else{
			return;
		}
		if(gbn.getToru(wisi,lc[4].x,lc[4].y)){
			return;
		}
		
		Point yp,tm,k1,k2;

		// One side wisi and the other isi goes to Tukkomi. Otherwise yp is the wisi side, tm is
		// the other side, and k1, k2 are lc[2], lc[8] or lc[0], lc[6].
		if(((sts[3]==isi)&&(sts[5]==wisi))||((sts[5]==isi)&&(sts[3]==wisi))){
			LinkCut1ken35Tukkomi(lc,sts,wisi);
			return;
		}
		else if(sts[3]==wisi){
			yp=lc[3];
			tm=lc[5];
			k1=lc[2];
			k2=lc[8];
		}
		else{
			yp=lc[5];
			tm=lc[3];
			k1=lc[0];
			k2=lc[6];
		}
		
		Point dp=lc[4]; // death point
		if((dp.x==11)&&(dp.y==9)){
			dp.x=dp.x;  // test
		}
		Yoyaku.setYoseNotSelect(dp);
		
		if(
			gbn.getUtenai(isi, dp)
			||gbn.getUtenai(wisi, dp)
			||gbn.getUtuTrr(isi, dp)
			||gbn.getUtuTrr(wisi, dp)
		  ){
			return;
		}
		
		Ren ry=gbn.getRen(yp);
		if(ry.getRoundKuuSu()==1){
			return;
		}
		
		if(gbn.getStatus(tm)==3){  // hen ni tuita
			LinkCut1ken35Hen(lc,sts,wisi);
			return;
		}
		else if(gbn.Nansen(tm)==1){
			LinkCut1ken35sen2(lc,sts,wisi);
			return;
		}

		if(ry.getRoundKuuSu()==2){
			boolean SichoTrr=Tesuji.ThinkSicho(gbn, yp);
			if(SichoTrr){
				return;
			}
		}
		
		Point t0=Basic.GetOverSide(dp,tm);
		int t0sts=gbn.getStatus(t0);
		if((gbn.Nansen(tm)==2)&&(gbn.Nansen(dp)==3)&&(t0sts==0)){  // 3sen no tsugi no kakujitu na tesuji
			LinkCut1ken35sen3(lc,sts,wisi);
			return;
		}
		
		// pt starts at 4, gains 4 for a semeai group at yp, and gains 2 when neither k1 nor k2 is
		// isi. Semeai with isi on k1 gives 8; semeai with both free gives 10.
		if(t0sts==isi){ // tsugi sware
			Yoyaku.setYoseNotSelect(dp);
			int pt=4;
			Gun g_yp=gbn.getGun(yp);
			if(g_yp.getSemeai()){
				pt+=4;
			}
			if((gbn.getStatus(k1)==isi)||(gbn.getStatus(k2)==isi)){
				Hyoka.addKoho(dp,pt);
			}
			else{
				Hyoka.addKoho(dp,pt+2);
			}
			return;
		}
		else if(t0sts==wisi){
			LinkCut1ken35t0(lc,sts,wisi);
			return;
		}
		
		Point t1=Basic.GetOverSide(lc[1],k1);
		Point t2=Basic.GetOverSide(lc[7],k2);
		if(((gbn.getStatus(t1)==wisi)&&(gbn.getStatus(k1)==0))||((gbn.getStatus(t2)==wisi)&&(gbn.getStatus(k2)==0))){  // okeima
			LinkCut1ken35okeima(lc,sts,wisi);
			return;
		}

		if(Combi1ken35(lc,sts,wisi)){ // deru hazure
			return;
		}
		
		if((gbn.getStatus(k1)==isi)&&(gbn.getStatus(k2)==isi)){ 
			return;
		}
		
		boolean ex=false;
		// j is 1 for i=0 and 7 for i=1, paired with k1 and k2 respectively. Four stones are played
		// and four undone; ex stops the lines below once a candidate is added.
		for(int i=0;i<2;i++){ // hitoatai
			int j=i*6+1;
			Ren r1=gbn.getRen(lc[j]);
			if(r1.getRoundKuuSu()==3){
				int[] Tysu=gbn.CheckTateYoko(lc[j]);
				if(Tysu[0]==3){
					Point at=Basic.GetOverSide(dp,lc[j]);
					if((gbn.getStatus(at)==0)&&(!gbn.getUtenai(wisi,at))&&(!gbn.getUtuTrr(wisi, at))){
						TamesiUtu(wisi, dp);
						TamesiUtu(isi,  tm); 
						TamesiUtu(wisi, at);
						if(i==0){
							TamesiUtu(isi, k1);
						}
						else{
							TamesiUtu(isi, k2);
						}
				
						int pt2=Hyoka1(wisi);
						TamesiModosu();
						TamesiModosu();
						TamesiModosu();
						TamesiModosu();
						
						int pt1=UtuHyoka1(isi,  dp);
						int pt=pt1+pt2;
						Hyoka.addKoho(dp,pt);
						ex=true;
					}
				}
			}
		}
		if(ex){
			return;
		}
		
		// dp stays played from here on. Each exit undoes it; HyokaRenraku1ken35deruAtari undoes it
		// itself.
		TamesiUtu(wisi, dp);

		h_gbn.initRen();
		Ren r1=h_gbn.getRen(dp);
		int kuusu=r1.getKuuSu(h_gbn);
		if(kuusu==1){ // shisugi deru kiken PASS
			TamesiModosu();
			return;
		}
		
		if(kuusu==2){ // shicho Toricho
			boolean SichoTrr=Tesuji.ThinkSicho(h_gbn, dp);
			if(SichoTrr){
				TamesiModosu();
				return;
			}
		}
		
		r1=h_gbn.getRen(lc[1]);
		Ren r2=h_gbn.getRen(lc[7]);
		if((r1.getKuuSu(h_gbn)==1)||(r2.getKuuSu(h_gbn)==1)){ // ren ni atari
			HyokaRenraku1ken35deruAtari(lc,sts,wisi);
			return;
		}
			
		boolean uteru=TamesiUtu(isi,tm);
		if(!uteru){
			TamesiModosu();
			return;
		}

		h_gbn.initRen();
		Ren r_dp=h_gbn.getRen(dp);
		if(r_dp.getKuuSu(h_gbn)==1){
			TamesiModosu();
			TamesiModosu();
			return;
		}
		// dp and tm are both on the stack, so each exit below undoes two.
		int pt2=LinkCut1ken35De(lc,tm,wisi);
		if(pt2>0){
			Hyoka.addKoho(dp,pt2);
			TamesiModosu();
			TamesiModosu();
			return;
		}

		int pt2a;
		// The higher of the k1 and k2 cut scores wins, and a tie keeps k1. For example, 3 and 5
		// give pt2=5 and queue dp, tm, k2. k2 is queued whenever it scores higher; k1 is queued
		// only when positive.
		pt2=LinkCut1ken35kiri(k1,wisi);
		pt2a=LinkCut1ken35kiri(k2,wisi);
		if(pt2<pt2a){
			pt2=pt2a;
			Yoyaku.addTansaku(dp,tm,k2);
		}
		else if(pt2>0){
			Yoyaku.addTansaku(dp,tm,k1);
		}
		TamesiModosu();
		TamesiModosu();
		if(pt2>0){
			if(isi==my_isi){
				Point tg=Basic.getBestTugi1ken(gbn,lc,sts,wisi);
				Hyoka.addKoho(tg,pt2);
			}
			else{
				Hyoka.addKoho(dp,pt2);
				return;
			}
		}
		else{
			// With no cut value, dp gets a flat 4 unless getDeath is true for yp.
			if(!gbn.getDeath(yp)){
				Hyoka.addKoho(dp,4);
			}
		}
	}
	/**
	 * y1 and y2 are corners 0 and 6 when sts[3] is wisi, otherwise 2 and 8. The first empty corner
	 * with isi beyond it from lc[1] or lc[7] decides the result through Combi1ken35Nozoki2.
	 */
	private static boolean Combi1ken35(Point lc[],int sts[],int wisi){ // koteigoma_nikenagaatari
		Point y1,y2,t1,t2;
		if(sts[3]==wisi){
			y1=lc[0];
			y2=lc[6];
		}
		else{
			y1=lc[2];
			y2=lc[8];
		}
		int isi=wisi^3;
		if(gbn.getStatus(y1)==0){
			t1=Basic.GetOverSide(lc[1],y1);
			if(gbn.getStatus(t1)==isi){ // keima no nozoki
				return Combi1ken35Nozoki2(lc[7],t1);
			}
		}
		if(gbn.getStatus(y2)==0){
			t2=Basic.GetOverSide(lc[7],y2);
			if(gbn.getStatus(t2)==isi){ // keima no nozoki
				return Combi1ken35Nozoki2(lc[1],t2);
			}
		}
		return false;
	}

	/**
	 * Builds the shape between ap and bp, with sts[i] holding the status of lc[i]; isi is the
	 * colour at ap. A true result, including the early one from check_combi1ken35, makes the
	 * caller stop.
	 */
	private static boolean Combi1ken35Nozoki2(Point ap,Point bp){
		Point lc[]=Kankei.BetweenHazama(ap,bp);
		
		int sts[] =new int[9]; 
		
		for(int i=0;i<9;i++){
			sts[i]=gbn.getStatus(lc[i]);
		}
		
		int isi=gbn.getStatus(ap);
		int wisi=isi^3;
		Point mp,d1,d2,ss,tt,yp,t1,t2,k1,k2;
		
		if(sts[4]!=wisi){
			return false;
		}
		yp=lc[4]; 
		if(check_combi1ken35(yp)){
			return true;
		}
		combi1ken35_list.add(yp);

		if(sts[6]==isi){
			mp=lc[6];
			d1=lc[3];
			d2=lc[7];
		}
		else if(sts[8]==isi){
			mp=lc[2];
			d1=lc[1];
			d2=lc[5];
		}
		else{
			return false;
		}
		
		// All shape tests (CheckRound 7, Nansen, CheckTateYoko 3) run before any trial stone.
		if(gbn.CheckRound(mp)[0]!=7){  // idekanai 7ko
			return false;
		}
		
		t1=Basic.GetOverSide(yp,d1);
		t2=Basic.GetOverSide(yp,d2);
		k1=Basic.GetOverSide(d2,mp);
		k2=Basic.GetOverSide(d1,mp);
		ss=Basic.GetOverSide(yp, mp);
		
		if(gbn.Nansen(ss)==1){
			return false;
		}
		if(gbn.CheckTateYoko(k1)[0]!=3){
			return false;
		}
		if(gbn.CheckTateYoko(k2)[0]!=3){
			return false;
		}
		
		// Six stones go on, then one at tt or ss. Three undos return to d1, t1, d2, t2, so the
		// swapped line k2, k1 starts from the same position.
		TamesiUtu(wisi, d1);
		TamesiUtu(isi,  t1); 
		TamesiUtu(wisi, d2);
		TamesiUtu(isi,  t2); 
		TamesiUtu(wisi, k1);
		TamesiUtu(isi,  k2); 
		
		tt=Basic.GetOverSide(mp,k1);
		int[] TYsu=gbn.CheckTateYoko(tt);
		if((gbn.getStatus(tt)==0)&&(TYsu[0]==4)){
			TamesiUtu(wisi,tt);
		}
		else{
			TamesiUtu(wisi,ss);
		}
		int pt1=Hyoka1(wisi);
		TamesiModosu();
		TamesiModosu();
		TamesiModosu();
		
		TamesiUtu(wisi, k2);
		TamesiUtu(isi,  k1); 
		tt=Basic.GetOverSide(mp,k2);
		TYsu=gbn.CheckTateYoko(tt);
		if((gbn.getStatus(tt)==0)&&(TYsu[0]==4)){
			TamesiUtu(wisi,tt);
		}
		else{
			TamesiUtu(wisi,ss);
		}
		int pt2=Hyoka1(wisi);
		TamesiModosu();
		TamesiModosu();
		TamesiModosu();
		
		int pt;
		if(pt1<pt2){
			pt=pt2;
		}
		else{
			pt=pt1;
		}
		if(my_isi==wisi){
			Hyoka.addKoho(d1,pt);
			Hyoka.addKoho(d2,pt);
		}
		else{
			Hyoka.addKoho(ss,pt);
		}
		// Undoes d1, t1, d2 and t2, leaving the stack as it was on entry.
		TamesiModosu();
		TamesiModosu();
		TamesiModosu();
		TamesiModosu();
		
		return true;
	}

	/**
	 * Entered with dp already played by LinkCut1ken35; both branches undo it. lc[1] is checked
	 * before lc[7] for the single point tg.
	 */
	private static void HyokaRenraku1ken35deruAtari(Point lc[],int sts[],int wisi){
		Point dp=lc[4];
		Point tm;
		if(sts[3]==wisi){
			tm=lc[5];
		}
		else{
			tm=lc[3];
		}
		
		Point mp=lc[1];
		Point m2=lc[7];
		Ren r_mp=h_gbn.getRen(mp);
		Ren r_m2=h_gbn.getRen(m2);
		Point tg;
		
		if(r_mp.getKuuSu(h_gbn)==1){
			tg=r_mp.getRkuuL(0);
		}
		else{
			tg=r_m2.getRkuuL(0);
		}
		// When tg is tm the score is a flat 4. Otherwise wisi's value with dp played is added to
		// isi's value with dp replayed for isi.
		if((tg.x==tm.x)&&(tg.y==tm.y)){
			Hyoka.addKoho(dp,4);
			TamesiModosu();
		}
		else{
			int isi=wisi^3;
			
			int pt2=Hyoka1(wisi);
			TamesiModosu();
			
			TamesiUtu(isi, dp);
			int pt1=Hyoka1(isi);
			TamesiModosu();
			int pt=pt1+pt2;
			
			Hyoka.addKoho(dp,pt);
		}
	}

	/**
	 * pt1 is taken before wisi's stone. If ThinkSicho is true after that stone, the stone is
	 * undone and nothing is scored.
	 */
	private static void LinkCut1ken35Hen(Point lc[],int sts[],int wisi){
		Point dp=lc[4];
		
		int isi=wisi^3;
		if(gbn.getUtuTrr(wisi, dp)){
			return;
		}

		int pt1=UtuHyoka1(isi, dp);
		TamesiUtu(wisi, dp);
		
		boolean SichoTrr=Tesuji.ThinkSicho(h_gbn, dp);
		if(SichoTrr){
			TamesiModosu();
			return;
		}
		
		int pt2=Hyoka1(wisi);
		TamesiModosu();

		int pt=pt1+pt2;
		Hyoka.addKoho(dp,pt);
		if(wisi==your_isi){
			Yoyaku.addCut(dp);
		}
	}


/*
 * Reads cut-and-connect shapes around a central cut point on the trial board h_gbn and turns the
 * results into scored candidate moves. Each method gets a nine-point array lc whose index 4 is the
 * cut point. It picks one of two mirrored sides by whether lc[3] holds the defender's stone, plays
 * sequences with TamesiUtu and takes each stone back with TamesiModosu in reverse order. Scores
 * from the Hyoka1 family go to Hyoka.addKoho, and Yoyaku records cut points and strings. The real
 * board gbn is only read here.
 */
	/** 取りを 1間バツの35の形のケイマに対して行う
	 * @param lc：点の状態(-1,0,1,2)
	 * @param sts：点の石の状態(-1,0,1)
	 * @param wisi：守る石の色
	 */
	private static void LinkCut1ken35keima(Point lc[], int[] sts, int wisi){
		// The strings at lc[1] and lc[7], which the shape joins, are registered with Yoyaku before
		// any reading.
		Ren r1 = gbn.getRen(lc[1]);
		Yoyaku.addRenNo(r1.getRenNo());
		Ren r2 = gbn.getRen(lc[7]);
		Yoyaku.addRenNo(r2.getRenNo());
		Point dp = lc[4];
		Point os,kr;	//おさえ、切り
		// With the defender at lc[3], the press is lc[5] and the cut is lc[8] or lc[2], chosen by
		// lc[2]; the other side mirrors this with lc[3], lc[6] and lc[0].
		if(sts[3]==wisi){
			os = lc[5];
			if(sts[2]==wisi) kr = lc[8];
			else kr = lc[2];
		}else{
			os = lc[3];
			if(sts[0]==wisi) kr = lc[6];
			else kr = lc[0];
		}
		// Colors are 1 and 2, so xor with 3 swaps them: 1 gives 2, 2 gives 1.
		int isi = wisi ^ 3;
		int pt1, pt2;
		TamesiUtu(wisi, dp);  //自分の石を打って取る
		boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, dp);
		// When a ladder works, the candidate moves to the press os: pt2 scores the defender's
		// press plus the attacker's cut, pt1 scores the attacker playing os, and their sum is
		// added.
		if(SichoTrr){
			TamesiModosu();
			TamesiUtu(wisi, os);	//自分の石でおさえ
			TamesiUtu(isi, dp);		//相手の石で切り
			pt2 = Hyoka1(wisi);
			TamesiModosu();
			TamesiModosu();
			pt1 = UtuHyoka1(isi, os);
			int pt = pt1 + pt2;
			Hyoka.addKoho(os, pt);
		}else{
			// dp is still on the trial board here and is undone only after this block, so the
			// attacker's press at os is read against it.
			if(gbn.getStatus(kr)==isi){		//相手の石で
				boolean uteru = TamesiUtu(isi, os);
				pt2 = Hyoka1(wisi);
				Gun g1 = h_gbn.getGun(dp);
				// A lost capture race for the group at dp wipes out the score.
				if(g1.getSemeaiLost()) pt2 = 0;
				if(uteru) TamesiModosu();
			}else{
				pt2 = Hyoka1(wisi);
			}
			TamesiModosu();
			pt1 = UtuHyoka1(isi, dp);
			int pt = pt1 + pt2;
			Hyoka.addKoho(dp, pt);
			Yoyaku.addCut(dp);
		}
	}
	/** 取りを 1間バツの35の形の中ツケ（隅から８路オサエ）に対して行う
	 * @param lc：点の状態(-1,0,1,2)
	 * @param sts：点の石の状態(-1,0,1)
	 * @param wisi：守る石の色
	 */
	private static void LinkCut1ken35t0(Point lc[], int[] sts, int wisi){
		Point yp,tm,k1,k2;
		if(sts[3]==wisi){
			yp = lc[3]; tm = lc[5]; k1 = lc[2]; k2 = lc[8];
		}else{
			yp = lc[5]; tm = lc[3]; k1 = lc[0]; k2 = lc[6];
		}
		Point dp = lc[4];	//切り
		Point t0 = Basic.GetOverSide(lc[4], tm);
		Point t1 = Basic.GetOverSide(lc[1], k1);
		Point t2 = Basic.GetOverSide(lc[7], k2);
		Point d1 = Basic.GetOverSide(tm, k1);
		Point d2 = Basic.GetOverSide(tm, k2);
		int k1sts = gbn.getStatus(k1);
		int k2sts = gbn.getStatus(k2);
		int t1sts = gbn.getStatus(t1);
		int t2sts = gbn.getStatus(t2);
		int d1sts = gbn.getStatus(d1);
		int d2sts = gbn.getStatus(d2);
		int isi = wisi ^ 3;
		int c1,c2;
		// c1 and c2 count attacker presence on each side: k1, t1, and d1 only while t1 is empty;
		// e.g. k1 and d1 attacker with t1 empty gives c1 = 2.
		c1 = 0;
		if(k1sts==isi) c1++;
		if(t1sts==isi) c1++;
		if(d1sts==isi && t1sts==0) c1++;
		c2 = 0;
		if(k2sts==isi) c2++;
		if(t2sts==isi) c2++;
		if(d2sts==isi && t2sts==0) c2++;
		Yoyaku.setYoseNotSelect(dp);
		// With attacker presence on both sides, dp gets a fixed 4 only when the stone at t0 is
		// dead and yp is not.
		if(c1>0 && c2>0){
			//切りの石が取れればそれを活かすが取れなければ１間バシリを打つ
			if(gbn.getDeath(t0) && !gbn.getDeath(yp)){
				Hyoka.addKoho(dp, 4);
				Yoyaku.setYoseNotSelect(dp);
			}
		}else{
			Point kp = dp;
			int pt2;
			// Only k1 is the attacker's: defender connects at dp, attacker blocks at tm, defender
			// plays k2; if that k2 string has one liberty, no candidate is added, and kp becomes
			// k2.
			if(k1sts==isi && k2sts==0){	//k1で取ってk2のアテリを調べる
				kp = k2;
				TamesiUtu(wisi, dp);  //自分の石を打って
				TamesiUtu(isi, tm);  //相手の石で止める
				boolean uteru = TamesiUtu(wisi, k2); //そのアテリを打つ
				// A refused k2 leaves only dp and tm to undo.
				if(uteru==false){
					TamesiModosu();TamesiModosu(); return;
				}
				pt2 = Hyoka1(wisi);
				Ren r_k2 = h_gbn.getRen(k2);
				int kuu_su = r_k2.getRoundKuuSu();
				TamesiModosu();TamesiModosu();TamesiModosu();
				if(kuu_su==1) return;
			}else if(k1sts==0 && k2sts==isi){ //k2で取ってk1のアテリを調べる
				kp = k1;
				TamesiUtu(wisi, dp);  //自分の石を打って
				TamesiUtu(isi, tm);  //相手の石で止める
				boolean uteru = TamesiUtu(wisi, k1); //そのアテリを打つ
				if(uteru==false){
					TamesiModosu();TamesiModosu(); return;
				}
				pt2 = Hyoka1(wisi);
				Ren r_k1 = h_gbn.getRen(k1);
				int kuu_su = r_k1.getRoundKuuSu();
				TamesiModosu();TamesiModosu();TamesiModosu();
				if(kuu_su==1) return;
			}
			else{
				// mesu is read from the real board before dp is tried, so it holds the count from
				// before the move.
				Gun gun = gbn.getGun(lc[1]);
				int mesu = gun.getMeSu();
				TamesiUtu(wisi, dp);  //自分の石を打って
				pt2 = Hyoka1a(wisi);
				if(pt2==0){
					Gun g1 = h_gbn.getGun(lc[1]);
					int g1_mesu = g1.getMeSu();
					Gun g2 = h_gbn.getGun(lc[7]);
					int g2_mesu = g2.getMeSu();
					// A zero score becomes 20 when the lc[1] group had at least 4 and either group
					// drops to 2 or fewer after dp; e.g. 5 before and 2 after gives 20.
					if(mesu>=4){
						if(g1_mesu<=2 || g2_mesu<=2) pt2 = 20;
					}
				}
				TamesiModosu();
			}
			int pt1 = UtuHyoka1a(isi, kp);
			int pt = pt1 + pt2;
			// When the attacker is my_isi, the candidate is kp with dp reserved as a cut;
			// otherwise dp is offered.
			if(isi==my_isi){
				Hyoka.addKoho(kp, pt);
				Yoyaku.addCut(dp);
			}
			else Hyoka.addKoho(dp, pt);
		}
	}

	/**
	 * 取りを 1間バツの35の形のオケイマ に対して行う
	 * @param lc 汎用配列
	 * @param sts 汎用配列
	 * @param wisi 守る石の色
	 */
	private static void LinkCut1ken35okeima(Point lc[], int[] sts, int wisi){
		Point yp, os;	//すぐ、そのオケイマ
		Point dp = lc[4];	//切り
		Point t1,t2;	//トビ

		if(sts[3]==wisi){
			yp = lc[3]; os = lc[5]; t1 = lc[2]; t2 = lc[8];
		}else{
			yp = lc[5]; os = lc[3]; t1 = lc[0]; t2 = lc[6];
		}
		Ren r_yp = gbn.getRen(yp);
		// A yp string with one liberty ends the reading with no candidate.
		if(r_yp.getRoundKuuSu()==1) return;
		int isi = wisi ^ 3;
		// With two liberties: defender connects, attacker blocks at os, and defender jumps to the
		// first liberty of the dp string; that score is dp's value.
		if(r_yp.getRoundKuuSu()==2){
			//すぐ側が要点の場合
			TamesiUtu(wisi, dp);  //自分の石を打って
			TamesiUtu(isi, os);  //相手の石で止める
			h_gbn.initRen();
			Ren r_dp = h_gbn.getRen(dp);
			r_dp.getKuuSu(h_gbn);
			Point tg = r_dp.getRkuuL(0);		//ここにトビ
			boolean uteru = TamesiUtu(wisi, tg);
			int pt = Hyoka1(wisi);
			Hyoka.addKoho(dp, pt);
			if(uteru) TamesiModosu();
			TamesiModosu();TamesiModosu();
		}
		else{
			HyokaBWadd_a(lc[4]);
			Yoyaku.addCut(lc[4]);
		}
	}
	/** 取りを 1間バツの35の形で思った結果出来るシチョウだった場合
	 * @param lc：点の状態(-1,0,1,2)
	 * @param tm：止める点
	 * @param wisi：守る石の色
	 */
	private static int LinkCut1ken35De(Point lc[], Point tm, int wisi){
		int pt = 0;
		int pt1 = LinkCut1ken35sicho(lc[1], wisi);
		int pt2 = LinkCut1ken35sicho(lc[7], wisi);
		// Starts from the better of the two ladder readings; further reading happens only when
		// both give 0 or less.
		if(pt1>pt2) pt = pt1;
		else pt = pt2;
		if(pt<=0){
			Point k1,k2;	//それぞれの切り点
			if(tm.x==lc[3].x && tm.y==lc[3].y){
				k1 = lc[0]; k2 = lc[6];
			}else{
				k1 = lc[2]; k2 = lc[8];
			}
			if(h_gbn.getStatus(k1)==0 && h_gbn.getStatus(k2)==0){
				//石がないときだけ
				if(h_gbn.CheckTateYoko(k1)[0]==2 && h_gbn.CheckTateYoko(k2)[0]==2){
					int r_m1_kuu = 0, r_m2_kuu = 0;
					h_gbn.initRen();
					Ren r_tm = h_gbn.getRen(tm);
					int kuusu = r_tm.getKuuSu(h_gbn);
					// Only a three-liberty tm string is read further; otherwise the ladder score
					// is returned.
					if(kuusu==3){
						Ren r_m1 = h_gbn.getRen(lc[1]);
						Ren r_m2 = h_gbn.getRen(lc[7]);
						r_m1_kuu = r_m1.getKuuSu(h_gbn);
						r_m2_kuu = r_m2.getKuuSu(h_gbn);
					}else
						return pt;
					// Liberty pairs that go on are both at most 3, at least one below 3, not both
					// 2; e.g. (3,2) and (1,3) pass, (2,2) and (4,1) do not.
					if(!(r_m1_kuu>3) && !(r_m2_kuu>3)){
						//どちらの眼も３つ以下
						if((r_m1_kuu<3 || r_m2_kuu<3) &&
								!(r_m1_kuu==2 && r_m2_kuu==2) ){
							//一方が３未満で、両方が２ではない場合
							Point m2 = lc[7];
							if(r_m1_kuu==3 && r_m2_kuu==2){
								//lc[1]の方の眼が３で lc[7]の方が２の場合に
								//k1,k2を入れ替えてlc[1]の方の眼からシチョウで攻める。
								Point wk = k1;
								k1 = k2; k2 = wk;
								m2 = lc[1];	//攻める方の眼を入れ替える
							}
							boolean uteru;
							uteru = TamesiUtu(wisi, k1);
							int isi = wisi ^ 3;
							Point tg = getTateYokoAtariTugi(k1);
							// An x of 0 serves as "no point found" throughout this class.
							if(tg.x > 0){
								uteru = TamesiUtu(isi, tg);
								if(uteru){
									Point tg2;
									uteru = TamesiUtu(wisi, k2);
									tg2 = getTateYokoAtariTugi(k2);
									if(tg2.x > 0){
										uteru = TamesiUtu(isi, tg2);
										// After both atari exchanges, a working ladder on m2 lets
										// the defender play the ladder point, and that score
										// replaces pt.
										boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, m2);
										if(SichoTrr){
											Point tr3 = Tesuji.getSichoLocate();
											TamesiUtu(wisi, tr3);
											pt = Hyoka1(wisi);
											TamesiModosu();
										}
										// Unwinds tg2 here, then k2 and tg, then k1 at the end.
										TamesiModosu();
									}
									TamesiModosu();
									TamesiModosu();
								}
							}
							TamesiModosu();
						}
					}
				}
			}
		}
		return pt;
	}
	/** 取りを 1間バツの35の形でシチョウになっているかをみる
	 * @param bp：眼のある点
	 * @return <br>評価値
	 */
	private static int LinkCut1ken35sicho(Point bp, int wisi){
		int pt = 0;
		h_gbn.initRen();
		Ren r1 = h_gbn.getRen(bp);
		// Only a two-liberty string is read as a ladder.
		if(r1.getKuuSu(h_gbn)==2){
			boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, bp);
			if(SichoTrr){
				Point tr = Tesuji.getSichoLocate();
				Point t1 = r1.getRkuuL(0);
				Point t2 = r1.getRkuuL(1);
				// The defender fills the ladder point first and the other liberty second; if the
				// ladder point is t2, t2 goes first.
				if(tr.x==t1.x && tr.y==t1.y){
					TamesiUtu(wisi, t1);
					TamesiUtu(wisi, t2);
				}else{
					TamesiUtu(wisi, t2);
					TamesiUtu(wisi, t1);
				}
				pt = Hyoka1(wisi);
				TamesiModosu();
				TamesiModosu();
			}
		}
		return pt;
	}
	/**
	 * 切り形i うち込みとおさえに対して、切りを読む。
	 * @param kr 切り
	 * @param wisi 守る方の石の色
	 * @return <br>評価値
	 */
	private static int LinkCut1ken35kiri(Point kr, int wisi){
		int pt = 0;
		boolean uteru;
		uteru = TamesiUtu(wisi, kr);
		// If the defender cannot play kr, the score is 0.
		if(uteru==false) return pt;
		pt = Hyoka1(wisi);
		Ren r_kr = h_gbn.getRen(kr);
		// A cut stone left in atari, or caught in a ladder, is worth 0.
		if(r_kr.getRoundKuuSu()==1){
			TamesiModosu();
			return 0;
		}
		if(r_kr.getRoundKuuSu()==2){
			boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, kr);
			if(SichoTrr){
				TamesiModosu();
				return 0;
			}
		}
		//ヲアトリのアテリをアテに行く
		Point tg = new Point(0, 0);
		// Scans strings touching kr for one with a single liberty; the last one found supplies tg.
		for(int i=0; i<r_kr.getRoundRenSu(); i++){
			int ren_no = r_kr.getRoundRenNo(i);
			Ren r1 = h_gbn.getRen(ren_no);
			if(r1.getRoundKuuSu()==1){
				tg = r1.getRkuuL(0);
			}
		}
		if(tg.x>0){
			int isi = wisi ^ 3;
			// The attacker extends at tg; if it cannot, the score after kr stands.
			uteru = TamesiUtu(isi, tg);
			if(uteru==false){
				TamesiModosu();
				return pt;
			}
			pt = Hyoka1(wisi);
			// When Nansen(tg) is 2, the defender follows with NextNigeru2sen's point if one
			// exists, and that score replaces pt.
			if(gbn.Nansen(tg)==2){
				Point np = NextNigeru2sen(isi,tg);
				if(np.x>0){
					TamesiUtu(wisi, np);
					pt = Hyoka1(wisi);
					TamesiModosu();
				}
			}
			TamesiModosu();
		}
		TamesiModosu();
		return pt;
	}
	/**
	 * 次に二線を狙う手があるかをみる
	 * @param isi 相手の石の色
	 * @param ng アテリ
	 * @return <br>二線に逃げるて
	 */
	private static Point NextNigeru2sen(int isi, Point ng){
		//移動できる2線の点があるか。
		Point np = new Point(0,0);	//返す点
		// Reads only when CheckTateYoko(ng)[0] is 3, using the first point getTateYokoLocate lists
		// for the attacker.
		if(h_gbn.CheckTateYoko(ng)[0]==3){
			Point ap = (Point)h_gbn.getTateYokoLocate(ng,isi).elementAt(0);
			if(gbn.Nansen(ap)==3){
				Point bp = Basic.GetOverSide(ap, ng);
				Point [] lc = Kankei.BetweenKen(ap, bp);
				Point t1 = Basic.GetOverSide(ng,lc[3]);
				Point t2 = Basic.GetOverSide(ng,lc[5]);
				int wisi = isi ^ 3;
				// Needs no attacker stone on t1 or t2 and defender stones on lc[0] and lc[2]; a
				// defender stone on t1 picks lc[5], on t2 picks lc[3], else the side whose lc[0]
				// or lc[2] string has two liberties, falling back to lc[3].
				if(h_gbn.getStatus(t1)!=isi && h_gbn.getStatus(t2)!=isi
						&& h_gbn.getStatus(lc[0])==wisi && h_gbn.getStatus(lc[2])==wisi){
					if(h_gbn.getStatus(t1)==wisi) np = lc[5];
					else if(h_gbn.getStatus(t2)==wisi) np = lc[3];
					else{
						Ren r1 = h_gbn.getRen(lc[0]);
						Ren r2 = h_gbn.getRen(lc[2]);
						if(r1.getRoundKuuSu()==2) np = lc[3];
						else if(r2.getRoundKuuSu()==2) np = lc[5];
						else np = lc[3];
					}
				}
			}
		}
		// Stays (0,0) when nothing qualifies.
		return np;
	}

	/** 取りを 1間バツの35の形で想定した結果 π3になっていた場合
	 * @param lc：点の状態(-1,0,1,2)
	 * @param sts：点の石の状態(-1,0,1)
	 * @param wisi：守る石の色
	 */
	private static void LinkCut1ken35sen3(Point lc[], int[] sts, int wisi){
		Point yp, tm, k1, k2;
		if(sts[3]==wisi){
			yp = lc[3]; tm = lc[5]; k1 = lc[2]; k2 = lc[8];
		}else{
			yp = lc[5]; tm = lc[3]; k1 = lc[0]; k2 = lc[6];
		}
		Point dp = lc[4];
		int k1sts = gbn.getStatus(k1);
		int k2sts = gbn.getStatus(k2);

		//k1,k2に自分の石がある場合と、両方に相手の石がある場合は扱わない
		if(k1sts==wisi || k2sts==wisi) return;
		int isi = wisi ^ 3;
		if(k1sts==isi && k2sts==isi) return;

		//k1,k2のどちらにも相手の石がない時
		if(!(k1sts==isi || k2sts==isi)){
			if(k1sts==0 && k2sts==0){
				int[] TYsu1 = gbn.CheckTateYoko(k1);
				int[] TYsu2 = gbn.CheckTateYoko(k2);
				if(TYsu1[0]==3 && TYsu2[0]==3){
					Ren r1 = gbn.getRen(lc[1]);
					Ren r2 = gbn.getRen(lc[7]);
					if(r1.getRoundKuuSu()==3 || r2.getRoundKuuSu()==3){
						HyokaBWadd_a(dp);
						return;
					}
				}
			}else if(k1sts==0 || k2sts==0){
				// Exactly one of k1, k2 is empty; DeruAtari reads it when its CheckTateYoko value
				// is 3 and the adjacent string has three liberties, then reading continues below.
				if(k1sts==0){
					int[] TYsu1 = gbn.CheckTateYoko(k1);
					if(TYsu1[0]==3){
						Ren r1 = gbn.getRen(lc[1]);
						if(r1.getRoundKuuSu()==3){
							LinkCut1ken35DeruAtari(dp, tm, lc[1], wisi);
						}
					}
				}else{
					int[] TYsu1 = gbn.CheckTateYoko(k2);
					if(TYsu1[0]==3){
						Ren r1 = gbn.getRen(lc[7]);
						if(r1.getRoundKuuSu()==3){
							LinkCut1ken35DeruAtari(dp, tm, lc[7], wisi);
						}
					}
				}
			}
			// Reached after DeruAtari and whenever the both-empty test adds nothing; skipped when
			// the yp group is dead.
			Gun g1 = gbn.getGun(yp);
			boolean death1 = g1.getDeath();
			if(!death1){
				Ren r1 = gbn.getRen(lc[1]);
				Ren r2 = gbn.getRen(lc[7]);
				// If neither string has two liberties, dp gets a fixed 4.
				if(!(r1.getRoundKuuSu()==2 || r2.getRoundKuuSu()==2)){
					Hyoka.addKoho(dp, 4);
					Yoyaku.setYoseNotSelect(dp);
				}else{
					int pt, pta;
					// With dp placed, two orders are scored: attacker tm then defender k1, and
					// attacker k1 then defender tm; the smaller counts, e.g. 12 and 5 give 5.
					if(r1.getRoundKuuSu()==2){
						TamesiUtu(wisi, dp);
						TamesiUtu(isi, tm);
						TamesiUtu(wisi, k1);		//切らせる
						pt = Hyoka1(wisi);
						TamesiModosu();
						TamesiModosu();
						TamesiUtu(isi, k1);
						TamesiUtu(wisi, tm);
						pta = Hyoka1(wisi);
						if(pta<pt) pt = pta;
						TamesiModosu();
						TamesiModosu();TamesiModosu();
						Hyoka.addKoho(dp, pt);
					}else{
						TamesiUtu(wisi, dp);
						TamesiUtu(isi, tm);
						TamesiUtu(wisi, k2);		//切らせる
						pt = Hyoka1(wisi);
						TamesiModosu();
						TamesiModosu();
						TamesiUtu(isi, k2);
						TamesiUtu(wisi, tm);
						pta = Hyoka1(wisi);
						if(pta<pt) pt = pta;
						TamesiModosu();
						TamesiModosu();TamesiModosu();
						Hyoka.addKoho(dp, pt);
					}
				}
			}
		}else{
			// One attacker stone: kr is the other point of the pair.
			Point kr = k1;
			if(k1sts==isi) kr = k2;
			Point hz = Basic.GetOverSide(tm, kr);
			// With a defender stone at hz, the sequence dp, tm, kr is scored and added to the
			// attacker's score at kr; the sum goes to kr when the attacker is my_isi, else to dp.
			if(gbn.getStatus(hz)==wisi){
				TamesiUtu(wisi, dp);	//自分の石を打って
				TamesiUtu(isi, tm);		//相手の石をオサエ
				TamesiUtu(wisi, kr);	//切らせる
				int pt2 = Hyoka1(wisi);
				TamesiModosu();
				TamesiModosu();
				TamesiModosu();
				int pt1 = UtuHyoka1(isi, kr);
				int pt = pt1 + pt2;
				if(isi==my_isi){
					Hyoka.addKoho(kr, pt);	//取る
				}
				else{
					Hyoka.addKoho(dp, pt);	//助ける
				}
			}else{
				// Otherwise dp gets a fixed 4, or 6 when the defender is my_isi.
				int pt = 4;
				if(wisi==my_isi) pt=6;
				Hyoka.addKoho(dp, pt);
			}
		}
	}
	/** 取りを 1間バツの35の形で連絡動の形の場合、
	 * 敵の石がアテリを打ってきたところを取る。
	 * @param dp：切り点
	 * @param tm：止める点
	 * @param sp：連絡動の点
	 * @param wisi：守る点の状態
	 */
	private static void LinkCut1ken35DeruAtari(Point dp, Point tm, Point sp, int wisi){
		int isi = wisi ^ 3;
		boolean uteru;
		// dp and tm stay on the board for the whole method and are undone at its end.
		uteru = TamesiUtu(wisi, dp);		//自分の石を打って
		TamesiUtu(isi, tm);		//相手の石をオサエ
		//用意した石を点の連絡動の点をアテリを読む
		h_gbn.initRen();
		Ren r1 = h_gbn.getRen(sp);
		Vector<Point> at_list = new Vector<Point>();
		// Liberties of the sp string are collected; the loop below uses the first two, each in
		// turn as the defender's atari with the other as the attacker's reply.
		for(int i=0; i<r1.getKuuSu(h_gbn); i++){
			Point ap = r1.getRkuuL(i);
			at_list.add(ap);
		}
		for(int i=0; i<2; i++){
			Point at = at_list.elementAt(i);
			Point tg = at_list.elementAt(1-i);
			uteru = TamesiUtu(wisi, at);
			if(uteru){
				uteru = TamesiUtu(isi, tg);
				// If the attacker cannot reply at tg, the position after the defender's stone is
				// scored for dp.
				if(uteru == false){
					int pt = Hyoka1(wisi);
					Hyoka.addKoho(dp, pt);
					TamesiModosu();
				}
				else{
					h_gbn.initRen();
					Ren r2 = h_gbn.getRen(at);
					if(r2 != null){
						Point tp = new Point(0,0);
						// Looks around the at string for a neighbor with exactly two liberties;
						// its first stone is the ladder target.
						for(int z=0; z<r2.getRoundRenSu(); z++){
							int ren_no = r2.getRoundRenNo(z);
							Ren r3 = h_gbn.getRen(ren_no);
							if(r3.getKuuSu(h_gbn)==2){
								tp = r3.getYoso(0);
								break;
							}
						}
						if(tp.x > 0){
							boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, tp);
							if(SichoTrr){
								Vector<Point> tr_list = Tesuji.getSichoTejun();
								Point tr = tr_list.elementAt(0);
								TamesiUtu(wisi, tr);
								// Plays the first ladder move and, when the sequence has at least
								// two, the second before scoring.
								if(tr_list.size()>=2){
									Point tr2 = tr_list.elementAt(1);
									TamesiUtu(wisi, tr2);
									int pt = Hyoka1(wisi);
									Hyoka.addKoho(dp, pt);
									TamesiModosu();
								}else{
									int pt = Hyoka1(wisi);
									Hyoka.addKoho(dp, pt);
								}
								TamesiModosu();
							}
						}
						// Undoes tg and at before the next ordering.
						TamesiModosu();
						TamesiModosu();
					}else{
						TamesiModosu();
						TamesiModosu();
					}
				}
			}
		}
		TamesiModosu();
		TamesiModosu();
	}

/*
 * Scores connect-and-cut points for one side, wisi, around a 3×3 window of points lc (index 4 is
 * the centre) with their statuses sts. LinkCut1ken4 dispatches on which window cells hold wisi
 * stones, and the other methods pick an orientation from the same cells. Each method plays trial
 * moves with TamesiUtu and reads the result through h_gbn and Hyoka1/Hyoka1a, taking the cut
 * side's and the connecting side's values. Every TamesiUtu that places a stone must be matched by
 * one TamesiModosu, in reverse order, before the next trial sequence or before returning. Results
 * go to Hyoka.addKoho, and some groups or points are recorded in Yoyaku.
 */
//繋ぎ，切断，けん，隅の限定的なパターンに対する処理
	//--------------------------------------------
	//隅以外のけん等の限定的なパターンに対する処理
	//--------------------------------------------
	private static void LinkCut1ken35sen2(Point[] lc, int[] sts, int wisi){
		Point yp, tm;
		// Whichever of lc[3] and lc[5] holds wisi becomes yp. The other becomes tm, the point the
		// opponent answers on after dp.
		if(sts[3] == wisi){
			yp = lc[3];
			tm = lc[5];
		}
		else{
			yp = lc[5];
			tm = lc[3];
		}
		if(gbn.getDeath(yp)) return;
		Point dp = lc[4];
		// Colours 1 and 2 swap under XOR 3 (1^3=2, 2^3=1).
		int isi = wisi ^ 3;
		Ren r1 = gbn.getRen(lc[1]);
		Ren r2 = gbn.getRen(lc[7]);
		int kuu_su1 = r1.getRoundKuuSu();
		int kuu_su2 = r2.getRoundKuuSu();
		// When a neighbouring group has two liberties, the score is wisi's value at dp plus the
		// opponent's value after taking dp. If yp is then left with one liberty, the opponent also
		// fills it first, and both trials are undone at 41 and 44.
		if(kuu_su1 == 2 || kuu_su2 == 2){
			int pt2 = UtuHyoka1(wisi, dp);
			TamesiUtu(isi, dp);
			h_gbn.initRen();
			Ren r_yp = h_gbn.getRen(yp);
			int pt1;
			if(r_yp.getKuuSu(h_gbn) == 1){
				Point tr = r_yp.getRkuuL(0);
				TamesiUtu(isi, tr);
				pt1 = Hyoka1(isi);
				TamesiModosu();
			}
			else pt1 = Hyoka1(isi);
			TamesiModosu();
			int pt = pt1 + pt2;
			Hyoka.addKoho(dp, pt);
			return;
		}
		// With three liberties the base score is 4, raised to 5 when wisi is my_isi. A working
		// ladder replaces it with the value after wisi's first two ladder moves.
		if(kuu_su1 == 3 || kuu_su2 == 3){	//ここではあたり
			int pt2 = 4;
			if(wisi == my_isi) pt2++;
			// Both trial stones stay in place through the ladder reads and are undone together at
			// 85 and 86.
			TamesiUtu(wisi, dp);
			TamesiUtu(isi, tm);
			if(kuu_su1 == 3){
				boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, lc[1]);
				if(SichoTrr){
					Vector<Point> sc_list = Tesuji.getSichoTejun();
					if(sc_list.size() >= 2){
						Point ap = sc_list.elementAt(0);
						Point bp = sc_list.elementAt(1);
						TamesiUtu(wisi, ap);
						TamesiUtu(wisi, bp);
						pt2 = Hyoka1(wisi);
						TamesiModosu();
						TamesiModosu();
					}
				}
			}
			if(kuu_su2 == 3){
				boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, lc[7]);
				if(SichoTrr){
					Vector<Point> sc_list = Tesuji.getSichoTejun();
					if(sc_list.size() >= 2){
						Point ap = sc_list.elementAt(0);
						Point bp = sc_list.elementAt(1);
						TamesiUtu(wisi, ap);
						TamesiUtu(wisi, bp);
						int pt2a = Hyoka1(wisi);
						// The lc[7] ladder result is kept only if it beats the value already found
						// for lc[1].
						if(pt2 < pt2a) pt2 = pt2a;
						TamesiModosu();
						TamesiModosu();
					}
				}
			}
			TamesiModosu();
			TamesiModosu();
			Hyoka.addKoho(dp, pt2);
			return;
		}
		// In the default case, wisi plays dp and the opponent answers at tm. A positive total gets
		// 3 more when wisi is my_isi, e.g. 2+1=3 becomes 6.
		TamesiUtu(wisi, dp);
		TamesiUtu(isi, tm);
		int pt2 = Hyoka1(wisi);
		TamesiModosu();
		TamesiModosu();
		int pt1 = UtuHyoka1(isi, dp);
		int pt = pt1 + pt2;
		if(wisi == my_isi && pt > 0) pt += 3;
		Hyoka.addKoho(dp, pt);
	}
	
	private static void LinkCut1ken35Tukkomi(Point[] lc, int[] sts, int wisi){
		Point yp, k1, k2;
		// The corner pair k1/k2 lies on the column away from yp.
		if(sts[3] == wisi){
			yp = lc[3];
			k1 = lc[2];
			k2 = lc[8];
		}
		else{
			yp = lc[5];
			k1 = lc[0];
			k2 = lc[6];
		}
		Point dp = lc[4];
		if(gbn.getDeath(yp)) return;
		// Both corners must have status 0, be playable for wisi and not be flagged by getUtuTrr.
		if(gbn.getStatus(k1) != 0 || gbn.getStatus(k2) != 0) return;
		if(gbn.getUtenai(wisi, k1) || gbn.getUtenai(wisi, k2)) return;
		if(gbn.getUtuTrr(wisi, k1) || gbn.getUtuTrr(wisi, k2)) return;
		TamesiUtu(wisi, dp);
		int pt2 = Hyoka1a(wisi);
		Ren r_dp = h_gbn.getRen(dp);
		// If wisi's stone at dp would have one liberty, or two and a working ladder, the point is
		// dropped after undoing the trial.
		if(r_dp.getRoundKuuSu() == 1){
			TamesiModosu();
			return;
		}
		if(r_dp.getRoundKuuSu() == 2){
			boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, dp);
			if(SichoTrr){
				TamesiModosu();
				return;
			}
		}
		int isi = wisi ^ 3;
		boolean atari = false;
		Ren r1 = h_gbn.getRen(lc[1]);
		Ren r2 = h_gbn.getRen(lc[7]);
		// If dp puts the lc[1] group in atari, the opponent fills its last liberty and pt2 is
		// recomputed only if that stone was placed. lc[7] is checked only when lc[1] is not in
		// atari.
		if(r1.getRoundKuuSu() == 1){
			atari = true;
			Point tg = r1.getRkuuL(0);
			boolean uteru = TamesiUtu(isi, tg);
			if(uteru){
				pt2 = Hyoka1a(wisi);
				TamesiModosu();
			}
		}
		else if(r2.getRoundKuuSu() == 1){
			atari = true;
			Point tg = r2.getRkuuL(0);
			boolean uteru = TamesiUtu(isi, tg);
			if(uteru){
				pt2 = Hyoka1a(wisi);
				TamesiModosu();
			}
		}
		TamesiModosu();
		int pt1 = UtuHyoka1a(isi, dp);
		int pt = pt1 + pt2;
		// The +2 applies only when an atari arose, the total is positive and wisi is my_isi.
		if(pt > 0 && atari){
			if(wisi == my_isi) pt += 2;
		}
		Hyoka.addKoho(dp, pt);
	}
	
	private static void LinkCut1ken4(Point[] lc, int[] sts, int wisi){
		// A status-3 cell beside the centre ends the search. A wisi stone at 3 or 5 goes to
		// LinkCut1ken4_35, any wisi corner to LinkCut1ken4B, otherwise LinkCut1ken4C.
		if(sts[3] == 3 || sts[5] == 3) return;
		if(sts[3] == wisi || sts[5] == wisi){
			LinkCut1ken4_35(lc, sts, wisi);
			return;
		}
		if((sts[0] == wisi)||(sts[2] == wisi)||(sts[6] == wisi)||(sts[8] == wisi))
			LinkCut1ken4B(lc, sts, wisi);	//3か9に白が
		else
			LinkCut1ken4C(lc, sts, wisi);	//3・5に黒あり，4・6・8を先にみる
	}
	
	private static void LinkCut1ken4_35(Point[] lc, int[] sts, int wisi){
		//------------------------------
		//1-3の5と7の石の方向（縦横）
		//------------------------------
		Point dp, k1, k2;
		// dp is the side cell opposite wisi's stone, and k1/k2 are the corners flanking dp.
		if(sts[3] == wisi){
			dp = lc[5];
			k1 = lc[2];
			k2 = lc[8];
		}
		else{
			dp = lc[3];
			k1 = lc[0];
			k2 = lc[6];
		}
		int isi = wisi ^ 3;
		if(gbn.getUtenai(wisi, dp) || gbn.getUtuTrr(wisi, dp)) return;
		if((gbn.getStatus(k1) == isi)&&(gbn.getStatus(k2) == isi)){
			return;
		}
		Point k3 = Basic.GetOverSide(lc[4], dp);	//反対側
		//--------------------------------------------------------------
		//　$ $ ? ; ? ...... 5,7の? は$に対してかけるか否かの関係
		//　● ?$● ● .... ?に白がある時，?は白石にかかる（逆に黒ならば白にかかる）
		//　$$$ = 直角の角に$があるときに一段下の$にかかる
		//--------------------------------------------------------------
		Ren r_yp = gbn.getRen(lc[4]);
		// An opponent stone at k3 adds only dp through HyokaBWadd_a, with no trial reading.
		if(gbn.getStatus(k3) == isi){
			HyokaBWadd_a(dp);
			return;
		}
		if(r_yp.getRoundKuuSu() == 1) return;	//これ以上広がることなし．
		int k1sts = gbn.getStatus(k1);
		int k2sts = gbn.getStatus(k2);
		if((gbn.getStatus(k3) == wisi)&&(k1sts == 0)&&(k2sts == 0)){
			LinkCut1ken4_35k3(lc, sts, wisi);
			return;
		}
		int ren_no = r_yp.getRenNo();
		// The centre group is recorded before the remaining checks, so it stays recorded even when
		// a later branch returns early.
		Yoyaku.addRenNo(ren_no);	//ここの予約個所あたりを要考慮
		// hn is the corner other than k1 when k1 is the opponent's; otherwise it stays k1. The
		// branch returns whenever km holds wisi, adding hn only if neither colour is flagged
		// there.
		if((k1sts == isi)||(k2sts == isi)){
			//非忌手進出に対する獲り
			Point hn = k1;
			if(k1sts == isi) hn = k2;
			Point km = Basic.GetOverSide(dp, hn);
			if(gbn.getStatus(km) == wisi){
				if((gbn.getUtuTrr(wisi, hn) == false)&&
				   (gbn.getUtuTrr(isi, hn) == false))
					HyokaBWadd(hn);
				return;
			}
		}
		// 1線
		if(gbn.Nansen(dp) == 1){
			LinkCut1ken4_35sen1(lc, sts, wisi);
			return;
		}
		//-----------------------------------------------
		//　　↓にアタリ（ただし2眼取いが目的・その他が目的にしない）
		//　　;　
		//　　$$；
		//-----------------------------------------------
		Ren r2 = gbn.getRen(lc[1]);
		Ren r3 = gbn.getRen(lc[7]);
		int kuu_su2 = r2.getRoundKuuSu();
		int kuu_su3 = r3.getRoundKuuSu();
		// tr starts at (0,0), so tr.x > 0 is the test that an atari liberty was found; any point
		// with x 0 counts as none.
		Point tr = new Point(0, 0);
		if(kuu_su2 == 1) tr = r2.getRkuuL(0);
		else if(kuu_su3 == 1) tr = r3.getRkuuL(0);
		int pt1;
		// The opponent cuts at dp. A negative value after wisi's atari reply abandons the point,
		// and the cut is undone before returning.
		TamesiUtu(isi, dp);
		if(tr.x > 0){	//1眼以上の眼欠け
			boolean uteru = TamesiUtu(wisi, tr);
			pt1 = Hyoka1(isi);
			if(uteru) TamesiModosu();
			if(pt1 < 0){
				TamesiModosu();
				return;
			}
		}
		else{
			pt1 = Hyoka1a(isi);
			// lc[7] is ladder-checked here only when lc[1] does not have exactly two liberties.
			if(kuu_su2 == 2){	//じんまり気味
				boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, lc[1]);
				if(SichoTrr){
					tr = Tesuji.getSichoLocate();
					TamesiUtu(wisi, tr);
					pt1 = Hyoka1(isi);
					TamesiModosu();
				}
			}
			else if(kuu_su3 == 2){
				boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, lc[7]);
				if(SichoTrr){
					tr = Tesuji.getSichoLocate();
					TamesiUtu(wisi, tr);
					pt1 = Hyoka1(isi);
					TamesiModosu();
				}
			}
		}
		TamesiModosu();
		TamesiUtu(wisi, dp);
		int pt2 = Hyoka1(wisi);
		TamesiModosu();
		Point sp = dp;
		// On the real board both neighbours are ladder-checked, and lc[7] can override lc[1]. A
		// group is recorded whenever its ladder works, whether or not its point scored higher.
		if(kuu_su2 == 2){
			boolean SichoTrr = Tesuji.ThinkSicho(gbn, lc[1]);
			if(SichoTrr){
				tr = Tesuji.getSichoLocate();
				int pt2a = UtuHyoka1(wisi, tr);
				if(pt2 < pt2a){
					sp = tr;
					pt2 = pt2a;
				}
				Yoyaku.addRenNo(r2.getRenNo());
			}
		}
		if(kuu_su3 == 2){
			boolean SichoTrr = Tesuji.ThinkSicho(gbn, lc[7]);
			if(SichoTrr){
				tr = Tesuji.getSichoLocate();
				int pt2a = UtuHyoka1(wisi, tr);
				if(pt2 < pt2a){
					sp = tr;
					pt2 = pt2a;
				}
				Yoyaku.addRenNo(r3.getRenNo());
			}
		}
		int pt = pt1 + pt2;
		// When the cutting side is my_isi, the candidate stays at dp and dp is recorded as a cut.
		// Otherwise it goes to sp, the best connecting point found.
		if(isi == my_isi){
			Hyoka.addKoho(dp, pt);
			Yoyaku.addCut(dp);
		}
		else Hyoka.addKoho(sp, pt);
	}
	
	private static void LinkCut1ken4_35sen1(Point[] lc, int[] sts, int wisi){
		//------------------------------------------------------------------------
		//1-3の5と7の石が連の一番外周線にないもの．1線の石だけ考慮する．
		//相手に与える手が許すかぎりは，相手の石を裂くような手がよい．
		//歩切りとかちょんがけ.逆に不要なツケはある（いくらかツケ返された後なら）
		//-----------------------------------------------------------------------
		Point dp, k1, k2;
		if(sts[3] == wisi){
			dp = lc[5];
			k1 = lc[2];
			k2 = lc[8];
		}
		else{
			dp = lc[3];
			k1 = lc[0];
			k2 = lc[6];
		}
		Point yp = lc[4];
		int isi = wisi ^ 3;
		Ren r_yp = gbn.getRen(yp);
		// Only a centre group without the getSichoTrr flag gets dp added; otherwise nothing is
		// recorded.
		if(!r_yp.getSichoTrr()){
			HyokaBWadd(dp);
			return;
		}
	}

	private static void LinkCut1ken4_35k3(Point[] lc, int[] sts, int wisi){
		Point dp, k1, k2;
		if(sts[3] == wisi){
			dp = lc[5];
			k1 = lc[2];
			k2 = lc[8];
		}
		else{
			dp = lc[3];
			k1 = lc[0];
			k2 = lc[6];
		}
		int isi = wisi ^ 3;
		// The opponent's stone at dp stays through both orders (wisi k1 then opponent k2, and the
		// reverse). The better value, starting from 0, is kept and the stone is undone at 368.
		TamesiUtu(isi, dp);
		boolean uteru = TamesiUtu(wisi, k1);
		int pt1 = 0;
		if(uteru){
			uteru = TamesiUtu(isi, k2);
			pt1 = Hyoka1(isi);
			if(uteru) TamesiModosu();
			TamesiModosu();
		}
		// If neither wisi stone can be placed, dp is still added with score 0.
		if(TamesiUtu(wisi, k2)){
			uteru = TamesiUtu(isi, k1);
			int pt1a = Hyoka1(isi);
			if(pt1 < pt1a) pt1 = pt1a;
			if(uteru) TamesiModosu();
			TamesiModosu();
		}
		TamesiModosu();		//最初の相手の石取消
		Hyoka.addKoho(dp, pt1);
	}

	private static void LinkCut1ken4B2(Point[] lc, int[] sts, int wisi){
		//------------------------------------
		//3か9に白，4・8に黒なものが対象．
		//白の連の空点を数える．
		//とれれば良し．とられぬ限り，
		//とれれば良し土，とられる限り，
		//我は空点のポイント差－３以下
		//------------------------------------
		Point dp, k1, k2, kr;
		// Orientation follows sts[0] only. When reached through the sts[2]/sts[8] path of
		// LinkCut1ken4B, sts[0] is not wisi and the else branch applies.
		if(sts[0] == wisi){
			dp = lc[5];
			k1 = lc[2];
			k2 = lc[8];
			kr = lc[3];
		}
		else{
			dp = lc[3];
			k1 = lc[0];
			k2 = lc[6];
			kr = lc[5];
		}
		Point mp = lc[1];
		Point m2 = lc[7];
		int isi = wisi ^ 3;
		if(gbn.getUtenai(isi, dp)) return;
		if(gbn.getUtuTrr(wisi, dp)) return;	//ここはしのぎ不覚悟
		if(gbn.getToru(isi, kr)) return;	//相手を食う形はあり$
		Ren r_mp = gbn.getRen(mp);
		if(r_mp.getRoundKuuSu() == 1) return;
		Ren r_m2 = gbn.getRen(m2);
		if(r_m2.getRoundKuuSu() == 1) return;
		int k1sts = gbn.getStatus(k1);
		int k2sts = gbn.getStatus(k2);
		// With both corners held by the opponent, dp is marked for setYoseNotSelect and given a
		// fixed score: 4 when the opponent is my_isi, else 2.
		if((k1sts == isi)&&(k2sts == isi)){
			Yoyaku.setYoseNotSelect(dp);
			if(isi == my_isi) Hyoka.addKoho(dp, 4);
			else Hyoka.addKoho(dp, 2);
			return;
		}
		Point tb = Basic.GetOverSide(lc[4], dp);
		if(gbn.getStatus(tb) == isi){	//追込型
			//-------------------------------------------------
			//　　相手
			//　　　　 = 自ならばよい
			//　　　$ = 相手の効き（眼）　　$とは＝有効空点
			//　　　┼ = 切断手（白薄い）
			//-------------------------------------------------
			Point sp = dp;
			int[] TYsu1 = gbn.CheckTateYoko(k1);
			int[] TYsu2 = gbn.CheckTateYoko(k2);
			// sp moves to an empty corner only if the group on its side has two liberties and
			// CheckTateYoko's index-0 entry there is at least 2. k1 is tried before k2.
			if((k1sts == 0)&&
			   (r_mp.getRoundKuuSu() == 2)&&
			   (TYsu1[0] >= 2))	sp = k1;
			else if((k2sts == 0)&&
			   (r_m2.getRoundKuuSu() == 2)&&
			   (TYsu2[0] >= 2))	sp = k2;
			int pt2 = UtuHyoka1(wisi, sp);
			int pt1 = UtuHyoka1(isi, dp);
			int pt = pt1+pt2;
			if(isi == my_isi) Hyoka.addKoho(dp, pt);
			else Hyoka.addKoho(sp, pt);
			return;
		}
		// With exactly one corner held by the opponent, hn is the empty corner and m3 is the group
		// on hn's side.
		if(((k1sts == isi)&&(k2sts == 0))||
		   ((k1sts == 0)&&(k2sts == isi))){	//片ガケ
			Point hn = k2;
			Point m3 = m2;
			if(k1sts == 0){
				hn = k1;
				m3 = mp;
			}
			Ren r_m3 = gbn.getRen(m3);
			// For m3 with at most two liberties, both sides are read only when CheckTateYoko's
			// entry for isi at hn is exactly 2; otherwise hn alone is added. With more liberties,
			// dp alone is added.
			if(r_m3.getRoundKuuSu() <= 2){
				int[] TYsu = gbn.CheckTateYoko(hn);
				if(TYsu[isi] == 2){
					//------------------------------------------------
					//片ガケの石にキリツケすればアタリになり，また，
					//新たに同じパターンができるか．
					//眼が２つあるのでそれなりの手になるはず．
					//一応受けてもらって計算する．（自分なら$に受け）
					//			　?$?   $
					//          ┼●─○ 	→　	┼●●○
					//						$   ┼
					//眼のある側に打つ
					//→基本的にはこのパターンは（自分は）どないもこないもできぬ．
					//　ただし，帰りに利益有効，自分が次攻める等の場合その限りなし
					//------------------------------------------------
					int pt1 = UtuHyoka1(isi, dp);
					int pt2 = UtuHyoka1(wisi, hn);
					int pt = pt1+pt2;
					if(isi == my_isi) Hyoka.addKoho(dp, pt);
					else Hyoka.addKoho(hn, pt);
					return;
				}
				HyokaBWadd(hn);
				return;
			}
			HyokaBWadd(dp);
			return;
		}

		TamesiUtu(isi, dp);
		int pt1;
		if(r_mp.getRoundKuuSu() == 1){
			Point tr = r_mp.getRkuuL(0);
			TamesiUtu(wisi, tr);
			pt1 = Hyoka1(isi);
			TamesiModosu();
		}
		else if(r_m2.getRoundKuuSu() == 1){
			Point tr = r_m2.getRkuuL(0);
			TamesiUtu(wisi, tr);
			pt1 = Hyoka1(isi);
			TamesiModosu();
		}
		else pt1 = Hyoka1(isi);
		TamesiModosu();	//最初に自分がうった手の取り消し
		Point sp = dp;
		// The ladder reads use the real board. An m2 result overrides one from mp.
		if(r_mp.getRoundKuuSu() == 2){
			boolean SichoTrr = Tesuji.ThinkSicho(gbn, mp);
			if(SichoTrr) sp = Tesuji.getSichoLocate();
		}
		if(r_m2.getRoundKuuSu() == 2){
			boolean SichoTrr = Tesuji.ThinkSicho(gbn, m2);
			if(SichoTrr) sp = Tesuji.getSichoLocate();
		}
		int pt2 = UtuHyoka1(wisi, sp);	//ここで黒弱いならカキトメ改め
		int pt = pt1+pt2;
		if(isi == my_isi) Hyoka.addKoho(dp, pt);
		else Hyoka.addKoho(sp, pt);
	}

	private static void LinkCut1ken4B(Point[] lc, int[] sts, int wisi){
		// wisi at both 0 and 6, or at both 2 and 8, hands over to LinkCut1ken4B2.
		if((sts[0] == wisi)&&(sts[6] == wisi)){
			LinkCut1ken4B2(lc, sts, wisi);
			return;
		}
		Point dp, k1, k2, kr, mp, fk, m2;
		// With neither 0 nor 6 holding wisi, dp is lc[3] and the roles are mirrored top-to-bottom
		// depending on whether 2 or 8 holds wisi. The else branch uses dp lc[5] in the same way.
		if((sts[0] != wisi)&&(sts[6] != wisi)){	//2も8にも白はないとする
			if((sts[2] != wisi)&&(sts[8] != wisi)) return;
			if((sts[2] == wisi)&&(sts[8] == wisi)){	//接触のしのぎ
				LinkCut1ken4B2(lc, sts, wisi);
				return;
			}
			dp = lc[3];
			kr = lc[5];
			if(sts[2] == wisi){	//→進出交わり線
				k1 = lc[0];
				k2 = lc[6];
				mp = lc[1];
				fk = lc[8];	//相手の腹なる手
				m2 = lc[7];
			}
			else{	//ケイマハサミに改める（同音異義のとき）
				k1 = lc[6];
				k2 = lc[0];
				mp = lc[7];
				fk = lc[2];
				m2 = lc[1];
			}
		}
		else{	//一先ず，3以外の盲点のうち
			//一間ハビキ・ツケへのキリ → 攻撃して切っている石を瓦解できぬか．
			//また，新たなキリを2ようとすっかということ
			//また，同音異義のキリは認めず，準キリはOK（キリとみない）
			dp = lc[5];
			kr = lc[3];
			if(sts[0] == wisi){	//→後手交わり線から左右への切断
				k1 = lc[2];
				k2 = lc[8];
				mp = lc[1];
				fk = lc[6];
				m2 = lc[7];
			}
			else{	//同音異義→次の手考えず，ツギ受けとかつい受けを考える
				k1 = lc[8];
				k2 = lc[2];
				mp = lc[7];
				fk = lc[0];
				m2 = lc[1];
			}
		}
		int isi = wisi ^ 3;
		if(gbn.getUtuTrr(wisi, dp)) return;
		//ここは左右スワリ不覚悟，また，突っ込んで入るのは基本後の話
		if(gbn.getStatus(fk) == isi) return;	//いずれにせよＸあたり
		Ren r_mp = gbn.getRen(mp);
		int kuu_su = r_mp.getRoundKuuSu();
		if(kuu_su == 1) return;
		if((gbn.getStatus(k1) == isi)&&(gbn.getStatus(k2) == isi)) return;	//攻撃しない
		Point sp = dp;
		// A ladder on mp moves sp to its ladder point and records mp's group. Otherwise, with two
		// liberties, sp moves to an empty k1 whose CheckTateYoko entries 0 and 3 sum to 3.
		if(r_mp.getSichoTrr()){
			sp = r_mp.getSichoLocate();
			Yoyaku.addRenNo(r_mp.getRenNo());
		}
		else if(r_mp.getRoundKuuSu() == 2){
			if(gbn.getStatus(k1) == 0){
				int[] TYsu = gbn.CheckTateYoko(k1);
				if(TYsu[0]+TYsu[3] == 3) sp = k1;
			}
		}
		TamesiUtu(wisi, sp);
		// If the stone at sp can itself be laddered on the trial board, the point is dropped.
		boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, sp);
		if(SichoTrr){
			TamesiModosu();
			return;
		}
		int pt2 = Hyoka1a(wisi);	//ここで黒弱いならカキトメ
		TamesiModosu();	//自分の手の取り消し
		// Below -3 (e.g. -5), fk is tried instead. Its ladder follow-up on m2 counts at half value
		// in integer division (9/2=4) and is kept only if higher.
		if(pt2 < -3){
			TamesiUtu(wisi, fk);
			int pt2a = Hyoka1(wisi);
			if(pt2a > pt2){
				sp = fk;
				pt2 = pt2a;
				if(Tesuji.ThinkSicho(h_gbn, m2)){
					Point tr = Tesuji.getSichoLocate();
					TamesiUtu(wisi, tr);
					pt2a = Hyoka1(wisi)/2;
					if(pt2a > pt2) pt2 = pt2a;
					TamesiModosu();
				}
			}
			else{
				Point sg = Basic.GetOverSide(kr, fk);
				int sg_sts = gbn.getStatus(sg);
				int k2_sts = gbn.getStatus(k2);
				int[] TYsu = gbn.CheckTateYoko(k2);
				int k2_sen = gbn.Nansen(k2);
				int fk_sen = gbn.Nansen(fk);
				if((sg_sts == 0)&&
					(k2_sts == 0)&&
					(TYsu[0] == 3)&&
					(k2_sen == 2)&&
					(fk_sen == 2)){
					TamesiUtu(isi, k2);
					TamesiUtu(wisi, sg);
					pt2a = Hyoka1(wisi);
					if(pt2a > pt2){
						sp = fk;
						pt2 = pt2a;
					}
					TamesiModosu();
					TamesiModosu();
				}
			}
			// This undoes wisi's stone at fk, which stays in place through both inner reads.
			TamesiModosu();
		}

		Point kp = dp;
		Ren r2 = gbn.getRen(lc[4]);
		int pt1;
		// When the centre group has the getSichoTrr flag, the opponent's value is read at its
		// ladder point kp instead of cutting at dp, and the group is recorded.
		if(r2.getSichoTrr()){
			kp = r2.getSichoLocate();
			pt1 = UtuHyoka1(isi, kp);
			int ren_no = r2.getRenNo();
			Yoyaku.addRenNo(ren_no);
		}
		else{
			TamesiUtu(isi, dp);
			boolean uteru = TamesiUtu(wisi, kr);
			pt1 = Hyoka1(isi);
			if(uteru) TamesiModosu();
			TamesiModosu();	//最初に自分がうった手の取り消し
		}
		int pt = pt1+pt2;
		if(isi == my_isi){
			Hyoka.addKoho(kp, pt);
			Yoyaku.addCut(dp);
		}
		else Hyoka.addKoho(sp, pt);
	}
	
	private static void LinkCut1ken4C(Point[] lc, int[] sts, int wisi){
		//---------------------------
		//3，5は黒の場合のみ呼ばれる
		//---------------------------
		if((gbn.getStatus(lc[0]) == 0)&&
		   (gbn.getStatus(lc[6]) == 0)){
		   	LinkCut1ken4C06kuu(lc, sts, wisi);
		}
		if((gbn.getStatus(lc[2]) == 0)&&
		   (gbn.getStatus(lc[8]) == 0)){
		   	//左右上下180度入れ替えて考えればOK
			for(int i = 0; i < 3; i++){
				// The loop swaps columns 0↔2, 3↔5 and 6↔8 in place, mirroring the window left to
				// right. The caller's lc array stays mirrored afterward.
				Point wk = lc[i*3];
				lc[i*3] = lc[i*3+2];
				lc[i*3+2] = wk;
			}
		   	LinkCut1ken4C06kuu(lc, sts, wisi);
			return;
		}
	}


/*
 * Scores board points around pairs of points by reading point statuses, trying short move
 * sequences and passing a point and score to Hyoka.addKoho or HyokaBWadd_a. LinkCut1kenHen reads
 * the pattern from Kankei.BetweenKen, fills a status array for its first nine points and
 * dispatches on which of them hold the colour opposite lc[1]. LinkCut1ken4C06kuu is a second route
 * that branches into its TB and TBk1 helpers. All helpers share the inherited board gbn, the board
 * h_gbn read after trial moves, and my_isi. Trial moves made with TamesiUtu are unwound with
 * TamesiModosu in reverse order before a helper moves on, and several helpers mirror or flip the
 * caller's lc array in place.
 */
/**
 * Holds only static helpers; gbn, h_gbn, my_isi and scoring calls such as Hyoka1, UtuHyoka1a,
 * HyokaBWadd_a and canIosaeru come from Tamesu, and colours are the values 1 and 2, swapped by XOR
 * with 3.
 */

    /**
     * Works on dp = lc[3]: when the point Basic.GetOverSide gives from lc[4] and dp holds wisi it
     * defers to the TB routine; when that point holds neither colour it checks k1 and k2, derived
     * from lc[1]/lc[0] and lc[7]/lc[6], and scores lc[5] or dp.
     */
    private static void LinkCut1ken4C06kuu(Point[] lc, int[] sts, int wisi) {
        Point dp = lc[3];
        Point tb = Basic.GetOverSide(lc[4], dp);
        if (gbn.getStatus(tb) == wisi) {
            LinkCut1ken4C06kuuTB(lc, sts, wisi);
        } else {
            // the other colour
            int isi = wisi ^ 3;
            // Only a tb holding neither colour continues; a tb holding isi produces no score at
            // all.
            if (gbn.getStatus(tb) != isi) {
                Point k1 = Basic.GetOverSide(lc[1], lc[0]);
                Point k2 = Basic.GetOverSide(lc[7], lc[6]);
                int k1sts = gbn.getStatus(k1);
                int k2sts = gbn.getStatus(k2);
                // Both k1 and k2 holding wisi sends lc[5] to HyokaBWadd_a with no trial play; when
                // neither holds wisi nothing is scored.
                if (k1sts == wisi && k2sts == wisi) {
                    HyokaBWadd_a(lc[5]);
                } else if (k1sts == wisi || k2sts == wisi) {
                    // The swap exchanges 0 with 6, 1 with 7 and 2 with 8 directly in the caller's
                    // array, so the caller also sees the exchanged order afterwards.
                    if (k2sts == wisi) {
                        // mirror the pattern so that the k2 side becomes the k1 side
                        for (int i = 0; i < 3; i++) {
                            Point wk = lc[i];
                            lc[i] = lc[i + 6];
                            lc[i + 6] = wk;
                        }
                    }
                    // pt1 scores isi playing dp first: if wisi's play at lc[5] returns true, isi
                    // also plays lc[0] before Hyoka1, and the two inner undos remove those two
                    // before the one below removes dp. When the play at lc[5] returns false only
                    // dp is undone, so the undo count follows that return value.
                    TamesiUtu(isi, dp);
                    int pt1;
                    if (TamesiUtu(wisi, lc[5])) {
                        TamesiUtu(isi, lc[0]);
                        pt1 = Hyoka1(isi);
                        TamesiModosu();
                        TamesiModosu();
                    } else {
                        pt1 = Hyoka1(isi);
                    }
                    TamesiModosu();
                    // UtuHyoka1 runs only once the trial stack is back at its entry depth, so
                    // wisi's score at dp starts from the same position as pt1; dp gets the sum,
                    // e.g. pt1 = 5 and pt2 = 3 give 8.
                    int pt2 = UtuHyoka1(wisi, dp);
                    int pt = pt1 + pt2;
                    Hyoka.addKoho(dp, pt);
                }
            }
        }
    }

    /**
     * Runs when the point opposite dp holds wisi. Both k1 and k2 holding isi scores dp; wisi with
     * wisi, or wisi with status 0 on either side, scores lc[5]; one isi hands over to the k1
     * routine; everything else goes to a two-move trial.
     */
    private static void LinkCut1ken4C06kuuTB(Point[] lc, int[] sts, int wisi) {
        Point dp = lc[3];
        Point h1 = lc[0];
        Point h2 = lc[6];
        Point td = lc[5];
        Point k1 = Basic.GetOverSide(lc[1], h1);
        Point k2 = Basic.GetOverSide(lc[7], h2);
        int k1sts = gbn.getStatus(k1);
        int k2sts = gbn.getStatus(k2);
        int isi = wisi ^ 3;
        if (k1sts == isi && k2sts == isi) {
            HyokaBWadd_a(dp);
        } else if (k1sts == wisi && k2sts == wisi) {
            HyokaBWadd_a(lc[5]);
        } else if (k1sts == wisi && k2sts == 0) {
            HyokaBWadd_a(lc[5]);
        } else if (k1sts == 0 && k2sts == wisi) {
            HyokaBWadd_a(lc[5]);
        } else if (k1sts == isi) {
            LinkCut1ken4C06kuuTBk1(lc, sts, wisi);
        } else if (k2sts == isi) {
            // mirror the pattern so that the k2 side becomes the k1 side
            for (int i = 0; i < 3; i++) {
                Point wk = lc[i];
                lc[i] = lc[i + 6];
                lc[i + 6] = wk;
            }
            LinkCut1ken4C06kuuTBk1(lc, sts, wisi);
        } else {
            TamesiUtu(isi, dp);
            TamesiUtu(isi, td);
            int pt = Hyoka1(isi);
            TamesiModosu();
            TamesiModosu();
            Hyoka.addKoho(dp, pt);
            Hyoka.addKoho(td, pt);
        }
    }

    /**
     * Handles an isi on the k1 side. It first passes the number of the Ren at lc[4] to
     * Yoyaku.addRenNo, then recomputes k1 from dp and h1; if that point holds wisi it compares two
     * orderings for each colour, otherwise it records dp with Yoyaku.addCut and sends it to
     * HyokaBWadd_a.
     */
    private static void LinkCut1ken4C06kuuTBk1(Point[] lc, int[] sts, int wisi) {
        Ren r1 = gbn.getRen(lc[4]);
        int ren_no = r1.getRenNo();
        Yoyaku.addRenNo(ren_no);
        Point dp = lc[3];
        Point td = lc[5];
        Point h1 = lc[0];
        Point k1 = Basic.GetOverSide(dp, h1);
        int isi = wisi ^ 3;
        if (gbn.getStatus(k1) == wisi) {
            // kp starts as dp and becomes h1 only if isi's alternative ordering, isi at h1 then
            // wisi at dp, scores strictly higher, so a tie keeps dp.
            Point kp = dp;
            // The first ordering matches the outer routine: isi at dp, then, if wisi's play at h1
            // returns true, isi at td before Hyoka1 is read.
            TamesiUtu(isi, dp);
            int pt1;
            if (TamesiUtu(wisi, h1)) {
                TamesiUtu(isi, td);
                pt1 = Hyoka1(isi);
                TamesiModosu();
                TamesiModosu();
            } else {
                pt1 = Hyoka1(isi);
            }
            TamesiModosu();
            TamesiUtu(isi, h1);
            TamesiUtu(wisi, dp);
            int pt1a = Hyoka1(isi);
            if (pt1 < pt1a) {
                pt1 = pt1a;
                kp = h1;
            }
            TamesiModosu();
            TamesiModosu();
            // sp works the same way for wisi: the line wisi h1, isi td, wisi dp is compared with
            // wisi dp, isi h1, and sp moves to dp only when the second is larger, e.g. pt2 = 4 and
            // pt2a = 6 give pt2 = 6 and sp = dp.
            Point sp = h1;
            TamesiUtu(wisi, h1);
            TamesiUtu(isi, td);
            TamesiUtu(wisi, dp);
            int pt2 = Hyoka1(wisi);
            TamesiModosu();
            TamesiModosu();
            TamesiModosu();
            TamesiUtu(wisi, dp);
            TamesiUtu(isi, h1);
            int pt2a = Hyoka1(wisi);
            if (pt2 < pt2a) {
                pt2 = pt2a;
                sp = dp;
            }
            TamesiModosu();
            TamesiModosu();
            // Both sides' best scores are summed but only one point receives the total: kp when
            // isi equals my_isi, sp otherwise, e.g. pt1 = 7 and pt2 = 6 send 13 to that point.
            int pt = pt1 + pt2;
            if (isi == my_isi) {
                Hyoka.addKoho(kp, pt);
            } else {
                Hyoka.addKoho(sp, pt);
            }
        } else {
            // When the recomputed k1 is not wisi no trial runs, and dp is both recorded with
            // Yoyaku.addCut and given to HyokaBWadd_a.
            Yoyaku.addCut(dp);
            HyokaBWadd_a(dp);
        }
    }

    /**
     * Entry for a pair ap, bp: reads the status of lc[0..8] once into sts so the helpers test
     * colours without asking gbn again, takes isi from lc[1] and wisi as its opposite; a status 0
     * at lc[1] makes wisi 3.
     */
    private static void LinkCut1kenHen(Point ap, Point bp) {
        Point[] lc = Kankei.BetweenKen(ap, bp);
        int[] sts = new int[9];
        for (int i = 0; i < 9; i++) {
            sts[i] = gbn.getStatus(lc[i]);
        }
        if (sts[0] != 3 && sts[2] != 3) {
            int isi = gbn.getStatus(lc[1]);
            int wisi = isi ^ 3;
            // Returns without scoring when lc[0] and lc[2] both hold wisi. The order of tests
            // matters: lc[4] holding wisi wins over lc[3] and lc[5], and the final else is reached
            // only when lc[3] or lc[5] holds wisi.
            if (sts[0] != wisi || sts[2] != wisi) {
                if (sts[4] == wisi) {
                    LinkCut1kenHen4(lc, sts, wisi);
                } else if (sts[3] != wisi && sts[5] != wisi) {
                    // With none of lc[3], lc[4], lc[5] holding wisi, the 02 routine runs only when
                    // exactly one of lc[0] and lc[2] holds wisi, since both holding it was
                    // excluded above.
                    if (sts[0] == wisi || sts[2] == wisi) {
                        LinkCut1kenHen02(lc, sts, wisi);
                    }
                } else {
                    LinkCut1kenHen35(lc, sts, wisi);
                }
            }
        }
    }

    /**
     * Dispatches once lc[4] holds wisi: lc[3] or lc[5] holding wisi goes to the 4_35 routine
     * regardless of lc[0] and lc[2]; otherwise the choice depends on whether either of lc[0] and
     * lc[2] holds wisi.
     */
    private static void LinkCut1kenHen4(Point[] lc, int[] sts, int wisi) {
        gbn.getGun(lc[4]);
        if (sts[3] != wisi && sts[5] != wisi) {
            if (sts[0] != wisi && sts[2] != wisi) {
                LinkCut1kenHen4C(lc, sts, wisi);
            } else {
                LinkCut1kenHen4_02(lc, sts, wisi);
            }
        } else {
            LinkCut1kenHen4_35(lc, sts, wisi);
        }
    }

    /**
     * Handles lc[3] or lc[5] holding wisi while lc[4] does not. yp is that wisi point, os the
     * opposite one and kr the matching end, e.g. sts[3] == wisi gives yp = lc[3], os = lc[5], kr =
     * lc[2]. A tb holding wisi can send lc[4] to HyokaBWadd_a; otherwise dp = lc[4] is scored by
     * trial lines for both colours or by fixed values.
     */
    private static void LinkCut1kenHen35(Point[] lc, int[] sts, int wisi) {
        Ren r_mp = gbn.getRen(lc[1]);
        // Returns at once when the Ren at lc[1] has a getRoundKuuSu of 1; the same test is applied
        // to yp's Ren further down.
        if (r_mp.getRoundKuuSu() != 1) {
            Point yp;
            Point os;
            Point kr;
            if (sts[3] == wisi) {
                // The chosen side must be the only wisi one: with yp = lc[3], a wisi at lc[2] or
                // lc[5] stops the routine.
                if (sts[2] == wisi || sts[5] == wisi) {
                    return;
                }
                yp = lc[3];
                os = lc[5];
                kr = lc[2];
            } else {
                if (sts[0] == wisi || sts[3] == wisi) {
                    return;
                }
                yp = lc[5];
                os = lc[3];
                kr = lc[0];
            }
            Point mp = lc[1];
            Point dp = lc[4];
            int isi = wisi ^ 3;
            Ren r_yp = gbn.getRen(yp);
            if (r_yp.getRoundKuuSu() != 1) {
                if (r_yp.getSichoTrr()) {
                    if (gbn.getDeath(yp)) {}
                } else {
                    Point tb = Basic.GetOverSide(lc[4], os);
                    if (gbn.getStatus(tb) == wisi) {
                        if (gbn.getStatus(kr) != isi) {
                            Gun g_mp = gbn.getGun(mp);
                            if (!g_mp.getSemeai()) {
                                HyokaBWadd_a(lc[4]);
                            }
                        }
                    } else {
                        // Scoring goes on only when the group at yp has a getMeSu other than 3 and
                        // h2 does not hold wisi; dp is then passed to setYoseNotSelect before
                        // either branch, even when neither branch scores it.
                        Gun g1 = gbn.getGun(yp);
                        if (g1.getMeSu() != 3) {
                            Point h2 = Basic.GetOverSide(mp, kr);
                            if (gbn.getStatus(h2) != wisi) {
                                Point h1 = Basic.GetOverSide(os, kr);
                                Yoyaku.setYoseNotSelect(dp);
                                // First branch: none of h1, h2 and kr holds isi, neither mp nor yp
                                // is reported dead and yp's group is not in getSemeai. It sums isi
                                // playing dp (pt1) and wisi playing dp (pt2).
                                if (gbn.getStatus(h1) != isi && gbn.getStatus(h2) != isi && gbn.getStatus(kr) != isi) {
                                    if (!gbn.getDeath(mp) && !gbn.getDeath(yp) && !gbn.getGun(yp).getSemeai()) {
                                        boolean sente = false;
                                        TamesiUtu(isi, dp);
                                        // A true ThinkSicho for isi's move at dp undoes it and
                                        // ends the branch, so the wisi half is never tried and dp
                                        // gets no score here.
                                        if (Tesuji.ThinkSicho(h_gbn, dp)) {
                                            TamesiModosu();
                                        } else {
                                            int pt1 = Hyoka1(isi);
                                            Ren r2 = h_gbn.getRen(yp);
                                            int kuu_su = r2.getRoundKuuSu();
                                            // One point from getRoundKuuSu after isi's move marks
                                            // the line sente; wisi then plays tg and, if that play
                                            // returns true, pt1 is replaced by the score after it.
                                            // Two points count as sente only when ThinkSicho
                                            // succeeds on yp.
                                            if (kuu_su == 1) {
                                                Point tg = r2.getRkuuL(0);
                                                // prefer capturing a neighbouring chain that is itself in atari
                                                for (int i = 0; i < r2.getRoundRenSu(); i++) {
                                                    int rn = r2.getRoundRenNo(i);
                                                    Ren r3 = h_gbn.getRen(rn);
                                                    if (r3.getKuuSu(h_gbn) == 1) {
                                                        tg = r3.getRkuuL(0);
                                                        break;
                                                    }
                                                }
                                                if (TamesiUtu(wisi, tg)) {
                                                    pt1 = Hyoka1(isi);
                                                    TamesiModosu();
                                                }
                                                sente = true;
                                            } else if (kuu_su == 2 && Tesuji.ThinkSicho(h_gbn, yp)) {
                                                sente = true;
                                            }
                                            TamesiModosu();
                                            boolean sente2 = false;
                                            TamesiUtu(wisi, dp);
                                            // Likewise a true ThinkSicho for wisi at dp ends the
                                            // branch without adding dp, though pt1 was already
                                            // computed.
                                            if (Tesuji.ThinkSicho(h_gbn, dp)) {
                                                TamesiModosu();
                                            } else {
                                                int pt2 = Hyoka1(wisi);
                                                // When wisi's Ren at dp has a getRoundKuuSu of 2 and
                                                // getUtuTrr(isi, os) is false, isi plays os; if
                                                // getKuuSu then gives one point, wisi plays it, and
                                                // a successful ThinkSicho on os sets sente2 and
                                                // tries isi at getSichoLocate before pt2 is read.
                                                if (h_gbn.getRen(dp).getRoundKuuSu() == 2 && !h_gbn.getUtuTrr(isi, os)) {
                                                    TamesiUtu(isi, os);
                                                    h_gbn.initRen();
                                                    Ren r4 = h_gbn.getRen(dp);
                                                    if (r4.getKuuSu(h_gbn) == 1) {
                                                        Point tg = r4.getRkuuL(0);
                                                        if (TamesiUtu(wisi, tg)) {
                                                            if (Tesuji.ThinkSicho(h_gbn, os)) {
                                                                sente2 = true;
                                                                // getSichoLocate is read directly after the
                                                                // ThinkSicho call on os that returned true, with no
                                                                // other Tesuji call in between.
                                                                Point tr = Tesuji.getSichoLocate();
                                                                TamesiUtu(isi, tr);
                                                                pt2 = Hyoka1(wisi);
                                                                TamesiModosu();
                                                            } else {
                                                                pt2 = Hyoka1(wisi);
                                                            }
                                                            TamesiModosu();
                                                        } else {
                                                            pt2 = Hyoka1(wisi);
                                                        }
                                                    }
                                                    TamesiModosu();
                                                } else if (gbn.getStatus(h2) == 0) {
                                                    TamesiUtu(isi, h2);
                                                    TamesiUtu(wisi, os);
                                                    pt2 = Hyoka1(wisi) * 3 / 2;
                                                    TamesiModosu();
                                                    TamesiModosu();
                                                }
                                                TamesiModosu();
                                                // Each sente flag multiplies by 3/2 with truncation,
                                                // so pt = 7 becomes 10 with one flag and 15 with
                                                // both.
                                                int pt = pt1 + pt2;
                                                if (sente) {
                                                    pt = pt * 3 / 2;
                                                }
                                                if (sente2) {
                                                    pt = pt * 3 / 2;
                                                }
                                                Hyoka.addKoho(dp, pt);
                                            }
                                        }
                                    }
                                } else if (!gbn.getDeath(mp) && !gbn.getDeath(yp) && !gbn.getUtuTrr(isi, dp)
                                        && !gbn.getUtuTrr(wisi, dp) && !r_mp.getSichoTrr()) {
                                    // Second branch, taken when h1, h2 or kr holds isi: it needs
                                    // mp and yp not dead, getUtuTrr false for both colours at dp
                                    // and mp's Ren without getSichoTrr, then gives dp a fixed 4,
                                    // or 6 when getAtari(my_isi, dp) is positive.
                                    Yoyaku.setYoseNotSelect(dp);
                                    // For isi equal to my_isi and three points on mp's Ren, the
                                    // two that are not dp are sorted by Nansen 1 or 2; p1 and p2
                                    // start at (0, 0), so x > 0 means one was found. When both are
                                    // found and CheckTateYoko(p2)[0] is 2, p2 alone gets 4 and dp
                                    // is skipped.
                                    if (isi == my_isi && r_mp.getRoundKuuSu() == 3) {
                                        Point p2 = new Point(0, 0);
                                        Point p1 = new Point(0, 0);
                                        for (int i = 0; i < 3; i++) {
                                            Point cp = r_mp.getRkuuL(i);
                                            if (cp.x != dp.x || cp.y != dp.y) {
                                                if (gbn.Nansen(cp) == 1) {
                                                    p1 = cp;
                                                } else if (gbn.Nansen(cp) == 2) {
                                                    p2 = cp;
                                                }
                                            }
                                        }
                                        if (p1.x > 0 && p2.x > 0 && gbn.CheckTateYoko(p2)[0] == 2) {
                                            Hyoka.addKoho(p2, 4);
                                            return;
                                        }
                                    }
                                    int pt = 4;
                                    if (gbn.getAtari(my_isi, dp) > 0) {
                                        pt += 2;
                                    }
                                    Hyoka.addKoho(dp, pt);
                                    // A further line runs when h1 holds isi, h2 has status 0 and
                                    // both h2 and the derived ks give CheckTateYoko 4: five
                                    // alternating moves from wisi at dp to wisi at ks, a score
                                    // capped at 10 added as a second entry for dp, then five
                                    // undos.
                                    if (gbn.getStatus(h1) == isi && gbn.getStatus(h2) == 0
                                            && gbn.CheckTateYoko(h2)[0] == 4) {
                                        Point ks = Basic.GetOverSide(os, h2);
                                        if (gbn.getStatus(ks) == 0 && gbn.CheckTateYoko(ks)[0] == 4) {
                                            TamesiUtu(wisi, dp);
                                            TamesiUtu(isi, os);
                                            TamesiUtu(wisi, h2);
                                            TamesiUtu(isi, kr);
                                            TamesiUtu(wisi, ks);
                                            int pt2 = Hyoka1(wisi);
                                            if (pt2 > 10) {
                                                pt2 = 10;
                                            }
                                            Hyoka.addKoho(dp, pt2);
                                            TamesiModosu();
                                            TamesiModosu();
                                            TamesiModosu();
                                            TamesiModosu();
                                            TamesiModosu();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles exactly one of lc[0] and lc[2] holding wisi. yp is that point, os the other end, and
     * hn, k1 are taken crosswise: yp = lc[0] gives os = lc[2], hn = lc[3], k1 = lc[5]. Both os and
     * k1 must have status 0.
     */
    private static void LinkCut1kenHen02(Point[] lc, int[] sts, int wisi) {
        Point mp = lc[1];
        Point yp;
        Point os;
        Point hn;
        Point k1;
        if (sts[0] == wisi) {
            yp = lc[0];
            os = lc[2];
            hn = lc[3];
            k1 = lc[5];
        } else {
            yp = lc[2];
            os = lc[0];
            hn = lc[5];
            k1 = lc[3];
        }
        if (gbn.getStatus(os) == 0 && gbn.getStatus(k1) == 0) {
            Point kp = Basic.GetOverSide(lc[1], yp);
            int isi = wisi ^ 3;
            // If the point past lc[1] from yp holds isi and its Ren has a getRoundKuuSu of 1, the
            // routine stops without scoring.
            if (gbn.getStatus(kp) == isi) {
                Ren r_kp = gbn.getRen(kp);
                if (r_kp.getRoundKuuSu() == 1) {
                    return;
                }
            }
            Ren r_yp = gbn.getRen(yp);
            // With yp's Ren at one point, os is scored only when lc[1]'s Ren has two and
            // CheckTateYoko(os)[0] is 3: wisi plays os, isi plays yp's remaining point tr, and
            // that pt2 is added to UtuHyoka1a for isi at os, called after both moves are undone.
            if (r_yp.getRoundKuuSu() == 1) {
                Ren r2 = gbn.getRen(lc[1]);
                if (r2.getRoundKuuSu() == 2 && gbn.CheckTateYoko(os)[0] == 3) {
                    Point tr = r_yp.getRkuuL(0);
                    TamesiUtu(wisi, os);
                    TamesiUtu(isi, tr);
                    int pt2 = Hyoka1(wisi);
                    TamesiModosu();
                    TamesiModosu();
                    int pt1 = UtuHyoka1a(isi, os);
                    int pt = pt1 + pt2;
                    Hyoka.addKoho(os, pt);
                }
            } else {
                // A getSumiLocate of (2, 2) selects the fixed lines below; any other value checks
                // the pattern in both directions by calling LinkCut1kenHen02pat with mp and yp
                // swapped.
                Point sm = gbn.getSumiLocate(os);
                if (sm.x == 2 && sm.y == 2) {
                    Point kr = Basic.GetOverSide(k1, os);
                    // kr with non-zero status: the line wisi lc[4], isi k1, wisi hn is scored;
                    // with wisi as my_isi lc[4] gets it, otherwise k1 when mp's group getMeSu is 3
                    // and hn when it is not.
                    if (gbn.getStatus(kr) != 0) {
                        TamesiUtu(wisi, lc[4]);
                        TamesiUtu(isi, k1);
                        TamesiUtu(wisi, hn);
                        int pt = Hyoka1(wisi);
                        TamesiModosu();
                        TamesiModosu();
                        TamesiModosu();
                        if (wisi == my_isi) {
                            Hyoka.addKoho(lc[4], pt);
                        } else {
                            Gun g_mp = gbn.getGun(mp);
                            if (g_mp.getMeSu() == 3) {
                                Hyoka.addKoho(k1, pt);
                            } else {
                                Hyoka.addKoho(hn, pt);
                            }
                        }
                    } else {
                        // kr at status 0: only when the point past lc[1] from lc[4] holds isi and
                        // isKiri(kr) is true does the line wisi os, isi kr, wisi lc[4] run,
                        // scoring os for my_isi as wisi and lc[4] otherwise.
                        Point mp2 = Basic.GetOverSide(lc[4], lc[1]);
                        if (gbn.getStatus(mp2) == isi) {
                            boolean kiri = gbn.isKiri(kr);
                            if (kiri) {
                                TamesiUtu(wisi, os);
                                TamesiUtu(isi, kr);
                                TamesiUtu(wisi, lc[4]);
                                int pt = Hyoka1(wisi);
                                TamesiModosu();
                                TamesiModosu();
                                TamesiModosu();
                                if (my_isi == wisi) {
                                    Hyoka.addKoho(os, pt);
                                } else {
                                    Hyoka.addKoho(lc[4], pt);
                                }
                            }
                        }
                    }
                } else {
                    LinkCut1kenHen02pat(mp, yp);
                    LinkCut1kenHen02pat(yp, mp);
                }
            }
        }
    }

    /**
     * Builds its own pattern between ap and bp, the points Basic.GetOverSide derives from yp and
     * mp, and takes colours from yp instead of from the caller. It scores only when ap holds isi,
     * bp and lc[6] have status 0, lc[3] holds wisi with a Ren of two points, and
     * CheckTateYoko(bp)[0] is 3.
     */
    private static void LinkCut1kenHen02pat(Point mp, Point yp) {
        Point ap = Basic.GetOverSide(yp, mp);
        Point bp = Basic.GetOverSide(mp, yp);
        Point[] lc = Kankei.BetweenKen(ap, bp);
        if (gbn.Nansen(lc[3]) == 1) {
            // flip the pattern so that its first column faces the centre
            for (int i = 0; i < 4; i++) {
                Point wp = lc[i * 3];
                lc[i * 3] = lc[i * 3 + 2];
                lc[i * 3 + 2] = wp;
            }
        }
        int wisi = gbn.getStatus(yp);
        int isi = wisi ^ 3;
        if (gbn.getStatus(ap) == isi && gbn.getStatus(bp) == 0) {
            Point tg = lc[6];
            if (gbn.getStatus(lc[3]) == wisi && gbn.getStatus(tg) == 0) {
                Ren r1 = gbn.getRen(lc[3]);
                int[] TYsu = gbn.CheckTateYoko(bp);
                if (r1.getRoundKuuSu() == 2 && TYsu[0] == 3) {
                    Point wt = lc[8];
                    TamesiUtu(isi, bp);
                    TamesiUtu(wisi, tg);
                    TamesiUtu(isi, wt);
                    int pt = Hyoka1(isi);
                    TamesiModosu();
                    TamesiModosu();
                    TamesiModosu();
                    // For isi as my_isi bp is scored and the three points of the tried line go to
                    // Yoyaku.add in play order; otherwise lc[9] receives the score when
                    // CheckTateYoko gives 4, else wt.
                    if (isi == my_isi) {
                        Hyoka.addKoho(bp, pt);
                        Yoyaku.add(bp, tg, wt);
                    } else {
                        Point kt = lc[9];
                        if (gbn.CheckTateYoko(kt)[0] == 4) {
                            Hyoka.addKoho(kt, pt);
                        } else {
                            Hyoka.addKoho(wt, pt);
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles lc[4] holding wisi together with lc[3] or lc[5]. os is the other of the two and kr
     * the matching lc[2] or lc[0]; their coordinates are copied into new Point objects instead of
     * sharing lc's entries. It needs kr not isi, getUtuTrr(isi, os) false, mp's Ren above one
     * point, tb not at 3 and t1 at status 0.
     */
    private static void LinkCut1kenHen4_35(Point[] lc, int[] sts, int wisi) {
        int isi = wisi ^ 3;
        Point os = new Point(0, 0);
        Point kr = new Point(0, 0);
        if (sts[3] == wisi) {
            os.x = lc[5].x;
            os.y = lc[5].y;
            kr.x = lc[2].x;
            kr.y = lc[2].y;
        } else {
            os.x = lc[3].x;
            os.y = lc[3].y;
            kr.x = lc[0].x;
            kr.y = lc[0].y;
        }
        if (gbn.getStatus(kr) != isi && !gbn.getUtuTrr(isi, os)) {
            Point mp = lc[1];
            Ren r_mp = gbn.getRen(mp);
            if (r_mp.getRoundKuuSu() != 1) {
                Point tb = Basic.GetOverSide(mp, kr);
                if (gbn.getStatus(tb) != 3) {
                    // tb_sts is read before any trial move, so every later test on it uses the
                    // unchanged board.
                    int tb_sts = gbn.getStatus(tb);
                    Point yp = lc[4];
                    Point t1 = Basic.GetOverSide(yp, os);
                    int t1_sts = gbn.getStatus(t1);
                    if (t1_sts == 0) {
                        Ren r_yp = gbn.getRen(yp);
                        if (r_yp.getRoundKuuSu() != 1) {
                            // os and kr are marked with setYoseNotSelect before any score is
                            // chosen, whichever branch follows.
                            Yoyaku.setYoseNotSelect(os);
                            Yoyaku.setYoseNotSelect(kr);
                            // A tb holding isi gives a flat score of 1: t1 when wisi is my_isi and
                            // getUtuTrr(wisi, t1) is false, os in every other case.
                            if (tb_sts == isi) {
                                if (!gbn.getUtuTrr(wisi, t1)) {
                                    if (wisi == my_isi) {
                                        Hyoka.addKoho(t1, 1);
                                    } else {
                                        Hyoka.addKoho(os, 1);
                                    }
                                } else {
                                    Hyoka.addKoho(os, 1);
                                }
                            } else {
                                // When canIosaeru is false, HyokaBW(kr) goes to tb if tb has
                                // status 0, mp's Ren has more than two points, Nansen(tb) exceeds
                                // 1 and CheckTateYoko(tb)[isi] is 0; failing that to kr if kr has
                                // status 0, and otherwise nowhere.
                                boolean osaeru = canIosaeru(wisi, os, kr, lc[4]);
                                if (!osaeru) {
                                    int KuuSu = r_mp.getRoundKuuSu();
                                    int sen = gbn.Nansen(tb);
                                    int[] TYsu = gbn.CheckTateYoko(tb);
                                    int pt = HyokaBW(kr);
                                    if (tb_sts == 0 && KuuSu > 2 && sen > 1 && TYsu[isi] == 0) {
                                        Hyoka.addKoho(tb, pt);
                                    } else if (gbn.getStatus(kr) == 0) {
                                        Hyoka.addKoho(kr, pt);
                                    }
                                } else {
                                    // When canIosaeru is true, pt1 comes from isi at os. kp moves
                                    // to tb only if the deeper line wisi tb, isi kr, wisi ks gives
                                    // a Hyoka1a below zero; pt1 keeps its first value either way.
                                    Point kp = os;
                                    TamesiUtu(isi, os);
                                    int pt1 = Hyoka1a(isi);
                                    Point ks = Basic.GetOverSide(os, tb);
                                    if (r_yp.getRoundKuuSu() > 2 && gbn.getStatus(ks) == 0 && tb_sts == 0) {
                                        int[] TYsu_tb = gbn.CheckTateYoko(tb);
                                        if (gbn.CheckTateYoko(ks)[0] >= 3 & TYsu_tb[0] == 4) {
                                            Point t2 = Basic.GetOverSide(kr, tb);
                                            Point km = Basic.GetOverSide(t1, t2);
                                            if (gbn.getStatus(km) == 0 && gbn.CheckTateYoko(km)[0] == 4
                                                    && gbn.Nansen(km) >= 2) {
                                                ks = km;
                                            }
                                            TamesiUtu(wisi, tb);
                                            TamesiUtu(isi, kr);
                                            TamesiUtu(wisi, ks);
                                            int pt1a = Hyoka1a(isi);
                                            if (pt1a < 0) {
                                                kp = tb;
                                            }
                                            TamesiModosu();
                                            TamesiModosu();
                                            TamesiModosu();
                                        }
                                    }
                                    TamesiModosu();
                                    // sp is os unless CheckTateYoko(t1)[0] is 3; UtuHyoka1a runs
                                    // after isi's os is undone, and the sum goes to kp for isi as
                                    // my_isi and to sp otherwise, e.g. pt1 = 3 and pt2 = 5 give 8.
                                    Point sp = os;
                                    if (gbn.CheckTateYoko(t1)[0] == 3) {
                                        sp = t1;
                                    }
                                    int pt2 = UtuHyoka1a(wisi, sp);
                                    int pt = pt1 + pt2;
                                    if (isi == my_isi) {
                                        Hyoka.addKoho(kp, pt);
                                    } else {
                                        Hyoka.addKoho(sp, pt);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

/*
 * Scores candidate moves around a pair of stones that one side may cut apart and the other may
 * keep joined, and passes each candidate with its score to Hyoka.addKoho. Each routine picks one
 * of two mirrored readings of the point array lc, using the status array sts. It then rates moves
 * by playing trial moves with TamesiUtu, reading h_gbn and scoring with the Hyoka1 and UtuHyoka1
 * helpers, and takes each move back with TamesiModosu. The trial moves form a shared stack: each
 * move played must be undone once, in reverse order, before gbn-based logic continues. The score
 * is usually the sum of both colours' evaluations, filed at the point that belongs to my_isi's
 * side.
 */

    private static void LinkCut1kenHen4_02(Point[] lc, int [] sts,int wisi) {
        int isi;
        Point tb;
        Point tg;
        Point os;
        Point hn;
        if (sts[0] == wisi) {
            os = lc[5];
            tg = lc[3];
            hn = lc[2];
        } else {
            os = lc[3];
            tg = lc[5];
            hn = lc[0];
        }
        // XOR with 3 swaps the colour values 1 and 2, so isi is always the opponent of wisi.
        isi = wisi ^ 3;
        if (gbn.getStatus(hn) != isi) {
            tb = Basic.GetOverSide(lc[4], os);
            int tb_sts = gbn.getStatus(tb);
            // Status 3 at tb is treated like an isi stone and ends the analysis.
            if (tb_sts == 3 || tb_sts == isi) {
                return;
            }

            Ren r1 = gbn.getRen(lc[1]);
            // A chain with two or fewer round liberties goes to the tighter reading in
            // LinkCut1kenHen4B1 instead.
            if (r1.getRoundKuuSu() <= 2) {
                LinkCut1kenHen4B1(lc, sts, wisi);
                return;
            }

            if (gbn.getUtuTrr(wisi, os) || gbn.getUtuTrr(isi, os)) {
                return;
            }

            boolean uteru = true;
            Point kp = os;

            int pt1,pt2;
            // The result is ignored, but the undo at the end of the block still takes this move
            // back, so the move is assumed to be playable.
            TamesiUtu(isi,os);

            uteru = TamesiUtu(wisi,tg);
            pt1 = Hyoka1(isi);
            // Both branches undo the tg move, so by the final TamesiModosu only the os move is
            // left on the stack. If tg leaves its own chain with one liberty, pt1 is re-scored
            // with only os on the board.
            if (uteru) {
                Ren r2 = h_gbn.getRen(tg);
                if(r2.getRoundKuuSu()== 1){
                    TamesiModosu();
                    pt1 = Hyoka1(isi);
                }else{
                    h_gbn.getGun(os);
                    TamesiModosu();
                }
            }
            TamesiModosu();

            int[] TYsu = gbn.CheckTateYoko(tg);
            // CheckTateYoko returns neighbour counts indexed by status. With three wisi neighbours
            // at tg, and fewer than two isi neighbours at hn, kp moves to hn when tb has status 0
            // and three status-0 neighbours.
            if(TYsu[wisi] == 3 && gbn.CheckTateYoko(hn)[isi] < 2){
                if(gbn.getStatus(tb) == 0){
                    if(gbn.CheckTateYoko(tb)[0] == 3) kp = hn;
                }
            }
            Point sp = os;
            if(gbn.CheckTateYoko(hn)[0] == 3) sp = hn;

            pt2 = UtuHyoka1(wisi, sp);

            // The same total pt is filed at kp when isi is my_isi, and at sp otherwise.
            int pt = pt1+pt2;
            if(isi == my_isi) {
                Hyoka.addKoho(kp, pt);
            }else {
                Hyoka.addKoho(sp, pt);
            }
            Yoyaku.setYoseNotSelect(os);
            Yoyaku.setYoseNotSelect(hn);

        }
    }

    private static void LinkCut1kenHen4B1(Point[] lc, int [] sts,int wisi) {
        Point tg, hn, os, yp, mp, t2,sp;
        if (sts[0] == wisi) {
            os = lc[5];
            tg = lc[3];
            hn = lc[2];
        } else {
            os = lc[3];
            tg = lc[5];
            hn = lc[0];
        }
        // Gives up at once when Nansen(hn) is 1, or when the stone beyond hn from lc[1] is already
        // wisi.
        if (gbn.Nansen(hn) == 1) return;
        t2 = Basic.GetOverSide(lc[1],hn);
        if(gbn.getStatus(t2) == wisi) return;

        Ren r1 = gbn.getRen(lc[1]);
        int KuuSu = r1.getRoundKuuSu();
        // A chain already down to one round liberty is not handled here. KuuSu is reused below to
        // choose sp.
        if(KuuSu == 1) return;

        int isi = wisi ^ 3;
        if (gbn.getUtuTrr(isi, os)) return;
        yp = lc[4];
        Gun g_yp = gbn.getGun(yp);
        if (g_yp.getMeSu() == 3) return;

        mp = lc[1];
        Ren r_mp = gbn.getRen(mp);
        if(r_mp.getSichoTrr()) return;

        boolean uteru = true;
        Point kp;
        int pt1,pt2;
        kp = os;
        uteru = TamesiUtu(isi, os);

        uteru = TamesiUtu(wisi, hn);
        if(uteru) {
            h_gbn.initRen();
            r1 = h_gbn.getRen(hn);
            // If wisi's stone at hn would have only one liberty, that move is undone at once and
            // uteru is set false, so the else branch sees only the os move on the stack.
            if (r1.getKuuSu(h_gbn) == 1) {
                TamesiModosu();
                uteru = false;
            }
        }

        if (uteru) {
            TamesiUtu(isi, tg);
            h_gbn.initRen();
            boolean kou_flag = false;
            // r1 is still the hn chain; initRen recounts its liberties after isi answers at tg.
            // One liberty, or a successful ladder read on mp, sets kp to hn.
            if (r1.getKuuSu(h_gbn) == 1) kou_flag = true;
            boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, mp);

            // These two undos remove tg and hn, leaving os. The SichoTrr branch then swaps os for
            // an isi move at hn and undoes it too.
            TamesiModosu();
            TamesiModosu();
            if(SichoTrr || kou_flag){
                kp = hn;
                TamesiModosu();
                TamesiUtu(isi, hn);
                pt1 = Hyoka1(isi);
                TamesiModosu();
            }else {
                uteru = TamesiUtu(wisi,tg);
                pt1 = Hyoka1(isi);
                if (uteru) TamesiModosu();
                TamesiModosu();
            }
        }else{
            uteru = TamesiUtu(wisi,tg);
            pt1 = Hyoka1(isi);
            if (uteru) TamesiModosu();
            TamesiModosu();
        }
        Point tb = Basic.GetOverSide(yp, os);
        //sp=スペースポイント
        if(gbn.getUtuTrr(wisi,hn)){
            sp = os;
        }else{
            sp = hn;
            // tb replaces hn only when tb has status 0, the chain has more than two liberties, and
            // tb has at least three status-0 neighbours.
            if(gbn.getStatus(tb) == 0 && KuuSu > 2){
                if(gbn.CheckTateYoko(tb)[0] >= 3){
                    sp = tb;
                }
            }
        }

        uteru = TamesiUtu(wisi,sp);
        pt2 = Hyoka1(wisi);
        TamesiModosu();

        int pt = pt1+ pt2;

        if(isi == my_isi) {
            Hyoka.addKoho(kp, pt);
        }else{
            Hyoka.addKoho(sp, pt);
        }
    }


    private static void LinkCut1kenHen4C(Point[] lc, int[] sts, int wisi) {
        // lc2 holds four points between lc[1] and lc[4]. Whichever of its entries 2 or 3 is wisi
        // fixes the orientation. A wisi stone only at entry 0 or 1 goes to the Ckeima routine
        // instead.
        Point[] lc2 = Kankei.BetweenKen2(lc[1], lc[4]);
        int[] sts2 = new int[4];
        for(int i = 0 ; i < 4 ; i++) sts2[i] = gbn.getStatus(lc2[i]);
        Point tg, hn, os;
        if (sts2[2] == wisi) {
            os = lc[5];
            tg = lc[3];
            hn = lc[2];
        } else if (sts2[3] == wisi) {
            os = lc[3];
            tg = lc[5];
            hn = lc[0];
        } else {
            if(sts2[0] == wisi || sts2[1] == wisi) LinkCut1kenHen4Ckeima(lc,lc2,sts2,wisi);
            return;
        }
        int isi = wisi ^ 3;
        if (gbn.getUtuTrr(wisi, os) || gbn.getUtuTrr(isi, os)) return;

        // isi and wisi always differ, so at most one of these two calls fires.
        if(isi == my_isi)HyokaBWadd_a(os);
        if(wisi == my_isi)HyokaBWadd_a(os);
        Yoyaku.setYoseNotSelect(os);
        Yoyaku.setYoseNotSelect(hn);
        Yoyaku.setYoseNotSelect(tg);
    }

    private static void LinkCut1kenHen4Ckeima(Point[] lc, Point[] lc2,int[] sts,int wisi) {
        Point hn,nb,ap,kr1,kr2;
        if(sts[0] == wisi){
            hn = lc[3];
            nb = lc[5];
            kr1 = lc[0];
            kr2 = lc[2];
        }else{
            hn = lc[5];
            nb = lc[3];
            kr1 = lc[2];
            kr2 = lc[0];
        }

        // Runs only when both kr1 and kr2 have status 0.
        if(gbn.getStatus(kr1) != 0 || gbn.getStatus(kr2) != 0) return;
        int isi = wisi ^ 3;

        int pt1,pt2,pt;
        Point sp;
        pt1 = UtuHyoka1a(isi,hn);
        sp = nb;

        ap = gbn.getSumiLocate(nb);
        // When getSumiLocate(nb) gives (1,1), the reply moves from nb to kr1.
        if(ap.x == 1 && ap.y == 1) sp = kr1;
        pt2 = UtuHyoka1a(wisi,sp);
        pt = pt1+pt2;
        if(isi == my_isi) {
            Hyoka.addKoho(hn, pt);
        }else {
            Hyoka.addKoho(sp, pt);
        }
        Ren r1 = gbn.getRen(lc[4]);

        int ren_no = r1.getRenNo();
        // Records the chain at lc[4] with Yoyaku, together with the score filed above.
        Yoyaku.addRenNo(ren_no);

        Yoyaku.setYoseNotSelect(kr1);
    }

    private static boolean canIosaeru(int wisi, Point os, Point kr, Point yp){
        boolean canI = true;
        int isi = wisi ^ 3;
        int[] TYsu = gbn.CheckTateYoko(kr);
        // Returns true when kr has three isi neighbours, or two isi and two status-0 neighbours.
        // Otherwise it returns false only if the chain at yp has more than two round liberties.
        if(TYsu[isi] == 3) return canI;

        if(TYsu[isi] == 2 && TYsu[0] == 2) return canI;

        Ren r1 = gbn.getRen(yp);
        if(r1.getRoundKuuSu()> 2) canI = false;
        return canI;
    }


    private static void LinkCutKeima(Point ap, Point bp) {
        int wisi,isi;
        // Only the ordering with ap.x >= bp.x is analysed, so a pair reached in both orders is
        // scored once.
        if(ap.x < bp.x) return;
        isi = gbn.getStatus(ap);
        wisi = isi ^ 3;

        Point[] lc = Kankei.BetweenKeima1(ap,bp);
        int[] sts = new int[6];
        for(int i = 0 ; i < 6 ;i++ ) sts[i] = gbn.getStatus(lc[i]);
        Ren r1 = gbn.getRen(ap);
        // Order of dispatch: either end in atari first, then a wisi stone at lc[2] or lc[3], then
        // at lc[1] or lc[4], and otherwise LinkCutKeima2.
        if(r1.getRoundKuuSu() == 1) {
            LinkCutKeimaAtari(lc,sts,wisi);
            return;
        }
        r1 = gbn.getRen(bp);
        if(r1.getRoundKuuSu() == 1) {
            LinkCutKeimaAtari(lc,sts,wisi);
            return;
        }

        if(sts[2] ==wisi || sts[3] == wisi) {
            LinkCutKeima23(lc,sts,wisi);
            return;
        }
        if(sts[1] ==wisi || sts[4] == wisi) {
            LinkCutKeima14(lc,sts,wisi);
            return;
        }
        LinkCutKeima2(lc,sts,wisi);
    }

    private static void LinkCutKeimaAtari(Point[] lc,int[] sts,int wisi){
        if(sts[2] == wisi || sts[3] == wisi){
            LinkCutKeimaAtari23(lc,sts,wisi);
        }
    }

    private static void LinkCutKeimaAtari23(Point[] lc,int[] sts,int wisi){
        Point yp,mp,dp;
        if (sts[2] == wisi) {
            yp = lc[2];
            mp = lc[0];
            dp = lc[3];
        } else {
            yp = lc[3];
            mp = lc[5];
            dp = lc[2];
        }
        Ren r1 = gbn.getRen(yp);
        // Nothing is filed if the yp chain itself has one round liberty. Only an mp chain in atari
        // is scored.
        if(r1.getRoundKuuSu() == 1) return;
        r1 = gbn.getRen(mp);
        if(r1.getRoundKuuSu() == 1) {
            Yoyaku.addRenNo(r1.getRenNo());
            Point tr = r1.getRkuuL(0);
            int pt1,pt2,pt;
            boolean uteru;

            // pt2 is wisi's value at dp. pt1 is isi's value after isi takes dp and wisi plays the
            // last liberty tr. The extra 1 ranks this atari case above a plain sum, for example 3
            // + 4 + 1 = 8.
            pt2 = UtuHyoka1(wisi,dp);

            int isi = wisi ^ 3;
            TamesiUtu(isi,dp);
            uteru = TamesiUtu(wisi,tr);
            pt1 = Hyoka1(isi);
            if(uteru)TamesiModosu();
            TamesiModosu();

            pt = pt1+pt2+1;
            Hyoka.addKoho(dp, pt);
        }
    }


    private static void LinkCutKeima23(Point[] lc,int[] sts,int wisi) {
        Point mp, yp, m2, dp, yk, tr, tb, kr, k1,k2,tg;
        Point[] lc2 = Kankei.BetweenKeima2(lc[0],lc[5]);
        int pt,pt1, pt2;
        int tbsts,k1sts,k2sts;
        boolean uteru;
        int isi = wisi ^ 3;

        if (sts[2] == wisi) {
            mp = lc[0] ;
            yp = lc[2];
            m2 = lc[5];
            dp = lc[3];
            kr = lc[1];
            k1 = lc2[5];
            k2 = lc2[3];
        } else {
            if(sts[3] != wisi) return;
            mp = lc[5];
            yp = lc[3];
            m2 = lc[0];
            dp = lc[2];
            kr = lc[4];
            k1 = lc2[0];
            k2 = lc2[2];
        }
        tb = Basic.GetOverSide(mp,kr);
        k1sts = gbn.getStatus(k1);
        k2sts = gbn.getStatus(k2);
        tbsts = gbn.getStatus(tb);
        // A wisi stone at k2, or wisi at k1 with isi at k2, ends the analysis, as does a yp group
        // that GetDeathLevel1 reports or a yp chain in atari.
        if(k2sts == wisi) return;
        if(k1sts == wisi && k2sts == isi) return;
        Gun g_yp = gbn.getGun(yp);
        if(g_yp.GetDeathLevel1()) return;
        Ren r_yp = gbn.getRen(yp);
        if(r_yp.getRoundKuuSu() == 1) return;

        // If yp's chain is flagged for a ladder, dp is filed only when wisi at dp does not itself
        // fall into a ladder. The isi move then goes to the stored ladder point.
        if(r_yp.getSichoTrr()){
            if(g_yp.getSemeai()) return;
            Point sp;
            sp = r_yp.getSichoLocate();

            TamesiUtu(wisi,dp);
            boolean SichoTrr = Tesuji.ThinkSicho(h_gbn,dp);
            if(SichoTrr) {
                TamesiModosu();
                return;
            }
            pt2 = Hyoka1a(wisi);
            TamesiModosu();
            pt1 = UtuHyoka1(isi,sp);
            pt = pt1+pt2;
            if(isi == my_isi) {
                Hyoka.addKoho(sp, pt);
            }else {
                Hyoka.addKoho(dp, pt);
            }
            return;
        }

        yk = Basic.GetOverSide(dp,kr);
        // A wisi stone beyond kr from dp, or at tb, hands the case to the two specialised
        // routines.
        if(gbn.getStatus(yk) == wisi){
            LinkCutKeima23Keima(lc,sts,wisi);
            return;
        }
        if(gbn.getStatus(tb) == wisi){
            LinkCutKeima23KeimaB(lc,sts,wisi);
            return;
        }

        Ren r_mp = gbn.getRen(mp);
        // When mp has three liberties and Nansen(mp) is 2, it checks whether, after wisi kr and
        // isi dp, mp can be caught in a ladder.
        if(r_mp.getRoundKuuSu() == 3) {
            if(gbn.Nansen(mp) == 2){
                TamesiUtu(wisi,kr);
                boolean nigeru;
                uteru = false;  //ベタだけど
                nigeru = false;

                uteru = TamesiUtu(isi,dp);
                if(uteru) {
                    boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, mp);
                    if(SichoTrr) nigeru = true;
                    TamesiModosu();
                }
                TamesiModosu();
                if(nigeru){
                    pt2 = UtuHyoka1a(wisi, kr);
                    pt1 = UtuHyoka1a(isi, dp);
                    pt = pt1+pt2;
                    // A negative pt2 halves the sum with integer division: pt1 = 5 and pt2 = -3
                    // give 2, then 1.
                    if(pt2 < 0)pt = pt/2;
                    if(isi == my_isi) {
                        Hyoka.addKoho(dp, pt);
                    }else {
                        Hyoka.addKoho(kr, pt);
                    }
                    return;
                }
            }
        }

        if (tbsts == isi && k2sts == 0) {
            LinkCutKeima23tb(lc, sts, wisi);
            return;
        }

        if (k2sts == isi && k2sts == isi) {
            if (!gbn.getDeath(yp)) {
                pt = 4;
                if (isi == my_isi) {
                    if (gbn.getAtari(isi, dp) > 0) pt = 6;
                }
                Hyoka.addKoho(dp, pt);
                Yoyaku.setYoseNotSelect(dp);
            }
            return;
        }

        if (gbn.getUtuTrr(isi, dp)) return;

        Gun g2 = gbn.getGun(yp);
        int me_su = g2.getMeSu();

        Point sp = dp;
        // If mp is flagged for a ladder, its chain is recorded and wisi's reply moves to the
        // ladder point instead of dp.
        if(r_mp.getSichoTrr()){
            Yoyaku.addRenNo(r_mp.getRenNo());
            sp = r_mp.getSichoLocate();
        }

        TamesiUtu(wisi,sp);
        pt2 = Hyoka1a(wisi);
        // If yp's group has a MeSu of 3 both before and after the wisi move, the trial is undone
        // and nothing is filed.
        if(me_su == 3) {
            Gun g3 = h_gbn.getGun(yp);
            if(g3.getMeSu() == 3){
                TamesiModosu();
                return;
            }
        }

        if(pt2 > 0){
            boolean SichoTrr =  Tesuji.ThinkSicho(h_gbn,m2);
            if(SichoTrr) {
                tr = Tesuji.getSichoLocate();
                // An x of 0 or less means no ladder point was found.
                if(tr.x > 0){
                    TamesiUtu(wisi, tr);
                    pt2 = Hyoka1(wisi);
                    Ren r1 = h_gbn.getRen(m2);
                    // getRen can return null here, so r1 is checked before its liberty list is
                    // read. A single-stone m2 lets the line extend to isi at tg and wisi at tr2.
                    if(r1 != null && r1.getIsiSu() == 1){
                        Point tr2 = r1.getRkuuL(0);
                        tg = Basic.GetOverSide(m2, tr);
                        if(h_gbn.getStatus(tg) == 0){
                            uteru = TamesiUtu(isi, tg);
                            if(uteru){
                                TamesiUtu(wisi, tr2);
                                pt2 = Hyoka1(wisi);
                                TamesiModosu();
                                TamesiModosu();
                            }
                        }
                    }

                    TamesiModosu();
                }
            }else {
                if(gbn.getStatus(k1) == 0) {
                    int[] ks = gbn.CheckTateYoko(k1);
                    if (ks[0] ==3) {
                        TamesiUtu(wisi, k1);
                        pt2 = Hyoka1(wisi);
                        TamesiModosu();
                    }
                }
            }
        }
        TamesiModosu();
        TamesiUtu(isi,dp);
        pt1 = Hyoka1(isi);
        Ren r1 = h_gbn.getRen(yp);
        // With yp not in atari, pt1 is re-scored after the mp ladder is played out. With yp in
        // atari, wisi answers at the liberty of the first neighbouring chain that has only one
        // round liberty.
        if(r1.getKuuSu(h_gbn) != 1) {
            boolean SichoTrr =  Tesuji.ThinkSicho(h_gbn,mp);
            if(SichoTrr) {
                tr = Tesuji.getSichoLocate();
                TamesiUtu(wisi, tr);
                pt1 = Hyoka1(isi);
                TamesiModosu();
            }
        }else{
            for(int i = 0 ; i < r1.getRoundRenSu() ; i++){
                int ren_no = r1.getRoundRenNo(i);
                Ren r2 = h_gbn.getRen(ren_no);
                if(r2.getRoundKuuSu() == 1) {
                    tr = r2.getRkuuL(0);
                    TamesiUtu(wisi, tr);
                    pt1 = Hyoka1(isi);
                    TamesiModosu();
                    break;
                }
            }
        }

        if(isi == my_isi){
            Gun g3 = h_gbn.getGun(dp);
            Point cp = Shikatsu(g3, h_gbn);
            if(cp.x > 0) dp = cp;
        }

        TamesiModosu();
        pt = pt1+pt2;
        // When either part is below -2, the total is capped at 15: pt1 = -3 and pt2 = 20 give 17,
        // stored as 15.
        if((pt1 < -2 || pt2 < -2) && pt > 15) pt = 15;
        if(isi == my_isi) {
            Hyoka.addKoho(dp, pt);
        }else{
            Hyoka.addKoho(sp, pt);
        }
        if(isi == my_isi) {
            Yoyaku.addCut(dp);
        }
        Yoyaku.setYoseNotSelect(dp);
        Yoyaku.setYoseNotSelect(kr);
    }

    private static void LinkCutKeima23tb(Point[] lc, int[] sts, int wisi) {
        Point dp, yp, kr, t2;
        int pt1, pt2,pt;
        int isi = wisi ^ 3;
        boolean uteru;

        if (sts[2] == wisi) {
                dp = lc[3];
                yp = lc[2];
                kr = lc[1];
        } else {

        dp = lc[2];
        yp = lc[3];
        kr = lc[4];
        }
        t2 = Basic.GetOverSide(yp,dp);
        // pt1 becomes the smaller wisi score of isi's two replies, t2 then kr or kr then t2, so dp
        // is rated against the stronger reply. For example, 6 and 2 give 2.
        pt2 = UtuHyoka1(isi,dp);
        TamesiUtu(wisi,dp);
        TamesiUtu(isi,t2);
        uteru  = TamesiUtu(wisi,kr);
        pt1 = Hyoka1(wisi);
        if(uteru)TamesiModosu();
        TamesiModosu();
        TamesiUtu(isi,kr);
        uteru  = TamesiUtu(wisi,t2);
        pt = Hyoka1(wisi);
        if(pt < pt1)pt1 = pt;
        if(uteru)TamesiModosu();
        TamesiModosu();
        // The three undos remove t2 (if it was played), then kr, then the first dp.
        TamesiModosu();
        pt = pt1+pt2;
        Hyoka.addKoho(dp, pt);
    }


    private static void LinkCutKeima23KeimaB(Point[] lc, int[] sts, int wisi) {
        Point dp, yp, y2, tr, kr, kdan, mp;
        int pt1, pt2, pt, isi;
        boolean uteru;
        isi = wisi ^ 3;
        if (sts[2] == wisi) {
            dp = lc[3];
            yp = lc[2];
            kr = lc[1];
            mp = lc[0] ;
        } else {

            dp = lc[2];
            yp = lc[3];
            kr = lc[4];
            mp = lc[5];
        }
        y2 = Basic.GetOverSide(mp,kr);
        TamesiUtu(isi,dp);
        uteru  = TamesiUtu(wisi,kr);
        pt1 = Hyoka1(isi);
        if(uteru)TamesiModosu();
        TamesiModosu();
        pt2 = UtuHyoka1(wisi,dp);
        pt = pt1+pt2;
        // The plain sum is filed first. The deeper line below can add a second candidate when it
        // yields a higher pt1.
        Hyoka.addKoho(dp, pt);
        Ren r_y2 = gbn.getRen(y2);
        // Only when y2's chain has three round liberties does it try isi kr, wisi dp, isi at kdan.
        // kdan must keep more than one liberty while y2 is put in atari.
        if(r_y2.getRoundKuuSu() == 3) {
            TamesiUtu(isi,kr);
            TamesiUtu(wisi,dp);
            kdan = Basic.GetOverSide(yp, dp);

            if(TamesiUtu(isi,kdan)){
                h_gbn.initRen();
                Ren r_kdan = h_gbn.getRen(kdan);
                if(r_kdan.getKuuSu(h_gbn)> 1){
                    Ren r1 = h_gbn.getRen(y2);
                    if(r1.getKuuSu(h_gbn) == 1) {
                        Point tg = r1.getRkuuL(0);
                        uteru = TamesiUtu(wisi, tg);
                        if(uteru) {
                            boolean SichoTrr =  Tesuji.ThinkSicho(h_gbn,dp);
                            if(SichoTrr) {
                                tr = Tesuji.getSichoLocate();
                                TamesiUtu(isi, tr);
                                pt1 = Hyoka1(isi);
                                TamesiModosu();
                            } else{
                                pt1 = Hyoka1(isi);
                            }
                            TamesiModosu();
                        }else{
                            pt1 = Hyoka1(isi);
                        }
                        // pt1 is compared with the combined pt filed above, and filed at kr for
                        // my_isi or at dp otherwise.
                        if(pt < pt1){
                             if(isi == my_isi) {
                                Hyoka.addKoho(kr, pt1);
                            } else{
                                 Hyoka.addKoho(dp, pt1);
                             }
                        }
                    }
                }
                TamesiModosu();
            }
            TamesiModosu();
            TamesiModosu();
        }
    }

/*
 * Scores connect-or-cut shapes between two groups of stones and posts candidate moves with a
 * weight to Hyoka.addKoho. Each routine reads point statuses from gbn, plays trial moves with
 * TamesiUtu, scores them with Hyoka1 or UtuHyoka1, and undoes them with TamesiModosu, so every
 * trial move must be undone before the next sequence starts. For a color c, c ^ 3 gives the other
 * color, so 1 becomes 2 and 2 becomes 1. The side that gets the point depends on whether isi
 * equals my_isi. Yoyaku.setYoseNotSelect keeps the shape's key points out of yose selection.
 */
// 連結・切断適用クラス
//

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

/*
 * Scores candidate points for one colour, wisi, from a fixed layout of twelve points lc and their
 * entries sts. When several entries hold wisi, eight more points from Kankei.BetweenKen2 are
 * added. LinkCut2ken47 and LinkCut2ken35 check which sts entries equal wisi, take named points
 * from fixed lc indexes (each branch has a mirrored twin for the other half of the layout), and
 * hand off to narrower helpers. The helpers read the shared board gbn, try moves with TamesiUtu,
 * score them with the Hyoka1 and UtuHyoka1 families, undo each trial with TamesiModosu, and record
 * results through Hyoka.addKoho or HyokaBWadd_a. While trial moves are in place the code reads
 * h_gbn rather than gbn, and the opponent colour is always wisi ^ 3, which maps 1 to 2 and 2 to 1.
 */
//LinkCut class define.
///////////////////////

    ///Link and Cut //
///////////////////

    //二間の断点を繋ぐ。 (No.47)
//-------------------

    private static void LinkCut2ken47(Point[] lc, int[] sts, int wisi) {
        //lc(O) Count
        int c = 0;
        // Counts how many of the twelve sts entries equal wisi. With two or more, for example wisi
        // at entries 4 and 7, LinkCut2ken47a takes over and the rest of this method is skipped.
        for (int i = 0; i < 12; i++) {
            if (sts[i] == wisi) {
                c++;
            }
        }

        if (c >= 2) {
            LinkCut2ken47a(lc, sts, wisi);
            return;
        }

        // With fewer than two, only sts[4] is tested. When it is not wisi, which includes the case
        // of no wisi entry at all, the mirrored points 6, 8, 9 and 11 are used instead of 3, 5, 0
        // and 2.
        Point ap, bp, ha, hb;

        if (sts[4] == wisi) {
            ap = lc[3];
            bp = lc[5]; //断点
            ha = lc[0];
            hb = lc[2];
        } else {
            ap = lc[6];
            bp = lc[8]; //断点
            ha = lc[9];
            hb = lc[11];
        }

        // isi is the opponent's colour
        int isi = wisi ^ 3;

        // Nothing is recorded when either ap or bp already holds isi.
        if (gbn.getStatus(ap) != isi && gbn.getStatus(bp) != isi) {
            // Status 3 at ap or bp goes to LinkCut2ken47Hen. It is tested before ha and hb, so it
            // wins over both checks below.
            if (gbn.getStatus(bp) == 3 || gbn.getStatus(ap) == 3) {
                LinkCut2ken47Hen(lc, sts, wisi);
                return;
            }
            // isi on both ha and hb ends the method with no candidate.
            if (gbn.getStatus(ha) == isi && gbn.getStatus(hb) == isi) {
                return;
            }
            // When isi holds neither ha nor hb, each of ap and bp is added only if slot 0 of its
            // CheckTateYoko result is 3. Elsewhere the code indexes that array by status value.
            if (gbn.getStatus(ha) != isi && gbn.getStatus(hb) != isi) {

                //ヨセ
                int[] TYsu = gbn.CheckTateYoko(ap);

                if (TYsu[0] == 3) {
                    HyokaBWadd_a(ap);
                }

                TYsu = gbn.CheckTateYoko(bp);
                if (TYsu[0] == 3) {
                    HyokaBWadd_a(bp);
                }
            } else {
                //どちらかが isi
                if (gbn.getStatus(ha) == isi) {
                    // Exactly one of ha and hb holds isi here: ap is paired with ha and bp with
                    // hb.
                    HyokaBWadd_a(ap);
                } else {
                    HyokaBWadd_a(bp);
                }
            }
        }
    }

    //----------------------------

    //Hen...
    private static void LinkCut2ken47Hen(Point[] lc, int[] sts, int wisi) {

        Point kp, mp, ap, dp, tp;

        // ap and dp depend on whether sts[3] is 3. For sts[4] == wisi, sts[3] == 3 gives ap =
        // lc[5] and dp = lc[2]; otherwise ap = lc[3] and dp = lc[0]. The other half uses lc[8] and
        // lc[11], or lc[6] and lc[9].
        if (sts[4] == wisi) {
            kp = lc[4];
            mp = lc[1];
            if (sts[3] == 3) {
                ap = lc[5];
                dp = lc[2];
            } else {
                ap = lc[3];
                dp = lc[0];
            }
        } else {
            kp = lc[7];
            mp = lc[10];
            if (sts[3] == 3) {
                ap = lc[8];
                dp = lc[11];
            } else {
                ap = lc[6];
                dp = lc[9];
            }
        }

        int isi = wisi ^ 3;

        //mp の連の空点数が１ かつ　dp が空点か判定
        Ren r = gbn.getRen(mp);
        if (r.getRoundKuuSu() == 1 && gbn.getStatus(dp) == 0) {

            // Two trial moves are stacked: isi at ap, then wisi at dp. After them h_gbn, not gbn,
            // is read, and initRen is called on it before getRen.
            TamesiUtu(isi, ap);
            TamesiUtu(wisi, dp);

            h_gbn.initRen();
            Ren r_ap = h_gbn.getRen(ap);

            int pt1;
            if (r_ap.getKuuSu(h_gbn) == 1) {
                // ap's chain has one liberty left: play there too before evaluating
                tp = r_ap.getRkuuL(0);
                TamesiUtu(isi, tp);
                pt1 = Hyoka1(isi);
                // This inner pop undoes only the tp move. The two pops after the if then undo dp
                // and ap, giving three pops for three moves when tp was tried.
                TamesiModosu();
            } else {
                pt1 = Hyoka1(isi);
            }
            TamesiModosu();
            TamesiModosu();

            // pt2 is computed only after every trial has been undone. The score at ap is isi's
            // trial result plus UtuHyoka1 for wisi at ap.
            int pt2 = UtuHyoka1(wisi, ap);

            int pt = pt1 + pt2;

            Hyoka.addKoho(ap, pt);
        }
    }

    //----------------------------

    private static void LinkCut2ken47a(Point[] lc, int[] sts, int wisi) {

        // lc2 holds eight points from Kankei.BetweenKen2 between lc[1] and lc[10], and sts2[i] is
        // gbn's status at lc2[i]. Both arrays are passed to every helper.
        Point[] lc2 = Kankei.BetweenKen2(lc[1], lc[10]);
        int[] sts2 = new int[8];
        for (int i = 0; i < 8; i++) {
            sts2[i] = gbn.getStatus(lc2[i]);
        }

        // The pairs are tested in an order that depends on the side. With sts[4] == wisi the order
        // is 3/5, 0/2, 6/8, 9/11; otherwise it is 6/8, 9/11, 3/5, 0/2. The first pair holding wisi
        // selects a1, a2, a3 or a4, and if no pair holds wisi the method returns without a
        // candidate. Example: sts[4] == wisi, with neither sts[3] nor sts[5] at wisi but sts[2] at
        // wisi, goes to LinkCut2ken47a2.
        if (sts[4] == wisi) {

            if (sts[3] != wisi && sts[5] != wisi) {

                if (sts[0] != wisi && sts[2] != wisi) {

                    if (sts[6] != wisi && sts[8] != wisi) {

                        if (sts[9] != wisi && sts[11] != wisi) {
                            return;
                        }

                        LinkCut2ken47a4(lc, lc2, sts, sts2, wisi);
                        return;
                    }
                    LinkCut2ken47a3(lc, lc2, sts, sts2, wisi);
                    return;
                }
                LinkCut2ken47a2(lc, lc2, sts, sts2, wisi);
                return;
            }
            LinkCut2ken47a1(lc, lc2, sts, sts2, wisi);
            return;
        } else {

            if (sts[6] != wisi && sts[8] != wisi) {

                if (sts[9] != wisi && sts[11] != wisi) {

                    if (sts[3] != wisi && sts[5] != wisi) {

                        if (sts[0] != wisi && sts[2] != wisi) {
                            return;
                        }

                        LinkCut2ken47a4(lc, lc2, sts, sts2, wisi);
                        return;
                    }

                    LinkCut2ken47a3(lc, lc2, sts, sts2, wisi);
                    return;
                }
                LinkCut2ken47a2(lc, lc2, sts, sts2, wisi);
                return;
            }

            LinkCut2ken47a1(lc, lc2, sts, sts2, wisi);
            return;
        }

    }

    /**
     * Reached when wisi is in the first pair tested. The method gives up early on sts2: for sts[3]
     * == wisi only sts2[3] is checked, otherwise sts2[0], sts2[2] and sts2[4]. The mirror half
     * checks sts2[5], or sts2[2], sts2[4] and sts2[6].
     */
    private static void LinkCut2ken47a1(Point[] lc, Point[] lc2, int[] sts, int[] sts2, int wisi) {

        Point mp, dp, hn, k1, km, hd, tk;

        if (sts[4] == wisi) {
            mp = lc[1];

            if (sts[3] == wisi) {
                if (sts2[3] == wisi) {
                    return;
                } else {
                    dp = lc[5];
                    hn = lc[2];
                    k1 = lc2[3];
                    km = lc2[1];
                    hd = lc[8];
                    tk = lc[11];
                }
            } else {
                if (sts2[0] == wisi || sts2[2] == wisi || sts2[4] == wisi) {
                    return;
                } else {
                    dp = lc[3];
                    hn = lc[0];
                    k1 = lc2[2];
                    km = lc2[0];
                    hd = lc[6];
                    tk = lc[9];
                }
            }

        } else {
            mp = lc[10];

            if (sts[6] == wisi) {
                if (sts2[5] == wisi) {
                    return;
                } else {
                    dp = lc[8];
                    hn = lc[11];
                    k1 = lc2[5];
                    km = lc2[7];
                    hd = lc[5];
                    tk = lc[2];
                }
            } else {
                if (sts2[2] == wisi || sts2[4] == wisi || sts2[6] == wisi) {
                    return;
                } else {
                    dp = lc[6];
                    hn = lc[9];
                    k1 = lc2[4];
                    km = lc2[6];
                    hd = lc[3];
                    tk = lc[0];
                }
            }
        }

        // Continues only when Nansen(dp) is not 1 and mp's Ren reports a getRoundKuuSu other than
        // 1. Any other case ends with no candidate.
        if (gbn.Nansen(dp) != 1) {
            Ren r = gbn.getRen(mp);
            if (r.getRoundKuuSu() != 1) {
                gbn.Nansen(dp);

                int isi = wisi ^ 3;

                int k1sts = gbn.getStatus(k1);
                // isi at k1 ends the method, and so does isi at both hn and tk.
                if (k1sts != isi) {

                    int kmsts = gbn.getStatus(km);
                    int hn_sts = gbn.getStatus(hn);
                    int tk_sts = gbn.getStatus(tk);

                    if (hn_sts == isi && tk_sts == isi) {
                        return;
                    }

                    // This case applies when k1 and hn have status 0, km holds isi, and
                    // CheckTateYoko(k1) counts exactly one isi. The score is UtuHyoka1a for isi at
                    // dp plus UtuHyoka1a for wisi at k1. The sum goes to dp when isi is my_isi,
                    // otherwise to k1.
                    if (k1sts == 0 && hn_sts == 0 && kmsts == isi) {

                        int[] TYsu = gbn.CheckTateYoko(k1);
                        if (TYsu[isi] == 1) {

                            int pt1 = UtuHyoka1a(isi, dp);
                            int pt2 = UtuHyoka1a(wisi, k1);

                            int pt = pt1 + pt2;

                            if (isi == my_isi) {
                                Hyoka.addKoho(dp, pt);
                            } else {
                                Hyoka.addKoho(k1, pt);
                            }

                            return;
                        }
                    } else if (k1sts == 0 && hn_sts == isi && kmsts == isi) {
                        // hd is taken from the other half of lc (lc[8] or lc[6] when dp is lc[5]
                        // or lc[3]), so this branch records a point away from dp.
                        HyokaBWadd_a(hd);
                        return;
                    }
                    // Reached by every case that did not return above. This includes the first
                    // condition holding while CheckTateYoko(k1) did not count exactly one isi.
                    HyokaBWadd_a(dp);

                }
            }
        }
    }

    /**
     * Reached when wisi is in the second pair tested, and the entry of that pair holding wisi
     * picks os and tg. For example, sts[4] and sts[0] at wisi give os = lc[5], tg = lc[3] and m3 =
     * lc[2]; with sts[2] at wisi instead, os and tg swap and m3 = lc[0].
     */
    private static void LinkCut2ken47a2(Point[] lc, Point[] lc2, int[] sts, int[] sts2, int wisi) {
        Point mp, os, tg, m3;

        if (sts[4] == wisi) {

            mp = lc[1];

            if (sts[0] == wisi) {
                os = lc[5];
                tg = lc[3];
                m3 = lc[2];
            } else {
                os = lc[3];
                tg = lc[5];
                m3 = lc[0];
            }
        } else {
            mp = lc[10];

            if (sts[9] == wisi) {
                os = lc[8];
                tg = lc[6];
                m3 = lc[11];
            } else {
                os = lc[6];
                tg = lc[8];
                m3 = lc[9];
            }
        }

        // The same gate as LinkCut2ken47a1, applied to os: Nansen(os) must not be 1 and mp's Ren
        // must not report 1.
        if (gbn.Nansen(os) != 1) {
            Ren r = gbn.getRen(mp);
            if (r.getRoundKuuSu() != 1) {
                int isi = wisi ^ 3;

                // y3 is Basic.GetOverSide(mp, m3). When m3 holds isi and y3 holds wisi, the method
                // records nothing.
                Point y3 = Basic.GetOverSide(mp, m3);

                if ((gbn.getStatus(m3) != isi) || (gbn.getStatus(y3) != wisi)) {

                    // If tg already holds isi, the case moves to LinkCut2ken47a25, which rebuilds
                    // mp, os and tg from sts on its own.
                    if (gbn.getStatus(tg) == isi) {
                        LinkCut2ken47a25(lc, lc2, sts, sts2, wisi);
                        return;
                    }

                    // With m3 at isi, the score at os comes from two trials at os: Hyoka1 for isi,
                    // plus Hyoka1 for wisi. The wisi trial adds a second move at hn only when m3's
                    // Ren reports 3, hn has status 0 and CheckTateYoko(hn) has 3 in slot 0.
                    if (gbn.getStatus(m3) == isi) {

                        r = gbn.getRen(m3);

                        Point hn = Basic.GetOverSide(mp, m3);
                        int hn_sts = gbn.getStatus(hn);
                        int[] TYsu = gbn.CheckTateYoko(hn);

                        // Tuke-dane Utu...
                        TamesiUtu(isi, os);
                        int pt1 = Hyoka1(isi);
                        TamesiModosu();

                        TamesiUtu(wisi, os);
                        int pt2;
                        if ((r.getRoundKuuSu() == 3)
                                && (hn_sts == 0)
                                && (TYsu[0] == 3)) {
                            TamesiUtu(wisi, hn);
                            pt2 = Hyoka1(wisi);
                            TamesiModosu();
                        } else {
                            pt2 = Hyoka1(wisi);
                        }
                        // This outer pop undoes wisi at os. When the inner branch ran, its own pop
                        // has already undone hn.
                        TamesiModosu();

                        int pt = pt1 + pt2;

                        Hyoka.addKoho(os, pt);
                        return;

                    }

                    // If m3 does not hold isi, os is passed straight to HyokaBWadd_a.
                    HyokaBWadd_a(os);
                    return;
                }
            }
        }


    }


    /**
     * Used when tg already holds isi. It stops when Nansen(mp) is 1 or when either mp's or tg's
     * Ren reports 1.
     */
    private static void LinkCut2ken47a25(Point[] lc, Point[] lc2, int[] sts, int[] sts2, int wisi) {

        Point mp, os, tg;

        if (sts[4] == wisi) {
            mp = lc[1];
            if (sts[0] == wisi) {
                os = lc[5];
                tg = lc[3];
            } else {
                os = lc[3];
                tg = lc[5];
            }
        } else {
            mp = lc[10];
            if (sts[9] == wisi) {
                os = lc[8];
                tg = lc[6];
            } else {
                os = lc[6];
                tg = lc[8];
            }
        }

        if (gbn.Nansen(mp) != 1) {

            Ren r_mp = gbn.getRen(mp);

            if (r_mp.getRoundKuuSu() == 1) {
                return;
            }

            Ren r_tg = gbn.getRen(tg);
            if (r_tg.getRoundKuuSu() == 1) {
                return;
            }

            int isi = wisi ^ 3;

            // for fork.
            Point sp = os;
            // pt2 starts as UtuHyoka1a for wisi at os. sp, the point used for a result that is not
            // my_isi, starts at os.
            int pt2 = UtuHyoka1a(wisi, os);

            Ren r = gbn.getRen(mp);
            // When mp's Ren reports 2 and ThinkSicho returns true, getSichoLocate is read, only
            // after that call, to give tr. tr then replaces sp, and pt2 becomes UtuHyoka1 at tr.
            if (r.getRoundKuuSu() == 2) {

                // a ladder on mp: evaluate the ladder point instead
                boolean SichoTrr = Tesuji.ThinkSicho(gbn, mp);
                if (SichoTrr) {
                    Point tr = Tesuji.getSichoLocate();
                    pt2 = UtuHyoka1(wisi, tr);
                    sp = tr;
                }

            }

            int pt1 = UtuHyoka1a(isi, os);

            int pt = pt1 + pt2;

            // The score is isi's value at os plus wisi's pt2. It goes to os when isi is my_isi,
            // otherwise to sp, which may be tr.
            if (isi == my_isi) {
                Hyoka.addKoho(os, pt);
            } else {
                Hyoka.addKoho(sp, pt);
            }


            return;
        }
        return;
    }


    /**
     * Reached when wisi is in the third pair tested. For example, sts[4] and sts[6] at wisi give
     * dp = lc[5] and kr = lc[3]; dd is whichever of lc[4] and lc[7] is not yp.
     */
    private static void LinkCut2ken47a3(Point[] lc, Point[] lc2, int[] sts, int[] sts2, int wisi) {
        Point yp, mp, dd, dp;
        Point kr;

        if (sts[4] == wisi) {

            yp = lc[4];
            mp = lc[1];

            dd = lc[7];
            if (sts[6] == wisi) {
                dp = lc[5];
                kr = lc[3];
            } else {
                dp = lc[3];
                kr = lc[5];
            }
        } else {
            yp = lc[7];
            mp = lc[10];

            dd = lc[4];
            if (sts[3] == wisi) {
                dp = lc[8];
                kr = lc[6];
            } else {
                dp = lc[6];
                kr = lc[8];
            }
        }

        // The checks run in a fixed order. wisi at hs adds dp at once; otherwise isi at kr adds
        // dd; only after both is Nansen(dp) == 1 sent to LinkCut2ken47a3Hen, so the earlier checks
        // win even when Nansen would return 1.
        Point hs = Basic.GetOverSide(yp, mp);

        if (gbn.getStatus(hs) == wisi) {
            HyokaBWadd_a(dp);
            return;
        }

        int isi = wisi ^ 3;

        if (gbn.getStatus(kr) == isi) {
            HyokaBWadd_a(dd);
            return;
        }

        if (gbn.Nansen(dp) == 1) {
            LinkCut2ken47a3Hen(lc, lc2, sts, sts2, wisi);
            return;
        }


        // Every remaining case adds dp, the same result as hs holding wisi.
        HyokaBWadd_a(dp);
        return;
    }

    //Hen...
    // Tries isi at hs, wisi at kr, isi at dp; hs is a candidate if its chain keeps 3 or more liberties.
    private static void LinkCut2ken47a3Hen(Point[] lc, Point[] lc2, int[] sts, int[] sts2, int wisi) {
        // dp and kr are rebuilt by the same rules as in LinkCut2ken47a3. hs, though, is taken
        // directly from lc[7] or lc[4], not from GetOverSide.
        Point hs, dp, kr;

        if (sts[4] == wisi) {
            hs = lc[7];
            if (sts[6] == wisi) {
                dp = lc[5];
                kr = lc[3];
            } else {
                dp = lc[3];
                kr = lc[5];
            }
        } else {
            if (sts[3] == wisi) {
                dp = lc[8];
                kr = lc[6];
            } else {
                dp = lc[6];
                kr = lc[8];
            }
            hs = lc[4];
        }

        int isi = wisi ^ 3;

        // The trials run only when kr has status 0 and both getUtenai and getUtuTrr return false
        // for isi at kr. h_gbn is read while all three moves are in place, then three pops undo
        // them.
        if (gbn.getStatus(kr) == 0 && !gbn.getUtenai(isi, kr) && !gbn.getUtuTrr(isi, kr)) {
            TamesiUtu(isi, hs);
            TamesiUtu(wisi, kr);
            TamesiUtu(isi, dp);
            int pt = Hyoka1(isi);
            Ren r = h_gbn.getRen(hs);
            if (r.getKuuSu(h_gbn) >= 3) {
                Hyoka.addKoho(hs, pt);
            }
            TamesiModosu();
            TamesiModosu();
            TamesiModosu();
        }
    }


    /**
     * Reached when wisi is only in the last pair tested, and the entry holding wisi picks hn and
     * os. For example, sts[4] and sts[9] at wisi give hn = lc[3] and os = lc[5]; tt is the other
     * one of lc[4] and lc[7].
     */
    private static void LinkCut2ken47a4(Point[] lc, Point[] lc2, int[] sts, int[] sts2, int wisi) {

        Point tt, hn, os;

        if (sts[4] == wisi) {
            tt = lc[7];
            if (sts[9] == wisi) {
                hn = lc[3];
                os = lc[5];
            } else {
                hn = lc[5];
                os = lc[3];
            }

        } else {
            tt = lc[4];

            if (sts[0] == wisi) {
                hn = lc[6];
                os = lc[8];
            } else {
                hn = lc[8];
                os = lc[6];
            }
        }

        if (gbn.Nansen(os) != 1) {

            int isi = wisi ^ 3;
            Point kp = hn;

            // kp starts at hn and switches to os when hn's status is not 0 or CheckTateYoko(hn)
            // counts any wisi. For example, hn with status 0 and a wisi count of 1 gives kp = os.
            if (gbn.getStatus(hn) != 0) {
                kp = os;
            } else {
                int[] TYsu = gbn.CheckTateYoko(hn);

                if (TYsu[wisi] > 0) {
                    kp = os;
                }
            }

            // os or hn
            int pt = UtuHyoka1(isi, kp);

            // The score is UtuHyoka1 for isi at kp. It is recorded at kp when isi is my_isi,
            // otherwise at tt with the same value.
            if (isi == my_isi) {
                Hyoka.addKoho(kp, pt);
            } else {
                Hyoka.addKoho(tt, pt);
            }
        }


        return;

    }


    private static void LinkCut2ken35(Point[] lc, int[] sts, int wisi) {

        // wisi at both 3 and 6, or at both 5 and 8, hands the whole case to LinkCut2ken35_2.
        if ( ((sts[3] == wisi) && (sts[6] == wisi))
                || ((sts[5] == wisi) && (sts[8] == wisi))) {
            LinkCut2ken35_2(lc, sts, wisi);
            return;
        }

        Point dp, d2, np, yp, os, kr, km, tk, hz;

        // A wisi at 3 or 5 is checked before 6 or 8. For example, sts[3] == wisi gives dp = lc[4],
        // yp = lc[3], os = lc[5] and kr = lc[2]. With none of the four at wisi, nothing is
        // recorded.
        if ((sts[3] == wisi) || (sts[5] == wisi)) {

            dp = lc[4];
            d2 = lc[7];
            np = lc[1];
            if (sts[3] == wisi) {
                yp = lc[3];
                os = lc[5];
                kr = lc[2];
                km = lc[8];
                tk = lc[9];
                hz = lc[11];
            } else {
                yp = lc[5];
                os = lc[3];
                kr = lc[0];
                km = lc[6];
                tk = lc[11];
                hz = lc[9];
            }
        } else if ((sts[6] == wisi) || (sts[8] == wisi)) {
            dp = lc[7];
            d2 = lc[4];
            np = lc[10];
            if (sts[6] == wisi) {
                yp = lc[6];
                os = lc[8];
                kr = lc[11];
                km = lc[5];
                tk = lc[0];
                hz = lc[2];
            } else {
                yp = lc[8];
                os = lc[6];
                kr = lc[9];
                km = lc[3];
                tk = lc[2];
                hz = lc[0];
            }
        } else {
            return;
        }


        int isi = wisi ^ 3;
        // k1 is GetOverSide(dp, os), and k2 is reached through k0 built from np and kr. isi at
        // either k1 or k2 stops the method, and wisi at k1 only adds dp.
        Point k1 = Basic.GetOverSide(dp, os);

        if ((gbn.getStatus(k1) == isi)) {
            return;
        }

        Point k0 = Basic.GetOverSide(np, kr);
        Point k2 = Basic.GetOverSide(k0, k1);
        if ((gbn.getStatus(k2) == isi)) {
            return;
        }


        if (gbn.getStatus(k1) == wisi) {
            HyokaBWadd_a(dp);
            return;
        }

        // yp's chain in a ladder: nothing to do
        Ren r_yp = gbn.getRen(yp);
        if (r_yp.getRoundKuuSu() <= 2) {
            boolean SichoTrr = Tesuji.ThinkSicho(gbn, yp);

            if (SichoTrr) {
                return;
            }

        }

        // This branch needs isi on kr, hz not at isi, and CheckRound(km) with 7 in slot 0. OkuruB
        // is then UtuHyoka1 for wisi at km. If tk is not isi, OkuruB goes to km, and also to d2
        // when isi is my_isi; if tk is isi, it goes to dp. Otherwise the method continues below.
        if (gbn.getStatus(kr) == isi) {

            if (gbn.getStatus(hz) == isi) {
                return;
            }

            if (gbn.CheckRound(km)[0] == 7) {

                int OkuruB = UtuHyoka1(wisi, km);


                if (gbn.getStatus(tk) != isi) {

                    if (isi == my_isi) {
                        Hyoka.addKoho(d2, OkuruB);
                        Hyoka.addKoho(km, OkuruB);
                    } else {
                        Hyoka.addKoho(km, OkuruB);
                    }
                    return;
                }
                Hyoka.addKoho(dp, OkuruB);
                return;
            }
        }

        // Scoring at dp runs only when np's Ren reports neither 1 nor 2. pt1 is UtuHyoka1a for isi
        // at dp, and pt2 is Hyoka1a during a trial of wisi at dp, which the final pop undoes.
        Ren r_np = gbn.getRen(np);
        int np_kuu = r_np.getRoundKuuSu();
        if (np_kuu != 1 && np_kuu != 2) {
            int pt1 = UtuHyoka1a(isi, dp);
            TamesiUtu(wisi, dp);
            int pt2;
            if (np_kuu == 2) {
                Point tg = getTateYokoAtariTugi(dp);
                if (tg.x > 0) {
                    TamesiUtu(isi, tg);
                    TamesiUtu(wisi, os);
                    pt2 = Hyoka1a(wisi);
                    TamesiModosu();
                    TamesiModosu();
                } else {
                    pt2 = Hyoka1a(wisi);
                }
            } else {
                pt2 = Hyoka1a(wisi);
            }
            TamesiModosu();

            int pt = pt1 + pt2;
            Hyoka.addKoho(dp, pt);
        }
    }


    /**
     * d1 and d2 are always lc[4] and lc[7]. sts[3] == wisi puts t1 and t2 on lc[5] and lc[8],
     * otherwise on lc[3] and lc[6]. So with wisi at 3 and 6, the t points are the 5/8 pair.
     */
    private static void LinkCut2ken35_2(Point[] lc, int[] sts, int wisi) {
        Point d1 = lc[4];
        Point d2 = lc[7];
        Point t1, t2, n1, n2;

        if (sts[3] == wisi) {
            t1 = lc[5];
            t2 = lc[8];
            n1 = lc[2];
            n2 = lc[11];
        } else {
            t1 = lc[3];
            t2 = lc[6];
            n1 = lc[0];
            n2 = lc[9];
        }

        // Runs only when Nansen(t1) is not 1 and k1 does not have status 3. wisi at k1 or k2
        // passes d1 or d2 to HyokaBWadd; both can be added, and the checks below still run.
        if (gbn.Nansen(t1) != 1) {
            Point k1 = Basic.GetOverSide(d1, t1);
            Point k2 = Basic.GetOverSide(d2, t2);
            if (gbn.getStatus(k1) != 3) {
                if (gbn.getStatus(k1) == wisi) {
                    HyokaBWadd(d1);
                }
                if (gbn.getStatus(k2) == wisi) {
                    HyokaBWadd(d2);
                }

                int isi = wisi ^ 3;

                if (gbn.getStatus(n1) == isi || gbn.getStatus(n2) == isi) {
                    int pt;

                    // n1's chain with 3 liberties: try t1 / d1 and look for a ladder on d1
                    if (gbn.getStatus(n1) == isi) {
                        Ren r_n1 = gbn.getRen(n1);
                        if (r_n1.getRoundKuuSu() == 3) {
                            TamesiUtu(wisi, t1);
                            TamesiUtu(isi, d1);
                            boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, d1);
                            // When ThinkSicho returns true, a third trial, wisi at d2, is scored
                            // by Hyoka1(wisi). The score goes to t1 when wisi is my_isi, otherwise
                            // to both d1 and d2 with the same value.
                            if (SichoTrr) {
                                TamesiUtu(wisi, d2);
                                pt = Hyoka1(wisi);
                                if (wisi == my_isi) {
                                    Hyoka.addKoho(t1, pt);
                                } else {
                                    Hyoka.addKoho(d1, pt);
                                    Hyoka.addKoho(d2, pt);
                                }
                                // This pop undoes only d2. The two pops after the if undo d1 and
                                // t1, so a false ThinkSicho needs just those two.
                                TamesiModosu();
                            }
                            TamesiModosu();
                            TamesiModosu();
                        }
                    }

                    // the same on the other side with n2, t2, d2
                    if (gbn.getStatus(n2) == isi) {
                        Ren r_n2 = gbn.getRen(n2);
                        if (r_n2.getRoundKuuSu() == 3) {
                            TamesiUtu(wisi, t2);
                            TamesiUtu(isi, d2);
                            boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, d2);
                            // Mirrors the n1 block with t2 and d2 as trials and d1 as the third
                            // move. If both sides qualify, d1 and d2 can each receive a second
                            // addKoho entry.
                            if (SichoTrr) {
                                TamesiUtu(wisi, d1);
                                pt = Hyoka1(wisi);
                                if (wisi == my_isi) {
                                    Hyoka.addKoho(t2, pt);
                                } else {
                                    Hyoka.addKoho(d1, pt);
                                    Hyoka.addKoho(d2, pt);
                                }
                                TamesiModosu();
                            }
                            TamesiModosu();
                            TamesiModosu();
                        }
                    }
                }
            }
        }
    }


/*
 * Scores candidate board points around a twelve-point pattern, lc, built by Kankei.BetweenKen from
 * two points, with indexes read as four rows of three (0-2, 3-5, 6-8, 9-11). LinkCut2kenHen
 * orients lc, reads each point's status into sts and dispatches on which indexes hold the color
 * wisi; LinkCut2ken02 and its B and atari variants use the same index roles. Scores mostly come
 * from trying a short sequence with TamesiUtu, reading Hyoka1, then undoing it with the same
 * number of TamesiModosu calls, so those calls must stay balanced before the next evaluation. All
 * routines share the static gbn, h_gbn and my_isi.
 */
    /**
     * wisi is one color and isi = wisi^3 the other, so 1 maps to 2 and 2 to 1. The method uses
     * whichever end of the pattern has no wisi on both of its flanks, then picks the atari
     * variant, the B variant or a direct HyokaBWadd by looking at the points h1 and nb.
     */
    private static void LinkCut2ken02(Point[] lc,int[] sts,int wisi) {
        //２間の片側が両方とも自石で挟まれていれば何もしない

        Point mp,ap,tg,kr,at;
        if( (sts[0] == wisi && sts[2] == wisi) ||
                (sts[9] == wisi && sts[11] == wisi) )
        {
            return;
        }

        // When neither flank of lc[1] holds wisi, the lc[10] end is used with its gap lc[7] first.
        // Otherwise the lc[1] end is used with lc[4] first. kr and at are taken on the side of the
        // wisi flank.
        if( sts[0] != wisi && sts[2] != wisi ) {
            //3_7
            mp = lc[10];
            ap = lc[7];
            tg = lc[4];
            if( sts[9] == wisi ) {
                kr = lc[6];
                at = lc[3];
            } else {
                kr = lc[8];
                at = lc[5];
            }
        } else {
            //1_4
            mp = lc[1];
            ap = lc[4];
            tg = lc[7];
            if( sts[0] == wisi ) {
                kr = lc[3];
                at = lc[6];
            } else {
                kr = lc[5];
                at = lc[8];
            }
        }

        Ren r1;
        r1 = gbn.getRen(mp);
        // A Ren at mp with exactly two RoundKuuSu is handed to the atari variant. That variant
        // picks its end with the same sts[0]/sts[2] test, so it works on the same mp.
        if(r1.getRoundKuuSu() == 2 ) {
            LinkCut2ken02atari(lc,sts,wisi);
            return;
        }

        //探知チェック
        int isi = wisi^3;

        // If an isi status at either h1 or nb makes the method return, the later wisi checks at
        // these points can only see wisi or empty.
        Point h1 = Basic.GetOverSide(ap,kr);
        if(gbn.getStatus(h1)==isi)return;

        Point nb = Basic.GetOverSide(tg,at);
        if(gbn.getStatus(nb)==isi)return;

        if( gbn.getStatus(h1)==wisi ) {
            return;
        }

        if( gbn.getStatus(nb)==wisi ) {
            LinkCut2ken02B(lc,sts,wisi);
            return;
        }

        //内側のケイマの位置にある石の数が２以上かのチェック
        Locate lt = gbn.getLocateInfo(ap);
        // This is reached only when h1 and nb are both empty; ap is then scored only if
        // countInsideOKeima finds at least two wisi.
        if(lt.countInsideOKeima(wisi)>=2) {
            HyokaBWadd(ap);
        }
        return;
    }

    private static void LinkCut2ken02B(Point[] lc,int[] sts,int wisi) {

        Point mp,ap,tg,kr,at;
        // This repeats the caller's end and side choice, so mp, ap, tg, kr and at name the same
        // points that LinkCut2ken02 tested.
        if( sts[0] != wisi && sts[2] != wisi ) {
            //3_7
            mp = lc[10];
            ap = lc[7];
            tg = lc[4];
            if( sts[9] == wisi ) {
                kr = lc[6];
                at = lc[3];
            } else {
                kr = lc[8];
                at = lc[5];
            }
        } else {
            //1_4
            mp = lc[1];
            ap = lc[4];
            tg = lc[7];
            if( sts[0] == wisi ) {
                kr = lc[3];
                at = lc[6];
            } else {
                kr = lc[5];
                at = lc[8];
            }
        }

        Point h1 = Basic.GetOverSide(ap,kr);
        Point h2 = Basic.GetOverSide(tg,at);
        Point o1 = Basic.GetOverSide(kr,ap);
        Point o2 = Basic.GetOverSide(at,tg);

        // Both trial sequences below play at o1, so the method does nothing unless o1 is empty.
        if(gbn.getStatus(o1) != 0 ) {
            return;
        }

        int isi = wisi^3;
        int pt1;

        // First sequence: isi at kr, wisi at h1, isi at at, scored for isi. The three TamesiModosu
        // calls undo exactly these three moves before the second sequence starts.
        TamesiUtu(isi,kr);
        TamesiUtu(wisi,h1);
        TamesiUtu(isi,at);
        pt1 = Hyoka1(isi);
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();

        int pt2;

        // Second sequence of four moves, starting with wisi at ap and alternating colors, scored
        // for wisi; it needs four undo calls.
        TamesiUtu(wisi,ap);
        TamesiUtu(isi,o1);
        TamesiUtu(wisi,tg);
        TamesiUtu(isi,o2);
        pt2 = Hyoka1(wisi);
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();

        // The two sides' scores are summed. The candidate is kr when isi is my_isi and ap
        // otherwise.
        int pt = pt1 + pt2;
        if(isi==my_isi) {
            Hyoka.addKoho(kr,pt);
        } else {
            Hyoka.addKoho(ap,pt);
        }
    }


    private static void LinkCut2ken02atari(Point lc[],int sts[],int wisi) {

        Point mp,ap,yp,m3,os;
        // The end is chosen by the same flank test as in LinkCut2ken02. yp is the flank holding
        // wisi, m3 the opposite flank, and os the row point on the side away from yp.
        if( sts[0] == wisi || sts[2] == wisi ) {
            //1_4
            mp = lc[1];
            ap = lc[4];
            if( sts[0] == wisi ) {
                yp = lc[0];
                m3 = lc[2];
                os = lc[5];
            } else {
                yp = lc[2];
                m3 = lc[0];
                os = lc[3];
            }
        } else {
            //3_7
            mp = lc[10];
            ap = lc[7];
            if( sts[9] == wisi ) {
                yp = lc[9];
                m3 = lc[11];
                os = lc[8];
            } else {
                yp = lc[11];
                m3 = lc[9];
                os = lc[6];
            }
        }

        int a1;
        // Returns when Nansen of mp is 1, when m3 is occupied, or when the Ren at yp has only one
        // RoundKuuSu. Each of these would spoil the sequence below.
        a1 = gbn.Nansen(mp);
        if( a1 == 1 ) {
            return;
        }

        if( gbn.getStatus(m3) != 0 ) {
            return;
        }

        Ren r_yp = gbn.getRen(yp);
        if(r_yp.getRoundKuuSu() == 1 ) {
            return;
        }

        int isi = wisi^3;
        int pt1,pt2;
        // pt2 scores wisi after ap, m3 and os are played; pt1 scores isi playing ap directly.
        // Their sum is always added at ap.
        TamesiUtu(wisi,ap);
        TamesiUtu(isi,m3);
        TamesiUtu(wisi,os);
        pt2 = Hyoka1(wisi);
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();
        pt1 = UtuHyoka1(isi,ap);

        int pt = pt1+pt2;
        Hyoka.addKoho(ap,pt);

    }

    private static void LinkCut2kenHen(Point ap,Point bp) {
        // Only lc's Point objects are changed by the swap below, by assigning their fields. Rows
        // 0-2 and 9-11 end up holding the same coordinates, and rows 3-5 and 6-8 trade places.
        Point[] lc = Kankei.BetweenKen(ap,bp);
        int i;
        //0～2に9～11を写し、3～5と6～8を入れ替える
        if( gbn.getStatus(lc[1]) == 3 ) {
            for( i=0;i<=2;i++ ) {
                lc[i].x = lc[i+9].x; lc[i].y = lc[i+9].y;
                int x=lc[i+3].x,y=lc[i+3].y;
                lc[i+3].x=lc[i+6].x; lc[i+3].y=lc[i+6].y;
                lc[i+6].x=x;          lc[i+6].y=y;
            }
        }

        // After any swap, isi is the status of lc[1]. For example, if lc[1] held 2, then wisi is
        // 1.
        int isi = gbn.getStatus(lc[1]);
        int wisi = isi^3;

        // Only indexes 0-8 are filled here; sts[9] to sts[11] stay 0.
        int[] sts = new int[12];
        for( i=0;i<9;i++ ) {
            sts[i] = gbn.getStatus(lc[i]);
        }
        // Checks run in order: wisi at the near gap lc[4], then at the far gap lc[7], then on row
        // 3-5, row 0-2 and row 6-8. The first match wins.
        if( sts[4]==wisi ) {
            LinkCut2kenHen4(lc,sts,wisi);
        } else if( sts[7] == wisi ) {
            return;
        } else {
            if( (sts[3]==wisi || sts[5]==wisi) ) {
                LinkCut2kenHen35(lc,sts,wisi);
                return;
            } else if(sts[0] == wisi || sts[2] == wisi) {
                // Unlike the neighbouring branches, this one has no return, so after
                // LinkCut2kenHen02 the checks below still run and may add more candidates.
                LinkCut2kenHen02(lc,sts,wisi);
            } else if(sts[6] == wisi || sts[8] == wisi) {
                LinkCut2kenHen68(lc,sts,wisi);
                return;
            }

            if( gbn.getStatus(lc[0]) == 3 || gbn.getStatus(lc[2]) == 3 ) {
                return;
            }

            // lc2 holds six points derived from the two pattern ends. Only sts2[2] and sts2[3]
            // matter: if both hold wisi, lc[4] is scored; if neither does, nothing happens; if
            // exactly one does, the case goes on.
            Point[] lc2 = Kankei.BetweenKen2(lc[1],lc[10]);
            int[] sts2 = new int[6];
            for(i=0;i<6;i++) {
                sts2[i] = gbn.getStatus(lc2[i]);
            }

            if( sts2[2]==wisi && sts2[3]==wisi ) {
                HyokaBWadd_a(lc[4]);
                return;
            } else if(sts2[2]!=wisi && sts2[3]!=wisi ) {
                return;
            }

            //どちらか一方だけが自石
            LinkCut2kenHen2_23(lc,lc2,sts2,wisi);

        }
    }

    private static void LinkCut2kenHen2_23(Point[] lc,Point[]lc2,int[]sts2,int wisi) {
        Point mp,ks,os,k1,k2,k3,s1,s2,s3,s4;
        Point tk,yp;

        // The side is chosen by which of sts2[2] and sts2[3] holds wisi. ks, k1 and s3 lie on that
        // side, while os, s2 and yp are mirrored to match.
        tk=lc[4];
        if( sts2[2] == wisi ) {
            //0
            os = lc[5];
            ks = lc[3];
            k1 = lc[0];
            yp = lc2[2];
            s2 = lc[8];
            s3 = lc[2];
        } else {
            //1
            os = lc[3];
            ks = lc[5];
            k1 = lc[2];
            yp = lc2[3];
            s2 = lc[6];
            s3 = lc[0];
        }
        mp = lc[1];

        // The guard chain exits unless k1 and s2 are empty, s3 and s1 are not wisi, Nansen of yp
        // is not 1, and neither k2 nor k3 is isi.
        if( gbn.getStatus(k1)!=0 )
        {
            return;
        }
        if( gbn.getStatus(s2)!=0 ) {
            return;
        }

        if( gbn.getStatus(s3)==wisi) {
            return;
        }

        s1 = Basic.GetOverSide(lc[4],lc[1]);
        if( gbn.getStatus(s1)==wisi ) {
            return;
        }

        if( gbn.Nansen(yp)==1 ) {
            return;
        }

        k2 = Basic.GetOverSide(lc[1],k1);
        int isi = wisi^3;
        if( gbn.getStatus(k2)==isi ) {
            return;
        }

        k3 = Basic.GetOverSide(lc[1],ks);
        if( gbn.getStatus(k3)==isi ) {
            return;
        }

        // Row 6-8 is marked with setYoseNotSelect once every guard has passed, before any score is
        // computed.
        Yoyaku.setYoseNotSelect(lc[6]);
        Yoyaku.setYoseNotSelect(lc[7]);
        Yoyaku.setYoseNotSelect(lc[8]);

        // When s3 holds isi and the first element of CheckTateYoko(s2) is 3, the score is ks for
        // isi plus s2 for wisi, capped at 11. For example, 8 + 6 = 14 becomes 11.
        if( gbn.getStatus(s3)==isi && gbn.getStatus(s2)==0 ) {
            int[] ts2 = gbn.CheckTateYoko(s2);
            if( ts2[0]==3 ) {

                int pt1,pt2;

                pt1 = UtuHyoka1(isi,ks);
                pt2 = UtuHyoka1(wisi,s2);
                int pt = pt1+pt2;
                if( pt>11) pt=11;
                if(isi == my_isi) {
                    Hyoka.addKoho(ks,pt);
                } else {
                    Hyoka.addKoho(s2,pt);
                }
                return;
            }
        }

        //14点固定
        s4 = Basic.GetOverSide(mp,s3);
        // s4 lies beyond s3 as seen from mp. With s3 empty and s4 holding isi, ks gets the fixed
        // score of 14 whichever color my_isi is.
        if( gbn.getStatus(s3)==0 && gbn.getStatus(s4)==isi ) {
            if( isi == my_isi ) {
                Hyoka.addKoho(ks,14);
            } else {
                Hyoka.addKoho(ks,14);
            }
            return;
        }

        int pt1,pt2,pt;
        pt1 = UtuHyoka1( isi, ks );

        // Trial: wisi at tk, isi at os, wisi at ks, scored for wisi. It is undone with three calls
        // before pt is formed.
        TamesiUtu(wisi,tk);
        TamesiUtu(isi,os);
        TamesiUtu(wisi,ks);
        pt2 = Hyoka1(wisi);
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();

        pt = pt1+pt2;
        // The sum is capped at 18. When isi is my_isi, the candidate is tk if k2 holds wisi and ks
        // otherwise; when it is not, tk is always used.
        if( pt>18) pt=18;

        if( isi == my_isi ) {
            if( gbn.getStatus(k2)== wisi ) {
                Hyoka.addKoho(tk,pt);
            } else {
                Hyoka.addKoho(ks,pt);
            }
        } else {
            Hyoka.addKoho(tk,pt);
        }
    }

    /**
     * 3線の石(lc[1])の下の2線、斜め(lc[3]かlc[5])に相手の石がある形。相手が石の真下(lc[4])に
     * 這うか、こちらが lc[4] で止めるかを、両方の価値で評価する。
     */
    private static void LinkCut2kenHen35(Point[] lc, int[] sts, int wisi) {
        int isi = wisi^3;
        Point yp,os;
        if( sts[3] == wisi ) {
            yp = lc[3];
            os = lc[5];
        } else {
            yp = lc[5];
            os = lc[3];
        }
        Point dp = lc[4];
        // 石の真下が空いていて、反対側に相手の石がないこと
        if( sts[4] != 0 || gbn.getStatus(os) == wisi ) {
            return;
        }
        // アタリの石は取る探索に任せる
        Ren r_yp = gbn.getRen(yp);
        if( r_yp.getRoundKuuSu() == 1 ) {
            return;
        }
        if( gbn.getUtenai(isi,dp) || gbn.getUtenai(wisi,dp) ) {
            return;
        }
        int pt1 = UtuHyoka1a(isi,dp);  // 止める
        int pt2 = UtuHyoka1a(wisi,dp); // 這う
        Hyoka.addKoho(dp,pt1+pt2);
    }

    private static void LinkCut2kenHen4(Point[] lc,int[] sts,int wisi) {

        int isi = wisi^3;
        // Runs only when lc[4] holds wisi. Row 3-5 is tested first, then row 0-2, then row 6-8,
        // and C covers the case where none of them has wisi. Within row 0-2, E is chosen when the
        // wisi corner has isi directly below it on row 3-5.
        if( sts[3] == wisi || sts[5] == wisi ) {
            LinkCut2kenHen4A(lc,sts,wisi);
        } else if( sts[0] == wisi || sts[2] == wisi ) {
            if( (sts[0] == wisi && sts[3] == isi) || (sts[2]==wisi && sts[5]==isi) ) {
                LinkCut2kenHen4E(lc,sts,wisi);
            } else {
                LinkCut2kenHen4B(lc,sts,wisi);
            }
        } else if( sts[6] == wisi || sts[8] == wisi ) {
            LinkCut2kenHen4D(lc,sts,wisi);
        } else {
            LinkCut2kenHen4C(lc,wisi);
        }
    }

    private static void LinkCut2kenHen4A(Point lc[],int sts[],int wisi) {

        Point mp,os,kr,k1,t1,t2,t3;
        mp = lc[1];
        // kr is the corner of row 0-2 opposite the wisi point on row 3-5, and os is the row 3-5
        // point below kr. kr must be empty, and t1, beyond kr from lc[1], must not hold wisi.
        if( sts[3] == wisi ) {
            os = lc[5];
            kr = lc[2];
        } else {
            os = lc[3];
            kr = lc[0];
        }

        if( gbn.getStatus(kr) != 0 ) {
            return;
        }

        t1 = Basic.GetOverSide(lc[1],kr);
        if( gbn.getStatus(t1) == wisi ) {
            return;
        }

        if( gbn.Nansen(os) != 1 ) {
            k1 = Basic.GetOverSide(os,kr);
            if( gbn.getStatus(k1) == wisi ) {
                return;
            }

            t2 = Basic.GetOverSide(lc[4],kr);
            if( gbn.getStatus(k1) == wisi ) {
                return;
            }

            int isi = wisi^3;

            // This branch scores only when no Ren of lc[1] or lc[4] has a single RoundKuuSu and at
            // least one of them has more than two. If mp's Ren also has more than two, os is
            // scored with a cap of 18. Otherwise either the kr/s1 pair is scored or os is scored.
            if( gbn.Nansen(t1) == 1 ) {
                Ren r1 = gbn.getRen(lc[1]);
                Ren r2 = gbn.getRen(lc[4]);
                if( r1.getRoundKuuSu()>2 || r2.getRoundKuuSu()>2 ) {
                    if( r1.getRoundKuuSu()!=1 && r2.getRoundKuuSu()!=1 ) {
                        Ren r3 = gbn.getRen(mp);
                        if(r3.getRoundKuuSu() >2 ) {
                            int pt1,pt2;
                            pt1 = UtuHyoka1(isi,os);
                            Point sp = os;
                            // Wisi's reply point moves from os to kr when the first element of
                            // CheckKsm(kr) is 3.
                            if( gbn.CheckKsm(kr)[0]==3) {
                                sp = kr;
                            }
                            pt2 = UtuHyoka1(wisi,sp);
                            int pt = pt1+pt2;
                            if( pt> 18) pt=18;
                            if(isi == my_isi) {
                                Hyoka.addKoho(os,pt);
                            } else {
                                Hyoka.addKoho(sp,pt);
                            }
                        } else {
                            Point s1 = Basic.GetOverSide(lc[4],lc[1]);
                            if( gbn.getStatus(s1)==0 && gbn.CheckTateYoko(s1)[0] == 2
                                    && gbn.CheckTateYoko(k1)[0] == 4 ) {
                                int pt1 = UtuHyoka1a(isi,kr);
                                int pt2 = UtuHyoka1a(wisi,s1);
                                int pt = pt1+pt2;
                                if(isi == my_isi) {
                                    Hyoka.addKoho(kr,pt);
                                } else {
                                    Hyoka.addKoho(s1,pt);
                                }
                            } else {
                                HyokaBWadd_a(os);
                                return;
                            }
                        }
                    }
                }
            } else if( gbn.getStatus(k1) == isi ) {
                HyokaBWadd_a(os);
                return;
            } else if (gbn.getStatus(t1) == isi) {

                int pt_a,pt_b;
                Gun g1 = gbn.getGun(lc[4]);
                int MeSu1 = g1.getMeSu();
                int MeSu2;

                //打った後に眼が減るなら先手
                boolean sente = false;
                // MeSu1 is read from gbn before the trial, and MeSu2 from h_gbn while isi's move
                // at os is still in place. Sente is set only when the count drops from exactly 4.
                TamesiUtu(isi,os);
                pt_b = Hyoka1(isi);
                if( MeSu1 == 4 ) {
                    g1 = h_gbn.getGun(lc[4]);
                    MeSu2 = g1.getMeSu();
                    if( MeSu2 < 4 ) {
                        sente = true;
                    }
                }

                TamesiModosu();
                pt_a = UtuHyoka1(wisi,os);
                int pt = pt_a + pt_b;
                if(sente == true ) {
                    // Integer math: a sum of 9 becomes 13 when sente.
                    pt = pt*3/2;
                }

                Hyoka.addKoho(os,pt);

            } else {
                // Returns if t3 holds isi or t2 holds wisi. Otherwise kr or os is scored from
                // HyokaBW(os), or HyokaBWadd(kr) is used when mp's Ren has two RoundKuuSu and
                // CheckTateYoko(kr)[0] is 3.
                t3 = Basic.GetOverSide(lc[4],os);
                if( gbn.getStatus(t3)==isi ) {
                    return;
                }
                t2 = Basic.GetOverSide(kr,t1);
                if( gbn.getStatus(t2)==wisi ) {
                    return;
                }

                Ren r_mp = gbn.getRen(mp);
                int[] Tsu = gbn.CheckTateYoko(kr);

                if( r_mp.getRoundKuuSu() == 2 && Tsu[0] == 3 ) {
                    //相手ダメを作ってしまう
                    HyokaBWadd(kr);
                } else {
                    //相手の打ち込み
                    int pt = HyokaBW(os);

                    if(wisi == my_isi) {
                        if( Tsu[0]==3) {
                            Hyoka.addKoho(kr,pt);
                        } else  {
                            Hyoka.addKoho(os,pt);
                        }
                    } else {

                        // When wisi is not my_isi, the point is chosen in this order: os if t1 has
                        // any isi around it, kr for a two-stone Ren with three RoundKuuSu, kr if
                        // t1 has wisi in line, and t1 otherwise.
                        int[] Rsu = gbn.CheckRound(t1);
                        if( Rsu[isi]>0 ) {
                            Hyoka.addKoho(os,pt);
                        } else if( r_mp.getIsiSu() == 2 && r_mp.getRoundKuuSu()==3 ) {
                            Hyoka.addKoho(kr,pt);
                        } else {
                            int[] TYsu = gbn.CheckTateYoko(t1);
                            if( TYsu[wisi] > 0 ) {
                                Hyoka.addKoho(kr,pt);
                            } else {

                                Hyoka.addKoho(t1,pt);
                            }
                        }
                    }
                }
            }
        }
    }

    private static void LinkCut2kenHen4B(Point lc[],int sts[],int wisi) {
        Point hn,dp,mp,t1,yp,h1,h3,n1,n2,sp;
        int isi = wisi^3;
        mp = lc[1];
        // yp is the wisi corner of row 0-2 and hn the opposite corner. dp is the row 3-5 point
        // under hn, and t1 is the one under yp.
        if(sts[0]==wisi){
            //1
            yp = lc[0];
            dp = lc[5];
            hn = lc[2];
            t1 = lc[3];
        } else {
            //2
            yp = lc[2];
            dp = lc[3];
            hn = lc[0];
            t1 = lc[5];
        }

        if( gbn.getStatus(hn) == isi ) {
            return;
        } else if( gbn.Nansen(dp) == 1 ) {
            return;
        }
        Ren r_mp;
        r_mp = gbn.getRen(mp);
        if( r_mp.getRoundKuuSu() == 1 ) {
            return;
        }

        if( gbn.getStatus(hn) == isi ) {
            HyokaBWadd_a(dp);
            return;
        } else {
            h1 = Basic.GetOverSide(mp,hn);
            if( gbn.getStatus(h1) == 3 ) {
                return;
            }

            Gun g1 = gbn.getGun(lc[1]);
            int MeSu = g1.getMeSu();
            n1 = Basic.GetOverSide(dp,hn);
            n2 = Basic.GetOverSide(lc[4],lc[1]);


            // The method returns after this block whether or not a score was added. If isi can
            // play t1 according to getUtuTrr, nothing is scored.
            if( gbn.getStatus(h1) == wisi && gbn.getStatus(n2) == isi ) {
                if( !gbn.getUtuTrr(isi,t1)) {
                    int pt;
                    int pt1,pt2;
                    TamesiUtu(isi,dp);
                    pt1 = Hyoka1(isi);
                    TamesiModosu();
                    sp = dp;
                    // Wisi's reply sp defaults to dp. It becomes t1 when the Ren at yp has one
                    // RoundKuuSu, or the mp Ren's getSichoLocate point when its getSichoTrr is
                    // true.
                    Ren r3 = gbn.getRen(yp);
                    if( r3.getRoundKuuSu() == 1 ) {
                        sp = t1;
                    } else {
                        Ren r2 = gbn.getRen(mp);
                        if( r2.getSichoTrr() ) {
                            sp = r2.getSichoLocate();
                        }
                    }
                    TamesiUtu(wisi,sp);
                    pt2 = Hyoka1(wisi);
                    TamesiModosu();
                    pt = pt1+pt2;
                    if(isi == my_isi) {
                        Hyoka.addKoho(dp,pt);
                    } else {
                        Hyoka.addKoho(sp,pt);
                    }
                } else {
                    //相手にノビられて切られ
                    return;
                }
                return;
            }

            h3 = Basic.GetOverSide(lc[4],hn);

            if( gbn.getStatus(h3) == wisi ) {
                if( gbn.getStatus(h1) == 0 ) {
                    if( gbn.getStatus(n2) == isi ) {
                        int pt1,pt2;
                        // Three-move trial: isi at dp, wisi at t1, isi at h1. When isi is my_isi,
                        // the same three points are handed to Yoyaku.add in that order.
                        TamesiUtu(isi,dp);
                        TamesiUtu(wisi,t1);
                        TamesiUtu(isi,h1);
                        pt1 = Hyoka1(isi);
                        TamesiModosu();
                        TamesiModosu();
                        TamesiModosu();
                        pt2 = UtuHyoka1(wisi,dp);
                        int pt = pt1+pt2;
                        Hyoka.addKoho(dp,pt);

                        if( isi == my_isi ) {
                            Yoyaku.add(dp,t1,h1);
                        }
                        return;
                    }
                }
            }

            if( gbn.getStatus(n1) == wisi ) {
                return;
            }

            // The three empty branches let these cases fall through to the t1 check. Every other
            // case is scored on hn or dp here and returns.
            if( gbn.getStatus( h1 ) == isi ) {
            } else if( gbn.getStatus( n1 ) == isi && gbn.getStatus(h1) == 0 ) {
            } else if( gbn.getStatus( n2 ) == isi ) {
            } else {
                if( r_mp.getRoundKuuSu() == 2 ) {
                    if(gbn.CheckTateYoko(hn)[0] == 3 ) {
                        HyokaBWadd_a(hn);
                    }
                } else {
                    HyokaBWadd_a(dp);
                }
                return;
            }

            if( !gbn.getUtenai(isi,t1 ) && !gbn.getUtuTrr(isi,t1) ) {

                Point nzk,sm;
                nzk = Basic.GetOverSide(lc[4],t1);
                sm = gbn.getSumiLocate(nzk);
                // This is a special case that needs nzk empty, h1 holding isi, getSumiLocate(nzk)
                // equal to (2,2), and CheckTateYoko(nzk)[0] equal to 4. It also needs yp's group
                // to have 3-4 MeSu and 2-4 stones. Its score is that group's value, or mp's group
                // value when getDeath is true.
                if( gbn.getStatus(nzk)==0 && gbn.getStatus(h1)==isi && sm.x==2&&sm.y==2 ) {
                    int[] tzs = gbn.CheckTateYoko(nzk);
                    if( tzs[0]==4 ) {
                        Gun g2 = gbn.getGun(yp);
                        int isi_su = g2.getIsiSu();
                        int me_su = g2.getMeSu();
                        if( me_su>=3 &&me_su<=4 && isi_su >=2 && isi_su<=4 ) {
                            int pt = g2.getValue(gbn);

                            Gun g3 = gbn.getGun(mp);
                            if( g3.getDeath() ) {
                                pt = g3.getValue(gbn);
                            }
                            Hyoka.addKoho(nzk,pt);
                            if( isi == my_isi && !g3.getDeath() ) {
                                Yoyaku.add(nzk,t1,dp);
                            }
                            return;
                        }
                    }
                }



                int pt1;

                // gbn's group at lc[1] gave MeSu before the trial. MeSu1 and pt_sai1 are read from
                // h_gbn while isi's dp and wisi's t1 are still in place.
                TamesiUtu(isi,dp);
                TamesiUtu(wisi,t1);
                pt1 = Hyoka1(isi);

                Gun g2 = h_gbn.getGun(mp);
                int MeSu1 = g2.getMeSu();
                int pt_sai1 = g2.getValue(h_gbn);

                //dpの隣の別の相手の群の眼が少なければ加点
                Locate lt = h_gbn.getLocateInfo(dp);
                g2 = lt.getYourGunAnother(h_gbn,yp);

                if( g2 != null ) {
                    // pt1 gains 10 when another group next to dp, other than yp's, has at most 3
                    // MeSu in the trial position.
                    if( g2.getMeSu()<=3 ) {
                        pt1 += 10;
                    }
                }

                TamesiModosu();
                TamesiModosu();
                TamesiUtu(wisi,dp);
                int pt2 = Hyoka1(wisi);
                TamesiModosu();
                int pt = pt1+pt2;
                // A positive sum is scored at dp. Otherwise dp still gets a third of pt_sai1 when
                // MeSu1 exceeds MeSu; for example, 20 / 3 gives 6.
                if(pt>0) {
                    Hyoka.addKoho(dp,pt);
                } else {
                    if( MeSu1-MeSu > 0 ) {
                        pt = pt_sai1/3;
                        Hyoka.addKoho(dp,pt);
                    }
                }
            } else {
                HyokaBWadd_a(dp);
            }
        }

    }

    private static void LinkCut2kenHen4C(Point[] lc,int wisi) {

        // cp holds fresh copies of the nine points, so the mirroring below never changes lc.
        Point cp[] = new Point[9];
        int i;
        for(i=0;i<9;i++){
            cp[i]=new Point(lc[i].x,lc[i].y);
        }
        LinkCut2kenHen4C1(cp,wisi);


        //左右を反転して同じ判定をする
        for(i=0;i<3;i++){

            // Columns 0 and 2 are swapped within each row of three, reading from the untouched lc,
            // so the second call sees the pattern left-right mirrored. For example, cp[3] gets
            // lc[5] and cp[5] gets lc[3].
            cp[i*3].x=lc[i*3+2].x; cp[i*3].y=lc[i*3+2].y;
            cp[i*3+2].x=lc[i*3].x; cp[i*3+2].y=lc[i*3].y;
        }
        LinkCut2kenHen4C1(cp,wisi);
    }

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
/**
 * TamesiUtu, TamesiModosu, Hyoka1, UtuHyoka1, gbn, h_gbn and my_isi are used unqualified and are
 * not declared here, so they come from Tamesu or its ancestors.
 */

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

	//連の空点が2の場合、空点に伸びる手とアタリにする手を比べる
	private static void LinkCut2kenHen02Kuu2(Point ap, Point bp) {
		int wisi = gbn.getStatus(ap);
		int isi = wisi ^ 3;
		Ren r_ap = gbn.getRen(ap);
		Point kp = new Point(0, 0);
		int max_pt = 0;
		for (int i = 0; i < 2; i++) {
			Point cp = r_ap.getRkuuL(i);
			if (gbn.getUtenai(isi, cp) || gbn.getUtenai(wisi, cp)) {
				continue;
			}
			// 伸びる手と、アタリにして相手が伸びた形
			int pt = UtuHyoka1(wisi, cp) + UtuHyoka1AtariTugi(isi, cp);
			if (kp.x == 0 || pt > max_pt) {
				kp = cp;
				max_pt = pt;
			}
		}
		if (kp.x > 0) {
			Hyoka.addKoho(kp, max_pt);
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

/*
 * Scores connecting and cutting moves between two points and adds candidate points with combined
 * scores to Hyoka. The entry methods take two end points and fetch the surrounding points from
 * Kankei: nine points for the Hazama layout, and two rows of eight for the OKeima layout. They
 * read each point's status from gbn and dispatch on which slots hold wisi, which is isi XOR 3 (1
 * becomes 2, 2 becomes 1). Each handler picks a point for each side and sums an evaluation for isi
 * and one for wisi. It then adds that sum under the point belonging to whichever side equals
 * my_isi. Each TamesiUtu trial move is undone by a TamesiModosu, innermost first.
 */
//リンクカット
	
	/**
	 * Acts only while the group at lc[1] is not dead. The slot set is mirrored on whether sts[6]
	 * holds wisi: lc[8], lc[5], lc[2] in that case, otherwise lc[6], lc[3], lc[0]. It stops if k1,
	 * or the point beyond ks seen from tm, holds wisi.
	 */
	private static void LinkCut2kenHen68(Point[] lc,int[] sts,int wisi){
		Gun g1 = gbn.getGun(lc[1]);
		if(!g1.getDeath()){
			Point tm = lc[4];
			Point tb,ks,k1;
			if(sts[6] == wisi){
				tb = lc[8];
				ks = lc[5];
				k1 = lc[2];
			}else{
				tb = lc[6];
				ks = lc[3];
				k1 = lc[0];
			}
			if(gbn.getStatus(k1) != wisi){
				Point km = Basic.GetOverSide(tm, ks);
				if(gbn.getStatus(km) != wisi){
					int isi = wisi ^ 3;
					Point kp = new Point(0, 0);
					// Both sides are scored at kp, which is tm when k1 holds isi and ks otherwise.
					if(gbn.getStatus(k1) == isi){
						kp = tm;
					}else{
						kp = ks;
					}
					int pt1 = UtuHyoka1a(isi,kp);
					int[] TYsu = gbn.CheckTateYoko(ks);
					Point sp = new Point(0, 0);
					// sp is ks when CheckTateYoko(ks)[0] is 4. Otherwise it is tb, replaced by km
					// when km is empty and also reports 4.
					if(TYsu[0] == 4){
						sp = ks;
					}else{
						sp = tb;
						if(gbn.getStatus(km) == 0){
							TYsu = gbn.CheckTateYoko(km);
							if(TYsu[0] == 4){
								sp = km;
							}
						}
					}
					int pt2 = UtuHyoka1a(wisi,kp);
					int pt = pt1 + pt2;
					// The same sum pt goes to kp when isi is my_isi, and to sp otherwise.
					if(isi == my_isi){
						Hyoka.addKoho(kp, pt); 
					}else{
						Hyoka.addKoho(sp, pt);
					}
				}
			}
		}
	}
	
	//アイタイのリンクカット
	private static void LinkCutHazama(Point ap,Point bp){
		Point[] lc = Kankei.BetweenHazama(ap, bp);
		// sts[i] mirrors the status of lc[i], so every slot test below reads a snapshot taken
		// before any handler runs.
		int[] sts = new int[9];
		for(int i = 0; i < 9; i++){
			sts[i] = gbn.getStatus(lc[i]);
		}
		// Only an empty centre lc[4] is considered. isi comes from the end point lc[0]; for
		// example, isi 1 gives wisi 2.
		if(sts[4] == 0){
			int isi = sts[0];
			int wisi = isi ^ 3;
			// If neither lc[2] nor lc[6] holds wisi, the 1357 handler runs only when some odd slot
			// holds wisi. Otherwise the 26 handler takes over.
			if(sts[2] != wisi && sts[6] != wisi){
				if(sts[1] == wisi || sts[3] == wisi || sts[5] == wisi || sts[7] == wisi){
					LinkCutHazama1357(lc,sts,wisi);
				}
			}else{
				LinkCutHazama26(lc,sts,wisi);
			}
		}
	}
	
	//アイタイのリンクカット(2,6)
	private static void LinkCutHazama26(Point[] lc,int[] sts,int wisi){
		Point m1 = lc[0];
		Point m2 = lc[8];
		// Returns when lc[0].x is greater than lc[8].x, so only one ordering of the two end points
		// continues unless their x values are equal.
		if(m1.x > m2.x){
			return;
		}
		Point yp,y1,tb,h1,y2,h2;
		// Slots are mirrored on which of lc[2] and lc[6] holds wisi. When both do, the lc[2]
		// branch is taken.
		if(sts[2] == wisi){
			yp = lc[2];
			Point km = lc[6];
			y1 = lc[1];
			y2 = lc[5];
			tb = lc[6];
			h1 = lc[3];
			h2 = lc[7];
		}else{
			yp = lc[6];
			Point km = lc[2];
			y1 = lc[3];
			y2 = lc[7];
			tb = lc[2];
			h1 = lc[1];
			h2 = lc[5];
		}
		Point dp = lc[4];
		// Gives up if wisi stands on the far side of dp from either h1 or h2.
		Point km = Basic.GetOverSide(dp, h1);
		if(gbn.getStatus(km) == wisi){
			return;
		}
		km = Basic.GetOverSide(dp, h2);
		if(gbn.getStatus(km) == wisi){
			return;
		}
		int isi = wisi ^ 3;
		int y1sts = gbn.getStatus(y1);
		int y2sts = gbn.getStatus(y2);
		// Three cases are handled: both y points empty, both wisi, or only y2 wisi. Any other mix
		// adds nothing. With both empty, it bails out if on either side wisi sits beyond y from m
		// while the point beyond h from m is empty.
		if(y1sts == 0 && y2sts == 0){	//両方空
			Point tt = Basic.GetOverSide(y1, m1);
			if(gbn.getStatus(tt) == wisi){
				Point tk = Basic.GetOverSide(h1, m1);
				if(gbn.getStatus(tk) == 0){
					return;
				}
			}
			tt = Basic.GetOverSide(y2, m2);
			if(gbn.getStatus(tt) == wisi){
				Point tk = Basic.GetOverSide(h2, m2);
				if(gbn.getStatus(tk) == 0){
					return;
				}
			}
			int pt1 = UtuHyoka1(isi,dp);
			// Dumping is switched on only around the wisi evaluation at dp.
			Hyoka.setDump(true);
			int pt2 = UtuHyoka1(wisi,dp);
			Hyoka.setDump(false);
			int pt = pt1 + pt2;
			Hyoka.addKoho(dp, pt);
		}else if(y1sts == wisi && y2sts == wisi){	//両方取られてる場合
			Point tt = Basic.GetOverSide(y1, m1);
			// Proceeds only when neither point beyond y1 from m1 nor beyond y2 from m2 holds wisi.
			// One HyokaBW(tb) score is then shared by every candidate added.
			if(gbn.getStatus(tt) != wisi){
				tt = Basic.GetOverSide(y2, m2);
				if(gbn.getStatus(tt) != wisi){
					int pt = HyokaBW(tb);
					if(isi == my_isi){
						// For isi, tb is used when CheckRound(tb)[0] is 8, otherwise dp. For wisi,
						// both h1 and h2 get the same score.
						int[] ms = gbn.CheckRound(tb);
						if(ms[0] == 8){
							Hyoka.addKoho(tb, pt);
						}else{
							Hyoka.addKoho(dp, pt);
						}
					}							
					if(wisi == my_isi){
						Hyoka.addKoho(h1, pt);
						Hyoka.addKoho(h2, pt);
					}
				}
			}
		}else if(y2sts == wisi){
			// Swaps the coordinates so that y1 names the wisi point, then rederives m2, h1, tk and
			// h2 from the swapped positions.
			int x = y1.x;	//入れ替え
			int y = y1.y;
			y1.x = y2.x;
			y1.y = y2.y;
			y2.x = x;
			y2.y = y;
			m2 = Basic.GetOverSide(yp, y2);
			h1 = Basic.GetOverSide(y2, m2);
			Point tk = Basic.GetOverSide(y1, lc[4]);
			h2 = Basic.GetOverSide(lc[4], tk);
			// When h1 holds wisi and h2 does not hold isi, only tk is passed to HyokaBWadd_a.
			if(gbn.getStatus(h1) == wisi && gbn.getStatus(h2) != isi){
				HyokaBWadd_a(tk);
			}else{
				int pt = HyokaBW(dp);
				if(wisi == my_isi){
					Point hn = Basic.GetOverSide(y2,lc[4]);
					// The wisi side prefers hn, the point beyond y2 from the centre, when getAtari
					// returns more than 0.
					int atari = gbn.getAtari(wisi, hn);
					if(atari > 0){
						Hyoka.addKoho(hn, pt);
					}else{
						Hyoka.addKoho(dp, pt);
					}
				}else{						
					Locate lt = gbn.getLocateInfo(tb);
					// The isi side uses dp when countInsideOoKeima(isi) at tb is 3 or more,
					// otherwise tb.
					int c = lt.countInsideOoKeima(isi);
					if(c >= 3){
						Hyoka.addKoho(dp, pt);
					}else{
						Hyoka.addKoho(tb, pt);
					}
				}
			}
		}
	}

	//アイタイのリンクカット(1,3,5,7)
	private static void LinkCutHazama1357(Point[] lc,int[] sts,int wisi){
		Point ap = lc[0];
		Point bp = lc[8];
		// Same ordering guard as the 2,6 handler: only lc[0].x <= lc[8].x continues.
		if(ap.x > bp.x){
			return;
		}
		Point k3,yp,hk;
		// Slots 1 or 5 select k3 = lc[2]; slots 3 or 7 select k3 = lc[6]. If both slots of the
		// pair hold wisi, nothing is scored.
		if(sts[1] == wisi || sts[5] == wisi){
			if(sts[1] == wisi && sts[5] == wisi){
				return;
			}
			k3 = lc[2];
			if(sts[1] == wisi){
				yp = lc[1];
				hk = lc[3];
			}else{
				yp = lc[5];
				hk = lc[7];
			}
		}else{
			if(sts[3] == wisi && sts[7] == wisi){
				return;
			}
			k3 = lc[6];
			if(sts[3] == wisi){
				yp = lc[3];
				hk = lc[1];
			}else{
				yp = lc[7];
				hk = lc[5];
			}
		}
		
		Point dp = lc[4];
		int isi = wisi ^ 3;
		// Continues only if k3 is not isi and k2, the point beyond hk from dp, is not wisi.
		if(gbn.getStatus(k3) != isi){
			Point mp;
			Point k2 = Basic.GetOverSide(dp, hk);
			int k2_sts = gbn.getStatus(k2);
			if(k2_sts !=  wisi){
				// mp is a new Point copied from lc[8] when neither lc[1] nor lc[3] holds wisi,
				// otherwise from lc[0].
				if(sts[1] != wisi && sts[3] != wisi){
					mp = new Point(lc[8].x,lc[8].y);
				}else{
					mp = new Point(lc[0].x,lc[0].y);
				}
				Ren r_mp = gbn.getRen(mp);
				int mp_kuu_su = r_mp.getRoundKuuSu();
				Ren r_yp = gbn.getRen(yp);
				int yp_isi_su = r_yp.getIsiSu();
				// dp is passed to setYoseNotSelect before branching, even on paths that add no
				// candidate.
				Yoyaku.setYoseNotSelect(dp);
				// Branches on mp_kuu_su. A value of 1 adds nothing. A value of 2, with k2 empty
				// and Nansen(hk) above 1, sends hk. A value of 3, with yp_isi_su above 1, scores
				// both sides. Anything else sends dp.
				if(r_mp.getRoundKuuSu() == 1){
				}else if(mp_kuu_su == 2 && k2_sts == 0 && gbn.Nansen(hk) > 1){
					HyokaBWadd_a(hk);
				}else if(yp_isi_su > 1 && mp_kuu_su == 3 && gbn.Nansen(hk) > 1){
					int pt1 = UtuHyoka1(isi,dp);
					int pt2 = UtuHyoka1(wisi,dp);
					int pt = pt1 + pt2;
					if(isi == my_isi){
						// The isi side places at dp when k2 already holds isi, else at hk. The
						// wisi side always cuts at dp.
						if(k2_sts == isi){
							Hyoka.addKoho(dp, pt);
						}else{
							Hyoka.addKoho(hk, pt);
						}
					}else{
						Hyoka.addKoho(dp, pt);	//カット
					}
				}else{
					HyokaBWadd_a(dp);
				}
			}
		}
	}
		
	//大ゲイマのリンクカット
	private static void LinkCutOKeima(Point ap,Point bp){
		// Returns when ap.x is less than bp.x, the opposite ordering rule to the Hazama handlers.
		if(ap.x < bp.x){
			return;
		}
		int isi = gbn.getStatus(ap);
		int wisi = isi ^ 3;
		Point[] lc = Kankei.BetweenKeima1(ap, bp);
		Point[] lc2 = Kankei.BetweenKeima2(ap, bp);
		int i;
		// sts covers the BetweenKeima1 row and sts2 the BetweenKeima2 row, eight entries each.
		int[] sts = new int[8];
		for(i = 0; i < 8; i++){
			sts[i] = gbn.getStatus(lc[i]);
		}
		int[] sts2 = new int[8];
		for(i = 0; i < 8; i++){
			sts2[i] = gbn.getStatus(lc2[i]);
		}
		// The first test that matches wins. The inner lc slots 2 to 5 come first, then 1 and 6,
		// then lc2 from the middle pair 3/4 outward to 0/7.
		if(sts[2] == wisi || sts[3] == wisi || sts[4] == wisi || sts[5] == wisi){
			LinkCutOKeima2345(lc,sts,wisi);
		}else if(sts[1] == wisi || sts[6] == wisi){
			LinkCutOKeima16(lc,lc2,sts,sts2,wisi);
		}else if(sts2[3] == wisi || sts2[4] == wisi){
			LinkCutOKeima2_34(lc,lc2,sts,sts2,wisi);
		}else if(sts2[2] == wisi || sts2[5] == wisi){
			LinkCutOKeima2_25(lc,lc2,sts,sts2,wisi);
		}else if(sts2[1] == wisi || sts2[6] == wisi){
			LinkCutOKeima2_16(lc,lc2,sts,sts2,wisi);
		}else if(sts2[0] == wisi || sts2[7] == wisi){
			LinkCutOKeima2_07(lc,lc2,sts,sts2,wisi);
		}
	}
	
	//2345
	private static void LinkCutOKeima2345(Point[] lc,int[] sts,int wisi){
		int c = 0;
		// Counts wisi in slots 1 to 6. For example, wisi at 2 and 5 gives c = 2, which goes to
		// 25_2. A count of 3 or more adds nothing.
		for(int i = 1; i <= 6; i++){
			if(sts[i] == wisi){
				c++;
			}
		}
		if(c == 1){
			LinkCutOKeima25_1(lc,sts,wisi);
		}else if(c == 2){
			LinkCutOKeima25_2(lc,sts,wisi);
		}
	}
	
	//3か4に相手の石がある場合
	private static void LinkCutOKeima34(Point[] lc,int[] sts,int wisi){
		int isi = wisi ^ 3;
		// Builds its own second row from lc[0] and lc[7], since the caller passes only the first
		// row.
		Point[] lc2 = Kankei.BetweenKeima2(lc[0], lc[7]);
		Point ks,dp,k2,yp,m1,m2,m3,m4;
		// Slots are mirrored on whether sts[3] or sts[4] holds wisi.
		if(sts[3] == wisi){
			ks = lc[4];
			dp = lc[2];
			k2 = lc[1];
			yp = lc[3];
			m1 = lc2[0];
			m2 = lc2[2];
			m3 = lc2[4];
			m4 = lc2[6];
		}else{
			ks = lc[3];
			dp = lc[5];
			k2 = lc[6];
			yp = lc[4];
			m1 = lc2[7];
			m2 = lc2[5];
			m3 = lc2[3];
			m4 = lc2[1];
		}
		// Status 3 at m2 sends dp straight to HyokaBWadd_a.
		if(gbn.getStatus(m2) == 3){
			HyokaBWadd_a(dp);
		}else{
			Point bk = Basic.GetOverSide(dp, yp);
			Point y2 = Basic.GetOverSide(ks, m3);
			Point y3 = Basic.GetOverSide(dp, m2);
			if(gbn.getStatus(y3) != wisi){
				int m1sts = gbn.getStatus(m1);
				// Requires that m1 is neither wisi nor 3, that bk is not isi or k2 is non-empty,
				// and that m4 is not isi.
				if(m1sts != wisi && m1sts != 3 && (gbn.getStatus(bk) != isi || gbn.getStatus(k2) != 0)
						&& gbn.getStatus(m4) != isi){
					int y2sts = gbn.getStatus(y2);
					if(m1sts == isi && y2sts != wisi){
						HyokaBWadd_a(ks);
					}else{
						Point m0 = Basic.GetOverSide(m2, m1);
						int m0sts = gbn.getStatus(m0);
						if(isi == my_isi){
							HyokaBWadd_a(dp);
						}
						if(wisi == my_isi){
							// The wisi side uses dp when m0 is not isi and y2 is not wisi,
							// otherwise ks.
							if(m0sts != isi && y2sts != wisi){
								HyokaBWadd_a(dp);
							}else{
								HyokaBWadd_a(ks);
							}
						}
					}
				}
			}
		}
	}
	
	//2,5に相手の石が1つ
	private static void LinkCutOKeima25_1(Point[] lc,int[] sts,int wisi){
		Point dp,op,ht,mp,tk,yp;
		// Handles only the case where neither slot 3 nor slot 4 holds wisi; anything else falls
		// through to LinkCutOKeima34.
		if(sts[3] != wisi && sts[4] != wisi){
			Point[] lc2 = Kankei.BetweenKeima2(lc[0], lc[7]);
			int[] sts2 = new int[8];
			for(int i = 0; i < 8; i++){
				sts2[i] = gbn.getStatus(lc2[i]);
			}
			Point km,hz;
			if(sts[2] == wisi){
				dp = lc[3];
				mp = lc[0];
				tk = lc[6];
				yp = lc[2];
				op = lc[1];
				km = lc2[3];
				hz = lc2[5];
			}else if(sts[5] == wisi){
				dp = lc[4];
				mp = lc[7];
				tk = lc[1];
				yp = lc[5];
				op = lc[6];
				km = lc2[4];
				hz = lc2[2];
			}else{
				return;
			}
			Point kp;
			// Each guard ends scoring: op not empty, mp's group with RoundKuuSu 1, isi on hz or
			// km, or isi beyond yp from dp.
			if(gbn.getStatus(op) != 0){
				return;
			}
			Ren r_mp = gbn.getRen(mp);
			if(r_mp.getRoundKuuSu() == 1){
				return;
			}
			int isi = wisi ^ 3;
			if(gbn.getStatus(hz) == isi || gbn.getStatus(km) == isi){
				return;
			}
			ht = Basic.GetOverSide(dp, yp);
			if(gbn.getStatus(ht) == isi){
				return;
			}
			int pt;
			Point k1 = Basic.GetOverSide(dp, op);
			int k1sts = gbn.getStatus(k1);
			if(k1sts != wisi && k1sts != 3){
				Point k2 = Basic.GetOverSide(op, k1);
				Point h2 = Basic.GetOverSide(yp, mp);
				// When k1 is empty, k2 holds wisi and h2 is empty, isi is scored at dp and wisi at
				// op. The candidate then goes to one of them and the method returns.
				if((k1sts == 0 & gbn.getStatus(k2) == wisi) && gbn.getStatus(h2) == 0){
					int pt1 = UtuHyoka1(isi,dp);
					pt = pt1 + UtuHyoka1(wisi,op);
					if(isi == my_isi){
						Hyoka.addKoho(dp, pt);
						return;
					}
					Hyoka.addKoho(op, pt);
					return;
				}else{
					kp = dp;
				}
			
				int pt1 = UtuHyoka1(isi,kp);
				Point sp = dp;
				// sp defaults to dp. It becomes op under the h2/UtuTrr/Nansen/tk test; else the
				// Sicho locate when mp's RoundKuuSu is 2 and ThinkSicho succeeds; else km when km
				// is empty with CheckRound 8.
				if(gbn.getStatus(h2) == wisi && !gbn.getUtuTrr(wisi, op)){
					if(gbn.Nansen(kp) == 1 && gbn.getStatus(tk) == wisi){
						sp = op;
					}
				}else if(r_mp.getRoundKuuSu() == 2){	//シチョウ
					boolean SichoTrr = Tesuji.ThinkSicho(gbn, mp);
					if(SichoTrr){
						sp = Tesuji.getSichoLocate();
					}
				}else if(gbn.getStatus(km) == 0 && gbn.CheckRound(km)[0] == 8){
					sp = km;
				}
				int pt2 = UtuHyoka1(wisi,sp);
				pt = pt1 + pt2;

				if(isi == my_isi){
					Hyoka.addKoho(kp, pt);
				}else{
					Hyoka.addKoho(sp, pt);
				}

				// After the candidate is added, the group number at yp is registered with Yoyaku.
				Ren r = gbn.getRen(yp);
				Yoyaku.addRenNo(r.getRenNo());
			}
		}else{
			LinkCutOKeima34(lc,sts,wisi);
		}
	}
	
	//2,5に相手の石が2つ
	private static void LinkCutOKeima25_2(Point[] lc,int[] sts,int wisi){
		// Slot 1 with slot 3, or slot 6 with slot 4, goes to A. Slot 1 with slot 5, or slot 6 with
		// slot 2, goes to B. Other mixes add nothing.
		if(sts[1] != wisi && sts[6] != wisi){
			LinkCutOKeima25_2C(lc,sts,wisi);
		}else if(sts[1] == wisi){
			if(sts[3] == wisi){
				LinkCutOKeima25_2A(lc,sts,wisi);
			}else if(sts[5] == wisi){
				LinkCutOKeima25_2B(lc,sts,wisi);
			}
		}else{
			if(sts[4] == wisi){
				LinkCutOKeima25_2A(lc,sts,wisi);
			}else if(sts[2] == wisi){
				LinkCutOKeima25_2B(lc,sts,wisi);
			}
		}			
	}
		
	private static void LinkCutOKeima25_2A(Point[] lc,int[] sts,int wisi){
		Point dp,hd,kr,mp,tk;
		if(sts[4] == wisi){
			dp = lc[5];
			hd = lc[3];
			kr = lc[2];
			mp = lc[7];
			tk = lc[1];
		}else{
			dp = lc[2];
			hd = lc[4];
			kr = lc[5];
			mp = lc[0];
			tk = lc[6];
		}
		// A dp whose Nansen is 1 is handled by the Hen variant.
		if(gbn.Nansen(dp) == 1){
			LinkCutOKeima25_2AHen(lc,sts,wisi);
		}else{
			int isi = wisi ^ 3;
			// Needs tk not isi, and getUtuTrr false for both sides at dp.
			if(gbn.getStatus(tk) != isi && !gbn.getUtuTrr(isi, dp) && !gbn.getUtuTrr(wisi, dp)){
				Ren r_mp = gbn.getRen(mp);
				if(r_mp.getRoundKuuSu() == 1){
				}else{
					Point k1 = Basic.GetOverSide(kr,dp);
					if(gbn.getStatus(k1) == isi){
						HyokaBWadd_a(hd);
					}else{
						int pt1 = UtuHyoka1(isi,dp);
						// Trial moves nest: wisi at dp, then wisi at tr. The inner move is undone
						// first, then the outer, so the board is restored before addKoho.
						TamesiUtu(wisi,dp);
						int pt2 = Hyoka1(wisi);
						boolean SichoTrr  = Tesuji.ThinkSicho(h_gbn, mp);
						if(SichoTrr){
							Point tr = Tesuji.getSichoLocate();
							TamesiUtu(wisi,tr);
							// pt2 keeps the larger of the dp score and half the follow-up score.
							// For example, 40 against 100 / 2 = 50 yields 50.
							int pt2a = Hyoka1(wisi) / 2;
							if(pt2 < pt2a){
								pt2 = pt2a;
							}
							TamesiModosu();
						}
						TamesiModosu();
						int pt = pt1 + pt2;
						Hyoka.addKoho(dp, pt);
					}
				}
			}
		}
	}
	
	private static void LinkCutOKeima25_2AHen(Point[] lc,int[] sts,int wisi){
		Point dp,os,mp;
		if(sts[4] == wisi){
			dp = lc[5];
			os = lc[3];
			mp = lc[7];
		}else{
			dp = lc[2];
			os = lc[4];
			mp = lc[0];
		}
		Ren r1 = gbn.getRen(mp);
		// Scores only when mp's group has IsiSu 1 and RoundKuuSu 2.
		if(r1.getIsiSu() != 1){
			return;
		}
		if(r1.getRoundKuuSu() != 2){
			return;
		}
		int pt1,pt2,pt,isi;
		isi = wisi ^ 3;
		pt1 = UtuHyoka1a(isi,dp);
		pt2 = UtuHyoka1a(wisi,os);
		pt = pt1 + pt2;
		if(isi == my_isi){
			Hyoka.addKoho(dp, pt);
		}else{
			Hyoka.addKoho(os, pt);
		}
	}
	
	private static void LinkCutOKeima25_2B(Point[] lc,int[] sts,int wisi){
		Point tm,fk,yp,wk;
		if(sts[2] == wisi){
			tm = lc[3];
			fk = lc[5];
			yp = lc[2];
			wk = lc[4];
		}else{
			tm = lc[4];
			fk = lc[2];
			yp = lc[5];
			wk = lc[3];
		}
		if(gbn.Nansen(tm) == 1){
			LinkCutOKeima25_2B1sen(lc,sts,wisi);
		}else{
			Point km = Basic.GetOverSide(yp, tm);
			int isi = wisi ^ 3;
			if(gbn.getStatus(km) != isi){
				Ren r_yp = gbn.getRen(yp);
				int kuu_su = r_yp.getRoundKuuSu();
				// isi is tried at tm. When yp's kuu_su is 2, wisi is also tried at wk before
				// Hyoka1(isi), and both are undone in reverse.
				TamesiUtu(isi,tm);
				int pt1;
				if(kuu_su == 2){
					TamesiUtu(wisi,wk);
					pt1 = Hyoka1(isi);
					TamesiModosu();
				}else{
					pt1 = Hyoka1(isi);
				}
				TamesiModosu();
				Point sp = fk;
				// The wisi point is fk unless yp's kuu_su is 1, in which case it is tm.
				if(kuu_su == 1){
					sp = tm;
				}
				int pt2 = UtuHyoka1(wisi,sp);
				int pt = pt1 + pt2;
				if(isi == my_isi){
					Hyoka.addKoho(tm, pt);
				}else{
					Hyoka.addKoho(sp, pt);
				}
			}
		}
	}
	
	//1線の場合
	private static void LinkCutOKeima25_2B1sen(Point[] lc,int[] sts,int wisi){

		Point tm,fk,wk,yp,y2,m2;
		if(sts[2] == wisi){
			tm = lc[3];
			fk = lc[5];
			wk = lc[4];
			yp = lc[2];
			y2 = lc[6];
			m2 = lc[7];
		}else{
			tm = lc[4];
			fk = lc[2];
			wk = lc[3];
			yp = lc[5];
			y2 = lc[1];
			m2 = lc[0];
		}
		Point sp;
		int isi = wisi ^ 3;
		int[] TYsu = gbn.CheckTateYoko(wk);
		// kinp is the wisi count from CheckTateYoko(wk). When it is 3, the method returns if yp's
		// and y2's groups do not have RoundKuuSu 2 but m2's does.
		int kinp = TYsu[wisi];
		if(kinp == 3){
			Ren r1 = gbn.getRen(yp);
			Ren r2 = gbn.getRen(y2);
			Ren r3 = gbn.getRen(m2);
			if(r1.getRoundKuuSu() != 2 && r2.getRoundKuuSu() != 2 && r3.getRoundKuuSu() == 2){
				return;
			}
		}
		// One HyokaBW(tm) score is shared: the isi side is placed at tm and the wisi side at fk.
		int pt = HyokaBW(tm);
		sp = tm;
		if(isi == my_isi || wisi == my_isi){
			if(isi == my_isi){
				Hyoka.addKoho(sp, pt);
			}
			if(wisi == my_isi){
				Hyoka.addKoho(fk, pt);
			}
		}
	}
	

/*
 * Scores link-and-cut shapes around a group of eight points lc, sometimes paired with a second
 * group lc2, and their status arrays sts and sts2, for the color wisi. Its opponent is isi or
 * rev_wisi, computed as wisi ^ 3, so 1 and 2 swap. Each routine first checks which side of the
 * shape holds wisi and names its points to match, so one body serves both orientations. It then
 * runs guard checks on gbn that return early. A passing shape is scored with UtuHyoka1, HyokaBW or
 * Hyoka1 and handed to Hyoka.addKoho, Yoyaku or HyokaBWadd_a. The point chosen depends on whether
 * my_isi equals wisi or isi.
 */
// 繋カット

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

/*
 * Scores candidate moves around a cut point kr between two chains at ap and bp beside an opposing
 * chain at yp, reading sequences ahead before recording each result. Each routine reads the real
 * board gbn for its entry tests, then plays trial stones with TamesiUtu and reads the result from
 * h_gbn. It undoes exactly the trial stones that were placed with TamesiModosu before returning.
 * Results go to Hyoka.addKoho as point and score, and follow-up replies go to Yoyaku. A point with
 * x of 0 is the "none found" value throughout, so real points are expected to have x > 0.
 */

    /**
     * Reads the status of the six points that Kankei.BetweenKeima2 returns between lc[0] and
     * lc[5], then hands off to one handler. The pairs are checked in a fixed priority: indices 2/3
     * first, then 0/5, then 1/4. If none of these holds wisi, nothing is done.
     */
    private static void LinkCutKeima2(Point[] lc, int[] sts, int wisi) {
        Point[] lc2 = Kankei.BetweenKeima2(lc[0], lc[5]);
        int[] sts2 = new int[6];
        for (int i = 0 ; i < 6 ; i++) {
                sts2[i] = gbn.getStatus(lc2[i]);
            }
        if (sts2[2] == wisi || sts2[3] == wisi) {
            LinkCutKeima2_23(lc, lc2, sts2, wisi);
        } else if (sts2[0] == wisi || sts2[5] == wisi) {
            LinkCutKeima2_05(lc, lc2, sts2, wisi);
        } else if (sts2[1] == wisi || sts2[4] == wisi) {
            LinkCutKeima2_14(lc, lc2, sts2, wisi);
        }
    }

    /**
     * Evaluates wisi cutting at kr and putting ap or bp in atari, and stops early when either
     * chain's getRoundKuuSu count is already 1. If ap's chain is ladder-capturable it goes to
     * KiriSicho first, otherwise bp's is checked. The rest plays kr, lets the opponent extend from
     * the chain left with one liberty, and scores the outcome. Colours are 1 and 2, so wisi ^ 3
     * flips them: 1 ^ 3 = 2 and 2 ^ 3 = 1.
     */
    private static void KiriAtari(Point ap, Point bp, Point kr, Point yp, int wisi) {
        Ren r_ap = gbn.getRen(ap);
        int ap_kuu_su = r_ap.getRoundKuuSu();
        if (ap_kuu_su == 1) return;
        Ren r_bp = gbn.getRen(bp);
        int bp_kuu_su = r_bp.getRoundKuuSu();
        if (bp_kuu_su == 1) return;
        if (r_ap.getSichoTrr()) {
            KiriSicho(ap, bp, kr, yp, wisi);
            return;
        }
        if (r_bp.getSichoTrr()) {
            KiriSicho(bp, ap, kr, yp, wisi);
            return;
        }
        Point ep = ap;
        if (bp_kuu_su == 2) ep = ap;
        if (gbn.Nansen(ep) == 3) gbn.Nansen(kr);
        int isi = wisi ^ 3;
        Point at = new Point(0, 0);
        // a neighbouring own chain with two liberties, one diagonal to the cut point
        Point cp = Basic.GetOverSide(kr, ap);
        Ren r_cp;
        int i;
        if (gbn.getStatus(cp) == wisi) {
            r_cp = gbn.getRen(cp);
            if (r_cp.getRoundKuuSu() == 2) {
                // The loop does not break, so when both liberties qualify, the later one from
                // getRkuuL wins.
                for (i = 0 ; i < r_cp.getRoundKuuSu() ; i++) {
                    Point dp = r_cp.getRkuuL(i);
                    if (Kankei.Kankei2Point(dp, kr) == 4 && gbn.CheckTateYoko(dp)[0] == 3) at = dp;
                }
            }
        }
        if (at.x == 0) {
            cp = Basic.GetOverSide(kr, bp);
            if (gbn.getStatus(cp) == wisi) {
                r_cp = gbn.getRen(cp);
                if (r_cp.getRoundKuuSu() == 2) {
                    for (i = 0 ; i < r_cp.getRoundKuuSu() ; i++) {
                        Point dp = r_cp.getRkuuL(i);
                        if (Kankei.Kankei2Point(dp, kr) == 4 && gbn.CheckTateYoko(dp)[0] == 3) at = dp;
                    }
                }
            }
        }
        Point kp;
        // The reply point kp is chosen in fallback order: the diagonal liberty found above, then
        // an empty point across from a cut beside yp, then Basic.getBestTugi.
        if (at.x > 0) {
            kp = at;
        } else {
            Point tg2 = new Point(0, 0);
            Point kr2 = Basic.GetOverSide(yp, ap);
            if (gbn.isKiri(kr2)) {
                Point tg3 = Basic.GetOverSide(bp, kr);
                if (gbn.getStatus(tg3) == 0) tg2 = tg3;
            }
            if (tg2.x == 0) {
                kr2 = Basic.GetOverSide(yp, bp);
                if (gbn.isKiri(kr2)) {
                    Point tg3 = Basic.GetOverSide(ap, kr);
                    if (gbn.getStatus(tg3) == 0) tg2 = tg3;
                }
            }
            if (tg2.x > 0) kp = tg2;
            else kp = Basic.getBestTugi(gbn, kr);
        }
        // pt1 is measured on the untouched board, before any trial stone, and is added to later
        // scores as the opponent's value of kp.
        int pt1 = UtuHyoka1(isi, kp);
        TamesiUtu(wisi, kr);
        h_gbn.initRen();
        Ren r1 = h_gbn.getRen(ap);
        Ren r2 = h_gbn.getRen(bp);
        Point tg = new Point(0, 0);
        // tg is the single remaining liberty of ap's chain, or of bp's if ap's has more than one.
        // If neither chain is down to one liberty, the cut gives no atari and is dropped.
        if (r1.getKuuSu(h_gbn) == 1) {
            tg = r1.getRkuuL(0);
        } else {
            if (r2.getKuuSu(h_gbn) != 1) {
                TamesiModosu();
                return;
            }
            tg = r2.getRkuuL(0);
        }
        if (tg.x == 0) {
            TamesiModosu();
            return;
        }
        // When the opponent cannot play at tg, the atari cannot be escaped there. kr is then
        // scored directly with only the kr stone on h_gbn, so only one undo is needed.
        if (!TamesiUtu(isi, tg)) {
            int pt = Hyoka1(wisi);
            Hyoka.addKoho(kr, pt);
            TamesiModosu();
            return;
        }
        h_gbn.initRen();
        Ren r_kr = h_gbn.getRen(kr);
        // If the cutting stone itself is left with one liberty after the escape, the cut is
        // dropped. Both trial stones are undone.
        if (r_kr.getKuuSu(h_gbn) == 1) {
            TamesiModosu();
            TamesiModosu();
            return;
        }
        Ren r11 = h_gbn.getRen(ap);
        r2 = h_gbn.getRen(bp);
        int kuu_su1 = r11.getKuuSu(h_gbn);
        int kuu_su2 = r2.getKuuSu(h_gbn);
        if (kuu_su1 == 1 || kuu_su2 == 1) {
            TamesiModosu();
            TamesiModosu();
            return;
        }
        Point tr = new Point(0, 0);
        // A chain left with two liberties is tested for a ladder, with ap checked before bp. tr
        // holds the ladder's capturing point when one is found.
        if (kuu_su1 == 2 || kuu_su2 == 2) {
            if (kuu_su1 == 2) {
                if (Tesuji.ThinkSicho(h_gbn, ap)) tr = Tesuji.getSichoLocate();
            } else if (Tesuji.ThinkSicho(h_gbn, bp)) {
                tr = Tesuji.getSichoLocate();
            }
        }
        Ren r_yp = gbn.getRen(yp);
        // The three undos remove tr, tg and kr in reverse order of play. For the opponent's
        // colour, the candidate is yp's ladder point or kp rather than kr.
        if (tr.x > 0) {
            TamesiUtu(wisi, tr);
            int pt = Hyoka1(wisi) + pt1;
            TamesiModosu();
            if (wisi == my_isi) {
                Hyoka.addKoho(kr, pt);
            } else if (r_yp.getSichoTrr()) {
                tr = r_yp.getSichoLocate();
                Hyoka.addKoho(tr, pt);
            } else {
                Hyoka.addKoho(kp, pt);
            }
            TamesiModosu();
            TamesiModosu();
            return;
        }
        PointPt pp = getAtariRyoAtari(kr);
        if (pp.getPt() > 0) {
            int pt = pp.getPt();
            Hyoka.addKoho(kr, pt);
            TamesiModosu();
            TamesiModosu();
            return;
        }
        pp = getAtariSichoToru(ap);
        if (pp.getPt() > 0) {
            int pt = pp.getPt();
            Hyoka.addKoho(kr, pt);
            TamesiModosu();
            TamesiModosu();
            return;
        }
        Point nb = getTateYokuKuu(h_gbn, kr, 4);
        int pt2;
        if (nb.x > 0) {
            TamesiUtu(wisi, nb);
            pt2 = Hyoka1(wisi);
            TamesiModosu();
        } else {
            pt2 = Hyoka1(wisi);
        }
        int pt = pt2 + pt1;
        // A negative pt2 is not softened by pt1. For example, pt2 = -5 and pt1 = 20 gives pt = -5,
        // not 15.
        if (pt2 < 0) pt = pt2;
        if (wisi == my_isi) {
            Hyoka.addKoho(kr, pt);
            if (nb.x > 0) {
                // Both orders are recorded so that either reply, at tg or at nb, can be answered
                // with the other.
                Yoyaku.add(kr, tg, nb);
                Yoyaku.add(kr, nb, tg);
            }
        } else {
            int[] Rsu = gbn.CheckRound(tg);
            int[] TYsu = gbn.CheckTateYoko(tg);
            // Because && binds tighter than ||, the condition reads Rsu[0] >= 6 or (TYsu[0] == 3
            // and Rsu[wisi] <= 1).
            if (gbn.Nansen(kr) == 3 && gbn.Nansen(tg) == 4
                    && (Rsu[0] >= 6 || TYsu[0] == 3 && Rsu[wisi] <= 1)) {
                Hyoka.addKoho(tg, pt);
            } else if (gbn.Nansen(kr) == 4 && gbn.Nansen(tg) == 3 && Rsu[0] >= 6) {
                Hyoka.addKoho(tg, pt);
            } else if (wisi == my_isi) {
                Hyoka.addKoho(kr, pt);
            } else if (r_yp.getSichoTrr()) {
                tr = r_yp.getSichoLocate();
                Hyoka.addKoho(tr, pt);
            } else {
                Point at2 = getAtariKiri(yp);
                if (at2.x > 0) Hyoka.addKoho(at2, pt);
                else Hyoka.addKoho(kp, pt);
            }
        }
        TamesiModosu();
        TamesiModosu();
    }

    /**
     * Returns true only when a ladder is found on the other chain after wisi cuts at kr and the
     * opponent extends from the two-count chain. a2 is ap when ap's getRoundKuuSu count is 2,
     * otherwise bp. a3 is the other chain. Nothing is read when a2 is itself ladder-capturable.
     */
    private static boolean AtariSicho(Point ap, Point bp, Point kr, Point yp, int wisi) {
        boolean z = false;
        Ren r_ap, r_bp;
        Point a2, a3;
        r_ap = gbn.getRen(ap);
        r_bp = gbn.getRen(bp);
        if  ( r_ap.getRoundKuuSu() == 2 )
        {
            a2 = ap;
            a3 = bp;
        }
        else
        {
            a2 = bp;
            a3 = ap;
        }
        Ren r_a2 = gbn.getRen(a2);
        if ( !r_a2.getSichoTrr() )
        {
            int isi = wisi ^3;
            TamesiUtu(wisi, kr);
            h_gbn.initRen();
            Ren r2 = h_gbn.getRen(a2);
            // The call refreshes the chain's liberty list on h_gbn before getRkuuL(0) is read.
            r2.getKuuSu(h_gbn);
            Point ng = r2.getRkuuL(0);
            boolean uteru = TamesiUtu(isi,ng);
            if (uteru) {
                boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, a3);
                if (SichoTrr) {
                    z = true;
                    Point tr = Tesuji.getSichoLocate();
                    TamesiUtu(wisi, tr);
                    int pt = Hyoka1(wisi);
                    if (wisi == my_isi) {
                        Hyoka.addKoho(kr, pt);
                    } else {
                        Point kp = kr;
                        gbn.getTateYokoLocate(kr, 0);
                        // With exactly two empty neighbours of yp, kp becomes the one opposite a
                        // point that already has three wisi neighbours and one empty neighbour.
                        // Otherwise kp stays at kr.
                        Vector<Point> ty_list = gbn.getTateYokoLocate(yp, 0);
                        if (ty_list.size() == 2) {
                            Point a0 = ty_list.elementAt(0);
                            Point a1 = ty_list.elementAt(1);
                            int[] TYsu0 = gbn.CheckTateYoko(a0);
                            int[] TYsu1 = gbn.CheckTateYoko(a1);
                            if ( (TYsu0[wisi] == 3 && TYsu0[0] == 1) && TYsu1[0] >= 1) kp = a1;
                            else if ((TYsu1[wisi] == 3 && TYsu1[0] == 1) && TYsu0[0] >= 1) kp = a0;
                        }
                        Hyoka.addKoho(kp, pt);
                    }
                    // These undo tr, ng and kr in that order. When the opponent cannot play ng,
                    // only kr is undone.
                    TamesiModosu();
                }
                TamesiModosu();
                TamesiModosu();
            }
            else
            {
                TamesiModosu();
            }
        }
        return z;
    }

    /**
     * Applies only when both ap's and bp's getRoundKuuSu counts are 2. After wisi plays kr, the
     * opponent may extend from either chain. Each line is scored with wisi then taking the other
     * chain's liberty, and the lower score is kept, since the opponent picks the line worse for
     * wisi. For example, pt1 = 30 and pt2 = 12 gives pt = 12.
     */
    private static void RyoAtari(Point ap, Point bp, Point kr, Point yp, int wisi) {
        Ren r_ap = gbn.getRen(ap);
        if  (r_ap.getRoundKuuSu() == 2)
        {
            Ren r_bp = gbn.getRen(bp);
            if (r_bp.getRoundKuuSu() == 2)
            {
                int pt1, pt2, pt;
                TamesiUtu(wisi, kr);
                h_gbn.initRen();
                Ren r1 = h_gbn.getRen(ap);
                Ren r2 = h_gbn.getRen(bp);
                r1.getKuuSu(h_gbn);
                r2.getKuuSu(h_gbn);
                Point n1 = r1.getRkuuL(0);
                Point n2 = r2.getRkuuL(0);
                int isi = wisi ^ 3;
                boolean uteru = TamesiUtu(isi,n1);
                if (uteru)
                {
                    uteru = TamesiUtu(wisi, n2);
                    pt1 = Hyoka1(wisi);
                    // The wisi stone is undone only if it was placed, but the opponent's stone at
                    // n1 always is.
                    if (uteru) TamesiModosu();
                    TamesiModosu();
                }
                else pt1 = Hyoka1(wisi);
                if (TamesiUtu(isi,n2))
                {
                    uteru = TamesiUtu(wisi,n1);
                    pt2 = Hyoka1(wisi);
                    if (uteru) TamesiModosu();
                    TamesiModosu();
                }
                else pt2 = Hyoka1(wisi);
                // This removes the trial stone at kr, so the next test sees the opponent playing
                // kr on the unchanged position.
                TamesiModosu();
                if (pt1 < pt2)  pt = pt1;
                else  pt = pt2;
                if (wisi == my_isi) {
                    Yoyaku.add(kr, n1 , n2);
                    Yoyaku.add(kr, n2 , n1);
                }

                r1 = gbn.getRen(ap);
                r2 = gbn.getRen(bp);
                Yoyaku.addRenNo(r1.getRenNo());
                Yoyaku.addRenNo(r2.getRenNo());


                TamesiUtu(isi, kr);
                // If an opponent stone at kr could be ladder-captured, no candidate is added.
                // Otherwise the opponent's score for kr is added to pt, for example 12 + 8 = 20.
                boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, kr);
                if (SichoTrr) TamesiModosu();
                    else
                {
                    pt2 = Hyoka1(isi);
                    pt += pt2;
                    TamesiModosu();
                    if (wisi == my_isi) {
                        Hyoka.addKoho(kr, pt);
                    } else
                    {
                        // For the opponent's colour, the reply is chosen in order: a ladder on yp,
                        // then a capture from RyoAtariToru, then a move from PrevAtari, and
                        // finally kr.
                        if  (Tesuji.ThinkSicho(gbn, yp) )
                        {
                            Point tr = Tesuji.getSichoLocate();
                            Hyoka.addKoho(tr, pt);
                        } else
                            {
                                Point tr = RyoAtariToru(yp, ap, bp);
                                if (tr.x > 0)
                                {
                                    Hyoka.addKoho(tr, pt);
                                }
                                else
                                    {
                                    Point at = PrevAtari(yp, kr);
                                    if (at.x > 0) Hyoka.addKoho(at, pt);
                                    else Hyoka.addKoho(kr, pt);
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Applies when yp's chain has one liberty and ap's and bp's chains have two each. Both kr and
     * yp's liberty ng must pass getUtenai and getUtuTrr for wisi. wisi then extends at ng. If that
     * extension can be ladder-captured on h_gbn, nothing is recorded. Otherwise kr is added as a
     * second trial stone, and ng is scored.
     */
    private static void RyoAtariSichoNigeru(Point ap, Point bp, Point kr, Point yp, int wisi) {
        Ren r_yp = gbn.getRen(yp);
        Ren r_ap, r_bp;
        if  (r_yp.getRoundKuuSu() == 1)
        {
            r_ap = gbn.getRen(ap);
            if (r_ap.getRoundKuuSu() == 2)
            {
                r_bp = gbn.getRen(bp);
                if (r_bp.getRoundKuuSu() == 2)
                {
                    if ( !gbn.getUtenai(wisi, kr) && !gbn.getUtuTrr(wisi, kr) )
                    {
                        Point ng = r_yp.getRkuuL(0);
                        if (!gbn.getUtenai(wisi, ng) && !gbn.getUtuTrr(wisi, ng) )
                        {
                            TamesiUtu(wisi,ng);
                            boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, ng);
                            if (SichoTrr) TamesiModosu();
                            else
                            {
                                TamesiUtu(wisi,kr);
                                int pt = Hyoka1(wisi);
                                Hyoka.addKoho(ng, pt);
                                TamesiModosu();
                                TamesiModosu();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first capture point found. yp's own single liberty is checked first, then a
     * one-liberty chain of yp's colour next to ap, then one next to bp. A liberty for which
     * getUtuTrr holds for the opponent colour is skipped, and Point(0, 0) is returned when nothing
     * qualifies.
     */
    private static Point RyoAtariToru(Point yp, Point ap, Point bp) {
        Ren r_yp = gbn.getRen(yp);
        Point tr;
        if (r_yp.getRoundKuuSu() == 1) {
            tr = r_yp.getRkuuL(0);
            return tr;
        }
        // The colour is taken from the board status at yp, so wisi here is yp's colour and not a
        // caller's.
        int wisi = gbn.getStatus(yp);
        int isi = wisi ^ 3;
        int i;
        // an adjacent chain of the same colour (other than yp) in atari that can be captured
        Vector<Point> ty_list = gbn.getTateYokoLocate(ap, wisi);
        for (i = 0 ; i < ty_list.size() ; i++) {
            Point cp = ty_list.elementAt(i);
            if (cp.x != yp.x || cp.y != yp.y) {
                Ren r1 = gbn.getRen(cp);
                if (r1.getRoundKuuSu() == 1) {
                    tr = r1.getRkuuL(0);
                    if (!gbn.getUtuTrr(isi, tr)) return tr;
                }
            }
        }
        ty_list = gbn.getTateYokoLocate(bp, wisi);
        for (i = 0 ; i < ty_list.size() ; i++) {
            Point cp = ty_list.elementAt(i);
            if (cp.x != yp.x || cp.y != yp.y) {
                Ren r1 = gbn.getRen(cp);
                if (r1.getRoundKuuSu() == 1) {
                    tr = r1.getRkuuL(0);
                    if (!gbn.getUtuTrr(isi, tr)) return tr;
                }
            }
        }
        return new Point(0, 0);
    }

    /**
     * Looks for an atari on yp's chain when that chain has exactly two liberties. The opponent
     * colour plays one liberty and yp's colour answers on the other. The opponent's highest score
     * is kept, and it must be strictly above 0 because pta starts at 0. If no liberty scores above
     * 0, Point(0, 0) is returned.
     */
    private static Point PrevAtari(Point yp, Point kr) {
        int pta = 0, pt;
        Point ap, tg, at = new Point(0, 0);
        Ren r_yp = gbn.getRen(yp);
        int wisi = r_yp.getIsiIro();
        int isi = wisi ^ 3;
        int i;
        boolean uteru;
        if (r_yp.getRoundKuuSu() == 2) {
            Vector<Point> at_list = new Vector<Point>();
            for (i = 0 ; i < 2 ; i++) {
                ap = r_yp.getRkuuL(i);
                at_list.add(ap);
            }
            for (i = 0 ; i < 2 ; i++) {
                ap = at_list.elementAt(i);
                tg = at_list.elementAt(1-i);
                if ( !gbn.getUtenai(isi, ap)  && !gbn.getUtuTrr(isi, ap)  )
                {
                    // The attempt is made only where CheckKsm reports a nonzero count for the
                    // attacking colour.
                    int[] Ksu = gbn.CheckKsm(ap);
                    if (Ksu[isi] != 0)
                       {
                        TamesiUtu(isi, ap);
                        uteru = TamesiUtu(wisi, tg);
                        pt = Hyoka1(isi);
                        if (pta < pt) {
                            at = ap;
                            pta = pt;
                            // A Yoyaku entry is added each time the best score improves. An entry
                            // from an earlier, lower-scoring liberty is not removed when the
                            // second liberty scores higher.
                            Yoyaku.add(at, tg, kr);
                        }
                        // The answering stone is undone only if it was placed, while the attacking
                        // stone at ap is always undone.
                        if (uteru) TamesiModosu();
                        TamesiModosu();
                    }
                }
            }
        }
        return at;
    }

/*
 * Scores candidate points for cutting or connecting between two stones by reading short trial
 * sequences. Each LinkCutKeima2 method receives six nearby points lc, a second ring lc2 and the
 * statuses sts of lc. It picks one of two mirror orientations from which entries hold wisi stones;
 * index i mirrors to 5 - i. It then either hands off to a more specific reader, or plays
 * alternating stones with TamesiUtu, scores them with Hyoka1, Tesuji.ThinkSicho or UtuHyoka1, and
 * takes them back with TamesiModosu. Results go to Hyoka.addKoho and Yoyaku, with my_isi deciding
 * which point is offered, and every placed trial stone must be taken back before returning because
 * all readers share the gbn and h_gbn boards.
 */

	
    /**
     * Chooses the orientation from sts[2] and sts[3]: both wisi goes to LinkCutKeima2_23a23,
     * exactly one of them fixes dp, op, kr, mp, np, tb and yp, and neither returns. Within a side,
     * an isi stone on the other inner point returns unless the outer point (sts[5] or sts[0]) is
     * empty. A wisi stone on sts[1] or sts[4] goes to LinkCutKeima2_23a12, and a wisi stone on the
     * outer point needs no move.
     */
    private static void LinkCutKeima2_23(Point[] lc, Point[] lc2, final int[] sts, int wisi)
    {       
        int isi = wisi ^ 3;
        Point dp,op,kr,mp,np,tb,yp;
        if( sts[2] == wisi && sts[3] == wisi) {
            LinkCutKeima2_23a23(lc,lc2,sts,wisi);
            return;
        } else if(sts[2] == wisi){
            if( sts[3] == isi && sts[5] == 0) return;
            if( sts[1] == wisi) {
                LinkCutKeima2_23a12(lc,lc2,sts,wisi);
                return;   
            }
            if( sts[5] == wisi) {
                return;
            }
            dp = lc[2]; op = lc[3]; kr = lc[1]; mp = lc[0]; np = lc[5];
            tb = lc2[1]; yp = lc2[2];
        } else if(sts[3] == wisi){
            if( sts[2] == isi && sts[0] == 0) return;
            if( sts[4] == wisi) {
                LinkCutKeima2_23a12(lc,lc2,sts,wisi);
                return;   
            }
            if( sts[0] == wisi) {
                return;
            }
            dp = lc[3]; op = lc[2]; kr = lc[4]; mp = lc[5]; np = lc[0];
            tb = lc2[4]; yp = lc2[3];
        } else {
            return;
        }
        
        Ren r_yp = gbn.getRen(yp);
        // Nothing is offered when yp's chain has a getRoundKuuSu of exactly 1; the Nansen tests on
        // op for 1, 2 and 3 follow in that order, each ending in its own reader.
        if( r_yp.getRoundKuuSu() == 1) return;
        
        
        if( gbn.Nansen(op) == 1) {
            LinkCutKeima2_23Hen(lc,lc2,sts,wisi);
            return;
        }
        
        Point hs = Basic.GetOverSide(op,np);
        if( gbn.Nansen(op) == 2 && gbn.getStatus(hs) == wisi){
            LinkCutKeima2_23sen2(lc,lc2,sts,wisi);
            return;
        }
        
        // h1 is also reused at the end as the alternative point offered to the opponent.
        Point h1 = Basic.GetOverSide(op,kr);
        if( gbn.Nansen(op) == 3 && gbn.Nansen(kr) == 2 && gbn.Nansen(h1) == 1 && gbn.getStatus(h1) == 0) {
            LinkCutKeima2_23A(mp,dp,op,kr,tb,wisi);
            return;
        }
        
        // Group death flags come from gbn before any trial stone, so they describe the current
        // position; later they turn a positive score into -1.
        Gun g_mp = gbn.getGun(mp);
        boolean gmp_death = g_mp.getDeath();
        Gun g_yp = gbn.getGun(yp);
        boolean gyp_death = g_yp.getDeath();
          
        Ren r_mp = gbn.getRen(mp);
        // A mp chain with two round liberties is read as an atari line instead of the plain cut.
        if( r_mp.getRoundKuuSu() == 2) {
            LinkCutKeima2_23atari(lc,lc2,sts,wisi);
            return;
        }
        
        // The cut: wisi on dp, isi answering on op; both stay placed until each branch below takes
        // them back.
        TamesiUtu(wisi,dp);
        TamesiUtu(isi,op);
        
        // ladder after the cut: evaluate with the ladder stone played
        boolean SichoTrr = Tesuji.ThinkSicho(h_gbn,mp);
        if( SichoTrr) {
            Point tr = Tesuji.getSichoLocate();
            TamesiUtu(wisi,tr);
            int pt2 = Hyoka1(wisi);
            // Own colour gets dp; for the opponent tb is offered instead when it is empty and
            // CheckTateYoko gives 4 at index 0, the status-0 entry. The three undos remove the
            // ladder stone, op and dp.
            if( wisi == my_isi) {
                Hyoka.addKoho(dp,pt2);
            } else {
                Point dp2 = dp;
                if( gbn.getStatus(tb) == 0 && gbn.CheckTateYoko(tb)[0] == 4) {
                    dp2 = tb;
                }
                Hyoka.addKoho(dp2,pt2);
            }
            TamesiModosu();
            TamesiModosu();
            TamesiModosu();
            return;
        }
        
        // If wisi cannot play kr, only dp and op are placed, so two undos suffice; dp then gets a
        // flat 4 unless yp's group was already marked dead.
        boolean uteru = TamesiUtu(wisi,kr); 

        if( !uteru) {
            TamesiModosu();
            TamesiModosu();
            if( !gyp_death){
                Hyoka.addKoho(dp,4);
                Yoyaku.setYoseNotSelect(dp);
            }
            return;
        }
        
        // Chain and group data on h_gbn are rebuilt here so that r2 and g3 are read with dp, op
        // and kr in place.
        h_gbn.initRenJiGun();
        
        Ren r2 = h_gbn.getRen(kr);
        Gun g3 = h_gbn.getGun(dp);
              
        int kuu_su = r2.getKuuSu(h_gbn);
        int pt = 0;
        // kr's chain left with one liberty scores a base of 4, raised to 6 for my_isi, or -1 when
        // dp's trial group or the original mp group is dead; own colour with both alive gives 6.
        if( kuu_su == 1) {
            pt = 4;
            if( wisi == my_isi) pt = 6;
            if( g3.getDeath()) pt = -1;
            if( gmp_death) pt = -1;
            TamesiModosu();
            TamesiModosu();
            TamesiModosu();
            Hyoka.addKoho(dp,pt);
            Yoyaku.setYoseNotSelect(dp);
            return;
        }
        // Same scoring when kr has two liberties and can be laddered, but the death test uses yp's
        // group instead of mp's.
        if( kuu_su == 2 && Tesuji.ThinkSicho(h_gbn,kr) ) {
            pt = 4;
            if( wisi == my_isi) pt = 6;
            if( g3.getDeath()) pt = -1;
            if( gyp_death) pt = -1;
            TamesiModosu();
            TamesiModosu();
            TamesiModosu();
            Hyoka.addKoho(dp,pt);
            Yoyaku.setYoseNotSelect(dp);
            return;
        }
        
        // When dp itself can be laddered the cut is not offered at all; it is only kept out of
        // yose selection.
        if( Tesuji.ThinkSicho(h_gbn,dp)) {
            TamesiModosu();
            TamesiModosu();
            TamesiModosu();
            Yoyaku.setYoseNotSelect(dp);
            return;
        }
        pt = Hyoka1(wisi);

        // If mp's chain is down to one round liberty, isi plays there and pt is read again. pt is
        // overwritten even when that stone could not be played, and the extra stone is undone only
        // when it was placed.
        Ren r_mp1 = h_gbn.getRen(mp);
        if( r_mp1 != null && r_mp1.getRoundKuuSu() == 1) {
        	Point ng = r_mp1.getRkuuL(0);
        	uteru = TamesiUtu(isi,ng);
        	pt = Hyoka1(wisi);
        	if( uteru) TamesiModosu();
        }
        
        
        // Undo kr and op but keep dp for the checks below; the undo before the final choice
        // removes dp.
        TamesiModosu();
        TamesiModosu();
       
        // A negative reading still offers dp at 6, and this branch must remove dp itself before
        // returning.
        if( pt < 0) {
            Hyoka.addKoho(dp,6);
            Yoyaku.setYoseNotSelect(dp);
            TamesiModosu();
            return;
        }
        
        // A high score is checked against the reply order isi kr, wisi op, and the lower value is
        // kept; pt 30 with pt1 12 gives 12.
        if( pt > 20) {
            TamesiUtu(isi,kr);
            TamesiUtu(wisi,op);
            int pt1 = Hyoka1(wisi);
            if( pt1 < pt) pt = pt1;
            TamesiModosu();
            TamesiModosu();
        }
        
        TamesiModosu();
        // Own colour also queues the sequence dp, op, kr in Yoyaku; for the opponent h1 is
        // preferred when both tb and h1 are empty.
        if( wisi == my_isi) {
            Hyoka.addKoho(dp,pt);
            Yoyaku.add(dp,op,kr);
        } else {
            if( gbn.getStatus(tb) == 0 && gbn.getStatus(h1) == 0) {
                Hyoka.addKoho(h1,pt);
            } else {
                Hyoka.addKoho(dp,pt);
            }
        }
        Yoyaku.setYoseNotSelect(dp);
    }

    /**
     * Runs when op has Nansen 2 and hs is wisi. The roles are swapped: wisi plays op and isi plays
     * dp. If np can then be laddered, the score with the ladder stone added is offered; otherwise
     * nothing is. The point is dp, or ks when CheckTateYoko(ks)[0] is 3, if isi is my_isi, and op
     * otherwise.
     */
    private static void LinkCutKeima2_23sen2(final Point[] lc, final Point[] lc2, final int[] sts, int wisi)
    {       
        Point dp,op,np,ks;
        if( sts[2] == wisi){
            dp = lc[2]; op = lc[3]; np = lc[5]; ks = lc[4];
        } else{
            dp = lc[3]; op = lc[2]; np = lc[0]; ks = lc[1];
        }
        
        int isi = wisi ^ 3;
        TamesiUtu(wisi,op);
        TamesiUtu(isi,dp);

        int pt2 = 0;
        boolean SichoTrr = Tesuji.ThinkSicho(h_gbn,np);
        if( SichoTrr) {
                Point tr = Tesuji.getSichoLocate();
                TamesiUtu(wisi,tr);
                pt2 = Hyoka1(wisi);
                TamesiModosu();
        }
        TamesiModosu();
        TamesiModosu();
        if( SichoTrr) {
            Point kp = dp;
            if( gbn.CheckTateYoko(ks)[0] == 3) kp = ks;
            if( isi == my_isi) {
                Hyoka.addKoho(kp,pt2);
            } else {
                Hyoka.addKoho(op,pt2);
            }
        }
        return;
    }

    
    /**
     * Used when op has Nansen 1. It requires tk to be wisi, km empty with 4 at CheckTateYoko index
     * 0, and ks with 2; hs is computed before the ks test but only used after it. The five
     * alternating stones op, dp, hs, ks, km are scored with Hyoka1a and removed with five undos,
     * then UtuHyoka1a(isi,km) is added, so 5 plus 3 gives 8.
     */
    private static void LinkCutKeima2_23Hen(final Point[] lc, final Point[] lc2, final int[] sts, int wisi)
    {       
        Point dp,op,ks,tk,np;
        if( sts[2] == wisi){
            dp = lc[2]; op = lc[3]; ks = lc[4]; np = lc[5];
            tk = lc2[4];
        } else{
            dp = lc[3]; op = lc[2]; ks = lc[1]; np = lc[0];
            tk = lc2[1];
        }
        if( gbn.getStatus(tk) != wisi) return;
        Point km = Basic.GetOverSide(dp,ks);
        if( gbn.getStatus(km) != 0) return;
        if( gbn.CheckTateYoko(km)[0] != 4) return;
        
        Point hs = Basic.GetOverSide(op,np);
        if( gbn.CheckTateYoko(ks)[0] != 2) return;
        
        int isi = wisi ^ 3;

        TamesiUtu(wisi,op);
        TamesiUtu(isi,dp);

        TamesiUtu(wisi,hs);
        TamesiUtu(isi,ks);

        TamesiUtu(wisi,km);
        int pt2 = Hyoka1a(wisi);
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();
        
        int pt1 = UtuHyoka1a(isi,km);
        int pt = pt1 + pt2;
        
        // km goes to isi when isi is my_isi; otherwise op is offered and the line op, dp, hs is
        // queued.
        if( isi == my_isi) {
            Hyoka.addKoho(km,pt);
        } else {
            Hyoka.addKoho(op,pt);
            Yoyaku.add(op,dp,hs);
        }
        return;
    }

    /**
     * Both inner points hold wisi, so each side is read in turn with the roles mirrored: d1/k1
     * first, then d2/k2. y1 and y2 name the same points as d1 and d2. A side is skipped when that
     * chain has fewer than 3 round liberties, or when k1 (or k2) shows exactly 2 isi and 2
     * status-0 entries in CheckTateYoko.
     */
    private static void LinkCutKeima2_23a23(final Point[] lc, final Point[] lc2, final int[] sts, int wisi)
    {       
        Point d1 = lc[3];
        Point d2 = lc[2];
        Point k1 = lc[4];
        Point k2 = lc[1];
        Point y1 = lc[3];
        Point y2 = lc[2];
        Point m1 = lc[5];
        int isi = wisi ^ 3;
        int pt;
        
        // The capturing-race flag of m1's group is read from gbn before any trial, so the bonus
        // compares the position before with the position after.
        Gun g_m1 = gbn.getGun(m1);
        boolean prev_semeai = g_m1.getSemeai();
        boolean next_semeai;
        
        Ren r_y2 = gbn.getNewRen(y2);
        if( r_y2.getRoundKuuSu() >= 3) {
	        int[] TYsu = gbn.CheckTateYoko(k1);
	        if( !(TYsu[isi] == 2 && TYsu[0] == 2)) {
		        TamesiUtu(wisi,d1);
		        TamesiUtu(isi,d2);
		        boolean uteru = TamesiUtu(wisi,k1);
		        if( uteru) {
		            pt = Hyoka1(wisi);
		            
		            // bonus when the move starts a capturing race
		            Gun g_m2 = h_gbn.getGun(m1);
		            if( g_m2 != null) {
				            next_semeai = g_m2.getSemeai();
				            // Only a race that did not exist before counts, so a score of 7
				            // becomes 27; a race already present adds nothing.
				            if( !prev_semeai && next_semeai) pt = 20+pt;
		                Hyoka.addKoho(d1,pt);
		            }
		            TamesiModosu();
		        }
		        
		        TamesiModosu();
		        TamesiModosu();
	        }
        }
          
        Ren r_y1 = gbn.getNewRen(y1);
        if( r_y1.getRoundKuuSu() >= 3) {
        	
	        int[] TYsu = gbn.CheckTateYoko(k2);
	        if( !(TYsu[isi] == 2 && TYsu[0] == 2)){
			        TamesiUtu(wisi,d2);
			        TamesiUtu(isi,d1);
			        boolean uteru = TamesiUtu(wisi,k2);
			        if( uteru) {
			            pt = Hyoka1(wisi);
			            
			            Gun g_m2 = h_gbn.getGun(m1);
			            next_semeai = g_m2.getSemeai();
			            if( !prev_semeai && next_semeai) pt = 20+pt;
			            
			            Hyoka.addKoho(d2,pt);
			            
			            TamesiModosu();
			        }

			        TamesiModosu();
			        TamesiModosu();
	        }
        }

        return;
    }


    /**
     * Called when a wisi stone also sits next to the used inner point. If both second-ring points
     * s1 and s2 are wisi the bonus goes to op, otherwise to dp.
     */
    private static void LinkCutKeima2_23a12(final Point[] lc, final Point[] lc2, int[] sts, int wisi)
    {       
            Point dp,op,s1,s2;
            
            if( sts[2] == wisi){
                dp = lc[2]; op = lc[3]; s1 = lc2[5]; s2 = lc2[4];
            }else{
                dp = lc[3]; op = lc[2]; s1 = lc2[0]; s2 = lc2[1];
            }
            if( gbn.getStatus(s1) == wisi &&
                    gbn.getStatus(s2) == wisi) {
                HyokaBWadd_a(op);
            } else {
                HyokaBWadd_a(dp);
            }

    }

    /**
     * Reached when mp's chain has two round liberties. After wisi dp, isi kr, wisi op, the reading
     * goes deeper only while each step applies: isi o2 if o2 is empty, wisi tb if tb is empty with
     * 4 at index 0, isi on kr's single liberty, then the ladder on o2. Wherever it stops, pt2 is
     * Hyoka1 at that depth, and each level undoes its own stones so the three closing undos end
     * the line.
     */
    private static void LinkCutKeima2_23atari(final Point[] lc, final Point[] lc2, int[] sts, int wisi)
    {       
        
        Point dp,op,kr;
        Point tb,o2;
        if( sts[2] == wisi){
            dp = lc[2]; op = lc[3]; kr = lc[1];
            o2 = lc2[3]; tb = lc2[1];
        }else{
            dp = lc[3]; op = lc[2]; kr = lc[4];
            o2 = lc2[2]; tb = lc2[4];
        }
        int isi = wisi ^ 3;

        int pt1 = 0,pt2 = 0, pt;
        TamesiUtu(wisi,dp);
        TamesiUtu(isi,kr);
        TamesiUtu(wisi,op);

        if( gbn.getStatus(o2) == 0) {
            TamesiUtu(isi,o2);
            int tb_sts = gbn.getStatus(tb);
            int[] TYsu = gbn.CheckTateYoko(tb);
            if( tb_sts == 0 && TYsu[0] == 4) {
                TamesiUtu(wisi,tb);
                // Chains are rebuilt so r2 reflects the stones placed so far; a null r2 falls back
                // to Hyoka1.
                h_gbn.initRen();
                Ren r2 = h_gbn.getRen(kr);
                if( r2 != null){
                    if( r2.getKuuSu(h_gbn) == 1) {
                        Point tg = r2.getRkuuL(0);
                        TamesiUtu(isi,tg);
                        boolean SichoTrr = Tesuji.ThinkSicho(h_gbn,o2);
                        if( SichoTrr) {
                            Point tr = Tesuji.getSichoLocate();
                            TamesiUtu(wisi,tr);
                            pt2 = Hyoka1(wisi);
                            TamesiModosu();
                        } else {
                            pt2 = Hyoka1(wisi);
                        }
                        TamesiModosu();
                    } else pt2 = Hyoka1(wisi);
                    TamesiModosu();
                } else pt2 = Hyoka1(wisi);
            } else pt2 = Hyoka1(wisi);
            TamesiModosu();
        } else pt2 = Hyoka1(wisi);
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();
        
        // The total adds UtuHyoka1(isi,dp) to pt2, so pt1 5 with pt2 -2 gives 3.
        pt1 = UtuHyoka1(isi,dp);
        pt = pt1 + pt2;
        if( wisi == my_isi) {
            Hyoka.addKoho(dp,pt);
        } else {
              // For the opponent kr is offered when its eight CheckRound neighbours are one isi,
              // one wisi and six at status 0.
              int[] Rsu = gbn.CheckRound(kr);
              if( Rsu[isi] == 1 && Rsu[wisi] == 1 && Rsu[0] == 6) {
                  Hyoka.addKoho(kr,pt);
              } else {
                Hyoka.addKoho(dp,pt);
              }
        }
        return;
    }

    /**
     * Called with the points of LinkCutKeima2_23 when op has Nansen 3, kr has Nansen 2, and h1 has
     * Nansen 1 and is empty. It needs mp's chain at exactly 3 round liberties and tb empty. After
     * wisi dp, isi os, wisi kr, isi tb, the finishing stone goes to mp's last liberty if the chain
     * is down to one, else to GetOverSide(dp,mp); five undos remove all five stones.
     */
    private static void LinkCutKeima2_23A(Point mp, Point dp, Point os, Point kr, Point tb, int wisi)
    {           
                 Ren r1 = gbn.getRen(mp);
                 if( r1.getRoundKuuSu() != 3) return;
                 if( gbn.getStatus(tb) != 0) return;
                 Point tr = Basic.GetOverSide(dp,mp);
                 
                 int isi = wisi ^ 3;
                 
                 TamesiUtu(wisi,dp);
                 TamesiUtu(isi,os);
                 TamesiUtu(wisi,kr);
                 TamesiUtu(isi,tb);
                 h_gbn.initRen();
                 Ren r2 = h_gbn.getRen(mp);
                 if( r2.getKuuSu(h_gbn) == 1) {
                     tr = r2.getRkuuL(0);
                 }
                 TamesiUtu(wisi,tr);
                 int pt = Hyoka1(wisi);
                 
                 TamesiModosu();
                 TamesiModosu();
                 TamesiModosu();
                 TamesiModosu();
                 TamesiModosu();
                 
                 Hyoka.addKoho(dp,pt);
    }
    
    
    /**
     * Orientation comes from sts[1] or sts[4], and any other case returns. Nothing is read when k0
     * holds isi, and the body runs only when t2 is empty and tk's Nansen is not 1.
     */
    private static void LinkCutKeima2_14(final Point[] lc, final Point[] lc2, final int[] sts, int wisi)
    {       
            int isi = wisi ^ 3;
            int pt;
            Point tk,os,kr,mp,at,k1;
            Point k0,tb,t1;
            Point yp;
        
            if( sts[1] == wisi) {
                tk = lc[2]; os = lc[3]; kr = lc[1]; mp = lc[0]; at = lc[4];
                k0 = lc2[3]; k1 = lc2[5]; tb = lc2[2]; yp = lc2[1];
            } else if(sts[4] == wisi){
                tk = lc[3]; os = lc[2]; kr = lc[4]; mp = lc[5]; at = lc[1];
                k0 = lc2[2]; k1 = lc2[0]; tb = lc2[3]; yp = lc2[4];
            } else {
                return;
            }
            if( gbn.getStatus(k0) == isi) {
                return;
            }
            
            Point t2 = Basic.GetOverSide(os,tk);
            if( gbn.getStatus(t2) == 0 && gbn.Nansen(tk) != 1) {
                    
                // Early exits: mp or yp chains with at most 2 round liberties, tb already wisi, or
                // an empty tb with an isi t1 and all eight CheckRound neighbours of tb at status
                // 0.
                Ren r_mp = gbn.getRen(mp);
                if( r_mp.getRoundKuuSu() <= 2) return;
                t1 = Basic.GetOverSide(kr,mp);
                
                if( gbn.getStatus(tb) == 0 && gbn.getStatus(t1) == isi && gbn.CheckRound(tb)[0] == 8) {
                    return;
                }
                
                Ren r_yp = gbn.getRen(yp);
                if( r_yp.getRoundKuuSu() <= 2) return;
                
                if( gbn.getStatus(tb) == wisi) return;
                    
                // With mp at exactly 3 round liberties, the cut tk/os is kept only if mp can then
                // be laddered. The score is UtuHyoka1(wisi,kr), read with tk and os still placed,
                // and stays 0 otherwise.
                if( r_mp.getRoundKuuSu() == 3) {
                    TamesiUtu(wisi,tk);
                    TamesiUtu(isi,os);
                    boolean SichoTrr = Tesuji.ThinkSicho(h_gbn,mp);
                    pt = 0;
                    if( SichoTrr) {
                        pt = UtuHyoka1(wisi,kr);
                    }
                    TamesiModosu();
                    TamesiModosu();
                    
                    if( SichoTrr) {
                        if( wisi == my_isi) {
                            Hyoka.addKoho(tk,pt);
                            Yoyaku.add(tk,os,kr);
                        } else {
                            Hyoka.addKoho(kr,pt);
                        }
                    }
                    
                    return;
                }
    
                // A wisi stone on k1 gives os a fixed 8.
                if( gbn.getStatus(k1) == wisi) {
                    Hyoka.addKoho(os,8);
                    Yoyaku.setYoseNotSelect(os);
                    return;
                }
                
                // When getAtari(wisi,at) returns 1, two answers after wisi at are compared: isi os
                // then wisi on getToruSideRen(at), and isi on getTorareruKaihiSideRen(at) then
                // wisi os. The lower score wins, and pt2 stays 0 if the second line cannot be
                // played, so pt1 9 with no second line gives 0.
                if( gbn.getAtari(wisi,at) == 1) {
                    TamesiUtu(wisi,at);
                    TamesiUtu(isi,os);
                    Point tr = getToruSideRen(at);
                    TamesiUtu(wisi,tr);
                    int pt1 = Hyoka1(wisi);
                    TamesiModosu();
                    TamesiModosu();
                    
                    tr = getTorareruKaihiSideRen(at);
                    boolean uteru = TamesiUtu(isi,tr);
                    int pt2 = 0;
                    if( uteru) {
                        TamesiUtu(wisi,os);
                        pt2 = Hyoka1(wisi);
                        TamesiModosu();
                        TamesiModosu();
                    }
                    pt = pt1;
                    if( pt > pt2) pt = pt2;
                    TamesiModosu();
    
                    Hyoka.addKoho(at,pt);
                }
                    
                // This runs whether or not at was offered: os gets 6 unless yp's group is dead.
                Gun g_yp = gbn.getGun(yp);
                if( !g_yp.getDeath()) {
                       Hyoka.addKoho(os,6);
                }
                
                Yoyaku.setYoseNotSelect(os);
                
            }
    }
 
    /**
     * Orientation comes from sts[0]; hn and os are the inner points. It needs a wisi stone on tb
     * and no isi stone on k1 from GetOverSide(os,hn), and then hn gets the bonus.
     */
    private static void LinkCutKeima2_05(final Point[] lc, final Point[] lc2, final int[] sts, int wisi)
    {       
            int isi = wisi ^ 3;
            Point hn,os,tb;
                
            if( sts[0] == wisi) {
                hn = lc[2]; os = lc[3];
                tb = lc2[1];
            } else {
                hn = lc[3]; os = lc[2];
                tb = lc2[4];
            }
            if( gbn.getStatus(tb) != wisi) return;
            Point k1 = Basic.GetOverSide(os,hn);
            if( gbn.getStatus(k1) == isi) {
                return;
            }
            
            HyokaBWadd_a(hn);
            return;
    }

    private static void LinkCut3ken(final Point ap, final Point bp)
    {   
        
        int isi = gbn.getStatus(ap);
        int wisi = gbn.getStatus(bp);
        
        // A status of 3 on either point goes to LinkCut3kenHen before any other test.
        if( isi == 3 || wisi == 3) {
            LinkCut3kenHen(ap,bp);
            return;
        }

        // handle each pair in one orientation only
        if( ap.x == bp.x) {
            // ap (5,3) with bp (5,7) returns here, while the call with the two swapped goes on;
            // pairs that share neither a row nor a column are not filtered.
            if( ap.y < bp.y) return;
        } else if( ap.y == bp.y && ap.x < bp.x) {
            return;
        }

        // Nothing is read when both stones have Nansen 1.
        if( gbn.Nansen(ap) == 1 && gbn.Nansen(bp) == 1){
            return;
        } 
        
        Point lc[] = Kankei.BetweenKen(ap,bp);
        
        // wisi is reset to the colour opposite ap, so bp's status plays no further part here.
        wisi = isi ^ 3;
        int[] sts = new int[15];
        int i;
        for(i=0;i<15;i++) sts[i] = gbn.getStatus(lc[i]);

        // The 15 BetweenKen points are tested in a fixed priority: index 7, then 4 or 10, then 6
        // or 8. A wisi stone on 3, 5, 9 or 11 ends the search with nothing.
        if( sts[7] == wisi) {
            LinkCut3ken7(lc,sts,wisi);
            return;
        }
        
        if( sts[4] == wisi || sts[10] == wisi) {
            LinkCut3ken40(lc,sts,wisi);
            return;   
        }
        
        if( sts[6] == wisi || sts[8] == wisi) {
            LinkCut3ken68(lc,sts,wisi);
            return;
        }
        
        if( sts[3] == wisi || sts[5] == wisi || sts[9] == wisi || sts[11] == wisi) {
        	return;
        }   
        
        // Only then is the 10-point BetweenKen2 set read; a wisi stone on index 4 or 5 sends the
        // bonus to lc[7].
        Point[] ln2 = Kankei.BetweenKen2(ap,bp);
        int[] sts2 = new int[10];
        for(i=0;i<10;i++) sts2[i] = gbn.getStatus(ln2[i]);
        
        if( sts2[4] == wisi || sts2[5] == wisi) {
        	HyokaBWadd_a(lc[7]);
        	return;
        }
        
        return;
    }
    

/*
 * Evaluates moves that cut or keep a link between stones up to three spaces apart and scores them
 * through Hyoka.addKoho. LinkCut3kenHen takes the points from Kankei.BetweenKen and caches their
 * statuses (0 empty, 3 off-board, colours swapped by XOR with 3). It then dispatches on where a
 * wisi stone sits to evaluators that pick a cut point and a reply point and file a combined score.
 * Several evaluators mirror the point arrays in place and run again, so one routine covers both
 * sides. LinkCut3ken68 places a trial stone and must undo it before filing.
 */
/**
 * 
 * 連絡の切断　Linkの攻防
 */

	/**
	 * 三間内にあり４線が接近して連絡を切られているケースの評価
	 * @param lc
	 * @param sts
	 * @param wisi
	 */
	private static void LinkCut3ken40(Point[] lc,int[]sts,int wisi) {
		int i;
		Point wk;
		Point lc2[] = Kankei.BetweenKen2(lc[1],lc[13]);//三間
		if(gbn.getStatus(lc[3])==0 && gbn.getStatus(lc[6])==0){
			if(gbn.getStatus(lc[9])==0){} //のぞきの連絡切り
		}
		//反対側の裏返し
		if(gbn.getStatus(lc[5])!=0 ||gbn.getStatus(lc[8])!=0 ||gbn.getStatus(lc[11])!=0)
			return;//反対側にも石がある

		// Swaps entries 3i and 3i+2 in each of five rows, mirroring the fifteen points left to
		// right, e.g. lc[0] with lc[2] and lc[12] with lc[14].
		for(i =0; i<5; i++){
			wk = lc[i*3];
			lc[i*3] = lc[i*3+2];
			lc[i*3+2] = wk;
		}
		for(i=0; i<15; i++){
			sts[i] = gbn.getStatus(lc[i]);
		}
		for(i=0; i<5; i++){
			wk = lc2[i*2];
			lc2[i*2 ] = lc2[i*2+1];
			lc2[i*2 +1] = wk;
		}
	}



	/**
	 * 三間内にあり連絡を切られているケースの評価
	 * @param lc 基準点を含む三間４間と空間の配列（２０） ,sts状態値の配列
	 */
	private static void LinkCut3ken7(Point[] lc,int[]sts,int wisi) {
		int i;
		Point wk;
		Point lc2[] = Kankei.BetweenKen2(lc[1],lc[13]);//三間
		// The first pass needs lc[3], lc[6] and lc[9] empty; the early return below needs lc[5],
		// lc[8] and lc[11] empty, and these become lc[3], lc[6] and lc[9] after mirroring, so both
		// passes see the same empty middle column.
		if(gbn.getStatus(lc[3])==0 && gbn.getStatus(lc[6])==0&& gbn.getStatus(lc[9])==0){
			LinkCut3ken7kuu(lc,lc2,sts, wisi);
		}
		//反対側の裏返し
		if(gbn.getStatus(lc[5])!=0 ||gbn.getStatus(lc[8])!=0 ||gbn.getStatus(lc[11])!=0)
			return;//反対側にも石がある

		// The swaps change the caller's lc and lc2 in place and are not undone afterwards.
		for(i =0; i<5; i++){
			wk = lc[i*3];
			lc[i*3] = lc[i*3+2];
			lc[i*3+2] = wk;
		}
		// sts must be reread after mirroring because LinkCut3ken7kuu tests sts[0] and sts[12],
		// which now hold the former lc[2] and lc[14].
		for(i=0; i<15; i++){
			sts[i] = gbn.getStatus(lc[i]);
		}
		// lc2 is laid out in pairs, so swapping 2i and 2i+1 mirrors it to match lc.
		for(i=0; i<5; i++){
			wk = lc2[i*2];
			lc2[i*2 ] = lc2[i*2+1];
			lc2[i*2 +1] = wk;
		}
		LinkCut3ken7kuu(lc,lc2,sts, wisi);
	}

	/**
	 * 五目の連絡を切る手の評価
	 * @param lc 基準点を含む三間４間と空間の配列（２０） ,sts状態値の配列
	 * @param lc2 さらに２つ先
	 * @param wisi
	 */
	private static void LinkCut3ken7kuu(Point lc[],Point lc2[],int[]sts,int wisi) {
		int i;
		int isi;
		int sts2[] = new int[10];

		for(i=0; i<10; i++){
			sts2[i] = gbn.getStatus(lc2[i]);
		}
		// Any stone on an even lc2 index (0, 2, 4, 6 or 8) ends the evaluation.
		for(i = 0; i<5; i++){
			//石 の間に空白がある
			if(sts2[i*2]!=0)
				return;
		}
		// Swaps the colour, e.g. wisi 2 gives isi 1 and wisi 1 gives isi 2.
		isi = wisi ^3;
		if(sts[0]==isi || sts[12]==isi){

			Point tk = lc[6];//空間１
			Point tb = lc2[4];//空間３
			int[] Rsu = gbn.CheckRound(tb);
			if(Rsu[0]==8){
				//相手が空の、自分が五線の交点
				int pt = UtuHyoka1(isi,tk )+UtuHyoka1(wisi,tb);
				// The combined score for both sides is filed at tk when isi is my_isi, otherwise
				// at tb.
				if(isi == my_isi){
					Hyoka.addKoho(tk,pt);
				}else{
					Hyoka.addKoho(tb,pt);
				}
			}
		}else{

			Point tb,k2;
			k2 = Basic.GetOverSide(lc[4], lc[1]);
			// If either end already answers the cut (lc[0] and lc[2] empty with wisi at k2, or the
			// same at lc[12], lc[14]), nothing is added.
			if(gbn.getStatus(lc[0])==0 && gbn.getStatus(lc[2])==0 && gbn.getStatus(k2)==wisi){
				//連絡切りを切っている
			}else{
				k2 = Basic.GetOverSide(lc[10], lc[11]);
				if(gbn.getStatus(lc[12])==0 && gbn.getStatus(lc[14])==0 && gbn.getStatus(k2)==wisi){
					//連絡切りを切っている
				}else{
					// Nansen of lc2[4] picks the case: 1 scores the point tb, 2 only adds the cut
					// point lc[6], and any other value adds nothing.
					if(gbn.Nansen(lc2[4])==1){
						tb = lc[8];//要空点
						Point kt = lc[6];//連絡カット点
						int[] Rsu = gbn.CheckRound(tb);
						if(gbn.getStatus(tb)==0 && Rsu[0]==7){
							int pt = HyokaBWa(tb);
							//３既の空間へ立ち入って評価する
							if(gbn.getStatus(lc[0])==wisi){
								Hyoka.addKoho(lc[4],pt);
								if(isi==my_isi)
									Yoyaku.add(lc[4], lc[3], tb);
							}else{
								if(gbn.getStatus(lc[12])==wisi){
									Hyoka.addKoho(lc[10],pt);
									if(isi==my_isi)
										Yoyaku.add(lc[10], lc[9], tb);
								}else{
									if(isi==my_isi)
										Hyoka.addKoho(tb,pt);
									else{
										Hyoka.addKoho(tb,pt);
										Hyoka.addKoho(lc[5],pt);
										Hyoka.addKoho(lc[11],pt);
									}
								}
							}
						}else if(gbn.CheckRound(lc[7])[isi]==0){
							HyokaBWadd(kt);//空間も悪いが基点が無い
						}
					}else if(gbn.Nansen(lc2[4])==2){
							HyokaBWadd(lc[6]);//連絡カット点
					}
				}
			}
		}
	}

	/**
	 * 三間内で６または８の位置に石があるケースの評価
	 * 試し打ちで眼の数を確かめてから切りと補強を評価する
	 * @param lc 基準点を含む三間４間と空間の配列 ,sts状態値の配列
	 */
	private static void LinkCut3ken68(Point[] lc,int[]sts,int wisi) {
		Point tb,s1,s2;
		Point tk = lc[7];
		// sts[6] holding wisi selects lc[8] as tb with side points lc[3] and lc[9]; otherwise the
		// mirror set lc[6], lc[5], lc[11].
		if(sts[6]==wisi){
			tb = lc[8];
			s1 = lc[3];
			s2 = lc[9];
		}else{
			tb = lc[6];
			s1 = lc[5];
			s2 = lc[11];
		}
		if(gbn.CheckRound(tb)[0]!=8)
			return;
		if(gbn.getStatus(s1)!=wisi && gbn.getStatus(s2)!=wisi){
			int isi = wisi ^ 3;
			// Plays wisi at tb on the trial board. pt2 and both groups' getMeSu values are read
			// from h_gbn while the stone stands, and TamesiModosu must restore the board before
			// anything is filed.
			TamesiUtu(wisi,tb);
			int pt2 = Hyoka1a(wisi);
			Gun g_tb = h_gbn.getGun(tb);
			Gun g_mp = h_gbn.getGun(lc[1]);
			int tb_mesu = g_tb.getMeSu();
			int mp_mesu = g_mp.getMeSu();
			TamesiModosu();
			// Filed only if tb's group has more than one, or lc[1]'s group fewer than five; e.g.
			// counts 1 and 6 add nothing.
			if(tb_mesu > 1 || mp_mesu < 5){
				int pt = UtuHyoka1a(isi,tk)+pt2;
				if(isi==my_isi){
					Hyoka.addKoho(tk,pt);
				}else{
					Hyoka.addKoho(tb,pt);
				}
			}
		}else{
			LinkCut3ken68a(lc,sts,wisi);
		}
	}

	/**
	 * ６または８の反対側の空点を補う手の評価
	 */
	private static void LinkCut3ken68a(Point[] lc,int[]sts,int wisi) {
		Point tb;
		if(sts[6]==wisi){
			tb = lc[8];
		}else{
			tb = lc[6];
		}
		HyokaBWadd(tb);
	}


	/**
	 * 三間内にあり連絡を切られているケースの評価
	 */
	private static void LinkCut3kenHen(Point sp,Point mp) {
		int i;
		Point lc[] = Kankei.BetweenKen(sp,mp);
		int[]sts;
		int isi,wisi;
		// Status 3 at lc[1] stops the evaluation; otherwise that colour becomes isi and its XOR
		// with 3 becomes wisi.
		if(gbn.getStatus(lc[1])==3) return;//枠外石
		isi = gbn.getStatus(lc[1]);
		wisi = isi ^ 3;
		//①連絡が切れている
		sts = new int[12];
		for(i=0; i<12; i++){
			sts[i] = gbn.getStatus(lc[i]);
		}
		//マガリ１間の連絡
		if(sts[0]== 3 || sts[2] == 3) return;//盤外（マガリ１間）有

		int nansen = gbn.Nansen(lc[1]);

		// Only points whose Nansen is 3 or 4 are evaluated.
		if(nansen == 4 ||nansen == 3) {
		}else{
			return;
		}
		// The first matching position wins, checked in the order 4, 7, 3 or 5, 6 or 8, then 0 or
		// 2.
		if(sts[4]== wisi){
			//隅の石を殺す
			LinkCut3kenHen4(lc,sts,wisi);
		}else if(sts[7]== wisi){
			//タケフの重複切り
			LinkCut3kenHen7(lc,sts,wisi);
		}else if(sts[3]== wisi || sts[5]== wisi){
			LinkCut3kenHen35(lc,sts,wisi);
		}else if(sts[6]== wisi || sts[8]==wisi) {
			LinkCut3kenHen68(lc,sts,wisi);
		}else if(sts[0] == wisi || sts[2]==wisi){
			LinkCut3kenHen02(lc,sts,wisi);
		}else{
			//マガリ２間の連絡
			Point lc2[] = Kankei.BetweenKen2(lc[1],lc[10]);//マガリ
			int sts2[] = new int[8];
			for(i=0; i<8; i++){
				sts2[i] = gbn.getStatus(lc2[i]);
			}
			// The pairs (0,1), (2,3) and (4,5) are tried in turn; with no wisi stone in any pair
			// the method returns.
			if(sts2[0] !=wisi && sts2[1]!=wisi){
				if(sts2[2] !=wisi && sts2[3]!=wisi){
					if(sts2[4] !=wisi && sts2[5]!=wisi){
						return;
					}else{
						LinkCut3ken2Hen45(lc,lc2,sts2,wisi);
					}
				}else{
					LinkCut3ken2Hen23(lc,lc2,sts2,wisi);
				}
			}else{
				//石があれば、その両脇が自分の石か?あるいはオールオリジン側にあるか
				boolean go = true;
				if(sts2[0] == wisi ){
					if( sts2[2] == wisi){
						go = false;
						LinkCut3ken2Hen23(lc,lc2,sts2,wisi);
					}
				}
				if(go){
					if( sts2[1] == wisi ){
						if( sts2[3] == wisi){
							LinkCut3ken2Hen23(lc,lc2,sts2,wisi);
						}
					}
				}
			}
		}
		return;
	}


	/**
	 * 四間内にあり４線にある石を絞っている手の評価
	 * @param lc 基準点を含む三間４間と空間の配列（２０） ,sts状態値の配列
	 */
	private static void LinkCut3kenHen4(Point lc[],int[]sts,int wisi) {
		int isi = wisi ^ 3;


		// Same-line stones at 3 or 5 take precedence; after those, corner stones at 0 or 2.
		// LinkCut3kenHen4C runs only when no position 0, 2, 3 or 5 holds wisi and neither 6 nor 8
		// does.
		if(sts[3]==wisi||sts[5]==wisi){
			LinkCut3kenHen4A(lc,sts,wisi);
		}else if(sts[0]==wisi || sts[2]==wisi){
			//マガリ側が逆側
			if((sts[0]==wisi && sts[3]==isi)||(sts[2]==wisi && sts[5]==isi)){

			}else{
				LinkCut3kenHen4B(lc, sts, wisi);//マガリ側
			}
		}else if(sts[6]!=wisi && sts[8]!=wisi){
			LinkCut3kenHen4C(lc,sts,wisi);
		}
	}

	/**
	 * 逆サイドの四線にある石を絞っている手の抵抗上の評価
	 * @param lc 基準点を含む三間４間と空間の配列（２０） ,sts状態値の配列
	 */
	private static void LinkCut3kenHen4A(Point lc[],int[]sts,int wisi) {
		int r ;
		Point tb,sb,k1,ks,k2,k3,k5;
		Point sp,tp;
		Point mp = null;

		if(sts[3]==wisi){
			tb = lc[5];
			k1 = lc[2];//空点

			ks = lc[8];
			k5 = lc[0];
		}else{
			tb = lc[3];
			k1 = lc[0];//空点

			ks = lc[6];
			k5 = lc[2];
		}
		//空点を伺っている
		if(gbn.getStatus(k1)==0){
			mp = lc[1];
			k2 = Basic.GetOverSide(mp,k1);
			if(gbn.getStatus(k2)==3|| gbn.Nansen(k2)==1){//戻り有か
			}else{
				k3 = Basic.GetOverSide(lc[4],tb);
				if(gbn.getStatus(k3)!=0){//同じ線に石があり伺っている
				}else{
					sb = Basic.GetOverSide(lc[7],ks);
					if(gbn.getStatus(sb)!=0){//戻り無
					}else{
						int isi = wisi ^ 3;

						// With isi at k2, tb is set against sb, or against ks when
						// CheckTateYoko(sb)[0] is not 4.
						if(gbn.getStatus(k2)==isi){
							tp = tb;
							sp = sb;
							if(gbn.CheckTateYoko(sp)[0]!=4){
								sp = ks;
							}
							r = UtuHyoka1a(isi,tp)+UtuHyoka1a(wisi,sp);

							if(isi==my_isi){
								Hyoka.addKoho(tp,r);
							}else{
								Hyoka.addKoho(sp,r);
							}
						}else{
							// Otherwise a score is filed only if neither point beyond k1 holds isi
							// and k5 holds isi.
							k3 = Basic.GetOverSide(tb,k1);
							if(gbn.getStatus(k3)!=isi){
								k3 = Basic.GetOverSide(lc[4],k1);
								if(gbn.getStatus(k3)!=isi){
									int k5sts = gbn.getStatus(k5);
									if(k5sts == isi){
										int pt;
										tp =  tb;
										sp = k1;
										pt = UtuHyoka1a(isi,tp);
										r = UtuHyoka1a(wisi,sp);
										pt += r;

										if(isi==my_isi){
											Hyoka.addKoho(tp,pt);
										}else{
											Hyoka.addKoho(sp,pt);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 逆サイドの四線にある石を絞っている手の抵抗上の評価
	 * @param lc 基準点を含む三間４間と空間の配列（２０） ,sts状態値の配列
	 */
	private static void LinkCut3kenHen4B(Point lc[],int[]sts,int wisi) {
		int r,mp_kuu_su;
		Point tb,sb;
		Point mp = null;//連絡中点

		mp = lc[1];
		Ren r_mp = gbn.getRen(mp);
		mp_kuu_su = r_mp.getRoundKuuSu();

		// lc[1]'s chain with one liberty needs nothing and two adds nothing. For three or more,
		// HyokaBW(tb) is capped at 24, e.g. 30 becomes 24.
		if(mp_kuu_su == 1){
			return;//そのままでいい
		}
		if(sts[0] == wisi){
			tb = lc[5];
			sb = lc[2];

		}else{
			tb = lc[3];
			sb = lc[0];
		}
		if(mp_kuu_su == 2){
			//柔らかくなっている
		}else{
			r = HyokaBW(tb);
			if(r > 24) r = 24;
			Hyoka.addKoho(tb,r);
		}
		return;
	}


	/**
	 * 四線の両端について一端のcutを評価する
	 * @param lc 基準点を含む三間４間と空間の配列 ,sts状態値の配列
	 */
	private static void LinkCut3kenHen4C(Point lc[],int[]sts,int wisi) {

		LinkCut3kenHen4Cup(lc,sts,wisi);

		//配置換え
		for(int i = 0; i<3;i++){
			Point wk ;
			wk = lc[i*3];
			lc[i*3] = lc[i*3+2];
			lc[i*3+2] = wk;
		}
		LinkCut3kenHen4Cup(lc,sts,wisi);
		return;
	}


	/**
	 * 四線の一端の石のcsutの評価
	 * @param lc 基準点を含む三間４間と空間の配列 ,sts状態値の配列
	 */
	private static void LinkCut3kenHen4Cup(Point lc[],int[]sts,int wisi) {
		int r,tesu;
		Point h3,h4,km,k3,k4;

		h3 = lc[3];
		if(gbn.getStatus(h3) != 0)
			return;
		//石が無いことが条件
		int[]TYsu = gbn.CheckTateYoko(h3);
		// Needs h3 empty with a CheckTateYoko count of 3, and no wisi on the far side of km, k3 or
		// k4.
		if(TYsu[0]!=3)
			return;

		h4 = lc[0];
		km = Basic.GetOverSide(h3, h4);
		if(gbn.getStatus(km)==wisi)return;
		k3 = Basic.GetOverSide(lc[4], h3);
		if(gbn.getStatus(k3)==wisi)return;
		k4 = Basic.GetOverSide(lc[1], h4);
		if(gbn.getStatus(k4)==wisi)return;

		int isi = wisi ^ 3;
		if(gbn.getStatus(km)==isi){
			//相手の伺がある
			HyokaBWadd_a(h3);
		}else{
			//補強しろ
			if(gbn.Nansen(h3)==2){
				//四線につなげ
				if(isi==my_isi){
					// On Nansen 2 a fixed score of 16 is filed at h3 when isi is my_isi, otherwise
					// at h4.
					Hyoka.addKoho(h3,16);
				}else{
					Hyoka.addKoho(h4,16);
				}
			}else{
				r = HyokaBWa(h3);
				tesu = gbn.getTesu();
				// The cap applies only early in the game: r 30 at tesu 5 becomes 24, while at tesu
				// 7 it stays 30.
				if(r > 24 && tesu <=6)
					r= 24;
				Hyoka.addKoho(h3,r);
			}
		}
	}
	/**
	 * 三間内にあり攻防盤から消されているケースの評価
	 * @param lc 基準点を含む三間４間と空間の配列（２０） ,sts状態値の配列
	 */
	private static void LinkCut3kenHen7(Point lc[],int[]sts,int wisi) {
		int r;
		Point ap;
		//タケフの重複ｔ切
		if(gbn.getStatus(lc[3])==0) {
			//打てる位置か？
			int[] Rsu = gbn.CheckRound(lc[3]);
			// Only an empty lc[3] with a round count of 6 is scored.
			if(Rsu[0]==6){
				r = HyokaBW(lc[3]);
				// Scores above 18 are cut to 18, or set to 24 when getSumiLocate gives (3,3); e.g.
				// 20 becomes 18 or 24, while 15 stays 15 at any location.
				if(r>18) {
					r = 18;
					ap = gbn.getSumiLocate(lc[3]);
					if(ap.x == 3 && ap.y == 3){
						r =24;
					}
				}
				Hyoka.addKoho(lc[3],r);
			}
		}
		// Same rule, applied to the other side point lc[5].
		if(gbn.getStatus(lc[5])==0) {
			int[] Rsu = gbn.CheckRound(lc[5]);
			if(Rsu[0]==6){
				r = HyokaBW(lc[5]);
				if(r>18) {
					r = 18;
					ap = gbn.getSumiLocate(lc[5]);
					if(ap.x == 3 && ap.y == 3){
						r =24;
					}
				}
				Hyoka.addKoho(lc[5],r);
			}
		}
	}

	/**
	 * 三間内にあり連絡を切られているケースの評価
	 * @param lc 基準点を含む三間４間と空間の配列（２０） ,sts状態値の配列
	 */
	private static void LinkCut3kenHen02(Point lc[],int[]sts,int wisi) {
		Point yp,hn,sp,k1,ks,k2,k3;
		int sts2[];
		int isi;
		Point mp,kp;
		Point lc2[] = Kankei.BetweenKen2(lc[1],lc[10]);//マガリ
		sts2 = new int[8];
		for(int i=0; i<8; i++){
			sts2[i] = gbn.getStatus(lc2[i]);
		}
		//sts[0] or sts[2]のどちらにも自分の石がある
		if(sts[0] ==wisi && sts[2]==wisi){
			return;
		}
		mp = lc[1];
		// A wisi stone at lc[0] selects that side's points; otherwise the mirror set is used. The
		// guards below stop on weak lines (Nansen of 2 or less) or any stone already answering.
		if(sts[0] ==wisi ){
			yp = lc[0];//corner
			hn = lc[3];//補強点
			ks = lc2[2];//打たれる
			k2 = lc[5];//空間
			k1 = lc[2];//単独角端
			k3 = lc2[3];
		}else{
			yp = lc[2];//corner
			hn = lc[5];//補強点
			ks = lc2[3];//打たれる
			k2 = lc[3];//空間
			k1 = lc[0];//単独角端
			k3 = lc2[2];//単独角端
		}

		if(gbn.Nansen(hn)<=2 || gbn.Nansen(lc[4])<=2)
			return;//補いが悪い
		if(gbn.getStatus(k1)==wisi || gbn.getStatus(k2)==wisi)
			return;//不十分戻り
		if(gbn.getStatus(k3)==wisi )return;//カット点の裏
		isi = wisi ^ 3;
		if(gbn.getStatus(ks)==isi)return;//空間侵入禁止
		Point hs = Basic.GetOverSide(mp, yp);
		if(gbn.getStatus(hs)==isi)return;//アキ無
		Point km = Basic.GetOverSide(hn, ks);
		if(gbn.getStatus(km)==isi)return;//アキ無
		if(gbn.getStatus(ks)==wisi){
			LinkCut3kenHen02ks(lc,lc2,sts,sts2,wisi);
		}else{
			sp = new Point(0,0);
			Point sa = new Point(0,0);
			//戦　hnから又はtbから
			Ren r_yp = gbn.getRen(yp);
			// The cut kp is hn when yp's chain has at most 2 liberties, or 3 liberties and one
			// stone; otherwise lc[4]. The reply sp uses the same test on mp, reversed: e.g. mp
			// with 3 liberties and 2 stones gives sp = hn.
			if(r_yp.getRoundKuuSu()<=2)
				kp = hn;
			else if(r_yp.getRoundKuuSu() == 3 && r_yp.getIsiSu()==1)
				kp = hn;
			else
				kp = lc[4];

			sa = lc[4];
			Ren r_mp = gbn.getRen(mp);
			if(r_mp.getRoundKuuSu()<=2)
				sp = lc[4];
			else if(r_mp.getRoundKuuSu() == 3 && r_mp.getIsiSu()==1)
				sp = lc[4];
			else
				sp = hn;
			int pt = UtuHyoka1a(isi,kp)+UtuHyoka1a(wisi,sp);

			if(isi==my_isi){
				Hyoka.addKoho(kp,pt);
			}else{
				Hyoka.addKoho(sp,pt);
			}
		}
		return;
	}

	private static void LinkCut3kenHen02ks(Point lc[],Point lc2[],int[]sts,int[]sts2,int wisi) {
		Point tb,yp,hn;
		Point k3;
		int isi;

		//ks 側の石を使った補強
		if(sts[0] ==wisi ){
			yp = lc[0];//corner
			hn = lc[3];//
			k3 = lc2[2];//打たれる

		}else{
			yp = lc[2];//corner
			hn = lc[5];//補強点
			k3 = lc2[3];//打たれる
		}
		tb = lc[7];//空間

		isi = wisi ^ 3;

		Ren r1 = gbn.getRen(yp);
		// A corner chain at one liberty scores hn against lc[7]; otherwise only lc[4] is added.
		if(r1.getRoundKuuSu()==1){
			//攻防戦では有効な形
			int pt = UtuHyoka1a(isi,hn)+UtuHyoka1a(wisi,tb);

			if(isi==my_isi){
				Hyoka.addKoho(hn,pt);
			}else{
				Hyoka.addKoho(tb,pt);
			}
		}else{
			HyokaBWadd_a(lc[4]);
		}
	}

	/**
	 * 三間内にあり連絡を切られているケースの評価
	 * @param lc 基準点を含む三間４間と空間の配列（２０） ,sts状態値の配列
	 */
	private static void LinkCut3kenHen35(Point lc[],int[]sts,int wisi) {
		int isi;
		Point tb,sp,bp,ks,sb,sl,sl1,k1,k2,k3,o2,sbd,sd,mp;
		Point lc2[] = Kankei.BetweenKen2(lc[1],lc[10]);//マガリ
		int sts2[] = new int[8];
		for(int i=0; i<8; i++){
			sts2[i] = gbn.getStatus(lc2[i]);
		}
		if(sts[3]==wisi){
			sb = lc[8];
			tb = lc[5];
			sl = lc[6];
			k1 = lc[2];//空点
			sl1 = lc[3];//基準点
			o2 = lc[0];//MP2つ目の空点
			k2 = lc2[3];//枠際さらに対角
			k3 = lc2[5];//さらに内際さらに
		}else{
			//sts[5]==wisi
			sb = lc[6];
			tb = lc[3];
			sl = lc[8];
			k1 = lc[0];//空点
			sl1 = lc[5];//基準点
			o2 = lc[2];//MP2つ目の空点
			k2 = lc2[2];//枠際さらに対角
			k3 = lc2[4];//さらに内際さらに
		}
		ks = lc[4];
		mp = lc[1];

		// tb on the first line ends the method; tb on the second line goes to LinkCut3kenHen35sumi
		// only after the stop checks below.
		int tb_sen = gbn.Nansen(tb);
		if(tb_sen==1){
			//四線の抗い攻撃の認識
			return;
		}
		isi = wisi ^ 3;
		if(gbn.getStatus(sl)==isi ){
			//伺い安定
			return;
		}
		if(gbn.getStatus(k3)==wisi||gbn.getStatus(k2)==wisi){
			return;//さらに先安定
		}
		//k1の石の有無に関わらず伺、またはsl1と同じ線に自分の石の指している
		int k1sts = gbn.getStatus(k1);
		bp = Basic.GetOverSide(mp,k1);
		// k1 empty with wisi at bp leaves both ways to connect, so nothing is scored.
		if(k1sts==0&&gbn.getStatus(bp)==wisi){
			return;//どちらもかける
		}
		//戦況
		Ren r_sl1 = gbn.getRen(sl1);
		// A single-stone sl1 with at most three liberties and a true getSichoTrr reserves its
		// chain number through Yoyaku and stops.
		if(r_sl1.getIsiSu()==1 && r_sl1.getRoundKuuSu() <= 3&& r_sl1.getSichoTrr()){
			Yoyaku.addRenNo(r_sl1.getRenNo());
			return;
		}
		//三間シマリ内の評価
		if(tb_sen==2){
			LinkCut3kenHen35sumi(lc, lc2, sts, wisi);
			return;
		}
			//追撃の手を評価
		if(gbn.getStatus(sl)!=wisi){
			//（蜻蛉にあらず）
		}else{
			LinkCut3kenHen35A(lc,lc2,sts,wisi);
			return;
		}
		sbd = Basic.GetOverSide(mp, sl1);
		if(gbn.getStatus(sbd)== wisi){
			LinkCut3kenHen35B(lc,lc2,sts,wisi);
			return;
		}else if(gbn.getStatus(sbd)==isi){
			//伺がある
			return;
		}else{
			sd = Basic.GetOverSide(ks,sl1);
			if(gbn.getStatus(sd)==isi){
				//相手の伺い手がある
				if(gbn.getStatus(o2)==0){
					return;
				}
			}
		}
		int pt,pt1;
		Point kp = lc[4];
		// The cut kp defaults to lc[4] and moves to lc[7] when k1 holds isi.
		if(k1sts==isi){
			kp = lc[7];
		}

		pt1 = UtuHyoka1a(isi,kp);

		sp = lc[4];
		// A multi-stone sl1 replies at sb, or at lc[7] if CheckTateYoko(sb)[0] is not 4. It uses
		// k3 instead when bp holds isi, k1 and k3 are empty and k3's count is 4.
		if(r_sl1.getIsiSu()>1){
			sp = sb;//原型
			if(gbn.CheckTateYoko(sb)[0]!=4)
				sp = lc[7];//SBY
			if(gbn.getStatus(bp)==isi){
				if(k1sts==0&&gbn.getStatus(k3)==0){
					if(gbn.CheckTateYoko(k3)[0]==4){
						sp = k3;//SMY
					}
				}
			}
		}

		pt = pt1+UtuHyoka1a(wisi,sp);


		// For my_isi as wisi, kp is filed when mp is a lone stone without isi at bp, else sp.
		// Otherwise the getSichoLocate point is filed when getSichoTrr is true, else kp.
		if(wisi==my_isi){
			Ren r_mp1 = gbn.getRen(mp);
			if(r_mp1.getIsiSu()==1&&gbn.getStatus(bp)!=isi){
				Hyoka.addKoho(kp,pt);
			}else{
				Hyoka.addKoho(sp,pt);
			}
		}else{
			if(r_sl1.getSichoTrr()){
				Point trr = r_sl1.getSichoLocate();
				Hyoka.addKoho(trr,pt);
			}else{
				Hyoka.addKoho(kp,pt);
			}
		}

		return;
	}
	
	

/*
 * Scores candidate moves around pairs of nearby stones. Each helper takes point arrays from
 * Kankei, reads their statuses from the shared board gbn and picks one point for each side. Each
 * point is valued with UtuHyoka1 or UtuHyoka1a, the two values are summed, and Hyoka.addKoho
 * records the sum on isi's point when isi equals my_isi, otherwise on wisi's point. Some branches
 * instead call HyokaBWadd or HyokaBWadd_a, or queue follow-ups in Yoyaku. LinkCutOOKeima
 * dispatches to the OOKeima helpers. Every TamesiUtu trial move is undone by TamesiModosu in
 * reverse order, so gbn and h_gbn end as they began.
 */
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


/*
 * Static helpers for a Go-style search that inspect the chains (Ren) around a point, pick a point
 * from a liberty pattern, and for some patterns score a short trial sequence. They share the
 * static boards h_gbn and gbn. Trial stones are placed with TamesiUtu and each placement that went
 * in is taken back with TamesiModosu in reverse order before the method returns. A Point whose x
 * is 0, as built from (0,0), means nothing was found, and a PointPt left at (0,0) with score 0
 * means the pattern failed. UtuAfter picks a case and passes it to UtuAfterAtariSicho, which uses
 * getKsmKankeiPoint2 and getTateYokoAtariTugi.
 */

    //----------------------------------------------------
    // 取られる側の連の周りでアタリの連の空点を返す
    //----------------------------------------------------
    static private Point getTorareruKaihiSideRen( Point ap )
    {
        // Stays (0,0) when no chain bordering ap's chain has exactly one liberty.
        Point cp = new Point(0,0);

        int i;
        // initRen() runs before any getRen on h_gbn, as in the other h_gbn searches here.
        h_gbn.initRen();

        Ren r1 = h_gbn.getRen( ap );
        // Only the first bordering chain with one liberty decides the answer, because both
        // branches below return.
        for (i = 0; i < r1.getRoundRenSu(); i++) {
            int ren_no = r1.getRoundRenNo(i);
            Ren r2 = h_gbn.getRen( ren_no );
            if (r2.getKuuSu(h_gbn) == 1) {      // アタリの連
                for (int j = 0; j < r2.getRoundRenSu(); j++) {
                    ren_no = r2.getRoundRenNo(j);
                    Ren r3 = h_gbn.getRen( ren_no );
                    // r3 can be r1 itself, since r1 borders r2, so a one-liberty r1 returns its
                    // own liberty here.
                    if (r3.getKuuSu(h_gbn) == 1) {
                        cp = r3.getRkuuL(0);
                        return cp;
                    }
                }
                cp = r2.getRkuuL(0);
                return cp;
            }
        }
        return cp;
    }

    //----------------------------------------------------
    // 隣の空点のうち、周りの空点数が kuu_su の点
    //----------------------------------------------------
	static private Point getTateYokuKuu( Goban goban, Point ap, int kuu_su )
	{
    	Point cp = new Point(0,0);

    	int i;
    	// Only the neighbours passed by getTateYokoLocate with 0 are tested, and the first whose
    	// count at index 0 equals kuu_su wins; with no match the result is (0,0).
    	Vector<Point> ty_list = goban.getTateYokoLocate( ap, 0 );
    	for (i=0; i<ty_list.size(); i++) {
			Point bp = ty_list.elementAt(i);
			int[] TYsu = goban.CheckTateYoko( bp );
			if (TYsu[0] == kuu_su) {
				cp = bp;
				break;
			}
    	}

    	return cp;
	}

    //---------------------------------------------------------------
    // 空点２つの連の空点で、打てて隣に相手の石がある点
    //---------------------------------------------------------------
    private static Point getAtariKiri( Point yp )
    {
        Point cp = new Point(0,0);

        // Works on gbn, not h_gbn, with no initRen, and counts liberties with getRoundKuuSu()
        // instead of getKuuSu(h_gbn).
        Ren r_yp = gbn.getRen( yp );
        if (r_yp.getRoundKuuSu() == 2) {
            int wisi = r_yp.getIsiIro();
            // isi ^ 3 swaps colours 1 and 2: wisi 1 gives isi 2, and wisi 2 gives isi 1.
            int isi = wisi ^ 3;
            for (int i = 0; i < r_yp.getRoundKuuSu(); i++) {
                Point at = r_yp.getRkuuL(i);
                // A liberty is kept only if both getUtenai and getUtuTrr are false for isi and it
                // touches at least one isi stone (TYsu[isi] != 0).
                if (!gbn.getUtenai(isi,at) && !gbn.getUtuTrr(isi,at)) {
                    int[] TYsu = gbn.CheckTateYoko( at );
                    if (TYsu[isi] != 0) {
                        cp = at;
                        return cp;
                    }
                }
            }
        }

        return cp;
    }

    //----------------------------------------------
    // あたりの次の石の置石
    //----------------------------------------------
    private static Point getTateYokoAtariTugi( Point at )
    {
        Point tg = new Point(0,0);

        h_gbn.initRen();

        Ren r_at = h_gbn.getRen( at );
        // The colour comes from the stone already at at, so both callers place a trial stone there
        // first.
        int isi = r_at.getIsiIro();
        int wisi = isi ^ 3;
        int i,j;

        int[] ren_no = h_gbn.getTateYokoRenNo( wisi, at );
        for (i = 0; i < ren_no.length; i++) {
            Ren r1 = h_gbn.getRen( ren_no[i] );
            // Same search as getTorareruKaihiSideRen, but starting from the opposite-colour chains
            // touching at rather than from every chain bordering one chain.
            if (r1.getKuuSu(h_gbn) == 1) {
                for (j = 0; j < r1.getRoundRenSu(); j++) {
                    int rn = r1.getRoundRenNo(j);
                    Ren r2 = h_gbn.getRen( rn );
                    if (r2.getKuuSu(h_gbn) == 1) {
                        tg = r2.getRkuuL(0);
                        return tg;
                    }
                }
                tg = r1.getRkuuL(0);
                return tg;
            }
        }
        return tg;
    }

    //----------------------------------------------
    // 自分に当たりながら相手に当たっている石を当てる
    //----------------------------------------------
    private static PointPt getAtariRyoAtari( Point kr )
    {
        Point at = new Point(0,0);
        PointPt pp = new PointPt(at,0);
        int pt;
        int wisi = h_gbn.getStatus(kr);
        int isi = wisi ^ 3;
        int i;

        int[] ren_no = h_gbn.getTateYokoRenNo( isi, kr );
        // The pattern needs exactly three isi chains touching kr and exactly one point from
        // getKsmLocate(kr, 0).
        if (ren_no.length == 3) {
            Vector<Point> ks_list = h_gbn.getKsmLocate( kr, 0 );
            if (ks_list.size() == 1) {
                Point ap = ks_list.elementAt(0);
                int[] TYsu = h_gbn.CheckTateYoko( ap );
                // ap must have two empty and two isi neighbours, and those two isi neighbours must
                // be two separate chains with exactly two liberties each.
                if (TYsu[0] == 2 && TYsu[isi] == 2) {
                    ren_no = h_gbn.getTateYokoRenNo( isi, ap );
                    if (ren_no.length == 2) {
                        Ren r1 = h_gbn.getRen( ren_no[0] );
                        if (r1.getKuuSu(h_gbn) == 2) {
                            Ren r2 = h_gbn.getRen( ren_no[1] );
                            if (r2.getKuuSu(h_gbn) == 2) {
                                Point t1 = new Point(0,0);
                                // t1 and t2 are each chain's liberty other than ap.
                                for (i = 0; i < 2; i++) {
                                    Point bp = r1.getRkuuL(i);
                                    if (bp.x != ap.x || bp.y != ap.y) {
                                        t1 = bp;
                                        break;
                                    }
                                }
                                Point t2 = new Point(0,0);
                                for (i = 0; i < 2; i++) {
                                    Point bp = r2.getRkuuL(i);
                                    if (bp.x != ap.x || bp.y != ap.y) {
                                        t2 = bp;
                                        break;
                                    }
                                }
                                // wisi plays ap; the two replies are then tried in both orders
                                // (isi t1 then wisi t2, and isi t2 then wisi t1), each scored with
                                // Hyoka1(wisi) and undone.
                                TamesiUtu( wisi, ap );
                                TamesiUtu( isi, t1 );
                                TamesiUtu( wisi, t2 );
                                int pt1 = Hyoka1( wisi );
                                TamesiModosu();
                                TamesiModosu();
                                TamesiUtu( isi, t2 );
                                TamesiUtu( wisi, t1 );
                                int pt2 = Hyoka1( wisi );
                                TamesiModosu();
                                TamesiModosu();
                                // The lower score is kept: pt1 = 5 and pt2 = 3 give pt = 3.
                                if (pt1 < pt2) pt = pt1;
                                else		   pt = pt2;
                                // Takes back the stone at ap, the last of the five trial
                                // placements.
                                TamesiModosu();

                                pp.set( ap, pt );
                            }
                        }
                    }
                }
            }
        }

        return pp;
    }

    //-------------------------------------------------------------------
    // 石を当てて、その後のあたりの先がシチョウで取れるか
    //-------------------------------------------------------------------
    private static PointPt getAtariSichoToru( Point ap )
    {
        Point at = new Point(0,0);
        PointPt pp = new PointPt(at, 0);
        int i;

        h_gbn.initRen();

        Ren r_ap = h_gbn.getRen( ap );
        // Needs ap's chain to have exactly two liberties; at2 becomes the first of them with two
        // empty and two isi neighbours.
        if (r_ap.getKuuSu(h_gbn) == 2) {
            int isi = r_ap.getIsiIro();
            Point at2 = new Point(0,0);
            for (i = 0; i < 2; i++) {
                Point bp = r_ap.getRkuuL(i);
                int[] TYsu = h_gbn.CheckTateYoko( bp );
                if (TYsu[0] == 2 && TYsu[isi] == 2) {
                    at2 = bp;
                    break;
                }
            }
            // at2.x stays 0 when neither liberty fits.
            if (at2.x != 0) {
                Vector<Point> ty_list = h_gbn.getTateYokoLocate( at2, isi );
                // at2 must touch exactly two isi stones; their chains need two and three
                // liberties, and k3 is the stone on the three-liberty chain.
                if (ty_list.size() == 2) {
                    Point m1 = ty_list.elementAt(0);
                    Point m2 = ty_list.elementAt(1);
                    Ren r_m1 = h_gbn.getRen( m1 );
                    Ren r_m2 = h_gbn.getRen( m2 );
                    int m1_kuu = r_m1.getKuuSu(h_gbn);
                    int m2_kuu = r_m2.getKuuSu(h_gbn);
                    Point k3;
                    // These early returns come before any trial stone, so nothing has to be taken
                    // back.
                    if (m1_kuu == 2 && m2_kuu == 3)        k3 = m2;
                    else if (m1_kuu == 3 && m2_kuu == 2)   k3 = m1;
                    else                                   return pp;

                    // まずあたりが続く場合は
                    int wisi = isi ^ 3;
                    // wisi plays at2 and isi answers at the point from getTateYokoAtariTugi; k3 is
                    // then tested with ThinkSicho.
                    TamesiUtu( wisi, at2 );
                    Point tg = getTateYokoAtariTugi( at2 );
                    if (tg.x > 0) {
                        // The undo for tg runs only inside this branch, when TamesiUtu reports the
                        // stone went in.
                        boolean uteru = TamesiUtu( isi, tg );
                        if (uteru) {
                            // Only a true ThinkSicho sets pp, with at2 and the score after wisi
                            // also plays at getSichoLocate().
                            boolean SichoTrr = Tesuji.ThinkSicho( h_gbn, k3 );
                            if (SichoTrr) {
                                Point tr = Tesuji.getSichoLocate();
                                TamesiUtu( wisi, tr );

                                int pt = Hyoka1( wisi );

                                pp.set( at2, pt );

                                TamesiModosu();
                            }
                            TamesiModosu();
                        }
                    }
                    // Takes back the wisi stone at at2 whatever happened after it.
                    TamesiModosu();
                }
            }
        }

        return pp;
    }

    //-------------------------------------------------------------
    //　打った後、隣の相手の連にシチョウ等の当たりがあるか
    //-------------------------------------------------------------
    private static int UtuAfter( Point bp )
    {
        int pt = 0;

        int isi = h_gbn.getStatus( bp );
        int wisi = isi ^ 3;

        // bp holds the stone just played (colour isi); ren_no lists the opponent chains touching
        // it.
        int[] ren_no = h_gbn.getTateYokoRenNo( wisi, bp );

        int ren_count = ren_no.length;
        // One touching chain, two chains with two liberties each, or any other liberty pair apart
        // from (2, 3) and (3, 2) gives 0.
        if (ren_count == 1)         return pt;
		else if (ren_count == 2) {
			Ren r1 = h_gbn.getRen( ren_no[0] );
			Ren r2 = h_gbn.getRen( ren_no[1] );
			int r1_kuu = r1.getRoundKuuSu();
			int r2_kuu = r2.getRoundKuuSu();
			if (r1_kuu == 2 && r2_kuu == 2)         return pt;
			if (r1_kuu == 2 && r2_kuu == 3) {
				pt = LinkCut.UtuAfterAtariSicho( bp, r1, r2 );
				return pt;
			} else if (r1_kuu == 3 && r2_kuu == 2) {
				// The arguments are swapped so r1 is always the two-liberty chain and r2 the
				// three-liberty one.
				pt = LinkCut.UtuAfterAtariSicho( bp, r2, r1 );
				return pt;
			}
		}
        else {                     // (ren_count >= 3)
            // ren_count 0 also lands here; the loop then runs zero times and 0 is returned.
            for (int i = 0; i < ren_count; i++) {
                Ren r1 = h_gbn.getRen( ren_no[i] );
                if (r1.getRoundKuuSu() == 2) {
                    Point ap = r1.getYoso(0);
                    // ThinkSicho is asked about the first stone of each two-liberty chain in turn;
                    // the first true answer is scored after isi plays at getSichoLocate(), and the
                    // rest are not tried.
                    boolean SichoTrr = Tesuji.ThinkSicho( h_gbn, ap );
                    if (SichoTrr) {
                        Point tr = Tesuji.getSichoLocate();
                        TamesiUtu( isi, tr );
                        pt = Hyoka1( isi );
                        TamesiModosu();
                        return pt;
                    }
                }
            }
        }

		return pt;
	}

    //---------------------------------------------
    // 切り点に打ってアタリの後シチョウがあれば
    //---------------------------------------------
    private static int UtuAfterAtariSicho(Point yp, Ren r1, Ren r2)
	{
		int pt = 0;

		// cp, a stone of the three-liberty chain r2, is the point later tested with ThinkSicho.
		Point cp = r2.getYoso(0);
		PointPoint pp = getKsmKankeiPoint2( r1, r2 );
		Point ap = pp.kp;
		Point bp = pp.sp;
		// kr is a corner of the rectangle spanned by ap and bp: ap = (3,4) and bp = (4,6) give kr
		// = (3,6), and if yp is (3,6) the other corner (4,4) is used.
		Point kr = new Point( ap.x, bp.y );
		if (kr.x == yp.x && kr.y == yp.y) kr.set( bp.x, ap.y );
		// kr must be empty, and wisi must be allowed to play there by getUtenai and getUtuTrr.
		if (h_gbn.getStatus( kr ) != 0)             return pt;

		int wisi = h_gbn.getStatus( yp );
		int isi = wisi ^ 3;
        if (h_gbn.getUtenai( wisi, kr ))            return pt;
        if (h_gbn.getUtuTrr( wisi, kr ))            return pt;

		// wisi plays kr, then isi answers at the point from getTateYokoAtariTugi(kr).
		TamesiUtu( wisi, kr );
		Point tg = getTateYokoAtariTugi( kr );
        boolean uteru = TamesiUtu( isi, tg );
        // If the answer went in, a score is set only when ThinkSicho on cp is true; if it did not
        // go in, the position with only kr added is scored.
        if (uteru) {
			boolean SichoTrr = Tesuji.ThinkSicho( h_gbn, cp );
			if (SichoTrr) {
				Point tr = Tesuji.getSichoLocate();
				TamesiUtu( wisi, tr );
				pt = Hyoka1( wisi );
				TamesiModosu();
			}
            TamesiModosu();
		}
        else {
            pt = Hyoka1( wisi );
        }
        // Takes back the wisi stone at kr on every path past the guards.
        TamesiModosu();

		return pt;
	}




    //--------------------------------------------------------------------
    //　２つの連のケイマ関係にある点座標のペア
    //--------------------------------------------------------------------
	private static PointPoint getKsmKankeiPoint2( Ren r1, Ren r2 )
	{
		Point ap = new Point(0,0);
		Point bp = new Point(0,0);
		PointPoint pp = new PointPoint(ap,bp);

		// The break ends only the inner loop, so a later r1 stone with a match replaces the pair:
		// the result is the last r1 stone that has a match, with its first matching r2 stone; with
		// no match pp is returned as built from two (0,0) points.
		for (int i = 0; i < r1.getIsiSu(); i++) {
			Point y1 = r1.getYoso(i);
			for (int j = 0; j < r2.getIsiSu(); j++) {
				Point y2 = r2.getYoso(j);
				if (Kankei.Kankei2Point(y1,y2) == 2) {
					pp.setPointKuro(y1);
					pp.setPointSiro(y2);
					break;
				}
			}
		}

		return pp;
	}
}  //--- End Of Class ---
