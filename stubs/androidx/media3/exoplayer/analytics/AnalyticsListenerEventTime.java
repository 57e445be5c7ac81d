// Stand-in for the media library's AnalyticsListener.EventTime.
package androidx.media3.exoplayer.analytics;

import androidx.media3.exoplayer.source.MediaPeriodId;

/**
 * Keeps two of the library's EventTime fields.
 */
public final class AnalyticsListenerEventTime {
    public final long realtimeMs;
    public final MediaPeriodId mediaPeriodId;

    public AnalyticsListenerEventTime(long realtimeMs, MediaPeriodId mediaPeriodId) {
        this.realtimeMs = realtimeMs;
        this.mediaPeriodId = mediaPeriodId;
    }
}
