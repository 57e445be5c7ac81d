// Stand-in for the media library's preload manager of playlist path e.
package media.playback;

public final class g_2 {
    public final q0.e_2 e;
    public int runs;

    public g_2(q0.e_2 e) {
        this.e = e;
    }

    // Runs one pass of the manager.
    public void b() {
        runs++;
    }
}
