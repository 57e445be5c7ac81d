// Stand-in for the media library's AudioCapabilities: the HDMI plug state and the routed device.
package o0;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

import java.util.List;

public final class b_2 {
    public final boolean a;
    public final AudioDeviceInfo b;
    public final List c;

    public b_2(boolean a, AudioDeviceInfo b, List c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static b_2 b(Context context, Intent hdmiIntent, e0.d_2 attributes, AudioDeviceInfo device, List devices) {
        boolean plugged = hdmiIntent != null && hdmiIntent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1;
        return new b_2(plugged, device, devices);
    }
}
