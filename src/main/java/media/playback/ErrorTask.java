/*
 * Runnable carrying one boolean to a target chosen when it is built. For type 1 the boolean
 * becomes the player's skip-silence setting, reached through the dispatcher's listener. For type 0
 * it may lead to a call of f() on the shared k_2 state, reached through the holder's value. Every
 * field is final, so a task can be posted and run again with the same inputs.
 */
package media.playback;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerImplComponentListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListenerEventDispatcher;

import java.io.IOException;

import m0.v_2;

import q0.k_2;

/**
 * The constructor fixes the action: the a1.d_2 form sets type 0, the dispatcher form type 1.
 */
public final class ErrorTask implements Runnable {
    /**
     * Selects the branch in run; only the two constructors set it, and only to 0 or 1.
     */
    public final int type;
    /**
     * Held as Object and cast in run to the class that matches type, so emitter and type must
     * always come from the same constructor.
     */
    public final Object emitter;
    public final boolean param;

    // The error itself is not kept; only the flag is used.
    public ErrorTask(a1.d_2 emitter, IOException error, boolean param) {
        type = 0;
        this.emitter = emitter;
        this.param = param;
    }

    public ErrorTask(AudioRendererEventListenerEventDispatcher emitter, boolean param) {
        type = 1;
        this.emitter = emitter;
        this.param = param;
    }

    @Override
    public final void run() {
        switch (type) {
            case 1 -> {
                // Besides the cast here, the dispatcher's listener must be an
                // ExoPlayerImplComponentListener, or the cast two lines down throws
                // ClassCastException.
                AudioRendererEventListenerEventDispatcher dispatcher = (AudioRendererEventListenerEventDispatcher) emitter;
                AudioRendererEventListener listener = dispatcher.listener;
                boolean skipSilenceEnabled = param;
                ExoPlayer player = ((ExoPlayerImplComponentListener) listener).player;
                // Event 23 is sent only when skipSilenceEnabled actually changes, so repeating the same value
                // sends nothing.
                if (player.skipSilenceEnabled != skipSilenceEnabled) {
                    player.skipSilenceEnabled = skipSilenceEnabled;
                    player.listeners.sendEvent(23, new v_2(1, skipSilenceEnabled));
                }
            }
            // Reached for type 0; the holder's value must be a g_2 whose e.k is a k_2.
            default -> {
                a1.d_2 holder = (a1.d_2) emitter;
                boolean updatePlaylist = param;
                q0.e_2 path = ((g_2) holder.value).e;
                k_2 shared = (k_2) path.k;
                // Throws IllegalStateException when shared.k is false, before the flag is even
                // looked at.
                Assertions.checkState(shared.k);

                // f() runs only for a true flag and only while shared.m is still null; once m is
                // set, the task does nothing.
                if (updatePlaylist && shared.m == null)
                    shared.f();
            }
        }
    }
}
