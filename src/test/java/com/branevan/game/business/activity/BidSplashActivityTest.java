/*
 * Starts the bid splash activity the way the app does, through its companion, with a callback that
 * collects every reported JSON event as a string. It then checks the events that arrive and what
 * the ad container holds. With a real position, a placeholder ad fills the container, and clicking
 * it and then its close label reports four events, empties the container and finishes the
 * activity. With an empty position, one event is reported and the activity finishes with nothing
 * shown.
 */
package com.branevan.game.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.branevan.game.business.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BidSplashActivityTest {
    private final List<String> received = new ArrayList<>();

    /**
     * The companion fires an intent rather than opening the activity, so the intent is taken from
     * the application shadow and built into a live activity. Idling the main looper afterwards
     * lets posted ad callbacks run before the test asserts.
     */
    private BidSplashActivity start(String position) {
        Application app = RuntimeEnvironment.getApplication();
        BidSplashActivity.Companion.start(app, position, json -> received.add(json.toString()));
        Intent intent = shadowOf(app).getNextStartedActivity();
        BidSplashActivity activity = Robolectric.buildActivity(BidSplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Fails unless exactly one view under root shows the text, so a missing or duplicated label is
     * caught here rather than by a later click on the wrong view.
     */
    private static View viewWithText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    @Test
    public void showsPlaceholderReportsEachEventAndFinishesOnClose() {
        BidSplashActivity activity = start("splash_home");
        ViewGroup container = activity.findViewById(R.id.ad_container);
        // One child is the placeholder ad view that the activity added.
        assertEquals(1, container.getChildCount());

        viewWithText(container, "AD").performClick();
        viewWithText(container, "Close").performClick();

        // Every JSON key is the same hidden key, so each event's JSON holds only the last value put:
        // loaded 1, shown the source type, clicked 3, closed the skippable flag.
        assertEquals(Arrays.asList("{\"\":1}", "{\"\":\"AdManager2\"}", "{\"\":3}", "{\"\":true}"), received);
        // Close removes the ad view before the activity finishes.
        assertEquals(0, container.getChildCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyPositionReportsFailureAndFinishes() {
        BidSplashActivity activity = start("");
        // Only one event arrives for an empty position: no show, click or close event follows it.
        assertEquals(Arrays.asList("{\"\":2}"), received);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildCount());
        assertTrue(activity.isFinishing());
    }
}
