// Stand-in for the media library's volume event (22).
package m0;

import androidx.media3.common.PlayerListener;
import androidx.media3.common.util.ListenerSetEvent;

public final class t_2 implements ListenerSetEvent {
    public final float volume;

    public t_2(float volume) {
        this.volume = volume;
    }

    @Override
    public void invoke(Object listener) {
        ((PlayerListener) listener).onVolumeChanged(volume);
    }
}
