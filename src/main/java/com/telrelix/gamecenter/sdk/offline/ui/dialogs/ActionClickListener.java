/*
 * Acts on the action button of a GameAdDialog, using the ActionItem on the current pager page.
 * Type 1 pages forward and type 4 closes the dialog, then hands the item's value to a configured
 * method in display mode 0 or to Unity in mode 1. Type 2 sends a JSON rank request, type 3 opens
 * the value as a dialog URL and type 5 opens an app-market page. Other types do nothing.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;
import com.telrelix.gamecenter.sdk.offline.models.ActionItem;
import com.telrelix.gamecenter.sdk.offline.util.ApkInstaller;

import org.json.JSONObject;

final class ActionClickListener implements View.OnClickListener {
	final GameAdDialog dialog;

	ActionClickListener(GameAdDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		int current = this.dialog.viewPager.getCurrentItem();
		// adList and the pager share indexes, so this is the item on screen; a null item makes the
		// click do nothing.
		ActionItem item = (ActionItem) this.dialog.adList.get(current);
		if (item != null)
			switch (item.getType()) {
			default:
				break;
			case 1: {
				// notice: go to the next page, or close on the last one
				int next = this.dialog.viewPager.getCurrentItem();
				// With three items the last index is 2: a click on page 2 dismisses, and a click
				// on page 1 moves to page 2.
				if (next == -1 + this.dialog.adList.size()) {
					this.dialog.dismiss();
					break;
				}
				next += 1;
				this.dialog.viewPager.setCurrentItem(next);
				break;
			}
			case 4:
				this.dialog.dismiss();
				if (this.dialog.displayMode == 0) {
					GameAdDialog.invokeConfiguredMethod(item.getValue());
				} else if (this.dialog.displayMode == 1) {
					SingleAPI.sendMessageToUnity("JumpIntoGameType", item.getValue());
				}
				break;
			case 2:
				try {
					// channelCode must hold JSON object text; otherwise the exception is caught
					// and printed and nothing is sent.
					JSONObject json = new JSONObject(
							SdkGlobals.channelCode);
					json.put("id", item.getValue());
					Log.i("Debug", json.toString());
					SdkAPI.oldRank("", json.toString());
				} catch (Exception exception) {
					exception.printStackTrace();
				}
				break;
			case 3:
				SdkAPI.openDialogUrl(item.getValue());
				break;
			case 5:
				try {
					// getPkgName names the market app that the intent is limited to, and getValue
					// is the id put into the details URI.
					if (("".equals(item.getPkgName()))
							|| ("".equals(item.getValue())))
						Toast.makeText(this.dialog.context, "跳转应用市场失败",
								0).show();
					else if (ApkInstaller.isAppInstalled(this.dialog.context, item.getPkgName())) {
						Uri marketUri = Uri
								.parse("market://details?id="
										+ item.getValue());
						Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
						marketIntent.setPackage(item.getPkgName());
						this.dialog.context.startActivity(marketIntent);
					} else {
						Toast.makeText(this.dialog.context, "应用市场未安装，无法下载", Toast.LENGTH_SHORT)
								.show();
					}
				} catch (Exception exception) {
					exception.printStackTrace();
					Toast.makeText(this.dialog.context, "跳转应用市场失败", Toast.LENGTH_SHORT).show();
				}
				break;
			}
	}
}
