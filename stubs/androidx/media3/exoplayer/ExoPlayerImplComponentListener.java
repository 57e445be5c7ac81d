// Stand-in for the media library's ExoPlayerImpl.ComponentListener of a player.
package androidx.media3.exoplayer;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import a4.f0_2;

import media.playback.PlayerTask;

public final class ExoPlayerImplComponentListener implements VideoRendererEventListener, AudioRendererEventListener {
    public final ExoPlayer player;

    public ExoPlayerImplComponentListener(ExoPlayer player) {
        this.player = player;
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Runs PlayerTask case 3 on this thread; the library stores the size and notifies
        // listeners.
        new PlayerTask(3, new f0_2(this), videoSize).run();
    }
}
