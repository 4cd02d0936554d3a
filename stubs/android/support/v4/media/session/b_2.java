// Stand-in for an obfuscated helper that builds the data request for a port.
package android.support.v4.media.session;

import datasource.DataRequest;

public final class b_2 {
    public static DataRequest u(int port) {
        return new DataRequest(port);
    }
}
