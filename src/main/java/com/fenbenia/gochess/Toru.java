/*
 * Reads short capture and escape sequences for chains with one, two or three liberties and posts
 * the resulting scores as candidate moves. SearchToruNigeru and SearchTorareru first set the
 * shared static board gbn and the colours my_isi and your_isi, and every helper reads them. Each
 * reading step plays a trial stone with TamesiUtu, reads the trial board h_gbn, scores it with
 * Hyoka1 or UtuHyoka1, and undoes it with TamesiModosu, so the plays and undos must stay balanced.
 * Yoyaku records chain numbers that earlier passes have handled, and later passes skip those
 * chains.
 */
package com.fenbenia.gochess;

import android.graphics.Point;
import android.util.Log;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * All members are static, so gbn, my_isi and your_isi hold whatever the last SearchToruNigeru or
 * SearchTorareru call stored; a helper called before either of them reads stale state.
 */
public class Toru extends Tamesu implements GoConst
{
	//呼吸点２の連のシチョ位置を記録する
	public static void CheckSicho(Goban ban){
		Hashtable ht=ban.getRenList();
		Enumeration e=ht.elements();
		while(e.hasMoreElements()){
			Ren r1=(Ren)e.nextElement();
			// Only chains with exactly two liberties are tested; the ladder is started from the
			// chain's first stone. When the ladder fails, the chain keeps any ladder point it
			// already had.
			if(r1.getRoundKuuSu()==2){
				Point p=r1.getYoso(0);
				boolean sicho=Tesuji.ThinkSicho(ban,p);
				if(sicho){
					Point locate=Tesuji.getSichoLocate();
					r1.setSichoLocate(locate);
				}
			}
		}
	}

	//取りと逃げの思考ルーチン
	public static void SearchToruNigeru(Goban ban,int isi_iro)
	{
		gbn=ban;
		my_isi=isi_iro;
		// XOR with 3 swaps the two colour values, for example 1^3=2 and 2^3=1.
		your_isi=my_isi^3;
		Hyoka.setName("Toru");
		init();
		// The order matters because ToruToru and SichoSicho reserve chain numbers in Yoyaku, and
		// the atari and ladder passes inside ToruNigeru return early for reserved chains. Oiotoshi
		// runs last and does not consult Yoyaku.
		ToruToru(isi_iro);
		SichoSicho(isi_iro);
		ToruNigeru(isi_iro);
		Oiotoshi();
	}

	//シチョにシチョ
	private static void SichoSicho(int my_isi)
	{
		// Pairs an opponent chain with a neighbouring chain when both have two liberties and
		// neither is reserved yet; each pair is passed on to the two-chain overload.
		Hashtable ht=gbn.getRenList();
		Enumeration e=ht.elements();
		while(e.hasMoreElements()){
			Ren r1=(Ren)e.nextElement();
			if(r1.getIsiIro()==my_isi)	continue;
			if(r1.getRoundKuuSu()!=2)	continue;
			int r1_no=r1.getRenNo();
			if(Yoyaku.isExistRenNo(r1_no))	continue;
			for(int i=0;i<r1.getRoundRenSu();i++){
				int ren_no=r1.getRoundRenNo(i);
				Ren r2=gbn.getRen(ren_no);
				if(r2.getRoundKuuSu()!=2)	continue;
				int r2_no=r2.getRenNo();
				if(Yoyaku.isExistRenNo(r2_no))	continue;
				SichoSicho(r1,r2);
			}
		}
	}
	/**
	 * Acts only when both chains are flagged by getSichoTrr. The score adds the opposite colour
	 * playing at r1's ladder point to r1's colour playing at r2's ladder point, and the candidate
	 * goes on r1's ladder point. For example, 14 + 6 gives a score of 20 at tr. Both chains are
	 * reserved only when a candidate is posted.
	 */
	private static void SichoSicho(Ren r1,Ren r2){
		Point p1=r1.getYoso(0);
		Point p2=r2.getYoso(0);

		if(!r1.getSichoTrr() || !r2.getSichoTrr())	return;

		Point tr=r1.getSichoLocate();
		Point ng=r2.getSichoLocate();
		int isi=r1.getIsiIro();
		int wisi=isi^3;

		int pt1=UtuHyoka1(wisi,tr);
		int pt2=UtuHyoka1(isi,ng);
		int pt=pt1+pt2;
		Hyoka.addKoho(tr,pt);
		//処理済みの連として予約
		Yoyaku.addRenNo(r1.getRenNo());
		Yoyaku.addRenNo(r2.getRenNo());
	}

