// Stand-in for AndroidX WebKit's glue to the WebView provider.
package compat;

import glue.ProviderHolder;

public final class WebViewGlue {
    public static final ProviderHolder provider = new ProviderHolder();
}
