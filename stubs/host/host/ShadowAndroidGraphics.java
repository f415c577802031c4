// Host stand-in: Robolectric shadow that skips AndroidGraphics' EGL checks (javax EGL never loads in the sandbox).
package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.ForType;

@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
  @RealObject AndroidGraphics real;

  @Implementation
  protected boolean checkGL20() {
    return true;
  }

  @Implementation
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    reflector(Direct.class, real).setupGL(gl); // the real method minus its EGL calls
  }

  @ForType(AndroidGraphics.class)
  interface Direct {
    void setupGL(GL10 gl);
  }
}
