/*
 * Formats one Byte as exactly two lowercase hex digits, for use as the per-byte transform of
 * Kotlin's joinToString.
 */
package app.player;

import kotlin.jvm.functions.Function1;

/**
 * Byte transform for ArraysKt.joinToString: each byte becomes two lowercase hex digits.
 */
public final class HexByteFormatter implements Function1<Byte, CharSequence> {
    @Override
    public final CharSequence invoke(Byte value) {
        // For a Byte argument %x treats a negative value as unsigned by adding 256, so -1 gives
        // "ff", and zero padding turns 10 into "0a".
        return String.format("%02x", value);
    }
}
