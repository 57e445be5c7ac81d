// Stand-in for a media library playlist reference with its URI.
package q0;

import android.net.Uri;

public final class l_2 {
    public final Uri uri;

    public l_2(Uri uri) {
        this.uri = uri;
    }
}
