// Host stand-in: reads the player's commands (tap X Y, frames N, back, screen, quit) and prints the screen after each.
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
    Host host = Host.start((Class<? extends Activity>) Class.forName(name));
    System.out.println(host.screen());
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      String[] w = line.trim().split("\\s+");
      if (w[0].equals("quit")) break;
      try {
        if (w[0].equals("tap")) host.driver.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
        else if (w[0].equals("frames")) host.driver.frames(Integer.parseInt(w[1]));
        else if (w[0].equals("back")) host.driver.back();
        else if (!w[0].equals("screen") && !w[0].isEmpty()) System.out.println("commands: tap X Y, frames N, back, screen, quit");
      } catch (RuntimeException e) {
        System.out.println("error: " + e);
      }
      System.out.println(host.screen());
    }
  }
}
