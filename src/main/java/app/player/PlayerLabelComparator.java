/*
 * Compares two player entries, each cast to a Map, by the string form of their "label" value in
 * case-insensitive order; an argument that is not a Map throws ClassCastException.
 */
package app.player;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders player maps by their "label", ignoring case.
 */
public final class PlayerLabelComparator implements Comparator<Object> {
    @Override
    public final int compare(Object first, Object second) {
        // String.valueOf turns a missing or null label into the text "null", so such entries sort
        // as that word; "com.b" comes before "Zoom" because 'c' precedes 'z' when case is ignored.
        return String.CASE_INSENSITIVE_ORDER.compare(
                String.valueOf(((Map) first).get("label")), String.valueOf(((Map) second).get("label")));
    }
}
