// Stand-in for the media library's analytics events; variant 17 is audio enabled.
package c2;

public final class i_2 implements h0.i_2 {
    public final n0.a_2 a;
    public final m0.c_2 b;
    public final int c;

    public i_2(n0.a_2 a, m0.c_2 b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void a(Object listener) {
        if (c == 17) {
            ((n0.b_2) listener).j(b);
        }
    }
}
