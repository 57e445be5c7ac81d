/*
 * Its constructor accepts an h_2 and an int but ignores both.
 */
package crypto.tink.mac;

import r3.h_2;

public final class e_2 {
    public e_2(h_2 keyTypeRegistrar, int i) {
    }
}
