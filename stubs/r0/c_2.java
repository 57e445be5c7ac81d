// Stand-in for a media library tracked stream: its stream (a), bundles by URI (b), tracker (d).
package r0;

import android.net.Uri;

import java.util.HashMap;

public final class c_2 {
    public final x_2 a;
    public final HashMap b = new HashMap();
    public final d_2 d;

    public c_2(x_2 a, d_2 d) {
        this.a = a;
        this.d = d;
    }

    // Loads the playlist of a URI, now or when it is next due.
    public static void b(c_2 stream, Uri uri, boolean now) {
        b_2 bundle = (b_2) stream.b.get(uri);
        if (bundle != null && now) {
            bundle.b(uri);
        }
    }
}
