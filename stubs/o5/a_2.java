// Stand-in for the Kotlin standard library's coerceIn(0, max).
package o5;

public final class a_2 {
    public static int d(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }
}
