/*
 * Static wrappers that each make one platform call: building and configuring an
 * ImageReader.Builder, waiting on a SyncFence, making ResolveInfoFlags, turning off auto
 * handwriting, registering a back callback and unhiding a SurfaceControl.Builder. The three
 * ImageReader setters change the builder passed in, so a caller applies them to the builder from
 * newImageReaderBuilder before building it.
 */
package compat.android.api;

import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.view.SurfaceControl;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class AndroidApiCompat {
    public static ImageReader.Builder newImageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }

    public static void awaitFence(SyncFence syncFence) {
        // Blocks the calling thread until the fence signals, with no timeout.
        syncFence.awaitForever();
    }

    public static void noOp() {
    }

    public static PackageManager.ResolveInfoFlags matchDefaultOnlyResolveInfoFlags() {
        // Limits intent resolution to activities that accept the default category.
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        // Zero applies no filtering flags.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static void disableAutoHandwriting(View view) {
        view.setAutoHandwritingEnabled(false);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBackInvokedCallback);
    }

    public static void limitMaxImages(ImageReader.Builder builder) {
        // Caps the reader at 7 images acquired at the same time.
        builder.setMaxImages(7);
    }

    public static void setPrivateImageFormat(ImageReader.Builder builder) {
        // PRIVATE leaves the image layout opaque, so pixels are not read on the CPU.
        builder.setImageFormat(ImageFormat.PRIVATE);
    }

    public static void setUsageFlag(ImageReader.Builder builder) {
        // The buffers are allocated so the GPU can sample them as textures.
        builder.setUsage(HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    public static void showSurface(SurfaceControl.Builder builder) {
        builder.setHidden(false);
    }
}
