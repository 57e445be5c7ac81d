// Stand-in for the media library's AudioAttributes: the usage.
package e0;

public final class d_2 {
    public final int a;

    public d_2(int a) {
        this.a = a;
    }
}
