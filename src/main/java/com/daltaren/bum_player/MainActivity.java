/*
 * Runs the Flutter UI as a fullscreen activity and registers the "bum_player/platform" channel
 * with a PlatformCallHandler. onCreate builds the embedded TV player manager, turns on immersive
 * mode and then registers the channel. onDestroy calls disposeAll on that manager before the
 * activity is torn down. A result for requestCode is answered at most once through pendingResult.
 * Static and instance helpers report whether the device is a TV and compute a file's SHA-256
 * digest as text.
 */
package com.daltaren.bum_player;

import app.embedded.EmbeddedTvPlayerManager;
import app.platform.PlatformCallHandler;
import app.player.HexByteFormatter;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodChannelResult;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MainActivity extends FlutterActivity {
    public static final int DEFAULT_FLAG = 0;
    /** Immersive sticky fullscreen with hidden navigation, as the app's screens use it. */
    public static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    /**
     * Only activity results carrying this code are handled by onActivityResult.
     */
    public final int requestCode = 9042;
    public final String platformChannel = "bum_player/platform";

    /**
     * The callback for the result still owed; onActivityResult clears it before replying, so each
     * callback is answered only once.
     */
    public MethodChannelResult pendingResult;
    public EmbeddedTvPlayerManager embeddedTvPlayers;

    /**
     * Reads the file in 8192-byte chunks until read returns -1 at end of stream, then digests the
     * whole content. A missing or unreadable file surfaces as IOException.
     */
    public static String sha256Hex(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest mdSHA256 = MessageDigest.getInstance("SHA-256");
        try (FileInputStream inputStream = new FileInputStream(file)) {
            byte[] dataBytes = new byte[8192];
            int n;
            while ((n = inputStream.read(dataBytes)) >= 0) {
                mdSHA256.update(dataBytes, 0, n);
            }
        }
        byte[] digest = mdSHA256.digest();
        // joinToString uses no separator, prefix or postfix, and a limit of -1 means no
        // truncation, so the "..." marker is never added. Each digest byte goes through
        // HexByteFormatter.
        return ArraysKt.joinToString(digest, "", "", "", -1, "...", new HexByteFormatter());
    }

    /**
     * The leanback feature check comes first, and the UI mode type is checked only if that feature
     * is absent.
     */
    public final boolean isLeanbackDevice() {
        if (getPackageManager().hasSystemFeature("android.software.leanback")) {
            return true;
        }
        return ((UiModeManager) getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType()
                == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public final void setImmersiveMode(boolean enabled) {
        // setSystemUiVisibility replaces the whole flag set, so passing false clears every
        // immersive flag and keeps only LAYOUT_STABLE.
        getWindow().getDecorView().setSystemUiVisibility(
                enabled
                        ? IMMERSIVE_FLAGS
                        : View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
    }

    @Override
    public final void onActivityResult(int request_code, int result_code, Intent data) {
        super.onActivityResult(request_code, result_code, data);
        if (request_code != this.requestCode) return;
        // A matching code with no pending callback is ignored.
        MethodChannelResult result = this.pendingResult;
        if (result == null) return;
        this.pendingResult = null;

        if (result_code != RESULT_OK) {
            // A cancelled or failed result is reported as success with null, not as an error.
            result.success(null);
            return;
        }

        // The map always has these seven keys. With null data every value is null, and missing
        // extras default to 0 for the longs and false for "ended".
        result.success(MapsKt.mapOf(
                new Pair("selectedId", data != null ? data.getStringExtra("selectedId") : null),
                new Pair("positionMs", data != null ? Long.valueOf(data.getLongExtra("positionMs", 0L)) : null),
                new Pair("durationMs", data != null ? Long.valueOf(data.getLongExtra("durationMs", 0L)) : null),
                new Pair("ended", data != null ? Boolean.valueOf(data.getBooleanExtra("ended", false)) : null),
                new Pair("errorCodeName", data != null ? data.getStringExtra("errorCodeName") : null),
                new Pair("errorDiagnostic", data != null ? data.getStringExtra("errorDiagnostic") : null),
                new Pair("action", data != null ? data.getStringExtra("action") : null)
        ));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The manager is assigned before the channel is registered, so it already exists when the
        // handler is created.
        this.embeddedTvPlayers = new EmbeddedTvPlayerManager(this);
        this.setImmersiveMode(true);
        registerChannel(platformChannel, new PlatformCallHandler(0, this));
    }

    @Override
    public final void onDestroy() {
        // The check skips disposal when onCreate never assigned the manager. Disposal runs before
        // super.onDestroy.
        if (this.embeddedTvPlayers != null) {
            if (this.embeddedTvPlayers == null) {
                Intrinsics.throwUninitializedPropertyAccessException("embeddedTvPlayers");
                throw null;
            }
            this.embeddedTvPlayers.disposeAll();
        }
        super.onDestroy();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Sets the immersive flags again whenever the window regains focus, not only once in
        // onCreate.
        if (hasFocus) {
            this.setImmersiveMode(true);
        }
    }
}
