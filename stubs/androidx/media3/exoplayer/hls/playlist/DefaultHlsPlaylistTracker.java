// Stand-in for the media library's playlist tracker: streams by URI (m) and the primary URI.
package androidx.media3.exoplayer.hls.playlist;

import android.net.Uri;

import java.util.HashMap;

public final class DefaultHlsPlaylistTracker {
    public final HashMap m = new HashMap();
    public Uri primaryMediaPlaylistUrl;
}
