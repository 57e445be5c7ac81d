// Stand-in for the media library's PlayerView: a FrameLayout that keeps its settings and player.
package p2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import m0.e0_2;

public final class g0_2 extends FrameLayout {
    public boolean useController = true;
    public int showBuffering;
    public boolean keepContentOnPlayerReset;
    public int resizeMode;
    public e0_2 player;
    public Bitmap artwork;

    public g0_2(Context context) {
        super(context);
    }

    // Shows a decoded image in the view.
    public static void a(g0_2 view, Bitmap bitmap) {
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

    public void setPlayer(e0_2 player) {
        this.player = player;
    }
}
