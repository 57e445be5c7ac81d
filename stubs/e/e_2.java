// Stand-in for a font request callback.
package e;

import android.graphics.Typeface;

public final class e_2 {
    public Typeface typeface;

    // onTypefaceRetrieved
    public void e(Typeface typeface) {
        this.typeface = typeface;
    }
}
