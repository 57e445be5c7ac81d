// Stand-in for the media library's shared playlist state: its tracker (b), streams (d), variant
// lists (e, f, g), handled ids (h), pending ids (i), prepared flag (k) and current list (m).
package q0;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import media.playback.MediaKey;
import media.playback.TrackMaps;

public final class k_2 {
    public a1.d_2 b;
    public final ArrayList d = new ArrayList();
    public final ArrayList e = new ArrayList();
    public final ArrayList f = new ArrayList();
    public final ArrayList g = new ArrayList();
    public final HashSet h = new HashSet();
    public final HashSet i = new HashSet();
    public boolean k = true;
    public ImmutableList m;
    public long updatedAtUs;
    public int loads;

    // A variant URI for the tracks of a key.
    public static Uri.Builder b(Uri uri, TrackMaps tracks) {
        return uri.buildUpon().appendQueryParameter("tracks", tracks.key);
    }

    // Records the key's cloned variants beside their origins in list.
    public static void d(MediaKey key, List list, ImmutableList.Builder cloned, ImmutableList.Builder origin) {
        list.add(key);
    }

    // Updates the playlists for a position.
    public void e(long positionUs) {
        updatedAtUs = positionUs;
    }

    // Loads the first playlist.
    public void f() {
        loads++;
    }
}
