/*
 * Robolectric tests of the embedded TV players that MainActivity keeps in embeddedTvPlayers,
 * driven through updateEmbeddedTvPlayer calls against a local StreamServer. They check placement
 * in the content view, muting, reuse of a player for an unchanged URL, hiding and disposal, the
 * fallbacks a failed load tries, delayed retries, and disposal of every player on exitApplication.
 */
package com.daltaren.bum_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import androidx.media3.common.PlayerListener;

import app.player.StreamPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StreamServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class EmbeddedPlayersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StreamServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Serves files from the "examples" directory, resolved against the working directory.
        server = new StreamServer(new File("examples"));
        main = Harness.start();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Turns alternating name and value arguments into the call's map; an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private StreamPlayer update(Object... pairs) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            arguments.put((String) pairs[i], pairs[i + 1]);
        }
        assertEquals(true, Harness.call(main, "updateEmbeddedTvPlayer", arguments).value);
        // Returns the player stored under the id after the call, which is null once it has been
        // disposed.
        return main.embeddedTvPlayers.players.get(arguments.get("id"));
    }

    // Counts the loads of a player: each one starts with BUFFERING.
    private static int[] loads(StreamPlayer player) {
        int[] count = new int[1];
        player.player.listeners.add(new PlayerListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == 2) {
                    count[0]++;
                }
            }
        });
        // A one-element array lets the listener raise a count that the test still reads.
        return count;
    }

    @Test
    public void createsPlacesMutesLoadsHidesAndDisposes() {
        String url = server.base() + "/live.m3u8";
        StreamPlayer live = update("id", "live", "url", url, "left", 10.5, "top", 20, "width", 320, "height", 180,
                "muted", true, "aspectMode", "cover");
        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) live.playerView.getLayoutParams();
        assertSame(main.findViewById(android.R.id.content), live.playerView.getParent());
        assertEquals(View.VISIBLE, live.playerView.getVisibility());
        // At xhdpi one dp is 2 px, so a left of 10.5 becomes 21, and top 20, width 320 and height
        // 180 double to 40, 640 and 360.
        assertEquals(21, layout.leftMargin);
        assertEquals(40, layout.topMargin);
        assertEquals(640, layout.width);
        assertEquals(360, layout.height);
        // aspectMode "cover" is expected to set resizeMode 4, and muted to set the volume to 0.
        assertEquals(4, live.playerView.resizeMode);
        assertEquals(0f, live.player.volume, 0f);
        assertTrue(Harness.settle(() -> live.player.getPlaybackState() == 3));
        assertEquals(url, live.currentUrl);

        // The label shows the stream's height and its width×height, here 1080p and 1920×1080.
        assertEquals("1080p · 1920×1080", live.resolutionLabel.getText().toString());
        assertEquals(View.VISIBLE, live.resolutionLabel.getVisibility());
        // Moving the looper clock 3500 ms is enough for the label to be hidden again.
        Harness.advance(3500);
        assertEquals(View.GONE, live.resolutionLabel.getVisibility());

        int[] loads = loads(live);
        // Sending the same URL returns the same instance and starts no new load.
        assertSame(live, update("id", "live", "url", url));
        assertEquals(0, loads[0]);
        update("id", "live", "visible", false);
        assertEquals(View.GONE, live.playerView.getVisibility());
        // dispose removes the entry, so the lookup gives null, and detaches the view from the
        // content view.
        assertNull(update("id", "live", "dispose", true));
        assertNull(live.playerView.getParent());
        // After disposal the same id gets a new player.
        assertNotSame(live, update("id", "live", "url", url));

        // A blank id adds no entry, so only "live" remains in the map.
        update("id", "  ", "url", url);
        assertEquals(1, main.embeddedTvPlayers.players.size());
    }

    @Test
    public void retriesWithOtherExtensionAsHlsAndAfterDelays() throws Exception {
        // A missing .m3u8 makes the player try the same path with .ts; when that fails too, it
        // ends idle with urlSwapDisabled set.
        StreamPlayer swapped = update("id", "a", "url", server.base() + "/missing.m3u8");
        Harness.settle(() -> swapped.currentUrl.endsWith(".ts") && swapped.player.getPlaybackState() == 1);
        assertTrue(swapped.urlSwapDisabled);

        // A URL with no extension ends up playing as HLS, which sets hlsForced.
        StreamPlayer hls = update("id", "b", "url", server.base() + "/stream");
        assertTrue(Harness.settle(() -> hls.player.getPlaybackState() == 3));
        assertTrue(hls.hlsForced);

        // This server's root is an empty temporary folder, so every file is missing until the test
        // writes one.
        try (StreamServer late = new StreamServer(folder.getRoot())) {
            StreamPlayer failing = update("id", "multi-1", "url", late.base() + "/never");
            int[] loads = loads(failing);
            // Four rounds of waiting for the failed state and advancing 1200 ms produce only two
            // loads after the counter is attached.
            for (int i = 0; i < 4; i++) {
                Harness.settle(() -> failing.player.getPlaybackState() == 1);
                Harness.advance(1200);
            }
            assertEquals(2, loads[0]);

            // retryCount reaches 1 after the first failure; once the file "late" exists, advancing
            // 1200 ms lets the retry play and resets the count to 0.
            StreamPlayer recovering = update("id", "multi-2", "url", late.base() + "/late");
            Harness.settle(() -> recovering.retryCount == 1);
            Files.writeString(new File(folder.getRoot(), "late").toPath(), "media");
            Harness.advance(1200);
            assertTrue(Harness.settle(() -> recovering.player.getPlaybackState() == 3));
            assertEquals(0, recovering.retryCount);
        }
    }

    @Test
    public void exitApplicationDisposesEveryPlayerAndFinishes() {
        StreamPlayer one = update("id", "live", "url", server.base() + "/live.m3u8");
        update("id", "multi-1", "url", server.base() + "/vod.m3u8");
        // exitApplication answers true after releasing every embedded player, removing their views
        // and finishing the activity.
        assertEquals(true, Harness.call(main, "exitApplication", null).value);
        assertTrue(main.embeddedTvPlayers.players.isEmpty());
        assertNull(one.playerView.getParent());
        assertTrue(main.isFinishing());
    }
}
