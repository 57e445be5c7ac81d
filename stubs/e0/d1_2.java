// Stand-in for the media library's Tracks.
package e0;

import com.google.common.collect.ImmutableList;

public final class d1_2 {
    public static final d1_2 b = new d1_2(ImmutableList.of());

    public final ImmutableList a;

    public d1_2(ImmutableList a) {
        this.a = a;
    }
}
