// Stand-in for the media library's seek point converter: a time (us) to a sample index.
package f1;

public interface h_2 {
    long c(long timeUs);
}
