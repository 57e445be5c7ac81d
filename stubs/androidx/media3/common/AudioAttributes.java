// Stand-in for the media library's AudioAttributes: the content type.
package androidx.media3.common;

public final class AudioAttributes {
    public final int contentType;

    public AudioAttributes(int contentType) {
        this.contentType = contentType;
    }
}