	//取ると取る
	private static void ToruToru(int my_isi)
	{
		// Finds mutual atari, where an opponent chain with one liberty touches a chain that also
		// has one liberty. Both chain numbers are reserved after the pair is read, even when the
		// pair posts no candidate.
		Hashtable ht=gbn.getRenList();
		int your_isi=my_isi^3; //自分と逆の色
		Enumeration e=ht.elements();
		while(e.hasMoreElements()){
			Ren r1=(Ren)e.nextElement();
			if(r1.getIsiIro()==my_isi)	continue;
			if(r1.getRoundKuuSu()!=1)	continue;
			for(int i=0;i<r1.getRoundRenSu();i++){
				int ren_no=r1.getRoundRenNo(i);
				Ren r2=gbn.getRen(ren_no);
				if(r2.getRoundKuuSu()!=1)	continue;
				Point mp=r1.getRkuuL(0);
				Point yp=r2.getRkuuL(0);
				ToruToru(mp,yp,r1,r2);
				//処理済みの連として予約
				Yoyaku.addRenNo(r1.getRenNo());
				Yoyaku.addRenNo(r2.getRenNo());
			}
		}
	}
	/**
	 * mp is the single liberty of r_mp and yp is the single liberty of r_yp. The method first
	 * reads the opponent's gain from playing at yp (pt2). It then chooses where my_isi captures,
	 * reads my gain there (pt1), and posts pt1+pt2.
	 */
	private static void ToruToru(Point mp,Point yp,Ren r_mp,Ren r_yp)
	{
		Point cp=r_yp.getYoso(0);
		int mp_isi_su=r_mp.getIsiSu();
		int yp_isi_su=r_yp.getIsiSu();

		//同じ場所で互いにあたりの場合
		if(mp.equals(yp)){
			if((mp_isi_su==1 && r_mp.getIsiIro()==my_isi)
			|| (yp_isi_su==1 && r_yp.getIsiIro()==my_isi))
			{
				Vector ty_list=gbn.getTateYokoLocate(mp,0);
				if(ty_list.size()==1){
					Point ap=(Point)ty_list.elementAt(0);
					int ji_sts=gbn.getJiStsDeath(ap);
					if(ji_sts!=0){
						// The sequence is: my stone at ap, the opponent plays yp, and if the chain
						// at yp is then in atari my stone takes its last liberty. The score lands
						// on ap.
						TamesiUtu(my_isi,ap);//仮に打つ
						{
							boolean uteru=TamesiUtu(your_isi,yp);//相手が取り返してくる
							if(uteru){
								// The chain data on h_gbn is rebuilt after the opponent's trial
								// stone, before the chain at yp is looked up.
								h_gbn.initRen();
								Ren r_yp2=h_gbn.getRen(yp);
								if(r_yp2.getKuuSu(h_gbn)==1){
									Point tr=r_yp2.getRkuuL(0);
									TamesiUtu(my_isi,tr);		//反撃
									int pt=Hyoka1(my_isi);
									Hyoka.addKoho(ap,pt);
									TamesiModosu();		//反撃戻し
								}
								TamesiModosu();		//相手戻し
							}
						}
						TamesiModosu();		//仮打ち戻し
						// The method returns whenever getJiStsDeath is non-zero, even if the
						// nested reading posted nothing.
						return;
					}
				}
			}
		}

		TamesiUtu(your_isi,yp); //相手が取る
		int pt2=Hyoka1(your_isi);

		//取り返されるケースの対策
		boolean kou2=false;
		{
			// After the opponent's capture at yp, its chain at yp may be in atari itself. The
			// recapture point is that chain's liberty, unless one of its neighbouring chains is in
			// atari, in which case the first such chain's liberty is used. pt2 is then re-read
			// with a further your_isi stone there.
			Ren r_yp2=h_gbn.getRen(yp);
			if(r_yp2.getRoundKuuSu()==1){
				kou2=true;
				Point tr=r_yp2.getRkuuL(0);
				for(int i=0;i<r_yp2.getRoundRenSu();i++){
					int ren_no=r_yp2.getRoundRenNo(i);
					Ren r2=h_gbn.getRen(ren_no);
					if(r2.getRoundKuuSu()==1){
						tr=r2.getRkuuL(0);
						break;
					}
				}

				TamesiUtu(your_isi,tr);	//反撃
				pt2=Hyoka1(your_isi);
				TamesiModosu();			//反撃の戻し
			}
		}

		//目数が少ない時
		boolean me3under=false;
		Gun g1=h_gbn.getGun(yp);
		if(g1.getMeSu()<3 && !g1.getSemeai()){
			me3under=true;
		}
		// Undoes the opponent's play at yp, so the capture choice below is made on the unchanged
		// gbn.
		TamesiModosu();

		//取る場所の選択
		if(Basic.isKou(mp) && !gbn.getUtuTrr(my_isi,yp))
		{
			mp=yp;
		}
		else{
			if(gbn.getUtenai(your_isi,mp)){
				if(r_yp.getIsiSu()==1){
					mp=yp;
				}
			}
			else{
				if(mp_isi_su==1 &&  yp_isi_su>1){
					int as[]=gbn.CheckTateYoko(yp);
					if(as[0]==3){
						mp=yp;
					}
				}
			}
		}

		// This return comes before any trial play, so nothing needs undoing.
		if(gbn.getUtenai(my_isi,mp)==true)	return;		//自分が打てない場合は見ない

		TamesiUtu(my_isi,mp);	//取る
		int pt1=Hyoka1(my_isi);

		//取り返されるケースの対策
		boolean kou=false;
		Ren r_mp2=h_gbn.getRen(mp);
		// If my capturing stone is left in atari, chains of three or more stones are dropped.
		// Otherwise the move is treated as a ko, and pt1 is replaced by my score at the recapture
		// point. That point is picked the same way as for kou2 above.
		if(r_mp2.getRoundKuuSu()==1){
			//３子以上の場合は見ない
			if(r_mp2.getIsiSu()>=3){
				TamesiModosu();
				return;
			}
			kou=true;
			Point tr=r_mp2.getRkuuL(0);
			for(int i=0;i<r_mp2.getRoundRenSu();i++){
				int ren_no=r_mp2.getRoundRenNo(i);
				Ren r2=h_gbn.getRen(ren_no);
				if(r2.getRoundKuuSu()==1){
					tr=r2.getRkuuL(0);
					break;
				}
			}
			pt1=UtuHyoka1(my_isi,tr);
		}

		Gun g3=h_gbn.getGun(mp);
		// A small group (getMeSu below 3) that is neither a ko nor in semeai gets no candidate,
		// and only the capture is undone.
		if(g3.getMeSu()<3 && !kou && !g3.getSemeai()){
			TamesiModosu();
		}
		else{
			{
				// With two liberties, the opponent tries the first liberty that has at least two
				// empty neighbours. If my score there falls below half of pt1, pt1 is halved; for
				// example, pt1=20 and pt1a=8 gives pt1=10. An x of 0 marks that no liberty
				// qualified.
				if(r_mp2.getRoundKuuSu()==2){
					Point at=new Point(0,0);
					for(int i=0;i<2;i++){
						Point ap=r_mp2.getRkuuL(i);
						int as[]=h_gbn.CheckTateYoko(ap);
						if(as[0]>=2){
							at=ap;
							break;
						}
					}
					if(at.x>0){
						TamesiUtu(your_isi,at);
						int pt1a=Hyoka1(my_isi);
						if (pt1a < pt1/2)
							pt1 = pt1/2;
						TamesiModosu();
					}
				}
				else{
					// Otherwise the first your_isi stone next to r_yp's first stone is passed to
					// ToruAfterCut, and the larger of the two scores is kept.
					Vector ty_list=h_gbn.getTateYokoLocate(cp,your_isi);
					if(ty_list.size()>0){
						Point ap=(Point)ty_list.elementAt(0);
						int pt1a=ToruAfterCut(ap);			//分断した後の切断
						if(pt1<pt1a)	pt1=pt1a;
					}
				}
			}
			TamesiModosu();				//戻す

			int pt=pt1+pt2;				//自分の取り＋相手の取り
			//取り返される時
			if(kou || kou2)	pt/=2;
			//目数が少ない時
			if(pt==0 && me3under)	pt=10;
			//評価
			Hyoka.addKoho(mp,pt);
			//他の手は打たない
			Yoyaku.setYoseNotSelect(mp);
		}
	}

	//取ると逃げる
	private static void ToruNigeru(int my_isi)
	{
		// Dispatches on the liberty count from getKuuSu(gbn). Opponent chains go to the capturing
		// readers; every other chain, including my own, goes to the escape readers.
		int your_isi=my_isi^3; //自分と逆の色

		Hashtable ht=gbn.getRenList();
		Enumeration e=ht.elements();
		while(e.hasMoreElements()){
			Ren r1=(Ren)e.nextElement();
			int KuuSu=r1.getKuuSu(gbn);
			if(KuuSu==1){
				if(r1.getIsiIro()==your_isi)	AtariToru(r1);
				else							AtariNigeru(r1);
			}
			else if(KuuSu==2){

				if(r1.getIsiIro()==your_isi)	SichoToru(r1);
				else							SichoNigeru(r1);
			}
		}
	}

