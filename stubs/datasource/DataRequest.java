// Stand-in for the video engine's data-source request (here it carries only the local port).
package datasource;

public final class DataRequest {
    public final int port;

    public DataRequest(int port) {
        this.port = port;
    }
}
