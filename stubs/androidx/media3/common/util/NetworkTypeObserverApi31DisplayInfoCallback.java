// Stand-in for the media library's display info callback: 5G NSA and 5G advanced report 10.
package androidx.media3.common.util;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class NetworkTypeObserverApi31DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeObserver instance;

    public NetworkTypeObserverApi31DisplayInfoCallback(NetworkTypeObserver instance) {
        this.instance = instance;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        instance.updateNetworkType(override == 3 || override == 4 || override == 5 ? 10 : 5);
    }
}
