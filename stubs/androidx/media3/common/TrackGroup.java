// Stand-in for the media library's TrackGroup.
package androidx.media3.common;

public final class TrackGroup {
    public final int length;
    public final Format[] formats;

    public TrackGroup(Format... formats) {
        // No formats is accepted here; Media3's TrackGroup throws IllegalArgumentException.
        this.length = formats.length;
        this.formats = formats;
    }
}
