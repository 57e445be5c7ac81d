// Stand-in for the media library's Tracks.
package androidx.media3.common;

import com.google.common.collect.ImmutableList;

public final class Tracks {
    public static final Tracks EMPTY = new Tracks(ImmutableList.of());

    /**
     * Public here; the library keeps it private behind getGroups().
     */
    public final ImmutableList groups;

    public Tracks(ImmutableList groups) {
        this.groups = groups;
    }
}
