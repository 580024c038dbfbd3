/*
 * Runs the app by hand through the test runner. Each token of the taps property is applied in
 * order, and then the record, the message, the logs and a screenshot are written out. cur is the
 * activity that receives taps and clicks. It moves to an InfoActivity when a click starts one, and
 * back to a new MainActivity on restart, while a always refers to the game screen.
 */
package com.fenbenia.gochess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

/**
 * 起動コマンド: mvn -q test -Dtest=StartApp -Dtaps="4,4;10,10;matta;restart"
 * アプリをランチャーと同じように起動し、盤の点をタップし(コンピュータが応じる)、ボタンを
 * id の名前で押し(見えているものだけ; new_game, pass, matta, prev_all, prev, next, next_all, ren, gun, kankei, ji)、
 * restart で作り直す。最後に棋譜とメッセージを表示し、画面を target/screen.png に書く。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void run() throws Exception {
		MainActivity a = App.start();
		Activity cur = a;
		for (String t : System.getProperty("taps", "").split(";")) {
			t = t.trim();
			if (t.isEmpty()) {
				continue;
			} else if (t.equals("restart")) {
				cur = a = App.restart();
			} else if (t.contains(",")) {
				String[] xy = t.split(",");
				App.tap(cur, Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()));
			} else if (!cur.findViewById(cur.getResources().getIdentifier(t, "id", cur.getPackageName())).isShown()) {
				System.out.println(t + ": not shown");
			} else {
				App.click(cur, cur.getResources().getIdentifier(t, "id", cur.getPackageName()));
				// Started activities are read from the game activity a, so only its buttons can
				// open an info screen.
				Intent next = shadowOf(a).getNextStartedActivity();
				if (next != null) { // 情報画面を開く
					cur = Robolectric.buildActivity(InfoActivity.class, next).setup().get();
					cur.onWindowFocusChanged(true);
					App.idle();
				}
			}
		}
		System.out.println("record:  " + App.record(a));
		System.out.println("message: " + App.message(a));
		// ShadowLog keeps what the app logged during the run, and only the ren, gun and ji tags
		// are printed.
		for (String tag : new String[] { "ren", "gun", "ji" }) {
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
				System.out.println(tag + ": " + item.msg);
			}
		}
		View root = cur.getWindow().getDecorView();
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		// The path is relative to the working directory, so a target folder must already exist
		// there.
		FileOutputStream os = new FileOutputStream("target/screen.png");
		bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
		os.close();
		System.out.println("screen:  target/screen.png");
	}
}
