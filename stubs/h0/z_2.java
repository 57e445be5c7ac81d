// Stand-in for the media library's ParsableByteArray.
package h0;

public final class z_2 {
    public final byte[] a;

    public z_2(byte[] a) {
        this.a = a;
    }
}
