/*
 * Decides, for a group with two empty neighbours, whether a staircase walk from them ends against
 * a cell not of the group's colour. The public entry first copies board statuses for x and y from
 * 0 to ban_size+1 into the static status array. It then classifies the two points with
 * Kankei.Kankei2Point. Relation 2 goes straight to the staircase check; relation 1 tries both ways
 * of filling the two points on the Goban and checks each resulting pair. The staircase check picks
 * the points and the direction, and one of four walkers steps over the snapshot. All state is
 * static.
 */
package com.fenbenia.gochess;

import android.graphics.Point;
import android.util.Log;

import java.util.Vector;

public class Sicho {

	public static final int KUU = 0;
	public static final int KURO = 1;
	public static final int SIRO = 2;
	public static final int HEN = 3;
	
	/**
	 * Board snapshot indexed [x][y] and read by the four walkers; only the public method fills it.
	 */
	private static int status[][] = new int[21][21];
	/**
	 * Points visited by the latest walk; it is cleared before each walk.
	 */
	private static Vector<Point> ng_list = new Vector<Point>();
	private static Vector<Point> at_list = new Vector<Point>();


	public static boolean isAbleSichoToru(Ren ren, Goban goban){
    	boolean flg = false;
    	int ban_size = goban.getBanSize();
    	for(int y=0; y<=ban_size+1; y++){
    		for(int x=0; x<=ban_size+1; x++){
    			status[x][y] = goban.getStatus(x,y);
    		}
    	}
    	
    	// 呼吸点2点を取得
    	int isi = ren.getIsiIro();
    	// The group's empty-neighbour list needs at least two entries, so checkRenRound must have
    	// run; only the first two are used.
    	Point a1 = ren.getRkuuL(0);
    	Point a2 = ren.getRkuuL(1);
    	
    	// 2点の関係を検索
    	int kk = Kankei.Kankei2Point(a1, a2);
    	// Any relation other than 1 or 2 leaves the result false.
    	if(kk == 2){
    		// 斜めの場合
    		flg = isAbleSichoToru(isi, a1, a2, goban);
    	}
    	else if(kk == 1){
    		// 横一列の場合
    		flg = isAbleSichoToru2(isi, a1, a2, goban);
    	}
    	return flg;
    }
	
	// a1,a2が横一列
    private static boolean isAbleSichoToru2(int isi, Point a1, Point a2, Goban goban){
    	boolean flg = false;
    	// 両点の縦横チェック結果がともに3の場合のみ調べる
    	int[] TYsu1 = goban.CheckTateYoko(a1);
    	int[] TYsu2 = goban.CheckTateYoko(a2);
    	// Nothing is tried unless both points score exactly 3 on CheckTateYoko's first count.
    	if(TYsu1[0] == 3 && TYsu2[0] == 3){
    		// a1に打って潰れないかを調べる
    		// a1を逃げる局面からa2に打って潰れないかを調べる
    		
	    	int wisi = isi ^ 3;
	    	// a1に打って潰れないかを調べる
	    	goban.setStatus(a1.x, a1.y, wisi);
	    	// wisi swaps the two colours, since 1^3 is 2 and 2^3 is 1. The first trial puts the
	    	// other colour on a1 and the group's colour on a2. It then checks the two points
	    	// getTateYokoLocate returns next to a2.
	    	goban.setStatus(a2.x, a2.y, isi);
	    	Vector<Point> k_list = goban.getTateYokoLocate(a2, 0);
	    	Point b1 = k_list.elementAt(0);
	    	Point b2 = k_list.elementAt(1);
	    	boolean t1 = isAbleSichoToru(isi, b1, b2, goban);
	    	// 戻す
	    	goban.setStatus(a2.x, a2.y, 0);
	    	goban.setStatus(a1.x, a1.y, 0);
	    	goban.setStatus(a2.x, a2.y, wisi);
	    	goban.setStatus(a1.x, a1.y, isi);

	    	// a2に打って潰れないかを調べる
	    	k_list = goban.getTateYokoLocate(a1, 0);
	    	b1 = k_list.elementAt(0);
	    	b2 = k_list.elementAt(1);
	    	boolean t2 = isAbleSichoToru(isi, b1, b2, goban);
	    	goban.setStatus(a2.x, a2.y, 0);
	    	goban.setStatus(a1.x, a1.y, 0);
    	
    		if(t1 || t2){
    			flg = true;
    		}
    	}
		return flg;    
    }
    
