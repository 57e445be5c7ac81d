// Stand-in for the Kotlin standard library's listOf.
package h5;

import java.util.Arrays;
import java.util.List;

public final class d_2 {
    public static List m0(Object... items) {
        return Arrays.asList(items);
    }
}
