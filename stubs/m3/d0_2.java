// Stand-in for Guava's ImmutableList.Builder.
package m3;

import java.util.ArrayList;

public final class d0_2 {
    public final ArrayList items;

    public d0_2(int capacity) {
        items = new ArrayList(capacity);
    }

    // add
    public d0_2 b(Object item) {
        items.add(item);
        return this;
    }

    // build
    public v0 f() {
        return new v0(items.toArray());
    }
}