    private static boolean isAbleSichoToru(int isi, Point a1, Point a2, Goban goban){
    	boolean flg = false;
    	
    	int[] TYsu1 = goban.CheckTateYoko(a1);
    	int[] TYsu2 = goban.CheckTateYoko(a2);
    	// 片方だけが3以上の場合のみ調べる
    	if(!((TYsu1[0] < 3 || TYsu2[0] < 3) && (TYsu1[0] > 2 || TYsu2[0] > 2))){
    		return false;
    	}

    	Point mt = new Point(0,0);
    	Point ng = new Point(0,0);
    	Point at = new Point(0,0);
    	
    	// a1に打てば正解
    	if(TYsu1[0] == 3){
    		at.x = a1.x;
    		at.y = a1.y;
	    	ng.x = a2.x;
	    	ng.y = a2.y;
    	}
    	// a2に打てば正解
    	else{
    		at.x = a2.x;
    		at.y = a2.y;
    		ng.x = a1.x;
    		ng.y = a1.y;
    	}
    	
    	Point k1 = new Point(0, 0);
    	Point k2 = new Point(0, 0);
    	// k1, k2 は at と ng の対角の2点。空点でない方を元とする
    	k1.x = at.x;
    	k1.y = ng.y;
    	k2.x = ng.x;
    	k2.y = at.y;
    	if(goban.getStatus(k1) == KUU){
    		mt = k2;
    	}
    	else{
    		mt = k1;
    	}
    	Log.e("Sicho", "moto("+mt.x+","+mt.y+")");
    	Log.e("Sicho", "ate("+at.x+","+at.y+")");
    	Log.e("Sicho", "nigeru("+ng.x+","+ng.y+")");

    	ng_list.clear();
    	
    	// 方向を調べる
    	if(mt.y < ng.y){
			// Down
			Log.e("Sicho", "Down");
			if(at.x > ng.x){
				flg = RightDown(ng, isi, 1);
			}
			else{
				flg = LeftDown(ng, isi, 1);
			}
    	}
    	else if(mt.y > ng.y){
			// Up
			Log.e("Sicho", "Up");
			if(at.x > ng.x){
				flg = RightUp(ng, isi, 1);
			}
			else{
				flg = LeftUp(ng, isi, 1);
			}
    	}
    	else if(mt.x < ng.x){
			// Right
			Log.e("Sicho", "Right");
			if(at.y < ng.y){
				flg = RightUp(ng, isi, 0);
			}
			else{
				flg = RightDown(ng, isi, 0);
			}
    	}
    	else if(mt.x > ng.x){
			// Left
			Log.e("Sicho", "Left");
			if(at.y < ng.y){
				flg = LeftUp(ng, isi, 0);
			}
			else{
				flg = LeftDown(ng, isi, 0);
			}
    	}
    	// 元と逃げる点が同じとき
    	else{
    		flg = true;
    	}
    	return flg;
    }
	
    // 右下
    private static boolean RightDown(Point ng, int isi, int mode){
    	// Walks ng down and right while its cell stays empty, changing the caller's Point itself.
    	// Each step probes p2 beside ng on the axis ng is not moving along. A group-colour stone
    	// at p2 ends the walk with false, and so does an empty p2 with such a stone one cell
    	// further. With mode 1, step 0 probes below and moves right, then step 1 probes right and
    	// moves down.
    	boolean flg = false;
    	Log.e("Sicho", "RightDown");
    	int c = 0;
    	String s="", s2="";
    	boolean nigereru = false;
    	while(status[ng.x][ng.y] == KUU){
    		Point pt = new Point(ng.x, ng.y);
    		s += "("+ng.x+","+ng.y+")";
    		ng_list.add(pt);
    		
    		Point p2 = new Point(ng.x, ng.y);
    		if(c%2 == mode){
    			p2.x++;
    		}
    		else{
    			p2.y++;
    		}
    		s2 += "("+p2.x+","+p2.y+")";
    		at_list.add(p2);
    		
    		if(status[p2.x][p2.y] == isi){
    			nigereru = true;
    			break;
    		}
    		else if(status[p2.x][p2.y] == KUU){
    			Point p3 = new Point(p2.x, p2.y);
    			if(c%2 == mode){
        			p3.x++;
        		}
        		else{
        			p3.y++;
        		}
    			if(status[p3.x][p3.y] == isi){
    				Log.e("Sicho", s);
    	        	Log.e("Sicho", s2);
    	        	return flg;
    			}
    		}
    		
    		if(c%2 == mode){
    			ng.y++;
    		}
    		else{
    			ng.x++;
    		}
    		c++;
    	}
    	
    	Log.e("Sicho", s);
    	Log.e("Sicho", s2);
    	
    	// Reached when ng lands on a non-empty cell. The result is true unless that cell holds the
    	// group's colour or the walk broke off at a p2 of that colour.
    	if(status[ng.x][ng.y] != isi && !nigereru){
    		flg = true;
    	}
    	return flg;
    }
    
