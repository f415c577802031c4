/*
 * Hosts a JavaScript-enabled WebView with a large progress spinner centred over it, and exposes a
 * JavaScriptInterface to page scripts under the name "jsi". loadUrlWithParams rebuilds currentUrl
 * and fills any token parameter from the current account. If no account exists, it shows the
 * spinner through the handler and starts a LoginThread instead of loading. The static helpers read
 * query parameters and spot market links. openTaobaoLink hands a link to the system, and
 * notifyCallback forwards completion to the BrowserCallback.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.config.AppConstants;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.ui.brower.BrowserActivity;
import com.telrelix.gamecenter.sdk.offline.ui.brower.JavaScriptInterface;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

/**
 * web展示页面
 * 
 */
public final class BrowserView extends RelativeLayout {

	ProgressBar progressBar;

	WebView webView;

	Context context;

	private BrowserCallback callback;

	/**
	 * Must be set before loadUrlWithParams runs; that method reads it both to rebuild the query
	 * and as its fallback load.
	 */
	String currentUrl = null;

	public JavaScriptInterface jsInterface = null;

	private CookieManager cookieManager = null;

	private WebChromeClient chromeClient = new BrowserChromeClient(this);

	private WebViewClient webViewClient = new BrowserWebViewClient(this);

	/**
	 * Message code that loadUrlWithParams sends to handler when a token is needed but no account
	 * is logged in.
	 */
	final static int SET_PROG_VERY_VISIBLE = 0X01;

	Handler handler = new BrowserHandler(this);

	/**
	 * 获取参数结果
	 * 
	 * @param url
	 *            参数
	 * @param queryName
	 *            url后的参数名
	 * @return 参数名对应的参数值
	 */
	static String findQueryPart(String url, String queryName) {
		// Only the text between the first and second '?' is searched, and matching is by
		// substring, so the last part containing queryName wins; for "h?uid=1&token=x" and "token"
		// the result is "token=x".
		String result = null;
		String[] params = url.split("[?]");
		if (params.length < 2) {
			return null;
		}
		String[] queryParts = params[1].split("[&]");
		for (String queryPart : queryParts) {
			if (queryPart.contains(queryName)) {
				result = queryPart;
			}
		}
		return result;
	}

	/**
	 * 获取参数结果
	 * 
	 * @param url
	 *            参数
	 * @param paramName
	 *            url后的参数名
	 * @return 参数value
	 */
	static String findParamValue(String url, String paramName) {
		String result = null;
		// Takes the text between the first and second '=', so "token=a=b" yields "a"; a part with
		// no '=' yields null.
		String queryPart = findQueryPart(url, paramName);
		if (queryPart != null) {
			String[] nameValue = queryPart.split("[=]");
			if (nameValue.length > 1) {
				result = nameValue[1];
			}
		}
		return result;
	}

	/**
	 * 是否是跳转到应用市场
	 * 
	 * @param url
	 *            跳转的地址
	 * @return 是否是
	 */
	static boolean isMarketUrl(String url) {
		boolean result = false;
		// Lower-casing makes the check case-insensitive, and the scheme may appear anywhere in the
		// string, not only at the start.
		String thatUrl = url.toLowerCase();
		if (thatUrl.indexOf("market://") != -1) {
			result = true;
		}
		return result;
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            请求context
	 */
	public BrowserView(final Context context, BrowserCallback callback) {
		super(context);
		this.context = context;
		this.callback = callback;
		// The sync manager instance is created before CookieManager is fetched and told to accept
		// cookies.
		CookieSyncManager.createInstance(this.context);
		cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);

		progressBar = new ProgressBar(this.context, null,
				android.R.attr.progressBarStyleLarge);
		LayoutParams pvlp = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		progressBar.setLayoutParams(pvlp);
		// pvlp is the same object already set on the bar, so this centring rule still applies.
		pvlp.addRule(CENTER_IN_PARENT);

		webView = new WebView(this.context);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		WebSettings webSettings = webView.getSettings();
		webSettings.setUseWideViewPort(true);// wideViewport
		webSettings.setLoadWithOverviewMode(true);
		// 设置webview不支持放大缩小
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(false);

		// 设置支持Javascript
		webSettings.setJavaScriptEnabled(true);
		// This second call overrides the OUTSIDE_OVERLAY style set above.
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(webViewClient);
		try {
			// The cast throws when the context is not a BrowserActivity; the catch then builds the
			// interface from the plain Context.
			jsInterface = new JavaScriptInterface((BrowserActivity) this.context,
					this);
		} catch (Exception ex) {
			jsInterface = new JavaScriptInterface(this.context, this);
			Logger.logException(ex);
		}
		webView.addJavascriptInterface(jsInterface, "jsi");
		LayoutParams wvlp = new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		webView.setLayoutParams(wvlp);
		this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		this.addView(webView);
		// Added after the WebView so the spinner draws on top of the page.
		this.addView(progressBar);
		webView.requestFocus();

	}

