/*
 * Base for message list adapters. The constructor keeps the context, takes the shared drawable
 * cache and reads the screen size once to pick an icon size. Subclasses read these fields while
 * building rows.
 */
package com.telrelix.gamecenter.sdk.offline.ui.message;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.telrelix.gamecenter.sdk.offline.util.DrawableCache;
import com.telrelix.gamecenter.sdk.offline.util.EndlessScrollListener;

public abstract class BaseMessageAdapter extends BaseAdapter {

	
	/** 上下文 */
	protected Context context = null;
	
	/** 分页加载器 */
	protected EndlessScrollListener loader = null;
	
	/** 列表视图 */
	protected AbsListView listView = null;
	
	/** 图片缓存 */
	protected DrawableCache imageCache = null;

	/** 当前设备的分辨率 */
	protected int screenWidth = -1, screenHeight = -1;
	
	/** 在当前分辨率下的小图标尺寸 */
	protected int itemSize = 72;
	
	/**
	 * 构造器
	 */
	public BaseMessageAdapter(Context context) {
		this.context = context;
		this.imageCache = DrawableCache.getInstance(context);

		// The full pixel metrics of the default display are read once, at construction.
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        
        // Icon size in pixels by screen width: up to 320 gives 60, up to 480 gives 84, and wider
        // screens give 108, so a 720-pixel screen gets 108.
        itemSize = screenWidth <= 320 ? 60 : 
        	(screenWidth <= 480 ? 84 : 108);
	}
	
	/**
	 * 设置列表视图和分页加载器
	 * @param listView
	 * @param loader
	 */
	public final void setSources(AbsListView listView, EndlessScrollListener loader) {
		this.listView = listView;
		this.loader = loader;
	}
}
