// Stand-in for a media library value update function.
package m0;

import java.util.function.UnaryOperator;

public interface u_2 extends UnaryOperator<Object> {
}
