// Stand-in for the media library's TrackSelectionParameters: overrides by track group and
// disabled track types.
package androidx.media3.common;

import java.util.HashMap;
import java.util.HashSet;

public final class TrackSelectionParameters {
    public final HashMap overrides;
    public final HashSet disabledTrackTypes;

    public TrackSelectionParameters(HashMap overrides, HashSet disabledTrackTypes) {
        this.overrides = overrides;
        this.disabledTrackTypes = disabledTrackTypes;
    }
}
