// Stand-in for the Flutter embedding's MethodCallHandler.
package io.flutter.plugin.common;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannelResult;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodChannelResult result);
}
