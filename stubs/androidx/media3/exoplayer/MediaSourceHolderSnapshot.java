// Stand-in for the media library's MediaSourceHolderSnapshot: a uid and its timeline.
package androidx.media3.exoplayer;

import androidx.media3.common.Timeline;

public final class MediaSourceHolderSnapshot {
    public final Object uid;
    public Timeline timeline;

    public MediaSourceHolderSnapshot(Object uid, Timeline timeline) {
        this.uid = uid;
        this.timeline = timeline;
    }
}
