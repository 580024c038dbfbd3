/*
 * Groups board cells into numbered Ji regions by flood filling from each cell whose Goban.getJiSts
 * value is nonzero, joining orthogonal neighbours whose values are not of opposite sign. initJi
 * rebuilds every region from scratch, while createNewJiAdd adds one region under the next number.
 * removeOldJi compares that region's cells against the snapshot taken by copyJiTbl, so copyJiTbl
 * must run before the board changes. ji_tbl maps each cell to its region number, and ji_list maps
 * that number to its Ji.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Hashtable;
import java.util.Vector;

public class JiList {
	
	public final static int KUU = 0;
	public final static int KURO = 1;
	public final static int SIRO = 2;
	/**
	 * HEN is the Goban.getStatus value that stops the flood fill in addAwd.
	 */
	public final static int HEN = 3;
	
	
	/**
	 * Indexed [x][y], with cells 1..ban_size in use; 0 means the cell belongs to no region.
	 */
	private int ji_tbl[][] = new int[21][21];
	private int ji_tbl_old[][] = new int[21][21];
	private Hashtable ji_list = new Hashtable();
	/**
	 * Last number handed out; only init resets it, so numbers stay unique until the next initJi.
	 */
	private int ji_max=0;

	/**
	 * createDango reads only the first four pairs, the four orthogonal steps.
	 */
	private static final int[] addx = { 0,+1,0,-1,+0 };
	private static final int[] addy = { -1,0,+1,+0,-1 };
	
	/**
	 * Scratch state shared by createDango and addAwd: visited marks, the growing region, and the
	 * cells found in the current round.
	 */
	private boolean cc[][] = new boolean[21][21];
	private Vector<Point> dngList = new Vector<Point>();
	private Vector<Point> awdList = new Vector<Point>();
	
	public JiList(){}

	public Hashtable getJiList(){ return ji_list; }
	
	public int getJiNo(Point bp){ return ji_tbl[bp.x][bp.y]; }
	public int getJiNo(int x, int y){ return ji_tbl[x][y]; }

	public Ji getJi(int x,int y){
		int ji_no = ji_tbl[x][y];
		Ji ji=null;
		ji = getJi(ji_no);
		return ji;
	}

	public Ji getJi(int ji_no){
		Ji ji=null;
		ji = (Ji)ji_list.get(new Integer(ji_no));
		return ji;
	}

	
	private void init(Goban goban){
		ji_max=0;
		int ban_size = goban.getBanSize();
		for(int y=1;y<= ban_size;y++){
			for(int x=1;x<= ban_size;x++){
				ji_tbl[x][y] = 0;
			}
		}
		ji_list.clear();
	}
	
	
	public void initJi(Goban goban){
		init(goban);
		
		int ban_size = goban.getBanSize();
		for(int y=1;y<= ban_size;y++){
			for(int x=1;x<= ban_size;x++){
				if(ji_tbl[x][y]==0){
					int sts1 = goban.getJiSts(x,y);
					if( sts1 != 0 ){
						ji_max++;
						jiNew(goban, x, y, ji_max);
					}
				}
			}
		}
	}
	
	private void jiNew(Goban goban, int x, int y, int ji_no){
		int sts = 0;
		sts = goban.getJiSts(x,y);
		if( sts != 0 ){
			
			int ji_iro=1;
			// A positive status gives colour 1 and a negative one gives colour 2.
			if( sts > 0 ){ ji_iro=1;} else { ji_iro=2;}
			Vector<Point> yosoList = createDango( goban, x, y );
			Ji ji = new Ji(ji_no, ji_iro, yosoList);
			sts = goban.getJiSts(x,y);
			ji_list.put( new Integer(ji_no), ji);
			// dngList still holds the cells that createDango just gathered, so this loop must run
			// before any other fill reuses it.
			for(int i=0;i<dngList.size();i++){
				Point dng = (Point)dngList.elementAt(i);
				ji_tbl[dng.x][dng.y] = ji_no;
			}
		}
	}

	private Vector<Point> createDango(Goban goban, Point bp){
		return createDango(goban, bp.x, bp.y);
	}
	
	private Vector<Point> createDango(Goban goban, int x, int y){
		int alen = 4;
		int ban_size = goban.getBanSize();
		for(int cy=0;cy <= ban_size;cy++){
			for(int cx=0;cx <= ban_size;cx++){
				cc[cx][cy] = false;
			}
		}

		dngList.removeAllElements();
		Point p = new Point(x,  y);
		dngList.addElement(p);
		cc[x][y] = true;

		// Breadth-first by rounds: entries newPtr..newPtr+newCnt-1 of dngList are the cells added
		// in the last round, and only their neighbours are examined.
		int newPtr = 0;
		int newCnt = 1;
		while(newCnt > 0){
			awdList.removeAllElements();
			for(int n=newPtr;n < newPtr + newCnt;n++){
				Point member = (Point)dngList.elementAt(n);
				for(int i=0;i < alen;i++){
					addAwd(goban, member, addx[i], addy[i]);
				}
			}
			if(awdList.size() > 0){
				newPtr += newCnt;
				newCnt = awdList.size();
				for(int i=0;i < awdList.size();i++){
					Point dng = awdList.elementAt(i);
					dngList.addElement(dng);
				}
			}else{
				newCnt = 0;
			}
		}
		return Util.clonePoint(dngList);
	}

	private void addAwd(Goban goban,Point c,int ax,int ay){
		Point p = new Point(c.x + ax,c.y + ay);
		if(goban.getStatus(p) != HEN){
			if(cc[p.x][p.y] == false){
				cc[p.x][p.y] = true;
				int sts2 = goban.getJiSts(p.x, p.y);
				if( sts2 != 0 ){
					int sts1 = goban.getJiSts(c.x, c.y);
					// Rejects only opposite signs: for example, sts1=3 and sts2=-1 fail the first
					// clause. The neighbour stays marked in cc either way, which is harmless
					// because every member of one fill shares a sign.
					if( (sts1 <= 0 || sts2 >= 0) && ( sts1 >=0 || sts2 <= 0) ){
						awdList.addElement(p);
					}
				}
			}
		}
	}


	public void copyJiTbl(Goban goban){
		int ban_size = goban.getBanSize();
		for(int y=1;y<=ban_size;y++){
			for(int x=1;x<=ban_size;x++){
				ji_tbl_old[x][y] = ji_tbl[x][y];
			}
		}
	}

	public int createNewJiAdd(Goban goban,Point bp){
		ji_max++;
		int ji_no = ji_max;
		jiNew(goban, bp.x, bp.y, ji_no);
		return ji_no;
	}
	
	/**
	 * new_ji_no must name a region in ji_list, or getJi returns null. For each cell of the new
	 * region, this clears the kakeme mark and collects the nonzero old region number that the cell
	 * had in the copyJiTbl snapshot.
	 */
	public Vector<Integer> removeOldJi(Goban goban, int new_ji_no){
		Vector<Integer> delji_list = new Vector<Integer>();
		
		Ji ji = getJi(new_ji_no);
		for(int i=0;i< ji.getJiSu();i++){
			Point bp = ji.getYoso(i);
			goban.setKakeme(bp, 0);

			int jn = ji_tbl_old[bp.x][bp.y]; 
			if( jn != 0 ){
				Util.addInteger(delji_list, jn);
			}
		}
		return delji_list;
	}

}
