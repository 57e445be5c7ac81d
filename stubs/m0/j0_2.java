// Stand-in for the media library's PlaybackInfoUpdate: operation acks (b), discontinuity (d, e)
// and the new playback info (f).
package m0;

public final class j0_2 {
    public int b;
    public boolean d;
    public int e;
    public f1_2 f;

    public j0_2(f1_2 f) {
        this.f = f;
    }
}
