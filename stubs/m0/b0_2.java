// Stand-in for the media library's MediaSourceHolderSnapshot: a uid and its timeline (b).
package m0;

import e0.w0_2;

public final class b0_2 {
    public final Object a;
    public w0_2 b;

    public b0_2(Object a, w0_2 b) {
        this.a = a;
        this.b = b;
    }
}
