/*
 * Base for the SDK's game dialogs: a dimmed, untitled, panel-themed dialog that reads the display
 * size once at construction and offers helpers that turn design-pixel sizes into screen pixels.
 * Screens whose short edge is at least 480 px scale by density relative to 240 dpi. Smaller
 * screens instead scale per-kind design constants against a reference 480 px short side or 800 px
 * long side. Subclasses set the static baseMargin values before calling the helpers, and must
 * create bgImage before setBackgroundImage.
 */
package com.telrelix.gamecenter.sdk.offline.ui.invitegame;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.telrelix.gamecenter.sdk.offline.util.DrawableCache;

public class BaseGameDialog extends Dialog {
	protected Context context = null ;
	protected DrawableCache config = null ;
	protected int layoutMode = Configuration.ORIENTATION_PORTRAIT ;
	/**
	 * Short and long screen sides in pixels, filled by the constructor; -1 only until then.
	 */
	protected int shortSide = -1 ;
	protected int longSide = -1 ;
	protected DisplayMetrics metrics = null ;
	protected ImageView bgImage = null ;
	protected int offsetY = 0 ;
	protected int offsetX = 0 ;
	
	private float density = 1 ;
	private int shortEdge = -1 ;
	
	private Handler dialogHandler = new BaseDialogHandler(this);

	public BaseGameDialog(Context context) {
		super(context, android.R.style.Theme_Panel) ;
		requestWindowFeature(Window.FEATURE_NO_TITLE) ;
		
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.dimAmount = 0.5f; //0.0f 完全不暗, 1.0f 全暗
		getWindow().setAttributes(lp);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		this.context = context;
		this.config  = DrawableCache.getInstance(this.context);

		WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE) ;
		this.metrics = new DisplayMetrics() ;
		windowManager.getDefaultDisplay().getMetrics(this.metrics) ;
		// Sides are picked by comparing width and height, so scaling gives the same result
		// whichever orientation the screen has at construction.
		if(metrics.widthPixels > metrics.heightPixels){
			this.shortSide = metrics.heightPixels ;
			this.longSide = metrics.widthPixels ;
			this.layoutMode = Configuration.ORIENTATION_UNDEFINED ;
			this.shortEdge = metrics.heightPixels ;
		}else{
			this.shortSide = metrics.widthPixels ;
			this.longSide = metrics.heightPixels ;
			this.layoutMode = Configuration.ORIENTATION_UNDEFINED ;
			this.shortEdge = metrics.widthPixels ;
		}
		// Density relative to 240 dpi: a 320 dpi screen gives 1.333 and a 160 dpi screen gives
		// 0.667.
		density = metrics.densityDpi*1F/240 ;
	}

	/**
	 * Per-kind design sizes read by scaleByKind (P, R, T) and scaleHeight (Q, S, U, W) on small
	 * screens; they are static, so the last subclass constructor to run sets them for every
	 * instance.
	 */
	protected static int baseMarginP = -1 ;
	protected static int baseMarginQ = -1 ;
	protected static int baseMarginR = -1 ;
	protected static int baseMarginS = -1 ;
	protected static int baseMarginT = -1 ;
	protected static int baseMarginU = -1 ;
	protected static int baseSizeV = 125 ;
	protected static int baseSizeW = 50 ;

	protected int portraitWidth = -1 ;
	protected int portraitHeight = -1 ;
	protected int landscapeWidth = -1 ;
	protected int landscapeHeight = -1 ;
	protected int safeWidth = -1 ;
	protected int safeHeight = -1 ;

	/**
	 * True when the package manager returns info for packageName; any exception or error gives
	 * false.
	 */
	protected static boolean isPackageInstalled(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null ;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace() ;
			return false ;
		} catch (Exception e) {
			return false ;
		} catch (Error e) {
			return false ;
		}
	}
	
	/**
	 * Example: at density 1.333 a base of 40 becomes 53; on a 320 px short edge it becomes
	 * 320/480*40 = 26.
	 */
	protected final int scaleSize(final int base) {
		int length = 0 ;
		if (shortEdge >= 480) {
			length = (int)(base * density) ;
		} else {
			length = (int)(shortSide * 1.0/480*base) ;
		}
		return length ;
	}
	
	protected final int scaleByKind(final int base,final int kind) {
		int length = 0 ;
		// Only this branch uses base, and a non-positive base always takes it; otherwise the
		// kind's constant replaces base, e.g. kind 2 with baseMarginR 195 on a 320 px short side
		// gives 130, and a kind outside 1 to 4 leaves -1, which truncates to 0.
		if (shortEdge >= 480 || base <= 0) {
			length = (int)(base*density) ;
		} else {
			int base0 = -1 ;
			switch(kind) {
				case 1 :
					base0 = baseMarginP ;
					break ;
				case 2 :
					base0 = baseMarginR ;
					break ;
				case 3 :
					base0 = baseMarginT ;
					break ;
				case 4 :
					base0 = baseMarginP ;
					break ;
			}
			length = (int)(base0 * 1.0/480*shortSide) ;
		}
		return length ;
	}

	protected final int scaleHeight(final int base, final int kind) {
		int length = 0 ;
		if (shortEdge >= 480 || base <= 0) {
			length = (int)(base*density) ;
		} else {
			int base0 = -1 ;
			switch(kind) {
				case 1 :
					base0 = baseMarginQ ;
					break ;
				case 2 :
					base0 = baseMarginS ;
					break ;
				case 3 :
					base0 = baseMarginU ;
					break ;
				case 4 :
					base0 = baseSizeW ;
					break ;
			}
			// Heights scale against an 800 px reference long side: kind 2 with baseMarginS 397 on
			// a 480 px long side gives 238.
			length = (int)(base0 * 1.0/800*longSide) ;
		}
		return length ;
	}

	/**
	 * bgImage stays null until a subclass builds its layout, so call this only after that.
	 */
	protected final void setBackgroundImage(Drawable background) {
		bgImage.setImageDrawable(background) ;
	}
}
