/*
 * Immutable value holding a media URI, format hint, HTTP header map and user agent. equals and
 * hashCode both work on the same four-element list of these fields, so instances with equal fields
 * compare equal and hash alike.
 */
package videoplayer;

import java.util.List;
import java.util.Map;

public final class CreationOptions {

    public final String uri;
    public final FormatHint formatHint;
    public final Map httpHeaders;
    public final String userAgent;

    public CreationOptions(String uri, FormatHint formatHint, Map httpHeaders, String userAgent) {

        this.uri = uri;
        this.formatHint = formatHint;
        this.httpHeaders = httpHeaders;
        this.userAgent = userAgent;
    }

    public final List toList() {

        String str = this.userAgent;
        Map headers = this.httpHeaders;
        return collections.ListBuilder.listOf(new Object[]{this.uri, this.formatHint, headers, str});
    }

    public final boolean equals(Object obj) {

        if (!(obj instanceof CreationOptions)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Identity is checked only after the type test. Non-identical instances compare their
        // field lists element by element, so header maps compare by content.
        return util.Equality.deepEquals(toList(), ((CreationOptions) obj).toList());
    }

    public final int hashCode() {
        return toList().hashCode();
    }

    @Override
    public final String toString() {

        return "CreationOptions(uri=" + this.uri + ", formatHint=" + this.formatHint + ", httpHeaders=" + this.httpHeaders + ", userAgent=" + this.userAgent + ")";
    }
}
