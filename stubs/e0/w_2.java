// Stand-in for the media library's MediaItem.LiveConfiguration.Builder.
package e0;

public final class w_2 {
    public long a = -9223372036854775807L;
}
