// Host stand-in: closing an AssetFileDescriptor needs java.io opened on JDK 17; close its parcel descriptor only.
package host;

import android.content.res.AssetFileDescriptor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(AssetFileDescriptor.class)
public class ShadowAssetFileDescriptor {
  @RealObject AssetFileDescriptor real;

  @Implementation
  protected void close() {
    try {
      real.getParcelFileDescriptor().close();
    } catch (Exception ignored) {
    }
  }
}
