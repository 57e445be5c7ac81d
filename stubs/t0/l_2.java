// Stand-in for a media library component that is notified before a locked task.
package t0;

public final class l_2 {
    public int notified;

    public void h() {
        notified++;
    }
}
