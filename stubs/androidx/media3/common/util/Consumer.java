// Stand-in for the media library's Consumer.
package androidx.media3.common.util;

public interface Consumer {
    void accept(Object value);
}
