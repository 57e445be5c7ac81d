// Stand-in for the media library's NetworkTypeObserver: the executor of its callbacks (a) and the
// network type last reported.
package h0;

import java.util.concurrent.Executor;

public final class x_2 {
    public final Executor a;
    public int networkType;

    public x_2(Executor a) {
        this.a = a;
    }

    // updateNetworkType
    public void c(int type) {
        networkType = type;
    }
}
