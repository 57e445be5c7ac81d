// Stand-in for the media library's Player.Listener; every callback does nothing unless overridden.
package androidx.media3.common;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;

public interface PlayerListener {
    // onVideoSizeChanged
    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    // onPlayerError
    default void onPlayerError(PlaybackException error) {
    }

    // onPlaybackStateChanged
    default void onPlaybackStateChanged(int state) {
    }

    // onTracksChanged
    default void onTracksChanged(Tracks tracks) {
    }

    // onMediaMetadataChanged
    default void onMediaMetadataChanged(MediaMetadata metadata) {
    }

    // onAudioAttributesChanged
    default void onAudioAttributesChanged(AudioAttributes attributes) {
    }

    // onPlaybackParametersChanged
    default void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    // onCues (group)
    default void onCues(CueGroup cues) {
    }

    // onDeviceInfoChanged
    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    // onCues (list)
    default void onCues(List cues) {
    }

    // onVolumeChanged
    default void onVolumeChanged(float volume) {
    }

    // onSkipSilenceEnabledChanged
    default void onSkipSilenceEnabledChanged(boolean enabled) {
    }
}
