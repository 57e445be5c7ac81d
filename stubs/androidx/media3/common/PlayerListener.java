// Stand-in for the media library's Player.Listener; every callback does nothing unless overridden.
package androidx.media3.common;

import androidx.media3.common.text.CueGroup;

import java.util.List;

/**
 * Declares only some of the library interface's callbacks; for example, onEvents and
 * onIsPlayingChanged are absent.
 */
public interface PlayerListener {
    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    default void onPlayerError(PlaybackException error) {
    }

    default void onPlaybackStateChanged(int state) {
    }

    default void onTracksChanged(Tracks tracks) {
    }

    default void onMediaMetadataChanged(MediaMetadata metadata) {
    }

    default void onAudioAttributesChanged(AudioAttributes attributes) {
    }

    default void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    default void onCues(CueGroup cues) {
    }

    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    default void onCues(List cues) {
    }

    default void onVolumeChanged(float volume) {
    }

    default void onSkipSilenceEnabledChanged(boolean enabled) {
    }
}
