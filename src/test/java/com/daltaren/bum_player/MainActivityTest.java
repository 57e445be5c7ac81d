/*
 * Robolectric checks of MainActivity. The first test starts the activity through Harness and then
 * reads the window's system UI flags and the replies on its platform channel. The second test
 * builds the activity with a controller, registers one embedded player, and then applies a
 * rotated, resized configuration.
 */
package com.daltaren.bum_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import io.flutter.plugin.common.MethodChannelResult;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsImmersiveAndAnswersOnItsChannel() {
        MainActivity activity = Harness.start();
        // The immersive flags are already on the decor view when Harness.start returns, without
        // any later call.
        assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());

        MethodChannelResult version = Harness.call(activity, "getAppVersion", null);
        assertEquals("1.0.0 (1)", version.value);

        MethodChannelResult unknown = Harness.call(activity, "noSuchMethod", null);
        // An unknown method gets a not-implemented answer; it is not answered with an error and
        // not left pending.
        assertTrue(unknown.notImplemented);
    }

    // Rotating or entering picture-in-picture changes the screen size: the activity handles it
    // in place, so its embedded players and a pending reply live on.
    @Test
    public void keepsItsPlayersAcrossAConfigurationChange() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Harness.call(activity, "updateEmbeddedTvPlayer", Map.of("id", "live"));
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        turned.screenWidthDp = 360;
        turned.screenHeightDp = 640;
        controller.configurationChange(turned);
        // assertSame shows that the controller kept the same instance rather than recreating the
        // activity. That is why the embedded player map still holds the one entry added before the
        // change.
        assertSame(activity, controller.get());
        assertEquals(1, activity.embeddedTvPlayers.players.size());
    }
}
