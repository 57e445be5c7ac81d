// Stand-in for the media library's TrackSelectionOverride.
package e0;

import java.util.List;

public final class y0_2 {
    public final x0_2 a;
    public final List b;

    public y0_2(x0_2 a, List b) {
        this.a = a;
        this.b = b;
    }
}
