// Stand-in for the media library's DefaultAnalyticsCollector: its listeners (f) and the period
// being read (d.e_3).
package n0;

import android.os.SystemClock;

import h0.q_2;

import w0.c0_2;

public final class e_2 {
    public final Queue d = new Queue();
    public final q_2 f = new q_2();

    // generateEventTime
    public a_2 K(c0_2 periodId) {
        return new a_2(SystemClock.elapsedRealtime(), periodId);
    }

    // sendEvent
    public void O(a_2 eventTime, int eventFlag, h0.i_2 event) {
        f.f(eventFlag, event);
    }

    // MediaPeriodQueueTracker
    public static final class Queue {
        public c0_2 e_3;
    }
}
