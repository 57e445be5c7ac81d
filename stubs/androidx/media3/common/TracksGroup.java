// Stand-in for the media library's Tracks.Group: a track group and which of its tracks play.
package androidx.media3.common;

public final class TracksGroup {
    public final int length;
    public final TrackGroup mediaTrackGroup;
    public final boolean[] trackSelected;

    public TracksGroup(TrackGroup mediaTrackGroup, boolean[] trackSelected) {
        this.length = mediaTrackGroup.length;
        this.mediaTrackGroup = mediaTrackGroup;
        this.trackSelected = trackSelected;
    }
}
