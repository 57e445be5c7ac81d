// Stand-in for the media library's TrackSelectionParameters: overrides by track group (a) and
// disabled track types (b).
package z0;

import java.util.HashMap;
import java.util.HashSet;

public final class k_2 {
    public final HashMap a;
    public final HashSet b;

    public k_2(HashMap a, HashSet b) {
        this.a = a;
        this.b = b;
    }
}
