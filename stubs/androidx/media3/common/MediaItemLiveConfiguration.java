// Stand-in for the media library's MediaItem.LiveConfiguration.
package androidx.media3.common;

import androidx.media3.common.MediaItemLiveConfigurationBuilder;

public final class MediaItemLiveConfiguration {
    public final long targetOffsetMs;

    public MediaItemLiveConfiguration(MediaItemLiveConfigurationBuilder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
    }
}
