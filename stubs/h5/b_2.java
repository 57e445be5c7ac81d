// Stand-in for the Kotlin standard library's array helpers (joinToString).
package h5;

import java.util.function.Function;

public final class b_2 {
    public static String l0(byte[] bytes, CharSequence separator, Function<Byte, CharSequence> transform, int flags) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                out.append(separator);
            }
            out.append(transform.apply(bytes[i]));
        }
        return out.toString();
    }
}
