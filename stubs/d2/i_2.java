// Stand-in for a media library output buffer that can be cleared for reuse.
package d2;

public final class i_2 extends k0.h_2 {
    // clear
    public void e() {
        a = 0L;
    }
}
