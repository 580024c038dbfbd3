/*
 * Drives the app under Robolectric for the tests and for StartApp. start launches through the
 * launcher intent, and restart destroys and rebuilds the activity. Every tap or click ends by
 * draining the main looper, so the computer's reply, which MainActivity posts there, has been
 * played before the caller checks the board. The controller is static so that restart can reuse
 * its intent.
 */
package com.fenbenia.gochess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;

// テストと起動コマンドの共通: ランチャーと同じようにアプリを起動し、盤をタップする
class App {
	static ActivityController<? extends Activity> controller;

	// 前の対局の棋譜ファイルを置く
	static void saveRecord(String kifu) throws Exception {
		FileOutputStream os = RuntimeEnvironment.getApplication()
				.openFileOutput(MainActivity.KIFU_FILE, Context.MODE_PRIVATE);
		os.write(kifu.getBytes("UTF-8"));
		os.close();
	}

	static SharedPreferences pref() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("gochess", Context.MODE_PRIVATE);
	}

	// マニフェストのランチャーインテントで起動する
	static MainActivity start() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		controller = Robolectric.buildActivity(cls, intent).setup();
		// Called by hand so that the board view sets its stone size from its width before any tap
		// is turned into pixels.
		controller.get().onWindowFocusChanged(true);
		idle();
		return (MainActivity) controller.get();
	}

	// 作り直す (再起動)
	static MainActivity restart() {
		controller.pause().stop().destroy();
		controller = Robolectric.buildActivity(MainActivity.class, controller.getIntent()).setup();
		controller.get().onWindowFocusChanged(true);
		idle();
		return (MainActivity) controller.get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static GobanView view(Activity a) {
		// Info screens hold their board under gobanView2, and the game screen holds it under
		// gobanView.
		return (GobanView) a.findViewById(a instanceof MainActivity ? R.id.gobanView : R.id.gobanView2);
	}

	// 盤の (gx, gy) をタップして、コンピュータの応手まで進める
	static void tap(Activity a, int gx, int gy) {
		GobanView v = view(a);
		int w = v.getWidth();
		// Cells are an odd number of pixels wide, the 13-line board is centred across the width,
		// and it starts 2 pixels from the top. For example, width 320 gives half 11, size 23 and
		// left offset (320 - 299) / 2 = 10, so point (4,4) is at x 10 + 69 + 11 = 90 and y 2 + 69
		// + 11 = 82.
		int half = w / 26 - 1;
		int size = half * 2 + 1;
		float x = (w - 13 * size) / 2 + (gx - 1) * size + half;
		float y = 2 + (gy - 1) * size + half;
		long t = SystemClock.uptimeMillis();
		// A single ACTION_DOWN is dispatched, with no matching up event.
		MotionEvent ev = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
		v.dispatchTouchEvent(ev);
		ev.recycle();
		idle();
	}

	// (gx, gy) か、そこから先で最初に空いている点をタップする (コンピュータの手は乱数で選ばれる)
	static void tapFree(Activity a, int gx, int gy) {
		GobanView v = view(a);
		// Points are numbered row by row from 0, and the search wraps at 169. For example, (13,13)
		// is 168, and if it is taken the next try is 0, which is (1,1).
		int i = (gy - 1) * 13 + gx - 1;
		while (v.gbn.getStatus(i % 13 + 1, i / 13 + 1) != 0) {
			i = (i + 1) % 169;
		}
		tap(a, i % 13 + 1, i / 13 + 1);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	static String message(Activity a) {
		return ((TextView) a.findViewById(R.id.message)).getText().toString();
	}

	static String record(Activity a) {
		return view(a).getSGFstring();
	}
}
