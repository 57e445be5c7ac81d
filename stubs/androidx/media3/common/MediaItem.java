// Stand-in for the media library's MediaItem.
package androidx.media3.common;

public final class MediaItem {
    public final String mediaId;
    public final MediaItemClippingProperties clippingConfiguration;
    public final MediaItemLocalConfiguration localConfiguration;
    public final MediaItemLiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final MediaItemRequestMetadata requestMetadata;

    /**
     * Public here; the library's constructor is private, so real items come from
     * MediaItem.Builder.
     */
    public MediaItem(String mediaId, MediaItemClippingProperties clippingConfiguration, MediaItemLocalConfiguration localConfiguration, MediaItemLiveConfiguration liveConfiguration, MediaMetadata mediaMetadata, MediaItemRequestMetadata requestMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }
}
