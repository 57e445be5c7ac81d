// Stand-in for the media library's MediaItem.ClippingConfiguration.Builder.
package e0;

public final class t_2 {
    public long a;
    public long b = Long.MIN_VALUE;
}
