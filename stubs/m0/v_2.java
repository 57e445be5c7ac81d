// Stand-in for the media library's boolean events; variant 1 is skip silence (23).
package m0;

import e0.p0_2;

public final class v_2 implements h0.i_2 {
    public final int a;
    public final boolean b;

    public v_2(int a, boolean b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void a(Object listener) {
        if (a == 1) {
            ((p0_2) listener).Y(b);
        }
    }
}
