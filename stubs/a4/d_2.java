// Stand-in for Tink's KeySerializer.
package a4;

public final class d_2 {
    public final Class keyClass;
    public final a1.k_2 function;

    public d_2(Class a, a1.k_2 b) {
        this.keyClass = a;
        this.function = b;
    }
}
