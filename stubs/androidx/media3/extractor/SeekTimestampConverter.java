// Stand-in for the media library's seek point converter: a time (us) to a sample index.
package androidx.media3.extractor;

public interface SeekTimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
