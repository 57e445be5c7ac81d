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

    /**
     * Only stores its arguments; the library's AudioTrackInfo also derives match scores here.
     */
    public DefaultTrackSelectorAudioTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, TrackSelectionParameters parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
