// Stand-in for the Flutter embedding's MethodCallHandler.
package z4;

public interface k_2 {
    void x(o4.r_2 call, i4.i_2 result);
}
