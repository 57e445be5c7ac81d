// Stand-in for the media library's CueGroup.
package androidx.media3.common.text;

import java.util.List;

public final class CueGroup {
    public final List cues;

    public CueGroup(List cues) {
        this.cues = cues;
    }
}
