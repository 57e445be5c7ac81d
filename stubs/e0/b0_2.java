// Stand-in for the media library's MediaItem.
package e0;

public final class b0_2 {
    public final String a;
    public final v_2 b;
    public final y_2 c;
    public final x_2 d;
    public final e0_2 e;
    public final z_2 f;

    public b0_2(String a, v_2 b, y_2 c, x_2 d, e0_2 e, z_2 f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
