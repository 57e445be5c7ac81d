// Stand-in for the media library's video size event (25).
package m0;

import e0.g1_2;
import e0.p0_2;

public final class y_2 implements h0.i_2 {
    public final g1_2 a;

    public y_2(g1_2 a) {
        this.a = a;
    }

    @Override
    public void a(Object listener) {
        ((p0_2) listener).a(a);
    }
}
