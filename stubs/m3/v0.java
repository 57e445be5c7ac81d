// Stand-in for Guava's RegularImmutableList.
package m3;

public final class v0 extends g0_2 {
    public static final v0 n = new v0(new Object[0]);

    public final Object[] l;
    public final int m;

    public v0(Object[] items) {
        this.l = items;
        this.m = items.length;
    }

    @Override
    public Object get(int index) {
        return l[index];
    }

    @Override
    public int size() {
        return m;
    }
}
