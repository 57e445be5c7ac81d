// Stand-in for a media library decoder with its free output buffers.
package androidx.media3.extractor.text.cea;

import androidx.media3.extractor.text.SubtitleOutputBuffer;

import java.util.ArrayDeque;

public final class CeaDecoder {
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers = new ArrayDeque<>();
}
