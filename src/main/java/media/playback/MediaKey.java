/*
 * Value key of a media id, a name and a TrackMaps; PlayerTask type 0 uses it to decide which names
 * get cloned track uris.
 */
package media.playback;

import java.util.Objects;

public final class MediaKey {
    public final String mediaId;
    public final String name;
    public final TrackMaps tracks;

    public MediaKey(String mediaId, String name, TrackMaps tracks) {
        this.mediaId = mediaId;
        this.name = name;
        this.tracks = tracks;
    }

    @Override
    public final boolean equals(Object o) {
        // Fields are compared with their own equals, so mediaId, name and tracks on this object
        // must be non-null whenever o is another MediaKey; hashCode accepts nulls.
        return this == o
                || o instanceof MediaKey && mediaId.equals(((MediaKey) o).mediaId)
                        && name.equals(((MediaKey) o).name)
                        && tracks.equals(((MediaKey) o).tracks);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
                mediaId, name, tracks
        );
    }
}
