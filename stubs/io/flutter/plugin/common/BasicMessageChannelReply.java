// Stand-in for the Flutter embedding's BinaryMessenger reply.
package io.flutter.plugin.common;

public interface BasicMessageChannelReply {
    void reply(Object reply);
}
