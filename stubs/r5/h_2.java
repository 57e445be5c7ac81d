// Stand-in for the Kotlin standard library's Intrinsics.
package r5;

import java.util.Objects;

public final class h_2 {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void c(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
