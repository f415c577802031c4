// Host stand-in: starts the stand-in server, points the SDK at it, launches the activity and prints what is on screen.
package host;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.badlogic.gdx.utils.Array;
import com.garrilio.lib.scene.AnimatedSprite;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.TextTexture;
import com.garrilio.lib.ui.Dialog2;
import com.garrilio.lib.ui.FormRouter;
import java.lang.reflect.Field;
import standin.GameServer;

public class Host {
  public final GameServer server;
  public final GameDriver driver;
  /** The start command sets it: Host.start prints each new screen on the way to the main menu (splash, loading text). */
  public static boolean echo;

  private Host(GameServer server, GameDriver driver) {
    this.server = server;
    this.driver = driver;
  }

  /** Server first (the SDK logs in from onCreate), then the activity; for the game, frames until the main menu. */
  public static Host start(Class<? extends Activity> type) throws Exception {
    return start(type, s -> {});
  }

  /** The same, seeding the server (what the SDK fetches at its init) before the activity starts. */
  public static Host start(Class<? extends Activity> type, Seed seed) throws Exception {
    return start(type, new android.content.Intent(), seed);
  }

  /** The same with the extras the activity reads. An SDK activity other than the demo MainTest (which inits the SDK
   *  itself) is held by a Unity game whose script calls SingleAPI.initAPI on it first; that is done here, before its
   *  onCreate, and the login it starts is awaited. */
  public static Host start(Class<? extends Activity> type, android.content.Intent extras, Seed seed) throws Exception {
    GameServer server = GameServer.startAndPoint();
    seed.seed(server);
    boolean unity = type.getName().startsWith("com.telrelix.gamecenter.sdk.offline.") && type != com.telrelix.gamecenter.sdk.offline.demo.MainTest.class;
    GameDriver driver = new GameDriver(type, extras, a -> {
      if (!unity) return;
      com.telrelix.gamecenter.sdk.offline.api.SingleAPI.initAPI(a, 224, 1);
      for (int i = 0; i < 200 && com.telrelix.gamecenter.sdk.offline.api.AccountAPI.getCurrentAccount() == null; i++) {
        try {
          Thread.sleep(50);
        } catch (InterruptedException e) {
          throw new IllegalStateException(e);
        }
      }
    });
    Host host = new Host(server, driver);
    if (driver.graphics != null) {
      String shown = "";
      for (int i = 0; i < 600 && !"main".equals(host.top()); i++) {
        driver.frame();
        String now = echo && !"main".equals(host.top()) ? host.screen() : shown;
        if (!now.equals(shown)) System.out.println(shown = now);
      }
    } else {
      driver.frames(2);
    }
    return host;
  }

  public interface Seed {
    void seed(GameServer server) throws Exception;
  }

  /** The topmost visible component of that name in the open forms, or null. */
  public Component find(String name) {
    Array<Dialog2> forms = forms();
    for (int i = forms.size - 1; i >= 0; i--) {
      Component c = find(forms.get(i), name);
      if (c != null) return c;
    }
    return null;
  }

  private static Component find(Component c, String name) {
    if (!c.isValid()) return null;
    if (name.equals(c.name)) return c;
    for (Component s : c.subs) {
      Component f = find(s, name);
      if (f != null) return f;
    }
    return null;
  }

  /** Taps the middle of the named component (as a player would, through the view). */
  public void tap(String name) {
    Component c = find(name);
    if (c == null) throw new IllegalStateException("not on screen: " + name + "\n" + screen());
    driver.tap(c.globalx() + c.width / 2f, c.globaly() + c.height / 2f);
  }

  public String top() {
    Dialog2 f = FormRouter.currentForm();
    return f == null ? null : f.name;
  }

