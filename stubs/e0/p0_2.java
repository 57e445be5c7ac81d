// Stand-in for the media library's Player.Listener; every callback does nothing unless overridden.
package e0;

import java.util.List;

public interface p0_2 {
    // onVideoSizeChanged
    default void a(g1_2 videoSize) {
    }

    // onPlayerError
    default void h(k0_2 error) {
    }

    // onPlaybackStateChanged
    default void x(int state) {
    }

    // onTracksChanged
    default void m(d1_2 tracks) {
    }

    // onMediaMetadataChanged
    default void G(e0_2 metadata) {
    }

    // onAudioAttributesChanged
    default void J(d_2 attributes) {
    }

    // onPlaybackParametersChanged
    default void I(b1_2 parameters) {
    }

    // onCues (group)
    default void g(g0.d_2 cues) {
    }

    // onDeviceInfoChanged
    default void u(g0_2 deviceInfo) {
    }

    // onCues (list)
    default void q(List cues) {
    }

    // onVolumeChanged
    default void Q(float volume) {
    }

    // onSkipSilenceEnabledChanged
    default void Y(boolean enabled) {
    }
}
