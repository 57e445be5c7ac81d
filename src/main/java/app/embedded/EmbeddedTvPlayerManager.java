/*
 * Holds the StreamPlayer instances of one activity in a LinkedHashMap keyed by string id, so
 * iteration follows insertion order. disposeAll releases each player and then empties the map,
 * which leaves the manager ready for new entries.
 */
package app.embedded;

import android.app.Activity;

import app.player.StreamPlayer;

import java.util.LinkedHashMap;

/**
 * Keeps the embedded players of one activity by id, in insertion order.
 */
public final class EmbeddedTvPlayerManager {
    public final Activity activity;
    /**
     * Public and mutable, so callers add and remove entries directly; a put with an existing id
     * replaces the entry, and nothing here releases the replaced player.
     */
    public final LinkedHashMap<String, StreamPlayer> players = new LinkedHashMap<>();

    public EmbeddedTvPlayerManager(Activity activity) {
        this.activity = activity;
    }

    // Releases every player and empties the map, so later calls start from nothing.
    public final void disposeAll() {
        for (StreamPlayer player : players.values()) {
            player.release();
        }
        // Clearing after the loop rather than inside it avoids changing the map while its values
        // view is iterated, which would throw ConcurrentModificationException.
        players.clear();
    }
}
