/*
 * Represents one connected group of same-status points on the board, numbered by ren_no, with its
 * colour, its member points and lists the board fills in. checkRenRound collects the empty points
 * next to members, and renRound collects the numbers of other groups touching it. Both read the
 * Goban, so they must be rerun after the board changes. witchJi reads the neighbour numbers back
 * through the Goban, so renRound must run before it. The death, sicho and uttegaeshi flags are set
 * by callers and only stored here.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Vector;

public class Ren implements GoConst{
	
	public static final int IS_KAKEME = 1;
	public static final int IS_KAKEME_KAMO = 2;
	public static final int IS_ME = 3;
	public static final int IS_NOT_JI = 4;
	
	private int ren_no;
	private int isi_iro;
	private int isi_su;
	private boolean death = false;
	/**
	 * Member points; the constructor, addYoso and delYoso each reset isi_su to its size.
	 */
	private Vector<Point> yoso = new Vector<Point>();
	
	private Vector<Point> kuuList = new Vector<Point>();	
	private Vector<Integer> roundRenNo = new Vector<Integer>();
	private Vector<Integer> gunRenNo = new Vector<Integer>();
	
	private boolean sicho_trr = false;
	private Point sicho_bp;
	private boolean uttegaeshi = false;
	
	public Ren(int ren_no, int sts, Vector dngList) {
		super();
		this.ren_no = ren_no;
		this.isi_iro = sts;
		// The vector is kept by reference, not copied, so addYoso and delYoso also change the
		// caller's list.
		yoso = dngList;
		isi_su = yoso.size();
	}
	
	public int getRenNo(){
		return this.ren_no;
	}
	
	public Point getYoso(int i){
		return yoso.elementAt(i);
	}
	 
	public int getIsiIro(){
		return this.isi_iro;
	}
	
	public int getIsiSu(){
		return this.isi_su;
	}
	
	public int getJiSu(){
		return this.isi_su;
	}
	
	public int getRoundRenSu(){
		return this.roundRenNo.size();
	}
	
	public int getRoundRenNo(int i){
		Integer renno = roundRenNo.elementAt(i);
		return renno.intValue();
	}
	
	public Vector getGunRenNo(){
		return this.gunRenNo;
	}
	
	public int getGunRenSu(){
		return this.gunRenNo.size();
	}
	
	/**
	 * Rebuilds only when the list is empty, so a group with no empty neighbours rescans on every
	 * call. A non-empty list is returned as cached until checkRenRound runs again.
	 */
	public int getKuuSu(Goban goban){
		if(this.kuuList.size() == 0){
			checkRenRound(goban);
		}
		return this.kuuList.size();
	}
	
	public int getRoundKuuSu(){
		return this.kuuList.size();
	}
	
	public Point getRkuuL(int i){
		return this.kuuList.elementAt(i);
	}
	
	public void setDeath(boolean death){
		this.death = death;
	}
	
	public boolean getDeath(){
		return this.death;
	}
	
	public boolean getSichoTrr(){
		return this.sicho_trr;
	}
	
	public void setSichoLocate(Point bp){
		sicho_trr = true;
		this.sicho_bp = bp;
	}
	
	public Point getSichoLocate(){
		// With no location set, this stores and returns (0,0) but leaves sicho_trr false.
		if(sicho_bp == null){
			sicho_bp = new Point(0,0);
		}
		return this.sicho_bp;
	}
	
	public boolean getUttegaeshi(){
		return this.uttegaeshi;
	}
	
	public void setUttegaeshi(boolean value){
		this.uttegaeshi = value;
	}
	
	public void checkRenRound(Goban goban){
	   	// Clearing first makes repeated calls rebuild the list instead of appending to it.
	   	this.kuuList.clear();
	   	for(int i=0; i<yoso.size(); i++){
	   		Point bp = yoso.elementAt(i);
			for(int j=0; j<4; j++){
		        int x = bp.x + addx[j];
		    	int y = bp.y + addy[j];
		    	Point bl = new Point(x,y);
		    	int sts = goban.getStatus(bl);
		    	if(sts == 0){
		    		Util.addPoint(kuuList, bl);
		    	}
	    	}
		}
	}

	public void addYoso(Point bp){
		yoso.addElement(bp);
		isi_su = yoso.size();
	}
	
	public void delYoso(Point bp){
		for(int i=0; i<yoso.size(); i++){
			Point bl = yoso.elementAt(i);
			if(bl.x == bp.x && bl.y == bp.y){
				yoso.removeElementAt(i);
				isi_su = yoso.size();
				break;
			}
		}
	}
	
	public void renRound(Goban goban) {
		roundRenNo.clear();
		
		for(int i=0; i<yoso.size(); i++){
			Point bp = yoso.elementAt(i);
			for(int j=0; j<4; j++){
		        int x = bp.x + addx[j];
		    	int y = bp.y + addy[j];
		    	Point ap = new Point(x,y);
		    	int renNo = goban.getRenNo(ap);
		    	// Zero means no group is there, and the group's own number is skipped, so only
		    	// other touching groups are recorded.
		    	if(renNo != 0 && ren_no != renNo){
		    		Util.addInteger(roundRenNo, renNo);
		    	}
	    	}
		}
	}
	
	// 空点の連が、周りの連からどちらの地かを調べる
	// 戻り値 0=不明 1=黒 2=白
	public int witchJi(Goban goban){
		int isi_iro = getIsiIro();
		
		int ji = 0;
		if(isi_iro == 0){
			int kuro = 0;
			int siro = 0;
			for(int i=0; i<roundRenNo.size(); i++){
				Integer ren_no = roundRenNo.elementAt(i);
				Ren ren = goban.getRen(ren_no);;
				
				// A dead group counts for the opposite colour. With one live black and one dead
				// white neighbour, kuro is 2 and siro is 0, so the result is 1. Any mix of both
				// colours gives 0, as does a group whose own colour is not 0.
				if(ren.getIsiIro() == 1){
					if(ren.getDeath()){
						siro++;
					}
					else{
						kuro++;
					}
				}
				else{
					if(ren.getDeath()){
						kuro++;
					}
					else{
						siro++;
					}
				}
			}
			
			if(kuro > 0 && siro == 0){
				ji = 1;
			}
			else if(kuro == 0 && siro > 0){
				ji = 2;
			}
		}
		return ji;
	}
	
	public void addGunRenNo(int ren_no){
		for(int i=0; i<gunRenNo.size(); i++){
			Integer rn = gunRenNo.elementAt(i);
			if(ren_no == rn.intValue()){
				return;
			}
		}
		gunRenNo.add(new Integer(ren_no));
	}
}
