/*
 * Offers the user an energy reward tied to another game app, showing the amount, the app's name
 * and an image, with a close button and an action button. Construction stores the caller's
 * BannerActionListener in the static dialogs map under the app id and loads localized formats,
 * including the static success and failure formats read later by EnergyResultHandler. show()
 * builds the layout, fills in the texts and starts EnergyImageThread, whose bitmap comes back
 * through the instance EnergyHandler. The static EnergyResultHandler, registered with
 * PackageStatusReceiver when the class loads, reports task results and notifies, then removes, the
 * stored listener.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.ItemApi;
import com.telrelix.gamecenter.sdk.offline.models.AppResponse;
import com.telrelix.gamecenter.sdk.offline.models.GameApp;
import com.telrelix.gamecenter.sdk.offline.receiver.PackageStatusReceiver;
import com.telrelix.gamecenter.sdk.offline.ui.callbacks.BannerActionListener;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.CustomToast;
import com.telrelix.gamecenter.sdk.offline.util.DrawableCache;

import java.util.ArrayList;

public final class EnergyDialog extends Dialog {
	static final ArrayList cache = new ArrayList();
	
	/**
	 * key : app id
	 * value : BannerActionListener
	 */
	static final SparseArray dialogs = new SparseArray();
	
	static {
		// Runs once, when the class is first initialized, so every dialog shares one result
		// handler; the no-argument Handler binds to the Looper of whichever thread triggers that
		// initialization.
		PackageStatusReceiver.addListener(staticHandler = new EnergyResultHandler());
	}
	static Handler staticHandler;
	/**
	 * Both formats stay null until the first EnergyDialog is constructed, and EnergyResultHandler
	 * formats with them, so a task result must not be handled before then.
	 */
	static String taskFailedFormat = null;
	static String taskSuccessFormat = null;
	
	Context context = null;
	
	private LinearLayout rootLayout = null;
	private LinearLayout contentLayout = null;
	private TextView titleView = null;
	/**
	 * Package-private so EnergyHandler can set the downloaded bitmap on it.
	 */
	ImageView imageView = null;
	private TextView messageView = null;
	private ImageButton cancelButton = null;
	private ImageButton confirmButton = null;
	
	private String titleFormat = null;
	private String messageFormat = null;
	
	private DrawableCache loader = null;
	
	/**
	 * -1 until the constructor reads the display density; pxToDp divides by it.
	 */
	private float density = -1;
	
	/**
	 * Read by EnergyImageThread for the image URLs; energyInfo.app must be non-null, since the
	 * constructor reads its appId.
	 */
	AppResponse energyInfo = null;
	
	private ItemApi itemApi = null;
	
	public EnergyDialog(Context context, AppResponse energyInfo, BannerActionListener listener) {
		super(context, android.R.style.Theme_Panel);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.context = context;
		this.loader = DrawableCache.getInstance(this.context);
		this.energyInfo = energyInfo;
		this.itemApi = new ItemApi(this.context);
		
		// The listener is stored at construction, not on show, so it is registered even if the
		// dialog is never shown.
		dialogs.put(energyInfo.app.appId, listener);
		
		WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		this.density = metrics.density;
		
		titleFormat = LocalizeUtil.getLocalizedString(this.context, "title_energy");
		messageFormat = LocalizeUtil.getLocalizedString(this.context, "lab_energy_dialog_msg");
		taskFailedFormat = LocalizeUtil.getLocalizedString(this.context, "lab_task_commit_failed");
		taskSuccessFormat = LocalizeUtil.getLocalizedString(this.context, "lab_task_commit_success");
	}
	
	private int pxToDp(int pixel) {
		// Divides by density and rounds half up by adding 0.5 before truncating: with density 2.0,
		// 24 gives 12.5, which becomes 12; with density 1.5, 10 gives 7.17, which becomes 7.
		return (int) (pixel / this.density + 0.5);
	}
	
	protected static void showToast(String text) {
		// Uses the SDK's global application context, so the static result handler can toast
		// without any dialog instance.
		CustomToast toast = CustomToast.getInstance(SdkGlobals.appContext.getApplicationContext());
		toast.showCentered(text);
	}
	
	/**
	 * Returns the app id of the cached entry with the given package name, or -1 if none matches.
	 */
	static int getAppIdByPackageName(String packageName) {
		// Walks entryCache by index through keyAt, in ascending key order, so the first matching
		// entry wins; null apps and null package names are skipped.
		for (int i = 0; i < SdkGlobals.entryCache.size(); i++) {
			GameApp app = (GameApp) SdkGlobals.entryCache.get(SdkGlobals.entryCache.keyAt(i));
			if (app != null && app.pkgName != null && app.pkgName.equals(packageName)) {
				return app.appId;
			}
		}
		return -1;
	}
	
	public final void dismiss() {
		super.dismiss();
		// Drops any bitmap message still queued for this dialog, so a late image is not applied
		// after it closes.
		handler.removeCallbacksAndMessages(null);
	}
	
	public final void show() {
		// The window is shown first; the view tree is then built and set as content on every call.
		super.show();
		
		this.rootLayout = new LinearLayout(this.context);
		this.rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		this.rootLayout.setOrientation(LinearLayout.VERTICAL);
		
		RelativeLayout topLayout = new RelativeLayout(this.context);
		topLayout.setBackgroundDrawable(this.loader.getDrawable("assets/pic/energy_bg_top.png"));
		LinearLayout.LayoutParams topLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		topLayout.setLayoutParams(topLayoutParams);
		
		RelativeLayout bottomLayout = new RelativeLayout(this.context);
		bottomLayout.setBackgroundDrawable(this.loader.getDrawable("assets/pic/energy_bg_bottom.png"));
		LinearLayout.LayoutParams bottomLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		bottomLayout.setLayoutParams(bottomLayoutParams);
		
		this.contentLayout = new LinearLayout(this.context);
		this.contentLayout.setBackgroundDrawable(loader.getDrawable("assets/pic/energy_bg_center.png"));
		this.contentLayout.setOrientation(LinearLayout.VERTICAL);
		// Height 0 with weight 1 lets the center piece take whatever vertical space the top and
		// bottom pieces leave, stretching its background between them.
		LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0);
		contentLayoutParams.weight = 1;
		this.contentLayout.setLayoutParams(contentLayoutParams);
		
		this.rootLayout.addView(topLayout);
		this.rootLayout.addView(contentLayout);
		this.rootLayout.addView(bottomLayout);
		
		this.cancelButton = new ImageButton(this.context);
		this.cancelButton.setPadding(pxToDp(3), pxToDp(3), pxToDp(3), pxToDp(3));
		this.cancelButton.setBackgroundDrawable(null);
		this.cancelButton.setImageDrawable(this.loader.getDrawable("assets/pic/energy_cancel.png"));
		LinearLayout.LayoutParams cancelButtonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		cancelButtonParams.gravity = Gravity.TOP | Gravity.RIGHT;
		this.cancelButton.setLayoutParams(cancelButtonParams);
		
		RelativeLayout titleLayout = new RelativeLayout(this.context);
		titleLayout.setBackgroundColor(Color.BLACK);
		LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		titleLayout.setPadding(pxToDp(5), pxToDp(10), 0, pxToDp(10));
		titleLayout.setLayoutParams(titleLayoutParams);
		
		this.titleView = new TextView(this.context);
		this.titleView.setTextColor(Color.WHITE);
		// The size 24 passes through pxToDp, giving 12 at density 2.0.
		this.titleView.setTextSize(pxToDp(24));
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		this.titleView.setLayoutParams(titleParams);
		titleLayout.addView(this.titleView);
		
		this.imageView = new ImageView(this.context);
		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imageParams.gravity = Gravity.CENTER_HORIZONTAL;
		imageParams.setMargins(0, pxToDp(16), 0, pxToDp(16));
		
		this.imageView.setLayoutParams(imageParams);
		
		this.messageView = new TextView(this.context);
		this.messageView.setTextAppearance(this.context, android.R.attr.textAppearanceMedium);
		this.messageView.setTextColor(Color.BLACK);
		// Caps the message at 80% of the center background's intrinsic width, e.g. 400 px gives
		// 320, so the text wraps inside that artwork.
		this.messageView.setMaxWidth((int) (loader.getDrawable("assets/pic/energy_bg_center.png").getIntrinsicWidth() * 0.8));
		this.messageView.setGravity(Gravity.CENTER_HORIZONTAL);
		LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		messageParams.gravity = Gravity.CENTER_HORIZONTAL;
		this.messageView.setLayoutParams(messageParams);
		
		this.confirmButton = new ImageButton(this.context);
		this.confirmButton.setPadding(0, 0, 0, 0);
		this.confirmButton.setBackgroundDrawable(null);
		this.confirmButton.setImageDrawable(this.loader.getDrawable("assets/pic/energy_btn.png"));
		LinearLayout.LayoutParams confirmButtonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		confirmButtonParams.gravity = Gravity.CENTER_HORIZONTAL;
		confirmButtonParams.setMargins(0, pxToDp(20), 0, pxToDp(16));
		this.confirmButton.setLayoutParams(confirmButtonParams);
		
		// Order sets the vertical stack: close button at top right, then title bar, image, message
		// and action button.
		contentLayout.addView(this.cancelButton);
		contentLayout.addView(titleLayout);
		contentLayout.addView(this.imageView);
		contentLayout.addView(this.messageView);
		contentLayout.addView(this.confirmButton);
		
		this.setContentView(this.rootLayout);
		
		// titleFormat receives the energy amount and messageFormat the app name then the amount;
		// both results are parsed as HTML.
		this.titleView.setText(Html.fromHtml(String.format(titleFormat, energyInfo.energy)));
		this.messageView.setText(Html.fromHtml(String.format(messageFormat, energyInfo.app.appName, energyInfo.energy)));
		
		// The image view starts empty and is filled later, when the loader thread's message
		// reaches handler.
		new EnergyImageThread(this).start();
		
		this.cancelButton.setOnClickListener(new DismissClickListener2(this));
		this.confirmButton.setOnClickListener(new ActionClickListener2(this));
	}
	
	/**
	 * Built by field initialization on the thread that constructs the dialog, so bitmap messages
	 * are handled on that thread's Looper.
	 */
	Handler handler = new EnergyHandler(this);
}
