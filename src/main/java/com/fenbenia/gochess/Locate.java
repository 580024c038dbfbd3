/*
 * Holds one board point's coordinates and status, plus a 56-entry kankei array of values for
 * surrounding points, and answers questions over prefixes or ranges of that array. Entries 1 and 2
 * count as own stones and entries of 4 count as the other side's. Index prefixes 0..7, 0..11,
 * 0..19, 0..35 and 0..55 form the successively larger neighbourhoods that the methods name. Point
 * lookups go through Kankei's index-to-point mapping, and some checks consult the Goban's current
 * status instead of the stored entries.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Vector;

public class Locate implements GoConst {

	private int x;
	private int y;
	public int sts;
	public int death;
	private int kankei[] = new int[56];
	public int ji_sts;

	
	public Locate(int x,int y){
		this.x = x; this.y = y;
	}
	
	public void setStatus(int sts){ this.sts = sts; }
	public int getStatus(){ return sts; }

	/**
	 * Copies exactly 56 entries, so the argument must have at least that many; later changes to it
	 * do not affect this Locate.
	 */
	public void setKankei(int[] kankei){
		for( int i=0; i< 56; i++){
			this.kankei[i] = kankei[i];
		}
	}
	
	/**
	 * Returns the internal array itself, so writes by callers change this Locate.
	 */
	public int[] getKankei(){ return kankei; }

	public Vector<Integer> GetAiteGunNo(Goban goban){
		Vector<Integer> gn_list = new Vector<Integer>();
		int i =  (sts ^ 3);
		// Looks only at entries 0..11 that hold 4, and returns each gun number once, in first-seen
		// order.
		for(int idx = 0; idx < 12; idx++){
			if(kankei[idx] == 4){
				Point bp = Kankei.getKankeiBL(x, y, idx);
				int gn = goban.getGunNo(bp);
					
				boolean exist = false;
				for(int j = 0; j < gn_list.size(); j++){
					Integer g1 = gn_list.elementAt(j);
					if( gn == g1.intValue() ){
						exist = true;
						break;
					}
				}
				if( !exist ){
					gn_list.add(new Integer(gn));
				}
			}
		}
		return gn_list;
	}

	
	/**
	 * True when entries 0 to 19 hold only 0 or 3.
	 */
	public boolean isNothingInsideKeima(){

		boolean result = true;
		for( int i=0; i<=19; i++ ){
			if( kankei[i] != 3 && kankei[i] != 0){
				result = false;
				break;
			}
		}
		return result;
	}
	
	public boolean isNothingInsideOKeima(){

		boolean result = true;
		for( int i=0; i<=35; i++ ){
			if(kankei[i] != 3 && kankei[i] != 0){
				result = false;
				break;
			}
		}
		return result;
	}

	public int countInsideOoKeima(int isi){
		return countInside(55, isi);
	}

	public int countInsideOKeima(int isi){
		return countInside(35, isi);
	}
	
	public int countInsideKeima(int isi){
		return countInside(19, isi);
	}
	public int countInside1ken(int isi){
		return countInside(11, isi);
	}
	public int countInsideKosumi(int isi){
		return countInside(7, isi);
	}
	/**
	 * Counts entries 0..kk equal to isi; for example, countInsideKosumi scans entries 0..7.
	 */
	private int countInside(int kk,int isi){
		int count = 0;
		for( int i=0; i<=kk; i++ ){
			if(kankei[i] == isi){count++;}
		}
		return count;
	}
	
	private int countMyIsiInside(int kk){

		int count = 0;
		for( int i=0; i<=kk; i++ ){
			if(kankei[i] == 1 || kankei[i] == 2){
				count++;
			}
		}
		return count;
	}
	
	
	public int countMyIsiBetween(int kk1, int kk2){

		int count = 0;
		for( int i=kk1; i<=kk2; i++ ){
			if(kankei[i] == 1 || kankei[i] == 2){
				count++;
			}
		}
		return count;
	}

	
	public int countMyIsiInsideOkeima(){
		int kk=35;
		return countMyIsiInside(kk);
	}

	private int countYourIsiInside(int kk){

		int count = 0;
		for( int i=0; i<=kk; i++ ){
			if(kankei[i] == 4){
				count++;
			}
		}
		return count;
	}
	
	
	public int countYourInsideOkeima(){
		int kk=35;
		return countYourIsiInside(kk);
	}
	
	
	/**
	 * Keeps points whose stored entry is 1 or 2, and only those that also have a nonzero
	 * Goban.Nansen value.
	 */
	public Vector<Point> getLocateMyNear(Goban goban, int kk){
		Vector<Point> bp_list = new Vector<Point>();
		for( int i=0; i<=kk; i++ ){
			if(kankei[i] == 1 || kankei[i] == 2){
				Point bp = Kankei.getPointKankei( x, y, i );
				if(goban.Nansen(bp) != 0){ bp_list.add( bp ); }
			}
		}
		return bp_list;
	}
	
	public Vector<Point> getLocateYourNear(int kk){
		Vector<Point> bp_list = new Vector<Point>();
		for( int i=0; i<=kk; i++ ){
			if(kankei[i] == 4){
				Point bp = Kankei.getPointKankei( x, y, i );
				bp_list.add( bp );
			}
		}
		return bp_list;
	}

	
	public Vector<Point> getLocateNear(int isi, int kk){
		Vector<Point> bp_list = new Vector<Point>();
		for( int i=0; i<=kk; i++ ){
			if(kankei[i] == isi){
				Point bp = Kankei.getPointKankei( x, y, i );
				bp_list.add( bp );
			}
		}
		return bp_list;
	}
	
	
	/**
	 * Scans only the outer band of entries 28..35, not the inner ones.
	 */
	public boolean existOkeima(int isi){
		for(int i=28; i <= 35; i++){
			if(kankei[i] ==  isi){ return true; }
		}
		return false;
	}
	
	/**
	 * The stored entry only selects nonzero indices; whether a stone is there is decided by the
	 * board's current status being 1 or 2.
	 */
	public boolean existInsideIsi(int kk,Goban goban){
		for( int i=0; i<=kk; i++ ){
			if(kankei[i] != 0){
				Point bp = Kankei.getKankeiBL(x, y, i);
				int sts = goban.getStatus(bp);
				if(sts == 1 || sts == 2){return true;}
			}
		}
		return false;
	}

	public boolean existInsideOkeima(Goban goban){
		return existInsideIsi(35,goban);
	}
	
	public boolean existInsideOokeima(Goban goban){
		return existInsideIsi(55,goban);
	}
	
	
	public boolean exist1ken(int isi){
		for( int i=8; i <= 11; i++ ){
			if(kankei[i] == isi){ return true; }
		}
		return false;
	}
	
	
	/**
	 * Skips entries 0..3 and stops at 47. Only the value 1 counts, unlike existKankei2, which also
	 * accepts 2 and rejects points whose board status is 3.
	 */
	public boolean existKankei(){
		for( int i=4; i <= 47; i++ ){
			if(kankei[i] == 1){ return true; }
		}
		return false;
	}
	
	public boolean existKankei2(Goban goban){
		for( int i=4; i <= 47; i++ ){
			if(kankei[i] == 1 || kankei[i] == 2){
				Point bp = Kankei.getKankeiBL( this.x, this.y, i );
				if(goban.getStatus( bp ) != 3){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns the entry, among 8..11, whose point equals bp. A point outside that set also gives
	 * 0, the same as an empty entry.
	 */
	public int kankei1ken(Point bp){
	
		for( int idx=8; idx <= 11; idx++ ){
			Point kbp = Kankei.getPointKankei( x, y, idx );
			if( bp.equals(kbp) ){
				return kankei[idx];
			}
		}
		return 0;
	}
	public int kankei2ken(Point bp){
	
		for( int idx=24; idx <= 27; idx++ ){
			Point kbp = Kankei.getPointKankei( x, y, idx );
			if( bp.equals(kbp) ){
				return kankei[idx];
			}
		}
		return 0;
	}
	
	
	/**
	 * Returns the first gun, in index order within 0..35, whose number differs from the gun at ap.
	 * Returns null when every point with an entry of 4 lies in that same gun.
	 */
	public Gun getYourGunAnother(Goban goban, Point ap){
		Gun g_ap = goban.getGun( ap );
		for( int i=0; i<=35; i++ ){
			if(kankei[i] == 4){
				Point bp = Kankei.getPointKankei( x, y, i );
				Gun g1 = goban.getGun( bp );
				if( g1.getGunNo() != g_ap.getGunNo() ){
					return g1;
				}
			}
		}
		return null;
	}
	
}
