// Stand-in for the media library's MediaLoadData.
package w0;

public final class y_2 {
    public final int a;

    public y_2(int a) {
        this.a = a;
    }
}
