// Stand-in for a media library holder of one value.
package a1;

public final class d_2 {
    public final Object value;

    public d_2(Object value) {
        this.value = value;
    }
}
