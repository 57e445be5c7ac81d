// Stand-in for the media library's ExoPlayer.Builder.
package androidx.media3.exoplayer;

import android.content.Context;

import m0.m_2;

/**
 * Unlike ExoPlayer.Builder, no build method exists here.
 */
public final class ExoPlayerBuilder {
    public final Context context;
    public final DefaultRenderersFactory renderersFactory;
    public m_2 mediaSourceFactorySupplier;
    public boolean buildCalled;

    public ExoPlayerBuilder(Context context, DefaultRenderersFactory renderersFactory) {
        this.context = context;
        this.renderersFactory = renderersFactory;
    }
}