    // 左下
    private static boolean LeftDown(Point ng, int isi, int mode){
    	// Mirror of RightDown with x decreasing, so the probes and sideways moves go left.
    	boolean flg = false;
    	Log.e("Sicho", "LeftDown");
    	int c = 0;
    	String s="", s2="";
    	boolean nigereru = false;
    	while(status[ng.x][ng.y] == KUU){    	
    		Point pt = new Point(ng.x, ng.y);
    		s += "("+ng.x+","+ng.y+")";
    		ng_list.add(pt);
    		
    		Point p2 = new Point(ng.x, ng.y);
    		if(c%2 == mode){
    			p2.x--;
    		}
    		else{
    			p2.y++;
    		}
    		s2 += "("+p2.x+","+p2.y+")";
    		at_list.add(p2);

    		if(status[p2.x][p2.y] == isi){
    			nigereru = true;
    			break;
    		}
    		else if(status[p2.x][p2.y] == KUU){
    			Point p3 = new Point(p2.x, p2.y);
    			if(c%2 == mode){
        			p3.x--;
        		}
        		else{
        			p3.y++;
        		}
    			if(status[p3.x][p3.y] == isi){
    	        Log.e("Sicho", s);
    	        Log.e("Sicho", s2);
    	        return flg;
    			}
    		}
    		
    		if(c%2 == mode){
    			ng.y++;
    		}
    		else{
    			ng.x--;
    		}
    		c++;
    	}
    	
    	Log.e("Sicho", s);
    	Log.e("Sicho", s2);
    	
    	if(status[ng.x][ng.y] != isi && !nigereru){
    		flg = true;
    	}
    	return flg;
    }
    
    // 右上
    private static boolean RightUp(Point ng, int isi, int mode){
    	// Mirror of RightDown with y decreasing, so the probes and moves go up.
    	boolean flg = false;
    	Log.e("Sicho", "RightUp");
    	int c = 0;
    	String s="", s2="";
    	boolean nigereru = false;
    	while(status[ng.x][ng.y] == KUU){
    		Point pt = new Point(ng.x, ng.y);
    		s += "("+ng.x+","+ng.y+")";
    		ng_list.add(pt);
    		
    		Point p2 = new Point(ng.x, ng.y);
    		if(c%2 == mode){
    			p2.x++;
    		}
    		else{
    			p2.y--;
    		}
    		s2 += "("+p2.x+","+p2.y+")";
    		at_list.add(p2);

    		if(status[p2.x][p2.y] == isi){
    			nigereru = true;
    			break;
    		}
    		else if(status[p2.x][p2.y] == KUU){
    			Point p3 = new Point(p2.x, p2.y);
    			if(c%2 == mode){
        			p3.x++;
        		}
        		else{
        			p3.y--;
        		}
    			if(status[p3.x][p3.y] == isi){
    	        Log.e("Sicho", s);
    	        Log.e("Sicho", s2);
    	        return flg;
    			}
    		}
    		
    		if(c%2 == mode){
    			ng.y--;
    		}
    		else{
    			ng.x++;
    		}
    		c++;
    	}
    	
    	Log.e("Sicho", s);
    	Log.e("Sicho", s2);
    	
    	if(status[ng.x][ng.y] != isi && !nigereru){
    		flg = true;
    	}
    	return flg;
    }
    
    // 左上
    private static boolean LeftUp(Point ng, int isi, int mode){
    	// Both mirrors combined: x and y decrease, so the walk goes left and up.
    	boolean flg = false;
    	Log.e("Sicho", "LeftUp");
    	int c = 0;
    	String s="", s2="";
    	boolean nigereru = false;
    	while(status[ng.x][ng.y] == KUU){
    		Point pt = new Point(ng.x, ng.y);
    		s += "("+ng.x+","+ng.y+")";
    		ng_list.add(pt);
    		
    		
    		Point p2 = new Point(ng.x, ng.y);
    		if(c%2 == mode){
    			p2.x--;
    		}
    		else{
    			p2.y--;
    		}
    		s2 += "("+p2.x+","+p2.y+")";
    		at_list.add(p2);

    		if(status[p2.x][p2.y] == isi){
    			nigereru = true;
    			break;
    		}
    		else if(status[p2.x][p2.y] == KUU){
    			Point p3 = new Point(p2.x, p2.y);
    			if(c%2 == mode){
        			p3.x--;
        		}
        		else{
        			p3.y--;
        		}
    			if(status[p3.x][p3.y] == isi){
    	        Log.e("Sicho", s);
    	        Log.e("Sicho", s2);
    	        return flg;
    			}
    		}
    		
    		if(c%2 == mode){
    			ng.y--;
    		}
    		else{
    			ng.x--;
    		}
    		c++;
    	}
    	
    	Log.e("Sicho", s);
    	Log.e("Sicho", s2);
    	
    	if(status[ng.x][ng.y] != isi && !nigereru){
    		flg = true;
    	}
    	return flg;
    }
}
