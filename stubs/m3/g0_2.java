// Stand-in for Guava's ImmutableList.
package m3;

import java.util.AbstractList;
import java.util.Collection;

public abstract class g0_2 extends AbstractList {
    // copyOf
    public static g0_2 k(Collection items) {
        return items instanceof g0_2 ? (g0_2) items : new v0(items.toArray());
    }

    // of(item)
    public static g0_2 o(Object item) {
        return new v0(new Object[] { item });
    }

    // builder()
    public static d0_2 j() {
        return new d0_2(4);
    }

    @Override
    public e0_2 listIterator(int index) {
        return new e0_2(super.listIterator(index));
    }
}
