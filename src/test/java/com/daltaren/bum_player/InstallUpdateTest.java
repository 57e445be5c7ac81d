/*
 * Robolectric tests of the installAppUpdate call: argument checks, the install-permission prompt,
 * the full download, verify and commit path, and the hash-mismatch failure. The install helper
 * stands up a real HTTPS server with a freshly generated self-signed key and points
 * HttpsURLConnection's default socket factory at a context that trusts it. HeldSession keeps the
 * commit's status receiver, so a test can send the installer's status broadcasts itself and watch
 * the confirmation screen and the receiver registration.
 */
package com.daltaren.bum_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.os.Looper;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import io.flutter.plugin.common.MethodChannelResult;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPackageInstaller;

// The JDK's own TLS serves and fetches the update; Conscrypt as first provider breaks its setup.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class InstallUpdateTest {
    /**
     * Only this scheme, host and path are accepted; each bad case below changes one of them.
     */
    private static final String URL = "https://updates.example/downloads/daltaren-android.apk";
    private static final byte[] APK = "update apk".getBytes(StandardCharsets.UTF_8);
    /**
     * 64 well-formed lowercase hex digits that are not the digest of APK, for checks that stop
     * before hashing or must fail it.
     */
    private static final String HASH = "0123456789abcdef".repeat(4);

    @Test
    public void rejectsOtherSourcesAndAsksForInstallPermission() {
        MainActivity activity = Harness.start();
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        // The cases use http, another host, another file name, and a 64-character hash ending in
        // the non-hex "g".
        String[][] bad = {
            {"http://updates.example/downloads/daltaren-android.apk", HASH},
            {"https://other.example/downloads/daltaren-android.apk", HASH},
            {"https://updates.example/downloads/other.apk", HASH},
            {URL, HASH.substring(1) + "g"},
        };
        for (String[] args : bad) {
            MethodChannelResult reply = Harness.call(activity, "installAppUpdate", Map.of("apkUrl", args[0], "sha256", args[1]));
            // The URL and hash form the assertion message, naming the case that failed.
            assertEquals(args[0] + " " + args[1], "invalid_update", reply.errorCode);
        }
        // No rejected call opens anything, not even the permission screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        MethodChannelResult reply = Harness.call(activity, "installAppUpdate", Map.of("apkUrl", URL, "sha256", HASH));
        // Without install permission the reply is the value "permission_required", not an error,
        // and the unknown-sources settings for this package open.
        assertEquals("permission_required", reply.value);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
        assertEquals("package:com.daltaren.bum_player", settings.getDataString());
    }

    /** Keeps the commit's status receiver until the test gives a status, as the system's installer does. */
    @Implements(PackageInstaller.Session.class)
    public static class HeldSession extends ShadowPackageInstaller.ShadowSession {
        /**
         * Static, so it holds the sender from the latest commit in this JVM, which sendStatus then
         * reads.
         */
        static IntentSender status;

        @Implementation
        @Override
        protected void commit(IntentSender statusReceiver) {
            // Holding the sender instead of reporting a status leaves the registered receiver
            // waiting until the test sends one.
            status = statusReceiver;
        }
    }

    @Test
    @Config(shadows = HeldSession.class)
    public void downloadsChecksCommitsAndStartsTheInstallersConfirmation() throws Exception {
        MainActivity activity = Harness.start();
        boolean[] onMain = new boolean[1];
        MethodChannelResult reply = new MethodChannelResult() {
            @Override
            public void success(Object result) {
                // Records whether the success reply runs on the main looper, where
                // UpdateDownloadTask posts it.
                onMain[0] = Looper.getMainLooper().isCurrentThread();
                super.success(result);
            }
        };
        // The expected hash is computed from the served bytes, so the check passes.
        install(activity, HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(APK)), reply);
        assertEquals(Boolean.TRUE, reply.value);
        assertTrue(onMain[0]);
        // Exactly one session was created and committed, but nothing is started until a status
        // arrives.
        assertEquals(1, activity.getPackageManager().getPackageInstaller().getAllSessions().size());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent confirm = new Intent("confirm");
        // A pending-user-action status starts the intent carried in EXTRA_INTENT with
        // FLAG_ACTIVITY_NEW_TASK and keeps the receiver registered.
        sendStatus(PackageInstaller.STATUS_PENDING_USER_ACTION, confirm);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("confirm", started.getAction());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());

        // A final status starts nothing and unregisters the receiver.
        sendStatus(PackageInstaller.STATUS_SUCCESS, confirm);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
    }

    /** Sends the held status receiver a status the way the installer does. */
    private static void sendStatus(int status, Intent confirm) throws Exception {
        HeldSession.status.sendIntent(RuntimeEnvironment.getApplication(), 0, new Intent()
                .putExtra(PackageInstaller.EXTRA_STATUS, status).putExtra(Intent.EXTRA_INTENT, confirm), null, null);
        // Delivery happens on the main looper, so idling it runs the receiver before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anotherHashFailsTheDownloadWithoutInstalling() throws Exception {
        MainActivity activity = Harness.start();
        MethodChannelResult reply = new MethodChannelResult();
        // A hash that doesn't match the download answers download_failed before any session
        // exists.
        install(activity, HASH, reply);
        assertEquals("download_failed", reply.errorCode);
        assertTrue(activity.getPackageManager().getPackageInstaller().getAllSessions().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Serves APK over HTTPS on 127.0.0.1:443 as updates.example while the update call runs. */
    private static void install(MainActivity activity, String hash, MethodChannelResult reply) throws Exception {
        // Granting install permission skips the settings prompt, so the download starts.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        File store = Files.createTempFile("updates", ".p12").toFile();
        // keytool creates the keystore itself, so the empty temporary file is removed first and
        // only its path is kept.
        store.delete();
        // The SAN matches the URL's host, so hostname verification passes for this EC key pair,
        // valid for two days.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keyalg", "EC", "-alias", "updates", "-dname", "CN=updates.example", "-ext", "SAN=dns:updates.example",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "changeit")
                .start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        store.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keys, "changeit".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        // The trust manager uses the same keystore, so the self-signed certificate is the one the
        // client trusts.
        tmf.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        // Port 443 is the https default, so the URL needs no port.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/downloads/daltaren-android.apk", exchange -> {
            exchange.sendResponseHeaders(200, APK.length);
            exchange.getResponseBody().write(APK);
            exchange.close();
        });
        // The default factory is global, so it is saved here and restored in the finally block for
        // later tests.
        SSLSocketFactory saved = HttpsURLConnection.getDefaultSSLSocketFactory();
        server.start();
        try {
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
            activity.send(activity.platformChannel, "installAppUpdate", Map.of("apkUrl", URL, "sha256", hash), reply);
            // Waits up to 5 s for the reply, which is posted from the download thread.
            assertTrue(Harness.settle(() -> reply.answered));
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(saved);
            // A delay of 0 stops the server at once.
            server.stop(0);
        }
    }
}
