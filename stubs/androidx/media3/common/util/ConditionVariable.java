// Stand-in for a media library callback run once the AudioManager is known.
package androidx.media3.common.util;

public interface ConditionVariable {
    void open();
}
