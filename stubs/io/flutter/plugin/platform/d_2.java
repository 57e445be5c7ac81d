// Stand-in for a holder that the shrunk build placed in the Flutter embedding's platform package:
// PlayerTask's default case reads a lock holder (m) and a component to notify (n) from it.
package io.flutter.plugin.platform;

public final class d_2 {
    public Object m;
    public Object n;
}
