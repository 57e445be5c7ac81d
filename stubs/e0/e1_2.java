// Stand-in for the media library's MediaItem.DrmConfiguration.Builder.
package e0;

public final class e1_2 {
}
