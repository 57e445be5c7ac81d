// Stand-in for a media library tracked stream: its stream (a), bundles by URI, tracker.
package r0;

import android.net.Uri;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import androidx.media3.exoplayer.hls.playlist.MediaPlaylistBundle;

import java.util.HashMap;

public final class c_2 {
    public final x_2 a;
    public final HashMap playlistBundles = new HashMap();
    public final DefaultHlsPlaylistTracker playlistTracker;

    public c_2(x_2 a, DefaultHlsPlaylistTracker playlistTracker) {
        this.a = a;
        this.playlistTracker = playlistTracker;
    }

    // Loads the playlist of a URI, now or when it is next due.
    public static void b(c_2 stream, Uri uri, boolean now) {
        MediaPlaylistBundle bundle = (MediaPlaylistBundle) stream.playlistBundles.get(uri);
        if (bundle != null && now) {
            bundle.loadPlaylistImmediately(uri);
        }
    }
}
