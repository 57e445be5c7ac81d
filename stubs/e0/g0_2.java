// Stand-in for the media library's DeviceInfo.
package e0;

public final class g0_2 {
    public final int a;

    public g0_2(int a) {
        this.a = a;
    }
}
