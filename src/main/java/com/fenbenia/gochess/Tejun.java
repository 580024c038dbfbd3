/*
 * Keeps the move record: a list of played points, a cursor tesu that next and prev move within it,
 * and copies of captured points keyed by 1-based move number. add only appends and never moves the
 * cursor, while delFrom truncates. The color, prisoner and record-string methods read this state.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Hashtable;
import java.util.Vector;

public class Tejun implements GoConst{
	private int tesu = 0;
	private Vector tejunList = new Vector();
	private Hashtable toruHash = new Hashtable();

	 public void init(){ 
		tesu = 0;
		tejunList.removeAllElements();
		toruHash.clear();
	}
	 
	public int getTesu(){
		return tesu;
	}
	
	public int getKirokuTesu(){
		return tejunList.size();
	}
	
	/**
	 * Returns the new move's 1-based number. Captures are stored only for points with x not 0 and
	 * a non-empty list.
	 */
	public int add(Point p, Vector toruList){ 
		Point np = new Point(p.x,p.y);
		tejunList.addElement(np);

		
		int te = tejunList.size();
		
		if (p.x != 0 && toruList != null){
			if (!toruList.isEmpty()){
				@SuppressWarnings("unchecked")
                Vector<Point> copyList = Util.clonePoint(toruList);
				toruHash.put(new Integer(te),copyList);
			}
		}
		
		return te;
	}
	
	public void next(){ 
		if (tesu < tejunList.size()){
			tesu++;
		}
	}
	
	 public void prev(){ 
		if (tesu > 0){
			tesu--;
		}
	}
	
	public int getIsiIro(Goban goban, int tesu){
		int isi;
				
		// With getOkiIsi from -1 to 1, odd moves are color 1; otherwise odd moves are color 2.
		if (goban.getOkiIsi() < 2 && goban.getOkiIsi() > -2){
			if (tesu % 2 == 0){
				isi = 2;
			} else {
				isi = 1;
			}
		} else {
			if (tesu % 2 == 0){
				isi = 1;
			} else {
				isi = 2;
			}
		}
		return isi;
	}
	
	public int getNowIsiIro(Goban goban){
		return getIsiIro(goban, tesu);
	}
	
	public int getNextIsiIro(Goban goban){
		int isi = getNowIsiIro(goban);
		return isi ^ 3;
	}
	
	public Point getNowLocate(){ 
		return getLocate(tesu);
	}

	/**
	 * Move te sits at index te-1; a te of 0 or less gives (0,0).
	 */
	public Point getLocate(int te){
		if (te <= 0){
			return new Point(0,0);
		}
		return (Point)tejunList.elementAt(te-1);
	}
	
	@SuppressWarnings("unchecked")
    public Vector<Point> getNowToruList(){ 
		return getToruList(tesu);
	}

	@SuppressWarnings("unchecked")
    public Vector<Point> getToruList(int te){
		return (Vector<Point>)toruHash.get(new Integer(te));
	}

	/**
	 * A capture list must exist for the current move, which getNowToruSu() above 0 shows.
	 */
	public Point getNowToruPoint(int i){ 
		Vector<Point> toruList = getToruList(tesu);
		return (Point)toruList.elementAt(i);
	}
	
	public int getNowToruSu(){ 
		int su = 0;
		Vector<Point> list = getNowToruList();
		if (list != null){
			su = list.size();
		}
		return su;
	}
	
	/**
	 * Keeps the first te moves: with 5 moves, delFrom(2) drops keys 3 to 5 and removes index 2
	 * three times.
	 */
	public void delFrom(int te){ 
		if (te < 0) 
			return;
		// the record shrinks while deleting, so take its length first
		int kiroku = getKirokuTesu();
		for (int i=te;i<kiroku; i++){
			toruHash.remove(new Integer(i+1));
			tejunList.removeElementAt(te);
		}
		if (te < tesu){
			tesu = te;
		}
	}
	
	public int getAgeHama(Goban goban, int sts){
		int amari;
		if (sts==1){
			if (goban.getOkiIsi() < 2 ){
				amari = 1;
			} else {
				amari = 0;
			}
		} else {
			if (goban.getOkiIsi() < 2 ){
				amari = 0;
			} else {
				amari = 1;
			}
		}
		int hama = 0;
		for(int i=1; i<=tesu; i++){
			Vector<Point> toruList = getToruList(i);
			if (toruList == null)
				continue;
			// Counts captures in moves 1 to tesu of one parity: for sts 1 and getOkiIsi below 2,
			// these are the odd moves.
			if (i % 2 == amari){
				hama = hama + toruList.size();
			}
		}
		return hama;
	}

	public String getKifu(){
		String kifu = "";
		for(int i=0; i<tejunList.size(); i++){
			Point bp = (Point)tejunList.elementAt(i);
			// Coordinates become letters starting from 'a' for 1, and the whole record is written
			// regardless of tesu.
			char x = (char)(96+bp.x);
			char y = (char)(96+bp.y);
			kifu += "[" + x + y + "]";
		}
		return kifu;
	}
}
