// Stand-in for the Flutter embedding's FlutterActivity: keeps the method channels registered by
// name and lets a caller send one method call on a channel, as the Dart side would.
package io.flutter.embedding.android;

import android.app.Activity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodCallHandler;
import io.flutter.plugin.common.MethodChannelResult;

import java.util.HashMap;

public class FlutterActivity extends Activity {
    public final HashMap<String, MethodCallHandler> channels = new HashMap<>();

    public final void registerChannel(String name, MethodCallHandler handler) {
        channels.put(name, handler);
    }

    public final void send(String channel, String method, Object arguments, MethodChannelResult reply) {
        MethodCallHandler handler = channels.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        handler.onMethodCall(new MethodCall(method, arguments), reply);
    }
}
