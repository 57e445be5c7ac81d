// Stand-in for the media library's AudioCapabilitiesReceiver: context (a), routed device (i),
// audio attributes (j) and the capabilities last found (k).
package o0;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.Arrays;
import java.util.List;

public final class e_2 {
    public final Context a;
    public AudioDeviceInfo i;
    public e0.d_2 j;
    public b_2 k;

    public e_2(Context a, e0.d_2 j) {
        this.a = a;
        this.j = j;
    }

    // The output devices now available.
    public List a() {
        AudioManager manager = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        return Arrays.asList(manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
    }

    // onNewAudioCapabilities
    public void b(b_2 capabilities) {
        k = capabilities;
    }
}
