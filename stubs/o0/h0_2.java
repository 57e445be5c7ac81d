// Stand-in for the media library's DefaultAudioSink and its capabilities receiver (i).
package o0;

public final class h0_2 {
    public e_2 i;
}
