// Stand-in for the media library's AudioTrackInfo: one track of a group with its support.
package z0;

import e0.x0_2;

public final class h_2 {
    public final int a;
    public final x0_2 b;
    public final int c;
    public final k_2 d;
    public final int e;

    public h_2(int a, x0_2 b, int c, k_2 d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
