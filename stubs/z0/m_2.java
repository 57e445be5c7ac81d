// Stand-in for the media library's TrackInfo factory.
package z0;

import e0.x0_2;

import m3.v0;

public interface m_2 {
    v0 b(int groupIndex, x0_2 trackGroup, int[] supports);
}
