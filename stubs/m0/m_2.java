// Stand-in for the media library's supplier of the builder's media source factory (value).
package m0;

public final class m_2 {
    public final int variant;
    public final Object value;

    public m_2(int variant, Object value) {
        this.variant = variant;
        this.value = value;
    }
}
