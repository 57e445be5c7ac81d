// Stand-in for the media library's AnalyticsListener.EventTime.
package n0;

import w0.c0_2;

public final class a_2 {
    public final long a;
    public final c0_2 b;

    public a_2(long a, c0_2 b) {
        this.a = a;
        this.b = b;
    }
}
