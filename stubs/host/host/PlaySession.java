// Host stand-in: reads the player's commands (tap X Y, drag X1 Y1 X2 Y2, frames N, back, type TEXT, screen, quit) and prints the screen after each.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Environment;
import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.GameServer;

@RunWith(RobolectricTestRunner.class)
public class PlaySession {
  @Test
  @SuppressWarnings("unchecked")
  public void play() throws Exception {
    String name = System.getProperty("play.activity", "com.velbeno.popstar.NewActivity");
    android.content.Intent extras = new android.content.Intent(); // key=value: a whole number goes in as int, true/false as boolean
    for (String kv : System.getProperty("play.extras", "").split("\n")) {
      if (!kv.contains("=")) continue;
      String k = kv.substring(0, kv.indexOf('=')), v = kv.substring(kv.indexOf('=') + 1);
      if (v.matches("-?\\d{1,9}")) extras.putExtra(k, Integer.parseInt(v));
      else if (v.equals("true") || v.equals("false")) extras.putExtra(k, Boolean.parseBoolean(v));
      else extras.putExtra(k, v);
    }
    Host.echo = true;
    GameDriver.hosting = true;
    Host host = Host.start((Class<? extends Activity>) Class.forName(name), extras, PlaySession::seed);
    System.out.println(host.screen());
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      String[] w = line.trim().split("\\s+");
      if (w[0].equals("quit")) break;
      try {
        if (w[0].equals("tap")) host.driver.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
        else if (w[0].equals("drag")) host.driver.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
        else if (w[0].equals("frames")) host.driver.frames(Integer.parseInt(w[1]));
        else if (w[0].equals("back")) host.driver.back();
        else if (w[0].equals("type")) host.driver.type(line.trim().substring(4).trim());
        else if (!w[0].equals("screen") && !w[0].isEmpty()) System.out.println("commands: tap X Y, drag X1 Y1 X2 Y2, frames N, back, type TEXT, screen, quit");
      } catch (RuntimeException e) {
        System.out.println("error: " + e);
      }
      System.out.println(host.screen());
      if (host.driver.finished() && GameDriver.dialogs().isEmpty()) break; // the app has left the screen
    }
  }

  /** The start's server: a redeem code, a second player (PK rival, ladder), the day's reward, the game box (app 1100) with
   *  its APK file (the device reads it as package SdkGlobals.hostPackage), and a half-screen ad with its image. */
  public static void seed(GameServer server) throws Exception {
    server.addCdKey("GIFT30", "x_1_30");
    int bob = server.addUser("bob", "pw", "Bob");
    server.setScore(bob, "11", 60);
    server.setScore(bob, "1", 500);
    server.packs.put("free_charge", "1");
    server.putFile("box.apk", new byte[200000]);
    server.addApp(new JSONObject().put("appId", 1100).put("name", "Game box").put("pkgName", SdkGlobals.hostPackage)
        .put("downUrl", server.url() + "/file/box.apk"));
    PackageInfo box = new PackageInfo();
    box.packageName = SdkGlobals.hostPackage;
    box.versionCode = 1;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(
        Environment.getExternalStorageDirectory() + "/.telrelix/gamecenter/download/app/box.apk", box); // StoragePaths.appDir
    server.putFile("ad.png", Files.readAllBytes(Paths.get("src/main/assets/adImg/ad_bg.png")));
    server.content.put("/game/announcement", new JSONObject().put("status", 1).put("data", new JSONObject()
        .put("image", server.url() + "/file/ad.png").put("showtime", 3)));
  }
}
