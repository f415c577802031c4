/*
 * Shows a floating message button and then finishes at once, so the activity only builds the
 * button and hands it to FloatViewManager. The button blinks between two images, and clicks go to
 * MessageClickListener, which reads jsonData from this activity to open the message dialog.
 */
package com.telrelix.gamecenter.sdk.offline.service;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;

import com.telrelix.gamecenter.sdk.offline.FloatViewManager;
import com.telrelix.gamecenter.sdk.offline.util.ApkInstaller;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.AnimatedImageView;

import java.io.InputStream;

public class MessageActivity extends Activity {
	AnimatedImageView floatingButton = null;
	public static int messageCount = 0;
	public static boolean hasUnread = false;
	String jsonData = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// jsonData stays null when the starting intent has no extras or no jsonData key, and is
		// then forwarded as null on click.
		Bundle b = this.getIntent().getExtras();
		if(b != null && b.containsKey("jsonData")) {
			jsonData = b.getString("jsonData");
		}
		
		// Both images are read as class-path resources from the APK rather than through the
		// AssetManager.
		InputStream yesMsg = this.getClass().getResourceAsStream("/assets/pic/has_msg.png");
		InputStream noMsg = this.getClass().getResourceAsStream("/assets/pic/no_msg.png");
        
        BitmapDrawable yesMsgDrawable = (BitmapDrawable) Drawable.createFromStream(yesMsg, null);
        BitmapDrawable noMsgDrawable = (BitmapDrawable) Drawable.createFromStream(noMsg, null);
        yesMsgDrawable.setTargetDensity(ApkInstaller.getDensity(this.getApplicationContext()));
        noMsgDrawable.setTargetDensity(ApkInstaller.getDensity(this.getApplicationContext()));
        // Two 500 ms frames make one full blink cycle last one second.
        AnimationDrawable anim = new AnimationDrawable();
        anim.addFrame(yesMsgDrawable, 500);
        anim.addFrame(noMsgDrawable, 500);
        
        WindowManager.LayoutParams param = FloatViewManager.getInstance(this.getApplication()).getLayoutParams();
        floatingButton = new AnimatedImageView(this.getApplicationContext(), param);
        floatingButton.setBackgroundDrawable(anim);
		FloatViewManager.getInstance(this.getApplication()).show(floatingButton);
		floatingButton.setOnClickListener(new MessageClickListener(this));
		
		finish();
	}
}
