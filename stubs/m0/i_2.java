// Stand-in for the media library's DefaultRenderersFactory: extension mode (a), fallback (b).
package m0;

import android.content.Context;

public final class i_2 {
    public final Context c;
    public int a;
    public boolean b;

    public i_2(Context c) {
        this.c = c;
    }
}
