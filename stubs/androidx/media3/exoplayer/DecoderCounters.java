// Stand-in for the media library's DecoderCounters.
package androidx.media3.exoplayer;

public final class DecoderCounters {
    public int a;
}
