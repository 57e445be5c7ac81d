// Stand-in for the media library's PlaybackParameters.
package e0;

public final class b1_2 {
    public final float a;

    public b1_2(float a) {
        this.a = a;
    }
}
