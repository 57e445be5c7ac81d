// Stand-in for the media library's MediaItem.DrmConfiguration.Builder.
package androidx.media3.common;

public final class MediaItemDrmConfigurationBuilder {
}
