// Stand-in for the media library's PlaybackInfo: timeline, period, requested position, state,
// error, tracks and position.
package androidx.media3.exoplayer;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.source.MediaPeriodId;

/**
 * Unlike the media library's PlaybackInfo, this stub keeps only seven fields and has no copy
 * methods.
 */
public final class PlaybackInfo {
    public final Timeline timeline;
    public final MediaPeriodId periodId;
    public final long discontinuityStartPositionUs;
    public final int playbackState;
    public final PlaybackException playbackError;
    public final Tracks tracks;
    public final long positionUs;

    public PlaybackInfo(Timeline timeline, MediaPeriodId periodId, long discontinuityStartPositionUs, int playbackState, PlaybackException playbackError, Tracks tracks, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.tracks = tracks;
        this.positionUs = positionUs;
    }
}
