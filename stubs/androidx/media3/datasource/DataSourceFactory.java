// Stand-in for the media library's DataSource.Factory.
package androidx.media3.datasource;

public interface DataSourceFactory {
    DataSource createDataSource();
}
