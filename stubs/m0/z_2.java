// Stand-in for the media library's ExoPlayerImpl.ComponentListener of player a.
package m0;

import a4.f0_2;

import e0.g1_2;

import media.playback.PlayerTask;

public final class z_2 implements d1.m0_2, o0.s_2 {
    public final e0_2 a;

    public z_2(e0_2 a) {
        this.a = a;
    }

    // onVideoSizeChanged
    @Override
    public void a(g1_2 videoSize) {
        new PlayerTask(3, new f0_2(this), videoSize).run();
    }
}
