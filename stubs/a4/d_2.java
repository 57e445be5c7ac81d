// Stand-in for Tink's KeySerializer.
package a4;

/**
 * Keeps only the key class and function; it has no serializeKey method, unlike Tink's
 * KeySerializer.
 */
public final class d_2 {
    public final Class keyClass;
    public final a1.k_2 function;

    public d_2(Class keyClass, a1.k_2 function) {
        this.keyClass = keyClass;
        this.function = function;
    }
}
