// Stand-in for a media library holder of one playlist part (k).
package q0;

public final class e_2 {
    public final Object k;

    public e_2(Object k) {
        this.k = k;
    }
}
