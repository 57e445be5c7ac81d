// Stand-in for Tink's KeyParser.
package a4;

import com.google.crypto.tink.util.Bytes;

/**
 * Only stores both values; Tink's KeyParser also parses serialized keys using its function.
 */
public final class b_2 {
    public final Bytes objectIdentifier;
    public final a1.k_2 function;

    public b_2(Bytes objectIdentifier, a1.k_2 function) {
        this.objectIdentifier = objectIdentifier;
        this.function = function;
    }
}
