/*
 * Keeps the board-wide index of groups: ren_tbl maps each coordinate to a group number, with 0
 * meaning none, and ren_list maps numbers to Ren objects. createRen rebuilds both in order: init
 * clears them, initIsi numbers each stone group upward from ren_max in row-major order, and
 * renRound fills each group's neighbour numbers. initKuuRen can then add groups for empty regions
 * whose getJiSts is non-zero, continuing the same numbering, so it must follow initIsi. checkRen
 * tests that the two tables agree.
 */
package com.fenbenia.gochess;

import android.graphics.Point;
import android.util.Log;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class RenList {
	
	/**
	 * Indexed [x][y]; 21 cells per side leave room for coordinates 0 to 20.
	 */
	private int ren_tbl[][] = new int[21][21];
	private Hashtable ren_list;
	private int ren_max;
	
	public RenList() {
		ren_list = new Hashtable();
		ren_max = 0;
	}
	
	public int getRenNo(Point bp){
		return ren_tbl[bp.x][bp.y];
	}
	
	public int getRenNo(int x, int y){
		return ren_tbl[x][y];
	}
	
	public void setRenNo(Point bp, int ren_no){
		ren_tbl[bp.x][bp.y] = ren_no;
	}
	
	public Ren getRen(Point bp){
		return getRen(bp.x, bp.y);
	}
	
	public Ren getRen(int x, int y){
		int ren_no = ren_tbl[x][y];
		return getRen(ren_no);
	}
	
	public Ren getRen(int ren_no){
		return (Ren)ren_list.get(new Integer(ren_no));
	}
	
	public Hashtable getRenList(){
		return ren_list;
	}
	
	public int getRenCount(){
		return ren_list.size();
	}
	
	public void removeRen(int ren_no){
		if(ren_no == 2){
			ren_no = 2;
		}
		Ren ren = (Ren)ren_list.get(new Integer(ren_no));
		// The number must be registered; otherwise ren is null and this line throws
		// NullPointerException.
		for(int i=0; i<ren.getIsiSu(); i++){
			Point bp = ren.getYoso(i);
			ren_tbl[bp.x][bp.y] = 0;
		}
		ren_list.remove(new Integer(ren_no));
		
		for(int y=1; y<=9; y++){
			for(int x=1; x<=9; x++){
				if(ren_tbl[x][y] == ren_no){
					ren_tbl[x][y] = 0;
				}
			}
		}
	}
	
	public void delYoso(Point bp){
		ren_tbl[bp.x][bp.y] = 0;
	}
	
	/**
	 * Only marks the group's cells in ren_tbl; the Ren is not added to ren_list.
	 */
	public void setRenNo(Ren ren){
		int ren_no = ren.getRenNo();
		for(int i=0; i<ren.getIsiSu(); i++){
			Point bp = ren.getYoso(i);
			ren_tbl[bp.x][bp.y] = ren_no;
		}
	}
	
	public void init(Goban goban){
		ren_max = 0;
		int ban_size = goban.getBanSize();
		
    	for(int y=1; y<=ban_size; y++){
    		for(int x=1; x<=ban_size; x++){
    			ren_tbl[x][y] = 0;
    		}
    	}
    	ren_list.clear();
	}
	
	public void createRen(Goban goban){
		init(goban);

    	initIsi(goban);
    	renRound(goban);
	}
	
	public void initIsi(Goban goban){
		int ban_size = goban.getBanSize();
		for(int y=1; y<=ban_size; y++){
    		for(int x=1; x<=ban_size; x++){
    			int sts = goban.getStatus(x,y);
    			// A cell that already carries a number belongs to a group created earlier in the
    			// scan, so each group is built once.
    			if(sts != 0 && ren_tbl[x][y] == 0){
    				ren_max++;
    	        	renNew(goban,x,y,ren_max);
    			}
    		}
    	}
	}
	
	// 領域を作成
	public void initKuuRen(Goban goban){
		int ban_size = goban.getBanSize();
    	for(int y=1; y<=ban_size; y++){
    		for(int x=1; x<=ban_size; x++){
    			int sts = goban.getStatus(x,y);
    			if(sts == 0 && ren_tbl[x][y] == 0){
        			int sts1 = goban.getJiSts(x,y);
        			if(sts1 != 0){
        				ren_max++;
        	        	renNew(goban,x,y,ren_max);
        			}
    			}
    		}
    	}
	}
	
	public void renRound(Goban goban){
		Enumeration e = ren_list.elements();
		while(e.hasMoreElements()){
			Ren ren = (Ren)e.nextElement();
			ren.renRound(goban);
		}
	}
	
	public void renNew(Goban goban, Point bp, int ren_no) {
        renNew(goban, bp.x, bp.y, ren_no);
	}
	
	private void renNew(Goban goban, int x, int y, int ren_no) {
		int sts = goban.getStatus(x, y);
    	// createDango leaves the group's points in the Goban's dango list, which is read on the
    	// next line. The Ren gets a clone, while the original list is used to mark ren_tbl.
    	goban.createDango(x, y);	
    	Vector dngList = goban.getDngList();
        Vector<Point> yosoList = Util.clonePoint(dngList);
        Ren ren = new Ren(ren_no, sts, yosoList);
        ren_list.put(new Integer(ren_no), ren);
        
        for(int i=0; i<dngList.size(); i++){
        	Point dng = (Point)dngList.elementAt(i);
        	ren_tbl[dng.x][dng.y] = ren_no;
        }
	}
	
	public int getAveRenNo(){
		// Returns one more than the highest registered number. For example, numbers 1, 3 and 4
		// give 5, and an empty list gives 1.
		int ren_no_max = 0;
		Enumeration e = ren_list.elements();
		while(e.hasMoreElements()){
			Ren ren = (Ren)e.nextElement();
			int ren_no = ren.getRenNo();
			if(ren_no_max < ren_no){
				ren_no_max = ren_no;
			}
		}
		ren_no_max++;
		return ren_no_max;
	}
	
	public boolean checkRen(Goban goban){
		// Returns true when any inconsistency is found and logs each one. The checks are a
		// neighbour number with no registered group, or a table cell whose group is missing or
		// does not list that point.
		boolean check = false;
		Enumeration e = ren_list.elements();
		while(e.hasMoreElements()){
			Ren r1 = (Ren)e.nextElement();
			
			for(int i=0; i<r1.getRoundRenSu(); i++){
    			int rn = r1.getRoundRenNo(i);
    			Ren r2 = goban.getRen(rn);
    			if(r2 == null){
					check = true;
					Log.e("checkRen", r1.getRenNo() + "-" + rn);
				}
			}
		}
		
		// ren_tbl の0以外の連番号が、その連の要素に含まれているかチェック
		int ban_size = goban.getBanSize();
		for(int y=1; y<=ban_size; y++){
			for(int x=1; x<=ban_size; x++){
				int rn = ren_tbl[x][y];
				if(rn == 0){
					continue;
				}
				Ren r1 = goban.getRen(rn);
				boolean exist = false;
    			for(int i=0; r1 != null && i<r1.getIsiSu(); i++){
    				Point bp = r1.getYoso(i);
    				if(x == bp.x && y == bp.y){
    					exist = true;
    				}
    			}
    			
    			if(!exist){
    				check = true;
    				Log.e("checkRen", "ren_tbl=" + rn);
    			}
			}
		}
		return check;
	}
}
