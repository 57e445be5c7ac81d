// Stand-in for the media library's AudioRendererEventListener.
package o0;

public interface s_2 {
}
