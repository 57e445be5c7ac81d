// Stand-in for the media library's delegate factory loader: the data source factory (d) and the
// media source factories built with it (b, c).
package w0;

import java.util.HashMap;

import j0.g_2;

public final class o {
    public g_2 d;
    public final HashMap b = new HashMap();
    public final HashMap c = new HashMap();

    public o(g_2 d) {
        this.d = d;
    }
}
