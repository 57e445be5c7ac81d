/*
 * Drives the app from a script. run() reads the calls file line by line and puts the local stream
 * server's address in place of {base}. Each line then either sends a key to the open TV player,
 * advances the main looper, or sends a method call with JSON arguments through MainActivity.send.
 * After each line, settle() pumps the looper, builds any NativeTvPlayerActivity that MainActivity
 * started, hands its result back when it finishes, and prints the answered replies. show() then
 * prints the screen state if it changed. names and replies are parallel lists kept in step by
 * index.
 */
package com.daltaren.bum_player;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import io.flutter.plugin.common.MethodChannelResult;

import app.player.StreamPlayer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import server.StreamServer;

/**
 * The start command: starts MainActivity on a TV (leanback) under Robolectric, serves the folder
 * of the calls file and sends each of its lines on bum_player/platform as the Dart side would,
 * printing the replies.
 * Lines: "method", "method {json}", "key N", "wait MS"; "{base}" is the stream server's address.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Names of calls still waiting for a reply, each at the same index as its reply in replies;
     * settle() removes both together.
     */
    private final List<String> names = new ArrayList<>();
    private final List<MethodChannelResult> replies = new ArrayList<>();
    private MainActivity main;
    /**
     * Controller of the open TV player, or null when none is open; key lines and show() both check
     * it.
     */
    private ActivityController<NativeTvPlayerActivity> tv;
    /**
     * The intent that started the TV player, kept so receiveResult can match the request
     * MainActivity made.
     */
    private Intent tvRequest;
    /**
     * The text show() printed last; it prints again only when the new text differs, so an
     * unchanged screen is not repeated after every line.
     */
    private String shown = "";

    @Test
    public void run() throws Exception {
        // The "calls" system property names the file, with a default; the server serves the file's
        // folder, so stream files sit next to it.
        File calls = new File(System.getProperty("calls", "examples/calls.txt")).getAbsoluteFile();
        try (StreamServer server = new StreamServer(calls.getParentFile())) {
            // Declaring the leanback feature before MainActivity starts makes the device count as
            // a TV for openNativeTvPlayer.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setSystemFeature("android.software.leanback", true);
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (String raw : Files.readAllLines(calls.toPath())) {
                // {base} is replaced before the blank and comment checks, so it works anywhere in
                // a line.
                String line = raw.trim().replace("{base}", server.base());
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                if (line.startsWith("key ")) {
                    // A key line sends only an ACTION_DOWN event, with no key-up; "key 23" sends
                    // code 23.
                    int code = Integer.parseInt(line.substring(4).trim());
                    if (tv == null) {
                        System.out.println("  (no TV player is open)");
                    } else {
                        tv.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                    }
                } else if (line.startsWith("wait ")) {
                    // The wait is run in looper steps of at most 100 ms, each followed by a short
                    // real-time settle, so "wait 250" idles 100, 100 and then 50 ms.
                    for (long left = Long.parseLong(line.substring(5).trim()); left > 0; left -= 100) {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
                        settle(3);
                    }
                } else {
                    // Everything after the first space is parsed as one JSON value, so "method
                    // {json}" sends a map and a bare "method" sends null arguments.
                    int space = line.indexOf(' ');
                    String method = space < 0 ? line : line.substring(0, space);
                    Object arguments = space < 0 ? null
                            : toJava(new JSONTokener(line.substring(space + 1)).nextValue());
                    MethodChannelResult reply = new MethodChannelResult();
                    // The name and the reply are recorded before the call, so a reply that is
                    // answered at once is still printed by the following settle.
                    names.add(method);
                    replies.add(reply);
                    main.send(main.platformChannel, method, arguments, reply);
                }
                // Each line is followed by 20 rounds of a 25 ms sleep plus a looper idle, which
                // gives network loads about half a second to land before the state is printed.
                settle(20);
                show();
            }
        }
    }

    // Prints what the TV player and the embedded players show, when it has changed.
    private void show() {
        StringBuilder out = new StringBuilder();
        if (tv != null) {
            NativeTvPlayerActivity screen = tv.get();
            // The TV line shows the overlay's "nowPlaying" text, then each control's label only
            // while the controls are visible. Line breaks in the error text are replaced with
            // spaces so the error fits on one line.
            out.append("  TV: ").append(((TextView) screen.controlsOverlay.findViewWithTag("nowPlaying")).getText())
                    .append(screen.controlsVisible ? ", controls:" : "");
            for (Object button : screen.controlsVisible ? screen.controlViews : List.of()) {
                out.append(" [").append(((TextView) button).getText()).append(']');
            }
            out.append(screen.errorView.getVisibility() == View.VISIBLE
                    ? ", error: " + screen.errorView.getText().toString().replace("\n", " ") : "").append('\n');
        }
        // Each embedded player is printed in map order with its playback state and URL, and
        // whether its view or its resolution label is showing.
        for (Map.Entry<String, StreamPlayer> entry : main.embeddedTvPlayers.players.entrySet()) {
            StreamPlayer player = entry.getValue();
            out.append("  embedded ").append(entry.getKey()).append(": state ").append(player.player.getPlaybackState())
                    .append(", ").append(player.currentUrl)
                    .append(player.playerView.getVisibility() == View.VISIBLE ? "" : ", hidden")
                    .append(player.resolutionLabel.getVisibility() == View.VISIBLE
                            ? ", label " + player.resolutionLabel.getText() : "")
                    .append('\n');
        }
        if (!out.toString().equals(shown)) {
            System.out.print(out);
            shown = out.toString();
        }
    }

    // Runs the main looper in real time so that loads finish, then reports what happened.
    private void settle(int rounds) throws InterruptedException {
        // Each round sleeps 25 ms of real time so that background loads can post their results,
        // and then drains the main looper.
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity shadow = shadowOf(main);
            Intent started;
            // Drains every activity MainActivity started since the last round. Only
            // NativeTvPlayerActivity is built and set up, with the intent it was started with; any
            // other activity is only printed.
            while ((started = shadow.getNextStartedActivity()) != null) {
                if (started.getComponent() != null
                        && started.getComponent().getClassName().equals(NativeTvPlayerActivity.class.getName())) {
                    tvRequest = started;
                    tv = Robolectric.buildActivity(NativeTvPlayerActivity.class, started).setup();
                    System.out.println("  opened the TV player: " + started.getStringArrayListExtra("titles"));
                } else {
                    System.out.println("  started " + started);
                }
            }
            // When the TV player is finishing, its result code and intent go to MainActivity as
            // the system would send them. The controller is then driven to destroyed and cleared,
            // so later key lines report that no player is open.
            if (tv != null && tv.get().isFinishing()) {
                ShadowActivity tvShadow = shadowOf(tv.get());
                shadow.receiveResult(tvRequest, tvShadow.getResultCode(), tvShadow.getResultIntent());
                tv.pause().stop().destroy();
                tv = null;
                System.out.println("  the TV player finished");
            }
            // Answered replies are printed and removed together with their names. n is stepped
            // back after each removal so it keeps matching the iterator; for example, removing
            // index 0 of two leaves the next reply at index 0.
            Iterator<MethodChannelResult> it = replies.iterator();
            for (int n = 0; it.hasNext(); n++) {
                MethodChannelResult reply = it.next();
                if (reply.answered) {
                    System.out.println("< " + names.get(n) + ": " + (reply.notImplemented ? "not implemented"
                            : reply.errorCode != null ? "error " + reply.errorCode + ": " + reply.errorMessage
                            : reply.value));
                    it.remove();
                    names.remove(n--);
                }
            }
        }
    }

    /**
     * Turns an org.json value into plain Java values recursively: objects become insertion-ordered
     * maps, arrays become lists, JSONObject.NULL becomes null, and anything else passes through
     * unchanged.
     */
    private static Object toJava(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
