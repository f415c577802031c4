package com.garrilio.lib;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.FormManager;
import com.garrilio.lib.ui.Dialog2;
import com.garrilio.lib.ui.FormRouter;
import host.GameDriver;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The engine's base: a form XML from assets opens through FormRouter and a tap on its button reaches onClick. */
@RunWith(RobolectricTestRunner.class)
public class EngineFormTest {
  /**
   * The engine builds this manager itself from Recorder.class, so clicks are kept in a static list
   * the test can read.
   */
  public static class Recorder implements FormManager {
    /**
     * Never cleared, so the single test expects exactly one entry.
     */
    static final List<String> clicks = new ArrayList<>();

    public Component customComponent(Component parent, String name) {
      return null;
    }

    public void initialize(Dialog2 form) {}

    public void recvParams(Dialog2 form, Object... params) {}

    public boolean onClick(Component c, byte action, String... args) {
      clicks.add(c.name + ":" + action);
      return true;
    }
  }

  public static class Lifecycle implements GameLifecycle {
    public void create() {}

    public void load() {}

    public void pause() {}

    public void quit() {}
  }

  public static class TestConfig {
    public final int CONF_SCREEN_WIDTH = 480;
    public final int CONF_SCREEN_HEIGHT = 854;
  }

  public static class TestActivity extends HlgeActivity {
    @Override
    public void onCreate(Bundle state) {
      setConfig(TestConfig.class, Recorder.class, new Lifecycle());
    }

    protected void initializeBannerAd() {}

    public void showMsg(int msg) {}

    public void LauncherRender() {}
  }

  @Test
  public void formFromAssetsOpensAndTakesATap() throws Exception {
    GameDriver driver = new GameDriver(TestActivity.class);
    driver.frames(2);
    Dialog2 form = FormRouter.showForm(null, "gameexit", false);
    assertEquals(form, FormRouter.currentForm());
    Component ok = null;
    // If no sub is named gameexit_ok, ok stays null and the tap below throws.
    for (Component c : form.subs) if (c.name.equals("gameexit_ok")) ok = c;
    // Taps the button's centre in global coordinates; a 100-wide button at globalx 190 is hit at x
    // 240.
    driver.tap(ok.globalx() + ok.width / 2f, ok.globaly() + ok.height / 2f);
    // The tap must arrive exactly once, as action 20.
    assertEquals(List.of("gameexit_ok:20"), Recorder.clicks);
  }
}
