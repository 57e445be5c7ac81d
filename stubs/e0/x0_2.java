// Stand-in for the media library's TrackGroup.
package e0;

public final class x0_2 {
    public final int a;
    public final q_2[] d;

    public x0_2(q_2... d) {
        this.a = d.length;
        this.d = d;
    }
}
