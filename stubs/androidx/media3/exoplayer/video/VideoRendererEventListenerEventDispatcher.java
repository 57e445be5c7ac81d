// Stand-in for the media library's video renderer, with its event listener.
package androidx.media3.exoplayer.video;

public final class VideoRendererEventListenerEventDispatcher {
    public final VideoRendererEventListener listener;

    public VideoRendererEventListenerEventDispatcher(VideoRendererEventListener listener) {
        this.listener = listener;
    }
}
