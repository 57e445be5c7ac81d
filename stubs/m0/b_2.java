// Stand-in for the media library's AudioOffloadListener.
package m0;

public interface b_2 {
}
