// Stand-in for Tink's HashType protocol enum.
package f4;

public enum o0_2 {
    SHA1, SHA224, SHA256, SHA384, SHA512
}
