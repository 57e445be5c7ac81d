package media.playback;

import android.net.Uri;

import java.util.Objects;

import m3.g0_2;
import m3.v0;

public final class MediaEntry {
    public final int index;
    public final long timeUs;
    public final g0_2 secondaryList;
    public final g0_2 primaryList;
    public final Uri uri;

    /**
     * The argument order differs from the field order: uri comes third and the secondary list
     * before the primary one, so positional callers must follow this signature.
     */
    public MediaEntry(
            int index,
            long timeUs,
            Uri uri,
            v0 secondaryList,
            v0 primaryList) {
        this.index = index;
        this.timeUs = timeUs;
        this.uri = uri;
        this.secondaryList = g0_2.k(secondaryList);
        this.primaryList = g0_2.k(primaryList);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaEntry that)) {
            return false;
        }
        // Entries are equal only if index, time, uri and both lists all match; a null uri is
        // allowed.
        return index == that.index
                && timeUs == that.timeUs
                && Objects.equals(uri, that.uri)
                && Objects.equals(secondaryList, that.secondaryList)
                && Objects.equals(primaryList, that.primaryList);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
                index,
                timeUs,
                uri,
                secondaryList,
                primaryList
        );
    }
}
