// Stand-in for the media library's AnalyticsListener; every callback does nothing unless overridden.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.source.MediaLoadData;

public interface AnalyticsListener {
    /**
     * Unlike the library's callbacks, these take no EventTime argument.
     */
    default void onAudioEnabled(DecoderCounters counters) {
    }

    // The player error, for analytics. Its name stays apart from PlayerListener.onPlayerError, which
    // classes implement beside it.
    default void K(PlaybackException error) {
    }

    default void onDownstreamFormatChanged(MediaLoadData mediaLoadData) {
    }

    // A callback with a MIME type; which one, use does not show.
    default void y(AnalyticsListenerEventTime eventTime, String mimeType) {
    }
}
