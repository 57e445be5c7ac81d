// Stand-in for the media library's analytics events; variant 17 is audio enabled.
package c2;

import androidx.media3.common.util.ListenerSetEvent;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.AnalyticsListenerEventTime;

public final class i_2 implements ListenerSetEvent {
    public final AnalyticsListenerEventTime eventTime;
    public final DecoderCounters decoderCounters;
    public final int variant;

    public i_2(AnalyticsListenerEventTime eventTime, DecoderCounters decoderCounters, int variant) {
        this.eventTime = eventTime;
        this.decoderCounters = decoderCounters;
        this.variant = variant;
    }

    @Override
    public void invoke(Object listener) {
        // Other variants do nothing; the library's onAudioEnabled also receives the event time,
        // omitted here.
        if (variant == 17) {
            ((AnalyticsListener) listener).onAudioEnabled(decoderCounters);
        }
    }
}
