// Stand-in for Tink's HmacKey.
package b4;

public final class f_2 {
}
