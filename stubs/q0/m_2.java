// Stand-in for a media library playlist source with its tracker.
package q0;

import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;

public final class m_2 {
    public final DefaultHlsPlaylistTracker playlistTracker;

    public m_2(DefaultHlsPlaylistTracker playlistTracker) {
        this.playlistTracker = playlistTracker;
    }
}
