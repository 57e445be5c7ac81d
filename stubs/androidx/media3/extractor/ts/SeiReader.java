// Stand-in for a media library reader with its caption outputs.
package androidx.media3.extractor.ts;

public final class SeiReader {
    public Object[] outputs = new Object[0];
}
