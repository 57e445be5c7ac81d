// Stand-in for the media library's DefaultAudioSink and its capabilities receiver.
package androidx.media3.exoplayer.audio;

import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;

public final class DefaultAudioSink {
    public AudioCapabilitiesReceiver audioCapabilitiesReceiver;
}
