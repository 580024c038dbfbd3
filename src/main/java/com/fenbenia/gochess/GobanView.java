/*
 * Draws a Go board in an Android View and turns touches into moves, passing them between the Goban
 * model in gbn, the Think search and the hosting MainActivity. A touch is mapped to a board point
 * and handed to deside. In display mode 0 that plays the point through gbn.isiUtu and saves the
 * SGF text. In modes 1 to 4 it logs or shows analysis for the point instead. A played move asks
 * MainActivity to run ThinkGoro, which plays the reply; when that reply is a pass and there is no
 * kou, the game ends, is scored and oki_isi is adjusted. onDraw picks a rendering by display_mode,
 * and every rendering shares the pixel geometry in ban_locate_x, ban_locate_y, isi_size and
 * isi_half, which init records and zoom() offsets from.
 */
package com.fenbenia.gochess;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class GobanView extends View implements GoConst {

	/**
	 * Quarter-board positions used by zoom(); ZOOM_NONE also makes drawBango return without
	 * drawing anything.
	 */
	static final int ZOOM_NONE = 0;
	static final int ZOOM_LEFT_UP = 1;
	static final int ZOOM_LEFT_DOWN = 2;
	static final int ZOOM_RIGHT_UP = 3;
	static final int ZOOM_RIGHT_DOWN = 4;
	
	static final int BOARD_COLOR = Color.rgb(246, 168, 104);
	static final int LINE_COLOR = Color.rgb(0, 0, 0);
	static final int BLACK_COLOR = Color.rgb(0, 0, 0);
	static final int WHITE_COLOR = Color.rgb(255, 255, 255);
	static final int YELLOW_COLOR = Color.rgb(255, 255, 0);
	static final int LIGHT_YELLOW_COLOR = Color.rgb(255, 255, 224);
	static final int AQUA_COLOR = Color.rgb(0, 255, 255);
	static final int PINK_COLOR = Color.rgb(255, 153, 204);
	static final int HOT_PINK_COLOR = Color.rgb(255, 105, 180);
	static final int RED_COLOR = Color.rgb(255, 0, 0);
	static final int GREEN_COLOR = Color.rgb(0, 255, 0);
	static final int BLUE_COLOR = Color.rgb(0, 0, 255);
	static final int ORANGE_COLOR = Color.rgb(255, 165, 0);
	static final int BLACK1_COLOR = Color.rgb(205, 115, 0);
	static final int BLACK2_COLOR = Color.rgb(155, 65, 0);
	static final int WHITE1_COLOR = Color.rgb(255, 190, 25);
	static final int WHITE2_COLOR = Color.rgb(255, 215, 50);

	/**
	 * Starts equal to ZOOM_LEFT_UP, so the zoom(ZOOM_LEFT_UP) call in init toggles it to ZOOM_NONE
	 * on a 19 board, while on other sizes zoom leaves it unchanged.
	 */
	private int zoom_mode = ZOOM_LEFT_UP;
	/**
	 * Selects the rendering in onDraw and what a touch does in deside: 0 plays moves, 1 ren
	 * numbers, 2 gun numbers, 3 kankei lines for the touched point, 4 ji numbers.
	 */
	private int display_mode = 0;
	/**
	 * When true, onDrawGoban adds the ji, kankei, death and semeai overlays; a touch clears it
	 * only while activity_mode is 0.
	 */
	private boolean display_info_mode = false;
	private int activity_mode = 0;
	private int screen_width;
	private int screen_height;
	/**
	 * Pixel origin of the top-left cell; point (x, y), counted from 1, has its cell at
	 * ban_locate_x + (x - 1) * isi_size and its grid lines about isi_half further in.
	 */
	private int ban_locate_x = 2;
	private int ban_locate_y = 2;
	/**
	 * Cell width and about half of it; setIsiSize keeps isi_size equal to 2 * isi_half + 1.
	 */
	private int isi_size = 37;
	private int isi_half = 19;
	private int ban_width;
	private int ban_size = 13;
	public Goban gbn;
	private Bitmap kuroImage;
	private Bitmap siroImage;

	/**
	 * Indexed [x][y] from 1; init marks the star points here so showJi can repaint them after
	 * shading a cell.
	 */
	private boolean[][] Hosi = new boolean[20][20];

	/**
	 * Relation codes, 56 entries, for the point last touched in display mode 3; null until then,
	 * which keeps showKankei from drawing.
	 */
	private int[] kankei = null;
	private Point kankei_bp;
	/**
	 * True while the computer is choosing a move; onTouchEvent ignores touches meanwhile.
	 */
	private boolean goro_thinking = false;
	private boolean play_end = false;
	/**
	 * Colour the human plays; 0 until setHumanIsiIro or setComputerIsiIro runs, and touches are
	 * ignored while it is 0 or differs from gbn's next colour.
	 */
	private int human_isi_iro = 0;
	/**
	 * Handicap count; negative values place the same stones as their absolute value, and ThinkGoro
	 * moves it by one per game within -9 to 9, skipping -1.
	 */
	private int oki_isi = 0;
	private MainActivity mainActivity;
	/**
	 * Geometry recorded by init so zoom() can shift the board relative to the starting origin.
	 */
	private int scroll_point;
	private int isi_size_default;
	private int isi_half_default;
	private int ban_width_default;
	private int ban_locate_x_default;
	private int ban_locate_y_default;

	public GobanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.WHITE);
		// init runs before the bitmaps load; it uses only geometry fields, and drawIsi, which
		// needs both images, is called only from drawing after construction.
		init();
		Resources res = getContext().getResources();
		kuroImage = BitmapFactory.decodeResource(res, R.drawable.kuro); // 黒石
		siroImage = BitmapFactory.decodeResource(res, R.drawable.siro); // 白石
	}

	/**
	 * Must be given the hosting MainActivity before any touch or ThinkGoro, since both call
	 * mainActivity directly; any other Context fails the cast with ClassCastException.
	 */
	public void setMainActivity(Context context) {
		mainActivity = (MainActivity) context;
	}

	public void setPlayEnd(boolean f) {
		play_end = f;
	}

	public void startNewGame() {
		// initGoban re-places the current oki_isi handicap stones; the game-over flag and Think's
		// pass notice are then cleared.
		initGoban();
		play_end = false;
		Think.setPassDisplay(false);
	}

	public void setMode(int mode) {
		display_mode = mode;
	}

	public void setDisplayInfoMode(boolean f) {
		display_info_mode = f;
	}

	public void setActivityMode(int f) {
		activity_mode = f;
	}

	public boolean getDisplayInfoMode() {
		return display_info_mode;
	}

	public void saveGoban() {
		gbn.saveStatus();
	}

	public void restoreGoban() {
		gbn.restoreStatus();
	}

	public void initRenJiGun() {
		gbn.initRenJiGun();
	}

	public void setHumanIsiIro() {
		// Takes getNextIsiIro, for when the human moves next; setComputerIsiIro takes getNowIsiIro
		// instead, for when the computer moves next.
		human_isi_iro = gbn.getNextIsiIro();
		Log.e("GobanView", "human_isi_iro=" + human_isi_iro);
	}

	public void setComputerIsiIro() {
		human_isi_iro = gbn.getNowIsiIro();
		Log.e("GobanView", "human_isi_iro=" + human_isi_iro);
	}

	public void setThinking(boolean f) {
		goro_thinking = f;
	}

	/**
	 * コンピュータで考える
	 */
	public void ThinkComputer(int isi_iro) {
		// Plays a move for isi_iro whatever colour gbn expects: bp is chosen first, then if gbn's
		// next colour differs a pass at (0, 0) is inserted so bp is played as isi_iro.
		// initRenJiGun refreshes gbn's data before the search and again after the move.
		initRenJiGun();
		Point bp = Think.ThinkGoro(gbn, isi_iro); // 次の一手を読む
		Yose.clearPoint(bp);
		if (gbn.getNextIsiIro() != isi_iro) {
			Point ap = new Point(0, 0);
			deside(ap); // パス
		}
		deside(bp); // 石を打つ
		initRenJiGun();
		this.invalidate();
	}

	public void ThinkGoro() {
		// The thinking preference brackets the search, the move goes through deside, and next is
		// set to human before the game-end check may change it.
		goro_thinking = true;
		int isi = gbn.getNextIsiIro();
		mainActivity.savePref("thinking", "true");
		Point bp = Think.ThinkGoro(gbn, isi); // 次の一手を読む
		Yose.clearPoint(bp);
		mainActivity.savePref("thinking", "false");
		deside(bp); // 石を打つ
		mainActivity.savePref("next", "human");
		goro_thinking = false;
		mainActivity.thinking(false);

		boolean exist_kou = Hyoka.isExistKou(); // コウがあるか

		// A computer pass (bp.x 0) with no kou ends the game; otherwise play continues and at most
		// the pass notice is shown.
		if (bp.x == 0 && exist_kou == false) {
			display_info_mode = true; // 石の情報を表示する
			initRenJiGun(); // 石の情報をセット
			invalidate();
			play_end = true;
			// 対局終了
			String result = Hyoka.getResult(gbn);
			int win = Hyoka.whichWin(gbn);
			int human_isi = gbn.getHumanIsiIro();
			// Colour codes are 1 and 2, so XOR with 3 swaps them: 1 ^ 3 = 2 and 2 ^ 3 = 1.
			int computer_wisi = human_isi ^ 3;
			if (win == human_isi) {
				Log.e("win", "human");
				mainActivity.savePref("win", "human");
				if (Hyoka.getRemainder(gbn) >= 40 && oki_isi >= 0) {
					// 互先以上で人間の勝ち
					mainActivity.postKifu("lost"); // 棋譜を送る
				}

				// A human win raises oki_isi by one up to 9, stepping over -1: -2 becomes 0 and 0
				// becomes 1. A result that is neither side leaves it unchanged.
				if (oki_isi < 9) {
					oki_isi++;
					if (oki_isi == -1) {
						oki_isi++;
					}
				}

			} else if (win == computer_wisi) {
				Log.e("win", "computer");
				mainActivity.savePref("win", "computer");
				// A computer win lowers it by one down to -9, also stepping over -1: 1 becomes 0
				// and 0 becomes -2.
				if (oki_isi > -9) {
					oki_isi--;
					if (oki_isi == -1) {
						oki_isi--; // -1 は飛ばす
					}
				}
			}
			mainActivity.setOkiIsi(oki_isi);
			// The computer opens the next game when oki_isi is 1 or -2 and below; at 0 and from 2
			// to 9 the human does.
			if (oki_isi == 1 || oki_isi <= -2)
			{
				mainActivity.savePref("next", "computer");
			} else {
				mainActivity.savePref("next", "human");
			}
			mainActivity.savePref("oki_isi", String.valueOf(oki_isi));

			// playEnd runs last, after the new oki_isi and the next-player preference are saved.
			mainActivity.playEnd(result);
		} else {
			boolean pass = Think.getPassDisplay();
			if (pass) {
				mainActivity.displayPass();
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// Read on every draw and kept for zoom(), which aligns the board with the right or bottom
		// edge; both are 0 before the first draw.
		screen_width = getWidth();
		screen_height = getHeight();

		// Mode 3 draws the normal board; its kankei lines appear only while display_info_mode is
		// on, because showKankei runs inside that overlay block.
		if (display_mode == 0 || display_mode == 3) {
			onDrawGoban(canvas);
		} else if (display_mode == 1) {
			onDrawRen(canvas);
		} else if (display_mode == 2) {
			onDrawGun(canvas);
		} else if (display_mode == 4) {
			onDrawJi(canvas);
		}
	}

	protected void onDrawGoban(Canvas canvas) {
		Paint paint = new Paint();
		// 盤
		paint.setColor(BOARD_COLOR);
		// The board rectangle spans ban_size whole cells; the lines run through the cell centres,
		// so the wood extends about half a cell beyond the outer lines.
		int ban_length = isi_size * ban_size;
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(new Rect(ban_locate_x, ban_locate_y, ban_locate_x
				+ ban_length, ban_locate_y + ban_length), paint);

		// 横線
		paint.setColor(LINE_COLOR);
		// Lines sit isi_half - 1 pixels into each cell: with ban_locate_x 2, isi_half 19 and
		// isi_size 37 on a 13 board they run from x 20 to 20 + 12 * 37 = 464.
		int x1 = ban_locate_x + isi_half - 1;
		int x2 = x1 + (ban_size - 1) * isi_size;

		for (int y = 0; y < ban_size; y++) {
			int yy = ban_locate_y + isi_size * y + isi_half - 1;
			canvas.drawLine(x1, yy, x2, yy, paint);
		}

		// 縦線
		int y1 = ban_locate_y + isi_half - 1;
		int y2 = y1 + (ban_size - 1) * isi_size;

		for (int x = 0; x < ban_size; x++) {
			int xx = ban_locate_x + isi_size * x + isi_half - 1;
			canvas.drawLine(xx, y1, xx, y2, paint);
		}

		// 星を打つ
		if (ban_size == 19) {
			int st = 4; // 星は４路から
			int ad = 6; // 星の刻み６路ずつ

			for (int y = 0; y < 3; y++) {
				for (int x = 0; x < 3; x++) {
					drawHosi(canvas, x * ad + st, y * ad + st);
				}
			}
		} else if (ban_size == 13) {
			int st = 4; // 星は４路から
			int ad = 6; // 星の刻み６路ずつ

			for (int y = 0; y < 2; y++) {
				for (int x = 0; x < 2; x++) {
					drawHosi(canvas, x * ad + st, y * ad + st);
				}
			}
			drawHosi(canvas, 7, 7);

		} else if (ban_size == 9) {
			drawHosi(canvas, 5, 5);
		}

		// 石を描く
		for (byte y = 1; y <= ban_size; y++) {
			for (byte x = 1; x <= ban_size; x++) {
				int sts = gbn.getStatus(x, y);
				// Status 0 is skipped; drawIsi draws siroImage for 2 and kuroImage for any other
				// non-zero value.
				if (sts != 0) {
					Point bp = new Point(x, y);
					drawIsi(canvas, bp, sts); // 石を描く
				}
			}
		}

		gbn.getTesu();
		gbn.getKirokuTesu();

		// The last-move mark comes after the stones so it lies on top; the overlays then paint in
		// order ji, kankei, info, death, semeai, each over the ones before.
		showMark(canvas); // 直前の着手のマーク

		if (display_info_mode) {
			showJi(canvas); // 地の表示
			showKankei(canvas); // 関係線の表示
			showInfo(canvas);
			showDeath(canvas); // 死の表示
			showSemeai(canvas); // 攻め合いの表示
		}

	}

	protected void onDrawRen(Canvas canvas) {
		// Draws only numbered squares, with no board or lines; every point gets drawBango, so a
		// ren number of 0 prints as 0.
		for (byte y = 1; y <= ban_size; y++) {
			for (byte x = 1; x <= ban_size; x++) {
				int ren_no = gbn.getRenNo(x, y);
				drawBango(canvas, x, y, ren_no); // 番号を打つ
			}
		}
	}

	protected void onDrawJi(Canvas canvas) {
		for (byte y = 1; y <= ban_size; y++) {
			for (byte x = 1; x <= ban_size; x++) {
				int ji_no = gbn.getJiNo(x, y);
				drawBango(canvas, x, y, ji_no); // 番号を打つ
			}
		}
	}

	protected void onDrawGun(Canvas canvas) {
		for (byte y = 1; y <= ban_size; y++) {
			for (byte x = 1; x <= ban_size; x++) {
				int gun_no = gbn.getGunNo(x, y);
				int ren_no = gbn.getRenNo(x, y);

				// Shows the gun number where it is positive and falls back to the ren number
				// elsewhere.
				if (gun_no > 0)
					drawBango(canvas, x, y, gun_no); // 番号を打つ
				else
					drawBango(canvas, x, y, ren_no); // 番号を打つ

			}
		}
	}

	public void setIsiSize(int screenwidth) {

		// Fits the board to a width: for 720 and ban_size 13, isi_half = 720 / 26 - 1 = 26,
		// isi_size = 53, ban_width = 689 and ban_locate_x = (720 - 689) / 2 = 15, centring it.
		// ban_locate_y and the defaults recorded by init are left as they were.
		isi_half = screenwidth / (ban_size * 2) - 1;
		isi_size = isi_half * 2 + 1;
		ban_width = ban_size * isi_size;
		ban_locate_x = (screenwidth - ban_width) / 2;
	}

	/**
	 * 盤上の位置の番号を印刷する
	 * 
	 * @param canvas
	 * @param bx
	 * @param by
	 * @param su
	 */
	private void drawBango(Canvas canvas, int bx, int by, int su) {

		// bx 0 is the pass point, which has no square to number.
		if (bx == 0)
			return;
		if (zoom_mode == ZOOM_NONE)
			return;

		int sts = gbn.getStatus(bx, by);

		// 交点の座標を計算する
		int x1 = ban_locate_x + (bx - 1) * isi_size + isi_half;
		int y1 = ban_locate_y + (by - 1) * isi_size + isi_half;

		Paint paint = new Paint();

		// Background by status: 1 aqua, 2 green, an empty point with a positive number yellow,
		// otherwise board colour; the square is a fixed 24 pixels wide whatever isi_size is.
		if (sts == 1) {
			paint.setColor(AQUA_COLOR);
		} else if (sts == 2) {
			paint.setColor(GREEN_COLOR);
		} else if (su > 0) {
			paint.setColor(YELLOW_COLOR);
		} else {
			paint.setColor(BOARD_COLOR);
		}

		paint.setStyle(Paint.Style.FILL); // ヌリツブシ

		canvas.drawRect(new Rect(x1 - 12, y1 - 12, x1 + 12, y1 + 12), paint);

		// 数字の文字列を作る

		String su_str = "";

		// Keeps only the hundreds, tens and units digits: 57 gives "57", 123 gives "123", and 1234
		// gives "234".
		if (su >= 100) {
			int su3 = su / 100;
			su3 = su3 % 10;
			su_str += String.valueOf(su3);
		}

		if (su >= 10) {
			int su2 = su / 10;
			su2 = su2 % 10;
			su_str += String.valueOf(su2);
		}

		int su1 = su % 10;
		su_str += String.valueOf(su1);

		int px = ban_locate_x + (bx - 1) * isi_size + isi_half; // X座標の計算
		int py = ban_locate_y + (by - 1) * isi_size + isi_half; // Y座標の計算

		// Shifts the text left by about half its width, 8 pixels for two or more digits and 4 for
		// one, and its baseline down 5 so the 16-pixel text sits over the point.
		if (su >= 10) {
			px -= 8;
		} else {
			px -= 4;
		}
		py += 5;

		// 番号を表示する
		paint.setColor(BLACK_COLOR);
		paint.setAntiAlias(true); // アンチエイリアスを利かす
		paint.setTextSize(16);
		canvas.drawText(su_str, px, py, paint);

	}

	/**
	 * 直前の着手のマークを表示する
	 * 
	 * @param canvas
	 */
	private void showMark(Canvas canvas) {
		Point bp = gbn.getNowLocate(); // 直前の位置を取得する

		gbn.getNowIsiIro();

		// マークを表示する
		int x1 = ban_locate_x + (bp.x - 1) * isi_size + isi_half; // X座標の計算
		int y1 = ban_locate_y + (bp.y - 1) * isi_size + isi_half; // Y座標の計算

		Paint paint = new Paint();

		paint.setColor(HOT_PINK_COLOR);

		paint.setStyle(Paint.Style.FILL); // ヌリツブシ

		// The mark is a filled square 2 * (isi_size / 6) wide, which is 12 pixels when isi_size is
		// 37.
		int r = isi_size / 6;
		canvas.drawRect(new Rect(x1 - r, y1 - r, x1 + r, y1 + r), paint);
	}

	/**
	 * 地を表示する
	 * 
	 * @param canvas
	 */
	private void showJi(Canvas canvas) {
		Paint paint = new Paint();

		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {

				// Only empty points are shaded. A positive getJiStsDeath value picks the BLACK
				// shades and a negative one the WHITE shades. At magnitude 2 the second shade is
				// used unless getKakeme reports IS_KAKEME or IS_KAKEME_KAMO.
				if (gbn.getStatus(x, y) == 0) {
					// 空いているところのみ実行する
					int sts = gbn.getJiStsDeath(x, y);
					if (sts != 0) {

						if (sts > 0) {
							if (sts == 2) {
								if (gbn.getKakeme(x, y) == Ji.IS_KAKEME)
									paint.setColor(BLACK1_COLOR);
								else if (gbn.getKakeme(x, y) == Ji.IS_KAKEME_KAMO)
									paint.setColor(BLACK1_COLOR);
								else
									paint.setColor(BLACK2_COLOR);
							} else
								paint.setColor(BLACK1_COLOR);
						} else {
							if (sts == -2) {
								if (gbn.getKakeme(x, y) == Ji.IS_KAKEME)
									paint.setColor(WHITE1_COLOR);
								else if (gbn.getKakeme(x, y) == Ji.IS_KAKEME_KAMO)
									paint.setColor(WHITE1_COLOR);
								else
									paint.setColor(WHITE2_COLOR);
							} else
								paint.setColor(WHITE1_COLOR);
						}

						paint.setStyle(Paint.Style.FILL); // ヌリツブシ

						int x1 = ban_locate_x + (x - 1) * isi_size;
						int y1 = ban_locate_y + (y - 1) * isi_size;
						int x2 = x1 + isi_size;
						int y2 = y1 + isi_size;

						// Filling the whole cell covers its grid lines, so they are drawn again
						// below.
						canvas.drawRect(new Rect(x1, y1, x2, y2), paint);

						paint.setColor(LINE_COLOR);

						int xx = ban_locate_x + (x - 1) * isi_size + isi_half
								- 1;
						int yy = ban_locate_y + (y - 1) * isi_size + isi_half
								- 1;

						// On edge cells the redrawn lines are cut at the intersection so they do
						// not run past the board's outer lines; right and bottom cells lose
						// isi_half + 1, ending at the cell centre.
						if (x == 1)
							x1 += isi_half;
						if (y == 1)
							y1 += isi_half;

						if (x == ban_size)
							x2 -= isi_half + 1;
						if (y == ban_size)
							y2 -= isi_half + 1;

						canvas.drawLine(x1, yy, x2, yy, paint);
						canvas.drawLine(xx, y1, xx, y2, paint);

						// The fill also covers any star point, which is restored from the Hosi
						// table.
						if (Hosi[x][y]) {
							drawHosi(canvas, x, y);
						}
					}
				}
			}
		}
	}

	/**
	 * 関係線の表示
	 * 
	 * @param canvas
	 */
	private void showKankei(Canvas canvas) {

		// deside in mode 3 sets kankei_bp and kankei together, so a non-null kankei means
		// kankei_bp is set too.
		if (kankei != null) {
			// 関係線を引く
			int x1 = ban_locate_x + (kankei_bp.x - 1) * isi_size + isi_half;
			int y1 = ban_locate_y + (kankei_bp.y - 1) * isi_size + isi_half;

			Paint paint = new Paint();
			paint.setStrokeWidth(2);

			// Entry i relates the touched point to the point Kankei.getPointKankei gives for i. A
			// value of 0 draws nothing, 1 draws blue, 2 yellow, 3 red, and any other value green.
			for (int i = 0; i < 56; i++) {

				if (kankei[i] == 0)
					continue;

				// 点座標を作る
				Point pt = Kankei.getPointKankei(kankei_bp, i);
				int x2 = ban_locate_x + (pt.x - 1) * isi_size + isi_half - 1;
				int y2 = ban_locate_y + (pt.y - 1) * isi_size + isi_half - 1;

				if (kankei[i] == 1) {
					paint.setColor(BLUE_COLOR);
				} else if (kankei[i] == 2) {
					paint.setColor(YELLOW_COLOR);
				} else if (kankei[i] == 3) {
					paint.setColor(RED_COLOR);
					// A red line along the same row is drawn one pixel lower than the other lines.
					if (kankei_bp.y == pt.y) {
						canvas.drawLine(x1, y1 + 1, x2, y2 + 1, paint);
						continue;
					}
				} else {
					paint.setColor(GREEN_COLOR);
				}

				canvas.drawLine(x1, y1, x2, y2, paint);
			}
		}
	}

	/**
	 * 死を表示する
	 * 
	 * @param canvas
	 */
	private void showDeath(Canvas canvas) {
		Paint paint = new Paint();

		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {

				boolean death = gbn.getDeath(x, y);

				// Every point gbn flags as dead gets a red cross 12 pixels across, whatever stands
				// on it.
				if (death) {
					// 石を指し示す
					if (gbn.getStatus(x, y) == 1) {
						paint.setColor(RED_COLOR);
					} else {
						paint.setColor(RED_COLOR);
					}

					int x1 = ban_locate_x + (x - 1) * isi_size + isi_half;
					int y1 = ban_locate_y + (y - 1) * isi_size + isi_half;

					// 線を引く
					canvas.drawLine(x1 - 6, y1 - 6, x1 + 6, y1 + 6, paint);
					canvas.drawLine(x1 + 6, y1 - 6, x1 - 6, y1 + 6, paint);
				}
			}
		}
	}

	/**
	 * 攻め合いを表示する
	 * 
	 * @param canvas
	 */
	private void showSemeai(Canvas canvas) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);

		// Walks every gun in gbn's table. Each stone of a gun flagged with semeai gets an outline
		// square with r = isi_size / 4, 9 pixels for 37. The square is green for colour 1 and blue
		// otherwise, and is crossed in red when getSemeaiLost is true.
		Hashtable gun_list = gbn.getGunList(); // 群一覧を取得する
		Enumeration e = gun_list.elements();
		while (e.hasMoreElements()) {

			Gun g1 = (Gun) e.nextElement();
			boolean semeai = g1.getSemeai();
			if (semeai) {
				int isi = g1.getIsiIro(); // 石の色を取得する
				boolean semeai_lost = g1.getSemeaiLost();

				for (int i = 0; i < g1.getIsiSu(); i++) {
					Point bp = g1.getYoso(i);

					// XY座標に変換する
					int x1 = ban_locate_x + (bp.x - 1) * isi_size + isi_half;
					int y1 = ban_locate_y + (bp.y - 1) * isi_size + isi_half;

					int r = isi_size / 4;

					if (isi == 1) {
						paint.setColor(GREEN_COLOR);
					} else {
						paint.setColor(BLUE_COLOR);
					}
					canvas.drawRect(new Rect(x1 - r, y1 - r, x1 + r, y1 + r),
							paint);
					if (semeai_lost) {
						paint.setColor(RED_COLOR);
						canvas.drawLine(x1 - r, y1 - r, x1 + r, y1 + r, paint);
						canvas.drawLine(x1 + r, y1 - r, x1 - r, y1 + r, paint);
					}
				}
			}
		}
	}

	/**
	 * 石の情報を表示する
	 * 
	 * @param canvas
	 */
	private void showInfo(Canvas canvas) {

		Paint paint = new Paint();

		for (int y = 1; y <= ban_size; y++)
			for (int x = 1; x <= ban_size; x++)
				for (int isi = 1; isi <= 2; isi++) {

					// XY座標に変換する
					int i = ban_locate_x + (x - 1) * isi_size + isi_half;
					int i1 = ban_locate_y + (y - 1) * isi_size + isi_half;

				}
	}

	/**
	 * 石を描く
	 * 
	 * @param canvas
	 * @param bp
	 * @param col
	 */
	private void drawIsi(Canvas canvas, Point bp, int col) {

		if (bp.x == 0)
			return; // パスの時は石を描かない

		// The bitmap is scaled into the whole cell; src takes siroImage's size for both colours,
		// so both images need the same dimensions.
		int px = ban_locate_x + (bp.x - 1) * isi_size;
		int py = ban_locate_y + (bp.y - 1) * isi_size;

		int w = siroImage.getWidth();
		int h = siroImage.getHeight();

		Rect src = new Rect(0, 0, w, h);
		Rect dst = new Rect(px, py, isi_size + px, isi_size + py);

		if (col == 2) {
			canvas.drawBitmap(siroImage, src, dst, null);
		} else {
			canvas.drawBitmap(kuroImage, src, dst, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Touches act only while the computer is not thinking, the game has not ended, a human
		// colour is set and it is that colour's turn; every event is consumed by returning true.
		if (goro_thinking == false && play_end == false
				&& human_isi_iro != 0 && human_isi_iro == gbn.getNextIsiIro()) {

			int action = event.getAction();

			float x = event.getX() - ban_locate_x;
			float y = event.getY() - ban_locate_y;

			// Cell from pixel offset: with ban_locate_x 2 and isi_size 37, x 80 gives (80 - 2) /
			// 37 = 2, column 3. The int cast truncates toward zero, so up to one cell left of or
			// above the board still gives 1; further out gives 0 or less, which deside refuses.
			int gx = (int) (x / isi_size) + 1;
			int gy = (int) (y / isi_size) + 1;

			Point bp = new Point(gx, gy);

			switch (action & MotionEvent.ACTION_MASK) {

			// Only the press acts; moves and releases fall to default.
			case MotionEvent.ACTION_DOWN:
				if (activity_mode == 0) {
					display_info_mode = false;
				}
				// In display modes 1 to 4 deside only inspects the point and returns false, so no
				// computer reply follows.
				boolean ret = deside(bp); // 石を打つ

				if (ret) {
					// 石を打った場合のみ相手の打ち手を考える
					Yose.clearPoint(bp);
					// Set before handing off so that further touches are ignored until ThinkGoro
					// clears it.
					goro_thinking = true;
					mainActivity.savePref("next", "computer");
					mainActivity.thinking(true);
					mainActivity.ThinkGoro();
				}
				break;
			default:
				break;
			}
		}
		return true;
	}

	// 石を打つ
	private boolean deside(Point cp) {
		boolean ret = true;

		// A pass at (0, 0) goes to gbn in every display mode and returns true whatever isiUtu
		// reports.
		if (cp.x == 0 && cp.y == 0) { // パスだったら
			gbn.isiUtu(cp);
		} else if (cp.x < 1) {
			ret = false; // x座標がNG
		} else if (cp.y < 1) {
			ret = false; // y座標がNG
		} else if (cp.x > ban_size) {
			ret = false; // x座標がNG
		} else if (cp.y > ban_size) {
			ret = false; // y座標がNG
		} else if (display_mode == 1) {
			printRen(cp);
			ret = false;
		} else if (display_mode == 2) {
			printGun(cp);
			ret = false;
		} else if (display_mode == 3) {
			// Mode 3 rebuilds gbn's data, then stores the point and its kankei array for
			// showKankei and redraws.
			gbn.initRenJiGun();
			kankei_bp = cp;

			Locate lc = gbn.getLocateInfo(cp);
			kankei = lc.getKankei(); // 石の情報をセット
			invalidate();

			ret = false;
		} else if (display_mode == 4) {
			printJi(cp);
			ret = false;
		} else {
			int ret1 = gbn.isiUtu(cp); // 石を打つ

			// isiUtu returns 0 when the stone is placed; any other value leaves ret false and
			// nothing is saved. On success the whole SGF record is written through mainActivity
			// after each move.
			if (ret1 != 0) {
				ret = false;
			} else {
				this.invalidate();
				String kifu = this.getSGFstring(); // 棋譜を保存する

				mainActivity.saveFile(kifu);
			}
		}
		return ret;
	}

	/**
	 * 星を打つ
	 * 
	 * @param canvas
	 * @param x
	 * @param y
	 */
	private void drawHosi(Canvas canvas, int x, int y) {
		// The square starts 2 pixels before the grid line at isi_half - 1 and is 5 wide, so it is
		// centred on the intersection.
		int x1 = ban_locate_x + (x - 1) * isi_size + isi_half - 3;
		int y1 = ban_locate_y + (y - 1) * isi_size + isi_half - 3;

		Paint paint = new Paint();
		paint.setColor(LINE_COLOR);
		paint.setStyle(Paint.Style.FILL); // ヌリツブシ
		canvas.drawRect(new Rect(x1, y1, x1 + 5, y1 + 5), paint);
	}
	
	public void init(){
		// Creates a fresh Goban and places the oki_isi stones. It then marks the star points,
		// records the current geometry as defaults and applies zoom. The constructor calls it
		// while isi_size and the origin still hold their starting values.
		gbn = new Goban();
		gbn.setBanSize(ban_size);
		setOkiIsi(oki_isi);

		// Hosi is 20 by 20 and indexed from 1, so it covers boards up to 19.
		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				Hosi[x][y] = false;
			}
		}

		int st = 4; // 星は４路から
		int ad = 6; // 星の刻み６路ずつ

		if (ban_size == 19) {
			for (int y = 0; y < 3; y++) {
				for (int x = 0; x < 3; x++) {
					Hosi[x * ad + st][y * ad + st] = true;
				}
			}
		} else if (ban_size == 13) {
			for (int y = 0; y < 2; y++) {
				for (int x = 0; x < 2; x++) {
					Hosi[x * ad + st][y * ad + st] = true;
				}
			}
			Hosi[7][7] = true;
		}
		
		ban_width = ban_size * isi_size;
		isi_size_default = isi_size;
		isi_half_default = isi_half;
		ban_width_default = ban_width;
		
		scroll_point = 4;
		ban_locate_x_default = ban_locate_x;
		ban_locate_y_default = ban_locate_y;

		zoom(ZOOM_LEFT_UP);
	}

	public void initGoban() {
		// setOkiIsi follows gbn.init so the handicap stones are placed on the reset board, and the
		// data is rebuilt after them.
		gbn.init();
		setOkiIsi(oki_isi);
		gbn.initRenJiGun();
		invalidate();
	}

	/**
	 * ズームする
	 * 
	 * @param zoom_kind
	 */
	private void zoom(int zoom_kind) {
		// Only 19 boards zoom; choosing the mode already active returns to ZOOM_NONE, any other
		// choice sets it, and zoom() then moves the origin.
		if (ban_size == 19) {
			if (zoom_mode == zoom_kind) { // 元に戻す
				zoom_mode = ZOOM_NONE;
			} else {
				zoom_mode = zoom_kind;
			}
			zoom();
		}
	}

	private void zoom() {

		// Right and down modes move the origin so the board's right or bottom edge meets the
		// view's: with screen_width 720, ban_width 703 and default x 2, ZOOM_RIGHT_UP sets
		// ban_locate_x to 19. ZOOM_NONE and ZOOM_LEFT_UP both use the default origin.
		ban_width = ban_size * isi_size;

		if (zoom_mode == ZOOM_NONE || zoom_mode == ZOOM_LEFT_UP) {
			ban_locate_x = ban_locate_x_default;
			ban_locate_y = ban_locate_y_default;
		} else if (zoom_mode == ZOOM_RIGHT_UP) {
			ban_locate_x = ban_locate_x_default + screen_width - ban_width;
			ban_locate_y = ban_locate_y_default;
		} else if (zoom_mode == ZOOM_LEFT_DOWN) {
			ban_locate_x = ban_locate_x_default;
			ban_locate_y = ban_locate_y_default + screen_height - ban_width;
		} else if (zoom_mode == ZOOM_RIGHT_DOWN) {
			ban_locate_x = ban_locate_x_default + screen_width - ban_width;
			ban_locate_y = ban_locate_y_default + screen_height - ban_width;
		}
	}

	/**
	 * 棋譜再生を行う 次の局面へ
	 */
	public void next() {
		int tesu = gbn.getTesu();
		int kiroku_tesu = gbn.getKirokuTesu();

		// Steps forward only while getTesu is below getKirokuTesu.
		if (kiroku_tesu > tesu) {
			gbn.next();
			invalidate();
		}
	}

	public void nextAll() {
		int tesu = gbn.getTesu();
		int kiroku_tesu = gbn.getKirokuTesu();

		// Repeats next until getTesu reaches getKirokuTesu; each step invalidates the view.
		while (tesu < kiroku_tesu) {
			next();
			tesu = gbn.getTesu();
		}
	}

	/**
	 * 棋譜再生の前の局面へ
	 */
	public void prev() {
		int tesu = gbn.getTesu();

		// Stops at 0, which is also where prevAll's loop ends.
		if (tesu > 0) {
			gbn.prev();
			invalidate();
		}
	}

	/**
	 * 一手待て
	 */
	public void matta() {
		int tesu = gbn.getTesu();

		// Calls gbn.cancel twice, and only when getTesu is above 1; gbn's data is rebuilt only
		// while display_info_mode is on.
		if (tesu > 1) {
			gbn.cancel();
			gbn.cancel();

			if (display_info_mode) {
				gbn.initRenJiGun();
			}
			invalidate();
		}
	}

	public void prevAll() {

		int tesu = gbn.getTesu();

		while (tesu > 0) {
			prev();
			tesu = gbn.getTesu();
		}
	}

	/**
	 * 黒で数える
	 */
	public int getBlackPoint() {
		return Hyoka.getBlackPoint(gbn);
	}

	/**
	 * 白で数える
	 */
	public int getWhitePoint() {
		return Hyoka.getWhitePoint(gbn);
	}

	public void printRen(Point cp) {
		// Logs, for display mode 1, the ren under the point: colour, stone count and points,
		// surrounding ren numbers, its gun ren list and its death, uttegaeshi and sicho_trr flags.
		// A ren number of 0 logs nothing more.
		Log.e("ren", "(" + cp.x + "," + cp.y + ")");
		int ren_no = gbn.getRenNo(cp);
		Log.e("ren", "ren_no=" + ren_no);

		if (ren_no != 0) {
			Ren ren = gbn.getRen(ren_no);
			int isi_iro = ren.getIsiIro();
			Log.e("ren", "isi_iro=" + isi_iro);
			int isi_su = ren.getIsiSu();
			Log.e("ren", "count=" + isi_su);
			String s = "";

			for (int i = 0; i < ren.getIsiSu(); i++) {
				Point bl = ren.getYoso(i);
				s += "(" + bl.x + "," + bl.y + ")";
			}
			Log.e("ren", s);

			s = "";
			for (int i = 0; i < ren.getRoundRenSu(); i++) {
				int renno = ren.getRoundRenNo(i);
				s += "(" + renno + ")";
			}
			Log.e("ren", "round=" + s);

			Vector gun_list = ren.getGunRenNo();
			s = "";
			for (int i = 0; i < gun_list.size(); i++) {
				Integer renno = (Integer) gun_list.elementAt(i);
				s += "(" + renno + ")";
			}
			Log.e("gun ren", s);

			boolean death = ren.getDeath();
			Log.e("ren", "death=" + death);

			boolean uttegaeshi = ren.getUttegaeshi();
			if (uttegaeshi) {
				Log.e("ren", "Uttegaeshi");
			}

			boolean sicho_trr = ren.getSichoTrr();
			Log.e("ren", "sicho_trr=" + sicho_trr);
		}
	}

	public void printJi(Point cp) {
		// Logs, for display mode 4, the ji under the point, each of its points followed by its
		// getJiSts value, then kakeme, border, part and seki details.
		Log.e("ji", "(" + cp.x + "," + cp.y + ")");

		int ji_no = gbn.getJiNo(cp);
		Log.e("ji", "ji_no=" + ji_no);

		if (ji_no != 0) {
			Ji ji = gbn.getJi(ji_no);

			int ji_iro = ji.getJiIro();
			Log.e("ji", "ji_iro=" + ji_iro);

			int ji_su = ji.getJiSu();
			Log.e("ji", "ji_su=" + ji_su);

			String s = "";

			for (int i = 0; i < ji.getJiSu(); i++) {
				Point bl = ji.getYoso(i);
				s += "(" + bl.x + "," + bl.y + ")";

				int jists = gbn.getJiSts(bl);
				s += jists;
			}
			Log.e("ji", s);

			Vector<Point> isi_list = ji.getIsiLocate();
			if (isi_list.size() > 0) {
				Log.e("ji", "isi_su=" + isi_list.size());
			}

			int kakeme = ji.getKakeme();
			Log.e("ji", "kakeme=" + kakeme);

			int KakemeSu = ji.getKakemeSu();
			Log.e("ji", "KakemeSu=" + KakemeSu);
			if (KakemeSu > 0) {
				s = "";
				// Lists the ji's points whose getKakeme is 1; the next block lists those with 2.
				for (int i = 0; i < ji.getJiSu(); i++) {
					Point bp = ji.getYoso(i);
					int kake = gbn.getKakeme(bp);
					if (kake == 1) {
						s += "(" + bp.x + "," + bp.y + ")";
					}
				}
				Log.e("ji", s);
			}

			int KakemeKamoSu = ji.getKakemeKamoSu();
			Log.e("ji", "KakemeKamoSu=" + KakemeKamoSu);
			if (KakemeKamoSu > 0) {
				s = "";
				for (int i = 0; i < ji.getJiSu(); i++) {
					Point bp = ji.getYoso(i);
					int kake = gbn.getKakeme(bp);
					if (kake == 2) {
						s += "(" + bp.x + "," + bp.y + ")";
					}
				}
				Log.e("ji", s);
			}

			int BorderSu = ji.getBorderSu();
			Log.e("ji", "BorderSu=" + BorderSu);
			if (BorderSu > 0) {
				Vector<Point> bd_locate = ji.getBoaderLocate();
				s = "";
				for (int i = 0; i < bd_locate.size(); i++) {
					Point bp = bd_locate.elementAt(i);
					s += "(" + bp.x + "," + bp.y + ")";
				}
				Log.e("ji", s);
			}

			int me_su = ji.getMeSu();
			Log.e("ji", "me_su=" + me_su);

			int part_su = ji.getPartSu();
			Log.e("ji", "part_su=" + part_su);
			if (part_su > 0) {
				s = "";
				for (int i = 0; i < part_su; i++) {
					Point bp = ji.getPartPoint(i);
					s += "(" + bp.x + "," + bp.y + ")";
				}
				Log.e("ji", s);
			}

			int part_su2 = ji.getPartSu2();
			Log.e("ji", "part_su2=" + part_su2);
			if (part_su2 > 0) {
				s = "";
				for (int i = 0; i < part_su2; i++) {
					Point bp = ji.getPartPoint2(i);
					s += "(" + bp.x + "," + bp.y + ")";
				}
				Log.e("ji2", s);
			}

			boolean seki = ji.getSeki();
			if (seki) {
				Log.e("ji", "seki");
			}
		}
	}

	public void printGun(Point cp) {
		// Logs, for display mode 2, the gun under the point; where the gun number is 0 only the
		// ren number is logged.
		Log.e("gun", "(" + cp.x + "," + cp.y + ")");

		int gun_no = gbn.getGunNo(cp);
		Log.e("gun", "gun_no=" + gun_no);

		if (gun_no != 0) {
			Gun gun = gbn.getGun(gun_no);
			int isi_iro = gun.getIsiIro();
			Log.e("gun", "isi_iro=" + isi_iro);

			int ren_array[] = gun.getRenNo();
			String s = "";
			for (int i = 0; i < ren_array.length; i++) {
				s += "(" + ren_array[i] + ")";
			}
			Log.e("gun", "ren=" + s);

			int ji_su = gun.getJisu();
			s = "";
			for (int i = 0; i < ji_su; i++) {
				int ji_no = gun.getJiNo(i);
				s += "(" + ji_no + ")";
			}
			Log.e("gun", "ji=" + s);

			int isi_su = gun.getIsiSu();
			Log.e("gun", "isi_su=" + isi_su);

			s = "";
			for (int i = 0; i < isi_su; i++) {
				Point bp = gun.getYoso(i);
				s += "(" + bp.x + "," + bp.y + ")";
			}
			Log.e("gun", "yoso=" + s);

			int MeSu = gun.getMeSu();
			Log.e("gun", "MeSu=" + MeSu);

			int FreeSu = gun.getFreeSu();
			Log.e("gun", "FreeSu=" + FreeSu);

			Vector<Point> free_list = gun.getFreeList();
			s = "";
			for (int i = 0; i < free_list.size(); i++) {
				Point bp = free_list.elementAt(i);
				s += "(" + bp.x + "," + bp.y + ")";
			}
			Log.e("gun", "free=" + s);

			int value = gun.getValue(gbn);
			Log.e("gun", "value=" + value);

			s = "";
			for (int i = 0; i < gun.getRoundGunSu(); i++) {
				int gn = gun.getRoundGunNo(i);
				s += "(" + gn + ")";
			}
			Log.e("gun", "round_gun=" + s);

			boolean semeai = gun.getSemeai();
			if (semeai) {
				Log.e("gun", "semeai");
				boolean semeai_lost = gun.getSemeaiLost();
				if (semeai_lost)
					Log.e("gun", "semeai_lost");
				boolean semeai_win = gun.getSemeaiWin();
				if (semeai_win)
					Log.e("gun", "semeai_win");

				int dame_su = gun.countDameSu(gbn);
				Log.e("gun", "dame_su=" + dame_su);
			}

			Vector<Integer> gn_list = gun.getSemeaiRoundGun(gbn);

			if (gn_list.size() > 0) {
				s = "";
				for (int i = 0; i < gn_list.size(); i++) {
					Integer gn = gn_list.elementAt(i);
					s += "(" + gn + ")";
				}
				Log.e("gun", "semeai=" + s);
			}

			boolean death = gun.GetDeathLevel1();
			if (death) {
				Log.e("gun", "death1");
			}

			death = gun.getDeath();
			if (death) {
				Log.e("gun", "death");
			}

			boolean seki = gun.getSeki();
			if (seki) {
				Log.e("gun", "seki");
			}

			// 接近点情報の表示
			s = "";
			Vector<GunFromTo> kl_list = gun.getNearList();
			for (int i = 0; i < kl_list.size(); i++) {
				GunFromTo kl = kl_list.elementAt(i);
				// Each near entry is logged as from and to coordinates followed by its kankei
				// value.
				s += "(" + kl.FromBL.x + "," + kl.FromBL.y + ")-";
				s += "(" + kl.ToBL.x + "," + kl.ToBL.y + ")";
				s += kl.kankei + ", ";
			}
			Log.e("gun", "near=" + s);

			int link_gun_su = gun.getLinkGunSu();
			if (link_gun_su > 0) {
				s = "";
				for (int i = 0; i < link_gun_su; i++) {
					int gn = gun.getLinkGunNo(i);
					s += "(" + gn + ")";
				}
				Log.e("link_gun", s);
			}
		} else {
			int ren_no = gbn.getRenNo(cp);
			Log.e("ren", "ren_no=" + ren_no);
		}
	}

	public String getSGFstring() {
		return gbn.getSGFstring();
	}

	/**
	 * 棋譜ファイルの読み込み
	 * 
	 * @param kifu
	 */
	public void readKifu(String kifu) {

		// Reads SGF properties in order onto a reset gbn. HA must come before PB, because PB
		// "human" negates the handicap only when oki_isi is already 2 or more.
		gbn.init();

		IgoSgf sgf = new IgoSgf(kifu);

		while (true) {

			String key = sgf.getKey();

			// getKey returning an empty string or ")" ends the read; keys not listed here fall
			// through with no action.
			if (key.equals("")) {
				break;
			} else if (key.equals(")")) {
				break;
			} else if (key.equals("SZ")) {
				// 盤のサイズを読み込む
				String val = sgf.getVal();
				// SZ sets ban_size for this view as well as for gbn.
				ban_size = Integer.parseInt(val);

				gbn.setBanSize(ban_size);
			} else if (key.equals("HA")) {
				// 置石の数を読み込む
				String val = sgf.getVal();
				oki_isi = Integer.parseInt(val);
				setOkiIsi(oki_isi); // 初期配置の設定
			} else if (key.equals("PB")) {
				// 黒の名前を読み込む
				String val = sgf.getVal();
				if (val.equals("human")) {
					if (oki_isi >= 2) {
						// A human black player with a handicap of 2 or more is stored as the
						// negative count; setOkiIsi places the same stones again for either sign.
						setOkiIsi(0 - oki_isi);
					}
				}
			} else if (key.equals("B") || key.equals("W")) {

				String val = sgf.getVal();

				// In SGF, "tt" or an empty value is the pass move.
				if (val.equals("tt") || val.equals("")) {
					// パスの時
					Point bp = new Point(0, 0);
					int ret = gbn.isiUtu(bp); // パスします
					if (ret != 0) {
						break;
					}
				} else {
					byte[] bytes = val.getBytes();
					// A value shorter than two bytes stops the read, keeping the moves played so
					// far; so does a move isiUtu refuses.
					if (bytes.length < 2) {
						break;
					}

					// a～z を1～26に変換する
					byte x = (byte) (bytes[0] - 96);
					byte y = (byte) (bytes[1] - 96);

					Point bp = new Point(x, y);
					int ret = gbn.isiUtu(bp); // 石を打つ
					if (ret != 0) {
						break;
					}
				}
			} else if (key.equals("AB") || key.equals("AW")) {
				// AB and AW place stones directly with setStatus, 1 for AB and 2 for AW, without
				// going through isiUtu.
				Vector vc = sgf.getValList();
				for (int i = 0; i < vc.size(); i++) {
					Point p = (Point) vc.elementAt(i);
					if (key.equals("AB")) {
						gbn.setStatus((byte) p.x, (byte) p.y, 1);
					} else {
						gbn.setStatus((byte) p.x, (byte) p.y, 2);
					}
				}
			}
		}
	}

	/**
	 * 置石を配置する。負の値も置石の数として扱う
	 * 
	 * @param oki_isi
	 */
	public void setOkiIsi(int oki_isi) {
		// Stores the count, tells gbn, then places status 1 stones chosen by the count's absolute
		// value. h4, h10 and h16 are the low, middle and high lines: 3, 5, 7 on 9; 4, 7, 10 on 13;
		// 4, 10, 16 on 19. Other sizes return after gbn.setOkiIsi with no stones placed.
		this.oki_isi = oki_isi;
		gbn.setOkiIsi(oki_isi);

		byte h4, h10, h16;

		if (ban_size == 9) {
			h4 = 3;
			h10 = 5;
			h16 = 7;
		} else if (ban_size == 13) {
			h4 = 4;
			h10 = 7;
			h16 = 10;
		} else if (ban_size == 19) {
			h4 = 4;
			h10 = 10;
			h16 = 16;
		} else {
			return;
		}

		// Counts 0, 1 and -1 place nothing. 2 takes two opposite corners, 3 adds a third corner
		// and 4 the fourth. 5, 7 and 9 add the centre, 6 and up add both ends of the middle row,
		// and 8 and up both ends of the middle column. So 6 is four corners plus two sides without
		// the centre.
		if (oki_isi >= 2 || oki_isi <= -2) {
			gbn.setStatus(h16, h4, 1);
			gbn.setStatus(h4, h16, 1);
		}
		if (oki_isi >= 3 || oki_isi <= -3) {
			gbn.setStatus(h16, h16, 1);
		}
		if (oki_isi >= 4 || oki_isi <= -4) {
			gbn.setStatus(h4, h4, 1);
		}
		if (oki_isi == 5 || oki_isi == 7 || oki_isi == 9 || oki_isi == -5
				|| oki_isi == -7 || oki_isi == -9) {
			gbn.setStatus(h10, h10, 1);
		}
		if (oki_isi >= 6 || oki_isi <= -6) {
			gbn.setStatus(h4, h10, 1);
			gbn.setStatus(h16, h10, 1);
		}
		if (oki_isi >= 8 || oki_isi <= -8) {
			gbn.setStatus(h10, h4, 1);
			gbn.setStatus(h10, h16, 1);
		}
	}

	public void pass() {
		// パスします
		Point ap = new Point(0, 0);
		// Passes for the human, then hands over to the computer the way a played touch does,
		// without the turn and game-state checks onTouchEvent makes.
		deside(ap); // パス
		mainActivity.savePref("next", "computer");
		mainActivity.thinking(true);
		mainActivity.ThinkGoro();
	}
}
