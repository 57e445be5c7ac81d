// Stand-in for the media library's LoadEventInfo.
package androidx.media3.exoplayer.source;

public final class LoadEventInfo {
}
