// Stand-in for a media library callback run once the AudioManager is known.
package h0;

public interface h_2 {
    void c();
}
