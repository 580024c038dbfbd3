/*
 * Reads cut-and-connect shapes around a central cut point on the trial board h_gbn and turns the
 * results into scored candidate moves. Each method gets a nine-point array lc whose index 4 is the
 * cut point. It picks one of two mirrored sides by whether lc[3] holds the defender's stone, plays
 * sequences with TamesiUtu and takes each stone back with TamesiModosu in reverse order. Scores
 * from the Hyoka1 family go to Hyoka.addKoho, and Yoyaku records cut points and strings. The real
 * board gbn is only read here.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Vector;

public class LinkCut extends Tamesu{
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
			Point at = (Point)at_list.elementAt(i);
			Point tg = (Point)at_list.elementAt(1-i);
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
								Point tr = (Point)tr_list.elementAt(0);
								TamesiUtu(wisi, tr);
								// Plays the first ladder move and, when the sequence has at least
								// two, the second before scoring.
								if(tr_list.size()>=2){
									Point tr2 = (Point)tr_list.elementAt(1);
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
}
