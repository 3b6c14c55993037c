/*
 * Starts the launcher activity through its full lifecycle and then walks every page of its main
 * ViewPager. For each page it switches without animation and runs the paused main looper forward
 * in fake time so that posted work can run. It then prints the text of every visible TextView
 * depth-first and renders the decor view into an ARGB_8888 bitmap saved as a PNG under target/.
 * settle() must come before reading or drawing, because output taken earlier shows only what had
 * loaded by then. The activity is torn down at the end.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.drabedex.master.R;
import com.drabedex.master.ui.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app's launcher under Robolectric, prints the texts on each home page and saves a picture of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartExample {

    @Test
    public void start() throws Exception {
        // setup() runs create, start, postCreate, resume and visible, so the decor view is
        // attached and laid out before the loop reads its size.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewPager pages = activity.findViewById(R.id.vp_content);
        // The page count is asked of the adapter again on every pass.
        for (int page = 0; page < pages.getAdapter().getCount(); page++) {
            pages.setCurrentItem(page, false); // a swipe without the scroll animation
            settle(); // lets Glide and the couplet list load
            View screen = activity.getWindow().getDecorView();
            System.out.println("Page " + (page + 1) + " \"" + pages.getAdapter().getPageTitle(page) + "\" shows:");
            printTexts(screen);
            // File names are 1-based: the first page goes to target/app-start-page1.png. The path
            // is relative to the working directory, and FileOutputStream throws
            // FileNotFoundException if the target folder is missing.
            File png = new File("target/app-start-page" + (page + 1) + ".png");
            // createBitmap throws IllegalArgumentException for a width or height of 0, so the
            // decor view must already have a laid-out size.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            // The class-level NATIVE graphics mode is what makes this draw real pixels into the
            // bitmap.
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The quality of 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + png.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        }
        // Brings the lifecycle back down in order, so the activity's pause, stop and destroy
        // callbacks all run.
        controller.pause().stop().destroy();
    }

    /**
     * Runs 20 rounds of 100 ms of fake looper time, two simulated seconds in all. Each round also
     * sleeps 25 ms of real time, so work on background threads can post its results back for the
     * next round to run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    /** Prints every text that lies at least partly on the screen. */
    private static void printTexts(View v) {
        // getGlobalVisibleRect returns false when no part of the view is on screen. Such views,
        // for example those on neighbouring ViewPager pages, are skipped together with their whole
        // subtree.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Line breaks become " / " so that each text stays on one output line: "a\nb" prints
            // as "a / b".
            System.out.println("  [" + v.getClass().getSimpleName() + "] " + ((TextView) v).getText().toString().replace("\n", " / "));
        } else if (v instanceof TextView) {
            System.out.println("  [" + v.getClass().getSimpleName() + "] (empty)");
        }
        // Children are visited in index order, so the output follows the view tree from top to
        // bottom.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
