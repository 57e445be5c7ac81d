// Stand-in for the media library's Assertions, with the shared AudioManager.
package f0;

import android.media.AudioManager;

public final class i_2 {
    public static AudioManager a_3;

    // checkState
    public static void u(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
