// Host stand-in: the start command's main; runs PlaySession under Robolectric (the device is not rebuilt).
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

public class Play {
  public static void main(String[] args) {
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    if (args.length > 0) System.setProperty("play.activity", args[0]);
    if (args.length > 1) System.setProperty("play.extras", String.join("\n", java.util.Arrays.copyOfRange(args, 1, args.length)));
    Result r = new JUnitCore().run(PlaySession.class);
    r.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.exit(r.wasSuccessful() ? 0 : 1); // GLSurfaceView's GLThread is not a daemon
  }
}
