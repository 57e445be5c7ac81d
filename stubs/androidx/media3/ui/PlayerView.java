// Stand-in for the media library's PlayerView: a FrameLayout that keeps its settings and player.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerView extends FrameLayout {
    public boolean useController = true;
    public int showBuffering;
    public boolean keepContentOnPlayerReset;
    public int resizeMode;
    public ExoPlayer player;
    public Bitmap artwork;

    public PlayerView(Context context) {
        super(context);
    }

    // Shows a decoded image in the view.
    public static void a(PlayerView view, Bitmap bitmap) {
        view.artwork = bitmap;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setShowBuffering(int showBuffering) {
        this.showBuffering = showBuffering;
    }

    public void setKeepContentOnPlayerReset(boolean keep) {
        this.keepContentOnPlayerReset = keep;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    /**
     * Only stores the player; the library's view also attaches its surface and listeners.
     */
    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }
}
