// Stand-in for Tink's ParametersParser.
package a4;

public final class r_2 {
    public final h4.a_2 a;
    public final a1.k_2 b;

    public r_2(h4.a_2 a, a1.k_2 b) {
        this.a = a;
        this.b = b;
    }
}