	public final WebView getWebView() {
		return webView;
	}

	public final boolean isPackageInstalled(String packageName) {
		// Stays true unless the lookup returns null or throws, for example when the package is not
		// found.
		boolean result = true;
		try {

			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			if (info == null) {
				result = false;
			}
		} catch (Exception e) {
			result = false;
		} catch (Error e) {
			result = false;
		}
		return result;
	}

	public final JavaScriptInterface getJsInterface() {
		return jsInterface;
	}

	/**
	 * 通过系统Intent打开淘宝/天猫链接
	 * 
	 * @param url
	 *            跳转链接
	 * @return 是否跳转成功
	 */
	public final boolean openTaobaoLink(String url) {
		boolean result = false;
		Logger.logDebug("debug", "OpenTaobaoTmallLink : " + url);
		try {
			// ACTION_VIEW with the BROWSABLE and DEFAULT categories lets any app that handles the
			// link's scheme receive it.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri uri = Uri.parse(url);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setData(uri);
			// A URL without a host makes trim() throw here, so the method returns false without
			// starting anything.
			String host = uri.getHost();
			if (host.trim().endsWith("taobao.com")
					|| host.trim().endsWith(AppConstants.tmallDomain)) {
				isPackageInstalled(AppConstants.taobaoPackage);
			}
			// If no activity can handle the intent, the exception is caught and the result stays
			// false.
			context.startActivity(intent);
			result = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		} catch (Error ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * 加载一个带参数的URL
	 */
	public final void loadUrlWithParams() {
		try {
			String[] splitedUrl = currentUrl.split("[?]");
			String[] queryParts = null;
			if (splitedUrl.length > 1) {
				String queryString = splitedUrl[1];
				// Trimming a stray leading or trailing '&' avoids an empty first or last query
				// part, e.g. "?&a=1&" becomes "a=1".
				if (queryString.startsWith("&")) {
					queryString = queryString.substring(1);
				}
				if (queryString.endsWith("&")) {
					queryString = queryString.substring(0,
							queryString.length() - 1);
				}
				queryParts = queryString.split("[&]");
			}
			// With no '?' in currentUrl, queryParts is still null here, so control jumps to the
			// catch and the unchanged currentUrl is loaded at the end.
			String[][] queryPairs = new String[queryParts.length][2];
			// Stays true when no token is asked for; only a token with no account waits for the login.
			boolean isLogined = true;
			if ((queryParts != null) && (queryParts.length > 0)) {
				for (int i = 0; i < queryParts.length; i++) {
					String oneQuery = queryParts[i];
					String[] pair = oneQuery.split("[=]");
					String key = pair[0];
					String value = "";
					queryPairs[i][0] = key;
					// Any key containing "token" gets its value from the current account, so
					// "?uid=1&token=old" becomes "?uid=1&token=<account.download.path>"; each such
					// key without an account starts its own LoginThread.
					if (key.contains("token")) {
						try {
							UserInfo account = AccountAPI.getCurrentAccount();
							if (account != null) {
								isLogined = true;
								value = account.download.path;
							} else {
								isLogined = false;
								handler.sendEmptyMessage(SET_PROG_VERY_VISIBLE);
								new LoginThread(this).start();
							}
						} catch (Exception ex) {
							Logger.logException(ex);
							value = "";
						}
					} else {
						// A non-token part with no '=' keeps its name with an empty value, and
						// text after a second '=' is dropped.
						if (pair.length > 1) {
							value = pair[1];
						}
					}
					queryPairs[i][1] = value;
				}
				String newUrl = splitedUrl[0];
				if ((queryPairs != null) && (queryPairs.length > 0)) {
					String wantUrl = newUrl;
					// splitedUrl[0] never contains '?', so the separator is always added back.
					if (!wantUrl.contains("?")) {
						wantUrl = wantUrl + "?";
					}
					for (int i = 0; i < queryPairs.length; i++) {
						String[] item = queryPairs[i];
						String name = item[0];
						String value = "";
						if (item.length > 1) {
							value = item[1];
						}
						if ((!wantUrl.endsWith("?")) && (!wantUrl.endsWith("&"))) {
							wantUrl = wantUrl + "&";
						}
						String stemp = name + "=" + value;
						wantUrl = wantUrl + stemp;
					}
					newUrl = wantUrl;
				}
				if (newUrl != null) {
					if (isLogined) {
						webView.loadUrl(newUrl);
						return;
					}
					// When login is pending, nothing is loaded here; the URL is left to whatever
					// runs after LoginThread.
					return;
				}
			}
		} catch (Exception ex) {
			Logger.logException(ex);
		}
		// Reached only after an exception, including the no-query case.
		webView.loadUrl(currentUrl);
	}

	public final void notifyCallback() {
		// With no callback supplied to the constructor, the call is silently skipped.
		if (callback != null) {
			this.callback.onFinished();
		}
	}

}
