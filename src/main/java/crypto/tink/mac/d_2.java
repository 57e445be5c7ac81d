/*
 * Empty final class implementing h_2, adding no members of its own.
 */
package crypto.tink.mac;

import r3.h_2;

public final class d_2 implements h_2 {
}
