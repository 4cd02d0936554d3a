// Stand-in for the video engine's data-source exception.
package datasource;

import java.io.IOException;

public class SourceException extends IOException {
    public SourceException(Throwable cause) {
        super(cause);
    }
}
