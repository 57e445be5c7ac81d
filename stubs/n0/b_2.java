// Stand-in for the media library's AnalyticsListener; every callback does nothing unless overridden.
package n0;

public interface b_2 {
    // onAudioEnabled
    default void j(m0.c_2 counters) {
    }

    // onPlayerError
    default void K(e0.k0_2 error) {
    }

    // onDownstreamFormatChanged
    default void C(w0.y_2 mediaLoadData) {
    }

    // onAudioCodecError
    default void y(a_2 eventTime, String mimeType) {
    }
}
