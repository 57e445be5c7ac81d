// Stand-in for the media library's HttpDataSource.InvalidResponseCodeException: the HTTP status.
package androidx.media3.datasource;

import java.io.IOException;

public final class InvalidResponseCodeException extends IOException {
    public final int responseCode;

    public InvalidResponseCodeException(int responseCode) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
