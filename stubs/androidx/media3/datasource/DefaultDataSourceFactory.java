// Stand-in for the media library's DefaultDataSource factory: http and https through the HTTP
// factory, file and content through the ContentResolver.
package androidx.media3.datasource;

import android.content.Context;

import java.io.FileInputStream;

public final class DefaultDataSourceFactory implements DataSourceFactory {
    public Object context;
    public DataSourceFactory baseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, DataSourceFactory baseDataSourceFactory) {
        this.context = context;
        this.baseDataSourceFactory = baseDataSourceFactory;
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
            // Every other scheme goes to the ContentResolver here; Media3's DefaultDataSource
            // gives asset, data and resource URIs their own sources.
            return ((Context) context).getContentResolver().openInputStream(uri);
        };
    }
}
