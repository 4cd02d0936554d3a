// Stand-in for AndroidX WebKit's holder of the WebView provider's converter.
package glue;

public final class ProviderHolder {
    public Object converter;
}
