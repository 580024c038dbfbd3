/*
 * Scores candidate points by playing trial stones on a private copy of the board and undoing them.
 * init copies each point's status from gbn into a new h_gbn, and it must run after gbn is set.
 * Each TamesiUtu is undone by one TamesiModosu. Between the two, the Hyoka* methods score h_gbn
 * for a color with Hyoka.CalcHyoka.
 */
package com.fenbenia.gochess;

import android.graphics.Point;


public class Tamesu implements GoConst{
    protected static Goban gbn;
    protected static Goban h_gbn;
    protected static int my_isi;
    protected static int your_isi;

    protected static void init(){
    	h_gbn = new Goban();
    	int ban_size = gbn.getBanSize();
    	h_gbn.setBanSize(ban_size);
    	for(int y=1; y<=ban_size; y++){
    		for(int x=1; x<=ban_size; x++){
    			int sts = gbn.getStatus(x,y);
    			h_gbn.setStatus(x,y,sts);
    		}
    	}
    }
    
    protected static void HyokaBWadd(Point bp){
		int pt = HyokaBW(bp);
		Hyoka.addKoho(bp,pt);
    }
    
    protected static void HyokaBWadd_a(Point bp){
		int pt = HyokaBWa(bp);
		Hyoka.addKoho(bp,pt);
    }

    protected static int HyokaBW(Point bp){
		int pt1 = UtuHyoka1(1,bp);
		int pt2 = UtuHyoka1(2,bp);
		return pt1+pt2;
    }

    /**
     * Either score below -20 gives 0, and any other negative score halves the sum: 10 and -6 give
     * 2, while 30 and -25 give 0.
     */
    protected static int HyokaBWa(Point bp){
		int pt1 = UtuHyoka1a(1,bp);
		int pt2 = UtuHyoka1a(2,bp);
		int pt = pt1+pt2;
		
    	if ((pt1<-20) || (pt2<-20)){
    		pt = 0;
    	} else {
    		if (pt1<0 || pt2<0 ){
    			pt = pt/2;
    		}
    	}

		return pt;
    }
    
    protected static int UtuHyoka1(int isi,Point bp){
		TamesiUtu(isi,bp);
		int pt = Hyoka1(isi);
		TamesiModosu();
		return pt;
    }

    /**
     * After isi plays bp, the opponent answers at getRkuuL(0) of the first adjacent opposing chain
     * whose getRoundKuuSu() is 1 and whose point it may play. If a neighbor of that chain also has
     * getRoundKuuSu() 1, it answers at the last such neighbor's point instead. The score counts
     * that answer only when it is legal.
     */
    protected static int UtuHyoka1AtariTugi(int isi,Point bp){
		TamesiUtu(isi,bp);
		h_gbn.initRenJiGun();
		Point tg = new Point(0,0);
		int wisi = isi ^ 3;
		int ren_no[] = h_gbn.getTateYokoRenNo(wisi,bp);
		for(int i=0; i<ren_no.length; i++){
			Ren r = h_gbn.getRen(ren_no[i]);
			if(r.getRoundKuuSu() == 1){
				Point ap = r.getRkuuL(0);
				boolean utenai = h_gbn.getUtenai(wisi,ap);
				if (utenai == false){
					boolean toru = h_gbn.getToru(wisi,ap);
					if (toru == false){
						boolean utu_trr = h_gbn.getUtuTrr(wisi,ap);
						if (utu_trr){
							continue;
						}
						
					}
					tg = ap;
					for(int j=0; j<r.getRoundRenSu(); j++){
						int rn = r.getRoundRenNo(j);
						Ren r2 = h_gbn.getRen(rn);
						if (r2.getRoundKuuSu() == 1){
							if (r2.getRoundKuuSu() == 1){
								tg = r2.getRkuuL(0);
							}
						}
					}
					break;
				}
			}
		}
		
		int pt;
		if (tg.x > 0 && TamesiUtu(wisi,tg)){
			h_gbn.initRenJiGun();
			pt = Hyoka.CalcHyoka(h_gbn,isi);
			TamesiModosu();
		} else {
			pt = Hyoka.CalcHyoka(h_gbn,isi);
		}
		TamesiModosu();		
		return pt;
    }
    
    protected static int UtuHyoka1a(int isi,Point bp){
		TamesiUtu(isi,bp);
		int pt = Hyoka1a(isi);
		TamesiModosu();
		return pt;
    }
    
    protected static int Hyoka1(int isi){
		h_gbn.initRenJiGun();
		return Hyoka.CalcHyoka(h_gbn,isi);
    }
    
    protected static int Hyoka1a(int isi){
		int wisi = isi ^ 3;
		Point tr = Hyoka.getTorareruMax();
		int pt;
		
		// The opponent's try at the getTorareruMax point is kept for scoring only if the chain
		// there then has getRoundKuuSu() above 1; otherwise it is undone first.
		if (tr.x > 0 ){
			boolean uteru = TamesiUtu(wisi,tr);
			if (uteru){
				h_gbn.initRenJiGun();
				Ren r = h_gbn.getRen(tr);
				if (r.getRoundKuuSu() > 1){
					pt = Hyoka.CalcHyoka(h_gbn,isi);
					TamesiModosu();
				} else {
					TamesiModosu();
					pt = Hyoka.CalcHyoka(h_gbn,isi);
				}
			} else {
				h_gbn.initRenJiGun();
				pt = Hyoka.CalcHyoka(h_gbn,isi);
			}
		} else {
			h_gbn.initRenJiGun();
			pt = Hyoka.CalcHyoka(h_gbn,isi);
		}
    	return pt;
    }
    
    protected static boolean TamesiUtu(int isi,Point bp){
		// When isi is not the side to move, a pass at (0,0) is played first so that isi moves
		// anyway.
		if (isi != h_gbn.getNextIsiIro()){
			Point ap = new Point(0,0);
			h_gbn.isiUtu(ap);
		}
		
		int ret = h_gbn.isiUtu(bp);
		return ret==0?true:false;
    }
    
    /**
     * The second cancel removes a pass left by TamesiUtu, so one call undoes exactly one trial
     * move.
     */
    protected static void TamesiModosu(){
		h_gbn.cancel();
		int tesu = h_gbn.getTesu();
		if (tesu != 0){
			Point bp = h_gbn.getNowLocate();
			if (bp.x == 0){
				h_gbn.cancel();
				
			}
		}
    }
    
}
