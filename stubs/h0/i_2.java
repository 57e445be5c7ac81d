// Stand-in for the media library's ListenerSet.Event: one event handed to one listener.
package h0;

public interface i_2 {
    void a(Object listener);
}
