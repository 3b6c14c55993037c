/*
 * Swipes the home to its second page and checks the couplet list there. Its items arrive from a
 * background load, its rows sit 25 dp apart, and tapping a row shows that couplet's three lines in
 * the page's popup until the popup's close button hides it again.
 */
package com.drabedex.master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.drabedex.master.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The couplet page, reached by swiping the home to its second page. */
@RunWith(RobolectricTestRunner.class)
public class TitleListFragment2Test {

    @Test
    public void swipingToTheCoupletPageListsCoupletsAndATapShowsThemInThePopup() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        ((ViewPager) a.findViewById(R.id.vp_content)).setCurrentItem(1, false); // swipe to the couplet page
        shadowOf(Looper.getMainLooper()).idle();
        View page = null;
        // The couplet page's view is found through the fragment manager; that view holds both the
        // list and the popup.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof TitleListFragment2) page = f.requireView();
        }
        RecyclerView list = page.findViewById(R.id.rv_list);
        // Waits up to 5 seconds of wall-clock time for at least three couplets, idling the main
        // looper so that posted results reach the adapter.
        for (long end = System.currentTimeMillis() + 5000; list.getAdapter().getItemCount() < 3 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20); // the couplets are read off the main thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(list.getAdapter().getItemCount() >= 3); // two fit on the screen, the rest below
        float density = a.getResources().getDisplayMetrics().density;
        // The gap between the first two rows is 25 dp in whole pixels, for example 25 at density 1
        // and 50 at density 2.
        assertEquals(Math.round(25 * density), list.getChildAt(1).getTop() - list.getChildAt(0).getBottom());

        View popup = page.findViewById(R.id.frameLayout);
        list.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        // These are the first row's middle, left and right lines.
        assertPopup(page, "万象更新", "日照神州万里明", "春回大地千山秀");
        page.findViewById(R.id.buttonClose).performClick();
        assertEquals(View.GONE, popup.getVisibility());
        list.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertPopup(page, "五谷丰登", "春风送暖入屋来", "瑞雪纷飞迎新岁");
        // The activity is destroyed here because this class has no After method.
        controller.pause().stop().destroy();
    }

    private static void assertPopup(View a, String middle, String left, String right) {
        assertEquals(middle, ((TextView) a.findViewById(R.id.textView1)).getText().toString());
        assertEquals(left, ((TextView) a.findViewById(R.id.textView2)).getText().toString());
        assertEquals(right, ((TextView) a.findViewById(R.id.textView3)).getText().toString());
    }
}
