// Stand-in for a media library playlist loader on path l.
package q0;

public final class s_2 {
    public final e_2 l;

    public s_2(e_2 l) {
        this.l = l;
    }
}
