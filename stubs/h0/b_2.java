// Stand-in for a media library event carrying a new value from its source.
package h0;

public final class b_2 {
    public final Object a;
    public final Object b;
    public final int c;

    public b_2(Object a, Object b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
