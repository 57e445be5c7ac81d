// Stand-in for a Tink serialization function, told apart by its index.
package a1;

public final class k_2 {
    public final int index;

    public k_2(int index) {
        this.index = index;
    }
}
