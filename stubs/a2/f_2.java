// Stand-in for the media library's HTTP data source factory: user agent (n), cross-protocol
// redirects (l) and request headers (c).
package a2;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import j0.g_2;
import j0.h_2;
import j0.t_2;

public final class f_2 implements g_2 {
    public final int a;
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    public String n;
    public boolean l;

    public f_2(int a) {
        this.a = a;
    }

    // setDefaultRequestProperties
    public f_2 c(Map map) {
        headers.putAll(map);
        return this;
    }

    @Override
    public h_2 p() {
        return uri -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            if (n != null) {
                connection.setRequestProperty("User-Agent", n);
            }
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                connection.disconnect();
                throw new t_2(status);
            }
            return connection.getInputStream();
        };
    }
}
