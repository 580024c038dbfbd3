/*
 * Adds Hyoka candidates for two local shapes, using the trial board inherited from Tamesu.
 * SearchTechnique stores the board and colors, copies the board with init, then runs RyoNozoki and
 * AttackKou. Both of these play stones on h_gbn, score with Hyoka1 and undo every move before
 * adding a point.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Vector;

public class Technique extends Tamesu {
	
	public static void SearchTechnique(Goban map ,int m_isi){
		gbn = map;
		my_isi = m_isi;
		your_isi = my_isi ^ 3;		
		Hyoka.setName("LinkCutSmall");
		init();
		Hyoka.setName("Technique");
		
		RyoNozoki();
		AttackKou();
	}
	
	private static void AttackKou(){
		int cc[][] = new int[gbn.getBanSize()+1][gbn.getBanSize()+1];
		
		for(int y=1; y<=gbn.getBanSize(); y++){
			for(int x=1; x<=gbn.getBanSize(); x++){
				cc[x][y]=0;
			}
		}

		for(int y=1; y<=gbn.getBanSize(); y++){
			for(int x=1; x<=gbn.getBanSize(); x++){
				// cc marks the partner point of a pair already handled, so each pair is scored
				// from one side only.
				if (cc[x][y]==1){
					continue;
				}		
				if (gbn.getUtuTrr(1,x,y) || gbn.getUtuTrr(2,x,y)){
					int isi;
					if (gbn.getUtuTrr(1,x,y)){
						isi = 1;
					} else {
						isi = 2;
					}
					int wisi = isi ^ 3;							
					
					Point ap = new Point(x,y);
					int TYsu[] = gbn.CheckTateYoko(ap);
					// Needs three neighbors of color wisi and one neighbor of status 0; that
					// single point is the partner bp.
					if (TYsu[wisi] == 3 && TYsu[0]==1){
						Vector<Point> ty_list = gbn.getTateYokoLocate(ap,0);
						Point bp = ty_list.elementAt(0);
						cc[bp.x][bp.y]=1;
						
						if (gbn.getUtuTrr(wisi,bp)){
							TYsu = gbn.CheckTateYoko(bp);
							if (TYsu[isi] == 3 && TYsu[0]==1){
								
								int pt;
								int isi2;
								isi2 = isi;
								// isi plays both points. TamesiUtu slips in a pass before the
								// second, and each TamesiModosu undoes one move together with its
								// pass.
								TamesiUtu(isi2,ap);
								isi2 = isi;
								TamesiUtu(isi2,bp);
								
								isi2 = isi;
								pt = Hyoka1(isi2)/2;
								
								
								if (pt > 0){
									Hyoka.addKoho(ap,pt);
								}
								TamesiModosu();
								TamesiModosu();
								
			
								isi2 = wisi;
								TamesiUtu(isi2,bp);
								isi2 = wisi;
								TamesiUtu(isi2,ap);
								
								isi2 = wisi;
								pt = Hyoka1(isi2)/2;
								
								
								if (pt > 0){
									Hyoka.addKoho(bp,pt);
								}
								
								TamesiModosu();
								TamesiModosu();
							}
						}
					}
				}
			}
		}
	}

	private static void RyoNozoki(){
		for(int y=1; y<=gbn.getBanSize(); y++){
			for(int x=1; x<=gbn.getBanSize(); x++){
				if (gbn.isNozoki(x,y) >= 2){
					Point bp = new Point(x,y);
					RyoNozoki(bp);
				}
			}
		}
	}

	private static void RyoNozoki(Point bp){
		int[] TYsu  = gbn.CheckTateYoko(bp);

		if (TYsu[0] < 3){
			return;
		}
		
		int Ksu[] = gbn.CheckKsm(bp);
		if ( Ksu[1] > 0 && Ksu[2] > 0 ){
			return;
		}

		Vector<Point> kr_list = gbn.getNozokiKiru(bp);
		if (kr_list.size() != 2){
			return;
		}
		
		// isi is the color missing from CheckKsm. When both are missing, it is the color with
		// fewer countInsideKeima stones, and color 1 on a tie.
		int isi;
		if ( Ksu[1] > 0 ){
			isi = 2;
		} else if ( Ksu[2] > 0 ){
			isi = 1;
		} else {
			Locate lc = gbn.getLocateInfo(bp);
			int kuro_count = lc.countInsideKeima(1);
			int siro_count = lc.countInsideKeima(2);
			if (kuro_count > siro_count ){
				isi = 2;
			} else {
				isi = 1;
			}
		}
		int wisi = isi ^ 3;	
		int Rsu[] = gbn.CheckRound(bp);
		if (Rsu[wisi] >= 3){
			if (Rsu[isi] == 0 ){
				return;
			}
		}


		TamesiUtu(isi,bp);

		// The score is the worst over both orders of the two points, capped at 50: tries of 70 and
		// 30 give 30, and 80 and 60 give 50.
		int pt = 50;
		for (int i=0;i<2;i++){
			Point tg = kr_list.elementAt(i);	
			Point kr = kr_list.elementAt(1-i);	

			TamesiUtu(wisi,tg);
			TamesiUtu(isi,kr);

			int pta = Hyoka1(isi);
			if (pta < pt){
				pt = pta;
			}
			
			TamesiModosu();
			TamesiModosu();
		}
		TamesiModosu();

		Hyoka.addKoho(bp,pt);

	}

}
