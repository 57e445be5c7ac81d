// Stand-in for Tink's AesCmacKey: the key bytes (b.k, an h4.a_2) and the parameters (c).
package b4;

public final class a_2 {
    public final a1.d_2 b;
    public final d_2 c;

    public a_2(a1.d_2 b, d_2 c) {
        this.b = b;
        this.c = c;
    }
}
