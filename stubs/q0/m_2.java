// Stand-in for a media library playlist source with its tracker (k).
package q0;

public final class m_2 {
    public final r0.d_2 k;

    public m_2(r0.d_2 k) {
        this.k = k;
    }
}
