// Stand-in for the Flutter embedding's picture-in-picture helper.
package io.flutter.view;

import android.app.PictureInPictureParams;

public final class PictureInPictureApiCompat {
    public static PictureInPictureParams.Builder newPictureInPictureParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
