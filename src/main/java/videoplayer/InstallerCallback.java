/*
 * Groups several behaviours selected by the kind field, which is fixed at construction: logging of
 * profile-installer results and diagnostics, opening data channels, and a static helper that
 * toggles algorithmic darkening on WebView settings. Kind 4 silences both logging callbacks and
 * kind 2 opens a single TransferChannel. Any other kind takes the default branches.
 */
package videoplayer;

import android.os.Build;
import android.util.Log;
import android.webkit.WebSettings;

import datasource.SourceException;

import java.io.IOException;
import java.io.Serializable;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import rtp.TransferChannel;
import rtp.UdpChannel;

public final class InstallerCallback implements profile.DiagnosticsCallback {

    public static InstallerCallback instance;
    public final int kind;

    public InstallerCallback(int kind) {
        this.kind = kind;
    }

    private final void clearState() {}

    private final void notifyResult(int code, Serializable data) {}

    /**
     * Throws UnsupportedOperationException when the feature check fails. Otherwise it converts the
     * platform settings into a proxy of the boundary interface and passes the flag to an adapter
     * created with argument 3.
     */
    public static void setAlgorithmicDarkening(WebSettings webSettings, boolean enabled) {

        if (!compat.WebFeatures.feature.isSupported()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        adapters.SettingsAdapter adapter;
        try {
            Class<WebSettingsBoundaryInterface> boundaryClass = WebSettingsBoundaryInterface.class;
            glue.ProviderHolder holder = compat.WebViewGlue.provider;
            adapter = new adapters.SettingsAdapter((WebSettingsBoundaryInterface) helpers.Support.createProxy(boundaryClass,
                    ((WebkitToCompatConverterBoundaryInterface) holder.converter).convertSettings(webSettings)), 3);
        } catch (ClassCastException e) {
            // A ClassCastException is tolerated only on API level 30 when the settings object is
            // android.webkit.WebSettingsWrapper. There the error is logged and a no-op adapter
            // takes the flag, so the call does nothing; any other cast failure propagates.
            if (Build.VERSION.SDK_INT != 30 || !"android.webkit.WebSettingsWrapper".equals(webSettings.getClass().getCanonicalName())) {
                throw e;
            }
            Log.e("WebSettingsCompat", "Error converting WebSettings to Chrome implementation. All AndroidX method calls on this WebSettings instance will be no-op calls. See https://crbug.com/388824130 for more info.", e);
            adapter = new compat.NoOpSettingsAdapter(null, 3);
        }
        adapter.setFlag(enabled);
    }

    /**
     * Kind 2 opens one TransferChannel with the request obtained for value shifted left by one, so
     * value 5 gives 10. Other kinds open a linked pair of UdpChannels.
     */
    public rtp.DataChannel createAndOpenDataChannel(int value) throws SourceException {

        switch (kind) {

            case 2:
                TransferChannel channel = new TransferChannel();
                channel.open(android.support.v4.media.session.b_2.u(value << 1));
                return channel;
            default:
                // Opens two channels on neighbouring ports and links them, the even port first
                UdpChannel first = new UdpChannel();
                UdpChannel second = new UdpChannel();
                boolean firstPortEven = true;
                try {
                    datasource.DataRequest request = android.support.v4.media.session.b_2.u(0);
                    first.source.open(request);
                    int port = first.getLocalPort();
                    // The second channel takes the neighbour of the first's port: port 5000 gives
                    // 5001, and port 5001 gives 5000.
                    if (port % 2 == 0) {
                        second.source.open(android.support.v4.media.session.b_2.u(port + 1));
                    } else {
                        firstPortEven = false;
                        second.source.open(android.support.v4.media.session.b_2.u(port - 1));
                    }
                    // Whichever channel holds the even port is returned, with the odd-port channel
                    // as its pairedChannel. With first on 5001, second sits on 5000 and links to
                    // first.
                    if (firstPortEven) {
                        first.pairedChannel = second;
                        second = first;
                    } else {
                        second.pairedChannel = first;
                    }
                    return second;
                } catch (IOException e) {
                    helpers.Support.closeQuietly(first);
                    helpers.Support.closeQuietly(second);
                    throw e;
                }
        }
    }

    /**
     * Kinds other than 4 log the code's result name under the ProfileInstaller tag. Codes with no
     * name, such as 9, log an empty string.
     */
    @Override
    public void onResultReceived(int code, Serializable data) {

        switch (kind) {

            case 4:
                break;
            default:
                String str;
                switch (code) {
                    case 1:
                        str = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        str = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        str = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        str = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        str = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        str = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        str = "";
                        break;
                }
                // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so callers
                // must pass an exception for these codes. All other codes go to debug.
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", str);
                    break;
                } else {
                    Log.e("ProfileInstaller", str, (Throwable) data);
                    break;
                }
        }
    }

    @Override
    public void onDiagnosticReceived() {

        switch (kind) {

            case 4:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
        }
    }

    public InstallerCallback(Object owner, int kind) {
        this.kind = kind;
    }

    /**
     * Kind 14 matches no case in this class, so an instance built this way takes every default
     * branch.
     */
    public InstallerCallback() {
        this.kind = 14;
        new cache.SizedMap(0);
        new cache.SizedSet();
    }
}
