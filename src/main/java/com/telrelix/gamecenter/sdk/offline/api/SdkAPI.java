/*
 * A static facade that games call into: it owns the shared banner, banner dialog and per-activity
 * main-thread handlers, and forwards everything else to DataApi, AccountBiz, SingleAPI and the
 * helper classes. initAPI or initAPIT must run first, because they store the activity in
 * SdkGlobals.appContext and nearly every other method reads it, often casting it to Activity.
 * Synchronous methods fetch a token through getToken and pass it with their argument to a DataApi
 * call, returning the reply unchanged. Methods ending in T start a worker thread or post to the UI
 * thread, either with runOnUiThread or with a message sent to the handler from getMainHandler.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.AccountBiz;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;
import com.telrelix.gamecenter.sdk.offline.account.InitAdManager;
import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.config.AppConstants;
import com.telrelix.gamecenter.sdk.offline.listener.CloseListener;
import com.telrelix.gamecenter.sdk.offline.models.InboxMessage;
import com.telrelix.gamecenter.sdk.offline.models.Result;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.ui.brower.BrowserDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.AdDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.GameAdDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.MessageDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.UserMsgDialog;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.AdBanner;
import com.telrelix.gamecenter.sdk.offline.util.ApkInstaller;
import com.telrelix.gamecenter.sdk.offline.util.LaunchTimeStore;
import com.telrelix.gamecenter.sdk.offline.util.LocalPageHelper;
import com.telrelix.gamecenter.sdk.offline.util.LocationHelper;
import com.telrelix.gamecenter.sdk.offline.util.ScoreHelper;
import com.telrelix.gamecenter.sdk.offline.util.StoragePaths;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Main SDK API class that provides the public SDK methods.
 *
 * Methods ending with 'T' run their work on a background thread or post it
 * to the UI thread.
 */
public class SdkAPI {

    /**
     * The single banner shared by all calls; showBannerView creates it on the first call and
     * reuses it afterwards, and hideBannerView only stops it.
     */
    private static AdBanner bannerView;
    /**
     * Holds the dialog most recently opened by showBannerDialog, so closeBannerDialog can dismiss
     * it; each new show replaces the reference.
     */
    private static Dialog bannerDialog;
    /**
     * Raw map from Activity to Handler, filled lazily by getMainHandler so repeated posts for the
     * same activity reuse one handler.
     */
    private static final HashMap activityHandlers = new HashMap();
    /**
     * Guard for fastLogin: while a login is running, a nested call returns null instead of
     * starting a second login.
     */
    private static boolean loginInProgress = false;

