// Host stand-in: reads the player's commands (tap X Y, drag X1 Y1 X2 Y2, frames N, back, type TEXT, screen, quit) and prints the screen after each.
package host;

import android.app.Activity;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaySession {
  @Test
  @SuppressWarnings("unchecked")
  public void play() throws Exception {
    String name = System.getProperty("play.activity", "com.velbeno.popstar.NewActivity");
    Host.echo = true;
    Host host = Host.start((Class<? extends Activity>) Class.forName(name));
    // The start's server holds a redeem code, a second player (PK rival, ladder) and the day's reward.
    host.server.addCdKey("GIFT30", "x_1_30");
    int bob = host.server.addUser("bob", "pw", "Bob");
    host.server.setScore(bob, "11", 60);
    host.server.setScore(bob, "1", 500);
    host.server.packs.put("free_charge", "1");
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
    }
  }
}