	//あたりの取り
	private static void AtariToru(Ren r1){
		// Skips reserved chains, and skips any chain that has a neighbouring chain already in
		// atari.
		int r1_no=r1.getRenNo();
		if(Yoyaku.isExistRenNo(r1_no))		return;
		for(int i=0;i<r1.getRoundRenSu();i++){
			int ren_no=r1.getRoundRenNo(i);
			Ren r2=gbn.getRen(ren_no);
			int KuuSu=r2.getKuuSu(gbn);
			if(KuuSu==1){
				return;
			}
		}

		Point p1=r1.getYoso(0);

		Gun g1=gbn.getGun(p1);

		//呼吸点１つの石を取る手と逃げる手を比べる
		Point p2=r1.getRkuuL(0);
		int isi1=r1.getIsiIro();
		//打てない場合
		if(gbn.getUtenai(isi1,p2))			return;
		//打つと取られる場合
		if(gbn.getUtuTrr(isi1,p2))	{
			int as[]=gbn.CheckTateYoko(p2);
			int i=as[isi1];
			return;
		}
		//相手が逃げる手
		TamesiUtu(isi1,p2);
		h_gbn.initRenJiGun();
		Gun g1a=h_gbn.getGun(p2);
		boolean death1=g1a.getDeath();
		if(death1){
			TamesiModosu();
			return;
		}

		int me_su=g1a.getMeSu();
		if(me_su<=3){
			TamesiModosu();
			return;
		}
		boolean sicho=Tesuji.ThinkSicho(h_gbn,p2);
		if(sicho){
			TamesiModosu();
			return;
		}

		// pt1 is the owner's gain from escaping, floored at 0 so a losing escape adds nothing.
		int pt1=Hyoka1(isi1);
		if(pt1<0)	pt1=0;

		TamesiModosu();

		int pt2=0;
		int isi2=isi1^3;
		{
			// The capturing colour plays the liberty. If that stone is then in atari, it plays
			// again at the stone's last liberty and only half that score counts; otherwise the
			// full score is read with Hyoka dumping turned on.
			TamesiUtu(isi2,p2);			//取る側が打つ手
			h_gbn.initRen();

			Ren r2=h_gbn.getRen(p2);
			if(r2.getKuuSu(h_gbn)==1){
				Point tr=r2.getRkuuL(0);
				boolean uteru=TamesiUtu(isi2,tr);
				if(uteru){
					pt2=Hyoka1(isi2)/2;
					TamesiModosu();
				}
			}
			else{
				Hyoka.setDump(true);
				pt2=Hyoka1(isi2);
				Hyoka.setDump(false);
			}

			TamesiModosu();
		}

		// For example, an escape worth 12 plus a capture worth 20/2 = 10 posts 22 at p2, which is
		// then excluded from yose selection.
		int pt=pt1+pt2;

		Hyoka.addKoho(p2,pt);
		//打たない手を決める
		Yoyaku.setYoseNotSelect(p2);
	}

	//あたりの逃げ
	private static void AtariNigeru(Ren r1){
		// Handles a non-opponent chain in atari. A reserved chain, an unplayable liberty, or one
		// of the two pattern readers can end the method early. A self-capturing escape instead
		// hands off to UtuTorareru.
		Point p2=r1.getRkuuL(0);

		int r1_no=r1.getRenNo();
		if(Yoyaku.isExistRenNo(r1_no))		return;

		//自分が逃げる
		int isi1=r1.getIsiIro();

		//打てない場合
		if(gbn.getUtenai(isi1,p2))			return;
		//打つと取られる場合＞＞＞取る手をさがす。
		if(gbn.getUtuTrr(isi1,p2))			{
			UtuTorareru(p2,r1_no);
			return;
		}

		if(NigenaiRyoatari(r1)==true)			return;

		if(AtariNigeruPattern(r1)==true)	return;

		//取れる隣の石をさがす
		Point tr2=new Point(0,0);
		int isi_count=0;
		for(int i=0;i<r1.getRoundRenSu();i++){
			int ren_no=r1.getRoundRenNo(i);
			Ren r2=gbn.getRen(ren_no);
			int KuuSu=r2.getKuuSu(gbn);
			boolean uttegaeshi=r2.getUttegaeshi();
			if(KuuSu!=1 || uttegaeshi)	continue;
			int isi_su=r2.getIsiSu();
			Point tr3=r2.getRkuuL(0);
			if(gbn.getUtuTrr(isi1,tr3))	continue;
			if(Basic.isKou(tr3)==true)	continue;
			if(p2.x!=tr3.x || p2.y!=tr3.y){
				if(isi_count<isi_su){
					isi_count=isi_su;
					tr2=tr3;	//その石を取る
				}
			}
		}
		boolean is_kou=false;
		int xas[]=gbn.CheckTateYoko(p2);
		int ypt1=xas[isi1];
		int ypt2=xas[3];
		// is_kou is set when the neighbours of p2 counted for the owner's colour and for status 3
		// add up to four.
		if(ypt1+ypt2==4)	is_kou=true;

		// From here the escape stone stays on h_gbn until the undo further below, and all the
		// readings in between assume it is there.
		TamesiUtu(isi1,p2);	//逃げる

		h_gbn.initRenJiGun();
		Gun g1a=h_gbn.getGun(p2);
		boolean death1=g1a.getDeath();
		if(death1 && !g1a.getSemeai()){
			TamesiModosu();
			return;
		}

		//シチョにかかる場合は逃げない
		boolean sicho1=Tesuji.ThinkSicho(h_gbn,p2);
		if(sicho1){
			TamesiModosu();
			return;
		}
		if(gbn.Nansen(p2)==2){
			boolean nigetorare=is2senNigeruTorare(p2,isi1);
			if(nigetorare==true){
				TamesiModosu();
				return;
			}
		}

		int wisi1=isi1^3; //逆の色
		int pt1;
		//取れる石がある時
		if(tr2.x>0){
			boolean uteru=TamesiUtu(wisi1,tr2);
			if(uteru){
				pt1=Hyoka1(isi1);
				TamesiModosu();
			}
			else{
				pt1=Hyoka1(isi1);
			}
		}
		else{
			pt1=Hyoka1(isi1);
		}

		// A negative score in a semeai is replaced by the group value read on the trial board.
		if(pt1<0 && g1a.getSemeai()){
			pt1=g1a.getValue(h_gbn);
		}

		//逃げた後に相手の石があたりになる場合
		boolean atari=false;
		{
		// Examines only the first opponent chain next to p2 that the escape leaves in atari. The
		// opponent then takes the liberty of that chain's first neighbour in atari, and pt1 is
		// re-read after it.
		int rg_rn[]=h_gbn.getTateYokoRenNo(wisi1,p2);
		for(int i=0;i<rg_rn.length;i++){
			Ren r2=h_gbn.getRen(rg_rn[i]);
			if(r2.getRoundKuuSu()!=1)	continue;
			atari=true;
			for(int j=0;j<r2.getRoundRenSu();j++){
				int ren_no=r2.getRoundRenNo(j);
				Ren r3=h_gbn.getRen(ren_no);
				if(r3.getRoundKuuSu()!=1)	continue;
				Point tr=r3.getRkuuL(0);

				TamesiUtu(wisi1,tr);
				pt1=Hyoka1(isi1);
				TamesiModosu();			//戻し

				break;
			}
			break;
		}
		}


		// With no such atari, each neighbouring chain that still has more than one liberty is
		// ladder-tested. A working ladder raises pt1 to my score at the ladder point when that
		// score is higher.
		if(atari==false){
			//シチョにかかる場合
			Point sp=new Point(0,0);
			for(int i=0;i<r1.getRoundRenSu();i++){
				int ren_no=r1.getRoundRenNo(i);
				Ren r2=(Ren)gbn.getRen(ren_no);
				if(r2==null)	continue;
				Point sp1=r2.getYoso(0);
				Ren r3=h_gbn.getRen(sp1);
				if(r3==null)	continue;
				if(r3.getKuuSu(h_gbn)==1)	continue;
				boolean sicho=Tesuji.ThinkSicho(h_gbn,sp1);
				if(sicho){
					sp=Tesuji.getSichoLocate();
					int pt1a=UtuHyoka1(isi1,sp);
					if(pt1a>pt1)	pt1=pt1a;
				}
			}
		}

		TamesiModosu();	//逃げる前に戻す

		Point kp=p2;

		//隣の石を取る手と比べる
		if(tr2.x>0 && !gbn.getUtenai(wisi1,tr2)){
			TamesiUtu(isi1,tr2);
			int pt1a=Hyoka1(isi1)+4;
			Gun g2=h_gbn.getGun(tr2);
			TamesiModosu();
			if(g2.getMeSu()>=4 && pt1a>pt1){
				pt1=pt1a;
				kp=tr2;
			}
		}

		//相手が取ったケース
		{
			// pt2 is the opponent's gain from taking p2. When the opponent's group is small, pt2
			// is instead its score after capturing the first neighbouring chain in atari, or 0 if
			// there is none. When the chain had two or more stones and the opponent's stone lands
			// in atari, pt2 is read after the owner takes it back.
			TamesiUtu(wisi1,p2);
			int pt2=Hyoka1(wisi1);
			int me_su=h_gbn.getGun(p2).getMeSu();
			if(me_su<=3){
				pt2=0;
				Ren r3=h_gbn.getRen(p2);
				for(int i=0;i<r3.getRoundRenSu();i++){
					int ren_no=r3.getRoundRenNo(i);
					Ren r4=h_gbn.getRen(ren_no);
					if(r4.getRoundKuuSu()!=1)	continue;
					Point tp=r4.getRkuuL(0);

					TamesiUtu(wisi1,tp);
					pt2=Hyoka1(wisi1);

					TamesiModosu();
					break;
				}
			}
			else{
				int isi_su=r1.getIsiSu();
				Ren r_p2=h_gbn.getRen(p2);
				if(r_p2.getRoundKuuSu()==1 && isi_su>=2){
					Point tr3=r_p2.getRkuuL(0);
					TamesiUtu(isi1,tr3);	//取り返した時
					pt2=Hyoka1(wisi1);
					TamesiModosu();
				}
			}

			TamesiModosu();

			int pt=pt1+pt2;

			//コウの時の対策
 			if (r1.getIsiSu() == 1 && is_kou && pt == -1)
 			{
				// A single-stone ko whose total comes to exactly -1 is posted as 1.
				pt = 1;
 			}

 			Hyoka.addKoho(kp,pt);
		}
	}

