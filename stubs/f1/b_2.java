// Stand-in for the media library's CeaUtil: hands caption data to the track outputs.
package f1;

public final class b_2 {
    // consume
    public static void c(long timeUs, h0.z_2 data, Object[] outputs) {
    }

    // consumeCcData
    public static void d(long timeUs, h0.z_2 data, Object[] outputs) {
    }
}
