// Stand-in for a media library stream: its format (a) and URIs by id (b).
package r0;

import java.util.HashMap;

public final class x_2 {
    public final e0.q_2 a;
    public final HashMap b = new HashMap();

    public x_2(e0.q_2 a) {
        this.a = a;
    }
}
