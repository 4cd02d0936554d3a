// Stand-in for the video engine's DefaultHttpDataSource.Factory: user agent, redirects and request headers.
package http;

import java.util.Map;

public final class HttpSourceFactory {

    public final int kind;
    public String userAgent;
    public boolean allowRedirects;
    public Map requestHeaders;

    public HttpSourceFactory(int kind) {
        this.kind = kind;
    }

    public void setRequestHeaders(Map headers) {
        requestHeaders = headers;
    }
}
