// Stand-in for the Flutter embedding's platform view holder.
package io.flutter.plugin.platform;

public final class d_2 {
    public Object m;
    public Object n;
}
