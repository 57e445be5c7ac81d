// Stand-in for the media library's Util: value clamps.
package h0;

public final class o0_2 {
    public static long j(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static float h(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
