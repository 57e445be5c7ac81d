// Stand-in for a media library playlist bundle: tracker, URI, ids (k), flags (loadPending, u).
package androidx.media3.exoplayer.hls.playlist;

import android.net.Uri;

import java.util.HashSet;

public final class MediaPlaylistBundle {
    public final DefaultHlsPlaylistTracker playlistTracker;
    public final Uri playlistUrl;
    public final HashSet k = new HashSet();
    public boolean loadPending;
    public boolean u;
    public int loads;

    public MediaPlaylistBundle(DefaultHlsPlaylistTracker playlistTracker, Uri playlistUrl, String id) {
        this.playlistTracker = playlistTracker;
        this.playlistUrl = playlistUrl;
        k.add(id);
    }

    // Loads the playlist.
    public void loadPlaylistImmediately(Uri uri) {
        // Only counts calls; nothing is loaded, unlike the library's bundle.
        loads++;
    }
}
