// Stand-in for a font request callback.
package androidx.core.provider;

import android.graphics.Typeface;

public final class FontRequestCallback {
    public Typeface typeface;

    public void onTypefaceRetrieved(Typeface typeface) {
        this.typeface = typeface;
    }
}
