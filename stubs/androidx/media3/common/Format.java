// Stand-in for the media library's Format: label, language and sample MIME type.
package androidx.media3.common;

public final class Format {
    public final String label;
    public final String language;
    public final String sampleMimeType;

    public Format(String b, String d, String p) {
        this.label = b;
        this.language = d;
        this.sampleMimeType = p;
    }
}
