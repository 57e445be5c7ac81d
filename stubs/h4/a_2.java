// Stand-in for Tink's Bytes: an immutable byte sequence.
package h4;

import java.util.Arrays;

public final class a_2 {
    public final byte[] a;

    public a_2(byte[] a) {
        this.a = a.clone();
    }

    public byte[] b() {
        return a.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && Arrays.equals(a, ((a_2) o).a);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(a);
    }
}
