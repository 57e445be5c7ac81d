/*
 * Runs library pieces one at a time under Robolectric: PlayerTask cases, ErrorTask,
 * PlatformCallHandler variants, and the AES-CMAC serialization and availability checks. Listener
 * records every player and analytics callback into heard as the callback's name followed by its
 * arguments. Each test then compares heard with the exact list of calls it expects. newPlayer()
 * builds the ExoPlayer that Listener reads and registers the listener, so it must run before any
 * case that reaches the player's listeners.
 */
package media.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.PlayerListener;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.NetworkTypeObserverReceiver;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerBuilder;
import androidx.media3.exoplayer.ExoPlayerImplComponentListener;
import androidx.media3.exoplayer.PlaybackInfo;
import androidx.media3.exoplayer.PlaybackInfoUpdate;
import androidx.media3.exoplayer.WakeLockManager;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListenerEventDispatcher;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaPeriodId;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelectorAudioTrackInfo;
import androidx.media3.extractor.FlacStreamMetadata;

import a4.f0_2;

import app.platform.PlatformCallHandler;

import com.google.common.collect.ImmutableList;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.util.SecretBytes;

import crypto.tink.mac.AesCmacProtoSerialization;
import crypto.tink.mac.ChunkedAesCmacConscrypt;

import io.flutter.embedding.engine.systemchannels.EventResponseHandler;

