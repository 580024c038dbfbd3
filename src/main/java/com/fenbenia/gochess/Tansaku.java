/*
 * Picks a move by a short look-ahead on a private board copy, and filters out candidates that a
 * cut would kill. execute deduplicates Hyoka's best points and scores each one through ThinkYou
 * and ThinkMy, which rebuild Hyoka's candidates for one side. The score is the candidate's own
 * score, minus the opponent's best reply, plus its own best follow-up. CutDeath tries each
 * candidate against every pending cut from Yoyaku and removes the ones judged dead. Both methods
 * set the shared static gbn and colors before calling init.
 */
package com.fenbenia.gochess;

import android.graphics.Point;
import android.util.Log;

import java.util.Random;
import java.util.Vector;

public class Tansaku implements GoConst{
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

	protected static boolean TamesiUtu(int isi,Point bp){
		if (isi != h_gbn.getNextIsiIro()){
			Point ap = new Point(0,0);
			h_gbn.isiUtu(ap);
		}
		
		int ret = h_gbn.isiUtu(bp);
		return ret==0?true:false;
    }
	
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
	
	public static Point execute(Goban map ,int m_isi){
		gbn = map;
		my_isi = m_isi;
		// Colors are 1 and 2, so xor 3 gives the other one.
		your_isi = my_isi ^ 3;	
		Hyoka.setName("Tansaku");
		init();
		
		Vector<PointPt> pp_list2 = Hyoka.getHeightPoint();
		
		// Duplicates are dropped and the first is kept. The copy is made before the loop because
		// ThinkYou and ThinkMy call Hyoka.clear().
		Vector<PointPt> pp_list = new Vector<PointPt>();
		for(int i=0; i<pp_list2.size(); i++){
			PointPt pp = pp_list2.elementAt(i);
			Point cp = pp.getPoint();
			boolean exist = false;
			for(int j=0; j<pp_list.size(); j++){
				PointPt pp2 = pp_list.elementAt(j);
				Point dp = pp2.getPoint();
				if (cp.x == dp.x && cp.y == dp.y){
					exist = true;
					break;
				}
			}
			if (! exist){
				pp_list.add(pp);
			}
		}
		
		// An empty list also lands here and returns (0,0), as does a list where no total exceeds
		// -999.
		if (pp_list.size() != 1){
			String s = "";
			for(int i=0; i<pp_list.size(); i++){
				PointPt pp = pp_list.elementAt(i);
				Point bp = pp.getPoint();
				s += "(" + bp.x + "," + bp.y + ")";
			}
			Log.e("Tansaku",s);
			
			int max_pt = -999;
			Point ap = new Point(0,0);
			for(int i=0; i<pp_list.size(); i++){
				PointPt pp = pp_list.elementAt(i);
				Point bp = pp.getPoint();
				int my_pt = pp.getPt();
				
				TamesiUtu(my_isi,bp);
				
				PointPt pp2 = ThinkYou();
				int your_pt = pp2.getPt();
				// Example: my 30, reply 20, follow-up 15 gives 25; an illegal reply skips the
				// follow-up term.
				int pt = my_pt - your_pt;
				Point cp = pp2.getPoint();
				boolean uteru = TamesiUtu(your_isi,cp);
				if (uteru){
					PointPt pp3 = ThinkMy();
					int my_pt3 = pp3.getPt();
					pt += my_pt3;
					TamesiModosu();
					Log.e("Tansaku","*****(" + bp.x+ "," + bp.y + ")" + my_pt + "-" + your_pt + "+" + my_pt3 + "=" + pt);
				} else {
					Log.e("Tansaku","*****(" + bp.x+ "," + bp.y + ")" + my_pt + "-" + your_pt + "=" + pt);
				}

				// The strict comparison keeps the earliest of equal totals.
				if (max_pt < pt){
					max_pt = pt;
					ap = pp.getPoint();
				}
				// Undoes the candidate move; the reply was already undone above.
				TamesiModosu();
			}
			return ap;
		} else {
			PointPt pp = pp_list.elementAt(0);
			return pp.getPoint();
		}
	}
	
