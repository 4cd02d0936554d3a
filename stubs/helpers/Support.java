// Stand-in for the AndroidX WebKit / video engine helper utilities.
package helpers;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Proxy;

public final class Support {
    public static Object createProxy(Class<?> type, Object target) {
        // A throw from the target reaches callers wrapped; AndroidX WebKit rethrows the cause.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> method.invoke(target, args));
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
