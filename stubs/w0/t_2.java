// Stand-in for the media library's LoadEventInfo.
package w0;

public final class t_2 {
}
