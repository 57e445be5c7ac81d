// Stand-in for Guava's ImmutableMap.
package m3;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class a1_2 extends AbstractMap {
    public final Map map;

    public a1_2(Map map) {
        this.map = Collections.unmodifiableMap(new LinkedHashMap(map));
    }

    // copyOf
    public static a1_2 a(Map map) {
        return new a1_2(map);
    }

    @Override
    public Set entrySet() {
        return map.entrySet();
    }
}
