// Stand-in for the Flutter embedding's BinaryMessenger reply.
package z4;

public interface c_2 {
    void w(Object reply);
}
