// Stand-in for the media library's MediaItem.ClippingProperties.
package androidx.media3.common;

public final class MediaItemClippingProperties {
    public final long startPositionUs;
    public final long endPositionUs;

    /**
     * Copies only the two positions from the builder.
     */
    public MediaItemClippingProperties(MediaItemClippingConfigurationBuilder builder) {
        this.startPositionUs = builder.startPositionUs;
        this.endPositionUs = builder.endPositionUs;
    }
}
