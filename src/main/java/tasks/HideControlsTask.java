/*
 * Marks the native TV player's controls hidden, hides the overlay when it exists and cancels the
 * queued progress update, so the seek bar stops refreshing until updates are posted again.
 */
package tasks;

import android.view.View;

import com.daltaren.bum_player.NativeTvPlayerActivity;

/**
 * Hides the controls of the native TV player and stops its progress updates.
 */
public final class HideControlsTask implements Runnable {
    public final NativeTvPlayerActivity activity;

    public HideControlsTask(NativeTvPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.controlsVisible = false;
        // The overlay may still be null, in which case only the flag and the callback removal take
        // effect.
        if (activity.controlsOverlay != null) {
            activity.controlsOverlay.setVisibility(View.GONE);
        }
        // removeCallbacks drops only a queued post; ProgressTask also returns early once
        // controlsVisible is false, so a run already under way does not reschedule.
        activity.handler.removeCallbacks(activity.progressUpdateTask);
    }
}
