// Stand-in for the media library's Timeline: empty, or one window with its duration (us).
package e0;

public class w0_2 {
    public static final w0_2 a = new w0_2(null, -9223372036854775807L);

    public final Object b;
    public final long c;

    public w0_2(Object b, long c) {
        this.b = b;
        this.c = c;
    }

    // isEmpty
    public final boolean p() {
        return b == null;
    }

    // getPeriodByUid: the one period starts with its window.
    public final Period g(Object uid, Period period) {
        period.e = 0L;
        return period;
    }

    // Timeline.Period: e is the position of the period in its window (us).
    public static final class Period {
        public long e;
    }
}