	/**
	 * Both Think methods discard the candidates in Hyoka and return its top entry for one side, so
	 * afterwards Hyoka holds only that search.
	 */
	private static PointPt ThinkYou(){
		h_gbn.initRenJiGun();
		Hyoka.clear();	
		Hyoka.InitHyoka(h_gbn);
		
		LinkCut.SearchLinkCut(h_gbn,your_isi);
		Toru.SearchToruNigeru(h_gbn,your_isi);

		PointPt pp = Hyoka.getKohoMaxPP();

		Point bp = pp.getPoint();
		int pt = pp.getPt();
		
		Log.e("Tansaku","You**(" + bp.x+ "," + bp.y + ")" + pt);
		return pp;
	}
	
	private static PointPt ThinkMy(){
		h_gbn.initRenJiGun();
		Hyoka.clear();	
		Hyoka.InitHyoka(h_gbn);
		
		LinkCut.SearchLinkCut(h_gbn,my_isi);
		Toru.SearchToruNigeru(h_gbn,my_isi);

		PointPt pp = Hyoka.getKohoMaxPP();

		Point bp = pp.getPoint();
		int pt = pp.getPt();
		
		Log.e("Tansaku","my**(" + bp.x+ "," + bp.y + ")" + pt);
		return pp;
	}
	
	public static Point CutDeath(Goban map ,int m_isi){
		Vector<PointPt> select_list = new Vector<PointPt>();
		gbn = map;
		my_isi = m_isi;
		your_isi = my_isi ^ 3;
		
		Hyoka.setName("CutDeath");

		String s = "";
		int cut_su = Yoyaku.getCutCount();
		for(int i=0; i<cut_su; i++){
			Point ap = Yoyaku.getCutPoint(i);
			s += "(" + ap.x + "," + ap.y + ")";
		}		
		Log.e("CutDeath",s);

		
		init();
		
		Vector<Point> rm_list = new Vector<Point>();
		Vector<PointPt> koho_list = Hyoka.getKohoHeighList(12,18);
		for(int i=0; i<koho_list.size(); i++){
			PointPt pp = koho_list.elementAt(i);
			Point bp = pp.getPoint();
			boolean uteru = TamesiUtu(my_isi,bp);
			if (uteru){
				boolean death = false;
				// A candidate counts as dead when some empty cut point, played by the opponent,
				// leaves a chain there with getRoundKuuSu() above 1, and the group at bp is null
				// or reports getDeath().
				for(int j=0; j<cut_su; j++){
					Point ap = Yoyaku.getCutPoint(j);
					
					if (h_gbn.getStatus(ap)==0){
						uteru = TamesiUtu(your_isi,ap);
						if (uteru){
							h_gbn.initRenJiGun();
							Ren rc = h_gbn.getRen(ap);
							if (rc.getRoundKuuSu() == 1){
								TamesiModosu();
							} else {
								Gun g = h_gbn.getGun(bp);
								if (g == null){
									death = true;
									TamesiModosu();
									break;
								}
								if (g.getDeath()){
									death = true;
									TamesiModosu();
									break;
								}										
								TamesiModosu();
							}
						}
					}
				}
				// Candidates where my stone is illegal go to neither list and stay in Hyoka.
				if (death == false){
					select_list.add(pp);
				} else {
					rm_list.add(pp.getPoint());
				}
				TamesiModosu();
			}
		}
		Hyoka.removeKoho(rm_list);
		
		s = "";
		for(int i=0; i<select_list.size(); i++){
			PointPt pp = select_list.elementAt(i);
			Point bp = pp.getPoint();
			int pt = pp.getPt();
			s += "(" + bp.x + "," + bp.y + ")" + pt;
		}		
		Log.e("CutDeath",s);

		Point point;
		
		if (select_list.size() == 0){
			point = new Point(0,0);
		} else {
			// If no candidate was removed, no cut is dangerous, so no point is forced.
			if (rm_list.size() == 0){
				point = new Point(0,0);
			} else {
				// A random survivor is returned only when at least one candidate was removed.
				Random r = new Random();
				int i = r.nextInt(select_list.size());
				PointPt pp = select_list.elementAt(i);
				point = pp.getPoint();
			}
		}
		return point;
	}
}
