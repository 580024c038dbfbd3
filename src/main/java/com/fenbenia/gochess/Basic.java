/*
 * Static helpers that read local shapes on a Goban for ko handling and for picking a connecting or
 * defending point. setKou writes the shared KouBL point after a move and isKou compares candidates
 * against it, so setKou must run first. GetOverSide and GetOverSide2 step one or two points away
 * from a reference point. The getBestTugi methods combine those steps with board queries (status,
 * neighbour counts, atari, Nansen) to choose a reply, and return the queried point itself when no
 * rule matches. Stone colours are 1 and 2, swapped with ^ 3, and 0 is empty.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Vector;

public class Basic implements GoConst{

	/**
	 * Shared ko point; (0,0) means none is recorded, and it is reset at the start of every setKou
	 * call.
	 */
	static public Point KouBL = new Point(0,0);

	static public void setKou(Goban gbn,int my_isi) {

		KouBL.set(0,0);

		// Leaving here keeps KouBL at (0,0), so a ko can only be recorded when getNowToruSu
		// reports exactly one point.
		if ( gbn.getNowToruSu() != 1 ) return;

		Point bp = gbn.getNowToruPoint(0);

		if ( gbn.getToru(my_isi,bp.x,bp.y) == false ) return;

		// XOR with 3 maps colour 1 to 2 and 2 to 1.
		int your_isi = my_isi ^ 3;

		int[] RenNo = gbn.getTateYokoRenNo(your_isi,bp);

		int count = 0;

		// Counts opponent groups next to bp that have one stone and one liberty; a larger group
		// with one liberty ends the check with no ko.
		for ( int i = 0 ; i < RenNo.length ; i ++ ) {

			Ren r = gbn.getRen(RenNo[i]);

			if ( r.getRoundKuuSu() == 1 ) {
				if ( r.getIsiSu() == 1 )
					count++;
				else
					return;
			}

		}

		// Example: one single-stone group with one liberty gives count 1 and ko at bp; two such
		// groups give count 2 and no ko.
		if ( count == 1 )
			KouBL.set(bp.x,bp.y);

	}

	/**
	 * Because KouBL resets to (0,0), a query at (0,0) also returns true when no ko is set.
	 */
	static public boolean isKou(Point bp) {

		if ( bp.x == KouBL.x && bp.y == KouBL.y )
			return true;
		else
			return false;

	}

	/**
	 * True when every neighbour of bp is a stone of one colour and exactly one neighbouring group
	 * of that colour is a single stone with one liberty.
	 */
	static public boolean isKouTori(Goban goban,Point bp) {
		boolean b = false;

		int[] TYsu = goban.CheckTateYoko(bp);

		// Any empty neighbour, or stones of both colours, rules out the shape.
		if ( TYsu[0] > 0 || ( TYsu[1] > 0 && TYsu[2] > 0 ) )
			return b;

		int isi;
		// With no colour-1 neighbours, the surrounding colour must be 2.
		if ( TYsu[1] == 0 )
			isi = 2;
		else
			isi = 1;

		int[] RenNo = goban.getTateYokoRenNo(isi,bp);

		int count = 0;
		for ( int i = 0 ; i < RenNo.length ; i ++ ) {

			Ren r = goban.getRen(RenNo[i]);

			if ( r.getIsiSu() == 1 ) {
				if ( r.getRoundKuuSu() == 1 )
					count++;
			}

		}

		if ( count == 1 )
			b = true;


		return b;
	}

	/**
	 * True when bp has no isi neighbour and exactly one empty neighbour, and that neighbour has no
	 * wisi neighbour and exactly one empty neighbour itself.
	 */
	static public boolean isKouAttack(int isi,Point bp,Goban goban) {
		boolean b = false;

		int wisi = isi ^ 3;

		int[] TYsu = goban.CheckTateYoko(bp);

		if ( TYsu[isi] > 0 || TYsu[0] != 1 ) return b;

		Vector<Point> ty_list = goban.getTateYokoLocate(bp,0);

		// TYsu[0] == 1 was checked above, so the list has this one element.
		Point ap = ty_list.elementAt(0);

		TYsu = goban.CheckTateYoko(ap);

		if ( TYsu[wisi] <= 0 && TYsu[0] == 1 )	b = true;

		return b;
	}

	/**
	 * Returns the point one step from cp on the far side from bp: vertical if they share x,
	 * horizontal if they share y, otherwise diagonal. Example: bp=(3,5), cp=(4,5) gives (5,5). The
	 * result is not checked against board bounds.
	 */
	static public Point GetOverSide(Point bp,Point cp) {
		//					候補点					現在着手点
		Point ap = new Point(cp.x,cp.y);

		if ( bp.x == cp.x ) {
			if ( bp.y < cp.y )
				ap.y++;
			else
				ap.y--;
		}
		else if ( bp.y == cp.y ) {
			if ( bp.x < cp.x )
				ap.x++;
			else
				ap.x--;
		}
		else {
			if ( bp.x < cp.x )
				ap.x++;
			else
				ap.x--;

			if ( bp.y < cp.y )
				ap.y++;
			else
				ap.y--;
		}

		return ap;

	}

	/**
	 * Same direction rules as GetOverSide but two steps. Example: bp=(3,3), cp=(4,4) gives (6,6).
	 */
	static public Point GetOverSide2(Point bp,Point cp) {
		//					候補点					現在着手点
		Point ap = new Point(cp.x,cp.y);

		if ( bp.x == cp.x ) {
			if ( bp.y < cp.y )
				ap.y += 2;
			else
				ap.y -= 2;
		}
		else if ( bp.y == cp.y ) {
			if ( bp.x < cp.x )
				ap.x += 2;
			else
				ap.x -= 2;
		}
		else {
			if ( bp.x < cp.x )
				ap.x += 2;
			else
				ap.x -= 2;

			if ( bp.y < cp.y )
				ap.y += 2;
			else
				ap.y -= 2;
		}

		return ap;

	}

	/**
	 * Returns kr unless exactly one colour touches kr with two stones; then those two stones, plus
	 * the first opponent point from getKsmLocate, go to the five-argument overload.
	 */
	static public Point getBestTugi(Goban gbn,Point kr) {
		Point tg = new Point(kr.x,kr.y);

		int[] TYsu = gbn.CheckTateYoko(kr);

		if ( TYsu[1] == 2 && TYsu[2] == 2 ) { // 両方の石が２つずつ接しているので、そのまま
		}
		else {
			int isi;

			if ( TYsu[1] == 2 )
				isi = 1;
			else if ( TYsu[2] == 2 )
				isi = 2;
			else
				return tg;

			int wisi = isi ^ 3;

			Vector<Point> ty_list = gbn.getTateYokoLocate(kr,isi);
			Vector<Point> ks_list = gbn.getKsmLocate(kr,wisi);

			Point ap = ty_list.elementAt(0);
			Point bp = ty_list.elementAt(1);
			Point yp = ks_list.elementAt(0); 

			tg = getBestTugi(gbn,ap,bp,kr,yp);
		}

		return tg;

	}

	/**
	 * ap and bp are same-coloured stones beside kr, and mp is an opponent point. a1 and b1 are the
	 * points across kr from bp and ap. The result is kr unless a rule below moves it.
	 */
	static public Point getBestTugi(Goban gbn,Point ap,Point bp,Point kr,Point mp) {
		Point tg = new Point(kr.x,kr.y);

		int isi = gbn.getStatus(ap);
		int wisi = isi ^ 3;

		Point a1 = GetOverSide(bp,kr);	// 第１候補
		Point b1 = GetOverSide(ap,kr);	// 第２候補 

		int a1sts = gbn.getStatus(a1);
		int b1sts = gbn.getStatus(b1);

		// Empty statement: an opponent stone on a1 or b1 keeps the result at kr.
		if ( a1sts == wisi || b1sts == wisi )	;
		else {

			// If either candidate already holds an own stone, kr is returned at once.
			if ( a1sts == isi || b1sts == isi ) {
				if ( a1sts == isi ) {
					if ( gbn.getRen(a1).getRoundKuuSu() == 1 )
						;
					return tg;	// 頭シチ
				}
				else if ( b1sts == isi ) {
					if ( gbn.getRen(b1).getRoundKuuSu() == 1 )
						;
					return tg;
				}
			}

			// a2 and b2 extend past ap and bp, and ab past kr, all away from mp.
			Point a2 = GetOverSide(mp,ap);
			Point b2 = GetOverSide(mp,bp);
			Point ab = GetOverSide(mp,kr);

			int a2sts = gbn.getStatus(a2);
			int b2sts = gbn.getStatus(b2);
			int absts = gbn.getStatus(ab);

			// Nansen(kr) picks the branch: 1 keeps kr, 2 uses the atari rules, and any other value
			// uses the shape rules on ab.
			if ( gbn.Nansen(kr) == 1 )	;
			else if ( gbn.Nansen(kr) == 2 ) {
				// a1,b1のどちらか手があったほうが良い場合
				// ただし、逆側にa2,b2の状態により頭ツケがたられる場合等あり

				if ( a2sts == isi && b2sts == isi ) {	// ３連
					if ( absts == 0 ) {
						int[] Rsu = gbn.CheckRound(ab);

						// ab is chosen only for these exact CheckRound counts; otherwise control
						// falls through to the atari checks.
						if ( Rsu[0] == 5 && Rsu[3] == 3 ) {
							tg.set(ab.x,ab.y);
							return tg;
						}
					}
				}
				else if ( a2sts == isi && b2sts == 0 && gbn.Nansen(b2) == 1 ) {
					tg.set(b1.x,b1.y);
					return tg;
				}
				else if ( b2sts == isi && a2sts == 0 && gbn.Nansen(a2) == 1 ) {
					tg.set(a1.x,a1.y);
					return tg;
				}

				// The first matching test wins: own atari on a1, then b1, a double atari on kr,
				// then a2 or b2 with three empty neighbours, then a1 or b1 with four. If none
				// matches, kr stays.
				if ( gbn.getAtari(isi,a1) > 0 ) // アタリになるところへつけて補強する
					tg.set(a1.x,a1.y);
				else {
					if ( gbn.getAtari(isi,b1) > 0 )
						tg.set(b1.x,b1.y);
					else {
						// 相手も、アタリにされる場合
						if ( gbn.getAtari(wisi,kr) == 2 )
							tg.set(kr.x,kr.y);			// もし、相手を２点アタリにできるなら
						else if ( gbn.getAtari(wisi,a2) == 1 && gbn.Nansen(a2) == 3 ) {	// Kケイマ
							int[] TYsu = gbn.CheckTateYoko(a2);	// 空点が３つなら
							if ( TYsu[0] == 3 )							
								tg.set(a2.x,a2.y);
						}
						else if ( gbn.getAtari(wisi,b2) == 1 && gbn.Nansen(b2) == 3 ) {
							int[] TYsu = gbn.CheckTateYoko(b2);
							if ( TYsu[0] == 3 )
								tg.set(b2.x,b2.y);
						}
						else if ( gbn.Nansen(a1) == 2 ) {
							int[] TYsu = gbn.CheckTateYoko(a1);
							if ( TYsu[0] == 4 )
								tg.set(a1.x,a1.y);
						}
						else if ( gbn.Nansen(b1) == 2 ) {
							int[] TYsu = gbn.CheckTateYoko(b1);
							if ( TYsu[0] == 4 )
								tg.set(b1.x,b1.y);
						}
					}
				}
			}
			else {
				// a3 and b3 lie one further step out from a1 and b1; a4 and b4 lie beyond a2 and
				// b2.
				Point a3 = GetOverSide(kr,a1);
				Point b3 = GetOverSide(kr,b1);

				Point a4 = GetOverSide(ap,a2);
				Point b4 = GetOverSide(bp,b2);

				int a3sts = gbn.getStatus(a3);
				int b3sts = gbn.getStatus(b3);
				int a4sts = gbn.getStatus(a4);
				int b4sts = gbn.getStatus(b4);

				// The colour on ab selects the rule set. When it is an opponent stone, a1 or b1 is
				// chosen only when the matching getUtuTrr check is false.
				if ( absts == wisi ) { // Sマガリ

					if ( a2sts == isi && b2sts == 0 ) {	// 次にツグのならOKだが、ツギヲウタナケレバ
						tg.set(b1.x,b1.y);
						return tg;
					}
					else if ( a2sts == 0 && b2sts == isi ) { // pマガリ
						tg.set(a1.x,a1.y);
						return tg;
					}
					else if ( a3sts != isi && b3sts == isi ) {
						if ( gbn.getUtuTrr(isi,b1) == false ) {
							tg.set(b1.x,b1.y);
							return tg;
						}
					}
					else if ( a3sts == isi && b3sts != isi ) {
						if ( gbn.getUtuTrr(isi,a1) == false ) {
							tg.set(a1.x,a1.y);
							return tg;
						}
					}
				}
				else if ( absts == isi ) {
					if ( a3sts == wisi && b3sts == 0 ) {
						tg.set(a1.x,a1.y);
						if ( a2sts == isi && b2sts == 0 ) {
							int[] TYsu = gbn.CheckTateYoko(b2);	// 空点３の場合
							if ( TYsu[0] == 3 )
								tg.set(b2.x,b2.y);
						}
						return tg;
					}
					else if ( a3sts == 0 && b3sts == wisi ) {
						if ( b2sts == isi && a2sts == 0 ) {
							int[] TYsu = gbn.CheckTateYoko(a2);	// 空点３の場合
							if ( TYsu[0] == 3 )
								tg.set(a2.x,a2.y);
							else
								tg.set(b1.x,b1.y);
						}
						else
							tg.set(b1.x,b1.y);
						return tg;
					}

				}
				else if ( absts == 0 ) {		// 2-1構造のケアケア
					// Both a2 and b2 are own stones: ab is taken when it touches fewer than two
					// opponent stones.
					if ( a2sts == isi && b2sts == isi ) {	// 両ハネ
						int[] TYsu = gbn.CheckTateYoko(ab);
						if ( TYsu[wisi] < 2 ) {	 // 両ハネツガズに（白石がないか、あっても一つなら）入れるようなら出て来る

							tg.set(ab.x,ab.y);
							return tg;
						}
						if ( ( a4sts == wisi && a3sts == 0 ) || ( b4sts == wisi && b3sts == 0 ) )	// マリ　待ち。ツガレレば打つ
							tg.set(a1.x,a1.y);
					}
					else if ( a2sts == 0 && b2sts == isi ) {	// Sマガリ（= っきるくらいなら中に打つ）
						int[] TYsu = gbn.CheckTateYoko(a2);

						// a2 is taken only when ap's group has two liberties and a2 has at least
						// three empty neighbours.
						if ( gbn.getRen(ap).getRoundKuuSu() == 2 && TYsu[0] >= 3 ) 
							tg.set(a2.x,a2.y);
						else {
							tg.set(a1.x,a1.y);
							// 頭を入れて，相手がa3につげば、ａ通しの頭が入れられる（ツグのを待つ；〜形だけど、a1にいれて、ａｂの頭も・・・）ように注意
							if ( b3sts == wisi ) {
								Point b5 = GetOverSide(a1,ab);
								if ( gbn.getStatus(b5) != wisi )
									tg.set(ab.x,ab.y);// 軽い攻め
							}
						}
					}
					else if ( a2sts == isi && b2sts == 0 ) {
						int[] TYsu = gbn.CheckTateYoko(b2);

						if ( gbn.getRen(bp).getRoundKuuSu() == 2 && TYsu[0] >= 3 )
							tg.set(b2.x,b2.y);
						else {
							if ( a3sts == wisi ) {
								Point a5 = GetOverSide(b1,ab);
								if ( gbn.getStatus(a5) == wisi )
									tg.set(b1.x,b1.y);
								else
									tg.set(ab.x,ab.y);
							}
							else
								tg.set(b1.x,b1.y);
						}
					}
					else if ( a2sts == wisi && b2sts == isi )	// ボウシ
						tg.set(a1.x,a1.y);
					else if ( a2sts == isi && b2sts == wisi )	// つらら落とし類似
						tg.set(b1.x,b1.y); 
					else if ( gbn.getAtari(wisi,a2) >= 2 ) {
						tg.set(a1.x,a1.y);
					}
					else if ( gbn.getAtari(wisi,b2) >= 2 ) {
						tg.set(b1.x,b1.y);
					}
					else {
						int[] TYsua = gbn.CheckTateYoko(a1);
						int[] TYsub = gbn.CheckTateYoko(b1);

						if ( TYsua[0] == 4 && gbn.Nansen(a1) == 2 )
							tg.set(a1.x,a1.y);
						else if ( TYsub[0] == 4 && gbn.Nansen(b1) == 2 )
							tg.set(b1.x,b1.y);
					}
				}
			}

		}

		return tg; 
	} 

	/**
	 * lc and sts describe a 3x3 grid with index 4 at the centre. sts[3] decides which side is used
	 * for tm, k1 and k2. The result stays at the centre unless tm and the point beyond it are
	 * empty and k1 and k2 hold no opponent stone.
	 */
	static public Point getBestTugi1ken(Goban gbn,Point[]lc,int[]sts,int wisi) {
		// lc, sts は 3x3 のます目（0〜8、4が中心）
		Point dp = lc[4];	// ダメ点（ますめの中心の点）

		Point tm, k1, k2;

		if ( sts[3] == wisi ) {	// 左が空点
			tm = lc[5];	// 目の点
			k1 = lc[2];
			k2 = lc[8];
		}
		else {	// 右が空点
			tm = lc[3];
			k1 = lc[0];
			k2 = lc[6];
		}

		Point tg = new Point(dp.x,dp.y);

		if ( gbn.getStatus(tm) != 0 ) return tg;

		Point tb = GetOverSide(dp,tm);		// 目ダキ点

		if ( gbn.getStatus(tb) != 0 ) return tg;

		int isi = wisi ^ 3; 

		int k1sts = gbn.getStatus(k1);
		int k2sts = gbn.getStatus(k2);

		// One opponent stone on k1 or k2 is enough to keep the centre point.
		if ( k1sts == wisi || k2sts == wisi )	// 頭が詰められている
			return tg;

		if ( k1sts == isi && k2sts == isi )		// 両方白石 = 中に打つしかない。≒結果が期待できない。
			return tg;
		else if ( k1sts == isi ) {
			int[] TYsu2 = gbn.CheckTateYoko(k2);

			// An opponent neighbour on k2 makes k2 the answer; otherwise s2, one step past k2 from
			// tm, is used if it and all four of its neighbours are empty.
			if ( TYsu2[wisi] > 0 )	// アタリがある場合（２段ケイマカケツけ）
				tg.set(k2.x,k2.y);
			else {
				// 端からの２線ボウシ点の場合は、打ってOK（端まで壁が伸びる,白石地、黒陣ができる期待あり)
				Point s2 = GetOverSide(tm,k2); // ２線ぼうし

				if ( gbn.getStatus(s2) == 0 ) {
					int[] Rsu = gbn.CheckTateYoko(s2);

					if ( Rsu[0] == 4 ) // 周囲４点が空点の場合
						tg.set(s2.x,s2.y);
				}
			}
		} 
		else if( k2sts == isi ) {
			int[] TYsu1 = gbn.CheckTateYoko(k1);

			if ( TYsu1[wisi] > 0 )	// アタリがある場合（２段ケイマカケツけ）
				tg.set(k1.x,k1.y);
			else {
				// 端からの２線ボウシ点の場合は、打ってOK（端まで壁が伸びる,白石地、黒陣ができる期待あり)
				Point s1 = GetOverSide(tm,k1); // ２線ぼうし

				if ( gbn.getStatus(s1) == 0 ) {
					int[] Rsu = gbn.CheckTateYoko(s1);

					if ( Rsu[0] == 4 ) // 周囲４点が空点の場合
						tg.set(s1.x,s1.y);
				}
			}
		} 
		else
		{
			int[] TYsu1 = gbn.CheckTateYoko(k1);
			int[] TYsu2 = gbn.CheckTateYoko(k2);

			// When both k1 and k2 touch opponent stones, or both touch two or more own stones, the
			// centre is kept.
			if ( TYsu1[wisi] > 0 && TYsu2[wisi] > 0 ) // アタリの数が２以上ある場合
			;
			else if ( TYsu1[wisi] > 0 ) {
				tg.set(k1.x,k1.y);
			}
			else if ( TYsu2[wisi] > 0 ) {
				tg.set(k2.x,k2.y);
			}
			else if ( TYsu1[isi] > 1 && TYsu2[isi] > 1 ) // 白石に両方つげられる場合
			;
			else if ( TYsu1[isi] > 1 ) {	// 1に白石がついた場合、2に入れるのは攻めになる。
				// 端からの２線ボウシ点の場合は、打ってOK（端まで壁が伸びる,白石地、黒陣ができる期待あり)
				Point s2 = GetOverSide(tm,k2); // ２線ぼうし

				if ( gbn.getStatus(s2) == 0 ) {
					int[] Rsu = gbn.CheckTateYoko(s2);

					if ( Rsu[0] == 4 ) // 周囲４点が空点の場合
						tg.set(s2.x,s2.y);
				}
			}
			else if ( TYsu2[isi] > 1 ) {
				// 端からの２線ボウシ点の場合は、打ってOK（端まで壁が伸びる,白石地、黒陣ができる期待あり)
				Point s1 = GetOverSide(tm,k1); // ２線ぼうし

				if ( gbn.getStatus(s1) == 0 ) {
					int[] Rsu = gbn.CheckTateYoko(s1);

					if ( Rsu[0] == 4 ) // 周囲４点が空点の場合
						tg.set(s1.x,s1.y);
				}
			}
		}

		return tg;
	}

}
