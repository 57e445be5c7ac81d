// Stand-in for a media library playlist bundle: tracker (v), URI (j), ids (k), flags (s, u).
package r0;

import android.net.Uri;

import java.util.HashSet;

public final class b_2 {
    public final d_2 v;
    public final Uri j;
    public final HashSet k = new HashSet();
    public boolean s;
    public boolean u;
    public int loads;

    public b_2(d_2 v, Uri j, String id) {
        this.v = v;
        this.j = j;
        k.add(id);
    }

    // Loads the playlist.
    public void b(Uri uri) {
        loads++;
    }
}
