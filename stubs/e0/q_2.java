// Stand-in for the media library's Format: label, language and sample MIME type.
package e0;

public final class q_2 {
    public final String b;
    public final String d;
    public final String p;

    public q_2(String b, String d, String p) {
        this.b = b;
        this.d = d;
        this.p = p;
    }
}
