// Stand-in for the media library's MediaMetadata.
package e0;

public final class e0_2 {
    public static final e0_2 C = new e0_2();
}
