// Stand-in for classes that the shrunk build merged under this name: Tink's two-way enum converter
// as the build constructs it (the real EnumTypeProtoConverter, which Tink's own classes use, is
// built only through its builder), holders of one value, and a listener-collection helper.
package a4;

import java.util.Collection;
import java.util.Map;

public final class f0_2 {
    public Object value;
    public Map fromProtoEnumMap;
    public Map toProtoEnumMap;

    public f0_2(Map fromProtoEnumMap, Map toProtoEnumMap, int unused, boolean unused2) {
        this.fromProtoEnumMap = fromProtoEnumMap;
        this.toProtoEnumMap = toProtoEnumMap;
    }

    public f0_2(Object value) {
        this.value = value;
    }

    // Adds a listener to a listener collection.
    public static void addListener(Collection listeners, Object listener) {
        listeners.add(listener);
    }
}
