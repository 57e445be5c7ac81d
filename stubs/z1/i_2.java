// Stand-in for a media library extractor with its caption outputs (J).
package z1;

public final class i_2 {
    public Object[] J = new Object[0];
}
