/*
 * Shows a restored board in info mode, builds its ren, ji and gun data, and sets the view mode
 * from the mode extra: ren 1, gun 2, kankei 3, ji 4.
 */
package com.fenbenia.gochess;

import android.app.Activity;
import android.os.Bundle;

public class InfoActivity extends Activity {
	private GobanView gobanView;
	private String mode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		
		gobanView = (GobanView)findViewById(R.id.gobanView2);

		Bundle extras = getIntent().getExtras();
		if(extras != null){
			mode = extras.getString("mode");
		}
		
		gobanView.restoreGoban();
		gobanView.initRenJiGun();
		gobanView.setDisplayInfoMode(true);
		gobanView.setActivityMode(1);
		gobanView.setHumanIsiIro(); // タップで点を調べられるように、手番の色にする
		if(mode.equals("ren")){
			gobanView.setMode(1);
		}else if(mode.equals("gun")){
			gobanView.setMode(2);
		}else if(mode.equals("kankei")){
			gobanView.setMode(3);
		}else if(mode.equals("ji")){
			gobanView.setMode(4);
		}
	}
	
	@Override
	public void onWindowFocusChanged (boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		// The view's width is known only after layout, so stone size is set here rather than in
		// onCreate.
		int width = gobanView.getWidth();
		gobanView.setIsiSize(width);
	}

}
