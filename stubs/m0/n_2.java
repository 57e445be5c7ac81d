// Stand-in for the media library's ExoPlayer.Builder.
package m0;

import android.content.Context;

public final class n_2 {
    public final Context a;
    public final i_2 b;
    public m_2 d;
    public boolean y;

    public n_2(Context a, i_2 b) {
        this.a = a;
        this.b = b;
    }
}
