// Stand-in for the media library's DefaultMediaSourceFactory: its loader (a) and data source
// factory (b).
package w0;

import android.content.Context;

import a4.f0_2;

import j0.g_2;

public final class p_2 {
    public final o a;
    public g_2 b;

    public p_2(Context context) {
        b = new f0_2(context, new a2.f_2(0));
        a = new o(b);
    }
}
