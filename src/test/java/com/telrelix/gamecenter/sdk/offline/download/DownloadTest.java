/*
 * Runs the SDK's download paths against the server Host starts, under Robolectric. The first test
 * confirms a large store APK, follows notification 1001 from progress to finished, and checks the
 * install intents, the other install prompts, avatars and small SdkAPI calls. Helpers build seeded
 * random payloads, pump the main looper until a condition holds, and find the nth Button in a view
 * tree. The second test breaks a multi-thread download on its first progress update. It then swaps
 * the server's bytes and checks that the resumed file keeps each thread's finished old bytes and
 * takes the new bytes for the rest.
 */
package com.telrelix.gamecenter.sdk.offline.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;
import com.telrelix.gamecenter.sdk.offline.ui.NotificationActivity;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.MessageDialog;
import com.telrelix.gamecenter.sdk.offline.util.StoragePaths;
import host.Host;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Downloads from the stand-in server, the install offer, and a broken download resuming from its record. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
  /**
   * Seeded payload: the same n and seed always give the same bytes, so a file can be checked by
   * regenerating it, as with seed 11 at the movie.apk check.
   */
  static byte[] bytes(int n, long seed) {
    byte[] b = new byte[n];
    new Random(seed).nextBytes(b);
    return b;
  }

  /**
   * Up to 400 rounds of main-looper idle plus a 25 ms sleep, about 10 s, so work from other
   * threads can post back; on timeout it just returns, so callers assert the outcome themselves.
   */
  static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(25);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Depth-first, pre-order search for the index-th Button; seen is a one-element array so the
   * running count is shared across recursive calls. Index 0 gives the first Button met, null if
   * there are too few.
   */
  static Button button(View v, int index, int[] seen) {
    if (v instanceof Button && seen[0]++ == index) return (Button) v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        Button b = button(((ViewGroup) v).getChildAt(i), index, seen);
        if (b != null) return b;
      }
    return null;
  }

  /** The vivo game-store flow: confirm -> the store address from the server -> the download with its progress -> finished
   *  notification -> install; then the other install prompts, avatars and small SdkAPI calls. */
  @Test
  public void storeAppDownloadsThenOffersInstall() throws Exception {
    Host h = Host.start(Activity.class);
    Activity a = h.driver.activity;
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // downloads go to the (test's) external storage
    SdkAPI.initAPI(a, 224);
    byte[] apk = bytes(3000000, 1); // big enough that the progress shows a while
    h.server.putFile("com.vivo.game.apk", apk);
    File file = new File(StoragePaths.appDir, "com.vivo.game.apk");
    PackageInfo info = new PackageInfo();
    info.packageName = "com.vivo.game";
    info.versionCode = 1;
    // Makes the package manager report a package for the file the download will write to appDir.
    shadowOf(a.getPackageManager()).setPackageArchiveInfo(file.getAbsolutePath(), info);

    SdkAPI.downLoadAndInstall(a);
    shadowOf(Looper.getMainLooper()).idle();
    Dialog confirm = ShadowDialog.getLatestDialog();
    // Index 0: the first Button in the confirm dialog's tree starts the download.
    button(confirm.getWindow().getDecorView(), 0, new int[1]).performClick();
    NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
    List<String> shown = new ArrayList<>(); // the notification's texts as the download runs
    // Each round records the notification text if it is new, and stops once notification 1001's
    // content intent targets NotificationActivity, so shown keeps the texts in order and ends with
    // the finished text.
    idleUntil(() -> {
      Notification n = shadowOf(nm).getNotification(1001);
      if (n == null) return false;
      String text = String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
      if (!shown.contains(text)) shown.add(text);
      Intent to = n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent();
      return to != null && to.getComponent() != null && NotificationActivity.class.getName().equals(to.getComponent().getClassName());
    });
    assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("当前进度 : [0-9.]+%"))); // DownloadListener's progress
    assertEquals("是否立即安装", shown.get(shown.size() - 1));
    // The file written to appDir must match the server's bytes exactly.
    assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    // Finishing also starts an install activity carrying the APK MIME type.
    Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("install offered", install);
    assertEquals("application/vnd.android.package-archive", install.getType());

    // the finished notification opens NotificationActivity "install", which installs the file
    Notification done = shadowOf(nm).getNotification(1001);
    Intent open = shadowOf(done.contentIntent).getSavedIntent();
    assertEquals("install", open.getStringExtra("action"));
    // Robolectric records started activities without running them, so the saved intent is built
    // and set up here.
    Robolectric.buildActivity(NotificationActivity.class, open).setup();
    Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(file.getAbsolutePath(), again.getData().getPath());
    // Opening NotificationActivity with the install action removes notification 1001.
    assertNull("notification cancelled", shadowOf(nm).getNotification(1001));

    // the other install prompts (QQ browser, QQ movie tickets, the game box) the same way; avatars; the small SdkAPI calls
    // (one method: DownloadNotifier keeps the first context it is given)
    assertEquals(a.getWindowManager().getDefaultDisplay().getWidth(), SdkAPI.takeScreenShot(a).getWidth());
    a.getWindow().getDecorView().layout(0, 0, 200, 300); // a window smaller than the display (split screen)
    // The screenshot follows the decor view's laid-out width of 200, not the display width.
    assertEquals(200, SdkAPI.takeScreenShot(a).getWidth());
    List<Throwable> failed = new ArrayList<>(); // the T calls come from a worker thread
    // showBannerDialogT runs off the main thread; any exception there is caught into failed, and
    // the dialog appears once the main looper idles.
    Thread worker = new Thread(SdkAPI::showBannerDialogT);
    worker.setUncaughtExceptionHandler((t, e) -> failed.add(e));
    worker.start();
    worker.join();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(), failed);
    assertTrue(ShadowDialog.getLatestDialog() instanceof com.telrelix.gamecenter.sdk.offline.ui.dialogs.AdDialog);
    SdkAPI.showDialog("hello");
    assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
    SdkAPI.showToastT("toasty");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("toasty", ShadowToast.getTextOfLatestToast());

    // A real PNG from the assets, so decoding gives a width to compare both avatar paths against.
    byte[] png = Files.readAllBytes(Paths.get("src/main/assets/adImg/ad_bg.png"));
    int width = android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length).getWidth();
    h.server.putFile("sys_avatar_2.png", png);
    h.server.putFile("me.png", png);
    // An empty URL with index 2 is served from sys_avatar_2.png; a full URL with index 0 fetches
    // that URL.
    assertEquals(width, AccountAPI.getAvatar(a, "", 2).getWidth()); // system avatar 2
    assertEquals(width, AccountAPI.getAvatar(a, h.server.url() + "/file/me.png", 0).getWidth());

    // Three small APKs with seeds 10, 11 and 12, each registered so the package manager reports a
    // package for its file in appDir.
    String[] apks = {"com.tencent.mtt.apk", "movie.apk", "box.apk"};
    for (int i = 0; i < apks.length; i++) {
      h.server.putFile(apks[i], bytes(20000, 10 + i));
      PackageInfo pi = new PackageInfo();
      pi.packageName = apks[i];
      pi.versionCode = 1;
      shadowOf(a.getPackageManager()).setPackageArchiveInfo(new File(StoragePaths.appDir, apks[i]).getAbsolutePath(), pi);
    }
    SdkAPI.openQQ(); // no QQ browser: the install prompt -> download
    shadowOf(Looper.getMainLooper()).idle();
    button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, new int[1]).performClick();
    // The confirm leads to a download whose install intent points at apks[0] in appDir.
    assertEquals(new File(StoragePaths.appDir, apks[0]).getAbsolutePath(), nextStarted().getData().getPath());
    SdkAPI.downLoadAndInstall("com.x.movie", h.server.url() + "/file/movie.apk", "2");
    shadowOf(Looper.getMainLooper()).idle();
    button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, new int[1]).performClick();
    // movie.apk was put with seed 10 + 1 = 11, so regenerating bytes(20000, 11) checks the file
    // content and not only its path.
    assertArrayEquals(bytes(20000, 11), Files.readAllBytes(Paths.get(nextStarted().getData().getPath())));

    // App 1100 on the server supplies the game box's download URL.
    h.server.addApp(new JSONObject().put("appId", 1100).put("name", "Box").put("downUrl", h.server.url() + "/file/box.apk"));
    // Before any launcher activity exists, the game box counts as not installed.
    assertFalse(SingleAPI.isInstallGamebox());
    SingleAPI.downloadGamebox(); // the game box's detail from the server, then its download
    assertArrayEquals(bytes(20000, 12), Files.readAllBytes(Paths.get(nextStarted().getData().getPath())));
    // A MAIN/LAUNCHER activity under SdkGlobals.hostPackage makes the package manager resolve it,
    // so isInstallGamebox then returns true.
    ComponentName box = new ComponentName(SdkGlobals.hostPackage, SdkGlobals.hostPackage + ".Main"); // now installed
    shadowOf(a.getPackageManager()).addActivityIfNotPresent(box);
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(a.getPackageManager()).addIntentFilterForActivity(box, launcher);
    assertTrue(SingleAPI.isInstallGamebox());
    SingleAPI.openGamebox();
    // openGamebox starts exactly that registered component.
    assertEquals(box, nextStarted().getComponent());
  }

  /**
   * Waits like idleUntil for the next started activity; the array carries the value out of the
   * lambda, and null comes back if none arrives in time.
   */
  static Intent nextStarted() throws InterruptedException {
    Intent[] got = new Intent[1];
    idleUntil(() -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
    return got[0];
  }

  /** A download broken after the first chunk of each block resumes from down_record.db and fetches only the rest. */
  @Test
  public void brokenDownloadResumesFromRecord() throws Exception {
    Host h = Host.start(Activity.class);
    Context ctx = h.driver.activity;
    // Two different 60000-byte payloads; the second replaces the first between attempts, so each
    // region of the final file shows which attempt wrote it.
    byte[] first = bytes(60000, 2), second = bytes(60000, 3);
    h.server.putFile("big.bin", first);
    String url = h.server.url() + "/file/big.bin";
    String dir = ctx.getFilesDir() + "/dl";
    boolean[] result = new boolean[2]; // [0] error, [1] finish
    // Throwing on the first progress update aborts the task after each thread's first chunk, and
    // the task reports this through onError.
    DownloadCallback breaking = new DownloadCallback() {
      public void onStart() {}
      public void onUpdate(DownloadProgress p) { throw new IllegalStateException("connection lost"); }
      public void onPause() {}
      public void onFinish() { result[1] = true; }
      public void onError() { result[0] = true; }
    };
    DownloadManager.getInstance(ctx).obtainTask(url, dir, breaking).execute();
    assertTrue(result[0]);
    // The store still holds the aborted task's record: total size, block size and bytes done per
    // thread, keyed 1 to 3.
    DownloadProgress record = DownloadStoreFactory.createStore(ctx).find(url);
    assertEquals(60000, record.fileSize);
    int[] done = new int[4];
    for (int t = 1; t <= 3; t++) {
      done[t] = (Integer) record.threadLengths.get(t);
      // Each thread wrote something, but not its whole block.
      assertTrue(done[t] > 0 && done[t] < record.block);
    }

    h.server.putFile("big.bin", second); // what is fetched now comes from the new bytes
    result[0] = false;
    DownloadManager.getInstance(ctx).obtainTask(url, dir, new DownloadCallback() {
      public void onStart() {}
      public void onUpdate(DownloadProgress p) {}
      public void onPause() {}
      public void onFinish() { result[1] = true; }
      public void onError() { result[0] = true; }
    }).execute();
    assertTrue(result[1]);
    byte[] file = Files.readAllBytes(new File(dir, "big.bin").toPath());
    // Expected file: new bytes everywhere except the prefix each thread had finished, which keeps
    // the old bytes. With a block of 20000 and thread 2 done at 4096, bytes 20000 to 24095 come
    // from first.
    byte[] expected = second.clone();
    for (int t = 1; t <= 3; t++) {
      int start = record.block * (t - 1);
      System.arraycopy(first, start, expected, start, done[t]);
    }
    assertArrayEquals(expected, file);
    // A finished download removes its record from the store.
    assertNull("record removed", DownloadStoreFactory.createStore(ctx).find(url));
  }
}
