/*
 * Scores connect-and-cut points for one side, wisi, around a 3×3 window of points lc (index 4 is
 * the centre) with their statuses sts. LinkCut1ken4 dispatches on which window cells hold wisi
 * stones, and the other methods pick an orientation from the same cells. Each method plays trial
 * moves with TamesiUtu and reads the result through h_gbn and Hyoka1/Hyoka1a, taking the cut
 * side's and the connecting side's values. Every TamesiUtu that places a stone must be matched by
 * one TamesiModosu, in reverse order, before the next trial sequence or before returning. Results
 * go to Hyoka.addKoho, and some groups or points are recorded in Yoyaku.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Vector;

//繋ぎ，切断，けん，隅の限定的なパターンに対する処理

public class LinkCut extends Tamesu{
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

}
