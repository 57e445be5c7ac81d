// Stand-in for the media library's SimpleDecoderOutputBuffer.
package androidx.media3.decoder;

public final class SimpleDecoderOutputBuffer extends DecoderOutputBuffer {
}
