// Stand-in for the media library's DecoderCounters.
package m0;

public final class c_2 {
    public int a;
}
