// Stand-in for the media library's WakeLockManager, with its wake lock holder (a).
package h0;

import a4.f0_2;

public final class r0_2 {
    public final f0_2 a;

    public r0_2(f0_2 a) {
        this.a = a;
    }
}
