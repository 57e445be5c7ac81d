// Stand-in for the media library's AudioOffloadListener.
package androidx.media3.exoplayer;

public interface AudioOffloadListener {
}
