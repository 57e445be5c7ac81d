/*
 * Static helpers that each apply one platform setting: key generation that requires an unlocked
 * device, and software allocation for image decoding.
 */
package app.crypto;

import android.graphics.ImageDecoder;
import android.security.keystore.KeyGenParameterSpec;

public abstract class ApiCompat {
    public static KeyGenParameterSpec.Builder requireUnlockedDevice(KeyGenParameterSpec.Builder builder) {
        return builder.setUnlockedDeviceRequired(true);
    }

    public static void configureDecoder(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
