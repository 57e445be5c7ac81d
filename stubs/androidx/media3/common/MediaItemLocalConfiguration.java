// Stand-in for the media library's MediaItem.LocalConfiguration.
package androidx.media3.common;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class MediaItemLocalConfiguration {
    public final Uri uri;
    public final String mimeType;
    public final Object c;
    public final List streamKeys;
    public final ImmutableList subtitleConfigurations;
    public final long imageDurationMs;

    /**
     * Public here and keeps six values, while the library's constructor is private and takes more.
     */
    public MediaItemLocalConfiguration(Uri uri, String mimeType, Object c, List streamKeys, ImmutableList subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.c = c;
        this.streamKeys = streamKeys;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }
}