	//１子のあたりで、逃げる手と相手がとび出す手を比べる
	private static boolean AtariNigeruPattern(Ren ren){
		// Requires a single stone whose liberty ng has one empty neighbour and three of the
		// stone's colour, and the GetOverSide point at beyond ng must be empty. The two chains at
		// BetweenKen slots 3 and 5 must have neither one nor two liberties. Once these checks
		// pass, it always posts at ng and returns true.
		if(ren.getIsiSu()!=1)	return false;
		int wisi=ren.getIsiIro();
		Point ng=ren.getRkuuL(0);
		int TYsu[]=gbn.CheckTateYoko(ng);
		if(TYsu[0]!=1 || TYsu[wisi]!=3)	return false;

		Point ap=ren.getYoso(0);
		Point at=Basic.GetOverSide(ap,ng);
		int status=gbn.getStatus(at);
		if(status!=0)	return false;

		Point lc[]=Kankei.BetweenKen(ap,ng);
		Point y1=lc[3];
		Point y2=lc[5];

		Ren r_r1=gbn.getRen(y1);
		if(r_r1.getRoundKuuSu()==1)	return false;
		Ren r_r2=gbn.getRen(y2);
		if(r_r2.getRoundKuuSu()==1)	return false;
		if(r_r1.getRoundKuuSu()==2)	return false;
		if(r_r2.getRoundKuuSu()==2)	return false;

		int isi=wisi^3;

		//逃げた時
		TamesiUtu(wisi,ng);
		int pt2=Hyoka1(wisi);
		Ren r1=h_gbn.getRen(ng);
		for(int i=0;i<r1.getRoundRenSu();i++){
			int ren_no=r1.getRoundRenNo(i);
			Ren r2=h_gbn.getRen(ren_no);
			if(r2.getRoundKuuSu()!=2){
				continue;
			}
			Point cp=r2.getYoso(0);
			boolean sicho=Tesuji.ThinkSicho(h_gbn,cp);
			if(sicho){
				Point tr=Tesuji.getSichoLocate();
				TamesiUtu(wisi,tr);
				pt2=Hyoka1(wisi);
				TamesiModosu();
				break;
			}
		}
		TamesiModosu();

		//相手が打った時
		TamesiUtu(isi,ng);
		int pt1;
		if(TamesiUtu(wisi,at)){		//とび出す
			TamesiUtu(isi,ap);		//取る
			pt1=Hyoka1(isi);
			r1=h_gbn.getRen(ap);
			for(int i=0;i<r1.getRoundRenSu();i++){
				int ren_no=r1.getRoundRenNo(i);
				Ren r2=h_gbn.getRen(ren_no);
				if(r2.getRoundKuuSu()!=2){
					continue;
				}
				Point cp=r2.getYoso(0);
				boolean sicho=Tesuji.ThinkSicho(h_gbn,cp);
				if(sicho){
					Point tr=Tesuji.getSichoLocate();
					TamesiUtu(isi,tr);
					pt1=Hyoka1(isi);
					TamesiModosu();
					break;
				}
			}
			TamesiModosu();
			TamesiModosu();
		}
		else{
			pt1=Hyoka1(isi);
		}
		TamesiModosu();

		int pt=pt1+pt2;
		// A total of exactly 4 is raised to 7.
		if(pt==4)	pt+=3;
		Hyoka.addKoho(ng,pt);
		return true;
	}
	/**
	 * Returns at once if any neighbouring chain is in atari. It otherwise acts only when ng has
	 * one empty neighbour and no wisi2 neighbours, and isi2 is tried at that neighbour. A group
	 * reaching 4 by getMeSu posts its value there. A single stone whose ng neighbours of colour
	 * isi2 and status 3 add up to four posts half the value, at ap for my_isi or at ng otherwise.
	 */
	private static void AtariNigeruMesu3(Ren r1,Point ng,int isi2){
		for(int i=0;i<r1.getRoundRenSu();i++){
			int ren_no=r1.getRoundRenNo(i);
			Ren r2=gbn.getRen(ren_no);
			if(r2.getRoundKuuSu()==1)	return;
		}
		int wisi2=isi2^3;
		int ax[]=gbn.CheckTateYoko(ng);
		{
			if(ax[0]==1 && ax[wisi2]<=0){
				Vector ty_list2=gbn.getTateYokoLocate(ng,0);
				Point ap=(Point)ty_list2.elementAt(0);
				TamesiUtu(isi2,ap);

				{
					h_gbn.initRenJiGun();
					Gun g1=h_gbn.getGun(ap);int me_su=g1.getMeSu();
					if(me_su>=4){
						int pt1a=g1.getValue(h_gbn);
						Hyoka.addKoho(ap,pt1a);
					}
					else{
						int isi_su=r1.getIsiSu();
						int TYsu1[]=h_gbn.CheckTateYoko(ng);
						if(isi_su==1 && (TYsu1[isi2]+TYsu1[3])==4){
							int pt1a=g1.getValue(h_gbn)/2;
							if(isi2==my_isi)	Hyoka.addKoho(ap,pt1a);	//次に取る手を評価する
							else 			Hyoka.addKoho(ng,pt1a);	//相手の取りを評価する
						}
					}
				}
				TamesiModosu();

			}
		}
	}
	//１子のあたりで、隣に呼吸点２の相手の連が２つある場合
	private static boolean NigenaiRyoatari(Ren ren){
		// A single stone in atari with exactly two neighbouring chains of two liberties. Chain
		// number 0 marks that the first one has not been found yet.
		if(ren.getIsiSu()!=1)	return false;
		int ren_no1=0;
		int ren_no2=0;
		Point b1=new Point(0,0);
		Point b2=new Point(0,0);
		int count=0;
		for(int i=0;i<ren.getRoundRenSu();i++){
			int ren_no=ren.getRoundRenNo(i);
			Ren r2=gbn.getRen(ren_no);
			int KuuSu=r2.getKuuSu(gbn);
			if(KuuSu==2){
				count++;
				if(ren_no1==0){
					ren_no1=r2.getRenNo();
					b1=r2.getYoso(0);
				}
				else{
					ren_no2=r2.getRenNo();
					b2=r2.getYoso(0);
				}
			}
		}
		// Continues only if the two chains share a liberty at, and at has at least two empty
		// neighbours.
		if(count!=2)	return false;
		Ren r1=gbn.getRen(ren_no1);
		Point a1=r1.getRkuuL(0);
		Point a2=r1.getRkuuL(1);

		r1=gbn.getRen(ren_no2);
		Point at=r1.getRkuuL(0);
		boolean ok=false;
		if(at.x==a1.x && at.y==a1.y){
			ok=true;
		}
		else if(at.x==a2.x && at.y==a2.y){
			ok=true;
		}
		if(ok==false){
			at=r1.getRkuuL(1);
			if(at.x==a1.x && at.y==a1.y){
				ok=true;
			}
			else if(at.x==a2.x && at.y==a2.y){
				ok=true;
			}
		}
		//共通の呼吸点がある場合のみ
		if(ok){

			int as[]=gbn.CheckTateYoko(at);
			if(as[0]>=2){
				Point tr=ren.getRkuuL(0);
				int isi1=ren.getIsiIro();
				int wisi1=isi1^3;

				// The stone's colour plays at, the opponent captures the stone, and a ladder is
				// tried on b1 and then on b2. The first two ladder moves are then played. True is
				// returned only after a candidate is posted at at, and each false path undoes
				// exactly the plays made so far.
				TamesiUtu(isi1,at);
				{
					TamesiUtu(wisi1,tr);		//相手が取る
					{
						boolean sicho=Tesuji.ThinkSicho(h_gbn,b1);
						Vector sc_list=new Vector();
						if(sicho)	sc_list=Tesuji.getSichoTejun();
						else{
							sicho=Tesuji.ThinkSicho(h_gbn,b2);
							if(sicho) sc_list=Tesuji.getSichoTejun();
						}
						if(sicho){
							Point ng=(Point)sc_list.elementAt(0);
							boolean uteru=TamesiUtu(isi1,ng);
							if(uteru){
								Point tr2=(Point)sc_list.elementAt(1);
								boolean uteru1=TamesiUtu(isi1,tr2);
								{
									int pt1a=Hyoka1(isi1);
									if(uteru1)	TamesiModosu();
									Hyoka.addKoho(at,pt1a);
								}
								TamesiModosu();
							}
							else{
								TamesiModosu();
								TamesiModosu();
								return false;
							}
						}
						else{
							TamesiModosu();
							TamesiModosu();
							return false;
						}
					}
					TamesiModosu();
				}
				TamesiModosu();
			}
			else{
				return false;
			}
		}
		else{
			return false;
		}
		return true;
	}

