package com.telrelix.gamecenter.sdk.offline;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;
import com.telrelix.gamecenter.sdk.offline.ui.ad.AdDialog;

/**
 * Invisible host activity: fully transparent so only the dialog it opens is seen.
 */
public class DialogActivitys extends Activity
{
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE); //设置Title 不显示。
    	 
    	 final Window window = getWindow();
		 final WindowManager.LayoutParams params = window.getAttributes();
		 // Alpha 0 makes the window contents invisible while the dialog still shows on top.
		 params.alpha = 0.00f;
		 window.setAttributes(params);
		 window.setBackgroundDrawableResource(android.R.color.transparent);
    	 

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("action"))
        {
            final int action = bundle.getInt("action");
            
            switch (action)
            {
                // 显示广告
                case 10001:
                {
                    Dialog dg = SingleAPI.showHalfAdDialog(this);
                    AdDialog.enabled = false;
                    // Finishing on dismiss stops the transparent activity from staying behind the
                    // dialog.
                    dg.setOnDismissListener(new DialogDismissListener(this));
                    break;
                }

                default:
                    break;
            }
        }
    }
    
}
