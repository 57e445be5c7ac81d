// Stand-in for the media library's TrackSelectionOverride.
package androidx.media3.common;

import androidx.media3.common.TrackGroup;

import java.util.List;

public final class TrackSelectionOverride {
    public final TrackGroup mediaTrackGroup;
    public final List trackIndices;

    public TrackSelectionOverride(TrackGroup a, List b) {
        this.mediaTrackGroup = a;
        this.trackIndices = b;
    }
}
