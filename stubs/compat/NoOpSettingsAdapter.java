// Stand-in for AndroidX WebKit's no-op WebSettings adapter.
package compat;

import adapters.SettingsAdapter;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public final class NoOpSettingsAdapter extends SettingsAdapter {
    public NoOpSettingsAdapter(WebSettingsBoundaryInterface boundary, int kind) {
        super(boundary, kind);
    }

    @Override
    public void setFlag(boolean enabled) {
    }
}
