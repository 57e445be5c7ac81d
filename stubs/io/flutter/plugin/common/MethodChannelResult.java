// Stand-in for the Flutter embedding's MethodChannel.Result: the reply to one call, kept for the
// caller that sent it. Field delegate is a reply that this one hands on to.
package io.flutter.plugin.common;

public class MethodChannelResult {
    public Object delegate;
    public boolean answered;
    public Object value;
    public String errorCode;
    public String errorMessage;
    public boolean notImplemented;

    public MethodChannelResult() {
    }

    public MethodChannelResult(Object delegate) {
        this.delegate = delegate;
    }

    public void success(Object result) {
        answered = true;
        value = result;
    }

    /**
     * details is dropped here, while Flutter's Result passes it on to the Dart caller's
     * PlatformException.
     */
    public void error(String code, String message, Object details) {
        answered = true;
        errorCode = code;
        errorMessage = message;
    }

    public void notImplemented() {
        answered = true;
        notImplemented = true;
    }
}
