// Stand-in for the AndroidX WebKit boundary interface that converts framework objects.
package org.chromium.support_lib_boundary;

import android.webkit.WebSettings;

public interface WebkitToCompatConverterBoundaryInterface {
    Object convertSettings(WebSettings settings);
}
