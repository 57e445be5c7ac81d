// Stand-in for the media library's Tracks.
package e0;

import m3.v0;

public final class d1_2 {
    public static final d1_2 b = new d1_2(v0.n);

    public final v0 a;

    public d1_2(v0 a) {
        this.a = a;
    }
}
