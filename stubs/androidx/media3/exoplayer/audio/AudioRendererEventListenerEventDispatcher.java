// Stand-in for the media library's AudioRendererEventListener.EventDispatcher of a listener.
package androidx.media3.exoplayer.audio;

public final class AudioRendererEventListenerEventDispatcher {
    public final AudioRendererEventListener listener;

    public AudioRendererEventListenerEventDispatcher(AudioRendererEventListener listener) {
        this.listener = listener;
    }
}
