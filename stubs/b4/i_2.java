// Stand-in for Tink's HmacParameters.Variant.
package b4;

public final class i_2 {
    public static final i_2 b = new i_2("TINK");
    public static final i_2 c = new i_2("CRUNCHY");
    public static final i_2 d = new i_2("LEGACY");
    public static final i_2 e = new i_2("NO_PREFIX");

    public final String a;

    public i_2(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
