// Stand-in for the media library's analytics events; variant 13 is audio disabled.
package n0;

import androidx.media3.common.util.ListenerSetEvent;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class c_2 implements ListenerSetEvent {
    public final int variant;

    public c_2(int variant) {
        this.variant = variant;
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
