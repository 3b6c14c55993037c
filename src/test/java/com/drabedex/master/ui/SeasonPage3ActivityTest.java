/*
 * Follows the path from the home's second image button to season page 3 and on to its detail page.
 * The home's click yields an intent, the page is built from it and scrolled to load more items,
 * and a click on its first row yields the detail intent. The detail activity is then checked for
 * showing the extra, and for closing with the left-out animation both by its button and by the
 * back key.
 */
package com.drabedex.master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.drabedex.master.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.StringCodec;

/** Season page 3 from the home's second image button, and the detail page it opens. */
@RunWith(RobolectricTestRunner.class)
public class SeasonPage3ActivityTest {

    /**
     * The home is needed only to produce the intent, so it is taken down at once, which also stops
     * its carousel timer.
     */
    private static Intent tapFromHome() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.imageButton2).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop().destroy();
        return intent;
    }

    private static Intent openDetailOfFirstItem() {
        Intent intent = tapFromHome();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as on a device
        SeasonPage3Activity page = Robolectric.buildActivity(SeasonPage3Activity.class, intent)
                .setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(R.id.listImage);
        // The first load shows four items.
        assertEquals(4, list.getChildCount());
        NestedScrollView nest = page.findViewById(R.id.page3_nest);
        assertEquals(0, nest.getScrollY()); // opens at its header, not scrolled to the focused list

        // Scrolling by the child's full height reaches the bottom, which loads four more items;
        // one second of looper time lets them arrive.
        nest.scrollTo(0, nest.getChildAt(0).getHeight()); // to the bottom
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(8, list.getChildCount());

        list.getChildAt(0).performClick();
        assertEquals(R.anim.right_in_activity, shadowOf(page).getPendingTransitionEnterAnimationResourceId());
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void pageListsFourItemsLoadsFourMoreAtTheBottomAndATapOpensTheDetail() {
        Intent detail = openDetailOfFirstItem();
        assertEquals(SeasonPopUpPageActivity.class.getName(), detail.getComponent().getClassName());
        // The three extras share one hidden key, so the last one put (the picture) is what arrives.
        assertTrue(detail.getStringExtra(StringCodec.decode("")).startsWith("android.resource://"));
    }

    @Test
    public void detailShowsItsExtrasAndClosesWithTheLeftOutAnimation() {
        Intent intent = openDetailOfFirstItem();
        String extra = intent.getStringExtra(StringCodec.decode(""));
        SeasonPopUpPageActivity detail = Robolectric.buildActivity(SeasonPopUpPageActivity.class, intent).setup().get();
        // Both the title and the detail text show that same extra.
        assertEquals(extra, ((TextView) detail.findViewById(R.id.titleText)).getText().toString());
        assertEquals(extra, ((TextView) detail.findViewById(R.id.detailText)).getText().toString());
        detail.findViewById(R.id.backButton).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(R.anim.left_out_activity, shadowOf(detail).getPendingTransitionExitAnimationResourceId());

        // A fresh detail activity closes through the back key as well; both the down and up events
        // are sent, as a real key press does.
        SeasonPopUpPageActivity again = Robolectric.buildActivity(SeasonPopUpPageActivity.class, intent).setup().get();
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        assertEquals(R.anim.left_out_activity, shadowOf(again).getPendingTransitionExitAnimationResourceId());
    }
}
