// Stand-in for a media library reader with its caption outputs (c).
package m2;

public final class d0_2 {
    public Object[] c = new Object[0];
}
