/*
 * Robolectric tests of the engine's form layer. TestActivity hands the engine a screen-size class,
 * the Recorder form manager and an empty lifecycle, and GameDriver starts it and runs frames. One
 * test opens the gameexit form through FormRouter and taps its ok button into Recorder.onClick.
 * The other parses a component from inline XML, checks its ShapeBox colour and drawn alpha, and
 * checks that a missing texture is logged.
 */
package com.garrilio.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.XmlReader;
import com.garrilio.lib.animation.TextureGroup;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.ShapeBox;
import com.garrilio.lib.scene.FormManager;
import com.garrilio.lib.ui.Dialog2;
import com.garrilio.lib.ui.FormRouter;
import host.GameDriver;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The engine's base: a form XML from assets opens through FormRouter and a tap on its button reaches onClick. */
@RunWith(RobolectricTestRunner.class)
public class EngineFormTest {
  public static class Recorder implements FormManager {
    /**
     * Static, so it collects clicks from whichever Recorder instance receives them; nothing clears
     * it, so the exact-list assertion expects only this test's one tap.
     */
    static final List<String> clicks = new ArrayList<>();

    public Component customComponent(Component parent, String name) {
      return null;
    }

    public void initialize(Dialog2 form) {}

    public void recvParams(Dialog2 form, Object... params) {}

    /**
     * Records the component name and action byte; returning true reports the click as handled.
     */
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
      // TestConfig and Recorder go in as classes, while the lifecycle goes in as an instance.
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
    for (Component c : form.subs) if (c.name.equals("gameexit_ok")) ok = c;
    // Taps the button's centre, its global origin plus half its size; if no subcomponent is named
    // gameexit_ok, ok stays null and this throws.
    driver.tap(ok.globalx() + ok.width / 2f, ok.globaly() + ok.height / 2f);
    // The tap must arrive exactly once, as action 20 under the button's name.
    assertEquals(List.of("gameexit_ok:20"), Recorder.clicks);
  }

  /** A layout's colour fills its box, a colour set later is the one drawn while a fade still applies, and a texture
   *  that cannot be read is reported. */
  @Test
  public void layoutColourBoxFillAndMissingTexture() throws Exception {
    GameDriver driver = new GameDriver(TestActivity.class);
    driver.frames(2);
    // -16776961 is 0xff0000ff as a signed int, so alpha and blue are 0xff and red and green are 0.
    XmlReader.Element box = new XmlReader().parse("<Component name=\"box\" x=\"0\" y=\"0\" w=\"10\" h=\"10\" color=\"-16776961\"/>");
    Component c = new Component(null) {
      { parse(box); }
    };
    assertEquals(0xff0000ff, c.color);
    // Part 1 of the ShapeBox holds that colour as floats: 0xff / 255 = 1 for blue and alpha, 0 for
    // red and green.
    assertEquals(new Color(0, 0, 1, 1), ((ShapeBox) c.texture).getPart((byte) 1));

    ((ShapeBox) c.texture).parseArgb(String.valueOf(0xffff0000));
    // The parseArgb call above passed String.valueOf(0xffff0000), that is -65536, opaque red; the
    // component alpha of 0.5 then shows in the renderer colour while r and b follow the new
    // colour.
    c.setAlpha(0.5f);
    Globals.spriteBatch.begin();
    c.texture.draw(Globals.spriteBatch, 0, 0);
    Globals.spriteBatch.end();
    Color drawn = Globals.shapeRenderer.getColor();
    assertEquals(1f, drawn.r, 0.01f);
    assertEquals(0f, drawn.b, 0.01f);
    assertEquals(0.5f, drawn.a, 0.01f);

    TextureGroup group = new TextureGroup();
    group.textureNames = new String[] {"no_such_texture"};
    group.load();
    // The failed load leaves a log line under tag TextureGroup that names the missing texture.
    assertTrue(ShadowLog.getLogsForTag("TextureGroup").stream().anyMatch(l -> l.msg.contains("no_such_texture")));
  }
}
