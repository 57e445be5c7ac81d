// Stand-in for the media library's MediaItem.ClippingConfiguration.Builder.
package androidx.media3.common;

public final class MediaItemClippingConfigurationBuilder {
    public long startPositionUs;
    public long endPositionUs = Long.MIN_VALUE;
}
