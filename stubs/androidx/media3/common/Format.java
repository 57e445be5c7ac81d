// Stand-in for the media library's Format: label, language and sample MIME type.
package androidx.media3.common;

public final class Format {
    public final String label;
    public final String language;
    public final String sampleMimeType;

    public Format(String label, String language, String sampleMimeType) {
        this.label = label;
        this.language = language;
        this.sampleMimeType = sampleMimeType;
    }
}
