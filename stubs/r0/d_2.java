// Stand-in for the media library's playlist tracker: streams by URI (m) and the primary URI (A).
package r0;

import android.net.Uri;

import java.util.HashMap;

public final class d_2 {
    public final HashMap m = new HashMap();
    public Uri A;
}
