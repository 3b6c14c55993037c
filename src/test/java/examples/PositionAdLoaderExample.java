/*
 * Feeds PositionAdLoader a position config of five items in mixed order, one of them without an ad
 * id, asks for ranked candidates and waits for the callback. The wait loop alternates short real
 * sleeps with draining the main looper, since the result is delivered on the main thread and the
 * work behind it may run elsewhere. The output lists the config, each candidate's rank, id, eCPM
 * and loader name, and the number of toasts shown.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AdCandidate;
import unnamed.AdContext;
import unnamed.AppConfig;
import unnamed.PositionAdLoader;

/** PositionAdLoader.requestAds on a made-up position config. */
@RunWith(RobolectricTestRunner.class)
public class PositionAdLoaderExample {
    @Test
    public void run() throws Exception {
        // Initialised first so that app configuration is in place before any loader code reads it.
        AppConfig.init(RuntimeEnvironment.getApplication(), false);
        // ad-b and ad-c share an eCPM of 6.0, so the printed ranks show how a tie is ordered.
        List<PositionConfigItem> items = Arrays.asList(
                new PositionConfigItem("ad-d", "netB", 2.0, false),
                new PositionConfigItem("ad-b", "netA", 6.0, false),
                new PositionConfigItem(null, "netC", 1.0, true),
                new PositionConfigItem("ad-a", "netA", 9.5, false),
                new PositionConfigItem("ad-c", "netB", 6.0, false));
        System.out.println("config (adId eCPM):");
        for (PositionConfigItem item : items) {
            System.out.println("  " + item.getAdId() + " " + item.getEcpmPrice());
        }
        AdContext context = new AdContext("pos-1", "slot-1", "session-1", "cfg", "ch-1", new AdContext.Settings("p", "q"));
        PositionAdLoader loader = new PositionAdLoader(context, new PositionConfigBean("splash", items), null, true);
        AtomicReference<List<AdCandidate>> result = new AtomicReference<>();
        loader.requestAds(list -> {
            // Prints whether the callback runs on the main looper's thread.
            System.out.println("delivered on the main thread: " + (Looper.myLooper() == Looper.getMainLooper()));
            result.set(list);
        });
        // At most 400 rounds of a 5 ms sleep plus a looper drain, about two seconds of real time.
        // The loop stops as soon as the callback has stored a list.
        for (int i = 0; i < 400 && result.get() == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("candidates (rank adId eCPM loader):");
        for (AdCandidate c : result.get()) {
            System.out.println("  " + c.rank + " " + c.config.getAdId() + " " + c.config.getEcpmPrice() + " " + c.loader.getLoaderName());
        }
        // shownToastCount counts every toast shown since the test began.
        System.out.println("left out: the item without an id; toasts shown: " + ShadowToast.shownToastCount());
    }
}
