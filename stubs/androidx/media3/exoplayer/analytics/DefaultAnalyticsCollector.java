// Stand-in for the media library's DefaultAnalyticsCollector: its listeners and the period
// being read (mediaPeriodQueueTracker.readingMediaPeriod).
package androidx.media3.exoplayer.analytics;

import android.os.SystemClock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ListenerSetEvent;
import androidx.media3.exoplayer.source.MediaPeriodId;

public final class DefaultAnalyticsCollector {
    public final Queue mediaPeriodQueueTracker = new Queue();
    public final ListenerSet listeners = new ListenerSet();

    public AnalyticsListenerEventTime generateEventTime(MediaPeriodId periodId) {
        return new AnalyticsListenerEventTime(SystemClock.elapsedRealtime(), periodId);
    }

    public void sendEvent(AnalyticsListenerEventTime eventTime, int eventFlag, ListenerSetEvent event) {
        // The event time is dropped here; the library's collector records it per event flag.
        listeners.sendEvent(eventFlag, event);
    }

    // MediaPeriodQueueTracker
    public static final class Queue {
        public MediaPeriodId readingMediaPeriod;
    }
}
