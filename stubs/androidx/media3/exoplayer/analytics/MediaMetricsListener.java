// Stand-in for the media library's MediaMetricsListener and its playback session.
package androidx.media3.exoplayer.analytics;

import android.media.metrics.PlaybackSession;

public final class MediaMetricsListener {
    public final PlaybackSession playbackSession;

    public MediaMetricsListener(PlaybackSession playbackSession) {
        this.playbackSession = playbackSession;
    }
}
