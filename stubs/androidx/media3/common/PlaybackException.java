// Stand-in for the media library's PlaybackException: an error code name and a cause.
package androidx.media3.common;

public final class PlaybackException extends Exception {
    public final String errorCodeName;

    public PlaybackException(String codeName, String message, Throwable cause) {
        super(message, cause);
        this.errorCodeName = codeName;
    }

    public String getErrorCodeName() {
        return errorCodeName;
    }
}
