/*
 * Runs the game screen. It wires the board view and the buttons, keeps the game record in a
 * private file and keeps small settings in the "gochess" preferences. onCreate either restores the
 * saved record or starts a new game. startTurn reads the "next" setting to give the move to the
 * computer or to the human. newGame and matta rewrite the record file, and postKifu sends the
 * record over HTTP on its own thread.
 */
package com.fenbenia.gochess;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class MainActivity extends Activity {
	static final String KIFU_FILE = "kifu.sgf"; // 棋譜ファイル

	private GobanView gobanView;
	private TextView message;
	private View passButton;
	private SharedPreferences pref;
	private Handler handler = new Handler(Looper.getMainLooper());
	private int oki_isi; // 次の対局の置石

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		gobanView = (GobanView) findViewById(R.id.gobanView);
		message = (TextView) findViewById(R.id.message);
		passButton = findViewById(R.id.pass);
		gobanView.setMainActivity(this);

		pref = getSharedPreferences("gochess", MODE_PRIVATE);
		// The setting is stored as a string. "0" is used when none exists, and a value that is not
		// a number makes parseInt throw.
		oki_isi = Integer.parseInt(pref.getString("oki_isi", "0"));

		// 棋譜ファイルがあれば対局を復元する
		String kifu = readFile();
		if (kifu != null) {
			Yose.initYosePoint(); // 寄せの評価を消す
			gobanView.readKifu(kifu);
			// A stored "win" means the game already ended, so the board is only redrawn and no
			// turn starts. newGame removes this value.
			if (pref.getString("win", null) != null) {
				gobanView.setPlayEnd(true); // 終局済み
			} else {
				startTurn();
			}
		} else {
			newGame(null);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The view's width is only known after layout has run, so the stone size is set here
		// rather than in onCreate.
		gobanView.setIsiSize(gobanView.getWidth());
	}

	// 新規対局
	public void newGame(View v) {
		Yose.initYosePoint(); // 寄せの評価を消す
		gobanView.setOkiIsi(oki_isi);
		gobanView.startNewGame();
		pref.edit().remove("win").apply();
		passButton.setVisibility(View.GONE);
		message.setText("");
		// The record of the fresh board is written at once, so a restart before the first move
		// restores this game and not the previous one.
		saveFile(gobanView.getSGFstring());
		startTurn();
	}

	// 人間かコンピュータの手番にする
	private void startTurn() {
		// Only the exact value "computer" hands the move to the computer. A missing value falls
		// back to "human".
		if ("computer".equals(pref.getString("next", "human"))) {
			gobanView.setComputerIsiIro();
			thinking(true);
			ThinkGoro();
		} else {
			gobanView.setHumanIsiIro();
		}
	}

	public void pass(View v) {
		gobanView.pass();
	}

	public void matta(View v) {
		gobanView.matta();
		saveFile(gobanView.getSGFstring());
	}

	public void prevAll(View v) {
		gobanView.prevAll();
	}

	public void prev(View v) {
		gobanView.prev();
	}

	public void next(View v) {
		gobanView.next();
	}

	public void nextAll(View v) {
		gobanView.nextAll();
	}

	// 連・群・関係・地の情報画面
	public void info(View v) {
		gobanView.saveGoban();
		Intent intent = new Intent(this, InfoActivity.class);
		// The mode is the resource name of the clicked button's id, so the button with id ren
		// sends "ren". saveGoban runs first so that the info screen shows the current stones.
		intent.putExtra("mode", getResources().getResourceEntryName(v.getId()));
		startActivity(intent);
	}

	public void savePref(String key, String value) {
		pref.edit().putString(key, value).apply();
	}

	public void thinking(boolean f) {
		message.setText(f ? getString(R.string.thinking) : "");
	}

	// 人間の石を描いてからコンピュータが考える
	public void ThinkGoro() {
		// The search still runs on the main thread, but only after the current event has finished.
		handler.post(new Runnable() {
			public void run() {
				gobanView.ThinkGoro();
			}
		});
	}

	public void setOkiIsi(int oki_isi) {
		this.oki_isi = oki_isi;
	}

	public void displayPass() {
		passButton.setVisibility(View.VISIBLE);
	}

	public void playEnd(String result) {
		passButton.setVisibility(View.GONE); // 終局後はパスしない
		// The result and both scores fill the result string, which gives text of the form "Black
		// Win Black n White n".
		message.setText(getString(R.string.result, result, gobanView.getBlackPoint(),
				gobanView.getWhitePoint()));
	}

	// 棋譜を送る (失敗しても対局は続ける)
	public void postKifu(final String word) {
		// The record and the server address are read on the calling thread before the worker
		// starts. The word goes URL-encoded in the query, and the record goes as the UTF-8 body.
		final String kifu = gobanView.getSGFstring();
		final String server = getString(R.string.kifu_server);
		new Thread(new Runnable() {
			public void run() {
				try {
					URL url = new URL(server + "?word=" + URLEncoder.encode(word, "UTF-8"));
					HttpURLConnection con = (HttpURLConnection) url.openConnection();
					try {
						con.setRequestMethod("POST");
						con.setDoOutput(true);
						OutputStream os = con.getOutputStream();
						try {
							os.write(kifu.getBytes("UTF-8"));
						} finally {
							os.close();
						}
						// getResponseCode completes the request. The code and any exception are
						// only logged, so play goes on whatever the server does.
						Log.e("postKifu", "code=" + con.getResponseCode());
					} finally {
						con.disconnect();
					}
				} catch (Exception e) {
					Log.e("postKifu", e.toString());
				}
			}
		}).start();
	}

	public void saveFile(String kifu) {
		try {
			// MODE_PRIVATE replaces any earlier file. Write errors are logged and otherwise
			// ignored.
			FileOutputStream os = openFileOutput(KIFU_FILE, MODE_PRIVATE);
			try {
				os.write(kifu.getBytes("UTF-8"));
			} finally {
				os.close();
			}
		} catch (Exception e) {
			Log.e("saveFile", e.toString());
		}
	}

	private String readFile() {
		File file = getFileStreamPath(KIFU_FILE);
		if (!file.exists()) {
			return null;
		}
		try {
			FileInputStream is = new FileInputStream(file);
			try {
				// The buffer is sized to the file and filled by one read call, and only the bytes
				// that call returns are decoded. An empty file gives an empty string rather than
				// null, and Math.max keeps a -1 end-of-stream result from becoming a negative
				// length.
				byte[] buf = new byte[(int) file.length()];
				int len = is.read(buf);
				return new String(buf, 0, Math.max(len, 0), "UTF-8");
			} finally {
				is.close();
			}
		} catch (Exception e) {
			Log.e("readFile", e.toString());
			return null;
		}
	}
}
