// Stand-in for the media library's Timeline: empty, or one window with its duration (us).
package androidx.media3.common;

public class Timeline {
    public static final Timeline EMPTY = new Timeline(null, -9223372036854775807L);

    public final Object uid;
    public final long durationUs;

    public Timeline(Object uid, long durationUs) {
        this.uid = uid;
        this.durationUs = durationUs;
    }

    public final boolean isEmpty() {
        return uid == null;
    }

    // getPeriodByUid: the one period starts with its window.
    public final Period getPeriodByUid(Object uid, Period period) {
        // The uid is ignored here; Media3's Timeline looks the period up by its uid and fills in
        // all of its fields.
        period.positionInWindowUs = 0L;
        return period;
    }

    // Timeline.Period: positionInWindowUs is the position of the period in its window (us).
    public static final class Period {
        public long positionInWindowUs;
    }
}
