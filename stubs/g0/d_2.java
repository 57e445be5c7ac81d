// Stand-in for the media library's CueGroup.
package g0;

import java.util.List;

public final class d_2 {
    public final List a;

    public d_2(List a) {
        this.a = a;
    }
}
