// Host stand-in: drives an activity under Robolectric like a device would (frames, touches, back key, assets).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

public class GameDriver {
  public static final float DESIGN_W = 480, DESIGN_H = 854;
  /** A self-signed certificate (made for this host) standing for the app's signing certificate. */
  private static final String CERT =
      "308201763082011ba003020102021439a5b5ce91ac62689598a553dbb254613f307f78300a06082a8648ce3d04030230" +
      "0f310d300b06035504030c04686f73743020170d3236313231323232323833335a180f32313236313131383232323833" +
      "335a300f310d300b06035504030c04686f73743059301306072a8648ce3d020106082a8648ce3d030107034200049224" +
      "8bddc9ab8f0c77b7d74643d7e3ff9c2850783ae56ad05385dad54b42d21b5acfe22207e38adea93de79468488d7f5e18" +
      "34714c8c0ab10fbcee8a7c9c2df1a3533051301d0603551d0e041604148485ba217f044547927c0d1819ad5184afaa23" +
      "d4301f0603551d230418301680148485ba217f044547927c0d1819ad5184afaa23d4300f0603551d130101ff04053003" +
      "0101ff300a06082a8648ce3d04030203490030460221008914b3d0b448b1517f9f387a28b35ceba946ad10b92b22f55d" +
      "0b0f78f1f8b491022100d57b4ee8090492ef1f82bb56198ac860186358dde698d826fc885836bf225b6c";
  public final ActivityController<? extends Activity> controller;
  public final Activity activity;
  public AndroidGraphics graphics;
  private final GL10 gl10 = StandInGL.of(GL10.class);
  /** The start (and the tests of it) set it: each frame the app's started services run and its own started activities
   *  open on top, as on a device; outside ones and finished ones are noted for the next screen. */
  public static boolean hosting;
  /** The app's activities opened over the launched one, bottom to top. */
  public final java.util.List<ActivityController<? extends Activity>> above = new java.util.ArrayList<>();
  /** Since the last screen: `started <action> <data>` (outside the app), `finished <class>`, a failed start. */
  final StringBuilder events = new StringBuilder();

  public GameDriver(Class<? extends Activity> type) throws IOException {
    this(type, new android.content.Intent(), a -> {});
  }

