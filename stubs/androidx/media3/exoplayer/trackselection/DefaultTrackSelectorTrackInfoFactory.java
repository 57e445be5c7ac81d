// Stand-in for the media library's TrackInfo factory.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import com.google.common.collect.ImmutableList;

public interface DefaultTrackSelectorTrackInfoFactory {
    ImmutableList create(int groupIndex, TrackGroup trackGroup, int[] supports);
}
