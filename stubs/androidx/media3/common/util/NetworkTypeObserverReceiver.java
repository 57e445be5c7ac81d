// Stand-in for the media library's network type receiver: a connectivity change runs PlayerTask
// case 9 for its observer.
package androidx.media3.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import media.playback.PlayerTask;

public final class NetworkTypeObserverReceiver extends BroadcastReceiver {
    public final int variant;
    public final Object observer;

    public NetworkTypeObserverReceiver(int variant, Object observer) {
        this.variant = variant;
        this.observer = observer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new PlayerTask(9, this, context).run();
    }
}
