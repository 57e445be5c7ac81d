// Stand-in for a media library event queue on the thread of handler a.
package h0;

import android.os.Handler;

import java.util.ArrayList;

public final class k0_2 {
    public final Handler a;
    public final ArrayList<b_2> events = new ArrayList<>();

    public k0_2(Handler a) {
        this.a = a;
    }

    public void e(b_2 event) {
        a.post(() -> events.add(event));
    }
}
