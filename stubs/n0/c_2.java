// Stand-in for the media library's analytics events; variant 13 is audio disabled.
package n0;

public final class c_2 implements h0.i_2 {
    public final int a;

    public c_2(int a) {
        this.a = a;
    }

    @Override
    public void a(Object listener) {
        ((b_2) listener).getClass();
    }
}
