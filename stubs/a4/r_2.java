// Stand-in for Tink's ParametersParser.
package a4;

import com.google.crypto.tink.util.Bytes;

/**
 * Keeps the identifier and function but parses nothing, unlike Tink's ParametersParser.
 */
public final class r_2 {
    public final Bytes objectIdentifier;
    public final a1.k_2 function;

    public r_2(Bytes objectIdentifier, a1.k_2 function) {
        this.objectIdentifier = objectIdentifier;
        this.function = function;
    }
}
