// Stand-in for the shrunk build's throw helpers that the Tink code calls.
package n0;

import java.security.GeneralSecurityException;

public final class d_2 {
    public static void e(Object value, String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message + value);
    }

    public static void h(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }
}
