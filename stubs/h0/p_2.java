// Stand-in for the media library's Consumer.
package h0;

public interface p_2 {
    void accept(Object value);
}