	//シチョの取り
	private static void SichoToru(Ren r1)
	{
		// tesu is logged at error level on every call; c1 and c2 are counted but not read
		// afterwards.
		int tesu = h_gbn.getTesu();
		Log.e("SichoToru","tesu="+tesu);

		int r1_no=r1.getRenNo();
		if(Yoyaku.isExistRenNo(r1_no))		return;
		Point a1=r1.getRkuuL(0);
		Point a2=r1.getRkuuL(1);

		int isi=r1.getIsiIro();
		int wisi=isi^3;

		int c1=0;
		int c2=0;
		if(gbn.getUtenai(wisi,a1))		c1++;
		else if(gbn.getUtuTrr(wisi,a1))	c1++;
		if(gbn.getUtenai(wisi,a2))		c2++;
		else if(gbn.getUtuTrr(wisi,a2)) c2++;

		Point p1=r1.getYoso(0);
		Gun g1=gbn.getGun(p1);
		// Uses the ladder flag and point already stored on the chain, and only when the group is
		// neither semeai-lost nor at death level 1. No candidate is made when the chain's own
		// colour would be captured at that point.
		if(!g1.getSemeaiLost() && !g1.GetDeathLevel1())
		{
			boolean sicho=r1.getSichoTrr();
			if(sicho){
				Point locate=r1.getSichoLocate();

				if(!gbn.getUtuTrr(isi,locate)){
					TamesiUtu(wisi,locate);	//取る手を評価する
					int pt1=Hyoka1(wisi);
					Ren r1a=h_gbn.getRen(locate);

					int kuu_su=r1a.getRoundKuuSu();
					TamesiModosu();

					// If the capturing stone is left in atari, the escape at the same point is
					// read. A group of at most 3 by getMeSu drops the candidate.
					if(kuu_su==1){
						//逃げた後の目数が少ない場合は評価しない
						TamesiUtu(isi,locate);
						h_gbn.initRenJiGun();
						Gun g3=h_gbn.getGun(locate);
						if(g3.getMeSu()<=3){
							TamesiModosu();
							return;
						}
						TamesiModosu();
					}

					Hyoka.addKoho(locate,pt1);
				}
			}
		}
	}

