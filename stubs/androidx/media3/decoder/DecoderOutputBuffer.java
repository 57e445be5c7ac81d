// Stand-in for the media library's DecoderOutputBuffer.
package androidx.media3.decoder;

public class DecoderOutputBuffer {
    public long timeUs;
}
