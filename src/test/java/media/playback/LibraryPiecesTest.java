package media.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a4.f0_2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import app.platform.PlatformCallHandler;

import com.google.common.collect.ImmutableList;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.util.SecretBytes;

import crypto.tink.mac.AesCmacProtoSerialization;

import e0.g1_2;
import e0.p0_2;

import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import m0.f1_2;
import m0.j0_2;
import m0.z_2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<List<Object>> heard = new ArrayList<>();
    private m0.e0_2 player;

    /** Hears the player and analytics events, as the method's letter and its argument. */
    private final class Listener implements p0_2, n0.b_2 {
        public void a(g1_2 v) { hear("a", v, player.i0); }
        public void x(int v) { hear("x", v); }
        public void Y(boolean v) { hear("Y", v); }
        public void G(e0.e0_2 v) { hear("G", v); }
        public void J(e0.d_2 v) { hear("J", v); }
        public void I(e0.b1_2 v) { hear("I", v); }
        public void g(g0.d_2 v) { hear("g", v); }
        public void u(e0.g0_2 v) { hear("u", v); }
        public void q(List v) { hear("q", v); }
        public void j(m0.c_2 v) { hear("j", v); }
        public void K(e0.k0_2 v) { hear("K", v); }
        public void C(w0.y_2 v) { hear("C", v); }
    }

    private final Listener listener = new Listener();

    private void hear(Object... event) {
        heard.add(List.of(event));
    }

    private m0.e0_2 newPlayer() {
        m0.n_2 builder = new m0.n_2(context, new m0.i_2(context));
        builder.d = new m0.m_2(0, new w0.p_2(context));
        player = new m0.e0_2(builder);
        player.m.a(listener);
        return player;
    }

    private static j0_2 update(int state, boolean discontinuity, int reason) {
        j0_2 update = new j0_2(new f1_2(e0.w0_2.a, new w0.c0_2(null, -1), 0, state, null, e0.d1_2.b, 0));
        update.b = 1;
        update.d = discontinuity;
        update.e = reason;
        return update;
    }

    private static void joinWakeLockThreads() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("ExoPlayer:WakeLockManager")) thread.join(5000);
        }
    }

    @Test
    public void playerTaskCases() throws Exception {
        // Case 9: the active connection gives the network type; from API 31 LTE goes through the
        // telephony callback, which reports 10 under a 5G NSA display.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        shadowOf(context.getSystemService(TelephonyManager.class)).setTelephonyDisplayInfo(
                ShadowTelephonyManager.createTelephonyDisplayInfo(TelephonyManager.NETWORK_TYPE_LTE,
                        TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
        h0.x_2 observer = new h0.x_2(Runnable::run);
        int[][] networks = { { -1, 0, 1 }, { ConnectivityManager.TYPE_WIFI, 0, 2 },
                { ConnectivityManager.TYPE_ETHERNET, 0, 7 },
                { ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, 3 },
                { ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, 10 } };
        for (int[] network : networks) {
            shadowOf(connectivity).setActiveNetworkInfo(network[0] < 0 ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, network[0], network[1], true, NetworkInfo.State.CONNECTED));
            new PlayerTask(9, new h0.w_2(0, observer), context).run();
            assertEquals(network[2], observer.networkType);
        }

        // Case 15: an update applies only when the pending count reaches zero, with the
        // discontinuity latched from an earlier update.
        newPlayer();
        f1_2 initial = player.n0;
        player.J = 2;
        new PlayerTask(15, player, update(2, true, 4)).run();
        assertSame(initial, player.n0);
        assertTrue(player.L);
        j0_2 ready = update(3, false, 0);
        new PlayerTask(15, player, ready).run();
        assertSame(ready.f, player.n0);
        assertEquals(4, player.K);
        assertFalse(player.L);
        assertEquals(List.of(List.of("x", 3)), heard);

        // Case 3: the video size is set before listeners hear it.
        heard.clear();
        g1_2 size = new g1_2(1280, 720);
        new PlayerTask(3, new f0_2(new z_2(player)), size).run();
        assertEquals(List.of(List.of("a", size, size)), heard);

        // Cases 10 and 11: the wake lock is released only while the flag holds.
        PowerManager.WakeLock lock = context.getSystemService(PowerManager.class)
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test");
        lock.acquire();
        h0.r0_2 manager = new h0.r0_2(new f0_2(lock));
        AtomicBoolean setLater = new AtomicBoolean(false);
        new PlayerTask(10, manager, setLater).run();
        setLater.set(true);
        joinWakeLockThreads();
        new PlayerTask(11, manager.a, new AtomicBoolean(false)).run();
        assertTrue(lock.isHeld());
        new PlayerTask(10, manager, new AtomicBoolean(true)).run();
        joinWakeLockThreads();
        assertFalse(lock.isHeld());
    }

    @Test
    public void errorTaskSendsSkipSilenceOnlyOnChange() {
        o0.r_2 dispatcher = new o0.r_2(new z_2(newPlayer()));
        new ErrorTask(dispatcher, true).run();
        new ErrorTask(dispatcher, true).run();
        new ErrorTask(dispatcher, false).run();
        assertEquals(List.of(List.of("Y", true), List.of("Y", false)), heard);
    }

    @Test
    public void platformCallHandlerCallbacks() throws Exception {
        // a(): each variant's payload reaches its listener method; 11 reads the player's metadata.
        newPlayer().R = new e0.e0_2();
        Object[][] variants = { { 7, "G", e0.e0_2.C }, { 8, "J", new e0.d_2(1) }, { 9, "I", new e0.b1_2(1f) },
                { 10, "g", new g0.d_2(List.of()) }, { 12, "u", new e0.g0_2(0) }, { 13, "q", List.of() },
                { 17, "j", new m0.c_2() }, { 18, "K", new e0.k0_2("E", "m", null) }, { 19, "C", new w0.y_2(1) } };
        for (Object[] variant : variants) {
            heard.clear();
            new PlatformCallHandler((Integer) variant[0], variant[2]).a(listener);
            assertEquals(List.of(List.of(variant[1], variant[2])), heard);
        }
        heard.clear();
        new PlatformCallHandler(11, new z_2(player)).a(listener);
        new PlatformCallHandler(20, "ignored").a(listener);
        assertEquals(List.of(List.of("G", player.R)), heard);

        // c(): a time becomes a sample index within the stream.
        PlatformCallHandler seek = new PlatformCallHandler(0, new f1.v_2(44100, 100000));
        assertEquals(22050, seek.c(500000));
        assertEquals(99999, seek.c(10000000));
        assertEquals(0, seek.c(-1000000));

        // b(): one track info per track, with its index and support.
        ImmutableList infos = new PlatformCallHandler(0, new z0.k_2(new HashMap(), new HashSet()))
                .b(3, new e0.x0_2(new e0.q_2(null, null, null), new e0.q_2(null, null, null)), new int[] { 4, 1 });
        assertEquals(2, infos.size());
        z0.h_2 first = (z0.h_2) infos.get(0), second = (z0.h_2) infos.get(1);
        assertEquals(List.of(3, 0, 4, 3, 1, 1), List.of(first.a, first.c, first.e, second.a, second.c, second.e));

        // w(): the key event reply, false for no reply and for bad JSON (logged).
        e0.n_2 response = new e0.n_2();
        PlatformCallHandler reply = new PlatformCallHandler(0, new PlatformCallHandler(0, response));
        reply.w(new JSONObject().put("handled", true));
        assertTrue(response.handled);
        reply.w(null);
        assertFalse(response.handled);
        reply.w(new JSONObject().put("handled", true));
        reply.w(new JSONObject());
        assertFalse(response.handled);
        assertEquals(1, ShadowLog.getLogsForTag("KeyEventChannel").size());
    }

    @Test
    public void aesCmacVariantsAndAvailability() throws Exception {
        AesCmacParameters.Variant[] variants = { AesCmacParameters.Variant.TINK, AesCmacParameters.Variant.CRUNCHY,
                AesCmacParameters.Variant.LEGACY, AesCmacParameters.Variant.NO_PREFIX };
        OutputPrefixType[] prefixes = { OutputPrefixType.TINK, OutputPrefixType.CRUNCHY, OutputPrefixType.LEGACY,
                OutputPrefixType.RAW };
        for (int i = 0; i < 4; i++) {
            assertEquals(prefixes[i], AesCmacProtoSerialization.a(variants[i]));
            assertSame(variants[i], AesCmacProtoSerialization.b(prefixes[i]));
        }
        assertThrows(GeneralSecurityException.class, () -> AesCmacProtoSerialization.a(null));
        assertThrows(GeneralSecurityException.class, () -> AesCmacProtoSerialization.b(OutputPrefixType.UNKNOWN_PREFIX));

        AesCmacKey key = AesCmacKey.builder()
                .setParameters(AesCmacParameters.builder().setKeySizeBytes(16).setTagSizeBytes(16)
                        .setVariant(AesCmacParameters.Variant.TINK).build())
                .setAesKeyBytes(SecretBytes.copyFrom(new byte[16], InsecureSecretKeyAccess.get()))
                .setIdRequirement(1).build();
        Provider empty = new Provider("Empty", "1", "") {
        };
        assertEquals("AES-CMAC not available.",
                assertThrows(GeneralSecurityException.class, () -> crypto.tink.mac.b_2.a(key, empty)).getMessage());
        // TinkFipsUtil.setFipsRestricted() needs a FIPS build of Conscrypt, so FIPS mode is set on
        // its flag directly.
        Field fipsFlag = TinkFipsUtil.class.getDeclaredField("isRestrictedToFips");
        fipsFlag.setAccessible(true);
        ((AtomicBoolean) fipsFlag.get(null)).set(true);
        try {
            assertEquals("Cannot use AES-CMAC in FIPS-mode.",
                    assertThrows(GeneralSecurityException.class, () -> crypto.tink.mac.b_2.a(key, empty)).getMessage());
        } finally {
            TinkFipsUtil.unsetFipsRestricted();
        }
    }
}
