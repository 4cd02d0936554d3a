// Stand-in for AndroidX ProfileInstaller's DiagnosticsCallback.
package profile;

import java.io.Serializable;

public interface DiagnosticsCallback {
    void onResultReceived(int code, Serializable data);

    void onDiagnosticReceived();
}
