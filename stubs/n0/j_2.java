// Stand-in for the media library's MediaMetricsListener and its playback session (d).
package n0;

import android.media.metrics.PlaybackSession;

public final class j_2 {
    public final PlaybackSession d;

    public j_2(PlaybackSession d) {
        this.d = d;
    }
}
