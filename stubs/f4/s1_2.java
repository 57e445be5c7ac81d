// Stand-in for Tink's OutputPrefixType protocol enum.
package f4;

public enum s1_2 {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY;

    // getNumber
    public int b() {
        return ordinal();
    }
}
