// Stand-in for the AndroidX WebKit boundary interface of WebSettings.
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setAlgorithmicDarkeningAllowed(boolean allow);
}
