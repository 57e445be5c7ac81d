// Stand-in for the media library's audio routing tracker: its sink holder (l), handler (m) and
// routing (n).
package a1;

import android.os.Handler;

public final class s_2 {
    public final Object l;
    public final Handler m;
    public Object n;

    public s_2(Object l, Handler m, Object n) {
        this.l = l;
        this.m = m;
        this.n = n;
    }
}
