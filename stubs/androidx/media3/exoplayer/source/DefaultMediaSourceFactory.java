// Stand-in for the media library's DefaultMediaSourceFactory: its loader and data source
// factory.
package androidx.media3.exoplayer.source;

import android.content.Context;
import androidx.media3.datasource.DataSourceFactory;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSourceFactory;

public final class DefaultMediaSourceFactory {
    public final DelegateFactoryLoader delegateFactoryLoader;
    public DataSourceFactory dataSourceFactory;

    public DefaultMediaSourceFactory(Context context) {
        // The library's constructor also builds an extractors factory, which this stub omits.
        dataSourceFactory = new DefaultDataSourceFactory(context, new DefaultHttpDataSourceFactory(0));
        delegateFactoryLoader = new DelegateFactoryLoader(dataSourceFactory);
    }
}
