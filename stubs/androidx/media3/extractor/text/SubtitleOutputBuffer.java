// Stand-in for a media library output buffer that can be cleared for reuse.
package androidx.media3.extractor.text;

import androidx.media3.decoder.DecoderOutputBuffer;

public final class SubtitleOutputBuffer extends DecoderOutputBuffer {
    public void clear() {
        // Only timeUs is reset.
        timeUs = 0L;
    }
}