  @SuppressWarnings("unchecked")
  public static Array<Dialog2> forms() {
    try {
      Field f = FormRouter.class.getDeclaredField("forms");
      f.setAccessible(true);
      return (Array<Dialog2>) f.get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The open forms, bottom to top, with their visible components: name, bounds, text or image. */
  public String screen() {
    StringBuilder sb = new StringBuilder("--- screen");
    if (driver.finished()) {
      sb.append(" (no activity)\n");
    } else if (driver.graphics == null || !driver.above.isEmpty()) { // the top activity, when it is not the game
      sb.append(" (views of ").append(driver.top().getClass().getSimpleName()).append(")\n");
      views(driver.top().getWindow().getDecorView(), sb, "");
    } else {
      sb.append('\n');
      for (Dialog2 form : forms()) {
        sb.append("form ").append(form.name).append('\n');
        for (Component c : form.subs) component(c, sb, "  ");
      }
    }
    if (org.robolectric.shadows.ShadowToast.shownToastCount() > toastsSeen) { // a toast shown since the last screen
      toastsSeen = org.robolectric.shadows.ShadowToast.shownToastCount();
      android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
      sb.append("toast ").append(t.getView() == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : text(t.getView())).append('\n');
    }
    for (android.app.Dialog d : GameDriver.dialogs()) { // Android dialogs over the activity, bottom to top
      sb.append("dialog ").append(d.getClass().getSimpleName()).append('\n');
      views(d.getWindow().getDecorView(), sb, "  ");
    }
    sb.append(driver.events);
    driver.events.setLength(0);
    android.app.NotificationManager nm = (android.app.NotificationManager) driver.activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    for (android.service.notification.StatusBarNotification n : nm.getActiveNotifications()) { // posted or changed since the last screen
      String line = "notification " + n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " | "
          + n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TEXT);
      if (!line.equals(notified.put(n.getId(), line))) sb.append(line).append('\n');
    }
    synchronized (com.unity3d.player.UnityPlayer.sentMessages) { // what SingleAPI sent to Unity since the last screen
      java.util.List<String[]> sent = com.unity3d.player.UnityPlayer.sentMessages;
      for (unitySeen = Math.min(unitySeen, sent.size()); unitySeen < sent.size(); unitySeen++) {
        sb.append("unity ").append(String.join(" ", sent.get(unitySeen))).append('\n');
      }
    }
    return sb.append("---").toString();
  }

  private static int toastsSeen, unitySeen;
  private final java.util.Map<Integer, String> notified = new java.util.HashMap<>();

  private static void component(Component c, StringBuilder sb, String indent) {
    if (!c.isValid()) return;
    sb.append(indent).append(c.name.isEmpty() ? "-" : c.name)
        .append(String.format(" [%.0f,%.0f %dx%d]", c.globalx(), c.globaly(), c.width, c.height));
    if (c.texture instanceof TextTexture) sb.append(" text=\"").append(((TextTexture) c.texture).getText()).append('"');
    if (c.texture instanceof AnimatedSprite) {
      AnimatedSprite s = (AnimatedSprite) c.texture;
      sb.append(" img=").append(s.atlas == null ? "?" : s.atlas.path).append(':').append(s.getIndex());
    }
    if (c.on_click != null) sb.append(" click=").append(c.on_click);
    sb.append('\n');
    for (Component s : c.subs) component(s, sb, indent + "  ");
  }

  /** The WebView's last loaded URL and the page's text as fetched from there (the stand-in WebView renders nothing). */
  static String page(View webView) {
    String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) webView).getLastLoadedUrl();
    if (url == null) return "none";
    url = url.replaceAll("[\t\n\r]", ""); // as a browser parses a URL
    try (java.io.InputStream in = (url.startsWith("file:") ? new java.io.File(url.substring(5).replaceFirst("^/+", "/")).toURI().toURL()
        : new java.net.URL(url)).openStream()) {
      String text = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
      return url + " page=\"" + text.trim() + '"';
    } catch (java.io.IOException e) {
      return url + " page=(" + e + ")";
    }
  }

  /** The text a toast's own view shows (CustomToast puts its text there). */
  private static String text(View v) {
    if (v instanceof TextView) return ((TextView) v).getText().toString();
    StringBuilder sb = new StringBuilder();
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
    }
    return sb.toString();
  }

  private static void views(View v, StringBuilder sb, String indent) {
    if (v.getVisibility() != View.VISIBLE) return;
    int[] at = new int[2];
    v.getLocationOnScreen(at); // screen pixels = the 480x854 design pixels `tap` takes
    sb.append(indent).append(v.getClass().getSimpleName())
        .append(String.format(" [%d,%d %dx%d]", at[0], at[1], v.getWidth(), v.getHeight()));
    if (v instanceof TextView) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
    if (v.hasOnClickListeners() || v instanceof android.widget.AdapterView) sb.append(" click");
    if (v instanceof android.webkit.WebView) sb.append(" url=").append(page(v)); // the device's browser isn't rebuilt
    sb.append('\n');
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) views(g.getChildAt(i), sb, indent + "  ");
    }
  }
}
