// Stand-in for the media library's MediaItem.LiveConfiguration.
package androidx.media3.common;

public final class MediaItemLiveConfiguration {
    public final long targetOffsetMs;

    public MediaItemLiveConfiguration(MediaItemLiveConfigurationBuilder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
    }
}
