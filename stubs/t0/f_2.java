// Stand-in for a lock holder of the media library.
package t0;

public final class f_2 {
    public final Object lock = new Object();
    public int held;

    public void b() {
        held++;
    }
}
