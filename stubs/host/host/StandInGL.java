// Host stand-in: a GL that draws nothing (the device's renderer is not rebuilt); shaders compile, ids are handed out.
package host;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInGL {
  private static final AtomicInteger ids = new AtomicInteger();

  @SuppressWarnings("unchecked")
  static <T> T of(Class<T> type) {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
      String n = m.getName();
      Class<?> r = m.getReturnType();
      if (n.equals("glGetShaderiv") || n.equals("glGetProgramiv")) { // COMPILE_/LINK_STATUS = 1
        ((IntBuffer) a[2]).put(0, (Integer) a[1] == 0x8B81 || (Integer) a[1] == 0x8B82 ? 1 : 0);
        return null;
      }
      if (n.equals("glGetIntegerv")) {
        ((IntBuffer) a[1]).put(0, 4096);
        return null;
      }
      if (n.equals("glGetString")) return (Integer) a[0] == 0x1F02 ? "OpenGL ES 2.0 stand-in" : "";
      if (n.equals("glCheckFramebufferStatus")) return 0x8CD5;
      if (r == int.class) return n.startsWith("glGen") || n.startsWith("glCreate") ? ids.incrementAndGet() : 0;
      if (r == boolean.class) return false;
      if (r == float.class) return 0f;
      return r == String.class ? "" : null;
    });
  }
}
