// Stand-in for the Kotlin standard library's map helpers (mapOf).
package h5;

import g5.b_2;

import java.util.LinkedHashMap;

public final class n_2 {
    public static LinkedHashMap h0(b_2... pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (b_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
