// Stand-in for Tink's ParametersSerializer.
package a4;

public final class t_2 {
    public final Class parametersClass;
    public final a1.k_2 function;

    public t_2(Class a, a1.k_2 b) {
        this.parametersClass = a;
        this.function = b;
    }
}
