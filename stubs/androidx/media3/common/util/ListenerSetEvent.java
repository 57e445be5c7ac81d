// Stand-in for the media library's ListenerSet.Event: one event handed to one listener.
package androidx.media3.common.util;

public interface ListenerSetEvent {
    void invoke(Object listener);
}
