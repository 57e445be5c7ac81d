/*
 * Runs off the main thread to fetch an update APK into the cache directory, compare its SHA-256
 * with the expected value and, on a match, stream it into a PackageInstaller session and commit
 * it. Any exception skips the remaining steps. Both outcomes are posted to the main looper, so the
 * reply is never answered from the worker thread. The commit's status goes to a dynamically
 * registered receiver that outlives this run: it launches the confirmation screen on a
 * pending-user-action status and unregisters itself on any other.
 */
package app.update;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannelResult;

import com.daltaren.bum_player.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import media.playback.PlayerTask;

/**
 * Update download, run on its own thread: fetches the APK into the cache, checks its SHA-256 and
 * hands a match to the system installer. The reply (field delegate) is answered on the main thread. The
 * installer's status goes to a receiver that starts its confirmation screen when it asks for one.
 */
public final class UpdateDownloadTask extends MethodChannelResult implements Runnable {
    public final Activity activity;
    public final String sha256;
    public final String apkUrl;
    public final int variant;

    public UpdateDownloadTask(Activity activity, String sha256, String apkUrl, MethodChannelResult result, int variant) {
        super(result);
        this.activity = activity;
        this.sha256 = sha256;
        this.apkUrl = apkUrl;
        this.variant = variant;
    }

    @Override
    public final void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            // A fixed name in the cache directory, so each run overwrites the previous download
            // instead of adding files.
            File apk = new File(activity.getCacheDir(), "update.apk");
            HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            try {
                // Any status but 200 ends the run through the catch below, with the connection
                // still disconnected by the finally block.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                // Both streams close before the hash check, so the file on disk is complete when
                // it is read back.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    copy(in, out);
                }
            } finally {
                connection.disconnect();
            }
            // An exact string comparison, so the expected hash must match MainActivity.sha256Hex
            // in letter case and length.
            if (!MainActivity.sha256Hex(apk).equals(sha256)) {
                // Deleting the mismatched file keeps an unverified APK out of the cache, and no
                // installer session is created in this case.
                apk.delete();
                throw new IOException("SHA-256 mismatch");
            }
            PackageInstaller installer = activity.getPackageManager().getPackageInstaller();
            int sessionId = installer.createSession(
                    new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            // The session closes when this block ends, after commit has been called; the install
            // itself goes on in the installer.
            try (PackageInstaller.Session session = installer.openSession(sessionId)) {
                try (InputStream in = new FileInputStream(apk);
                        OutputStream out = session.openWrite("update.apk", 0, apk.length())) {
                    copy(in, out);
                    // fsync forces the written bytes to storage before the stream closes and the
                    // session is committed.
                    session.fsync(out);
                }
                Context app = activity.getApplicationContext();
                // Prefixing the package name keeps this action apart from other apps' broadcasts.
                String action = app.getPackageName() + ".INSTALL_STATUS";
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // A missing status extra counts as failure, which takes the unregister
                        // branch.
                        int code = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
                        // The receiver stays registered after a pending-user-action status, so the
                        // final status sent after the user answers still reaches it.
                        if (code == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                            Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                            // The receiver was registered on the application context, and starting
                            // an activity from a non-activity context requires
                            // FLAG_ACTIVITY_NEW_TASK.
                            context.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else {
                            // Success and every failure end here, so the first final status
                            // removes the receiver.
                            context.unregisterReceiver(this);
                        }
                    }
                };
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    app.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    app.registerReceiver(receiver, new IntentFilter(action));
                }
                // Using the session id as request code keeps one session's PendingIntent apart
                // from another's; FLAG_MUTABLE lets the installer add its status extras to this
                // package-restricted intent.
                PendingIntent status = PendingIntent.getBroadcast(app, sessionId,
                        new Intent(action).setPackage(app.getPackageName()), PendingIntent.FLAG_MUTABLE);
                session.commit(status.getIntentSender());
            }
            // Success means the commit was handed to the installer, not that installation
            // finished; the outcome arrives later at the receiver.
            main.post(new PlayerTask(12, this, Boolean.TRUE));
        } catch (Exception e) {
            // Catches every exception, so network, hash, file and installer errors all share this
            // one reply path.
            main.post(new PlayerTask(13, delegate, e));
        }
    }

    // InputStream.transferTo needs API 33, so the bytes are copied in 8 KB chunks.
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 only at end of stream; a zero-byte read writes nothing and the loop
        // continues.
        while ((n = in.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
    }
}
