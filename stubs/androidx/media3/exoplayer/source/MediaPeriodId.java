// Stand-in for the media library's MediaPeriodId.
package androidx.media3.exoplayer.source;

import java.util.Objects;

public final class MediaPeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public MediaPeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    /**
     * Only uid and ad group are compared, unlike the library.
     */
    public boolean equals(MediaPeriodId other) {
        return other != null && Objects.equals(periodUid, other.periodUid) && adGroupIndex == other.adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }
}
