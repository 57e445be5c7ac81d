// Stand-in for the media library's MediaPeriodId.
package w0;

import java.util.Objects;

public final class c0_2 {
    public final Object a;
    public final int b;

    public c0_2(Object a, int adGroupIndex) {
        this.a = a;
        this.b = adGroupIndex;
    }

    // equals
    public boolean b(c0_2 other) {
        return other != null && Objects.equals(a, other.a) && b == other.b;
    }

    // isAd
    public boolean c() {
        return b != -1;
    }
}
