/*
 * Immutable value of an index, a time, a uri and two lists, with equality and hashing over all
 * five fields. PlayerTask type 0 walks primaryList as MediaKey items and then stores secondaryList
 * on the shared k_2 state.
 */
package media.playback;

import android.net.Uri;

import java.util.Objects;

import com.google.common.collect.ImmutableList;

public final class MediaEntry {
    public final int index;
    public final long timeUs;
    public final ImmutableList secondaryList;
    public final ImmutableList primaryList;
    public final Uri uri;

    public MediaEntry(
            int index,
            long timeUs,
            Uri uri,
            ImmutableList secondaryList,
            ImmutableList primaryList) {
        this.index = index;
        this.timeUs = timeUs;
        this.uri = uri;
        // ImmutableList.copyOf keeps later changes to the caller's lists out of this entry, and
        // throws NullPointerException for a null list or a null element.
        this.secondaryList = ImmutableList.copyOf(secondaryList);
        this.primaryList = ImmutableList.copyOf(primaryList);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaEntry that)) {
            return false;
        }
        // Objects.equals lets uri be null on either side; the lists cannot be null after
        // construction.
        return index == that.index
                && timeUs == that.timeUs
                && Objects.equals(uri, that.uri)
                && Objects.equals(secondaryList, that.secondaryList)
                && Objects.equals(primaryList, that.primaryList);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields that equals compares, so equal entries always hash alike.
        return Objects.hash(
                index,
                timeUs,
                uri,
                secondaryList,
                primaryList
        );
    }
}
