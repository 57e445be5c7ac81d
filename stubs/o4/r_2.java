// Stand-in for the Flutter embedding's MethodCall.
package o4;

public final class r_2 {
    public final Object k;
    public final Object l;

    public r_2(String method, Object arguments) {
        this.k = method;
        this.l = arguments;
    }
}
