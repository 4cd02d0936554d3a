// Stand-in for AndroidX WebKit's ApiFeature; the host sets whether the WebView supports it.
package compat;

public final class ApiFeature {
    public boolean supported;

    public boolean isSupported() {
        return supported;
    }
}
