// Stand-in for the media library's MediaItem.LiveConfiguration.
package e0;

public final class x_2 {
    public final long a;

    public x_2(w_2 builder) {
        this.a = builder.a;
    }
}
