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
	
}  //--- End Of Class ---
