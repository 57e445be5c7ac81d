/*
 * Self-rescheduling loop on the activity's handler: each run refreshes the seek bar and
 * now-playing text and posts itself again 500 ms later, stopping once controls are hidden or the
 * stream is live.
 */
package tasks;

import com.daltaren.bum_player.NativeTvPlayerActivity;

/**
 * While the VOD controls show, moves the seek bar and the now-playing text every 500 ms.
 */
public final class ProgressTask implements Runnable {
    public final NativeTvPlayerActivity activity;

    public ProgressTask(NativeTvPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Returning without a new post ends the loop; it restarts only when something posts this
        // task again.
        if (!activity.controlsVisible || activity.isLive) {
            return;
        }
        activity.updateSeekBar();
        activity.updateNowPlaying();
        // Reposts this same instance; HideControlsTask removes activity.progressUpdateTask, so
        // that cancels the loop only when the field holds this instance.
        activity.handler.postDelayed(this, 500L);
    }
}
