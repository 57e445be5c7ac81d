// Stand-in for Tink's AesCmacParameters.Variant.
package b4;

public final class c_2 {
    public static final c_2 b = new c_2("TINK");
    public static final c_2 c = new c_2("CRUNCHY");
    public static final c_2 d = new c_2("LEGACY");
    public static final c_2 e = new c_2("NO_PREFIX");

    public final String a;

    public c_2(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
