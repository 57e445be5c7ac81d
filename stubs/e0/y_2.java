// Stand-in for the media library's MediaItem.LocalConfiguration.
package e0;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class y_2 {
    public final Uri a;
    public final String b;
    public final Object c;
    public final List d;
    public final ImmutableList e;
    public final long f;

    public y_2(Uri a, String b, Object c, List d, ImmutableList e, long f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
