// Stand-in for the media library's HttpDataSource.InvalidResponseCodeException: HTTP status l.
package j0;

import java.io.IOException;

public final class t_2 extends IOException {
    public final int l;

    public t_2(int l) {
        super("Response code: " + l);
        this.l = l;
    }
}
