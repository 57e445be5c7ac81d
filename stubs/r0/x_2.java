// Stand-in for a media library stream: its format (a) and URIs by id (b).
package r0;

import androidx.media3.common.Format;

import java.util.HashMap;

public final class x_2 {
    public final Format a;
    public final HashMap b = new HashMap();

    public x_2(Format a) {
        this.a = a;
    }
}
