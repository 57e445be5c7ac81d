// Stand-in for the media library's MediaItem.
package androidx.media3.common;

public final class MediaItem {
    public final String mediaId;
    public final MediaItemClippingProperties clippingConfiguration;
    public final MediaItemLocalConfiguration localConfiguration;
    public final MediaItemLiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final MediaItemRequestMetadata requestMetadata;

    public MediaItem(String a, MediaItemClippingProperties b, MediaItemLocalConfiguration c, MediaItemLiveConfiguration d, MediaMetadata e, MediaItemRequestMetadata f) {
        this.mediaId = a;
        this.clippingConfiguration = b;
        this.localConfiguration = c;
        this.liveConfiguration = d;
        this.mediaMetadata = e;
        this.requestMetadata = f;
    }
}
