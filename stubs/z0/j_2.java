// Stand-in for the media library's TrackSelectionParameters.Builder.
package z0;

import java.util.HashMap;
import java.util.HashSet;

import e0.y0_2;

public final class j_2 {
    public final HashMap a;
    public final HashSet b;

    public j_2(k_2 parameters) {
        a = new HashMap(parameters.a);
        b = new HashSet(parameters.b);
    }

    // setTrackTypeDisabled
    public j_2 i(int trackType, boolean disabled) {
        if (disabled) {
            b.add(trackType);
        } else {
            b.remove(trackType);
        }
        return this;
    }

    // addOverride: replaces any override of the same track group.
    public j_2 e(y0_2 override) {
        a.put(override.a, override);
        return this;
    }

    // build
    public k_2 a() {
        return new k_2(a, b);
    }
}