	//シチョの逃げ
	private static void SichoNigeru(Ren r1)
	{
		// Escape reading for a non-opponent chain with two liberties. SichoNigeruPattern may claim
		// the position first. The ladder sequence comes from Tesuji, and its first move ng is
		// stored as the chain's ladder point.
		int r1_no=r1.getRenNo();
		if(Yoyaku.isExistRenNo(r1_no))		return;
		Point a1=r1.getRkuuL(0);
		Point a2=r1.getRkuuL(1);

		int isi1=r1.getIsiIro();
		int wisi1=isi1^3;

		Point p1=r1.getYoso(0);
		Gun g1=gbn.getGun(p1);
		if(g1.getSemeaiLost() == false && g1.GetDeathLevel1() == false)
		{
			if(SichoNigeruPattern(r1))	return;

			Point p2=r1.getYoso(0);
			int isi_su=r1.getIsiSu();

			//先にシチョの検討
			boolean sicho=Tesuji.ThinkSicho(h_gbn,p2);
			if(sicho)
			{
				Vector sc_list=Tesuji.getSichoTejun();
				Point ng=(Point)sc_list.elementAt(0);
				Point kp2=ng;

				r1.setSichoLocate(ng);

				//別の逃げ手
				Point af=getNigerute(sc_list);
				if(af.x==0 && sc_list.size()>=2){
					af=(Point)sc_list.elementAt(1);
					if(sc_list.size()>=3){
						int TYsu=gbn.CheckTateYoko(af)[0];
						if(TYsu==0){
							af=(Point)sc_list.elementAt(2);
						}
					}
				}

				if(gbn.getUtuTrr(isi1,ng)){
					if(af.x==0)	return;
					ng=af;
					//打てない手
					if(gbn.getStatus(ng)!=0 || gbn.getUtenai(isi1,ng)==true || gbn.getUtuTrr(isi1,ng)==true){
						return;

					}

				}

				// When getSumiLocate gives (1,3) for a single stone, a fixed score of 2 is posted
				// at ng.
				if(r1.getIsiSu()==1){
					Point ap=r1.getYoso(0);
					Point sp=gbn.getSumiLocate(ap);
					if(sp.x==1 && sp.y==3){
						Hyoka.addKoho(ng,2);
						return;
					}
				}

				// If the ladder still works after escaping at ng, af is tried instead, and the
				// method gives up when af also ladders. If af cannot be played, ng is simply
				// replayed.
				TamesiUtu(isi1,ng);	//シチョ逃れに仮に打ち、取れるかどうか見る。
				sicho=Tesuji.ThinkSicho(h_gbn,p1);
				if(sicho && !ng.equals(af))
				{
					TamesiModosu();

					if(af.x==0) return;

					boolean uteru=TamesiUtu(isi1,af);
					if(uteru){
						sicho=Tesuji.ThinkSicho(h_gbn,af);
						TamesiModosu();
						if(sicho)		return;
						ng=af;
					}

					TamesiUtu(isi1,ng);
				}

				int pt1=Hyoka1(isi1);

				Gun g1a=h_gbn.getGun(ng);
				// The escape counts only if the group has free points, more than 3 by getMeSu, or
				// a semeai. An opponent stone at the liberty of an atari chain next to a
				// neighbouring atari chain is then played before rescoring.
				if(g1a.getFreeSu()!=0 || g1a.getMeSu()>3 || g1a.getSemeai()){
					Point tr2=new Point(0,0);
					Ren r_ng=h_gbn.getRen(ng);
					for(int i=0;i<r_ng.getRoundRenSu();i++){
						int ren_no=r_ng.getRoundRenNo(i);
						Ren r2=h_gbn.getRen(ren_no);
						if(r2.getRoundKuuSu()==1){
							for(int j=0;j<r2.getRoundRenSu();j++){
								ren_no=r2.getRoundRenNo(j);
								Ren r3=h_gbn.getRen(ren_no);
								if(r3.getRoundKuuSu()==1){
									tr2=r3.getRkuuL(0);
									break;
								}
							}
							if(tr2.x>0)	break;
						}
					}
					if(tr2.x>0){
						boolean uteru=TamesiUtu(wisi1,tr2);
						pt1=Hyoka1(isi1);
						if(uteru){
							TamesiModosu();
						}
					}
					TamesiModosu();

					Point kp=new Point(ng.x,ng.y);
					// Capturing a neighbouring chain in atari replaces kp when its score is at
					// least pt1, so ties go to the later chain. A ladder on a two-liberty
					// neighbour moves kp without changing pt1.
					for(int i=0;i<r1.getRoundRenSu();i++){
						int ren_no=r1.getRoundRenNo(i);
						Ren r2=gbn.getRen(ren_no);
						if(r2.getRoundKuuSu()==1){
							tr2=r2.getRkuuL(0);
							int pt1a=UtuHyoka1(isi1,tr2);
							if(pt1<=pt1a){
								pt1=pt1a;
								kp=tr2;
							}
						}
						else if(r2.getRoundKuuSu()==2){
							Point ap=r2.getYoso(0);
							sicho=Tesuji.ThinkSicho(gbn,ap);
							if(sicho){
								tr2=Tesuji.getSichoLocate();
								kp=tr2;
							}
						}
					}

					//相手が取ってくる時
					int pt2=UtuHyoka1(wisi1,kp2);

					int kuu_su=gbn.getRen(p1).getRoundKuuSu();
					if(kuu_su==1){
						Ren r3=gbn.getRen(p1);
						if(r3.getRoundKuuSu()==1){
							Point tr4=r3.getRkuuL(0);
							TamesiUtu(wisi1,tr4);
							pt1=Hyoka1(wisi1);
							TamesiModosu();
						}
					}

					int pt=pt1+pt2;

					// For a single stone with getSumiLocate (2,2), kp moves to the liberty with
					// Nansen 1 when the other liberty has Nansen 2.
					if(isi_su==1 && tr2.x==0){
						Point locate=gbn.getSumiLocate(p2);
						if(locate.x==2 && locate.y==2){
							int nansen=gbn.Nansen(a1);
							int nansen2=gbn.Nansen(a2);
							if(nansen==1 && nansen2==2)			kp=a1;
							else if(nansen==2 && nansen2==1)	kp=a2;
						}
					}
					Hyoka.addKoho(kp,pt);
					return;
				}
				// Undoes the escape when it had no value; the fallback readers then work on gbn.
				TamesiModosu();

				SichoNigenaideToru(ng,kp2,wisi1);

				SichoNigeruOther(ng,isi1);
			}
		}
	}

	/**
	 * Index 0 is skipped because it is the main ladder move.
	 */
	private static Point getNigerute(Vector sc_list){
		Point ng=new Point(0,0);
		for(int i=1;i<sc_list.size();i++)
		{
			Point ap=(Point)sc_list.elementAt(i);
			int koho=Hyoka.isExistKoho(ap);
			if(koho<=0)	continue;
			ng=ap;
			break;
		}

		return ng;
	}


	//シチョで逃げずに隣の石を取る手
	private static void SichoNigenaideToru(Point ng,Point tr2,int wisi1){
		// For each two-liberty chain at getKsmLocate points whose ladder point has x>0, the other
		// colour is tried at that ladder point. The first one whose group exceeds 3 by getMeSu
		// posts pt1 plus the opponent's score at tr2, and the search stops.
		Vector ks_list=gbn.getKsmLocate(ng,wisi1);
		for(int i=0;i<ks_list.size();i++){
			Point ap=(Point)ks_list.elementAt(i);
			Ren r1=gbn.getRen(ap);
			if(r1.getRoundKuuSu()!=2){
				continue;
			}
			boolean sicho=Tesuji.ThinkSicho(gbn,ap);
			if(sicho){
				Point locate=Tesuji.getSichoLocate();
				if(locate.x==0)	continue;
				int pt2=UtuHyoka1(wisi1,tr2);
				int isi=wisi1^3;
				Point bp=locate;
				TamesiUtu(isi,bp);
				int pt1=Hyoka1(isi);
				Gun g1=h_gbn.getGun(bp);
				if(g1.getMeSu()>3)
				{
					TamesiModosu();
					int pt=pt1+pt2;

					Hyoka.addKoho(bp,pt);
					break;
				}
				TamesiModosu();
			}
		}
	}
	//逃げる場所の隣に打って目数が４になる手
	private static void SichoNigeruOther(Point ng,int isi1){
		// Acts only when ng has exactly two empty neighbours. Each such neighbour with at least
		// three empty neighbours of its own is tried, and a group reaching exactly 4 by getMeSu
		// posts its value.
		Vector ty_list=gbn.getTateYokoLocate(ng,0);
		if(ty_list.size()==2){
			for(int i=0;i<ty_list.size();i++){
				Point ap=(Point)ty_list.elementAt(i);
				int as[]=gbn.CheckTateYoko(ap);
				if(as[0]>=3){
					TamesiUtu(isi1,ap);
					h_gbn.initRenJiGun();
					Gun g1=h_gbn.getGun(ap);
					int me_su=g1.getMeSu();
					boolean seki=g1.getSeki();
					if(me_su==4){
						int pt1=g1.getValue(h_gbn);
						Hyoka.addKoho(ap,pt1);
					}
					TamesiModosu();
				}
			}
		}
	}

