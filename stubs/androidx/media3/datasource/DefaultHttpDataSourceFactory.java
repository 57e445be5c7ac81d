// Stand-in for the media library's HTTP data source factory: user agent, cross-protocol
// redirects and request headers.
package androidx.media3.datasource;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DefaultHttpDataSourceFactory implements DataSourceFactory {
    public final int a;
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    public String userAgent;
    public boolean allowCrossProtocolRedirects;

    public DefaultHttpDataSourceFactory(int a) {
        this.a = a;
    }

    public DefaultHttpDataSourceFactory setDefaultRequestProperties(Map map) {
        headers.putAll(map);
        return this;
    }

    @Override
    public DataSource createDataSource() {
        return uri -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int status = connection.getResponseCode();
            // Only 400 and above fail here, and allowCrossProtocolRedirects is never read; Media3
            // rejects any status outside 200 to 299.
            if (status >= 400) {
                connection.disconnect();
                throw new InvalidResponseCodeException(status);
            }
            return connection.getInputStream();
        };
    }
}
