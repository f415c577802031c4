/*
 * Base activity that places a libGDX view in a full-screen portrait layout and publishes itself
 * through static fields so other threads can post UI work to it. setConfig must run first: it
 * builds the window, the game view, the form manager and file storage, and stores this instance in
 * $this. The static helpers setMessage and setText rely on $this to post messages. messageHandler
 * passes each message to handleMessage, which opens dialogs, toasts and a progress dialog. The ad
 * methods forward to AdManager, and the lifecycle callbacks clear isResume and pause the game when
 * flag 2 is set.
 */
package com.garrilio.lib;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.h.a.z.u.AdManager;
import com.h.a.z.u.listener.AdListener;
import com.h.a.z.u.ad.IAd$AD_MODE;
import com.h.a.z.u.ad.IAd$AD_POS;
import com.garrilio.lib.scene.FormManager;
import com.garrilio.lib.tables.InputHelper;
import com.garrilio.lib.tables.DialogHelper;
import com.garrilio.lib.tables.ShortcutHelper;
import com.garrilio.lib.tables.SystemHelper;
import com.garrilio.lib.ui.FormRouter;

public abstract class HlgeActivity extends AndroidApplication implements
		AdListener, GameLifecycle, RenderCallback {
    public void closeBannerAd() {
    	AdManager.getInstance().closeBannerAd();
	}

	public static boolean isResume = false;

	/**
	 * Leaves msg.arg1 at 0, so handleMessage shows the toast with the short duration. This needs
	 * $this, which is set only by setConfig; before that it throws NullPointerException.
	 */
	public static void setMessage(String text) {
		Message msg = new Message();
		msg.what = MSG_SHOW_TOAST;
		msg.obj = text;
		$this.sendMessage(msg);
	}

	public static Context context;

	/**
	 * The text and callback go into static fields rather than the message because dialog() and the
	 * button listeners read them from there. A second call before the dialog closes replaces both.
	 */
	public static void setText(TweenCallback _callback, String _text) {
		text = _text;
		callback = _callback;

		Message msg = new Message();
		msg.what = MSG_TEXT;
		msg.obj = null;
		$this.sendMessage(msg);
	}

	public void moreGame() {
	}

	public static HlgeActivity $this;
	public static RelativeLayout vg;

	
	protected abstract void initializeBannerAd();

    /** a static EditText, for setText  **/
    public static EditText e_t;
	public static String text;
	public static TweenCallback callback;
	public static AlertDialog alertDialog;
	
	protected GameLifecycle listener;
	
	/**
	 * Messages go to messageHandler, which calls back into handleMessage on $this. The handler is
	 * built with Handler's no-argument constructor, so it runs on the looper of the thread that
	 * constructs the activity.
	 */
	public void sendMessage(Message msg) {
		messageHandler.sendMessage(msg);
	}
	
	public void sendEmptyMessage(int msgid) {
		messageHandler.sendEmptyMessage(msgid);
	}
	
	public MessageHandler messageHandler = new MessageHandler(
	);
	
	/**
	 * Do satisfied messages
	 * @param msg
	 * @return true if one of the IDs can be found, false otherwise
	 */
	protected boolean handleMessage(final Message msg) {
    	// Codes with no case, such as MSG_RM_VIEW or MSG_EXIT, return false so a caller can handle
    	// them; every handled code returns true.
    	switch(msg.what) {
    	case MSG_MESSAGE_BOX: DialogHelper.showMessageBox(msg.getData()); break;
    	case MSG_ALERT_DIALOG: DialogHelper.showAlertDialog(); break;
    	case MSG_TEXT: dialog(); break;
    	case MSG_OPEN_USER_MSG: showMsg(MSG_OPEN_USER_MSG); break;
    	case MSG_OPEN_USER_CENTER: showMsg(MSG_OPEN_USER_CENTER); break;
    	case MSG_BAIDU_TEXT: showMsg(MSG_BAIDU_TEXT); break;
    	case MSG_CENTER_AD: showMsg(MSG_CENTER_AD); break;
    	case MSG_SHOW_TOAST: 
			// msg.obj must be a CharSequence, and arg1 is the toast duration.
			Toast.makeText(this, (CharSequence) msg.obj, msg.arg1).show();
    		break;
    	case MSG_SHOW_PROGRESS:
            // Only one progress dialog can exist; further show requests are ignored until
            // MSG_DISMISS_PROGRESS clears the field.
            if (progressDialog == null) {
            	// msg.obj must be a String array. Two or more entries become the title and
            	// message; a shorter array gives an empty dialog whose content is replaced by a
            	// bare spinner.
            	String[] obj = (String[]) msg.obj;
            	if (obj.length > 1) {
                	progressDialog = ProgressDialog.show(HlgeActivity.this,
                            obj[0], obj[1]);
            	} else {
                	progressDialog = ProgressDialog.show(HlgeActivity.this, "",
                		"");
                	progressDialog.setContentView(new ProgressBar(HlgeActivity.this));
            	}
                // Because it cannot be cancelled, only MSG_DISMISS_PROGRESS closes it.
                progressDialog.setCancelable(false);
            }
    		break;
    	case MSG_DISMISS_PROGRESS:
    		// Dismissing when no dialog exists does nothing. Nulling the field lets the next show
    		// request create a new dialog.
    		if (progressDialog != null) {
    			progressDialog.dismiss();
    			progressDialog = null;
    		}
    		break;
    	default: return false;
    	}
    	return true;
	}
    public void dialog() { 	
    	// Together these two checks always create a fresh EditText for each dialog, so text typed
    	// in an earlier dialog does not carry over.
    	if (e_t != null) {
    		e_t = null;
    	}
    	if (e_t == null) {
    		e_t = new EditText($this);
    	}
    	e_t.setText(text);
    	AlertDialog dialog = new AlertDialog.Builder($this)
    	.setView(e_t == null ? new EditText($this) : e_t)
    	.setPositiveButton(
    			Texts.ok,
    			new InputOkListener(this)).setNegativeButton(
    			Texts.cancel, new InputCancelListener(this)).create();
    	// Touching outside and pressing back are both disabled, so the dialog closes only through
    	// OK or Cancel, and each of those calls the callback with 0 or 1.
    	dialog.setCanceledOnTouchOutside(false);
    	dialog.setCancelable(false);
    	dialog.show();
    }

	
    /**
     * Non-null exactly while a dialog opened by MSG_SHOW_PROGRESS is showing.
     */
    private ProgressDialog progressDialog;
    
	  @Override
	  protected void onActivityResult(int toptab, int product, Intent i) {
	    // While flag 32 is set and an ad is showing, the result is not passed to the superclass.
	    if (Globals.hasFlag(32) && AdManager.getInstance().isAdShowing()) {
	    } else {
		    super.onActivityResult(toptab, product, i);
	    }
	  }
	  
	  @Override
	  public void onBackPressed() {
		  // The back key goes to FormRouter, and the superclass is not called, so the activity's
		  // default back handling does not run.
		  FormRouter.handleBack();
	  }
	  
	  public boolean hasFreeCoin() {
		  return AdManager.getInstance().hasFreeCoin();
	  }
	  
	  public void showBannerAd(IAd$AD_POS pos) {
		  AdManager.getInstance().showAd(IAd$AD_MODE.BANNER, pos);
	  }
	  
	  public void hideInterstitialAd() {
		  AdManager.getInstance().hideAd(IAd$AD_MODE.INTERSTITIAL);
	  }
	  
	  public void showInterstitialAd(IAd$AD_POS pos) {
		  AdManager.getInstance().showAd(IAd$AD_MODE.INTERSTITIAL, pos);
	  }

    @Override
    public void onDestroy() {
      super.onDestroy();
    }

    @Override
    public void onPause() {
      // Cleared before the superclass and the helpers are notified.
      isResume = false;
      super.onPause();
      InputHelper.onActivityPause();
      // Flag 2 pauses the game (pause form and lifecycle pause) when the activity pauses.
      if (Globals.hasFlag(2)) {
        Globals.pauseGame();
      }
      if (Globals.hasFlag(32)) {
      }
      SystemHelper.onActivityPause();
    }
    
    @Override
    public void onResume() {
      super.onResume();
      // Clears the pending-resume flag kept in HlgeListener.
      HlgeListener.resumePending = false;
    }
	
  /**
   * Performs the activity's creation itself by calling super.onCreate(null), passing no saved
   * state.
   */
  public void setConfig(final Class<?> listenerClass,
      final Class<?> formManagerClass, GameLifecycle listener,
      AndroidApplicationConfiguration config) {
    super.onCreate(null);
    
    // Window features have to be requested before setContentView, which happens at the end of this
    // method.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			  WindowManager.LayoutParams.FLAG_FULLSCREEN);
    
    // The static references are set before the game view, storage and listeners are built, because
    // the handler, StorageAccess and the dialogs reach the activity through $this.
    $this = this;
    context = this;
    vg = new RelativeLayout(this);
    
    this.listener = listener;
    
	  // Display pixel size, stored as floats.
	  ScreenW=getWindowManager().getDefaultDisplay().getWidth();
	  ScreenH=getWindowManager().getDefaultDisplay().getHeight();
	  
		HlgeListener hlgeListener = new HlgeListener(listenerClass, this);
		View gameView = initializeForView(hlgeListener, config);
	    // The cast throws ClassCastException unless the libGDX view is a GLSurfaceView.
	    glv = (GLSurfaceView) gameView;
	    
	      vg.addView(gameView);
	    // If the form manager cannot be instantiated, for example because it has no public
	    // no-argument constructor, the error is only printed. In that case neither
	    // Globals.formManager nor Globals.fontSet is assigned by this call.
	    try {
	      Globals.formManager = (FormManager) formManagerClass.newInstance();
	      Globals.fontSet = new StorageAccess(this);
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	    hlgeListener.attach(this);
	    setContentView(vg);
	    // Registers for ad events and queries the coin balance only when flag 32 is set.
	    if (Globals.hasFlag(32)) {
	    	AdManager.getInstance().setListener(this);
	    	AdManager.getInstance().getCoinBalance();
	    }
	  }
	
	  /**
	   * Convenience overload with a default configuration. The flag set the old useGL20 switch;
	   * libGDX 1.11 always renders with GLES 2.0, so it is not used.
	   */
	  public void setConfig(final Class<?> listenerClass,
	      final Class<?> formManagerClass, GameLifecycle listener,
	      boolean... disableGLSurface) {
		  // Every configuration field keeps its libGDX default.
		  AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		  setConfig(listenerClass, formManagerClass, listener, config);
	  }
  public static GLSurfaceView glv;
  @Override
  public void load() {
    // When the listener is this activity itself, forwarding would call this same method again
    // without end, so calls go only to a separate listener.
    if (listener != this) {
      listener.load();
    }
  }
  @Override
  public void quit() {
  }
  @Override
  public void create() {
    if (listener != this) {
      listener.create();
    }
    
	  // Flag 64 comes from the "shortcut" key read in GameConfig.loadSettings.
	  if (Globals.hasFlag(64)) {
	      ShortcutHelper.setup(this);
	  }
  }
  @Override
  public void pause() {
    // Each game pause requests a GAME_PAUSE interstitial, which AdManager turns into its continue
    // dialog on the UI thread.
    showInterstitialAd(IAd$AD_POS.GAME_PAUSE);
    
  }
  @Override
  public void onStart() {
    super.onStart();
    HlgeListener.resumePending = false;
 }
 @Override
 public void onStop() {
	 super.onStop();
	 // called if the activity is no longer visible
    isResume = false;
 }
  
  /**
   * Codes for handleMessage, stored as bytes and widened to the int msg.what.
   */
  public static final byte MSG_MESSAGE_BOX = 1;
  public static final byte MSG_RM_VIEW = 4;
  public static final byte MSG_ADD_VIEW = 5;
  public static final byte MSG_SHOW_TOAST = 6;
  public static final byte MSG_PURE_RMVIEW = 7;
  public static final byte MSG_SHOW_PROGRESS = 8;
  public static final byte MSG_DISMISS_PROGRESS = 9;
  public static final byte MSG_ALERT_DIALOG = 10;
  public static final byte MSG_PAUSE_GAME = 11;
  public static final byte MSG_SHOW_BANNER_AD = 12;
  public static final byte MSG_FREE_COIN = 13;
  public static final byte MSG_EXIT = 14;
  public static final byte MSG_QUIT = 15;
  public static final byte MSG_LOAD_SOUND = 16;
  public static final byte MSG_ENTER_GL_VIEW = 17;
  public static final byte MSG_ENTER_GAME = 18;
  public static final byte MSG_EXIT_GAME = 19;
  public static final byte MSG_OPEN_USER_MSG = 20;
  public static final byte MSG_OPEN_USER_CENTER = 21;
  public static final byte MSG_TEXT = 22;
  public static final byte MSG_BAIDU_TEXT = 23;
  public static final byte MSG_CENTER_AD = 24;
  
	public static final String AD_POINT_GAME_START = "gamestart";
	public static final String AD_POINT_GAME_PAUSE = "gamepause";
	public static final String AD_POINT_GAME_EXIT = "gameexit";
	/**
	 * Display pixel size captured in setConfig.
	 */
	public static float ScreenW;
	public static float ScreenH;
}
