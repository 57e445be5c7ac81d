// Stand-in for the media library's spherical video view: its listeners (a), texture (g) and
// surface (h).
package e1;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class m_2 {
    public final CopyOnWriteArrayList a = new CopyOnWriteArrayList();
    public SurfaceTexture g;
    public Surface h;
}
