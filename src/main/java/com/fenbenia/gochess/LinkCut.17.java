/*
 * Evaluates moves that cut or keep a link between stones up to three spaces apart and scores them
 * through Hyoka.addKoho. LinkCut3kenHen takes the points from Kankei.BetweenKen and caches their
 * statuses (0 empty, 3 off-board, colours swapped by XOR with 3). It then dispatches on where a
 * wisi stone sits to evaluators that pick a cut point and a reply point and file a combined score.
 * Several evaluators mirror the point arrays in place and run again, so one routine covers both
 * sides. LinkCut3ken68 places a trial stone and must undo it before filing.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

/**
 * 
 * 連絡の切断　Linkの攻防
 */
public class LinkCut extends Tamesu {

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
	
	
}
