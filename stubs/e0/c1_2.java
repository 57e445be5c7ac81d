// Stand-in for the media library's Tracks.Group: a track group and which of its tracks play.
package e0;

public final class c1_2 {
    public final int a;
    public final x0_2 b;
    public final boolean[] e;

    public c1_2(x0_2 b, boolean[] e) {
        this.a = b.a;
        this.b = b;
        this.e = e;
    }
}
