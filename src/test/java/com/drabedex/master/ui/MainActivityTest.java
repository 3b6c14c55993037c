/*
 * Drives the launcher activity under Robolectric the way a user would. It checks tabs titled from
 * a string array, the season home as the first page, clicks that open season pages with a slide-in
 * animation, the timer-driven carousel, and three countdown buttons. Time is moved with the paused
 * main looper's idleFor. The carousel is the exception: its timer runs on the wall clock, so
 * waitForPage sleeps and polls instead. Each test starts through start(), and the After method
 * takes the activity down.
 */
package com.drabedex.master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.drabedex.master.R;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The launcher's home pages and the season home, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so that finish() can run the lifecycle down after each test.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs work that was posted during setup before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void finish() {
        controller.pause().stop().destroy(); // stops the carousel's timer
    }

    private static void idleFor(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    @Test
    public void homeShowsThePagesTitledByHomeTitles() {
        MainActivity a = start();
        String[] titles = a.getResources().getStringArray(R.array.home_titles);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        assertTrue(onScreen(a.findViewById(R.id.viewImagePager))); // the season home comes first
        assertFalse(onScreen(a.findViewById(R.id.rv_list)));
        tabs.getTabAt(1).select(); // the pager scrolls there on draw, which Robolectric does not run: its state tells
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_content)).getCurrentItem());
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            assertEquals(f instanceof TitleListFragment2, f.isResumed()); // the couplet list is the page in front
        }
    }

    @Test
    public void seasonHomeMarksTextsRedOpensSeasonPagesAndCountsDown() throws Exception {
        MainActivity a = start();
        Spanned detail = (Spanned) ((TextView) a.findViewById(R.id.textView1_detail)).getText();
        // The first foreground span is the red marking, and its range of 6 to 10 covers four
        // characters of the detail text.
        ForegroundColorSpan red = detail.getSpans(0, detail.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, red.getForegroundColor());
        assertEquals(6, detail.getSpanStart(red));
        assertEquals(10, detail.getSpanEnd(red));

        ViewPager carousel = a.findViewById(R.id.viewImagePager);
        ShadowActivity shadow = shadowOf(a);
        // The carousel's second child opens SeasonPage3Activity.
        carousel.getChildAt(1).performClick(); // carousel page 2
        assertEquals(SeasonPage3Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Opening the page requests the right_in_activity enter animation.
        assertEquals(R.anim.right_in_activity, shadow.getPendingTransitionEnterAnimationResourceId());
        a.findViewById(R.id.imageButton3).performClick();
        Intent page4 = shadow.getNextStartedActivity();
        assertEquals(SeasonPage4Activity.class.getName(), page4.getComponent().getClassName());

        // The carousel turns on a java.util.Timer (wall clock): page 1 after about 4 s, page 2 three seconds later.
        long turnedTo1 = waitForPage(carousel, 1), turnedTo2 = waitForPage(carousel, 2);
        // The 1500 ms tolerance allows for the 20 ms polling and for scheduling delay around the
        // expected 3000 ms.
        assertEquals(3000, turnedTo2 - turnedTo1, 1500);

        Button b1 = a.findViewById(R.id.start_button), b2 = a.findViewById(R.id.start_button2),
                b3 = a.findViewById(R.id.start_button3);
        // The traced timeline is: b2 ends between 5 minutes less 1 second and 5 minutes plus 1
        // second, b1 ends by about 10 minutes, and b3 by about 15; each button stays enabled until
        // it ends.
        b1.performClick();
        b2.performClick();
        b3.performClick();
        // At 1 second short of five minutes, b2 has not ended yet.
        idleFor(Duration.ofMinutes(5).minusSeconds(1));
        assertTrue(b2.isEnabled());
        b1.performClick(); // a second tap while it runs changes nothing
        idleFor(Duration.ofSeconds(2));
        assertEnded(b2);
        assertTrue(b1.isEnabled());
        idleFor(Duration.ofMinutes(5));
        assertEnded(b1);
        assertTrue(b3.isEnabled());
        idleFor(Duration.ofMinutes(5));
        assertEnded(b3);
    }

    private static boolean onScreen(View v) {
        // True only if part of the view is visible in its window, so a view on an off-screen pager
        // page counts as hidden.
        return v.getGlobalVisibleRect(new Rect());
    }

    /**
     * Polls for up to 8 seconds of wall-clock time, idling the main looper every 20 ms so the
     * timer's posted page change is applied. It returns the time at which the page was seen.
     */
    private static long waitForPage(ViewPager pager, int page) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 8000;
        while (pager.getCurrentItem() != page && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(page, pager.getCurrentItem());
        return System.currentTimeMillis();
    }

    private static void assertEnded(Button b) {
        assertFalse(b.isEnabled());
        assertEquals(b.getContext().getString(R.string.button_end), b.getText().toString());
        // getCreatedFromResId tells which drawable resource the background was loaded from.
        assertEquals(R.drawable.gradient_blue_button, shadowOf(b.getBackground()).getCreatedFromResId());
    }
}
