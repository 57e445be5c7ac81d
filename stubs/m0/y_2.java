// Stand-in for the media library's video size event (25).
package m0;

import androidx.media3.common.PlayerListener;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSetEvent;

public final class y_2 implements ListenerSetEvent {
    public final VideoSize videoSize;

    public y_2(VideoSize videoSize) {
        this.videoSize = videoSize;
    }

    @Override
    public void invoke(Object listener) {
        ((PlayerListener) listener).onVideoSizeChanged(videoSize);
    }
}
