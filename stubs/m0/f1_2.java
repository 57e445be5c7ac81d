// Stand-in for the media library's PlaybackInfo: timeline (a), period (b), requested position (d),
// state (e), error (f), tracks (i) and position (s).
package m0;

import e0.d1_2;
import e0.k0_2;
import e0.w0_2;

import w0.c0_2;

public final class f1_2 {
    public final w0_2 a;
    public final c0_2 b;
    public final long d;
    public final int e;
    public final k0_2 f;
    public final d1_2 i;
    public final long s;

    public f1_2(w0_2 a, c0_2 b, long d, int e, k0_2 f, d1_2 i, long s) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
        this.i = i;
        this.s = s;
    }
}