    /**
     * Reads from the private "config" preferences file that saveConfig writes; returns null when
     * the key was never saved, and needs appContext to be set.
     */
    static String getConfig(String key) {
        return SdkGlobals.appContext.getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Shows a short toast on appContext; Toast needs a looper thread, so callers on worker threads
     * go through showToastT instead.
     */
    static void showMessage(String text) {
        Toast.makeText(SdkGlobals.appContext, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * appContext is only set by the init methods or downLoadAndInstall, so a null value means
     * neither has run yet.
     */
    private static boolean isInitialized() {
        return SdkGlobals.appContext != null;
    }

    // One handler per activity, bound to that activity's main looper
    static Handler getMainHandler(Activity activity) {
        // The cast is needed because the map is raw; the lookup uses the activity object itself as
        // the key.
        Handler handler = (Handler)activityHandlers.get(activity);
        if(handler == null) {
            // The handler runs on the activity's main looper, so what codes 6 to 9 sent from this
            // class are handled on the UI thread.
            handler = new SdkMessageHandler(activity.getMainLooper());
            activityHandlers.put(activity, handler);
        }

        return handler;
    }

    /**
     * Launches a fixed component with a VIEW intent whose data is the URL built by
     * LocalPageHelper; when the package is missing, an install prompt is posted to the UI thread
     * instead.
     */
    static void startAppActivity(String packageName, String url, String className) {
        if(isPackageInstalled(packageName)) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            String requestUrl = LocalPageHelper.buildRequestUrl(url);
            Log.i("debug", requestUrl);
            intent.setData(Uri.parse(requestUrl));
            intent.setClassName(packageName, className);
            // Starts from appContext, which is the activity stored at init, so no new-task flag is
            // set on the intent.
            SdkGlobals.appContext.startActivity(intent);
        } else {
            ((Activity)SdkGlobals.appContext).runOnUiThread(new QQBrowserGiftPrompt());
        }
    }

    /**
     * Returns "1" when the package is installed and "0" after posting the install prompt, as
     * strings so game scripts can read them directly.
     */
    static String checkInstalledOrPrompt(String packageName) {
        String result;
        if(ApkInstaller.isAppInstalled(SdkGlobals.appContext, packageName)) {
            result = "1";
        } else {
            ((Activity)SdkGlobals.appContext).runOnUiThread(new GameHallGiftPrompt());
            result = "0";
        }

        return result;
    }

    /**
     * Runs on the calling thread; the token comes from getToken and is empty when no account is
     * loaded yet.
     */
    public static String pkBaominT(String data) {
        String token = getToken();
        return (new DataApi(SdkGlobals.appContext)).queryByType(token, data);
    }

    /**
     * Same query, but run on a new thread that is given the callback name.
     */
    public static void pkBaominT(String data, String callback) {
        (new FriendSenderThread(data, callback)).start();
    }

    public static String getPkUserCount() {
        String token = getToken();
        return (new DataApi(SdkGlobals.appContext)).getAccountInfo(token);
    }

    public static void getPkUserCountT(String callback) {
        (new ShareTokenSenderThread(callback)).start();
    }

    /**
     * View changes must happen on the UI thread, so this and showBannerViewT only post a runnable
     * and return at once.
     */
    public static void hideBannerViewT() {
        ((Activity)SdkGlobals.appContext).runOnUiThread(new HideBannerRunnable());
    }

    public static void showBannerViewT() {
        ((Activity)SdkGlobals.appContext).runOnUiThread(new ShowBannerRunnable());
    }

    /**
     * Asks DataApi rather than ApkInstaller, unlike checkInstalledOrPrompt and isInstall.
     */
    public static boolean isPackageInstalled(String packageName) {
        return (new DataApi(SdkGlobals.appContext)).isPackageInstalled(packageName);
    }

    /**
     * Starts location detection using the Baidu location service.
     */
    public static void locationByBaidu() {
        LocationHelper.startLocation(1);
    }

    /**
     * Starts location detection using the Gaode (AMap) location service.
     */
    public static void locationByGaode() {
        LocationHelper.startLocation(2);
    }

    /**
     * Also usable before init: it fills in appContext and storage paths if they are still unset,
     * then posts the install runnable to the activity's UI thread.
     */
    public static void downLoadAndInstall(Activity activity) {
        if(SdkGlobals.appContext == null) {
            SdkGlobals.appContext = activity;
        }

        Log.d("debug", "context at download : " + activity.hashCode());
        if(StoragePaths.rootDir == null) {
            StoragePaths.init(activity);
        }

        activity.runOnUiThread(new VivoInstallRunnable(activity));
    }

    /**
     * The three arguments reach AppInstallPrompt in reverse order: third, second, first.
     */
    public static void downLoadAndInstall(String first, String second, String third) {
        ((Activity)SdkGlobals.appContext).runOnUiThread(new AppInstallPrompt(third, second, first));
    }

    /**
     * Does nothing until init has stored a context; the dialog gets a null parameter map, unlike
     * showKefu which passes an empty one.
     */
    public static void showBearActivityPage() {
        if(isInitialized()) {
            SingleAPI.showWebViewByDialog(AdKeyUtil.bearActivityUrl, (HashMap)null);
        }
    }

    /**
     * The first call adds the banner to the given activity with wrap_content size; later calls
     * only restart the existing banner, whatever activity is passed.
     */
    public static void showBannerView(Activity activity) {
        if(bannerView != null) {
            bannerView.start2();
        } else {
            bannerView = new AdBanner(activity);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            activity.addContentView(bannerView, params);
        }

    }

    /**
     * Has no effect before the first showBannerView call.
     */
    public static void hideBannerView() {
        if(bannerView != null) {
            bannerView.stop();
        }

    }

    public static void showHalfAdDialogT() {
        SingleAPI.showHalfAdDialogT();
    }

    /**
     * Copies the window through the decor view's drawing cache, then crops away the area above the
     * visible frame.
     */
    public static Bitmap takeScreenShot(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        // Enabling the cache alone does not fill it; buildDrawingCache renders the view so
        // getDrawingCache has content.
        decorView.buildDrawingCache();
        Bitmap drawingCache = decorView.getDrawingCache();
        Rect frame = new Rect();
        // The visible frame's top edge marks where the app content begins below system bars.
        decorView.getWindowVisibleDisplayFrame(frame);
        int top = frame.top;
        Log.i("TAG", "" + top);
        // Crops off the area above the visible frame, such as the status bar. For example, with
        // top = 50 on a 1080x1920 window, the result is 1080x1870 starting at row 50. The size
        // comes from the cache bitmap, which can be smaller than the display.
        Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0, top, drawingCache.getWidth(), drawingCache.getHeight() - top);
        // Releases the cache once the cropped copy exists, so later calls render afresh.
        decorView.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Can be called from any thread: the dialog is shown on the UI thread, as Dialog.show needs.
     */
    public static void showBannerDialogT() {
        ((Activity)SdkGlobals.appContext).runOnUiThread(new ShowBannerDialogRunnable());
    }

    /**
     * The reference is kept after dismissing, so a second call dismisses the same dialog again.
     */
    public static void closeBannerDialog() {
        if(bannerDialog != null) {
            bannerDialog.dismiss();
        }

    }

    /**
     * Must run on the UI thread; showBannerDialogT is the route from other threads.
     */
    public static void showBannerDialog(Context context) {
        Dialog dialog = new AdDialog(context);
        dialog.show();
        bannerDialog = dialog;
    }

    /**
     * Shown on appContext, so it needs init and the UI thread.
     */
    public static void showDialog(String message) {
        new MessageDialog(SdkGlobals.appContext, message).show();
    }

    public static void showKefu() {
        SingleAPI.showWebViewByDialog(AdKeyUtil.customerServiceUrl, new HashMap());
    }

    /**
     * BrowserDialog keeps the open dialog in a static field; this closes it if one is open.
     */
    public static void closeCurrentDialog() {
        if(BrowserDialog.currentDialog != null) {
            BrowserDialog.currentDialog.dismiss();
        }

    }

    /**
     * Like the other thread starters below, each call creates and starts a fresh thread, passing
     * the argument and callback name to it.
     */
    public static void myGoodsT(String data, String callback) {
        (new BalanceQueryThread(data, callback)).start();
    }

    /**
     * Synchronous counterpart of putMyRewardT, sending the token and argument to getGiftByType.
     */
    public static String putMyReward(String data) {
        String token = getToken();
        return (new DataApi(SdkGlobals.appContext)).getGiftByType(token, data);
    }

    public static void putMyRewardT(String data, String callback) {
        (new ItemSenderThread(data, callback)).start();
    }

    public static void getPacksT(String data, String callback) {
        (new OrderQueryThread(data, callback)).start();
    }

    public static void rechargeGoodsT(String first, String second, String callback) {
        (new OrderCreateThread(first, second, callback)).start();
    }

    public static void getScoreListT(String data, String callback) {
        (new RecordQueryThread(data, callback)).start();
    }

    public static void getActionDataT(String callback) {
        (new PostMessageThread(callback)).start();
    }

    public static void birdAdT(String callback) {
        (new AdListSenderThread(callback)).start();
    }

    public static void birdBigAdT(String callback) {
        (new BannerInfoSenderThread(callback)).start();
    }

    public static void updateNickNameT(String nickName, String callback) {
        (new UserInfoSenderThread(nickName, callback)).start();
    }

    public static void getPacksListT(String callback) {
        (new CacheUnitySenderThread(callback)).start();
    }

    public static void getLogInitT(String callback) {
        (new UserIdThread(callback)).start();
    }

    public static void shareAppT(String data, String callback) {
        (new ArgUnitySenderThread(data, callback)).start();
    }

    /**
     * The synchronous methods that follow all share one shape: read the token, create a new
     * DataApi on appContext, return its reply.
     */
    public static String addRechargeLog(String data) {
        String token = getToken();
        return (new DataApi(SdkGlobals.appContext)).saveRecord(token, data);
    }

    public static void addRechargeLogT(String data, String callback) {
        (new JournalSenderThread(data, callback)).start();
    }

    public static void addScoreByMcT(String data, String callback) {
        (new OrderStatusThread(data, callback)).start();
    }

    public static String addRankData(String data) {
        String token = getToken();
        return (new DataApi(SdkGlobals.appContext)).queryRecord(token, data);
    }

    /**
     * Unlike the T variants, takes an SdkCallback object rather than a callback name.
     */
    public static void addRankDataJ(String data, SdkCallback callback) {
        (new CallbackSenderThread(data, callback)).start();
    }

    public static String updateNickName(String nickName) {
        String token = getToken();
        return (new DataApi(SdkGlobals.appContext)).setNickname(token, nickName);
    }

    /**
     * The token is the account's download.path value. With no current account this triggers
     * fastLogin on the calling thread but still returns the empty string for this call.
     */
    public static String getToken() {
        String token = "";
        UserInfo account = AccountAPI.getCurrentAccount();
        if(account != null) {
            token = account.download.path;
        } else {
            fastLogin();
        }

        return token;
    }

    /**
     * Reads from the local jsonDb store without a token, so it works before login.
     */
    public static String getActionData() {
        return (new DataApi(SdkGlobals.appContext)).jsonDb.getRankList();
    }

    public static JSONObject getGameInfo() {
        String token = getToken();
        return (new DataApi(SdkGlobals.appContext)).getFriendInfo(token, "");
    }

    /**
     * The id is sent as text; the no-argument overload sends an empty string instead.
     */
    public static JSONObject getGameInfo(int gameId) {
        String token = getToken();
        return (new DataApi(SdkGlobals.appContext)).getFriendInfo(token, String.valueOf(gameId));
    }

    /**
     * Returns null when a login is already running or init has not run; otherwise returns
     * AccountBiz's result and clears the flag again.
     */
    public static Result fastLogin() {
        Result result = null;
        if(!loginInProgress && isInitialized()) {
            loginInProgress = true;
            result = (new AccountBiz(SdkGlobals.appContext)).fastLogin();
            loginInProgress = false;
        }

        return result;
    }

    public static JSONObject updateVip(int vip) {
        String token = getToken();
        return (new DataApi(SdkGlobals.appContext)).getVipReward(token, vip);
    }

    public static JSONObject updateLevel(int level) {
        String token = getToken();
        return (new DataApi(SdkGlobals.appContext)).getLevelReward(token, level);
    }

    public static String getPacksList() {
        return (new DataApi(SdkGlobals.appContext)).jsonDb.getGiftList();
    }

    /**
     * Returns the unread count from DataApi and logs it together with the token.
     */
    public static int getUserMsgList() {
        String token = getToken();
        int count = (new DataApi(SdkGlobals.appContext)).countUnread(token);
        Log.i("SdkAPI", "getUserMsgList==" + count + "token==" + token);
        return count;
    }

    public static void getUserMsgListT(String callback) {
        (new CountSenderThread(callback)).start();
    }

    /**
     * markRead is static, so the created InboxMessage is not used by it.
     */
    public static void saveUserMsg(int id) {
        new InboxMessage();
        InboxMessage.markRead(id);
    }

    /**
     * Identical to saveUserMsg and runs on the calling thread.
     */
    public static void saveUserMsgT(int id) {
        new InboxMessage();
        InboxMessage.markRead(id);
    }

    /**
     * Unlike most queries here, no token is sent.
     */
    public static String shareApp(String data) {
        return (new DataApi(SdkGlobals.appContext)).getRankByType(data);
    }

    public static String getChannelId() {
        return LocalPageHelper.getChannelId(SdkGlobals.appContext);
    }

    public static String getCacheFilePath() {
        return StoragePaths.cacheDir;
    }

    /**
     * Checks one fixed package name through ApkInstaller using the given activity.
     */
    public static boolean isInstall(Activity activity) {
        return ApkInstaller.isAppInstalled(activity, "com.vivo.game");
    }

    /**
     * commit writes synchronously, so a getConfig call right after sees the value.
     */
    public static final void saveConfig(String key, String value) {
        SharedPreferences.Editor editor = SdkGlobals.appContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Checks whether a known cheating tool is installed on the device.
     * @return true if one of the listed packages is installed
     */
    public static boolean isInstallXiu(){
        // Checks nine fixed package names in order and stops at the first installed one, returning
        // true; false only when none is installed.
        boolean installXiu=false;
        String[] packageNames={"cn.mc.sq","com.lion.market","com.android.xxx","com.huluxia.gametools","mobi.liangliplayers.kggpzleffe","com.paojiao.youxia","org.sbtools.master","org.sbtools.gamespeed","org.sbtools.gamehack"};
        for (int i = 0; i < packageNames.length; i++) {
            Log.e("debug", "检测包名"+packageNames[i]);
            if (isPackageInstalled(packageNames[i])) {
                Log.e("debug", "检测手机装有===="+packageNames[i]);
                installXiu=true;
                break;
            }
        }
        return installXiu;
    }

    public static void getCDKeyT(String data, String callback) {
        (new ProductQueryThread(data, callback)).start();
    }

    public static String getCDKey(String data) {
        String token = getToken();
        return (new DataApi(SdkGlobals.appContext)).redeemCdkey(token, data);
    }

    /**
     * Sends both arguments with the token to bindPhone and returns its reply.
     */
    public static String rechargeGoods(String first, String second) {
        String token = getToken();
        return (new DataApi(SdkGlobals.appContext)).bindPhone(token, first, second);
    }

    public static String addPkScore(String data) {
        String token = getToken();
        return (new DataApi(SdkGlobals.appContext)).uploadScore(token, data);
    }

    public static void addPkScoreT(String data, String callback) {
        (new GameDataSenderThread(data, callback)).start();
    }

    /**
     * Reads the stored device id from jsonDb; no token or login is involved.
     */
    public static String getLogInit() {
        return (new DataApi(SdkGlobals.appContext)).jsonDb.getDeviceUuid();
    }

    public static String getAddRank(String data) {
        String token = getToken();
        return (new DataApi(SdkGlobals.appContext)).addRankScore(token, data);
    }

    public static String getModelConfig(String data) {
        String token = getToken();
        return (new DataApi(SdkGlobals.appContext)).sendSmsCode(token, data);
    }

    public static void getModelConfigT(String data, String callback) {
        (new StatusSenderThread(data, callback)).start();
    }

    public static String getRate(String data) {
        String token = getToken();
        return (new DataApi(SdkGlobals.appContext)).submitScore(token, data);
    }

    public static void getAddRankT(String data, String callback) {
        (new AccountSenderThread(data, callback)).start();
    }

    public static void getRateT(String data, String callback) {
        (new TokenArgUnitySenderThread(data, callback)).start();
    }

    public static String birdBigAd() {
        return (new DataApi(SdkGlobals.appContext)).jsonDb.getAnnouncement();
    }

    public static String getScoreList(String data) {
        return (new DataApi(SdkGlobals.appContext)).queryTypeInfo(getToken(), data);
    }

    public static String birdAd() {
        return (new DataApi(SdkGlobals.appContext)).jsonDb.getFriendList();
    }

    public static String getPuzzlePieces() {
        String token = getToken();
        return (new DataApi(SdkGlobals.appContext)).getMailList(token);
    }

    public static void getPuzzlePiecesT(String callback) {
        (new TokenUnitySenderThread(callback)).start();
    }

    public static String getRecharge() {
        return (new DataApi(SdkGlobals.appContext)).jsonDb.getTaskList();
    }

    public static void getRechargeT(String callback) {
        (new UserNameThread(callback)).start();
    }

    /**
     * When isInstallXiu finds a listed package, no thread starts, so nothing here answers the
     * callback.
     */
    public static void addRankDataT(String data, String callback) {
        boolean installXiu = isInstallXiu();
        if(!installXiu) {
            (new RecordSenderThread(data, callback)).start();
        }

    }

    /**
     * appContext is stored before anything else because StoragePaths, the login thread and
     * isInstallXiu all rely on it.
     */
    public static void initAPI(Activity activity, int appId) {
        SdkGlobals.appContext = activity;
        Log.d("Unity", "init start");
        SdkGlobals.appId = appId;
        // sessionState starts out equal to the app id.
        SdkGlobals.sessionState = appId;
        SdkGlobals.loginType = 1;
        // mode 0 marks this entry point; initAPIT sets 1.
        AppConstants.mode = 0;
        StoragePaths.init(activity);
        // Records the launch time right after the storage paths are set up, before login starts.
        LaunchTimeStore.recordLaunch(activity, System.currentTimeMillis());
        (new FastLoginThread2()).start();
        // The package check runs on the calling thread, after the login thread has started.
        boolean installXiu = isInstallXiu();
        if(installXiu) {
            Log.e("debug", "您手机上检测出作弊软件，分数将无法上传！");
            // what = 6: cheat tool warning
            Message message = new Message();
            message.what = 6;
            message.obj = "您手机上检测出作弊软件，分数将无法上传！";
            // The warning goes to the handler of the activity stored above, so it shows on that
            // activity's UI thread.
            Activity current = (Activity)SdkGlobals.appContext;
            getMainHandler(current).sendMessage(message);
        }

    }

    /**
     * Returns "1" or "0" from checkInstalledOrPrompt for the fixed package.
     */
    public static String openHeCenter() {
        String heCenterUrl = AdKeyUtil.heCenterUrl;
        return checkInstalledOrPrompt("cn.emagsoftware.gamehall");
    }

    public static void openHeCenterT(String callback) {
        (new GameHallInfoThread(callback)).start();
    }

    /**
     * Both values are passed through String.valueOf before encoding, so a null list becomes the
     * text "null". The score is sent under the key "Scroe", exactly as spelled.
     */
    public static void oldRank(String list, String score) {
        Log.i("oldRank", score);
        String url = AdKeyUtil.oldRankUrl;
        HashMap params = new HashMap();
        params.put("isScore", "2");
        params.put("list", ScoreHelper.encode(String.valueOf(list)));
        String encodedScore = ScoreHelper.encode(String.valueOf(score));
        Log.i("oldRank", encodedScore);
        params.put("Scroe", encodedScore);
        SingleAPI.showWebViewByDialog(url, params);
    }

    /**
     * The list is sent as plain text here, not through ScoreHelper.encode as in oldRank.
     */
    public static void showMyDaiJinJuan(String list) {
        String url = AdKeyUtil.myVoucherUrl;
        HashMap params = new HashMap();
        params.put("list", String.valueOf(list));
        params.put("isScore", "2");
        SingleAPI.showWebViewByDialog(url, params);
    }

    /**
     * The data is encoded with ScoreHelper and sent with isScore set to "2".
     */
    public static void openQQAction(String data) {
        HashMap params = new HashMap();
        params.put("isScore", "2");
        params.put("data", ScoreHelper.encode(String.valueOf(data)));
        SingleAPI.showWebViewByDialog(AdKeyUtil.qqActionUrl, params);
    }

    public static void openQQ() {
        startAppActivity("com.tencent.mtt", AdKeyUtil.qqUrl, "com.tencent.mtt.MainActivity");
    }

    /**
     * Creates a dialog on appContext, so it must run on the UI thread; showUserMsgT posts what 7
     * for other threads.
     */
    public static void showUserMsg(CloseListener listener) {
        Log.i("SdkAPI", "showUserMsg");
        new UserMsgDialog(SdkGlobals.appContext, listener).show();
    }

    public static void showUserMsgT() {
        // what = 7: show the user message dialog
        getMainHandler((Activity)SdkGlobals.appContext).sendEmptyMessage(7);
    }

    /**
     * Needs a network connection. It shows the ads already held by InitAdManager; if that list is
     * null or empty it loads the cached ads and tries once more. Only when both are empty does it
     * log and show nothing.
     */
    public static void showInitAd(String channelCode) {
        Log.i("SdkAPI", "showInitAd");
        SdkGlobals.channelCode = channelCode;
        if(!ApkInstaller.isNetworkAvailable(SdkGlobals.appContext)) {
            Log.i("SdkAPI", "GameAd no net");
        } else {
            ArrayList adList = InitAdManager.getInstance(SdkGlobals.appContext).getAdList();
            if(adList != null && adList.size() > 0) {
                (new GameAdDialog(SdkGlobals.appContext, adList, (byte) 0)).show();
            } else {
                InitAdManager.getInstance(SdkGlobals.appContext).loadCachedAds();
                ArrayList cachedList = InitAdManager.getInstance(SdkGlobals.appContext).getAdList();
                if(cachedList != null && cachedList.size() > 0) {
                    (new GameAdDialog(SdkGlobals.appContext, cachedList, (byte) 0)).show();
                } else {
                    Log.i("SdkAPI", "GameAd no data");
                }
            }
        }

    }

    /**
     * The channel code is stored on the calling thread before what 8 is posted, so it is in place
     * when the UI thread handles the message.
     */
    public static void showInitAdT(String channelCode) {
        Log.i("SdkAPI", "showInitAd " + channelCode);
        SdkGlobals.channelCode = channelCode;
        // what = 8: show the init ad
        getMainHandler((Activity)SdkGlobals.appContext).sendEmptyMessage(8);
    }

    /**
     * The text travels in the message's obj field for the handler to show.
     */
    public static void showToastT(String text) {
        Log.i("SdkAPI", "showToastT " + text);
        // what = 9: show a toast
        Message message = new Message();
        message.obj = text;
        message.what = 9;
        getMainHandler((Activity)SdkGlobals.appContext).sendMessage(message);
    }

    /**
     * Only data is encoded; key is sent as plain text.
     */
    public static void openCenter(String key, String data) {
        HashMap params = new HashMap();
        params.put("isScore", "2");
        params.put("key", String.valueOf(key));
        params.put("data", ScoreHelper.encode(String.valueOf(data)));
        SingleAPI.showWebViewByDialog(AdKeyUtil.centerUrl, params);
    }

    public static void openQQT(String callback) {
        (new BrowserLaunchThread(callback)).start();
    }

    /**
     * list is encoded and typeId sent as plain text.
     */
    public static void showBearAction(String typeId, String list) {
        String url = AdKeyUtil.bearActionUrl;
        HashMap params = new HashMap();
        params.put("list", ScoreHelper.encode(String.valueOf(list)));
        params.put("isScore", "2");
        params.put("typeId", String.valueOf(typeId));
        SingleAPI.showWebViewByDialog(url, params);
    }

    public static void openDialogUrl(String url) {
        SingleAPI.showWebViewByDialog(url, new HashMap());
    }

    /**
     * Sends list unencoded and without the isScore parameter that most other pages receive.
     */
    public static void showBearRecharge(String list) {
        String url = AdKeyUtil.bearRechargeUrl;
        HashMap params = new HashMap();
        params.put("list", String.valueOf(list));
        SingleAPI.showWebViewByDialog(url, params);
    }

    public static void initAPIT(Activity activity, int appId, String callback) {
        SdkGlobals.appContext = activity;
        SdkGlobals.loginType = 1;
        SdkGlobals.appId = appId;
        // Same sequence as initAPI, with mode 1 and a callback-driven task. Unlike initAPI,
        // this does not set sessionState.
        AppConstants.mode = 1;
        StoragePaths.init(activity);
        LaunchTimeStore.recordLaunch(activity, System.currentTimeMillis());
        (new LoginThread(callback)).start();
        boolean installXiu = isInstallXiu();
        if(installXiu) {
            Log.e("debug", "您手机上检测出作弊软件，分数将无法上传！");
            Message message = new Message();
            message.what = 6;
            message.obj = "您手机上检测出作弊软件，分数将无法上传！";
            Activity current = (Activity)SdkGlobals.appContext;
            getMainHandler(current).sendMessage(message);
        }

        Log.d("Unity", "init finish -- " + StoragePaths.appDir);
        Log.d("debug", "context at init : " + activity.hashCode());
    }

    /**
     * Prefers the in-memory account and falls back to the last saved login; returns an empty
     * string when neither exists.
     */
    public static String getUid() {
        UserInfo account = SdkGlobals.currentMsg;
        if(account == null) {
            account = (new AccountBiz(SdkGlobals.appContext)).getLastLoginAccount();
        }

        return account != null ? String.valueOf(account.userId) : "";
    }

    /**
     * Same lookup as getUid and runs on the calling thread, returning the nickname as text, or an
     * empty string when no account exists.
     */
    public static String getNickNameT() {
        UserInfo account = SdkGlobals.currentMsg;
        if(account == null) {
            account = (new AccountBiz(SdkGlobals.appContext)).getLastLoginAccount();
        }

        return account != null?String.valueOf(account.nickname):"";
    }
}
