// Stand-in for the media library's TrackSelectionParameters.Builder.
package androidx.media3.common;

import java.util.HashMap;
import java.util.HashSet;

public final class TrackSelectionParametersBuilder {
    public final HashMap overrides;
    public final HashSet disabledTrackTypes;

    public TrackSelectionParametersBuilder(TrackSelectionParameters parameters) {
        overrides = new HashMap(parameters.overrides);
        disabledTrackTypes = new HashSet(parameters.disabledTrackTypes);
    }

    public TrackSelectionParametersBuilder setTrackTypeDisabled(int trackType, boolean disabled) {
        if (disabled) {
            disabledTrackTypes.add(trackType);
        } else {
            disabledTrackTypes.remove(trackType);
        }
        return this;
    }

    // addOverride: replaces any override of the same track group.
    public TrackSelectionParametersBuilder addOverride(TrackSelectionOverride override) {
        overrides.put(override.mediaTrackGroup, override);
        return this;
    }

    public TrackSelectionParameters build() {
        // The built parameters share this builder's collections; Media3 copies them into immutable
        // ones.
        return new TrackSelectionParameters(overrides, disabledTrackTypes);
    }
}
