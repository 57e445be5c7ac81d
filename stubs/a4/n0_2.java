// Stand-in for Tink's Util: printable ASCII to bytes.
package a4;

import java.nio.charset.StandardCharsets;

public final class n0_2 {
    public static h4.a_2 c(String text) {
        return new h4.a_2(text.getBytes(StandardCharsets.US_ASCII));
    }
}
