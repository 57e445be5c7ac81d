// Stand-in for the media library's MediaLoadData.
package androidx.media3.exoplayer.source;

public final class MediaLoadData {
    public final int dataType;

    public MediaLoadData(int dataType) {
        this.dataType = dataType;
    }
}
