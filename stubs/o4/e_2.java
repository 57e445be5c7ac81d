// Stand-in for the Flutter embedding's FlutterActivity: keeps the method channels registered by
// name and lets a caller send one method call on a channel, as the Dart side would.
package o4;

import android.app.Activity;

import i4.i_2;

import java.util.HashMap;

import z4.k_2;

public class e_2 extends Activity {
    public final HashMap<String, k_2> channels = new HashMap<>();

    public final void registerChannel(String name, k_2 handler) {
        channels.put(name, handler);
    }

    public final void send(String channel, String method, Object arguments, i_2 reply) {
        k_2 handler = channels.get(channel);
        if (handler == null) {
            reply.b();
            return;
        }
        handler.x(new r_2(method, arguments), reply);
    }
}
