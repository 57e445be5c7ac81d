// Stand-in for the media library's MediaItem.RequestMetadata.
package androidx.media3.common;

public final class MediaItemRequestMetadata {
    public static final MediaItemRequestMetadata EMPTY = new MediaItemRequestMetadata();
}
