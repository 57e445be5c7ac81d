// Stand-in for Tink's KeyParser.
package a4;

import com.google.crypto.tink.util.Bytes;

public final class b_2 {
    public final Bytes objectIdentifier;
    public final a1.k_2 function;

    public b_2(Bytes a, a1.k_2 b) {
        this.objectIdentifier = a;
        this.function = b;
    }
}
