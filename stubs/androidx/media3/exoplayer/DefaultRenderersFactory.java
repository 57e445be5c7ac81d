// Stand-in for the media library's DefaultRenderersFactory: extension mode, fallback.
package androidx.media3.exoplayer;

import android.content.Context;

public final class DefaultRenderersFactory {
    public final Context context;
    public int extensionRendererMode;
    public boolean enableDecoderFallback;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
