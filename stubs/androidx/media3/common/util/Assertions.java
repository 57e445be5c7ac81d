// Stand-in for the media library's Assertions, with the shared AudioManager.
package androidx.media3.common.util;

import android.media.AudioManager;

public final class Assertions {
    public static AudioManager audioManager;

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
