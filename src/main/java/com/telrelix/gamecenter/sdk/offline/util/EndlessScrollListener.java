/*
 * Posts a Handler message when the list comes to rest near the adapter's end, so the handler can
 * load more rows. onScroll only records positions, and onScrollStateChanged acts on them when
 * scrolling stops.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.os.Handler;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

public final class EndlessScrollListener implements AbsListView.OnScrollListener {
	private BaseAdapter adapter;
	private int firstVisibleItem;
	private int lastVisibleItem;
	private int totalItemCount = 0;
	private String messagePayload = null;
	private boolean enabled = true;
	private int loadedCountLimit = 0;
	private int prefetchDistance = 0;
	private int messageWhat = -1;
	private Handler handler = null;

	public EndlessScrollListener(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onScroll(AbsListView absListView, int first, int visible,
			int total) {
		this.firstVisibleItem = first;
		// Index of the last row on screen: first 12 with 8 visible gives 19.
		this.lastVisibleItem = (first + visible - 1);
		this.totalItemCount = total;
	}

	@Override
	public final void onScrollStateChanged(AbsListView absListView, int state) {
		// State 0 is SCROLL_STATE_IDLE, so the check runs once each time scrolling stops rather
		// than on every frame.
		if ((this.enabled) && (state == 0)) {
			// With 20 adapter rows and a prefetchDistance of 3, the threshold is 17, so the
			// message fires once row 17 or later is visible.
			int threshold = this.adapter.getCount() - this.prefetchDistance;
			if ((this.lastVisibleItem >= threshold)
					&& (this.totalItemCount <= this.loadedCountLimit)
					&& (this.handler != null)) {
				Message message = new Message();
				message.what = this.messageWhat;
				message.obj = this.messagePayload;
				this.handler.sendMessage(message);
			}
		}
	}
}
