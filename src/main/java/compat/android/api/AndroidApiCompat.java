package compat.android.api;

import android.content.pm.PackageManager;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.view.SurfaceControl;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Most methods here call APIs from Android 13 (API 33), so callers must check the SDK level first.
 */
public abstract class AndroidApiCompat {
    public static ImageReader.Builder newImageReaderBuilder(int i, int i2) {
        return new ImageReader.Builder(i, i2);
    }

    public static void awaitFence(SyncFence syncFence) {
        // Blocks the calling thread with no timeout until the fence signals.
        syncFence.awaitForever();
    }

    public static void noOp() {
    }

    // 65536 is PackageManager.MATCH_DEFAULT_ONLY
    public static PackageManager.ResolveInfoFlags matchDefaultOnlyResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        // Flags of 0 apply no resolve filtering.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static void disableAutoHandwriting(View view) {
        view.setAutoHandwritingEnabled(false);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        // Priority 0 is OnBackInvokedDispatcher.PRIORITY_DEFAULT.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, onBackInvokedCallback);
    }

    public static void limitMaxImages(ImageReader.Builder builder) {
        // At most 7 images can be held at once. Acquiring another before closing one throws
        // IllegalStateException.
        builder.setMaxImages(7);
    }

    // 34 is ImageFormat.PRIVATE
    public static void setPrivateImageFormat(ImageReader.Builder builder) {
        builder.setImageFormat(34);
    }

    // 256 is HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE
    public static void setUsageFlag(ImageReader.Builder builder) {
        builder.setUsage(256L);
    }

    public static void showSurface(SurfaceControl.Builder builder) {
        // The surface is visible as soon as it is created.
        builder.setHidden(false);
    }
}
