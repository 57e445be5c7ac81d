// Stand-in for several shrunk-together library classes: the media library's DefaultDataSource
// factory (context k, HTTP factory m: http and https through it, file and content through the
// ContentResolver), Tink's two-way enum converter (maps a and b), and holders of one value (l).
package androidx.media3.datasource;

import android.content.Context;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceFactory;

import java.io.FileInputStream;
import java.util.Collection;
import java.util.Map;

public final class DefaultDataSourceFactory implements DataSourceFactory {
    public Object context;
    public Object value;
    public DataSourceFactory baseDataSourceFactory;
    public Map fromProtoEnumMap;
    public Map toProtoEnumMap;

    public DefaultDataSourceFactory(Context k, DataSourceFactory m) {
        this.context = k;
        this.baseDataSourceFactory = m;
    }

    public DefaultDataSourceFactory(Map a, Map b, int unused, boolean unused2) {
        this.fromProtoEnumMap = a;
        this.toProtoEnumMap = b;
    }

    public DefaultDataSourceFactory(Object l) {
        this.value = l;
    }

    // Adds a listener to a listener collection.
    public static void addListener(Collection listeners, Object listener) {
        listeners.add(listener);
    }

    @Override
    public DataSource createDataSource() {
        return uri -> {
            String scheme = uri.getScheme() == null ? "file" : uri.getScheme();
            if (scheme.equals("http") || scheme.equals("https")) {
                return baseDataSourceFactory.createDataSource().open(uri);
            }
            if (scheme.equals("file")) {
                return new FileInputStream(uri.getPath());
            }
            return ((Context) context).getContentResolver().openInputStream(uri);
        };
    }
}
