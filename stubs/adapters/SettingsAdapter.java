// Stand-in for AndroidX WebKit's WebSettings adapter.
package adapters;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class SettingsAdapter {
    public final WebSettingsBoundaryInterface boundary;
    public final int kind;

    public SettingsAdapter(WebSettingsBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
        this.kind = kind;
    }

    public void setFlag(boolean enabled) {
        boundary.setAlgorithmicDarkeningAllowed(enabled);
    }
}
