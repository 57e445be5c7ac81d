// Stand-in for the media library's DataSource: opens the stream behind a URI.
package j0;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface h_2 {
    InputStream open(Uri uri) throws IOException;
}
