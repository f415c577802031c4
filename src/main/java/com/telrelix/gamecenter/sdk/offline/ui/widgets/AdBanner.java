/*
 * Shows a rotating series of ad images in a single ImageView inside a RelativeLayout. Worker
 * threads fetch the ad list and each image, store the result in this banner's fields and post
 * message codes to BannerHandler, which then changes the view on the handler's thread. Rotation is
 * a cycle: loadAd starts an image thread, BannerHandler shows the image and schedules a
 * RotateTask, and that task calls loadAd again. The paused flag stops the cycle at its next step.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telrelix.gamecenter.sdk.offline.account.DataWrapper;
import com.telrelix.gamecenter.sdk.offline.models.AdInfo;
import com.telrelix.gamecenter.sdk.offline.util.ImageLoader;

import java.util.ArrayList;

public class AdBanner extends RelativeLayout
{
	/**
	 * Replaced wholesale by AdListLoaderThread; getNextAd treats null or empty as no ad.
	 */
	ArrayList<AdInfo>				adList			= new ArrayList<AdInfo>();
	private Context					context;
	ImageLoader						adLoader;
	ImageView						imageView;
	Bitmap							currentBitmap, previousBitmap;
	DataWrapper						adRepository	= null;
	Handler							handler;
	/**
	 * Starts at -1 so the first getNextAd call yields index 0.
	 */
	int								currentIndex	= -1;
	boolean							paused			= false;
	private boolean					running;
	/**
	 * Width-to-height ratio of the last image that caused a resize. It is 0 until then, so any
	 * first image wider than one fifth of its height resizes the view.
	 */
	float							aspectRatio;
	DisplayMetrics					displayMetrics;

	AdBannerListener				listener;

	public AdBanner(Context context)
	{
		super(context);
		this.init();
	}

	public AdBanner(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.init();
	}

	public AdBanner(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.init();
	}

	void loadAd(AdInfo ad)
	{
		if (ad != null)
		{
			(new AdImageLoaderThread(this, ad)).start();
		}
	}

	private void init()
	{
		this.context = getContext();

		// A default Handler binds to the constructing thread's looper, so the banner must be built
		// on a looper thread, normally the UI thread.
		this.handler = new BannerHandler(this);
		this.adRepository = new DataWrapper(this.context);
		this.adLoader = new ImageLoader(this.context);

		this.imageView = new ImageView(this.context);
		this.imageView.setId(65537);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		this.imageView.setLayoutParams(layoutParams);
		addView(this.imageView);
		new AdListLoaderThread(this).start();
		// The banner stays hidden (code 18) until the list arrives and code 17 shows it.
		this.handler.sendEmptyMessage(18);
	}

	/**
	 * 显示下一个广告
	 * */
	final void showNextAd()
	{
		loadAd(getNextAd());
	}

	final AdInfo getNextAd()
	{
		AdInfo result = null;
		if ((this.adList != null) && (this.adList.size() > 0))
		{
			// Wraps around: with 3 ads, index 2 becomes 0. An empty or null list returns null,
			// which loadAd ignores.
			this.currentIndex = ((this.currentIndex + 1) % this.adList.size());
			result = this.adList.get(this.currentIndex);
		}
		return result;
	}

	public final void start2()
	{
		// Shows the banner and clears paused so rotation resumes, then loads the next ad at once.
		this.handler.sendEmptyMessage(17);
		this.paused = false;
		this.running = true;
		showNextAd();
	}

	public final void setListener(AdBannerListener listener)
	{
		this.listener = listener;
	}

	public final void stop()
	{
		// Hides the banner. Setting paused makes a pending RotateTask or code 16 skip loading, so
		// rotation ends after any image already in flight.
		this.handler.sendEmptyMessage(18);
		this.paused = true;
		this.running = false;
	}

}
