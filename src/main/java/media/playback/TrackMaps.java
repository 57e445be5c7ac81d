/*
 * Immutable value holding a key and three id maps, compared and hashed on all four. PlayerTask
 * type 0 looks in audioIds under a rendition's label and uses the Uri found there as the cloned
 * uri instead of building one.
 */
package media.playback;

import java.util.HashMap;
import java.util.Objects;

import com.google.common.collect.ImmutableMap;

public final class TrackMaps {
    public final String key;
    public final ImmutableMap videoIds;
    public final ImmutableMap audioIds;
    public final ImmutableMap textIds;

    /**
     * The untyped HashMaps are passed through ImmutableMap.copyOf before being stored; equality then works
     * on the stored results.
     */
    public TrackMaps(
            String key,
            HashMap videoIds,
            HashMap audioIds,
            HashMap textIds) {
        this.key = key;
        // ImmutableMap.copyOf throws NullPointerException for a null map or for a null key or
        // value inside it.
        this.videoIds = ImmutableMap.copyOf(videoIds);
        this.audioIds = ImmutableMap.copyOf(audioIds);
        this.textIds = ImmutableMap.copyOf(textIds);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so instanceof admits only TrackMaps instances and equals stays
        // symmetric.
        if (!(o instanceof TrackMaps)) {
            return false;
        }
        TrackMaps that = (TrackMaps) o;
        return Objects.equals(key, that.key)
                && Objects.equals(videoIds, that.videoIds)
                && Objects.equals(audioIds, that.audioIds)
                && Objects.equals(textIds, that.textIds);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects always hash alike.
        return Objects.hash(
                key,
                videoIds,
                audioIds,
                textIds
        );
    }
}
