// Stand-in for the media library's video renderer, with its event listener (i).
package d1;

public final class f_2 {
    public final m0_2 i;

    public f_2(m0_2 i) {
        this.i = i;
    }
}
