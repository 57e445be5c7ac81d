// Stand-in for the media library's AudioCapabilities: the HDMI plug state and the routed device.
package androidx.media3.exoplayer.audio;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import androidx.media3.common.AudioAttributes;

import java.util.List;

public final class AudioCapabilities {
    public final boolean a;
    public final AudioDeviceInfo b;
    public final List c;

    public AudioCapabilities(boolean a, AudioDeviceInfo b, List c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static AudioCapabilities getCapabilitiesInternal(Context context, Intent hdmiIntent, AudioAttributes attributes, AudioDeviceInfo device, List devices) {
        // Only the plug state is read; the library also derives supported encodings from the
        // intent.
        boolean plugged = hdmiIntent != null && hdmiIntent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1;
        return new AudioCapabilities(plugged, device, devices);
    }
}