	//シチョの逃げの形
	private static boolean SichoNigeruPattern(Ren r1){
		// Only two-stone chains are matched; any other size returns false.
		boolean flag=false;
		int isi_su=r1.getIsiSu();
		if(isi_su==2){
			flag =SichoNigeruPattern2(r1);
		}
		return flag;
	}
	private static boolean SichoNigeruPattern2(Ren ren){//２子の場合
		boolean flag=false;
		{
			Point p2a=ren.getYoso(0);
			Point wp2da=ren.getYoso(1);

			int na=gbn.Nansen(p2a);
			int na2=gbn.Nansen(wp2da);
			if(na==2 && na2==2){
				boolean ok=SichoNigeruPattern2_2sen(p2a,wp2da);
				if(ok)	flag=true;
			}
		}
		return flag;
	}
	private static boolean SichoNigeruPattern2_2sen(Point p2,Point p2d){//２線の２子
		boolean flag=false;
		Ren ran=gbn.getRen(p2);
		{
			// The chain must be ladder-flagged and not dead, and both GetOverSide end points must
			// hold the other colour.
			if(!ran.getSichoTrr())			return false;
			if(ran.getDeath())				return false;
			int isi=gbn.getStatus(p2);
			Point cp=Basic.GetOverSide(p2d,p2);
			Point wp2a=Basic.GetOverSide(p2,p2d);
			int wisi=isi^3;
			if(gbn.getStatus(cp)==wisi){
				if(gbn.getStatus(wp2a)==wisi){
					Point lc[]=Kankei.BetweenKen(cp,wp2a);
					//lc[2]が１線になるように入れ替える
					if(gbn.Nansen(lc[2])!=1){
						for(int i=0;i<4;i++){
							int tx=lc[i*3+0].x;
							int ty=lc[i*3+0].y;
							lc[i*3+0].x=lc[i*3+2].x;
							lc[i*3+0].y=lc[i*3+2].y;

							lc[i*3+2].x=tx;
							lc[i*3+2].y=ty;
						}
					}
					// lc[5] and lc[8] must be empty, and exactly one of lc[2] and lc[11] must hold
					// the chain's colour. That stone is hn and its neighbour slot is tg. When
					// neither holds the colour and they are not both empty, false is returned.
					if(gbn.getStatus(lc[5])==0){
						if(gbn.getStatus(lc[8])==0){
							if(gbn.getStatus(lc[2])==isi && gbn.getStatus(lc[11])==isi){
							}
							else if(gbn.getStatus(lc[2])==0 && gbn.getStatus(lc[11])==0){
							}
							else{
								Point hn,tg;
								if(gbn.getStatus(lc[2])==isi){
									hn=lc[2];
									tg=lc[5];
								}
								else if(gbn.getStatus(lc[11])==isi){
									hn=lc[11];
									tg=lc[8];
								}
								else{
									return flag;
								}
								Point k1=Basic.GetOverSide(tg,hn);
								// The point k1 beyond tg from hn must be empty. If a trial stone
								// at tg leaves its group at 2 or 3 by getMeSu, k1 is chosen
								// instead. Either way a fixed score of 13 is posted.
								if(gbn.getStatus(k1)==0){
									TamesiUtu(isi,tg);
									h_gbn.initRenJiGun();
									Gun g1=h_gbn.getGun(tg);
									int me_su=g1.getMeSu();
									if(me_su==3 || me_su==2)	tg=k1;
									TamesiModosu();

									Hyoka.addKoho(tg,13);

									flag=true;
								}
							}
						}
					}
				}
			}
		}
		return flag;
	}
	//２線のあたりで逃げると取られるパターン
	private static boolean is2senNigeruTorare(Point ng,int isi){
		{
			{
				// Runs with the trial escape stone still on h_gbn, but counts neighbours on gbn.
				// The escape is safe, and false is returned, as soon as one neighbouring
				// two-liberty chain can be laddered.
				int as[]=gbn.CheckTateYoko(ng);
				if(as[0]==3){
					Ren r_ng=h_gbn.getRen(ng);
					{
						int count=0;
						for(int i=0;i<r_ng.getRoundRenSu();i++){
							int ren_no=r_ng.getRoundRenNo(i);
							Ren r2=h_gbn.getRen(ren_no);
							if(r2.getRoundKuuSu()==2){
								Point tp=r2.getYoso(0);
								boolean sicho=Tesuji.ThinkSicho(h_gbn,tp);
								if(sicho){
									count++;
								}
							}
						}
						if(count>=1)		return false;
					}

					Vector ty_list=gbn.getTateYokoLocate(ng,0);
					Point ap=new Point(0,0);
					Point bp=new Point(0,0);
					for(int i=0;i<ty_list.size();i++){
						Point cp=(Point)ty_list.elementAt(i);
						int sen=gbn.Nansen(cp);
						if(sen==2){
							if(ap.x==0)	ap=cp;
							else		bp=cp;
						}
					}
					if(ap.x!=0 && bp.x!=0){
						{
							int wisi2=isi^3;
							Point dp=Basic.GetOverSide(ng,bp);
							if(gbn.getStatus(dp)==wisi2){
								return true;
							}
							else if(gbn.getStatus(dp)==0){
								int bb1[]=gbn.CheckTateYoko(dp);
								if(bb1[0]+bb1[wisi2]==4){
									return true;
								}
							}
							dp=Basic.GetOverSide(ng,ap);
							if(gbn.getStatus(dp)==wisi2){
								return true;
							}
							else if(gbn.getStatus(dp)==0){
								int bb1[]=gbn.CheckTateYoko(dp);
								if(bb1[0]+bb1[wisi2]==4){
									return true;
								}
							}
						}
					}
				}
			}
		}

		return false;
	}

	//逃げる手が打てない場合、隣の呼吸点２の連のあたりの石を取る手
	private static void UtuTorareru(Point bp,int ren_no){
		// Checks only my_isi chains next to bp, other than the escaping chain, that have two
		// liberties. Each liberty of their neighbouring atari chains is posted with a score of 0.
		Vector tyl=gbn.getTateYokoLocate(bp,my_isi);
		for(int i=0;i<tyl.size();i++){
			Point ap=(Point)tyl.elementAt(i);
			Ren r1=gbn.getRen(ap);
			if(r1.getRenNo()==ren_no)	continue;
			if(r1.getRoundKuuSu()!=2)	continue;
			for(int j=0;j<r1.getRoundRenSu();j++){
				int ren_no1=r1.getRoundRenNo(j);
				Ren r2=gbn.getRen(ren_no1);
				if(r2.getRoundKuuSu()==1){
					Point tr=r2.getRkuuL(0);
					Hyoka.addKoho(tr,0);
				}
			}
		}
	}
	//追い落とし
	private static void Oiotoshi() {
		Hashtable ht=gbn.getRenList();
		Enumeration e=ht.elements();
		while(e.hasMoreElements()){
			Ren r1=(Ren)e.nextElement();
			// Only chains whose getKuuSu on gbn is exactly three are read.
			if(r1.getKuuSu(gbn)==3)	{
				Oiotoshi(r1,gbn);
			}
		}
	}

