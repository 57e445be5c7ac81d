// Stand-in for Tink's ParametersSerializer.
package a4;

public final class t_2 {
    public final Class a;
    public final a1.k_2 b;

    public t_2(Class a, a1.k_2 b) {
        this.a = a;
        this.b = b;
    }
}
