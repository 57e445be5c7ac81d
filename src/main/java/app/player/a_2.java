package app.player;

import java.util.function.Function;

/**
 * Byte transform for h5.b_2.l0: each byte becomes two lowercase hex digits.
 */
public final class a_2 implements Function<Byte, CharSequence> {
    public final int variant;

    public a_2(int variant) {
        this.variant = variant;
    }

    @Override
    public final CharSequence apply(Byte value) {
        return String.format("%02x", value);
    }
}