	//追い落とし（呼吸点３の連）
	private static void Oiotoshi(Ren ren,Goban gbn) {
		int isi=ren.getIsiIro();
		int wisi=isi^3;

		for(int i=0;i<ren.getRoundKuuSu();i++){
			Point p=ren.getRkuuL(i);
			// Only liberties where the opponent's stone is playable but flagged by getUtuTrr, and
			// where getAtari is non-zero, are tried.
			if(gbn.getUtenai(wisi,p))	continue;
			if(!gbn.getUtuTrr(wisi,p))	continue;

			int la=gbn.getAtari(wisi,p);
			if(la==0)			continue;

			{
				boolean uteru=TamesiUtu(wisi,p);
				if(uteru){
					h_gbn.initRen();
					Ren r3=h_gbn.getRen(p);
					// If the chain at p is left in atari, the owner captures at its liberty. If
					// the capturing stone can then be laddered, the opponent plays the ladder
					// point and that score is posted at p.
					if(r3.getKuuSu(h_gbn)==1){
						Point tr=r3.getRkuuL(0);
						TamesiUtu(isi,tr);
						boolean sicho=Tesuji.ThinkSicho(h_gbn,tr);
						if(sicho){
							Point locate=Tesuji.getSichoLocate();
							TamesiUtu(wisi,locate);
							{
								int pt=Hyoka1(wisi);
								Hyoka.addKoho(p,pt);
							}
							TamesiModosu();
						}
						TamesiModosu();
					}
					TamesiModosu();
				}
			}
		}
	}
	//==========================================
	//取られる読み
	//==========================================
	public static void SearchTorareru(Goban ban,int isi_iro)
	{
		gbn=ban;
		my_isi=isi_iro;
		your_isi=my_isi^3;
		init();

		Hyoka.clearTorareru();

		// Captures of stones in atari are read first. Connections of the opponent's atari stones
		// are read only when no capture candidate with x>0 was recorded.
		Torareru();

		//value の取りだし
		Point p=Hyoka.getTorareruMax();
		if(p.x>0){
			Hyoka.dumpTorareru();
		}
		else{
			Tsugareru();
			Hyoka.dumpTorareru();
		}
	}
	//------------------------------------------
	//名称：Torareru
	//------------------------------------------
	private static void Torareru(){
		Hashtable ht=gbn.getRenList();
		Enumeration e=ht.elements();
		while(e.hasMoreElements()){
			Ren r1=(Ren)e.nextElement();
			if(r1.getIsiIro()==your_isi)	continue;
			if(r1.getKuuSu(gbn)==1)	AtariTorareru(r1);
		}
		// The ladder pass runs only if the atari pass recorded nothing.
		Point p=Hyoka.getTorareruMax();
		if(p.x>0)	return;
		e=ht.elements();
		while(e.hasMoreElements()){
			Ren r1=(Ren)e.nextElement();
			if(r1.getIsiIro()==your_isi)	continue;
			if(r1.getKuuSu(gbn)==2)	SichoTorareru(r1);
		}
	}

	private static void AtariTorareru(Ren ren){
		Point tr=ren.getRkuuL(0);

		int isu=ren.getIsiSu();
		int TYsu[]=gbn.CheckTateYoko(tr);

		// A single stone whose liberty already has three my_isi neighbours and one empty point is
		// skipped.
		if(isu==1 && TYsu[my_isi]==3 && TYsu[0]==1)	return;

		if(gbn.getUtenai(my_isi,tr) || gbn.getUtuTrr(my_isi,tr))	return;
		boolean uteru=TamesiUtu(your_isi,tr);
		if(uteru){
			int pt2=Hyoka1(your_isi);
			TamesiModosu();
			int pt1=0;
			{
				uteru=TamesiUtu(my_isi,tr);
				if(uteru){
					pt1=Hyoka1(my_isi);
					TamesiModosu();
				}
			}
			// The sum is the opponent's capture plus my connection at the same point, for example
			// 15 + 9 = 24. It is not recorded while the group is in semeai.
			int pt=pt1+pt2;
			Point ap=ren.getYoso(0);
			Gun g1=gbn.getGun(ap);
			if(!g1.getSemeai())		Hyoka.addTorareru(tr,pt);
		}
	}
	private static void SichoTorareru(Ren ren){
		boolean death=ren.getDeath();
		if(death)	return;
		boolean sicho=ren.getSichoTrr();
		if(sicho){
			Point locate=ren.getSichoLocate();
			int isi=ren.getIsiIro();
			int wisi=isi^3;
			// Records the opponent's score for playing the stored ladder point of a chain that is
			// not dead.
			int pt=UtuHyoka1(wisi,locate);
			Hyoka.addTorareru(locate,pt);
		}
	}
	//分断した後の斜めの切断を評価する
	private static int ToruAfterCut(Point tp)
	{
		int pt=0;

		Locate ll=h_gbn.getLocateInfo(tp);
		int kk[]=ll.getKankei();
		// Slots 4 to 7 of getKankei are checked, and only codes 2 and 3 are read; the best
		// diagonal cut score is kept.
		for(int k=4;k<=7;k++){
			if(kk[k]==2 || kk[k]==3){
				Point ap=Kankei.getKankeiBL(tp,k);

				int pt1=LinkCutKosumi(tp,ap,kk[k]);
				if(pt<pt1) pt=pt1;
			}
		}

		return pt;
	}
	private static int LinkCutKosumi(Point ap,Point bp,int kk)
	{
		int pt1a=0;
		// Neither point may have status 3, and ap.x must be at least bp.x. The two corner points
		// of the square are yp and kr. When yp is empty it becomes the cut point; otherwise kr
		// must already be empty.
		if(!(h_gbn.getStatus(ap)==3 || h_gbn.getStatus(bp)==3) && ap.x>=bp.x){
			int isi=h_gbn.getStatus(ap);
			int wisi=isi^3;
			Point yp=new Point(ap.x,bp.y);
			Point kr=new Point(bp.x,ap.y);
			if(h_gbn.getStatus(yp)==0){
				kr.x=yp.x;kr.y=yp.y;
				yp.x=bp.x;yp.y=ap.y;
			}
			else{
				if(h_gbn.getStatus(kr)!=0)	return pt1a;
			}

			// The cut is read only when both colours may play at kr without capture and kr touches
			// at least one stone of the other colour.
			if(h_gbn.getUtenai(isi,kr.x,kr.y)==false && h_gbn.getUtenai(wisi,kr.x,kr.y)==false
				&& h_gbn.getUtuTrr(isi,kr.x,kr.y)==false && h_gbn.getUtuTrr(wisi,kr.x,kr.y)==false)
			{
				int TYsu[]=h_gbn.CheckTateYoko(kr);
				int kkso=TYsu[wisi];
				if(kkso!=0){
					TamesiUtu(wisi,kr);
					pt1a=Hyoka1(wisi);
					TamesiModosu();
				}
			}
		}
		return pt1a;
	}

	//相手のあたりの石をつがれる手
	private static void Tsugareru(){
		Hashtable ht=gbn.getRenList();
		Enumeration e=ht.elements();
		while(e.hasMoreElements()){
			Ren r1=(Ren)e.nextElement();
			if(r1.getIsiIro()==my_isi)	continue;
			if(r1.getKuuSu(gbn)==1)	AtariTsugareru(r1);
		}
	}

	/**
	 * No record is made when either the opponent's connection score or the combined score is
	 * negative, or when the group is in semeai.
	 */
	private static void AtariTsugareru(Ren ren){
		Point tr=ren.getRkuuL(0);
		boolean uteru=TamesiUtu(your_isi,tr);
		if(uteru){
			int pt2=Hyoka1(your_isi);
			TamesiModosu();
			if(pt2<0)	return;
			int pt1=0;

			{
				uteru=TamesiUtu(my_isi,tr);
				if(uteru){
					pt1=Hyoka1(my_isi);
					TamesiModosu();
				}
			}
			int pt=pt1+pt2;
			if(pt<0)	return;
			else{
				Point ap=ren.getYoso(0);
				Gun g1=gbn.getGun(ap);
				if(!g1.getSemeai()){
					Hyoka.addTorareru(tr,pt);
				}
			}
		}
	}
}
