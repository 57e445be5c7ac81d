// Stand-in for Tink's FIPS check. fipsOnly is the FIPS mode; algorithm compatibility 1 (not a
// FIPS algorithm) is usable only outside it.
package unnamed;

public final class e_2 {
    public static boolean fipsOnly;

    public static boolean d(int compatibility) {
        return compatibility != 1 || !fipsOnly;
    }
}
