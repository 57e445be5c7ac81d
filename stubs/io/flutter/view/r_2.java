// Stand-in for the Flutter embedding's picture-in-picture helper.
package io.flutter.view;

import android.app.PictureInPictureParams;

public final class r_2 {
    public static PictureInPictureParams.Builder b() {
        return new PictureInPictureParams.Builder();
    }
}
