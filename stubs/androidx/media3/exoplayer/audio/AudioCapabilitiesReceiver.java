// Stand-in for the media library's AudioCapabilitiesReceiver: context, routed device, audio
// attributes and the capabilities last found.
package androidx.media3.exoplayer.audio;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import androidx.media3.common.AudioAttributes;

import java.util.Arrays;
import java.util.List;

public final class AudioCapabilitiesReceiver {
    public final Context context;
    public AudioDeviceInfo routedDevice;
    public AudioAttributes audioAttributes;
    public AudioCapabilities audioCapabilities;

    public AudioCapabilitiesReceiver(Context context, AudioAttributes audioAttributes) {
        this.context = context;
        this.audioAttributes = audioAttributes;
    }

    // The output devices now available.
    public List a() {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return Arrays.asList(manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
    }

    public void onNewAudioCapabilities(AudioCapabilities capabilities) {
        // Stored without comparing or notifying a listener, unlike the library, which tells its
        // listener when capabilities change.
        audioCapabilities = capabilities;
    }
}
