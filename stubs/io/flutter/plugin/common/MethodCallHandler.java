// Stand-in for the Flutter embedding's MethodCallHandler.
package io.flutter.plugin.common;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodChannelResult result);
}
