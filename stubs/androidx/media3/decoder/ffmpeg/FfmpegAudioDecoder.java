// Stand-in for the media library's FFmpeg audio decoder: released buffers are kept for reuse.
package androidx.media3.decoder.ffmpeg;

import androidx.media3.decoder.SimpleDecoderOutputBuffer;

import java.util.ArrayDeque;

public final class FfmpegAudioDecoder {
    public final ArrayDeque<SimpleDecoderOutputBuffer> released = new ArrayDeque<>();

    public void releaseOutputBuffer(SimpleDecoderOutputBuffer buffer) {
        released.add(buffer);
    }
}