  /** Launches type with that intent; beforeCreate runs on the activity before its onCreate (the Unity host's SDK init). */
  public GameDriver(Class<? extends Activity> type, android.content.Intent intent, java.util.function.Consumer<Activity> beforeCreate) throws IOException {
    ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    RuntimeEnvironment.getApplication().getAssets().addAssetPath(zipAssets(Paths.get("src/main/assets")));
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a device with its SD card in
    String pkg = RuntimeEnvironment.getApplication().getPackageName(); // an installed app is signed
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).signatures =
        new Signature[] {new Signature(CERT)};
    controller = Robolectric.buildActivity(type, intent);
    beforeCreate.accept(controller.get());
    controller.setup(); // onCreate .. onResume
    activity = controller.get();
    if (activity instanceof AndroidApplication) {
      graphics = (AndroidGraphics) ((AndroidApplication) activity).getGraphics();
      graphics.setGL20(StandInGL.of(com.badlogic.gdx.graphics.GL20.class));
      graphics.onSurfaceCreated(gl10, null);
      View v = graphics.getView();
      graphics.onSurfaceChanged(gl10, v.getWidth(), v.getHeight()); // -> create(), resize()
    }
  }

  /** One frame: the UI looper runs 16 ms, then the GL side runs its runnables, input and render. */
  public void frame() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    if (hosting) host();
    if (graphics == null) return;
    if (!above.isEmpty()) { // a covered game's GL view is paused; uncovered, it resumes (libGDX: no time passed for it)
      covered = true;
      return;
    }
    if (covered) {
      covered = false;
      try {
        java.lang.reflect.Method resume = AndroidGraphics.class.getDeclaredMethod("resume");
        resume.setAccessible(true);
        resume.invoke(graphics);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    graphics.onDrawFrame(gl10);
  }

  private boolean covered;

  /** The top activity: the last one the app opened, else the launched one. */
  public Activity top() {
    return above.isEmpty() ? activity : above.get(above.size() - 1).get();
  }

  /** The launched activity and all the app opened over it have finished. */
  public boolean finished() {
    return above.isEmpty() && activity.isFinishing();
  }

  @SuppressWarnings("unchecked")
  private void host() {
    org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    for (android.content.Intent i; (i = app.getNextStartedService()) != null; ) {
      Class<?> c = own(i);
      if (c != null) Robolectric.buildService((Class<android.app.Service>) c, i).create().startCommand(0, 1);
    }
    for (android.content.Intent i; (i = app.getNextStartedActivity()) != null; ) {
      Class<?> c = own(i);
      if (c == null || AndroidApplication.class.isAssignableFrom(c)) { // outside the app, or the game (one GL host is all there is)
        events.append("started ").append(i.getAction()).append(' ')
            .append(i.getData() != null ? i.getData() : i.getComponent() != null ? i.getComponent().flattenToShortString() : "").append('\n');
        continue;
      }
      try {
        above.add(Robolectric.buildActivity((Class<Activity>) c, i).setup());
      } catch (RuntimeException e) { // the app's own crash, as a device would show it
        events.append("error starting ").append(c.getSimpleName()).append(": ").append(e).append('\n');
      }
    }
    for (int k = above.size() - 1; k >= 0; k--) {
      if (!above.get(k).get().isFinishing()) continue;
      events.append("finished ").append(above.get(k).get().getClass().getSimpleName()).append('\n');
      above.remove(k).pause().stop().destroy();
    }
    if (activity.isFinishing() && !finishedNoted) {
      finishedNoted = true;
      events.append("finished ").append(activity.getClass().getSimpleName()).append('\n');
    }
  }

  private boolean finishedNoted;

  /** The app's own class an intent names, else null. */
  private static Class<?> own(android.content.Intent i) {
    if (i.getComponent() == null || !i.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) return null;
    try {
      return Class.forName(i.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  public void frames(int n) {
    for (int i = 0; i < n; i++) frame();
  }

  /** The Android dialogs showing, bottom to top. */
  public static java.util.List<android.app.Dialog> dialogs() {
    java.util.List<android.app.Dialog> shown = new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
    shown.removeIf(d -> !d.isShowing());
    return shown;
  }

  /** A tap at design-screen pixels (480x854), scaled to the view's pixels; the top dialog, if any, takes it. */
  public void tap(float x, float y) {
    java.util.List<android.app.Dialog> shown = dialogs();
    if (!shown.isEmpty()) { // a dialog window: screen pixels are design pixels, less the window's place
      View w = shown.get(shown.size() - 1).getWindow().getDecorView();
      int[] at = new int[2];
      w.getLocationOnScreen(at);
      touch(w, MotionEvent.ACTION_DOWN, x - at[0], y - at[1]);
      touch(w, MotionEvent.ACTION_UP, x - at[0], y - at[1]);
      frame();
      return;
    }
    boolean game = graphics != null && above.isEmpty();
    View v = game ? graphics.getView() : top().getWindow().getDecorView();
    float vx = game ? x * v.getWidth() / DESIGN_W : x;
    float vy = game ? y * v.getHeight() / DESIGN_H : y;
    touch(v, MotionEvent.ACTION_DOWN, vx, vy);
    if (game) frame();
    touch(v, MotionEvent.ACTION_UP, vx, vy);
    frame();
  }

  /** A finger drawn from one point to another on the top Android window (scrolls lists, swipes pages). */
  public void drag(float x1, float y1, float x2, float y2) {
    java.util.List<android.app.Dialog> shown = dialogs();
    View w = shown.isEmpty() ? top().getWindow().getDecorView() : shown.get(shown.size() - 1).getWindow().getDecorView();
    int[] at = new int[2];
    w.getLocationOnScreen(at);
    touch(w, MotionEvent.ACTION_DOWN, x1 - at[0], y1 - at[1]);
    for (int i = 1; i <= 10; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      touch(w, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10 - at[0], y1 + (y2 - y1) * i / 10 - at[1]);
    }
    touch(w, MotionEvent.ACTION_UP, x2 - at[0], y2 - at[1]);
    frames(30);
  }

  private static void touch(View v, int action, float x, float y) {
    long t = SystemClock.uptimeMillis();
    MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
    v.dispatchTouchEvent(e);
    e.recycle();
  }

  /** Types the text into the text box of the top dialog (the game's name and code input). */
  public void type(String text) {
    java.util.List<android.app.Dialog> shown = dialogs();
    editText(shown.get(shown.size() - 1).getWindow().getDecorView()).setText(text);
    frame();
  }

  private static android.widget.EditText editText(View v) {
    if (v instanceof android.widget.EditText) return (android.widget.EditText) v;
    for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
      android.widget.EditText e = editText(((android.view.ViewGroup) v).getChildAt(i));
      if (e != null) return e;
    }
    return null;
  }

  public void back() {
    java.util.List<android.app.Dialog> shown = dialogs();
    android.view.Window.Callback top = shown.isEmpty() ? top() : shown.get(shown.size() - 1);
    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    frame();
  }

  static String zipAssets(Path dir) throws IOException {
    File zip = File.createTempFile("assets", ".apk");
    zip.deleteOnExit();
    try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip));
        var files = Files.walk(dir).filter(Files::isRegularFile)) {
      for (Path p : (Iterable<Path>) files::iterator) {
        byte[] b = Files.readAllBytes(p);
        ZipEntry e = new ZipEntry("assets/" + dir.relativize(p).toString().replace('\\', '/'));
        CRC32 crc = new CRC32();
        crc.update(b);
        e.setMethod(ZipEntry.STORED); // so openFd() works (Sound, Music)
        e.setSize(b.length);
        e.setCrc(crc.getValue());
        z.putNextEntry(e);
        z.write(b);
      }
    }
    return zip.getAbsolutePath();
  }
}
