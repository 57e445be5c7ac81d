// Stand-in for the media library's DecoderOutputBuffer.
package k0;

public class h_2 {
    public long a;
}
