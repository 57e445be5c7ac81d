// Stand-in for the Kotlin standard library's Result.Failure holder.
package g5;

public final class c_2 {
    public final Throwable a;

    public c_2(Throwable a) {
        this.a = a;
    }
}
