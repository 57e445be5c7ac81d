// Stand-in for the media library's CeaUtil: hands caption data to the track outputs.
package androidx.media3.extractor;

import androidx.media3.common.util.ParsableByteArray;

public final class CeaUtil {
    /**
     * Empty here; the library writes to outputs.
     */
    public static void consume(long timeUs, ParsableByteArray data, Object[] outputs) {
    }

    public static void consumeCcData(long timeUs, ParsableByteArray data, Object[] outputs) {
    }
}
