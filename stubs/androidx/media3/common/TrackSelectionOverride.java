// Stand-in for the media library's TrackSelectionOverride.
package androidx.media3.common;

import java.util.List;

public final class TrackSelectionOverride {
    public final TrackGroup mediaTrackGroup;
    public final List trackIndices;

    /**
     * Skips the library's check that each index lies within the group.
     */
    public TrackSelectionOverride(TrackGroup mediaTrackGroup, List trackIndices) {
        this.mediaTrackGroup = mediaTrackGroup;
        this.trackIndices = trackIndices;
    }
}
