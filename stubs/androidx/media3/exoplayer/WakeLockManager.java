// Stand-in for the media library's WakeLockManager, with its wake lock holder.
package androidx.media3.exoplayer;

import a4.f0_2;

public final class WakeLockManager {
    public final f0_2 wakeLockManagerInternal;

    public WakeLockManager(f0_2 wakeLockManagerInternal) {
        this.wakeLockManagerInternal = wakeLockManagerInternal;
    }
}
