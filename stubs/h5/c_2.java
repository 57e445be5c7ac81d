// Stand-in for the Kotlin standard library's collection helpers (getOrNull, toList).
package h5;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public static Object n0(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static List q0(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
