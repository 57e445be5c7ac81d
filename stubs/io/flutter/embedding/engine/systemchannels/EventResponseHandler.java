// Stand-in for the Flutter embedding's key event response handler.
package io.flutter.embedding.engine.systemchannels;

public final class EventResponseHandler {
    public Boolean handled;

    public void onFrameworkResponse(boolean handled) {
        this.handled = handled;
    }
}
