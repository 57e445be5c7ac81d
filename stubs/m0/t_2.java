// Stand-in for the media library's volume event (22).
package m0;

import e0.p0_2;

public final class t_2 implements h0.i_2 {
    public final float a;

    public t_2(float a) {
        this.a = a;
    }

    @Override
    public void a(Object listener) {
        ((p0_2) listener).Q(a);
    }
}
