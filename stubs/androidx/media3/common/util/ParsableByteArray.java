// Stand-in for the media library's ParsableByteArray.
package androidx.media3.common.util;

public final class ParsableByteArray {
    public final byte[] data;

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }
}
