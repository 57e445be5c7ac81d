// Stand-in for Tink's ParametersSerializer.
package a4;

/**
 * Keeps the parameters class and function but serializes nothing.
 */
public final class t_2 {
    public final Class parametersClass;
    public final a1.k_2 function;

    public t_2(Class parametersClass, a1.k_2 function) {
        this.parametersClass = parametersClass;
        this.function = function;
    }
}
