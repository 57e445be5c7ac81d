// Stand-in for the media library's PlaybackInfoUpdate: operation acks, discontinuity and the new
// playback info.
package androidx.media3.exoplayer;

/**
 * Unlike the library's class, no update methods exist.
 */
public final class PlaybackInfoUpdate {
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public PlaybackInfo playbackInfo;

    public PlaybackInfoUpdate(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
