/*
 * Scores Go positions and collects scored candidate moves for choosing the next move, all through
 * static state shared by every caller. InitHyoka must run on the current board first: it records
 * the baseline score, each stone's group state, the doubled capture counts and the stone colours.
 * CalcHyoka then scores a changed board against that baseline. addKoho relies on the stored
 * colours to drop occupied points. Candidates gather in koho_list, and the getters pick the best,
 * a random or a high-scoring subset of them. getResult, whichWin and getRemainder score a finished
 * game.
 */
package com.fenbenia.gochess;

import android.graphics.Point;
import android.util.Log;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Random;
import java.util.Vector;

//**************************************************************************
//*                   Hyoka                                                *
//**************************************************************************

public class Hyoka implements GoConst{
	/**
	 * Group states written into status and now_status. The value 0 in those arrays means no state
	 * has been recorded for that point.
	 */
	public static final int H_LIFE = 1;
	public static final int H_DEATH = 2;
	public static final int H_SEMEAI = 3;
	
	/**
	 * When true, ThisHyoka logs the board and every score term. InitHyoka turns it on for its own
	 * evaluation and then sets it to false, so any value from setDump is lost after InitHyoka.
	 */
	private static boolean dump_hyoka = false;
	/**
	 * Baseline score saved by InitHyoka. CalcHyoka reports each new score as a difference from it.
	 */
	private static int NowHyoka;
	/**
	 * Black and white capture counts at InitHyoka, doubled. ThisHyoka adds them to the board's own
	 * counts only when now_flg is false.
	 */
	private static int NowKuroHama;
	private static int NowSiroHama;
	/**
	 * State snapshot taken at InitHyoka and indexed [x][y] from 1 to the board size, so a 20x20
	 * array allows boards up to 19.
	 */
	private static int now_status[][] = new int[20][20];
	/**
	 * Filled by ThisHyoka for every group: living, dead or in an unresolved semeai.
	 */
	private static int status[][] = new int[20][20];
	/**
	 * Stone colours copied at InitHyoka. addKoho rejects any point that is non-zero here.
	 */
	private static int gbn_status[][] = new int[20][20];
	
