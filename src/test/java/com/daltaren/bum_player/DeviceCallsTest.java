/*
 * Robolectric tests for the device-level calls that MainActivity answers on its platform channel:
 * listing and opening external video players, TV detection, window flags, the identity seed, VPN
 * state and picture-in-picture. Each test drives the activity through Harness.call and checks the
 * reply value or what the shadows record, such as started intents and window flags. Fake players
 * are registered with the shadow package manager before the calls that query them.
 */
package com.daltaren.bum_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceCallsTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own started
     * activity and package manager state.
     */
    private final MainActivity activity = Harness.start();
    private final ShadowPackageManager packages = shadowOf(activity.getPackageManager());

    private void addPlayer(String packageName, String name, String label) throws Exception {
        ComponentName component = new ComponentName(packageName, packageName + name);
        packages.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataType("video/*");
        packages.addIntentFilterForActivity(component, filter);
    }

    private Object call(String method, Object arguments) {
        return Harness.call(activity, method, arguments).value;
    }

    @Test
    public void listsOtherPlayersOncePerPackageByLabel() throws Exception {
        // The app's own package is registered too, and the expected list leaves it out.
        addPlayer(activity.getPackageName(), ".Own", "Own");
        // Two activities in org.a give a single entry carrying the first one's label, not the
        // alphabetically earlier "Another".
        addPlayer("org.a", ".One", "Zoom player");
        addPlayer("org.a", ".Two", "Another");
        // A blank label falls back to the package name, and sorting ignores case, so "com.b" comes
        // before org.a's label.
        addPlayer("com.b", ".Main", " ");
        assertEquals(List.of(Map.of("packageName", "com.b", "label", "com.b"),
                Map.of("packageName", "org.a", "label", "Zoom player")), call("getExternalVideoPlayers", null));
    }

    @Test
    public void opensUrlInPlayerOrChooser() throws Exception {
        addPlayer("org.a", ".One", "A");
        String url = "https://host/v.mp4";
        // With a package and a title, the call starts a direct VIEW intent rather than a chooser.
        assertEquals(true, call("openExternalVideoPlayer", Map.of("url", url, "title", "Film", "packageName", "org.a")));
        Intent view = shadowOf(activity).getNextStartedActivity();
        // The mask keeps only FLAG_ACTIVITY_CLEAR_TOP, so other flags on the intent don't affect
        // the comparison.
        assertEquals(Arrays.asList(Intent.ACTION_VIEW, url, "video/*", "org.a", "Film", Intent.FLAG_ACTIVITY_CLEAR_TOP),
                Arrays.asList(view.getAction(), view.getDataString(), view.getType(), view.getPackage(),
                        view.getStringExtra(Intent.EXTRA_TITLE), view.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // askBeforeOpening wraps the same VIEW intent in a chooser titled "Open with", even though
        // a package is named.
        assertEquals(true, call("openExternalVideoPlayer", Map.of("url", url, "packageName", "org.a", "askBeforeOpening", true)));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Open with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(url, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
        // An empty URL, an empty package name or a package with no matching player all answer
        // false.
        assertEquals(false, call("openExternalVideoPlayer", Map.of("url", "", "packageName", "org.a")));
        assertEquals(false, call("openExternalVideoPlayer", Map.of("url", url, "packageName", "")));
        assertEquals(false, call("openExternalVideoPlayer", Map.of("url", url, "packageName", "org.none")));
    }

    @Test
    public void detectsTelevisionAndAmazon() {
        // Build.MANUFACTURER is static and shared by later tests, so the original value is
        // restored in the finally block.
        String manufacturer = Build.MANUFACTURER;
        try {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "amazon");
            // The manufacturer alone is not enough: without a TV signal both checks are false, so
            // isAmazonFireTv also needs TV detection.
            assertEquals(Arrays.asList(false, false), Arrays.asList(call("isTelevision", null), call("isAmazonFireTv", null)));
            packages.setSystemFeature("android.software.leanback", true);
            // The leanback feature counts as a TV signal, and with it both answers become true.
            assertEquals(Arrays.asList(true, true), Arrays.asList(call("isTelevision", null), call("isAmazonFireTv", null)));
            packages.setSystemFeature("android.software.leanback", false);
            // With leanback off again, a UI mode type of 4 on the UiModeManager alone makes
            // isTelevision true.
            shadowOf(activity.getSystemService(android.app.UiModeManager.class)).setCurrentModeType(4);
            assertEquals(true, call("isTelevision", null));
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Google");
            // Another manufacturer answers false even while TV detection holds.
            assertEquals(false, call("isAmazonFireTv", null));
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        }
    }

    @Test
    public void setsWindowFlags() {
        assertEquals(true, call("setImmersive", false));
        // An argument of false still answers true and leaves only the 256 bit set.
        assertEquals(256, activity.getWindow().getDecorView().getSystemUiVisibility());
        // A null argument gives 5894, which holds the 256 bit plus others, so null is not treated
        // as false.
        assertEquals(true, call("setImmersive", null));
        assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());
        assertEquals(true, call("setKeepScreenOn", true));
        // Masking with 128 isolates the single window flag that setKeepScreenOn toggles.
        assertEquals(128, activity.getWindow().getAttributes().flags & 128);
        assertEquals(true, call("setKeepScreenOn", false));
        assertEquals(0, activity.getWindow().getAttributes().flags & 128);
    }

    @Test
    public void seedsFromAndroidIdAndCertificate() {
        SigningInfo signing = new SigningInfo();
        shadowOf(signing).setSignatures(new Signature[] {new Signature("03")});
        packages.getInternalMutablePackageInfo(activity.getPackageName()).signingInfo = signing;
        Settings.Secure.putString(activity.getContentResolver(), "android_id", "a1b2");
        // The seed is the android_id, a colon, and 64 lowercase hex digits that this expected
        // value fixes for the signature set above.
        assertEquals("a1b2:084fed08b978af4d7d196a7446a86b58009e636b611db16211b65a9aadff29c5",
                call("getDeviceIdentitySeed", null));
        Settings.Secure.putString(activity.getContentResolver(), "android_id", null);
        // Without an android_id the call answers null rather than a seed built from the
        // certificate alone.
        assertNull(call("getDeviceIdentitySeed", null));
    }

    @Test
    public void opensVpnSettingsAndSeesVpn() {
        assertEquals(true, call("openVpnSettings", null));
        assertEquals("android.settings.VPN_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // Gives the active network VPN transport, the case isVpnActive must report.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        assertEquals(true, call("isVpnActive", null));
        // Clearing the active network info makes isVpnActive answer false, even with the VPN
        // capabilities still set.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(false, call("isVpnActive", null));
    }

    @Test
    public void entersPictureInPictureOnce() {
        assertEquals(true, call("enterPictureInPicture", null));
        // A second request answers false.
        assertEquals(false, call("enterPictureInPicture", null));
    }
}
