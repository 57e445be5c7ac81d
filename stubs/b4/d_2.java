// Stand-in for Tink's AesCmacParameters.
package b4;

public final class d_2 {
    public final c_2 a;

    public d_2(c_2 a) {
        this.a = a;
    }

    // getVariant
    public c_2 b() {
        return a;
    }
}
