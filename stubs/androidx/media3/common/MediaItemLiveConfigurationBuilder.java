// Stand-in for the media library's MediaItem.LiveConfiguration.Builder.
package androidx.media3.common;

public final class MediaItemLiveConfigurationBuilder {
    public long targetOffsetMs = -9223372036854775807L;
}
