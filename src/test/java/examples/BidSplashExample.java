/*
 * Drives the splash activity the way a caller would. The companion start method launches it, and
 * the intent it recorded on the application is taken back from the shadow to build the activity.
 * The main looper is then drained so that anything posted can appear in ad_container. If something
 * was shown, the views labelled "AD" and "Close" are tapped, and the activity reports whether it
 * is finishing. An empty position is run the same way for comparison.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branevan.game.business.R;
import com.branevan.game.business.activity.BidSplashActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the splash ad for a made-up position (and for an empty one) and prints what the callback receives. */
@RunWith(RobolectricTestRunner.class)
public class BidSplashExample {
    @Test
    public void run() {
        // Each position gets a new activity, but both share the one application object.
        for (String position : new String[] {"home_splash_001", ""}) {
            System.out.println("== BidSplashActivity.start(context, \"" + position + "\", callback)");
            Application app = RuntimeEnvironment.getApplication();
            // The callback only prints what it receives, so any call it gets shows up in the log
            // between the steps.
            BidSplashActivity.Companion.start(app, position, json -> System.out.println("callback: " + json));
            // getNextStartedActivity removes and returns the intent that start recorded, or null
            // if nothing was started.
            Intent intent = shadowOf(app).getNextStartedActivity();
            BidSplashActivity activity = Robolectric.buildActivity(BidSplashActivity.class, intent).setup().get();
            // idle() runs only the tasks already due at the current fake time; delayed tasks stay
            // queued.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup container = activity.findViewById(R.id.ad_container);
            System.out.println("ad_container shows: " + texts(container));
            // Tapping happens only when the container holds a view; the lookups below expect views
            // labelled "AD" and "Close".
            if (container.getChildCount() > 0) {
                System.out.println("tap the ad");
                find(container, "AD").performClick();
                System.out.println("tap Close");
                find(container, "Close").performClick();
            }
            System.out.println("finishing: " + activity.isFinishing());
        }
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // TextView matching ignores case and accepts a substring, so the first match in tree order
        // is taken. If nothing matches, get(0) throws IndexOutOfBoundsException.
        return found.get(0);
    }

    /**
     * Produces a nested string such as FrameLayout["AD", LinearLayout["Close"]]. A TextView ends
     * the recursion even if it is also a ViewGroup, and a plain View prints as its class name
     * followed by [].
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return "\"" + ((TextView) view).getText() + "\"";
        }
        ArrayList<String> parts = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                parts.add(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return view.getClass().getSimpleName() + parts;
    }
}
