// Stand-in for several shrunk-together library classes: the media library's DefaultDataSource
// factory (context k, HTTP factory m: http and https through it, file and content through the
// ContentResolver), Tink's two-way enum converter (maps a and b), and holders of one value (l).
package a4;

import android.content.Context;

import java.io.FileInputStream;
import java.util.Collection;
import java.util.Map;

import j0.g_2;
import j0.h_2;

public final class f0_2 implements g_2 {
    public Object k;
    public Object l;
    public g_2 m;
    public Map a;
    public Map b;

    public f0_2(Context k, g_2 m) {
        this.k = k;
        this.m = m;
    }

    public f0_2(Map a, Map b, int unused, boolean unused2) {
        this.a = a;
        this.b = b;
    }

    public f0_2(Object l) {
        this.l = l;
    }

    // Adds a listener to a listener collection.
    public static void u(Collection listeners, Object listener) {
        listeners.add(listener);
    }

    @Override
    public h_2 p() {
        return uri -> {
            String scheme = uri.getScheme() == null ? "file" : uri.getScheme();
            if (scheme.equals("http") || scheme.equals("https")) {
                return m.p().open(uri);
            }
            if (scheme.equals("file")) {
                return new FileInputStream(uri.getPath());
            }
            return ((Context) k).getContentResolver().openInputStream(uri);
        };
    }
}
