// Stand-in for the media library's delegate factory loader: the data source factory and the
// media source factories built with it.
package androidx.media3.exoplayer.source;

import androidx.media3.datasource.DataSourceFactory;

import java.util.HashMap;

public final class DelegateFactoryLoader {
    public DataSourceFactory dataSourceFactory;
    public final HashMap mediaSourceFactorySuppliers = new HashMap();
    public final HashMap mediaSourceFactories = new HashMap();

    public DelegateFactoryLoader(DataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
