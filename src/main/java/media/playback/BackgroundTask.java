/*
 * Runnable that forwards to factory.b() when run; type 0 and every other type value lead to that
 * same single call.
 */
package media.playback;

public final class BackgroundTask implements Runnable {
    public final int type;
    public final g_2 factory;

    public BackgroundTask(g_2 factory, int type) {
        this.type = type;
        this.factory = factory;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0 -> factory.b();
            default -> factory.b();
        }
    }
}
