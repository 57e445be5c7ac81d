// Stand-in for the secure-storage cipher factory, told apart by its index.
package g0;

public final class c_2 {
    public final int a;

    public c_2(int a) {
        this.a = a;
    }
}
