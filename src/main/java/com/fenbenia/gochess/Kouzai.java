/*
 * Collects candidate moves against opponent Ren groups that have exactly two liberties, and
 * getKouzai then returns the best-scored point. Each candidate is scored by trying both liberties
 * on the board, evaluating, and undoing the moves. Candidates live in a static list that
 * SearchKouzai clears, so getKouzai reports only the latest search.
 */
package com.fenbenia.gochess;

import android.graphics.Point;
import android.util.Log;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Kouzai extends Tamesu {

	
	private static Vector<PointPt> koho_list = new Vector<PointPt>();
	
	public static void SearchKouzai(Goban goban, int my_isi_iro){
		gbn = goban;
		my_isi = my_isi_iro;
		// XOR with 3 swaps colour 1 and colour 2.
		your_isi = my_isi ^3;

		Hyoka.setName("Kouzai");
		init();
		koho_list.clear();
		SearchKouzai();
		dump();
	}

	private static void SearchKouzai(){
		AtariToru();
	}
	

	
	private static void AtariToru(){
		Hashtable ren_list = gbn.getRenList();
		Enumeration e = ren_list.elements();
		while(e.hasMoreElements()){
			Ren r1 = (Ren)e.nextElement();
			if( r1.getIsiIro()!=my_isi ){
				int n = r1.getRoundKuuSu();
				if( n==2 ){
					if( !r1.getDeath()){
						AtariToru( r1 );
					}
				}
			}
		}
	}
	
	private static void AtariToru(Ren ren){
		Point ap = (Point)ren.getYoso(0);
		Gun gun = gbn.getGun(ap);
		if( gun.getDeath()){ return;}
		if( gun.getSemeai()){ return;}
		
		Point libA = ren.getRkuuL(0);
		Point libB = ren.getRkuuL(1);
		// コウの取り返しの点も打てない
		boolean utenai1 = gbn.getUtenai(my_isi,libA) || Basic.isKou(libA);
		boolean utenai2 = gbn.getUtenai(my_isi,libB) || Basic.isKou(libB);
		
		
		// Skipped only when neither liberty is playable; target is libA unless libA is unplayable,
		// and both points are still played in trial.
		if( !utenai1 || !utenai2){
			Point target = libA;
			Point other = libB;
			if(utenai1){
				target = libB;
				other = libA;
			}
			TamesiUtu(my_isi, target);
			TamesiUtu(my_isi, other);
			int pt =  Hyoka1(my_isi);
			// Two undos match the two trial moves above, restoring the board before the next Ren
			// is examined.
			TamesiModosu();
			TamesiModosu();
			PointPt pp = new PointPt(target, pt);
			koho_list.add(pp);
		}
	}
	
	

	
	public static Point getKouzai(){
		Point cp = new Point(0,0); 
		int pt_max=0;
		for(int i=0;i< koho_list.size();i++){
			PointPt pp = koho_list.elementAt(i);
			int pt = pp.getPt(); 
			// The comparison is strict, so the earliest of equal scores wins, and if no score
			// exceeds 0 the result stays (0,0).
			if( pt_max < pt ){
				pt_max = pt;
				Point bp = pp.getPoint();
				cp = bp;
			}
		}
		return cp;
	}
	
	public static void dump(){
		String s = "";
		for(int i=0;i< koho_list.size();i++){
			PointPt pp = koho_list.elementAt(i);
			Point bp = pp.getPoint(); 
			int pt = pp.getPt();
			s += "(" + bp.x + "," + bp.y + ")" + pt;
		}		
		Log.e("Kouzai",s);
	}
	
}
