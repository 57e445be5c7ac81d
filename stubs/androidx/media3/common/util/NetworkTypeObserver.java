// Stand-in for the media library's NetworkTypeObserver: the executor of its callbacks and the
// network type last reported.
package androidx.media3.common.util;

import java.util.concurrent.Executor;

public final class NetworkTypeObserver {
    public final Executor backgroundExecutor;
    public int networkType;

    public NetworkTypeObserver(Executor backgroundExecutor) {
        this.backgroundExecutor = backgroundExecutor;
    }

    public void updateNetworkType(int type) {
        networkType = type;
    }
}
