// Stand-in for the media library's AnalyticsListener; every callback does nothing unless overridden.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.source.MediaLoadData;

public interface AnalyticsListener {
    default void onAudioEnabled(DecoderCounters counters) {
    }

    default void onPlayerError(PlaybackException error) {
    }

    default void onDownstreamFormatChanged(MediaLoadData mediaLoadData) {
    }

    default void onAudioCodecError(AnalyticsListenerEventTime eventTime, String mimeType) {
    }
}
