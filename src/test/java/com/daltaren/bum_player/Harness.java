/*
 * Test helpers that start MainActivity under Robolectric and send it platform-channel calls, each
 * with a fresh MethodChannelResult that collects the reply. Replies and state changes that come
 * from background work need the main looper to run, so tests either poll with settle, which runs
 * the looper in real time, or move its clock with advance to fire delayed posts.
 */
package com.daltaren.bum_player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.MethodChannelResult;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Starts the app as Robolectric's host and talks to it the way the Dart side does. */
final class Harness {
    private Harness() {
    }

    static MainActivity start() {
        // setup drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Sends one call on bum_player/platform and returns its reply. */
    static MethodChannelResult call(MainActivity activity, String method, Object arguments) {
        MethodChannelResult reply = new MethodChannelResult();
        activity.send(activity.platformChannel, method, arguments, reply);
        return reply;
    }

    /** Runs the main looper, in real time, until done holds or 5 s have passed. */
    static boolean settle(BooleanSupplier done) {
        // Uses wall-clock time rather than the looper clock, because players and downloads work on
        // other threads.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // idle runs only the tasks already due; it does not move the clock.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // The short sleep gives background threads time to post new work before the next
                // check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves the main looper's clock on, running what falls due. */
    static void advance(long ms) {
        // Unlike settle this does not wait for a condition, and tasks delayed beyond the window
        // stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
