package com.daltaren.bum_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import i4.i_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsImmersiveAndAnswersOnItsChannel() {
        MainActivity activity = Harness.start();
        assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());

        i_2 version = Harness.call(activity, "getAppVersion", null);
        assertEquals("1.0.0 (1)", version.value);

        i_2 unknown = Harness.call(activity, "noSuchMethod", null);
        assertTrue(unknown.notImplemented);
    }
}
