// Stand-in for Tink's HmacParameters.
package b4;

public final class j_2 {
}
