// Stand-in for the media library's WakeLockManager, with its wake lock holder (a).
package androidx.media3.exoplayer;

import androidx.media3.datasource.DefaultDataSourceFactory;

public final class WakeLockManager {
    public final DefaultDataSourceFactory wakeLockManagerInternal;

    public WakeLockManager(DefaultDataSourceFactory a) {
        this.wakeLockManagerInternal = a;
    }
}
