/*
 * Tests NativeTvPlayerActivity through MainActivity's openNativeTvPlayer call, against a local
 * StreamServer that serves the examples folder. open() sends the call, picks up the activity
 * MainActivity started for a result, builds it with that intent, and waits until the player leaves
 * state 2. press() sends key-downs straight to onKeyDown. result() hands the finished activity's
 * result back to MainActivity, so the pending reply gets its answer. The fields reply, request and
 * screen hold the latest open() and are overwritten by each new one.
 */
package com.daltaren.bum_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import io.flutter.plugin.common.MethodChannelResult;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StreamServer;

@RunWith(RobolectricTestRunner.class)
public class TvPlayerTest {
    private StreamServer server;
    private MainActivity main;
    private Intent request;
    private MethodChannelResult reply;
    private ActivityController<NativeTvPlayerActivity> screen;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server over the examples folder, and tearDown closes it.
        server = new StreamServer(new File("examples"));
        // The device is declared a TV before MainActivity starts; the guard test later turns this
        // off to reach not_tv.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.software.leanback", true);
        main = Harness.start();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static Map<String, Object> item(String id, String url) {
        Map<String, Object> item = new HashMap<>();
        item.put("id", id);
        // The title comes from the id, which is why item m1 shows as "Title m1" in the overlay
        // check.
        item.put("title", "Title " + id);
        item.put("url", url);
        return item;
    }

