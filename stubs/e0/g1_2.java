// Stand-in for the media library's VideoSize.
package e0;

public final class g1_2 {
    public final int a;
    public final int b;

    public g1_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