import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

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
    /**
     * One entry per callback, in call order: its name, then its arguments. Tests clear it between
     * cases so each comparison sees only its own calls.
     */
    private final List<List<Object>> heard = new ArrayList<>();
    /**
     * Set by newPlayer(); onVideoSizeChanged reads it, so a player must exist before any size
     * event arrives.
     */
    private ExoPlayer player;

    /** Hears the player and analytics events, as the method's name and its argument. */
    private final class Listener implements PlayerListener, AnalyticsListener {
        /**
         * The player's own videoSize is recorded next to the argument, which shows whether the
         * field was already set when listeners heard the change.
         */
        public void onVideoSizeChanged(VideoSize v) { hear("onVideoSizeChanged", v, player.videoSize); }
        public void onPlaybackStateChanged(int v) { hear("onPlaybackStateChanged", v); }
        public void onSkipSilenceEnabledChanged(boolean v) { hear("onSkipSilenceEnabledChanged", v); }
        public void onMediaMetadataChanged(MediaMetadata v) { hear("onMediaMetadataChanged", v); }
        public void onAudioAttributesChanged(AudioAttributes v) { hear("onAudioAttributesChanged", v); }
        public void onPlaybackParametersChanged(PlaybackParameters v) { hear("onPlaybackParametersChanged", v); }
        public void onCues(CueGroup v) { hear("onCues(CueGroup)", v); }
        public void onDeviceInfoChanged(DeviceInfo v) { hear("onDeviceInfoChanged", v); }
        public void onCues(List v) { hear("onCues(List)", v); }
        public void onAudioEnabled(DecoderCounters v) { hear("onAudioEnabled", v); }
        public void K(PlaybackException v) { hear("K", v); }
        public void onDownstreamFormatChanged(MediaLoadData v) { hear("onDownstreamFormatChanged", v); }
    }

    private final Listener listener = new Listener();

    /**
     * List.of rejects null elements, so a callback that passes a null argument would throw here
     * rather than record it.
     */
    private void hear(Object... event) {
        heard.add(List.of(event));
    }

    private ExoPlayer newPlayer() {
        ExoPlayerBuilder builder = new ExoPlayerBuilder(context, new DefaultRenderersFactory(context));
        builder.mediaSourceFactorySupplier = new m0.m_2(0, new DefaultMediaSourceFactory(context));
        player = new ExoPlayer(builder);
        // Adding the listener straight to the player's listener set lets the player-driven cases
        // reach it without going through any other registration.
        player.listeners.add(listener);
        return player;
    }

    private static PlaybackInfoUpdate update(int state, boolean discontinuity, int reason) {
        // The update carries an empty timeline and the given state, with one operation
        // acknowledgement each, so a pending count of 2 takes two updates to reach zero.
        PlaybackInfoUpdate update = new PlaybackInfoUpdate(new PlaybackInfo(Timeline.EMPTY, new MediaPeriodId(null, -1), 0, state, null, Tracks.EMPTY, 0));
        update.operationAcks = 1;
        update.positionDiscontinuity = discontinuity;
        update.discontinuityReason = reason;
        return update;
    }

    private static void joinWakeLockThreads() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Waits up to 5 s for each thread with that name, so the lock state is settled before
            // it is checked.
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
        // Runnable::run runs the observer's work on the calling thread, so networkType is already
        // updated when run() returns.
        NetworkTypeObserver observer = new NetworkTypeObserver(Runnable::run);
        // Each row holds the active connection type (-1 for none), its subtype, and the network
        // type the observer must report.
        int[][] networks = { { -1, 0, 1 }, { ConnectivityManager.TYPE_WIFI, 0, 2 },
                { ConnectivityManager.TYPE_ETHERNET, 0, 7 },
                { ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, 3 },
                { ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, 10 } };
        for (int[] network : networks) {
            // A row with -1 clears the active network, which covers the case with no connection at
            // all.
            shadowOf(connectivity).setActiveNetworkInfo(network[0] < 0 ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, network[0], network[1], true, NetworkInfo.State.CONNECTED));
            new PlayerTask(9, new NetworkTypeObserverReceiver(0, observer), context).run();
            assertEquals(network[2], observer.networkType);
        }

        // Case 15: an update applies only when the pending count reaches zero, with the
        // discontinuity latched from an earlier update.
        newPlayer();
        PlaybackInfo initial = player.playbackInfo;
        // With two acknowledgements pending, the first update only counts down and the second one
        // is applied.
        player.pendingOperationAcks = 2;
        new PlayerTask(15, player, update(2, true, 4)).run();
        // The held-back update leaves playbackInfo as it was, but its discontinuity is still
        // latched on the player.
        assertSame(initial, player.playbackInfo);
        assertTrue(player.pendingDiscontinuity);
        PlaybackInfoUpdate ready = update(3, false, 0);
        new PlayerTask(15, player, ready).run();
        // The second update brings its own info but keeps reason 4 from the first, since it had no
        // discontinuity of its own; the pending flag is then cleared. Only the change to state 3
        // is heard, because the held-back state 2 never reaches listeners.
        assertSame(ready.playbackInfo, player.playbackInfo);
        assertEquals(4, player.pendingDiscontinuityReason);
        assertFalse(player.pendingDiscontinuity);
        assertEquals(List.of(List.of("onPlaybackStateChanged", 3)), heard);

        // Case 3: the video size is set before listeners hear it.
        heard.clear();
        VideoSize size = new VideoSize(1280, 720);
        // The size goes out through a component listener of the player; the recorded pair shows
        // the player's videoSize already equals the new size when the callback runs.
        new PlayerTask(3, new f0_2(new ExoPlayerImplComponentListener(player)), size).run();
        assertEquals(List.of(List.of("onVideoSizeChanged", size, size)), heard);

        // Cases 10 and 11: the wake lock is released only while the flag holds.
        PowerManager.WakeLock lock = context.getSystemService(PowerManager.class)
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test");
        lock.acquire();
        WakeLockManager manager = new WakeLockManager(new f0_2(lock));
        AtomicBoolean setLater = new AtomicBoolean(false);
        // The flag is set only after this task has run, and the case 11 task below gets a false
        // flag. The lock is still held after both, so neither of these releases it.
        new PlayerTask(10, manager, setLater).run();
        setLater.set(true);
        joinWakeLockThreads();
        new PlayerTask(11, manager.wakeLockManagerInternal, new AtomicBoolean(false)).run();
        assertTrue(lock.isHeld());
        // With the flag already true when it runs, case 10 releases the lock once its worker
        // thread has ended.
        new PlayerTask(10, manager, new AtomicBoolean(true)).run();
        joinWakeLockThreads();
        assertFalse(lock.isHeld());
    }

    @Test
    public void errorTaskSendsSkipSilenceOnlyOnChange() {
        AudioRendererEventListenerEventDispatcher dispatcher = new AudioRendererEventListenerEventDispatcher(new ExoPlayerImplComponentListener(newPlayer()));
        // Three tasks with true, true and false produce only two callbacks: the repeated true is
        // dropped because the setting did not change.
        new ErrorTask(dispatcher, true).run();
        new ErrorTask(dispatcher, true).run();
        new ErrorTask(dispatcher, false).run();
        assertEquals(List.of(List.of("onSkipSilenceEnabledChanged", true), List.of("onSkipSilenceEnabledChanged", false)), heard);
    }

    @Test
    public void platformCallHandlerCallbacks() throws Exception {
        // invoke(): each variant's payload reaches its listener method; 11 reads the player's metadata.
        newPlayer().mediaMetadata = new MediaMetadata();
        // Each row is the variant number, the listener method it must reach, and the payload,
        // which must arrive as the same object.
        Object[][] variants = {
                { 7, "onMediaMetadataChanged", MediaMetadata.EMPTY },
                { 8, "onAudioAttributesChanged", new AudioAttributes(1) },
                { 9, "onPlaybackParametersChanged", new PlaybackParameters(1f) },
                { 10, "onCues(CueGroup)", new CueGroup(List.of()) },
                { 12, "onDeviceInfoChanged", new DeviceInfo(0) },
                { 13, "onCues(List)", List.of() },
                { 17, "onAudioEnabled", new DecoderCounters() },
                { 18, "K", new PlaybackException("E", "m", null) },
                { 19, "onDownstreamFormatChanged", new MediaLoadData(1) } };
        for (Object[] variant : variants) {
            heard.clear();
            // invoke() chooses the listener call from the variant number given to the constructor,
            // passing the stored payload.
            new PlatformCallHandler((Integer) variant[0], variant[2]).invoke(listener);
            assertEquals(List.of(List.of(variant[1], variant[2])), heard);
        }
        heard.clear();
        // Variant 11 takes the component listener and reports the player's metadata. Variant 20
        // reaches no recorded callback, so heard holds only the one entry.
        new PlatformCallHandler(11, new ExoPlayerImplComponentListener(player)).invoke(listener);
        new PlatformCallHandler(20, "ignored").invoke(listener);
        assertEquals(List.of(List.of("onMediaMetadataChanged", player.mediaMetadata)), heard);

        // timeUsToTargetTime(): a time becomes a sample index within the stream.
        PlatformCallHandler seek = new PlatformCallHandler(0, new FlacStreamMetadata(44100, 100000));
        // At 44100 samples per second, 500000 µs gives 0.5 × 44100 = 22050.
        assertEquals(22050, seek.timeUsToTargetTime(500000));
        // Ten seconds would be 441000 samples, which is clamped to 99999, one below the second
        // constructor argument.
        assertEquals(99999, seek.timeUsToTargetTime(10000000));
        // Negative times clamp to sample 0.
        assertEquals(0, seek.timeUsToTargetTime(-1000000));

        // create(): one track info per track, with its index and support.
        ImmutableList infos = new PlatformCallHandler(0, new TrackSelectionParameters(new HashMap(), new HashSet()))
                .create(3, new TrackGroup(new Format(null, null, null), new Format(null, null, null)), new int[] { 4, 1 });
        assertEquals(2, infos.size());
        DefaultTrackSelectorAudioTrackInfo first = (DefaultTrackSelectorAudioTrackInfo) infos.get(0), second = (DefaultTrackSelectorAudioTrackInfo) infos.get(1);
        assertEquals(List.of(3, 0, 4, 3, 1, 1), List.of(first.rendererIndex, first.trackIndex, first.formatSupport, second.rendererIndex, second.trackIndex, second.formatSupport));

        // reply(): the key event reply, false for no reply and for bad JSON (logged).
        EventResponseHandler response = new EventResponseHandler();
        // The outer handler wraps an inner handler around the event response, so reply() reaches
        // the response through it.
        PlatformCallHandler reply = new PlatformCallHandler(0, new PlatformCallHandler(0, response));
        reply.reply(new JSONObject().put("handled", true));
        assertTrue(response.handled);
        // No reply counts as not handled, which clears the true set just before.
        reply.reply(null);
        assertFalse(response.handled);
        // handled is first set back to true, so the false that follows must come from the empty
        // object.
        reply.reply(new JSONObject().put("handled", true));
        // An object without "handled" is treated as bad JSON: the response becomes false, and
        // exactly one entry is logged under KeyEventChannel.
        reply.reply(new JSONObject());
        assertFalse(response.handled);
        assertEquals(1, ShadowLog.getLogsForTag("KeyEventChannel").size());
    }

    @Test
    public void aesCmacVariantsAndAvailability() throws Exception {
        // Variants and prefixes are paired by index, and the mapping must hold in both directions.
        AesCmacParameters.Variant[] variants = { AesCmacParameters.Variant.TINK, AesCmacParameters.Variant.CRUNCHY,
                AesCmacParameters.Variant.LEGACY, AesCmacParameters.Variant.NO_PREFIX };
        OutputPrefixType[] prefixes = { OutputPrefixType.TINK, OutputPrefixType.CRUNCHY, OutputPrefixType.LEGACY,
                OutputPrefixType.RAW };
        for (int i = 0; i < 4; i++) {
            assertEquals(prefixes[i], AesCmacProtoSerialization.toOutputPrefixType(variants[i]));
            assertSame(variants[i], AesCmacProtoSerialization.toVariant(prefixes[i]));
        }
        // A null variant and UNKNOWN_PREFIX both throw GeneralSecurityException instead of mapping
        // to a value.
        assertThrows(GeneralSecurityException.class, () -> AesCmacProtoSerialization.toOutputPrefixType(null));
        assertThrows(GeneralSecurityException.class, () -> AesCmacProtoSerialization.toVariant(OutputPrefixType.UNKNOWN_PREFIX));

        // The key uses the TINK variant and therefore carries an id requirement. Both create()
        // calls below fail on availability, not on the key.
        AesCmacKey key = AesCmacKey.builder()
                .setParameters(AesCmacParameters.builder().setKeySizeBytes(16).setTagSizeBytes(16)
                        .setVariant(AesCmacParameters.Variant.TINK).build())
                .setAesKeyBytes(SecretBytes.copyFrom(new byte[16], InsecureSecretKeyAccess.get()))
                .setIdRequirement(1).build();
        // The anonymous provider registers no algorithms, so create() finds no AES-CMAC in it and
        // reports it as not available.
        Provider empty = new Provider("Empty", "1", "") {
        };
        assertEquals("AES-CMAC not available.",
                assertThrows(GeneralSecurityException.class, () -> ChunkedAesCmacConscrypt.create(key, empty)).getMessage());
        // TinkFipsUtil.setFipsRestricted() needs a FIPS build of Conscrypt, so FIPS mode is set on
        // its flag directly.
        Field fipsFlag = TinkFipsUtil.class.getDeclaredField("isRestrictedToFips");
        fipsFlag.setAccessible(true);
        ((AtomicBoolean) fipsFlag.get(null)).set(true);
        try {
            // The same empty provider now fails with the FIPS message instead, so the FIPS check
            // comes before the provider lookup.
            assertEquals("Cannot use AES-CMAC in FIPS-mode.",
                    assertThrows(GeneralSecurityException.class, () -> ChunkedAesCmacConscrypt.create(key, empty)).getMessage());
        } finally {
            TinkFipsUtil.unsetFipsRestricted();
        }
    }
}
