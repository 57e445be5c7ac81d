// Stand-in for the media library's DeviceInfo.
package androidx.media3.common;

public final class DeviceInfo {
    public final int playbackType;

    public DeviceInfo(int playbackType) {
        this.playbackType = playbackType;
    }
}
