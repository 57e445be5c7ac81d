// Stand-in for the media library's MediaItem.ClippingProperties.
package e0;

public final class v_2 {
    public final long a;
    public final long b;

    public v_2(t_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
    }
}
