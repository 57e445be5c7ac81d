// Stand-in for Tink's Bytes: an immutable byte sequence.
package h4;

public final class a_2 {
    public final byte[] a;

    public a_2(byte[] a) {
        this.a = a.clone();
    }

    public byte[] b() {
        return a.clone();
    }
}
