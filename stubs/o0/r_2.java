// Stand-in for the media library's AudioRendererEventListener.EventDispatcher of listener b.
package o0;

public final class r_2 {
    public final s_2 b;

    public r_2(s_2 b) {
        this.b = b;
    }
}
