// Stand-in for the media library's TrackInfo factory.
package z0;

import com.google.common.collect.ImmutableList;

import e0.x0_2;

public interface m_2 {
    ImmutableList b(int groupIndex, x0_2 trackGroup, int[] supports);
}
