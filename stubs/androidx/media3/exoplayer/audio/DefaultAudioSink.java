// Stand-in for the media library's DefaultAudioSink and its capabilities receiver.
package androidx.media3.exoplayer.audio;

public final class DefaultAudioSink {
    public AudioCapabilitiesReceiver audioCapabilitiesReceiver;
}
