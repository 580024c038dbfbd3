/*
 * Searches a nine-point shape lc, with statuses sts, for candidate moves for colour wisi and its
 * opponent isi (wisi^3 turns 1 into 2 and 2 into 1). Each routine gives the points roles according
 * to which indexes hold wisi. It then plays trial stones with TamesiUtu, scores them with Hyoka1
 * or UtuHyoka1, and undoes each stone with TamesiModosu. Scores go to Hyoka.addKoho at a point
 * chosen by whether my_isi equals wisi or isi, and hints go to Yoyaku. Every path must leave the
 * trial stack as it found it.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Vector;

public class LinkCut extends Tamesu {
	/**
	 * Static, so points recorded by Combi1ken35Nozoki2 persist across all calls.
	 */
	private static Vector<Point> combi1ken35_list=new Vector<Point>();
	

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

}
