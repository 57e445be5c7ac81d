// Stand-in for the media library's MediaItem.RequestMetadata.
package e0;

public final class z_2 {
    public static final z_2 a = new z_2();
}
