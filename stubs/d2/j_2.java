// Stand-in for a media library decoder with its free output buffers (b).
package d2;

import java.util.ArrayDeque;

public final class j_2 {
    public final ArrayDeque<i_2> b = new ArrayDeque<>();
}
