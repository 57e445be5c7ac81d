// Stand-in for the media library's PlaylistTimeline: one timeline per media source holder (h).
package m0;

import e0.w0_2;

public final class k1_2 extends w0_2 {
    public final w0_2[] h;

    public k1_2(w0_2... h) {
        super(h[0].b, h[0].c);
        this.h = h;
    }
}
