// Stand-in for the media library's AudioRendererEventListener.
package androidx.media3.exoplayer.audio;

public interface AudioRendererEventListener {
}