	/********************/
	/* 候補手           */
	/********************/
	protected static Vector<PointPt> koho_list = new Vector<PointPt>();		/* 候補手リスト */
	/**
	 * Second candidate list. In the code shown it is read only by isExistKoho and emptied by
	 * clear().
	 */
	protected static Vector<PointPt> koho2_list = new Vector<PointPt>();	/* 候補手リスト */
	/**
	 * List of scored points kept apart from the candidates. Only clearTorareru resets it; clear()
	 * leaves it alone.
	 */
	protected static Vector<PointPt> tr_list = new Vector<PointPt>();		/* 取られる手リスト */
	/**
	 * Log tag for the candidate dumps, set through setName.
	 */
	static String class_name = "";
	/**
	 * Score offered for the ko point. addKoho stores it here instead of in koho_list, and clear()
	 * resets exist_kou but keeps this value.
	 */
	static int kou_pt = 0;
	private static boolean exist_kou = false;
	/**
	 * A later call for the ko point overwrites kou_pt. Repeated calls for any other point add
	 * separate entries, so one point can appear several times in koho_list.
	 */
	public static void addKoho(Point bp,int pt){
		if( bp.x == 6 && bp.y == 10 ) {
			Log.e(class_name,"("+bp.x+","+bp.y+")"+pt);
		}
		if( bp.x  == Basic.KouBL.x && bp.y  == Basic.KouBL.y ) {
			kou_pt = pt;
			exist_kou = true;
			return;
		}
		// The point was occupied when InitHyoka last ran, so it is logged and dropped. If
		// InitHyoka has not run for the current board, this test checks stale colours.
		if( gbn_status[bp.x][bp.y] != 0 ){
			Log.e("Error","("+bp.x+","+bp.y+")");
			return;
		}
		// The point is copied, so later changes to the caller's bp do not move the stored entry.
		PointPt pp = new PointPt(new Point(bp),pt);
		koho_list.add(pp);
	}
	/* 候補手からリスト削除 */
	public static void removeKoho(Vector<Point> rm_list) {
		// Keeps, in their original order, every entry whose point matches nothing in rm_list,
		// duplicates included. Cost is entries times rm_list size.
		Vector<PointPt> select_list = new Vector<PointPt>();
		for( int i=0; i<koho_list.size(); i++ ) {
			PointPt pp = koho_list.elementAt(i);
			Point bp = pp.getPoint();
			boolean remove_flag = false;
			for( int j=0; j<rm_list.size(); j++ ) {
				Point ap = rm_list.elementAt(j);
				if(ap.equals(bp)) {
					remove_flag = true;
					break;
				}
			}
			
			if(!remove_flag) {
				select_list.add(pp);
			}
		}
		// The field is swapped for a new list rather than edited in place, so anyone still holding
		// the old list keeps the old entries.
		koho_list = select_list;
	}
	/******************/
	/* 評価初期化     */
	/******************/
	public static void InitHyoka(Goban gbn){
		// now_flg is true here, so the Now capture values are not added and no semeai adjustment
		// is applied; the baseline is the plain score of this board.
		dump_hyoka = true;
		NowHyoka = ThisHyoka(gbn,true);
		dump_hyoka = false;
		// These are set after ThisHyoka runs. That order is safe only because the now_flg=true
		// path never reads them.
		NowKuroHama = gbn.getAgeHama(1)*2;
		NowSiroHama = gbn.getAgeHama(2)*2;
		int ban_size = gbn.getBanSize();
		// Copies status right after ThisHyoka filled it, so now_status holds this position's group
		// states for the later semeai comparison.
		for( int y=1; y<=ban_size; y++ ){
			for( int x=1; x<=ban_size; x++ ){
				now_status[x][y] = status[x][y];
				gbn_status[x][y] = gbn.getStatus(x,y);
			}
		}
	}
	/******************/
	/* 候補手クリア   */
	/******************/
	public static void clear(){
		// Resets only the candidate lists and the ko flag; kou_pt and tr_list are kept.
		koho_list.clear();
		koho2_list.clear();
		exist_kou = false;
	}
	/**********************/
	/* 評価ダンプ設定     */
	/**********************/
	public static void setDump(boolean value){
		dump_hyoka = value;
	}
	protected static void setName(String name){
		class_name = name;
	}
	public static String getName(){
		return class_name;
	}
	public static boolean isExistKou(){
		return exist_kou;
	}
	public static int getKouPoint() {
		return kou_pt;
	}
	/******************/
	/* 候補手数取得   */
	/******************/
	public static int getKohoCount() {
		// Counts entries with a score of zero or more, each duplicate separately.
		int count = 0;
		for( int i=0; i<koho_list.size(); i++ ) {
			PointPt pp = koho_list.elementAt(i);
			int pt = pp.getPt();
			if( pt >= 0 ) {
				count++;
			}
		}
		return count;
	}
	/******************/
	/* 候補手ランダム */
	/******************/
	static Point getRandomKoho() {
		// Returns (0,0) when the list is empty. Otherwise it logs every entry and picks one
		// uniformly, negative scores included, so a point listed twice is twice as likely.
		Point bp;
		
		if(koho_list.size() == 0) {
			bp = new Point(0,0);
			return bp;
		}

		String s = "";
		for( int i=0; i<koho_list.size(); i++ ) {
			PointPt pp = koho_list.elementAt(i);
			Point bp1 = pp.getPoint();
			int pt = pp.getPt();
			s += "("+bp1.x+","+bp1.y+")"+pt;
		}
		Log.e(class_name,s);
		
		Random r = new Random();
		            
		int i = r.nextInt(koho_list.size() );
		PointPt pp = koho_list.elementAt(i);
		bp = pp.getPoint();
        return bp;
	} 
	/******************/
	/* 候補手最大点   */
	/******************/
	public static Point getKohoMax(){
		// max_pt starts at 0, so only a positive score can be chosen; if every score is 0 or below
		// the result is (0,0). The strict < keeps the first of tied entries: with scores 3, 7, 7
		// the first 7 wins.
		Point bp = new Point(0,0);
		if( koho_list.size() == 0 ) return bp;
		int max_pt = 0;
		
		String s = "";
		for( int i=0; i<koho_list.size(); i++ ) {
			PointPt pp = koho_list.elementAt(i);
			Point ap = pp.getPoint();
			int pt = pp.getPt();
			s += "("+ap.x+","+ap.y+")"+pt;
			if( max_pt < pt ){
				max_pt = pt;
				bp.x = ap.x;
				bp.y = ap.y;
			}
		}
		Log.e(class_name,s);
		return bp;
	}
	/**********************/
	/* 候補手から候補取得 */
	/**********************/
	public static PointPt getKohoMaxPP(){
		// Same choice as getKohoMax, but the score is returned as well. The result is (0,0) with
		// score 0 when the list is empty or nothing scores above 0.
		Point bp = new Point(0,0);
		PointPt pp = new PointPt( bp, 0 );
		if( koho_list.size() == 0 ) return pp;
		
		int max_pt = 0;
		
		for( int i=0; i<koho_list.size(); i++ ) {
			PointPt pp2 = koho_list.elementAt(i);
			Point ap = pp2.getPoint();
			int pt = pp2.getPt();
			
			if( max_pt < pt ){
				max_pt = pt;
				pp.set( ap, pt );
			}
		}
		
		return pp;
	}
	/**********************/
	/* 高得点候補手数     */
	/**********************/
	static int countHeightPoint(){
		// Counts entries scoring 50 or more.
		int count = 0;
		for( int i=0; i<koho_list.size(); i++ ) {
			PointPt pp = koho_list.elementAt(i);
			int pt = pp.getPt();
			if( pt >= 50) {
				count++;
			}
		}

		return count;
	}
	/**********************/
	/* 候補手の点数       */
	/**********************/
	public static int getPoint( Point bp ) {
		// A point listed more than once gets its highest score. The result is 0 when the point is
		// absent or all its scores are 0 or less.
		int pt_max = 0;
		for( int i=0; i<koho_list.size(); i++ ) {
			PointPt pp = koho_list.elementAt(i);
			Point ap = pp.getPoint();
			if( ap.equals(bp) ){
				int pt = pp.getPt();
				if( pt_max < pt ){
					pt_max = pt;
				}
			}
		}
		return pt_max;
	}
	/**********************/
	/* 高得点候補手リスト */
	/**********************/
	static Vector<Point> getHeightPointList() {
		// Collects the points of entries scoring 24 or more, keeping duplicates.
		Vector<Point> kh_list = new Vector<Point>();
		for( int i=0; i<koho_list.size(); i++ ) {
			PointPt pp = koho_list.elementAt(i);

			if( pp.getPt() >= 24) {
				Point bp = pp.getPoint();
				kh_list.add(bp);
			}
		}
		return kh_list;
	}
	/**************************************/
	/* 最大点の2/3以上の候補手リスト      */
	/**************************************/
	static Vector<PointPt> getHeightPoint() {
		int max_pt = 0;
		for( int i=0; i<koho_list.size(); i++ ) {
			PointPt pp2 = koho_list.elementAt(i);
			pp2.getPoint();
			int pt = pp2.getPt();
			
			if( max_pt < pt ){
				max_pt = pt;
			}
		}
		// Integer division rounds the cut down: a top score of 10 gives 20/3 = 6. If no score is
		// positive, max_pt stays 0 and every entry scoring 0 or more passes.
		int height_pt = max_pt * 2 / 3;
		
		Vector<PointPt> pp_list = new Vector<PointPt>();
		for( int i=0; i<koho_list.size(); i++ ) {
			PointPt pp = koho_list.elementAt(i);
			int pt = pp.getPt();
			
			if( pt >= height_pt ) {
				Point ap = pp.getPoint();
				PointPt pp2 = new PointPt(ap,pt);
				pp_list.add(pp2);
			}
		}
		
		return pp_list;
	}
	/**********************************/
	/* 高得点候補手からランダム選択   */
	/**********************************/
	public static Point getKohoHeigh(int sa,int min){
		// Returns (0,0) when there are no candidates or none pass getKohoHeighList; otherwise it
		// picks a passing entry uniformly.
		Point bp = new Point(0,0);
		if( koho_list.size() == 0 ) return bp;
		
		Vector<PointPt> pt_list = getKohoHeighList( sa, min );
		if( pt_list.size() == 0 ) return bp;
		Random r = new Random();
		int i = r.nextInt(pt_list.size() );
		PointPt pp = pt_list.elementAt(i);
		bp = pp.getPoint();
		return bp;
	}
	/**********************/
	/* 高得点候補手リスト */
	/**********************/
	public static Vector<PointPt> getKohoHeighList(int sa,int min){
		// An entry passes when its score is at least c_min and within sa of the top. For scores
		// 10, 8 and 3 with sa=3 and min=5, the window starts at 7, so 10 and 8 pass.
		int max_pt = 0;
			
		/******************/
		/* 候補手最大点取得 */
		/******************/
		String s = "";
		for( int i=0; i<koho_list.size(); i++ ) {
			PointPt pp = koho_list.elementAt(i);
			Point ap = pp.getPoint();
			int pt = pp.getPt();
			s += "("+ap.x+","+ap.y+")"+pt;
			if( max_pt < pt ){
				max_pt = pt;
			}
		}
		Log.e(class_name,s);
		/******************/
		/* 候補手リスト   */
		/******************/
		Vector<PointPt> pt_list = new Vector<PointPt>();
		s = "";
		int c_min = min;
		// When min equals the top score, the floor drops by one, so entries one below the top can
		// pass if sa allows. With sa=2, min=10 and a top of 10, c_min is 9 and entries scoring 9
		// are included.
		if( c_min == max_pt ){
			c_min--;
		}
		for( int i=0; i<koho_list.size(); i++ ) {
			PointPt pp = koho_list.elementAt(i);
			Point ap = pp.getPoint();
			int pt = pp.getPt();
			if( pt >= c_min ) {
				if( (max_pt - sa) <= pt ) {
					pt_list.add(pp);
					s += "("+ap.x+","+ap.y+")"+pt;
				}
			}
		}
		Log.e("select",s);
		
		return pt_list;
	}
	/******************************/
	/* 候補手位置有無             */
	/******************************/
	public static int isExistKoho(Point cp){
		// Returns the score of the first matching entry, not the highest. koho_list is searched
		// first and needs a score above 5; koho2_list needs above 6. The result is 0 when nothing
		// matches.
		for( int i=0; i<koho_list.size(); i++ ) {
			PointPt pp = koho_list.elementAt(i);
			int pt = pp.getPt();
			if( pt > 5 ) {
				Point ap = pp.getPoint();
				if(ap.equals(cp)) {
					return pt;
				}
			}
		}
		for( int i=0; i<koho2_list.size(); i++ ) {
			PointPt pp = koho2_list.elementAt(i);
			int pt = pp.getPt();
			if( pt > 6 ) {
				Point ap = pp.getPoint();
				if(ap.equals(cp)) {
					return pt;
				}
			}
		}
		return 0;
	}
	/******************************/
	/* 候補手最大点検索           */
	/******************************/
	public static Point getMaxPointFromList(Vector<Point> te_list){
		// For each point in te_list, looks up its koho_list entries and keeps the highest score
		// overall. Ties keep the earlier match, and (0,0) is returned when no listed point scores
		// above 0.
		Point bp = new Point(0,0);
		int max_pt = 0;
		bp.x = 0;
		bp.y = 0;
		for( int i=0; i<te_list.size(); i++ ) {
			Point point = te_list.elementAt(i);
			for( int j=0; j<koho_list.size(); j++ ) {
				PointPt pp = koho_list.elementAt(j);
				Point kp = pp.getPoint();
				int pt = pp.getPt();
				if( kp.equals(point) && max_pt < pt ){
					max_pt = pt;
					bp = kp;
				}
			}
		}
		
		return bp;
	}
	/****************/
	/* 勝負結果文字 */
	/****************/
	public static String getResult(Goban gbn ){
		// Compares getBlackPoint with getWhitePoint and returns the winner, or draw, text in the
		// default locale's language.
		int black = getBlackPoint(gbn);
		int white = getWhitePoint(gbn);
		String s = "";
		if( black == white ) {
			s = draw();
		} else {
			if( black > white ) {
				s = blackwin();
			} else if( black < white ) {
				s = whitewin();
			}
		}
		
		return s;
	}
	/****************/
	/* 勝負結果     */
	/****************/
	public static int whichWin(Goban gbn ){
		// Returns 0 for equal points, 1 when black is ahead and 2 when white is ahead.
		int black = getBlackPoint(gbn);
		int white = getWhitePoint(gbn);
		int win = 0;
		if( black != white ) {
			if( black > white ) {
				win = 1;
			} else if( black < white ) {
				win = 2;
			}
		}
		
		return win;
	}
	/****************/
	/* 勝負の差     */
	/****************/
	public static int getRemainder(Goban gbn ){
		// Absolute difference between the two totals, in the same units as getBlackPoint; 0 on a
		// tie.
		int black = getBlackPoint(gbn);
		int white = getWhitePoint(gbn);
		int rem = 0;
		if( black != white ) {
			if( black > white ) {
				rem = black - white;
			} else if( black < white ) {
				rem = white - black;
			}
		}
		
		return rem;
	}
	/**
	 * Chooses the text by Locale.getDefault().getLanguage(); any language not listed gets the
	 * English text. Both "in" and "id" are listed because Java has reported Indonesian with either
	 * code, and "iw" is Java's code for Hebrew.
	 */
	private static String blackwin(){
		Locale locale = Locale.getDefault();
		String s = "Black Win";
		if( locale.getLanguage().equals("ja") ){
			s = "黒の勝ち";
		} else if( locale.getLanguage().equals("ko") ){
			s = "검은 승리";
		} else if( locale.getLanguage().equals("zh") ){
			s = "黑胜";
		} else if( locale.getLanguage().equals("ru") ){
			s = "Победы черные";
		} else if( locale.getLanguage().equals("th") ){
			s = "ชนะสีดำ";
		} else if( locale.getLanguage().equals("fr") ){
			s = "Victoires noirs";
		} else if( locale.getLanguage().equals("de") ){
			s = "Siege schwarz";
		} else if( locale.getLanguage().equals("es") ){
			s = "Victorias negras";
		} else if( locale.getLanguage().equals("vi") ){
			s = "Thắng đen";
		} else if( locale.getLanguage().equals("uk") ){
			s = "Перемоги чорні";
		} else if( locale.getLanguage().equals("ar") ){
			s = "انتصارات السوداء";
		} else if( locale.getLanguage().equals("it") ){
			s = "Vittorie nere";
		} else if( locale.getLanguage().equals("in") ){
			s = "Menang hitam";
		} else if( locale.getLanguage().equals("id") ){
			s = "Menang hitam";
		} else if( locale.getLanguage().equals("nl") ){
			s = "Wint zwart";
		} else if( locale.getLanguage().equals("af") ){
			s = "Oorwinnings swart";
		} else if( locale.getLanguage().equals("be") ){
			s = "Перамогі чорныя";
		} else if( locale.getLanguage().equals("bg") ){
			s = "Победи черни";
		} else if( locale.getLanguage().equals("cs") ){
			s = "Výhry černých";
		} else if( locale.getLanguage().equals("da") ){
			s = "Sejre sort";
		} else if( locale.getLanguage().equals("el") ){
			s = "Νίκες μαύρο";
		} else if( locale.getLanguage().equals("et") ){
			s = "Võidud must";
		} else if( locale.getLanguage().equals("fa") ){
			s = "برنده سیاه و سفید";
		} else if( locale.getLanguage().equals("fi") ){
			s = "Voitot musta";
		} else if( locale.getLanguage().equals("hi") ){
			s = "काला जीत";
		} else if( locale.getLanguage().equals("hr") ){
			s = "Pobjeda crno";
		} else if( locale.getLanguage().equals("hu") ){
			s = "Győzelmek fekete";
		} else if( locale.getLanguage().equals("iw") ){
			s = "נצחונות שחורים";
		} else if( locale.getLanguage().equals("lt") ){
			s = "Pergalės juoda";
		} else if( locale.getLanguage().equals("lv") ){
			s = "Uzvaras melna";
		} else if( locale.getLanguage().equals("ms") ){
			s = "Kemenangan hitam";
		} else if( locale.getLanguage().equals("pl") ){
			s = "Zwycięstwa czarne";
		} else if( locale.getLanguage().equals("pt") ){
			s = "Vitórias pretas";
		} else if( locale.getLanguage().equals("ro") ){
			s = "Victorii negru";
		} else if( locale.getLanguage().equals("sk") ){
			s = "Výhry čiernych";
		} else if( locale.getLanguage().equals("sl") ){
			s = "Zmage črne";
		} else if( locale.getLanguage().equals("sr") ){
			s = "Побједа блацк";
		} else if( locale.getLanguage().equals("sv") ){
			s = "Vinner svart";
		} else if( locale.getLanguage().equals("tl") ){
			s = "Panalo black";
		} else if( locale.getLanguage().equals("tr") ){
			s = "Siyah Kazanır";
		}
		return s;
	}
	/**
	 * Same locale lookup as blackwin, with the same English fallback.
	 */
	private static String whitewin(){
		Locale locale = Locale.getDefault();
		String s = "White Win";
		if( locale.getLanguage().equals("ja") ){
			s = "白の勝ち";
		} else if( locale.getLanguage().equals("ko") ){
			s = "흰색 승리";
		} else if( locale.getLanguage().equals("zh") ){
			s = "白胜";
		} else if( locale.getLanguage().equals("ru") ){
			s = "Победы белого";
		} else if( locale.getLanguage().equals("th") ){
			s = "ชัยชนะของสีขาว";
		} else if( locale.getLanguage().equals("fr") ){
			s = "Victoires de blanc";
		} else if( locale.getLanguage().equals("de") ){
			s = "Siege von weißen";
		} else if( locale.getLanguage().equals("es") ){
			s = "Victorias de blanco";
		} else if( locale.getLanguage().equals("vi") ){
			s = "Thắng trắng";
		} else if( locale.getLanguage().equals("uk") ){
			s = "Перемоги білого";
		} else if( locale.getLanguage().equals("ar") ){
			s = "انتصارات الأبيض";
		} else if( locale.getLanguage().equals("it") ){
			s = "Vittorie di bianco";
		} else if( locale.getLanguage().equals("in") ){
			s = "Menang putih";
		} else if( locale.getLanguage().equals("id") ){
			s = "Menang putih";
		} else if( locale.getLanguage().equals("nl") ){
			s = "Wint wit";
		} else if( locale.getLanguage().equals("af") ){
			s = "Oorwinnings wit";
		} else if( locale.getLanguage().equals("be") ){
			s = "Перамогі белага";
		} else if( locale.getLanguage().equals("bg") ){
			s = "Победи на бяло";
		} else if( locale.getLanguage().equals("cs") ){
			s = "Výhry bílých";
		} else if( locale.getLanguage().equals("da") ){
			s = "Sejre i hvidt";
		} else if( locale.getLanguage().equals("el") ){
			s = "Νίκες των λευκών";
		} else if( locale.getLanguage().equals("et") ){
			s = "Võidud valge";
		} else if( locale.getLanguage().equals("fa") ){
			s = "برنده سفید";
		} else if( locale.getLanguage().equals("fi") ){
			s = "Voittaa valkoista";
		} else if( locale.getLanguage().equals("hi") ){
			s = "सफेद रंग की जीत";
		} else if( locale.getLanguage().equals("hr") ){
			s = "Pobjeda bijele";
		} else if( locale.getLanguage().equals("hu") ){
			s = "Győzelmek fehér";
		} else if( locale.getLanguage().equals("iw") ){
			s = "נצחונות של לבן";
		} else if( locale.getLanguage().equals("lt") ){
			s = "Pergalės baltos";
		} else if( locale.getLanguage().equals("lv") ){
			s = "Uzvaras baltā";
		} else if( locale.getLanguage().equals("ms") ){
			s = "Kemenangan putih";
		} else if( locale.getLanguage().equals("pl") ){
			s = "Zwycięstwa bieli";
		} else if( locale.getLanguage().equals("pt") ){
			s = "Vitórias de branco";
		} else if( locale.getLanguage().equals("ro") ){
			s = "Victorii de alb";
		} else if( locale.getLanguage().equals("sk") ){
			s = "Výhry bielych";
		} else if( locale.getLanguage().equals("sl") ){
			s = "Zmage v beli barvi";
		} else if( locale.getLanguage().equals("sr") ){
			s = "Победа оф вхите";
		} else if( locale.getLanguage().equals("sv") ){
			s = "Vinster av vitt";
		} else if( locale.getLanguage().equals("tl") ){
			s = "Panalo ng white";
		} else if( locale.getLanguage().equals("tr") ){
			s = "Beyaz Kazanır";
		}
		return s;
	}
	/**
	 * Same locale lookup as blackwin, with "Draw" as the fallback.
	 */
	private static String draw(){
		Locale locale = Locale.getDefault();
		String s = "Draw";
		if( locale.getLanguage().equals("ja") ){
			s = "引き分け";
		} else if( locale.getLanguage().equals("ko") ){
			s = "무승부";
		} else if( locale.getLanguage().equals("zh") ){
			s = "平局";
		} else if( locale.getLanguage().equals("ru") ){
			s = "Привлечь";
		} else if( locale.getLanguage().equals("th") ){
			s = "วาด";
		} else if( locale.getLanguage().equals("fr") ){
			s = "dessiner";
		} else if( locale.getLanguage().equals("de") ){
			s = "zeichnen";
		} else if( locale.getLanguage().equals("es") ){
			s = "dibujar";
		} else if( locale.getLanguage().equals("vi") ){
			s = "rút ra";
		} else if( locale.getLanguage().equals("uk") ){
			s = "малювати";
		} else if( locale.getLanguage().equals("ar") ){
			s = "رسم";
		} else if( locale.getLanguage().equals("it") ){
			s = "disegnare";
		} else if( locale.getLanguage().equals("in") ){
			s = "menggambar";
		} else if( locale.getLanguage().equals("id") ){
			s = "menggambar";
		} else if( locale.getLanguage().equals("nl") ){
			s = "trekken";
		} else if( locale.getLanguage().equals("af") ){
			s = "Teken";
		} else if( locale.getLanguage().equals("be") ){
			s = "маляваць";
		} else if( locale.getLanguage().equals("bg") ){
			s = "Равен";
		} else if( locale.getLanguage().equals("cs") ){
			s = "čerpat";
		} else if( locale.getLanguage().equals("da") ){
			s = "tegne";
		} else if( locale.getLanguage().equals("el") ){
			s = "Ισοπαλία";
		} else if( locale.getLanguage().equals("et") ){
			s = "Joonista";
		} else if( locale.getLanguage().equals("fa") ){
			s = "قرعه کشی";
		} else if( locale.getLanguage().equals("fi") ){
			s = "piirtää";
		} else if( locale.getLanguage().equals("hi") ){
			s = "खींचना";
		} else if( locale.getLanguage().equals("hr") ){
			s = "Nacrtaj";
		} else if( locale.getLanguage().equals("hu") ){
			s = "Döntetlen";
		} else if( locale.getLanguage().equals("iw") ){
			s = "לצייר";
		} else if( locale.getLanguage().equals("lt") ){
			s = "atkreipti";
		} else if( locale.getLanguage().equals("lv") ){
			s = "izdarīt";
		} else if( locale.getLanguage().equals("ms") ){
			s = "menarik";
		} else if( locale.getLanguage().equals("pl") ){
			s = "rysować";
		} else if( locale.getLanguage().equals("pt") ){
			s = "desenhar";
		} else if( locale.getLanguage().equals("ro") ){
			s = "trage";
		} else if( locale.getLanguage().equals("sk") ){
			s = "čerpať";
		} else if( locale.getLanguage().equals("sl") ){
			s = "Draw";
		} else if( locale.getLanguage().equals("sr") ){
			s = "нацртати";
		} else if( locale.getLanguage().equals("sv") ){
			s = "rita";
		} else if( locale.getLanguage().equals("tl") ){
			s = "Gumuhit";
		} else if( locale.getLanguage().equals("tr") ){
			s = "Beraberlik";
		}
		return s;
	}
	/****************/
	/* 黒勝敗点数   */
	/****************/
	public static int getBlackPoint(Goban gbn ){
		// Adds the positive getJiStsDeath values of empty points not marked Ji.IS_KAKEME, then 4
		// for each dead white stone not caught by isKou, then black's captures doubled. Unlike
		// ThisHyoka, IS_KAKEME_KAMO points are not halved here. Example: territory values
		// totalling 12, one dead white stone and 3 captures give 12+4+6 = 22.
		int pt = 0;
		int ban_size = gbn.getBanSize();
		for( int y=1; y<=ban_size; y++ ){
			for( int x=1; x<=ban_size; x++ ){
				if( gbn.getStatus(x,y) == 0) {
					if( gbn.getKakeme(x,y) != Ji.IS_KAKEME ) {
						int ji_sts = gbn.getJiStsDeath(x,y);
						if( ji_sts > 0 ) {
							pt += ji_sts;
						}
					}
				}
			}
		}
		for( int y=1; y<=ban_size; y++ ){
			for( int x=1; x<=ban_size; x++ ){
				int isi = gbn.getStatus(x,y);
				if( isi != 0 ) {
					if( gbn.getDeath(x,y) == true ) {
						if( isKou(gbn,x,y) == false ){
							if( isi == 2 ) {
								pt += 2*2;
							}
						}						
					}							
				}
			}
		}
		int hama = gbn.getAgeHama(1);
		pt += hama*2;
		return pt;
	}
	/****************/
	/* 白勝敗点数   */
	/****************/
	public static int getWhitePoint(Goban gbn ){
		// Mirrors getBlackPoint. Negative getJiStsDeath values are subtracted, so their size is
		// added, and each dead black stone adds 4.
		int pt = 0;
		int ban_size = gbn.getBanSize();
		for( int y=1; y<=ban_size; y++ ){
			for( int x=1; x<=ban_size; x++ ){
				if( gbn.getStatus(x,y) == 0) {
					if( gbn.getKakeme(x,y) != Ji.IS_KAKEME ) {
						int ji_sts = gbn.getJiStsDeath(x,y);
						if( ji_sts < 0 ) {
							pt -= ji_sts;
						}
					}
				}
			}
		}
		for( int y=1; y<=ban_size; y++ ){
			for( int x=1; x<=ban_size; x++ ){
				int isi = gbn.getStatus(x,y);
				if( isi != 0 ) {
					if( gbn.getDeath(x,y) == true ) {
						if( isKou(gbn,x,y) == false ){
							if( isi == 1 ) {
								pt += 2*2;
							}
						}						
					}							
				}
			}
		}
		int hama = gbn.getAgeHama(2);
		pt += hama*2;
		return pt;
	}
	/********************************/
	/* 評価値計算                   */
	/********************************/
	private static int ThisHyoka(Goban gbn, boolean now_flg ) {
		// Works out black's advantage: territory values, minus and plus 4 per dead stone, doubled
		// captures and, for a changed board, a semeai term. As a side effect it refreshes status
		// from every group.
		int KuroJi = 0;
		int SiroJi = 0;
		int KuroDeath = 0;
		int SiroDeath = 0;
		int HyokaTen = 0;
		int ban_size = gbn.getBanSize();
		for( int y=1; y<=ban_size; y++ ){
			for( int x=1; x<=ban_size; x++ ){
				if( gbn.getStatus(x,y) == 0){
					if( gbn.getKakeme(x,y) != Ji.IS_KAKEME ) {
						int ji_sts = gbn.getJiStsDeath(x,y);
						// Points marked IS_KAKEME_KAMO count half, with integer division toward
						// zero: 3 gives 1 and -3 gives -1.
						if( gbn.getKakeme(x,y) == Ji.IS_KAKEME_KAMO ) {
							ji_sts = ji_sts/2;
						}
						if( ji_sts > 0 ) {
							KuroJi += ji_sts;
						} else if( ji_sts < 0 ) {
							SiroJi += -ji_sts;
						}
					}
				}
			}
		}
		for( int y=1; y<=ban_size; y++ ) {
			for( int x=1; x<=ban_size; x++ ){
				int isi = gbn.getStatus(x,y);
				if( isi != 0 ) {
					if( gbn.getDeath(x,y) == true ) {
						// Stones that isKou picks out are not counted as dead.
						if( isKou(gbn,x,y) == false ){
							if( isi == 1 ) {
								KuroDeath += 4;
							} else {
								SiroDeath += 4;
							}
						}						
					}							
				}
			}
		}
		int KuroHama = gbn.getAgeHama(1)*2;
		int SiroHama = gbn.getAgeHama(2)*2;
		// For a changed board, the baseline doubled captures are added on top of the board's own.
		if( !now_flg ) {
			KuroHama += NowKuroHama;
			SiroHama += NowSiroHama;
		}
		Hashtable gun_list = gbn.getGunList();

		Enumeration e = gun_list.elements();
		while( e.hasMoreElements() ) {
			Gun g = (Gun)e.nextElement();
			int sts = H_LIFE;
			if( g.getDeath() ){
				sts = H_DEATH;
			} else {
				if( g.getSemeai() && !g.getSeki() ){
					sts = H_SEMEAI;
				}
			}
			// Every group is written, living groups included, so status[][] holds the current
			// state at their points.
			for( int i=0; i<g.getIsiSu(); i++ ){
				Point bp = g.getYoso(i); 
				status[bp.x][bp.y] = sts;
			}
		}
		// A positive score favours black. Example: KuroJi 10, SiroJi 6, KuroDeath 4, SiroDeath 0,
		// KuroHama 2 and SiroHama 0 give 10-6-4+0+2-0 = 2.
		HyokaTen = KuroJi-SiroJi-KuroDeath+SiroDeath+KuroHama-SiroHama;
		/* 攻め合い加減点処理 */
		int SemeaiTen = 0;
		// Compares each stone's state at InitHyoka with its state now and moves the score by 4 per
		// stone in black's favour. A black stone going from H_LIFE to H_SEMEAI costs 4, and a
		// white stone going from H_SEMEAI to H_DEATH adds 4. Stones with either state 0, and
		// changes directly between life and death, are skipped.
		int m_ten = 4;
		if( !now_flg ) {
			for( int y=1; y<=ban_size; y++ ) {
				for( int x=1; x<=ban_size; x++ ){
					int isi = gbn.getStatus(x,y);
					if( isi != 0 ) {
						int s1 = now_status[x][y];
						if( s1 != 0 ) {
							int s2 = status[x][y];
							if( s2 != 0 ) {
								if( isi == 1 ) {				/* 黒の石 攻め合い */
									if( s1 == H_LIFE && s2 == H_SEMEAI ) {
										SemeaiTen -= m_ten;
									} else if( s1 == H_DEATH && s2 == H_SEMEAI ) {
										SemeaiTen += m_ten;
									} else if( s1 == H_SEMEAI && s2 == H_LIFE ) {
										SemeaiTen += m_ten;
									} else if( s1 == H_SEMEAI && s2 == H_DEATH ) {
										SemeaiTen -= m_ten;
									}
								} else {
									if( s1 == H_LIFE && s2 == H_SEMEAI ) {
										SemeaiTen += m_ten;
									} else if( s1 == H_DEATH && s2 == H_SEMEAI ) {
										SemeaiTen -= m_ten;
									} else if( s1 == H_SEMEAI && s2 == H_LIFE ) {
										SemeaiTen -= m_ten;
									} else if( s1 == H_SEMEAI && s2 == H_DEATH ) {
										SemeaiTen += m_ten;
									}
								}
							}
						}
					}
				}
			}
		}
		HyokaTen += SemeaiTen;

		// Logs one row per y, with @ for black, O for white and + for empty, then each score term,
		// then the coordinates of counted dead black and white stones.
		if( dump_hyoka ) {
			String s;
			for( int y=1; y<=ban_size; y++ ){
				s = "";
				for( int x=1; x<=ban_size; x++ ){
					int isi = gbn.getStatus(x,y);
					if( isi == 1 ) {
						s += "@";
					} else if( isi == 2 ) {
						s += "O";
					} else {
						s += "+";
					}
				}
				Log.e("Hyoka",s);
			}
			/*** result print ***/
			Log.e("Hyoka","KuroJi="+KuroJi);
			Log.e("Hyoka","SiroJi="+SiroJi);
			Log.e("Hyoka","KuroDeath="+KuroDeath);
			Log.e("Hyoka","SiroDeath="+SiroDeath);
			Log.e("Hyoka","KuroHama="+KuroHama);
			Log.e("Hyoka","SiroHama="+SiroHama);
			Log.e("Hyoka","SemeaiTen="+SemeaiTen);
			Log.e("Hyoka","NowHyoka="+HyokaTen);
			String k = "";
			s = "";
			for( int y=1; y<=ban_size; y++ ){
				for( int x=1; x<=ban_size; x++ ){
					int isi = gbn.getStatus(x,y);
					if( isi != 0 ) {
						if( gbn.getDeath(x,y) == true ) {
							if( isKou(gbn,x,y) == false ){
								if( isi == 1 ) {
									k += "("+x+","+y+")";
								} else {
									s += "("+x+","+y+")";
								}
							}						
						}							
					}
				}
			}
			Log.e("Hyoka","KuroDeath="+k);
			Log.e("Hyoka","SiroDeath="+s);
		}
		return HyokaTen;
	}
	/************************/
	/* コウが存在するか確認 */
	/************************/
	private static boolean isKou(Goban gbn, int x,int y) {
		// True only for a one-stone chain with exactly one adjacent empty point, where
		// CheckTateYoko on that point gives 4 at the stone's colour index.
		boolean flg = false;
		Ren r = gbn.getRen(x,y);
		if( r.getIsiSu() == 1 ) {
			if( r.getRoundKuuSu() == 1 ) {
				int isi = r.getIsiIro();
				Point bp = r.getRkuuL(0);
				int[] TYsu = gbn.CheckTateYoko(bp);
				if( TYsu[isi] == 4 ) {
					flg = true;
				}
			}
		}
				
		return flg;
	}
	/******************************************/
	/* 評価値変化計算 isi=1:黒 isi=2:白       */
	/******************************************/
	public static int CalcHyoka(Goban gbn,int isi){
		// Scores the changed board against the baseline from the mover's side. isi 1 counts as
		// black, and any other value as white with the sign flipped. With NowHyoka 5 and a new
		// score of 9, black gets +4 and white -4.
		int hk1 = ThisHyoka(gbn,false);
		int hk = 0;
		if( isi == 1 ) {
			hk = hk1-NowHyoka;
		} else {
			hk = NowHyoka-hk1;
		}
		return hk;
	}
	/**************************/
	/* 取られる手リストクリア */
	/**************************/
	public static void clearTorareru(){
		// A new list replaces the old one, so callers holding the previous list keep its entries.
		tr_list = new Vector<PointPt>();
	}
	/************************/
	/* 取られる手リスト追加 */
	/************************/
	public static void addTorareru(Point bp,int pt){
		// Unlike addKoho, there is no ko or occupancy filter; every call appends an entry.
		PointPt pp = new PointPt(bp,pt);
		tr_list.add(pp);
	}
	/************************/
	/* 取られる手リスト最大 */
	/************************/
	public static Point getTorareruMax(){
		// Starting from -999 lets negative scores win, though a score of -999 or lower never can.
		// Ties keep the first entry, and an empty list returns (0,0).
		Point tr = new Point(0,0);
		int pt_max = -999;
		for( int i=0; i<tr_list.size(); i++ ) {
			PointPt pp = tr_list.elementAt(i);
			if( pt_max < pp.getPt() ){
				pt_max = pp.getPt();
				tr = pp.getPoint();
			}
		}
		return tr;
	}
	/************************/
	/* 取られる手リストダンプ */
	/************************/
	public static void dumpTorareru(){
		// Logs "..." followed by each point and its score, in list order.
		String s = "...";
		for( int i=0; i<tr_list.size(); i++ ) {
			PointPt pp = tr_list.elementAt(i);
			Point tr = pp.getPoint();
			s += "("+tr.x+","+tr.y+")";
			int pt = pp.getPt();
			s += pt;
		}
		Log.e("Torareru",s);
	}
	
}
