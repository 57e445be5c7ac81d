// Stand-in for the media library's PlaylistTimeline: one timeline per media source holder.
package androidx.media3.exoplayer;

import androidx.media3.common.Timeline;

public final class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline... timelines) {
        // Only the first timeline's uid and duration count.
        super(timelines[0].uid, timelines[0].durationUs);
        this.timelines = timelines;
    }
}
