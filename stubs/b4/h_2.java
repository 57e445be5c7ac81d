// Stand-in for Tink's HmacParameters.HashType.
package b4;

public final class h_2 {
    public static final h_2 b = new h_2("SHA1");
    public static final h_2 c = new h_2("SHA224");
    public static final h_2 d = new h_2("SHA256");
    public static final h_2 e = new h_2("SHA384");
    public static final h_2 f = new h_2("SHA512");

    public final String a;

    public h_2(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
