// Stand-in for the media library's audio routing tracker: its sink holder (l), handler and
// routing listener.
package androidx.media3.exoplayer.audio;

import android.os.Handler;

public final class DefaultAudioSinkOnRoutingChangedListenerApi24 {
    public final Object l;
    public final Handler handler;
    public Object listener;

    public DefaultAudioSinkOnRoutingChangedListenerApi24(Object l, Handler handler, Object listener) {
        this.l = l;
        this.handler = handler;
        this.listener = listener;
    }
}
