/*
 * Checks the four info screens opened from the game. open plays one move and presses a button. It
 * then checks the started intent's class and mode, builds InfoActivity from that intent and
 * confirms that its board has the same stone at every point. Native graphics mode lets draw render
 * the view to a bitmap whose pixels can be read.
 */
package com.fenbenia.gochess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// 対局から開く連・群・関係・地の情報画面
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoTest {
	MainActivity game;

	// 石のある局面でボタンを押し、開かれた情報画面を返す
	InfoActivity open(int button, String mode) throws Exception {
		game = App.start();
		App.tap(game, 4, 4);
		App.click(game, button);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(mode, intent.getStringExtra("mode"));
		InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
		info.onWindowFocusChanged(true);
		App.idle();
		GobanView v = App.view(info);
		for (int y = 1; y <= 13; y++) {
			for (int x = 1; x <= 13; x++) {
				assertEquals(App.view(game).gbn.getStatus(x, y), v.gbn.getStatus(x, y));
			}
		}
		return info;
	}

	static Bitmap draw(GobanView v) {
		Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(bmp));
		return bmp;
	}

	@Test
	public void renScreenNumbersTheStones() throws Exception {
		InfoActivity info = open(R.id.ren, "ren");
		GobanView v = App.view(info);
		assertTrue(v.gbn.getRenNo(4, 4) > 0);
		// 連の画面は石の点を番号の地色(黒石は水色)で描く
		int px = (v.getWidth() - 13 * 23) / 2 + 3 * 23 + 11;
		assertEquals(Color.rgb(0, 255, 255), draw(v).getPixel(px - 10, 2 + 3 * 23 + 11 - 10));
		App.tap(info, 4, 4); // 調べるだけで打たない
		// The info board reports no moves even though it shows the stones, and a tap leaves it
		// that way.
		assertEquals(0, v.gbn.getTesu());
	}

	@Test
	public void gunScreenNumbersTheGroups() throws Exception {
		InfoActivity info = open(R.id.gun, "gun");
		GobanView v = App.view(info);
		assertTrue(v.gbn.getGunNo(4, 4) > 0);
		App.tap(info, 4, 4);
		assertEquals(0, v.gbn.getTesu());
	}

	@Test
	public void jiScreenNumbersTheTerritory() throws Exception {
		InfoActivity info = open(R.id.ji, "ji");
		GobanView v = App.view(info);
		int i = 0;
		// Searches row by row for the first empty point with a territory number. The loop stops at
		// 169 if there is none.
		while (i < 169 && (v.gbn.getStatus(i % 13 + 1, i / 13 + 1) != 0 || v.gbn.getJiNo(i % 13 + 1, i / 13 + 1) == 0)) {
			i++;
		}
		assertTrue(i < 169); // 地の番号のある空点
		App.tap(info, i % 13 + 1, i / 13 + 1);
		assertEquals(0, v.gbn.getStatus(i % 13 + 1, i / 13 + 1));
	}

	@Test
	public void kankeiScreenTapDrawsTheRelationLines() throws Exception {
		InfoActivity info = open(R.id.kankei, "kankei");
		GobanView v = App.view(info);
		Bitmap before = draw(v);
		App.tap(info, 4, 4);
		assertEquals(0, v.gbn.getTesu());
		// Only the drawing changes: the move count stays 0, yet the bitmap after the tap differs
		// from the one before.
		assertFalse(before.sameAs(draw(v)));
	}
}
