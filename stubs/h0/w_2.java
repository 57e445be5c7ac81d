// Stand-in for the media library's network type receiver: a connectivity change runs PlayerTask
// case 9 for its observer (b).
package h0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import media.playback.PlayerTask;

public final class w_2 extends BroadcastReceiver {
    public final int a;
    public final Object b;

    public w_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new PlayerTask(9, this, context).run();
    }
}
