// Stand-in for the media library's PlaybackException: an error code name and a cause.
package e0;

public final class k0_2 extends Exception {
    public final String b;

    public k0_2(String codeName, String message, Throwable cause) {
        super(message, cause);
        this.b = codeName;
    }

    // getErrorCodeName
    public String a() {
        return b;
    }
}
