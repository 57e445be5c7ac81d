// Stand-in for the Kotlin standard library's string helpers.
package v5;

public final class b_2 {
    // trim
    public static CharSequence H(CharSequence text) {
        return text.toString().trim();
    }

    // substringBefore('?')
    public static String G(String text) {
        int index = text.indexOf('?');
        return index >= 0 ? text.substring(0, index) : text;
    }

    // indexOf(char), -1 when absent
    public static int D(CharSequence text, char c) {
        return text.toString().indexOf(c);
    }

    // dropLast(n)
    public static String C(String text, int n) {
        return text.substring(0, Math.max(0, text.length() - n));
    }

    // isBlank
    public static boolean E(CharSequence text) {
        return text.toString().trim().isEmpty();
    }
}
