// Stand-in for the media library's VideoRendererEventListener.
package d1;

import e0.g1_2;

public interface m0_2 {
    void a(g1_2 videoSize);
}
