/*
 * Immutable value that pairs a media3 track group with a track index and a display label.
 * Equality, hashing and toString all cover the three fields.
 */
package app.player;

import androidx.media3.common.TracksGroup;

public final class TvTrackOption {
    public final TracksGroup group;
    public final int trackIndex;
    public final String label;

    public TvTrackOption(TracksGroup group, int trackIndex, String label) {
        this.group = group;
        this.trackIndex = trackIndex;
        this.label = label;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal at once; otherwise all three fields must match, with group
        // and label compared by equals.
        if (this != o) {
            if (o instanceof TvTrackOption) {
                TvTrackOption other = (TvTrackOption) o;
                if (group.equals(other.group) && trackIndex == other.trackIndex && label.equals(other.label)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes combine as (group·31 + trackIndex)·31 + label; for example, hashes 1, 2 and 3
        // give (31+2)·31+3 = 1026.
        int result = group.hashCode() * 31;
        result = (Integer.hashCode(trackIndex) + result) * 31;
        return label.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "TvTrackOption(group=" + group + ", trackIndex=" + trackIndex + ", label=" + label + ")";
    }
}
