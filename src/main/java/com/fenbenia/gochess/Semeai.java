/*
 * Finds capturing races between groups and proposes candidate points, each with a score, through
 * Hyoka.addKoho. SearchSemeai(Goban,int) sets the static fields gbn, my_isi and your_isi. It then
 * pairs each race group with one opposing group and calls ThinkSemeai, which runs a fixed cascade
 * of pattern checks and stops at the first stage that adds something. Several checks play a trial
 * move with TamesiUtu, rebuild h_gbn with initRenJiGun, read the result and undo it with
 * TamesiModosu. The point (0,0) means "none found" and is tested as x > 0.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Every member is static and reads the fields stored by SearchSemeai, so the public entry point
 * must run before any private helper does.
 */
public class Semeai extends Tamesu implements GoConst
{
	/**
	 * The board and own colour are stored first and init is called before the scan, because every
	 * helper reads these fields.
	 */
	public static void SearchSemeai(Goban goban,int my_isi_iro)
	{
		// 初期化
		gbn = goban;
		my_isi = my_isi_iro;
		// Colours are 1 and 2, so XOR with 3 swaps them: 1^3 = 2 and 2^3 = 1.
		your_isi = my_isi^3;
		Hyoka.setName("Semeai");
		init();
		
		SearchSemeai();
	}
	//----------------------------------------------------------------------------
	// 攻め合い中の群を探し、相手の群と比べて着手候補を探す
	//----------------------------------------------------------------------------
	private static void SearchSemeai()
	{
		// Each group that is not the opponent's colour and is flagged as in a race is paired with
		// at most one opposing group and passed to ThinkSemeai.
		Hashtable gun_list = gbn.getGunList();
		Enumeration e = gun_list.elements();
		while(e.hasMoreElements()){
			Gun g1 = (Gun)e.nextElement();
			if(g1.getIsiIro() != your_isi && g1.getSemeai()){
				// 攻め合いの相手の群番号を取得
				Vector<Integer> gn_list = g1.getSemeaiRoundGun(gbn);
				// With several opponents, the one with the fewest dame among those not marked as
				// winning is chosen. A cached dame count of 0 is recomputed with countDameSu. The
				// strict < keeps the first of equal counts: dame counts 3, 2, 2 pick the second
				// group.
				if(gn_list.size() >= 2){
					// 相手が複数の場合はダメ数が最も少ない群を選ぶ
					int min_dame_su = 999;
					// Group number 0 stays as "none chosen" when every opponent is already
					// winning, and in that case g1 is skipped.
					int min_gun_no = 0;
					
					for(int i=0;i<gn_list.size();i++){
						Integer gn = gn_list.elementAt(i);
						int gun_no = gn.intValue();
						Gun g2 = gbn.getGun(gun_no);
						if(!g2.getSemeaiWin()){
							int dame_su = g2.getDameSu();
							if(dame_su == 0){
								dame_su = g2.countDameSu(gbn);
							}
							if(dame_su < min_dame_su){
								min_dame_su = dame_su;
								min_gun_no = gun_no;				
							}
						}
					}
					if(min_gun_no > 0){
						Gun g2 = gbn.getGun(min_gun_no);
						ThinkSemeai(g1,g2);
					}
				} else if (gn_list.size() == 1){
					// A single opponent is used even if it is marked as winning; an empty list
					// skips g1.
					Integer gn = gn_list.elementAt(0);
					int gun_no = gn.intValue();
					Gun g2 = gbn.getGun(gun_no);
					ThinkSemeai(g1,g2);
				}
			}
		}
	}
	//----------------------------------------------------------------------------
	// 攻め合いの着手候補を評価
	//----------------------------------------------------------------------------
	private static void ThinkSemeai(Gun g1,Gun g2)
	{
		//-----------------------------------------------------
		// (1)1子の群は対象外
		//-----------------------------------------------------
		if(g1.getIsiSu() == 1 || g2.getIsiSu() == 1) return;
		
		//-----------------------------------------------------
		// (2)自由点が3以上ある場合は対象外
		//-----------------------------------------------------
		if(g1.getFreeSu() >= 3 || g2.getFreeSu() >= 3) return;
		
		// 基礎ポイントは双方の石数の合計×4
		int pt = g1.getIsiSu();
		// For groups of 3 and 5 stones this gives (3 + 5) * 4 = 32.
		pt += g2.getIsiSu();
		pt = pt*4;
		
		// The race counts as undecided only when neither group is flagged won or lost; otherwise
		// the else branch compares dame counts.
		if(!g1.getSemeaiWin() && !g2.getSemeaiWin()	
				&& !g1.getSemeaiLost() && !g2.getSemeaiLost()){
			//-----------------------------------------------------
			// (3)勝敗が決まっていない攻め合い
			//-----------------------------------------------------
			if(g1.getFreeSu() >= 2 && g2.getFreeSu() >= 2) return;
			// Reaching this point requires at least one group with fewer than two free points. The
			// stages run in a fixed order, and the first one that adds a candidate ends the
			// method. LifeDeathHeighPoint looks only at g1, and LifeDeath2to1 only at g2.
			if(LifeDeathHeighPoint(g1,pt)) return;
			
			// Both groups are evaluated into ex1 and ex2 before the test, so a hit for g1 does not
			// stop g2 from adding its own candidates. A direct || would skip the second call.
			boolean ex1 = LifeDeath3sente(g1,pt);
			boolean ex2 = LifeDeath3sente(g2,pt);
			if(ex1 || ex2) return;
			
			ex1 = LifeDeath3(g1,pt);
			ex2 = LifeDeath3(g2,pt);
			if(ex1 || ex2) return;
			
			ex1 = LifeDeath2to3(g1,pt);
			ex2 = LifeDeath2to3(g2,pt);
			if(ex1 || ex2) return;
			
			ex1 = LifeDeath1to2(g1,pt);
			ex2 = LifeDeath1to2(g2,pt);
			if(ex1 || ex2) return;
			if(LifeDeath2to1(g2,pt)) return;
			
			ex1 = ToruKaishou(g1,pt);
			ex2 = ToruKaishou(g2,pt);
			if(ex1 || ex2) return;
			
			ex1 = SichoToruKaishou(g1,pt);
			ex2 = SichoToruKaishou(g2,pt);
			if(ex1 || ex2) return;
			
			ex1 = SemeaiHane(g1,pt);
			ex2 = SemeaiHane(g2,pt);
			if(ex1 || ex2) return;
			
			ex1 = SemeaiFreeArea(g1,pt);
			ex2 = SemeaiFreeArea(g2,pt);
			if(ex1 || ex2) return;
			
			ex1 = KakemekamoToKakeme(g1,pt);
			ex2 = KakemekamoToKakeme(g2,pt);
			if(ex1 || ex2) return;
			
			ex1 = KakemekamoToKakeme2(g1,pt);
			ex2 = KakemekamoToKakeme2(g2,pt);
			if(ex1 || ex2) return;
			
			// ダメの中から候補を探す
			Vector<Point> dm_your_list = g2.getDameLocate();
			// The own group's dame list is used only for the shared-dame and 3-vs-3 checks; the
			// other searches scan the opponent's dame.
			Vector<Point> dm_my_list = g1.getDameLocate();
			// A dame shared by both groups that touches territory ends the method. Otherwise each
			// remaining helper may add its own point, all with the same score.
			Point bp = getDameCommon(dm_your_list,dm_my_list);
			if(bp.x > 0){
				Hyoka.addKoho(bp,pt);
				return;
			}
			bp = getSideMyArea(dm_your_list);
			if(bp.x > 0) Hyoka.addKoho(bp,pt);
			bp = getKosumiLife(dm_your_list);
			if(bp.x > 0) Hyoka.addKoho(bp,pt);
			bp = getAtari(dm_your_list);
			if(bp.x > 0) Hyoka.addKoho(bp,pt);
			bp = getKosumiSemeai(dm_your_list);
			if(bp.x > 0) Hyoka.addKoho(bp,pt);
			bp = get1kenSemeai(dm_your_list);
			if(bp.x > 0) Hyoka.addKoho(bp,pt);
			bp = get3vs3(g1,g2,dm_my_list,dm_your_list);
			if(bp.x > 0) Hyoka.addKoho(bp,pt);
		} else {
			// In a decided race, a group split into several chains loses one usable dame per extra
			// chain: 5 dame over 3 chains count as 5 - 3 + 1 = 3.
			int dame_su1 = g1.getDameSu();
			int dame_su2 = g2.getDameSu();
			// 双方とも、連が2個以上の場合はダメ数から減らす
			int ren_su1 = g1.getRenSu();
			int ren_su2 = g2.getRenSu();
			if(ren_su1 >= 2) dame_su1 = dame_su1 - ren_su1 + 1;
			if(ren_su2 >= 2) dame_su2 = dame_su2 - ren_su2 + 1;

			// isi is taken from g1 here, and the branches below use it to decide which group has
			// my colour.
			int dame_sa = Math.abs(dame_su1-dame_su2);
			int isi = g1.getIsiIro();
			// With a gap of two or more, or g1 having 4 or more dame, the free points of whichever
			// group has my colour get 32, which SemeaiFreeArea halves to 16.
			if(dame_sa >= 2 || dame_su1 >= 4){
				// ダメ差が2以上の場合は自分の群の自由点に打つ
				if(g1.getIsiIro() == my_isi){
					SemeaiFreeArea(g1,32);
				} else {
					SemeaiFreeArea(g2,32);
				}
			}
			
			// A gap of 1 with a total of 5 means counts of 2 and 3; DameSa1 receives the 2-dame
			// group first.
			if(dame_sa == 1 && dame_su1+dame_su2 == 5){
				if(dame_su1 == 2){
					DameSa1(g1,g2,pt);
				} else {
					DameSa1(g2,g1,pt);
				}
			}
			//-----------------------------------------------------
			// (4)ダメ詰め
			//-----------------------------------------------------
			if(isi == my_isi){
				// DameTsume takes the filling side first: g1 when it has my colour, otherwise g2.
				DameTsume(g1,g2,pt);
			} else {
				DameTsume(g2,g1,pt);
			}
		}
	}
	//----------------------------------------------------------------------------
	// 負け確認
	//----------------------------------------------------------------------------
	private static void ThinkSemeaiLost(Gun g1,Gun g2)
	{
		// Acts only when freshly counted dame differ by 0 or 1. It adds dame of g2 next to a
		// strong own group and then hane points of g1, both with the stone-based score.
		int dame1 = g1.countDameSu(gbn);
		int dame2 = g2.countDameSu(gbn);

		if(Math.abs(dame1-dame2) < 2){
			int pt = g1.getIsiSu();
			pt += g2.getIsiSu();
			pt = pt*4;
			// 縦横に眼数3以上の自分の群があるダメ
			Vector<Point> dm_list = g2.getDameLocate();
			Point bp = getTateYokoLife(dm_list);
			if(bp.x > 0) Hyoka.addKoho(bp,pt);
			// ハネ
			findHane(g1,pt);
		}
	}
	//----------------------------------------------------------------------------
	// 取り返し
	//----------------------------------------------------------------------------
	private static boolean ToruKaishou(Gun g1,int pt)
	{
		// For each chain of g1 with one liberty, that liberty is skipped when getUtenai or
		// getUtuTrr (captured on playing) is true for my colour. Otherwise the opponent of g1 is
		// tried there, chains and groups are rebuilt, and the point is kept if the group standing
		// on it has getMeSu 4 or more.
		boolean exist = false;
		
		int isi = g1.getIsiIro();
		int wisi = isi^3;	// 相手の石の色
		
		// アタリの連を取った後、眼数が4以上になるか
		int[] ren_no = g1.getRenNo();
		for(int j=0;j<ren_no.length;j++){
			Ren r1 = (Ren)gbn.getRen(ren_no[j]);
			if(r1.getRoundKuuSu() == 1){
				Point tr = r1.getRkuuL(0);
				if(gbn.getUtenai(my_isi,tr) || gbn.getUtuTrr(my_isi,tr)) continue;
				boolean uteru = TamesiUtu(wisi,tr);
				if(uteru){
					h_gbn.initRenJiGun();
					Gun g2 = h_gbn.getGun(tr);
					if(g2.getMeSu() >= 4){
						Hyoka.addKoho(tr,pt);
						exist = true;
					}
					// The undo runs only after a successful trial move, so the board is restored
					// before the next chain is examined.
					TamesiModosu();		// 仮説を戻す
				}
			}
		}
		return(exist);
	}
	//----------------------------------------------------------------------------
	// シチョウで取れる連の取り点
	//----------------------------------------------------------------------------
	private static boolean SichoToruKaishou(Gun g1,int pt)
	{
		// Applies to opponent groups only. Each chain flagged by getSichoTrr adds its
		// getSichoLocate point, so several chains can add several points.
		boolean exist = false;
		
		// 自分の群は対象外
		int isi = g1.getIsiIro();
		if(isi == my_isi) return(exist);
		
		int[] ren_no = g1.getRenNo();
		for(int j=0;j<ren_no.length;j++){
			Ren r1 = (Ren)gbn.getRen(ren_no[j]);
			if(r1.getSichoTrr()){
				Point tr = r1.getSichoLocate();
				Hyoka.addKoho(tr,pt);
				exist = true;
			}
		}
		return(exist);
	}
	//----------------------------------------------------------------------------
	// 欠け目の可能性がある点のコスミの空点
	//----------------------------------------------------------------------------
	private static boolean KakemekamoToKakeme(Gun g1,int pt)
	{
		// Every point of every territory of the group is scanned. For each point marked
		// IS_KAKEME_KAMO, its empty diagonal neighbours are proposed unless the group's opponent
		// would be captured there or the neighbour already has a nonzero getJiSts.
		int isi = g1.getIsiIro();
		int wisi = isi^3;	// 相手の石の色
		Point bp,ap;
		boolean exist = false;

		for(int i=0;i<g1.getJisu();i++){
			int ji_no = g1.getJiNo(i);
			Ji j1 = (Ji)gbn.getJi(ji_no);
			for(int j=0;j<j1.getJiSu();j++){
				bp = j1.getYoso(j);
				if(gbn.getKakeme(bp) == Ji.IS_KAKEME_KAMO){
					Vector<Point> ks_list = gbn.getKsmLocate(bp,0);
					for(int k=0;k<ks_list.size();k++){
						ap = ks_list.elementAt(k);
						if(gbn.getUtuTrr(wisi,ap)) continue;
						// 地になっていない点のみ
						int ji_sts = gbn.getJiSts(ap);
						if(ji_sts == 0){
							Hyoka.addKoho(ap,pt);
							exist = true;
						}
					}
				}
			}
		}
		return(exist);
	}
	//----------------------------------------------------------------------------
	// 2〜3目の地の中の欠け目の点
	//----------------------------------------------------------------------------
	private static boolean KakemekamoToKakeme2(Gun g1,int pt)
	{
		// Only territories of 2 or 3 points are checked. Each empty point marked IS_KAKEME is
		// proposed unless getUtenai is true there for either colour.
		boolean exist = false;
		int isi = g1.getIsiIro();
		int wisi = isi^3;	// 相手の石の色
		Point bp;
		
		for(int i=0;i<g1.getJisu();i++){
			int ji_no = g1.getJiNo(i);
			Ji j1 = (Ji)gbn.getJi(ji_no);
			int ji_su = j1.getJiSu();
			if(ji_su == 3 || ji_su == 2){
				for(int j=0;j<j1.getJiSu();j++){
					bp = j1.getYoso(j);
					if(gbn.getKakeme(bp) == Ji.IS_KAKEME
						&& gbn.getStatus(bp) == 0){
						if(gbn.getUtenai(wisi,bp)
							|| gbn.getUtenai(isi,bp)) continue;
						Hyoka.addKoho(bp,pt);
						exist = true;
					}
				}
			}
		}
		return(exist);
	}
	//----------------------------------------------------------------------------
	// 双方のダメ数が3の場合
	//----------------------------------------------------------------------------
	private static Point get3vs3(Gun g1,Gun g2,Vector<Point> dm_list1,Vector<Point> dm_list2)
	{
		// Needs exactly three dame on each side, otherwise it returns (0,0). The first ladder
		// chain of g1 decides the result: if g1 is the opponent's, its ladder point is returned;
		// if g1 is mine, the first dame of g2 other than the shared dame sp is returned. The same
		// test then runs on g2 with the roles swapped.
		Point cp = new Point(0,0);
		
		if(dm_list1.size() != 3 || dm_list2.size() != 3)
			return(cp);
		
		int isi = g1.getIsiIro();
		int wisi = isi^3;	// 相手の石の色

		// シチョウで取れる連の関係
		Point sp = getDameCommon2(dm_list1,dm_list2);
		int[] ren_no = g1.getRenNo();
		Point tr = new Point(0,0);
		for(int i=0;i<ren_no.length;i++){
			Ren r1 = (Ren)gbn.getRen(ren_no[i]);
			if(r1.getSichoTrr()){
				tr = r1.getSichoLocate();
				break;
			}
		}
		if(tr.x > 0){
			if(wisi == my_isi){
				return(tr);
			} else {
				for(int i=0;i<dm_list2.size();i++){
					Point bp = dm_list2.elementAt(i);
					if(!bp.equals(sp)){
						return(bp);
					}
				}
			}
		}
		ren_no = g2.getRenNo();
		Point tr1 = new Point(0,0);
		for(int i=0;i<ren_no.length;i++){
			Ren r1 = (Ren)gbn.getRen(ren_no[i]);
			if(r1.getSichoTrr()){
				tr1 = r1.getSichoLocate();
				break;
			}
		}
		if(tr1.x > 0){
			if(isi == my_isi){
				return(tr1);
			} else {
				for(int i=0;i<dm_list1.size();i++){
					Point bp = dm_list1.elementAt(i);
					if(!bp.equals(sp)){
						return(bp);
					}
				}
			}
		}
		return(cp);
	}
	//----------------------------------------------------------------------------
	// 共通ダメがある場合、その場所を取得
	//----------------------------------------------------------------------------
	private static Point getDameCommon2(Vector<Point> dm_list1,Vector<Point> dm_list2)
	{
		// Returns the first point of dm_list1, in list order, that also appears in dm_list2, or
		// (0,0) if none does.
		Point cp = new Point(0,0);
		
		for(int i=0;i<dm_list1.size();i++){
			Point ap = dm_list1.elementAt(i);
			for(int j=0;j<dm_list2.size();j++){
				Point bp = dm_list2.elementAt(j);
				if(ap.equals(bp)){
					return(bp);
				}
			}
		}
		return(cp);
	}
	//----------------------------------------------------------------------------
	// 共通ダメがある場合、その場所を取得（縦横に地がある場所のみ）
	//----------------------------------------------------------------------------
	private static Point getDameCommon(Vector<Point> dm_list,Vector<Point> dm_list2)
	{
		// Works like getDameCommon2, but a point only counts when it has getJiSts 0 itself, a
		// neighbour from getTateYokoLocate(bp,0) has nonzero getJiSts, and my colour is not
		// flagged by getUtuTrr there.
		Point cp = new Point(0,0);
		Point bp;
		
		for(int i=0;i<dm_list.size();i++){
			bp = dm_list.elementAt(i);
			if(gbn.getJiSts(bp) == 0){
				Vector<Point> ty_list = gbn.getTateYokoLocate(bp,0);
				boolean ji_flag = false;
				for(int t=0;t<ty_list.size();t++){
					Point ap1 = ty_list.elementAt(t);
					if(gbn.getJiSts(ap1) != 0){
						ji_flag = true;	// 縦横に地がある
						break;
					}
				}
				if(!ji_flag) continue;
				
				for(int j=0;j<dm_list2.size();j++){
					Point ap = dm_list2.elementAt(j);
					if(bp.equals(ap) && !gbn.getUtuTrr(my_isi,bp)){
						return(ap);
					}
				}
			}
		}
		return(cp);
	}
	//----------------------------------------------------------------------------
	// 縦横に自分の地があるダメ
	//----------------------------------------------------------------------------
	private static Point getSideMyArea(Vector<Point> dm_list)
	{
		// Returns the first non-territory dame with a neighbour whose getJiSts sign matches my
		// colour: positive for colour 1, negative for colour 2. My colour must not be flagged by
		// getUtuTrr at the dame.
		Point cp = new Point(0,0);
		Point bp,ap;
		
		for(int i=0;i<dm_list.size();i++){
			bp = dm_list.elementAt(i);
			if(gbn.getJiSts(bp) == 0){
				Vector<Point> ty_list = gbn.getTateYokoLocate(bp,0);
				for(int j=0;j<ty_list.size();j++){
					ap = ty_list.elementAt(j);
					if(gbn.getUtuTrr(my_isi,bp)) continue;
					int ji_sts = gbn.getJiSts(ap);
					if(my_isi == 1){
						if(ji_sts > 0) return(bp);
					} else {
						if(ji_sts < 0) return(bp);
					}
				}
			}
		}
		return(cp);
	}
	//----------------------------------------------------------------------------
	// コスミに眼数4以上の自分の群があるダメ
	//----------------------------------------------------------------------------
	private static Point getKosumiLife(Vector<Point> dm_list)
	{
		// Returns the first dame not barred by getUtenai or getUtuTrr for my colour that has a
		// diagonal own stone belonging to a group with getMeSu 4 or more.
		Point cp = new Point(0,0);
		Point bp,ap;
		
		for(int i=0;i<dm_list.size();i++){
			bp = dm_list.elementAt(i);
			if(gbn.getUtenai(my_isi,bp)) continue;
			if(gbn.getUtuTrr(my_isi,bp)) continue;
			
			Vector<Point> ks_list = gbn.getKsmLocate(bp,my_isi);
			for(int j=0;j<ks_list.size();j++){
				ap = ks_list.elementAt(j);
				Gun g1 = (Gun)gbn.getGun(ap);
				if(g1.getMeSu() >= 4){
					return(bp);
				}
			}
		}
		return(cp);
	}
	//----------------------------------------------------------------------------
	// 縦横に眼数3以上の自分の群があるダメ
	//----------------------------------------------------------------------------
	private static Point getTateYokoLife(Vector<Point> dm_list)
	{
		// Same as getKosumiLife, but it checks orthogonal own stones against a threshold of 3 and
		// skips territory points.
		Point cp = new Point(0,0);
		Point bp,ap;
		
		for(int i=0;i<dm_list.size();i++){
			bp = dm_list.elementAt(i);
			if(gbn.getJiSts(bp) != 0) continue;
			if(gbn.getUtenai(my_isi,bp)) continue;
			if(gbn.getUtuTrr(my_isi,bp)) continue;
			
			Vector<Point> ty_list = gbn.getTateYokoLocate(bp,my_isi);
			for(int j=0;j<ty_list.size();j++){
				ap = ty_list.elementAt(j);
				Gun g1 = (Gun)gbn.getGun(ap);
				if(g1.getMeSu() >= 3){
					return(bp);
				}
			}
		}
		return(cp);
	}
	//----------------------------------------------------------------------------
	// 縦横に空点2の相手の連があるダメ（アタリになる）
	//----------------------------------------------------------------------------
	private static Point getAtari(Vector<Point> dm_list)
	{
		// Looks for a dame next to an opponent chain with exactly two liberties. The dame is one
		// of those liberties, so playing there leaves the chain with one.
		Point cp = new Point(0,0);
		Point bp,ap;
		
		for(int i=0;i<dm_list.size();i++){
			bp = dm_list.elementAt(i);
			if(gbn.getJiSts(bp) != 0) continue;
			if(gbn.getUtenai(my_isi,bp)) continue;
			if(gbn.getUtuTrr(my_isi,bp)) continue;
			
			Vector<Point> ty_list = gbn.getTateYokoLocate(bp,your_isi);
			for(int j=0;j<ty_list.size();j++){
				ap = ty_list.elementAt(j);
				Ren r1 = (Ren)gbn.getRen(ap);
				if(r1.getRoundKuuSu() == 2){
					return(bp);
				}
			}
		}
		return(cp);
	}
	//----------------------------------------------------------------------------
	// 縦横に自石がなく、コスミに攻め合い中の自分の群があるダメ
	//----------------------------------------------------------------------------
	private static Point getKosumiSemeai(Vector<Point> dm_list)
	{
		// CheckTateYoko returns counts indexed by colour. A dame qualifies when no own stone is
		// orthogonal and a diagonal own stone belongs to a multi-stone group flagged in a race.
		Point cp = new Point(0,0);
		Point bp,ap;
		
		for(int i=0;i<dm_list.size();i++){
			bp = dm_list.elementAt(i);
			if(gbn.getJiSts(bp) != 0) continue;
			if(gbn.getUtenai(my_isi,bp)) continue;
			if(gbn.getUtuTrr(my_isi,bp)) continue;
			
			int[] TYsu = gbn.CheckTateYoko(bp);
			if(TYsu[my_isi] > 0) continue;

			Vector<Point> ks_list = gbn.getKsmLocate(bp,my_isi);
			for(int j=0;j<ks_list.size();j++){
				ap = ks_list.elementAt(j);
				Gun g1 = (Gun)gbn.getGun(ap);
				if(g1.getIsiSu() != 1 && g1.getSemeai()){
					return(bp);
				}
			}
		}
		return(cp);
	}
	//----------------------------------------------------------------------------
	// 打つと取られるダメの隣の連の、もう一つの空点（未使用）
	//----------------------------------------------------------------------------
	private static Point getUtuTrrMoto(Vector<Point> dm_list)
	{
		// Scans dame where my colour would be captured. For an adjacent own chain with exactly two
		// liberties, it returns the other liberty if my colour is not barred or captured there.
		Point cp = new Point(0,0);
		Point ap,bp;
		
		for(int i=0;i<dm_list.size();i++){
			bp = dm_list.elementAt(i);
			
			if(gbn.getUtuTrr(my_isi,bp)){
				int[] ren_no = gbn.getTateYokoRenNo(my_isi,bp);
				for(int j=0;j<ren_no.length;j++){
					Ren r1 = (Ren)gbn.getRen(ren_no[j]);
					if(r1.getRoundKuuSu() == 2){
						for(int k=0;k<r1.getRoundKuuSu();k++){
							ap = r1.getRkuuL(k);
							if(ap.equals(bp)) continue;
							if(gbn.getUtenai(my_isi,ap) || gbn.getUtuTrr(my_isi,ap)) continue;
							return(ap);
						}
					}
				}
			}
		}
		return(cp);
	}
	//----------------------------------------------------------------------------
	// 1間の形になるダメ
	//----------------------------------------------------------------------------
	private static Point get1kenSemeai(Vector<Point> dm_list)
	{
		// A dame qualifies when it is playable and not territory, has no own stone orthogonally or
		// diagonally, has index 0 of CheckTateYoko equal to 3, and Locate.exist1ken is true for my
		// colour.
		Point cp = new Point(0,0);
		Point bp;
		
		for(int i=0;i<dm_list.size();i++){
			bp = dm_list.elementAt(i);
			if(gbn.getJiSts(bp) == 0 && !gbn.getUtenai(my_isi,bp)
					&& !gbn.getUtuTrr(my_isi,bp)){
				// 縦横に自石がなく、空点が3か所
				int[] TYsu = gbn.CheckTateYoko(bp);
				if(TYsu[my_isi] > 0) continue;
				if(TYsu[0] != 3) continue;
				// コスミに自石がない
				int[] Ksu = gbn.CheckKsm(bp);
				if(Ksu[my_isi] > 0) continue;
				// 1間の自石がある
				Locate lc = gbn.getLocateInfo(bp);
				if(lc.exist1ken(my_isi)){
					return(bp);
				}
			}
		}
		return(cp);
	}
	//----------------------------------------------------------------------------
	// ハネ
	//----------------------------------------------------------------------------
	private static void findHane(Gun g1,int pt)
	{
		// 自由点がない群のみ
		if(g1.getFreeSu() > 0) return;

		// 近くの点との関係がハネか否か
		Vector<GunFromTo> kl_list = g1.getNearList();
		// Only groups with no free points reach here. Each nearby point with relation code 4 to 7
		// and exactly three empty orthogonal neighbours is added, with no early exit.
		for(int i=0;i<kl_list.size();i++){
			GunFromTo kl = kl_list.elementAt(i);
			Point bp = kl.ToBL;
			int kankei = kl.kankei;
			if(kankei >= 4 && kankei <= 7){
				// 縦横の空点が3か所必要
				if(gbn.CheckTateYoko(bp)[0] != 3) continue;
				Hyoka.addKoho(bp,pt);
			}
		}
	}
	//----------------------------------------------------------------------------
	// ダメ差1
	//----------------------------------------------------------------------------
	private static void DameSa1(Gun g1,Gun g2,int pt)
	{
		Vector<Point> dm1_list = g1.getDameLocate();
		Point ap,d1,d2,k1,k2;
		int i;
		d1 = new Point(0,0);
		d2 = new Point(0,0);
		
		// ダメが1線と2線にあるか確認
		for(i=0;i<dm1_list.size();i++){
			ap = dm1_list.elementAt(i);
			int sen = gbn.Nansen(ap);
			if(sen == 1){
				d1 = ap;
			} else if(sen == 2){
				d2 = ap;
			} else return;
		}
		if(d1.x == 0 || d2.x == 0) return;
		
		// ダメの縦横の空点が共通の1か所か確認
		Vector<Point> ty1_list = gbn.getTateYokoLocate(d1,0);
		// Each of the two dame must have a single empty orthogonal neighbour, both must share the
		// same one (k1), and k1 must also be a dame of g2.
		if(ty1_list.size() != 1) return;
		
		Vector<Point> ty2_list = gbn.getTateYokoLocate(d2,0);
		if(ty2_list.size() != 1) return;
		
		k1 = ty1_list.elementAt(0);
		k2 = ty2_list.elementAt(0);
		if(k1.x != k2.x || k1.y != k2.y) return;
		
		// その空点が相手のダメか否か
		Vector<Point> dm2_list = g2.getDameLocate();
		boolean exist = false;
		
		for(i=0;i<dm2_list.size();i++){
			ap = dm2_list.elementAt(i);
			if(ap.x == k1.x && ap.y == k1.y){
				exist = true;
				break;
			}
		}
		if(!exist) return;
		int isi = g1.getIsiIro();
		int wisi = isi^3;		// 相手の石の色
		
		// g1's colour is tried at k1. If the opponent would then be captured at both d1 and d2, k1
		// is proposed when g1 is mine, otherwise d1. The trial is undone in either case.
		Point tr = k1;
		TamesiUtu(isi,tr);
		h_gbn.initRenJiGun();
		boolean utu_trr1 = h_gbn.getUtuTrr(wisi,d1);
		boolean utu_trr2 = h_gbn.getUtuTrr(wisi,d2);
		if(utu_trr1 && utu_trr2){
			if(isi == my_isi){
				Hyoka.addKoho(tr,pt);
			} else {
				Hyoka.addKoho(d1,pt);
			}
		}
		TamesiModosu();		// 仮説を戻す
	}
	//----------------------------------------------------------------------------
	// ダメ詰め
	//----------------------------------------------------------------------------
	private static void DameTsume(Gun g1,Gun g2,int pt)
	{
		//------------------------------------------------------------------------
		// ダメ詰め(1) 自分の連を2個以上つなぐダメ
		//------------------------------------------------------------------------
		int isi = g1.getIsiIro();
		// Works in three tiers, each tried only when the previous one added nothing. Tier 1 gives
		// score 0 to each dame of g2 that isi can play without capture and that touches two or
		// more own chains.
		Vector<Point> dm_list = g2.getDameLocate();
		Point ap,bp;
		int c = 0;
		int i,j;
		
		for(i=0;i<dm_list.size();i++){
			ap = dm_list.elementAt(i);
			if(gbn.getUtenai(isi,ap) || gbn.getUtuTrr(isi,ap)) continue;
			int[] ren_no = gbn.getTateYokoRenNo(isi,ap);
			if(ren_no.length >= 2){
				Hyoka.addKoho(ap,0);
				c++;
			}
		}
		if(c > 0) return;
		//------------------------------------------------------------------------
		// ダメ詰め(2) アタリになるダメ
		//------------------------------------------------------------------------
		for(i=0;i<dm_list.size();i++){
			ap = dm_list.elementAt(i);
			if(gbn.getUtenai(isi,ap)) continue;
			// Tier 2: a dame where getAtari is nonzero scores pt if a neighbouring own chain has
			// exactly three liberties, otherwise 2.
			if(!gbn.getUtuTrr(isi,ap) && gbn.getAtari(isi,ap) != 0){
				// 縦横の自分の連に空点が3の連がある場合は高く評価
				int[] ren_no = gbn.getTateYokoRenNo(isi,ap);
				boolean ex = false;
				for(j=0;j<ren_no.length;j++){
					Ren r1 = (Ren)gbn.getRen(ren_no[j]);
					if(r1.getRoundKuuSu() == 3){
						ex = true;
						break;
					}
				}
				if(ex){
					Hyoka.addKoho(ap,pt);
				} else {
					Hyoka.addKoho(ap,2);
				}
				c++;
			}
		}
		if(c > 0) return;
		//------------------------------------------------------------------------
		// ダメ詰め(3) 打つと取られるダメの縦横の空点
		//------------------------------------------------------------------------
		for(i=0;i<dm_list.size();i++){
			ap = dm_list.elementAt(i);
			if(gbn.getUtenai(isi,ap)) continue;
			// Tier 3: for each dame where isi would be captured, every empty neighbour that isi
			// can play without being barred or captured is added with score 0.
			if(gbn.getUtuTrr(isi,ap)){
				Vector<Point> ty_list = gbn.getTateYokoLocate(ap,0);
				for(j=0;j<ty_list.size();j++){
					bp = ty_list.elementAt(j);
					if(gbn.getUtenai(isi,bp)) continue;
					if(gbn.getUtuTrr(isi,bp)) continue;
					Hyoka.addKoho(bp,0);
					c++;
				}
			}
		}
	}
	//----------------------------------------------------------------------------
	// ハネの判定
	//----------------------------------------------------------------------------
	private static boolean SemeaiHane(Gun gun,int pt)
	{
		// A nearby point with relation 4 to 7 needs CheckRound counts of 6 empty and 1 of the
		// group's colour. The first orthogonal own stone must be a one-stone chain, and the point
		// is skipped when there is none. Hits get half the score, so pt 28 gives 14.
		Ren r1;
		Point ap;
		boolean exist = false;
		
		int isi = gun.getIsiIro();
		Vector<GunFromTo> nr_list = gun.getNearList();
		for(int i=0;i<nr_list.size();i++){
			GunFromTo ft = nr_list.elementAt(i);
			if(ft.kankei >= 4 && ft.kankei <= 7){
				int[] Rsu = gbn.CheckRound(ft.ToBL);
				if(Rsu[0] == 6 && Rsu[isi] == 1){
					Vector<Point> ty_list = gbn.getTateYokoLocate(ft.ToBL,isi);
					if(ty_list.size() == 0) continue;
					ap = ty_list.elementAt(0);
					r1 = (Ren)gbn.getRen(ap);
					if(r1.getIsiSu() == 1){
						Hyoka.addKoho(ft.ToBL,pt/2);
						exist = true;
					}
				}
			}
		}
		return(exist);
	}
	//----------------------------------------------------------------------------
	// 群の自由点に打つ
	//----------------------------------------------------------------------------
	private static boolean SemeaiFreeArea(Gun gun,int pt)
	{
		// Every free point gets half the given score, so 32 gives 16; an empty list returns false.
		boolean exist = false;
		Point bp;
		
		Vector<Point> free_list = gun.getFreeList();
		if(free_list.size() == 0) return(false);
		for(int i=0;i<free_list.size();i++){
			bp = free_list.elementAt(i);
			Hyoka.addKoho(bp,pt/2);
			exist = true;
		}
		return(exist);
	}
	//----------------------------------------------------------------------------
	// 近くに評価点が高い点があるか否か
	//----------------------------------------------------------------------------
	private static boolean LifeDeathHeighPoint(Gun gun,int pt)
	{
		// Adds pt on top of every nearby point (relation 7 or less) that Hyoka already scores at
		// 10 or more, so the result depends on candidates added before this runs.
		boolean exist = false;
		
		Vector<GunFromTo> nr_list = gun.getNearList();
		for(int i=0;i<nr_list.size();i++){
			GunFromTo ft = nr_list.elementAt(i);
			if(ft.kankei <= 7){
				// 既に評価点が10以上の点
				if(Hyoka.getPoint(ft.ToBL) >= 10){
					exist = true;
					Hyoka.addKoho(ft.ToBL,pt);
				}
			}
		}
		return(exist);
	}
	//----------------------------------------------------------------------------
	// 眼数3の群（先手の手）
	//----------------------------------------------------------------------------
	private static boolean LifeDeath3sente(Gun gun,int pt)
	{
		// Only groups with getMeSu 3 are checked. Every territory is examined without stopping,
		// and true is returned if any of them added a point.
		Ji j1;
		boolean exist = false;
				
		if(gun.getMeSu() != 3)
			return(false);

		for(int i=0;i<gun.getJisu();i++){
			int ji_no = gun.getJiNo(i);
			j1 = (Ji)gbn.getJi(ji_no);
			boolean ex = LifeDeath3jiSente(j1,gun,pt);
			if(ex) exist = true;
		}
		return(exist);
	}
	//----------------------------------------------------------------------------
	// 眼数3の群
	//----------------------------------------------------------------------------
	private static boolean LifeDeath3(Gun gun,int pt)
	{
		// Same loop as LifeDeath3sente, but it calls LifeDeath3ji for each territory.
		Ji j1;
		boolean exist = false;

		if(gun.getMeSu() != 3)
			return(false);

		for(int i=0;i<gun.getJisu();i++){
			int ji_no = gun.getJiNo(i);
			j1 = (Ji)gbn.getJi(ji_no);
			boolean ex = LifeDeath3ji(j1,gun,pt);
			if(ex) exist = true;
		}
		return(exist);
	}
	//----------------------------------------------------------------------------
	// 地を狭める手のうち、縦横に自分の石が2つある先手の手
	//----------------------------------------------------------------------------
	private static boolean LifeDeath3jiSente(Ji j1,Gun gun,int pt) 
	{
		// Only territories with getMeSu 1 to 3 are checked. A shrinking move is kept when the
		// group's colour is not captured there, the opponent is not captured there unless
		// checkUtuTrr holds, and the point has exactly two own and one opponent orthogonal stones.
		// The two own stones must also give Kankei2Point 3.
		int MeSu = j1.getMeSu();
		if(MeSu == 0 || MeSu >= 4) return(false);
		
		int isi = gun.getIsiIro();
		int wisi = isi^3;
		Point bp;
		boolean exist = false;
		
		Vector<Point> te_list = j1.JiSebameru(gbn);
		for(int i=0;i<te_list.size();i++){
			bp = te_list.elementAt(i);
			// 自分が打って取られない点のみ
			if(gbn.getUtuTrr(isi,bp)) continue;
			
			if(gbn.getUtuTrr(wisi,bp) && !checkUtuTrr(wisi,bp)) continue;
			int[] TYsu = gbn.CheckTateYoko(bp);
			if(TYsu[isi] != 2 || TYsu[wisi] != 1) continue;
			
			Vector<Point> ty_list = gbn.getTateYokoLocate(bp,isi);
			if(ty_list.size() != 2) continue;
			
			Point ap = ty_list.elementAt(0);
			Point cp = ty_list.elementAt(1);
			if(Kankei.Kankei2Point(ap,cp) != 3) continue;
			
			exist = true;
			Hyoka.addKoho(bp,pt);
		}
		return(exist);
	}
	//----------------------------------------------------------------------------
	// 地を狭める手、または殺す手
	//----------------------------------------------------------------------------
	private static boolean LifeDeath3ji(Ji j1,Gun gun,int pt) 
	{
		// A nakade kill point found first ends the method. Otherwise every filtered shrinking move
		// gets pt, and KakemeKamo is tried only when no such move remains.
		int MeSu = j1.getMeSu();
		if(MeSu < 1 || MeSu > 3) return(false);
		
		// 中手で殺す手
		Point np = j1.getKorosuTeNakate(gbn);
		if(np.x > 0){
			Hyoka.addKoho(np,pt);
			return(true);
		}
		
		int isi = gun.getIsiIro();
		int wisi = isi^3;
		Point bp;
		
		Vector<Point> te_list = j1.JiSebameru(gbn);
		Vector<Point> kh_list = new Vector<Point>();
		if(te_list.size() > 0){
			for(int i=0;i<te_list.size();i++){
				bp = te_list.elementAt(i);
				// 自分が打って取られない点のみ
				if(gbn.getUtuTrr(isi,bp)) continue;
				if(gbn.getUtuTrr(wisi,bp) && !checkUtuTrr(wisi,bp)) continue;
			
				kh_list.add(bp);
			}
		}
		if(kh_list.size() > 0){
			for(int i=0;i<kh_list.size();i++){
				bp = kh_list.elementAt(i);
				Hyoka.addKoho(bp,pt);
			}
			return(true);
		}
		
		// 欠け目にする手
		return KakemeKamo(gun,pt);
	}
	//----------------------------------------------------------------------------
	// 縦横の相手が1子の連で、コスミにも相手の石がある
	//----------------------------------------------------------------------------
	private static boolean checkUtuTrr(int wisi,Point bp)
	{
		// True only when exactly one orthogonal neighbour has colour wisi, its chain is a single
		// stone, and at least one diagonal stone is wisi. Callers use it to keep a point even
		// though that colour would be captured there.
		boolean exist = false;
		
		Vector<Point> ty_list = gbn.getTateYokoLocate(bp,wisi);
		if(ty_list.size() == 1){
			Point ap = ty_list.elementAt(0);
			Ren r1 = (Ren)gbn.getRen(ap);
			if(r1.getIsiSu() == 1){
				int[] Ksu = gbn.CheckKsm(bp);
				if(Ksu[wisi] != 0) exist = true;
			}
		}
		return(exist);
	}
	//----------------------------------------------------------------------------
	// 眼数2の群
	//----------------------------------------------------------------------------
	private static boolean LifeDeath2to3(Gun gun,int pt) 
	{
		// Only groups with getMeSu 2 and no free points are checked. The first territory with
		// getMeSu 1 that has shrinking moves gets all of them and returns at once. Otherwise every
		// territory with getMeSu 2 adds its splitting points from getPartLocate2.
		Ji j1;
		Point bp;
		boolean exist = false;
		
		if(gun.getMeSu() != 2) return(exist);
		// 自由点がある場合は対象外
		if(gun.getFreeSu() >= 1) return(exist);

		exist = false;
		// 眼数1の地を狭める手
		for(int i=0;i<gun.getJisu();i++){
			int ji_no = gun.getJiNo(i);
			j1 = (Ji)gbn.getJi(ji_no);
				
			if(j1.getMeSu() == 1){
				Vector<Point> te_list = j1.JiSebameru(gbn);
				if(te_list.size() == 0) continue;
				
				for(int j=0;j<te_list.size();j++){
					bp = te_list.elementAt(j);
					Hyoka.addKoho(bp,pt);
				}
				exist = true;
				return(exist);
			}
		}
		exist = false;
		for(int i=0;i<gun.getJisu();i++){
			int ji_no = gun.getJiNo(i);
			j1 = (Ji)gbn.getJi(ji_no);
			
			int MeSu = j1.getMeSu();
			if(MeSu == 2){
				// 眼数2の地を分ける点
				Vector<Point> kh_list = j1.getPartLocate2();
				if(kh_list.size() > 0){
					exist = true;
					for(int j=0;j<kh_list.size();j++){
						bp = kh_list.elementAt(j);
						Hyoka.addKoho(bp,pt);
					}
				}
			}
		}
		return(exist);
	}
	//----------------------------------------------------------------------------
	// 眼数1の群
	//----------------------------------------------------------------------------
	private static boolean LifeDeath1to2(Gun gun,int pt) 
	{
		// For groups with getMeSu 1, a KakemeKamo hit ends the method. Otherwise the first
		// territory with getMeSu 1 that has shrinking moves adds all of them.
		Ji j1;
		Point bp;
		boolean exist;

		if(gun.getMeSu() != 1) return(false);

		exist = KakemeKamo(gun,pt);
		if(exist){
			return(true);
		} else {
			for(int i=0;i<gun.getJisu();i++){
				int ji_no = gun.getJiNo(i);
				j1 = (Ji)gbn.getJi(ji_no);

				if(j1.getMeSu() == 1){
					Vector<Point> te_list = j1.JiSebameru(gbn);
					if(te_list.size() == 0) continue;

					for(int j=0;j<te_list.size();j++){
						bp = te_list.elementAt(j);
						Hyoka.addKoho(bp,pt);
					}
					exist = true;
					return(exist);
				}
			}
		}
		return(exist);
	}
	//----------------------------------------------------------------------------
	// 欠け目になり得る眼数1の地で打つ点
	//----------------------------------------------------------------------------
	private static boolean KakemeKamo(Gun gun,int pt) 
	{
		// Stops at the first point added, considering only territories with getMeSu 1 marked
		// IS_KAKEME_KAMO. A 1-point territory offers a diagonal empty point with an opponent stone
		// orthogonal to it. A 2-point territory offers its first empty kakeme point, and a 3-point
		// territory does the same.
		Ji j1;
		Ren r1;
		Point bp,tr;
		
		int isi = gun.getIsiIro();
		int wisi = isi^3;		// 相手の石の色
		
		for(int i=0;i<gun.getJisu();i++){
			int ji_no = gun.getJiNo(i);
			j1 = (Ji)gbn.getJi(ji_no);
			
			if(j1.getMeSu() == 1 && j1.getKakeme() == Ji.IS_KAKEME_KAMO){
				int ji_su = j1.getJiSu();
				if(ji_su == 1){
					bp = (Point)j1.getYoso(0);
					Vector<Point> ks_list = gbn.getKsmLocate(bp,0);
					for(int j=0;j<ks_list.size();j++){
						Point ap = ks_list.elementAt(j);
						int[] TYsu = gbn.CheckTateYoko(ap);
						if(TYsu[wisi] > 0){
							Hyoka.addKoho(ap,pt);
							return(true);
						}
					}
				} else if(ji_su == 2){
					// 欠け目の点のうち空点のもの
					Vector<Point> kk_list = j1.getKakemeLocate();
					if(kk_list.size() > 0){
						for(int j=0;j<kk_list.size();j++){
							bp = kk_list.elementAt(j);
							if(gbn.getStatus(bp) == 0){
								Hyoka.addKoho(bp,pt);
								return(true);
							}
						}
					}
				} else if(ji_su == 3){
					Vector<Point> kk_list = j1.getKakemeLocate();
					if(kk_list.size() > 0){
						for(int j=0;j<kk_list.size();j++){
							bp = kk_list.elementAt(j);
							if(gbn.getStatus(bp) == 0){
								Hyoka.addKoho(bp,pt);
								return(true);
							}
							// bp is occupied at this step, so getRen reads the chain standing on
							// it, and that chain's single liberty is offered instead.
							r1 = (Ren)gbn.getRen(bp);
							if(r1.getRoundKuuSu() == 1){
								tr = r1.getRkuuL(0);
								Hyoka.addKoho(tr,pt);
								return(true);
							}
						}
					}
				}
			}
		}
		return(false);
	}
	//----------------------------------------------------------------------------
	// 眼数2の群を眼数1にする手
	//----------------------------------------------------------------------------
	private static boolean LifeDeath2to1(Gun gun,int pt) 
	{
		// Only groups with getMeSu 2 are checked, through 1-point territories with getMeSu 2 whose
		// point has both an opponent stone and an empty point diagonally.
		boolean exist = false;
		
		if(gun.getMeSu() != 2) return(exist);

		// One stone of the group is kept so the same group can be looked up by position on the
		// rebuilt trial board.
		Point gp = gun.getYoso(0);

		int isi = gun.getIsiIro();
		int wisi = isi^3;		// 相手の石の色

		for(int i=0;i<gun.getJisu();i++){
			int ji_no = gun.getJiNo(i);
			Ji j1 = gbn.getJi(ji_no);
		
			if(j1.getMeSu() == 2
				&& j1.getJiSu() == 1){
				// コスミに相手の石と空点がある場合のみ
				Point bp = (Point)j1.getYoso(0);
				int[] Ksu = gbn.CheckKsm(bp);
				if(Ksu[wisi] == 0 || Ksu[0] == 0) continue;
					
				// Examines each empty diagonal that is not territory, where the opponent is not
				// barred but would be captured. Each empty orthogonal neighbour of it is tried for
				// the opponent and kept if the group's getMeSu falls to 1. Every trial is undone
				// before the next.
				Vector<Point> ks_list = gbn.getKsmLocate(bp,0);
				for(int j=0;j<ks_list.size();j++){
					Point ap = ks_list.elementAt(j);
					if(gbn.getUtenai(wisi,ap)) continue;
					if(!gbn.getUtuTrr(wisi,ap)) continue;
					if(gbn.getJiSts(ap) != 0) continue;
					
					// 縦横の空点に試しに打って眼数1になるか
					Vector<Point> ty_list = gbn.getTateYokoLocate(ap,0);
					if(ty_list.size() == 0) continue;
					for(int k=0;k<ty_list.size();k++){
						Point cp = ty_list.elementAt(k);
						TamesiUtu(wisi,cp);
						h_gbn.initRenJiGun();
						Gun g1 = h_gbn.getGun(gp);
						if(g1.getMeSu() == 1){
							exist = true;
							Hyoka.addKoho(cp,pt);
						}
						TamesiModosu();
					}
				}
			}
		}
		return(exist);
	}
 }
