// Stand-in for the media library's VideoRendererEventListener.
package androidx.media3.exoplayer.video;

import androidx.media3.common.VideoSize;

public interface VideoRendererEventListener {
    void onVideoSizeChanged(VideoSize videoSize);
}
