/*
 * Scores connecting and cutting moves between two points and adds candidate points with combined
 * scores to Hyoka. The entry methods take two end points and fetch the surrounding points from
 * Kankei: nine points for the Hazama layout, and two rows of eight for the OKeima layout. They
 * read each point's status from gbn and dispatch on which slots hold wisi, which is isi XOR 3 (1
 * becomes 2, 2 becomes 1). Each handler picks a point for each side and sums an evaluation for isi
 * and one for wisi. It then adds that sum under the point belonging to whichever side equals
 * my_isi. Each TamesiUtu trial move is undone by a TamesiModosu, innermost first.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

//リンクカット
public class LinkCut extends Tamesu{
	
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
	
}
