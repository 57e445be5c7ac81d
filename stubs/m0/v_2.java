// Stand-in for the media library's boolean events; variant 1 is skip silence (23).
package m0;

import androidx.media3.common.PlayerListener;
import androidx.media3.common.util.ListenerSetEvent;

public final class v_2 implements ListenerSetEvent {
    public final int variant;
    public final boolean value;

    public v_2(int variant, boolean value) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public void invoke(Object listener) {
        if (variant == 1) {
            ((PlayerListener) listener).onSkipSilenceEnabledChanged(value);
        }
    }
}
