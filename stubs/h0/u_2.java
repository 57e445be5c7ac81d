// Stand-in for the media library's display info callback: 5G NSA and 5G advanced report 10.
package h0;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class u_2 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final x_2 a;

    public u_2(x_2 a) {
        this.a = a;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        a.c(override == 3 || override == 4 || override == 5 ? 10 : 5);
    }
}