    // Sends openNativeTvPlayer with the given items and options and opens the screen it starts.
    private NativeTvPlayerActivity open(List<?> items, Object... options) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("items", items);
        // Options are read as name/value pairs, so the array must have an even length. For
        // example, "isLive", false, "startPositionMs", 5000 adds two keys.
        for (int i = 0; i < options.length; i += 2) {
            arguments.put((String) options[i], options[i + 1]);
        }
        reply = Harness.call(main, "openNativeTvPlayer", arguments);
        // The call stays pending at this point; MainActivity answers it only after the launched
        // activity returns, so reply is kept for result().
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        screen = Robolectric.buildActivity(NativeTvPlayerActivity.class, request).setup();
        NativeTvPlayerActivity tv = screen.get();
        // Waits until the playback state is no longer 2, so each test starts from a stream that
        // has loaded or failed.
        Harness.settle(() -> tv.player.getPlaybackState() != 2);
        return tv;
    }

    private static void press(NativeTvPlayerActivity tv, int... keys) {
        for (int key : keys) {
            // onKeyDown is called directly, without dispatchKeyEvent, and no key-up follows.
            tv.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
    }

    // Hands the finished screen's result to MainActivity, as the system does, and returns the reply.
    private Map<?, ?> result(NativeTvPlayerActivity tv) {
        // The result is read only once the activity is finishing, so the reply cannot be read
        // before the player has closed.
        assertTrue(tv.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(tv).getResultCode(), shadowOf(tv).getResultIntent());
        return (Map<?, ?>) reply.value;
    }

    private static String text(NativeTvPlayerActivity tv, int button) {
        return ((TextView) tv.controlViews.get(button)).getText().toString();
    }

    @Test
    public void vodPlaysSeeksPausesAndReturnsItsPosition() {
        NativeTvPlayerActivity tv = open(Arrays.asList(item("m1", server.base() + "/vod.m3u8"),
                item("m2", server.base() + "/audio.m3u8")), "isLive", false, "startPositionMs", 5000);
        TextView nowPlaying = (TextView) tv.controlsOverlay.findViewWithTag("nowPlaying");
        // The start position of 5000 ms shows as 00:05 against the 30-second stream.
        assertEquals("Title m1  •  00:05 / 00:30", nowPlaying.getText().toString());

        Harness.advance(2000);
        // The progress task runs every 500 ms from when the controls showed, not from when the
        // stream got ready, so the bar and the time show playback of at most 500 ms before.
        long shown = tv.seekBar.getProgress() * 30L;
        // The 530 ms margin covers the 500 ms task period plus one 30 ms step of rounding.
        assertTrue(shown > tv.player.getCurrentPosition() - 530 && shown <= tv.player.getCurrentPosition());
        // A 5 s start plus about 2 s of playback puts the label at 00:06 or 00:07.
        assertTrue(tv.timeView.getText().toString().matches("00:0[67] / 00:30"));
        Harness.advance(1000);
        // Three seconds after opening, the controls have hidden themselves and the overlay is
        // gone.
        assertFalse(tv.controlsVisible);
        assertEquals(View.GONE, tv.controlsOverlay.getVisibility());

        long before = tv.player.getCurrentPosition();
        press(tv, 22);
        // With the controls hidden, a single 22 seeks 10 s forward, within a 100 ms tolerance.
        assertEquals(before + 10000, tv.player.getCurrentPosition(), 100);
        // With the controls hidden, 23 toggles between pause and play.
        press(tv, 23);
        assertFalse(tv.player.isPlaying());
        press(tv, 23);
        assertTrue(tv.player.isPlaying());
        // Pressing 4 finishes the activity; the result carries the selected id, the position, the
        // 30 s duration, ended set to false, and no action.
        press(tv, 4);
        Map<?, ?> result = result(tv);
        assertEquals("m1", result.get("selectedId"));
        // The 5 s start, about 3 s of playback and the 10 s seek add up to at least 15000 ms.
        assertTrue((Long) result.get("positionMs") >= 15000);
        assertEquals(30000L, result.get("durationMs"));
        assertEquals(false, result.get("ended"));
        assertNull(result.get("action"));

        tv = open(Arrays.asList(item("m1", server.base() + "/vod.m3u8")));
        // Advancing 31 s runs past the end of the 30 s stream, so the result reports ended as
        // true.
        Harness.advance(31000);
        press(tv, 4);
        assertEquals(true, result(tv).get("ended"));
    }

    // A display change is handled in place: playback goes on from where it was, not from the
    // start position.
    @Test
    public void keepsPlayingAcrossAConfigurationChange() {
        NativeTvPlayerActivity tv = open(Arrays.asList(item("m1", server.base() + "/vod.m3u8")), "startPositionMs", 5000);
        // Key 90 moves the position to at least 15 s. The check after the change shows the
        // activity was neither recreated nor restarted from startPositionMs.
        press(tv, 90);
        Configuration changed = new Configuration(tv.getResources().getConfiguration());
        changed.screenWidthDp = 1280;
        changed.screenHeightDp = 720;
        screen.configurationChange(changed);
        assertSame(tv, screen.get());
        assertTrue(tv.player.getCurrentPosition() >= 15000);
    }

    @Test
    public void audioAndAspectButtonsCycle() {
        NativeTvPlayerActivity tv = open(Arrays.asList(item("m2", server.base() + "/audio.m3u8")));
        // Control index 2 shows the current audio language; pressing 22 and then 23 steps it to
        // the next language.
        assertEquals("♫ English", text(tv, 2));
        press(tv, 22, 23);
        assertEquals("♫ Deutsch", text(tv, 2));

        // resizeMode and the aspect label pair up as 4 with Fill, 3 with Stretch and 0 with Fit.
        // Each press of 23 moves one step along that cycle.
        assertEquals(4, tv.playerView.resizeMode);
        assertEquals("▣ Fill", text(tv, 3));
        press(tv, 22, 23);
        assertEquals("▣ Stretch", text(tv, 3));
        assertEquals(3, tv.playerView.resizeMode);
        press(tv, 23);
        assertEquals("▣ Fit", text(tv, 3));
        assertEquals(0, tv.playerView.resizeMode);
    }

    @Test
    public void liveChannelsWrapAndButtonsFinishWithTheirAction() {
        // The three live channels differ only in their ch query, so the URL shows which channel is
        // playing.
        List<Map<String, Object>> channels = Arrays.asList(item("a", server.base() + "/live.m3u8?ch=1"),
                item("b", server.base() + "/live.m3u8?ch=2"), item("c", server.base() + "/live.m3u8?ch=3"));
        NativeTvPlayerActivity tv = open(channels, "initialIndex", 2, "isLive", true);
        // Starting at index 2, 20 wraps forward to the first channel, and 19 wraps back to the
        // last.
        press(tv, 20);
        assertEquals(server.base() + "/live.m3u8?ch=1", tv.currentUrl);
        press(tv, 19);
        assertEquals(server.base() + "/live.m3u8?ch=3", tv.currentUrl);
        // Pressing 23 during live play finishes with the channelsList action and the current
        // channel's id.
        press(tv, 23);
        Map<?, ?> result = result(tv);
        assertEquals("channelsList", result.get("action"));
        assertEquals("c", result.get("selectedId"));

        tv = open(channels, "initialIndex", 0, "isLive", true);
        // From the first channel, 22 twice and then 23 finishes with the multiScreen action
        // instead.
        press(tv, 22, 22, 23);
        assertEquals("multiScreen", result(tv).get("action"));
    }

    @Test
    public void errorsRetryAsHlsOrOtherExtensionThenShowOrReturn() {
        NativeTvPlayerActivity tv = open(Arrays.asList(item("x", server.base() + "/missing.m3u8")), "isLive", true);
        // The missing live .m3u8 is retried as .ts. When that also fails, the error name and a
        // retry hint are shown.
        Harness.settle(() -> tv.errorCodeName != null);
        assertEquals(server.base() + "/missing.ts", tv.currentUrl);
        assertTrue(tv.errorView.getText().toString().startsWith("ERROR_CODE_IO_BAD_HTTP_STATUS"));
        assertTrue(tv.errorView.getText().toString().contains("Press OK to retry"));
        // Pressing 23 on the error hides it and retries from the original .m3u8 URL.
        press(tv, 23);
        assertEquals(View.GONE, tv.errorView.getVisibility());
        assertEquals(server.base() + "/missing.m3u8", tv.currentUrl);
        press(tv, 4);
        result(tv);

        // A URL with no extension plays by forcing HLS, and it reaches state 3 without an error.
        NativeTvPlayerActivity hls = open(Arrays.asList(item("s", server.base() + "/stream")));
        Harness.settle(() -> hls.player.getPlaybackState() == 3);
        assertTrue(hls.forceHls);
        assertNull(hls.errorCodeName);
        press(hls, 4);
        result(hls);

        // With vodFallbackOnError set, the failure finishes the activity instead and returns the
        // error name with a diagnostic that includes the HTTP 404.
        NativeTvPlayerActivity vod = open(Arrays.asList(item("v", server.base() + "/missing.m3u8")),
                "vodFallbackOnError", true);
        Harness.settle(vod::isFinishing);
        Map<?, ?> result = result(vod);
        assertEquals("ERROR_CODE_IO_BAD_HTTP_STATUS", result.get("errorCodeName"));
        assertTrue(((String) result.get("errorDiagnostic")).contains("HTTP 404"));
    }

    @Test
    public void guardsRejectNonTvBusyAndBadItems() {
        // The first call starts the player but stays unanswered, holding the pending result. The
        // next call is therefore rejected as player_busy even though its arguments are empty.
        MethodChannelResult busy = Harness.call(main, "openNativeTvPlayer",
                Map.of("items", Arrays.asList(item("m1", server.base() + "/vod.m3u8"))));
        assertFalse(busy.answered);
        assertEquals("player_busy", Harness.call(main, "openNativeTvPlayer", Map.of()).errorCode);
        // Clearing pendingResult by hand frees the busy guard, so the item checks can be reached.
        main.pendingResult = null;
        // An empty list and an item without a url are both rejected as invalid_items.
        assertEquals("invalid_items", Harness.call(main, "openNativeTvPlayer", Map.of("items", List.of())).errorCode);
        assertEquals("invalid_items", Harness.call(main, "openNativeTvPlayer",
                Map.of("items", Arrays.asList(Map.of("title", "no url")))).errorCode);

        // With leanback turned off, the same call fails with not_tv.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.software.leanback", false);
        assertEquals("not_tv", Harness.call(main, "openNativeTvPlayer", Map.of()).errorCode);
    }
}
