// Stand-in for the media library's FlacStreamMetadata: sample rate (e) and total samples (j).
package f1;

public final class v_2 {
    public final int e;
    public final long j;

    public v_2(int e, long j) {
        this.e = e;
        this.j = j;
    }
}
