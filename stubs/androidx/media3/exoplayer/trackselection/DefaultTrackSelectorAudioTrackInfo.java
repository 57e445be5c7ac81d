// Stand-in for the media library's AudioTrackInfo: one track of a group with its support.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;

public final class DefaultTrackSelectorAudioTrackInfo {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final TrackSelectionParameters parameters;
    public final int formatSupport;

    public DefaultTrackSelectorAudioTrackInfo(int a, TrackGroup b, int c, TrackSelectionParameters d, int e) {
        this.rendererIndex = a;
        this.trackGroup = b;
        this.trackIndex = c;
        this.parameters = d;
        this.formatSupport = e;
    }
}
