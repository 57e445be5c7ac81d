/*
 * Runnable bound to one StreamPlayer: variant 0 hides the player's resolution label, and every
 * other variant reloads the current URL with the player's stored HLS and URL-swap flags.
 */
package app.player;

import android.view.View;

/**
 * Delayed task of a StreamPlayer: variant 0 hides the resolution label, 1 reloads the current URL.
 */
public final class StreamPlayerDelayedTask implements Runnable {
    public final StreamPlayer player;
    public final int variant;

    public StreamPlayerDelayedTask(StreamPlayer player, int variant) {
        this.player = player;
        this.variant = variant;
    }

    @Override
    public final void run() {
        if (variant == 0) {
            player.resolutionLabel.setVisibility(View.GONE);
        } else {
            // The player's own fields are read when the task runs, not when it is built, so the
            // flags in force at that moment decide how the reload is made.
            player.loadStream(player.currentUrl, player.hlsForced, player.urlSwapDisabled);
        }
    }
}
