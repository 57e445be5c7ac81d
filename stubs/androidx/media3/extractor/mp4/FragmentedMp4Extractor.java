// Stand-in for a media library extractor with its caption outputs.
package androidx.media3.extractor.mp4;

public final class FragmentedMp4Extractor {
    public Object[] ceaTrackOutputs = new Object[0];
}
