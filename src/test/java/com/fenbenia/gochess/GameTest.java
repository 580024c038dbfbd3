/*
 * Plays whole games through MainActivity under Robolectric. Each test launches the app with
 * App.start, sometimes after writing a saved record with App.saveRecord or setting preferences. It
 * then taps and clicks and checks the board, the record text, the record file and the preferences.
 * One test runs a local HTTP server to catch the record that the app posts after a game the human
 * wins.
 */
package com.fenbenia.gochess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

// MainActivity から始まる対局の仕事
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Header of a 13-line game with no handicap, with the human as black and the computer as
	 * white, as the app writes it.
	 */
	static final String HEAD = "(;SZ[13]HA[0]PB[human]PW[computer]";

	@Test
	public void tapPlaysAndComputerAnswersAndRecordIsSaved() throws Exception {
		MainActivity a = App.start();
		App.tap(a, 4, 4);
		GobanView v = App.view(a);
		assertEquals(1, v.gbn.getStatus(4, 4));
		// Two moves after one tap show that the computer's reply ran within the tap's looper
		// drain.
		assertEquals(2, v.gbn.getTesu());
		assertEquals(2, v.gbn.getNowIsiIro()); // コンピュータ(白)が応じた
		assertTrue(App.record(a).startsWith(HEAD + ";B[dd];W["));
		File file = a.getFileStreamPath(MainActivity.KIFU_FILE);
		assertEquals(App.record(a), new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		assertEquals("human", App.pref().getString("next", null));
		assertEquals("", App.message(a));
	}

	@Test
	public void refusedTapsStartNoReply() throws Exception {
		// 白が (2,1)(1,2) で隅を囲み、最後に (3,3) でコウを取った局面。黒の番
		App.saveRecord(HEAD + ";B[jj];W[ba];B[jk];W[ab];B[cb];W[db];B[bc];W[ec];B[cd];W[dd];B[dc];W[cc])");
		MainActivity a = App.start();
		String before = App.record(a);
		int[][] taps = { { 3, 3 }, { 14, 5 }, { 1, 1 }, { 4, 3 } }; // 石の上、盤外、自殺手、コウ
		for (int[] t : taps) {
			App.tap(a, t[0], t[1]);
			assertEquals(before, App.record(a));
			// A refused tap must not change the record or the move count, and must not start a
			// computer reply.
			assertEquals(12, App.view(a).gbn.getTesu());
		}
		assertEquals(0, App.view(a).gbn.getStatus(4, 3));
		// Two more moves, the human's and the reply, give 14.
		App.tapFree(a, 5, 5); // 空いた点なら打てる
		assertEquals(14, App.view(a).gbn.getTesu());
	}

	@Test
	public void undoTakesBackTheReplyAndTheMove() throws Exception {
		MainActivity a = App.start();
		App.tap(a, 4, 4);
		// One undo removes both the reply and the human move, which leaves only the bare header.
		App.click(a, R.id.matta);
		GobanView v = App.view(a);
		assertEquals(0, v.gbn.getTesu());
		assertEquals(0, v.gbn.getStatus(4, 4));
		assertEquals(HEAD + ")", App.record(a));
		App.tap(a, 5, 5); // 人間の番に戻っている
		assertEquals(1, v.gbn.getStatus(5, 5));
	}

	@Test
	public void replayFirstBackForwardLast() throws Exception {
		MainActivity a = App.start();
		App.tap(a, 4, 4);
		// tapFree is used because the computer may already have taken (10,4).
		App.tapFree(a, 10, 4);
		GobanView v = App.view(a);
		assertEquals(4, v.gbn.getTesu());
		App.click(a, R.id.prev_all);
		assertEquals(0, v.gbn.getTesu());
		assertEquals(0, v.gbn.getStatus(4, 4));
		App.click(a, R.id.next);
		assertEquals(1, v.gbn.getTesu());
		assertEquals(1, v.gbn.getStatus(4, 4));
		App.click(a, R.id.next_all);
		assertEquals(4, v.gbn.getTesu());
		App.click(a, R.id.prev);
		assertEquals(3, v.gbn.getTesu());
		// Stepping back changes the shown move number but keeps all four moves in the record.
		assertEquals(4, v.gbn.getKirokuTesu());
	}

	@Test
	public void newGameWithHandicapPlacesStonesAndComputerMovesFirst() throws Exception {
		MainActivity a = App.start();
		App.tap(a, 4, 4);
		// 前の対局で負けた後の設定: 置石2 (人間が黒)、次はコンピュータから
		a.setOkiIsi(-2);
		a.savePref("next", "computer");
		Yose.yose_pt[1][1] = 5; // 前の対局の寄せの評価
		App.click(a, R.id.new_game);
		assertEquals(-999, Yose.yose_pt[1][1]);
		GobanView v = App.view(a);
		// The new game puts black stones at (10,4) and (4,10) and writes HA[2]. The computer's
		// white move is the only move counted.
		assertEquals(1, v.gbn.getStatus(10, 4));
		assertEquals(1, v.gbn.getStatus(4, 10));
		assertEquals(1, v.gbn.getTesu());
		assertTrue(App.record(a).startsWith("(;SZ[13]HA[2]PB[human]PW[computer];W["));
		assertEquals(View.GONE, a.findViewById(R.id.pass).getVisibility());
		App.tapFree(a, 7, 7);
		assertEquals(3, v.gbn.getTesu());
	}

	@Test
	public void restartRestoresTheGame() throws Exception {
		MainActivity a = App.start();
		App.tap(a, 4, 4);
		App.tapFree(a, 10, 10);
		String record = App.record(a);
		a = App.restart();
		assertEquals(record, App.record(a));
		assertEquals(1, App.view(a).gbn.getStatus(4, 4));
		App.tapFree(a, 7, 7); // 人間の番から続く
		// Four moves before the restart, plus the human's move and the reply, give 6.
		assertEquals(6, App.view(a).gbn.getTesu());
	}

	@Test
	public void passIsSavedAsAnEmptyMoveAndRestored() throws Exception {
		App.saveRecord(HEAD + ";B[dd];W[])"); // 白がパスした後、黒の番で中断した対局
		MainActivity a = App.start();
		App.tapFree(a, 7, 7);
		a = App.restart();
		// The empty W[] is read back as a pass, so black is to move and black's (7,7) follows it
		// as B[gg].
		assertTrue(App.record(a), App.record(a).startsWith(HEAD + ";B[dd];W[];B[gg];W["));
		assertEquals(4, App.view(a).gbn.getTesu());
	}

	@Test
	public void gameEndShowsResultAndMovesHandicap() throws Exception {
		MainActivity a = App.start();
		View pass = a.findViewById(R.id.pass);
		assertEquals(View.GONE, pass.getVisibility());
		// 人間は打ち続け、パスボタンが出たらパスする。コンピュータもパスすれば終局
		for (int i = 0; i < 300 && App.message(a).isEmpty(); i++) {
			if (pass.getVisibility() == View.VISIBLE) {
				App.click(a, R.id.pass);
			} else {
				// (i*5) % 13 and (i*7) % 13 spread the taps over the board; for example, i = 3
				// tries (3,9).
				App.tapFree(a, 1 + i * 5 % 13, 1 + i * 7 % 13);
			}
		}
		GobanView v = App.view(a);
		assertTrue(App.message(a), App.message(a).matches("(Black|White) Win Black \\d+ White \\d+"));
		// A pass is stored with x 0, so this shows that the last move was the computer's pass.
		assertEquals(0, v.gbn.getLocate(v.gbn.getTesu()).x); // コンピュータのパスで終局
		assertEquals(View.GONE, pass.getVisibility());
		boolean human = App.message(a).startsWith("Black");
		assertEquals(human ? "human" : "computer", App.pref().getString("win", null));
		// After a human win the handicap setting becomes "1", and after a loss it becomes "-2".
		// Either way the computer moves first in the next game.
		assertEquals(human ? "1" : "-2", App.pref().getString("oki_isi", null));
		assertEquals("computer", App.pref().getString("next", null));
		int tesu = v.gbn.getTesu();
		// Once the game has ended, a tap plays nothing.
		App.tapFree(a, 1, 1); // 終局後のタップは打たない
		assertEquals(tesu, v.gbn.getTesu());
	}

	@Test
	public void wonGameIsSentToTheRecordServer() throws Exception {
		BlockingQueue<String> got = new ArrayBlockingQueue<String>(4);
		HttpServer server = HttpServer.create(new InetSocketAddress(8080), 0);
		server.createContext("/kifu", ex -> {
			// Each request to /kifu is queued as its query, a space and its body.
			got.add(ex.getRequestURI().getQuery() + " " + new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		server.start();
		try {
			// 黒(人間)が打った後、コンピュータの番で中断していた対局
			App.saveRecord(wonPosition());
			// commit writes the setting before the app reads it at start.
			App.pref().edit().putString("next", "computer").commit();
			MainActivity a = App.start();
			for (int i = 0; i < 20 && App.message(a).isEmpty(); i++) {
				// Each time the computer's turn ends, the pass button must be shown. Passing until
				// the message appears ends the game.
				assertTrue(a.findViewById(R.id.pass).isShown());
				App.click(a, R.id.pass);
			}
			assertTrue(App.message(a), App.message(a).startsWith("Black Win"));
			assertEquals("1", App.pref().getString("oki_isi", null));
			assertEquals("computer", App.pref().getString("next", null));
			// The post runs on its own thread, so the test waits up to 10 seconds. A human win is
			// sent with word "lost".
			String post = got.poll(10, TimeUnit.SECONDS);
			assertEquals("word=lost " + App.record(a), post);
		} finally {
			server.stop(0);
		}
	}

	// 黒(人間)が x=1..11 を一眼ずつの形で囲い、白は x=12 の壁と x=13 だけの局面。白の番
	static String wonPosition() {
		// Black plays every point with an even x or an even y for x = 1..11, which is 101 moves,
		// and leaves the odd-odd points as single eyes. White's first 13 answers go down column
		// 12, and a fixed ";W[``]" entry is used after that.
		StringBuilder b = new StringBuilder(HEAD);
		int w = 1;
		for (int x = 1; x <= 11; x++) {
			for (int y = 1; y <= 13; y++) {
				if (x % 2 == 0 || y % 2 == 0) {
					b.append(";B[" + (char) (96 + x) + (char) (96 + y) + "]");
					b.append(w <= 13 ? ";W[l" + (char) (96 + w++) + "]" : ";W[``]");
				}
			}
		}
		// Each white entry is six characters long, so this drops the last white entry and leaves
		// white to play after black's 101st move.
		return b.substring(0, b.length() - 6) + ")"; // 最後の白のパスは打たない
	}
}
