/*
 * Runs PositionAdLoader under Robolectric on a "splash" position config and checks the list it
 * delivers: items without an id are left out, and the rest are sorted by eCPM price, ranked and
 * bound to loaders that the AdContext tracks. The result must arrive on the main looper. request()
 * drives every test, and the toast counter shows whether a dropped item reported itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PositionAdLoaderTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with a fresh context
     * and loader list.
     */
    private final AdContext context = new AdContext("pos-1", "slot-1", "s1", "cfg", "ch", new AdContext.Settings("p", "q"));

    @Before
    public void setUp() {
        AppConfig.init(RuntimeEnvironment.getApplication(), true);
        AdLog.setEnabled(true, true);
    }

    private List<AdCandidate> request(PositionConfigItem... items) throws InterruptedException {
        PositionAdLoader loader = new PositionAdLoader(context, new PositionConfigBean("splash", Arrays.asList(items)), null, true);
        AtomicReference<List<AdCandidate>> result = new AtomicReference<>();
        AtomicReference<Looper> looper = new AtomicReference<>();
        loader.requestAds(list -> {
            looper.set(Looper.myLooper());
            result.set(list);
        });
        // Polls at most 400 times at 5 ms, about two seconds, idling the main looper each time so
        // that a result posted there is delivered; a null result means it never came.
        for (int i = 0; i < 400 && result.get() == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The callback must have run on the main looper.
        assertSame(Looper.getMainLooper(), looper.get());
        return result.get();
    }

    private static String ranked(List<AdCandidate> list) {
        List<String> out = new ArrayList<>();
        for (AdCandidate c : list) {
            out.add(c.config.getAdId() + "=" + c.rank + "/" + c.loader.rank);
        }
        return out.toString();
    }

    @Test
    public void sortsRanksBindsAndLeavesOutItemWithoutId() throws Exception {
        List<AdCandidate> list = request(
                new PositionConfigItem("d", "netB", 2.0, false),
                new PositionConfigItem("b", "netA", 6.0, false),
                new PositionConfigItem(null, "netC", 1.0, true),
                new PositionConfigItem("a", "netA", 9.5, false),
                new PositionConfigItem("c", "netB", 6.0, false));
        // The null-id item is left out; prices 9.5, 6.0, 6.0 and 2.0 give ranks 1, 2, 2 and 3, so
        // tied items share a rank and the next rank is not skipped.
        assertEquals("[a=1/1, b=2/2, c=2/2, d=3/3]", ranked(list));
        // A loader's name joins the item's source and id.
        assertEquals("netB:c", list.get(2).loader.getLoaderName());
        assertEquals(4, context.getLoaders().size());
        // The one toast comes from the dropped item, the only item with toastOnError set.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void emptyConfigDeliversEmptyList() throws Exception {
        assertTrue(request().isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void itemWithoutIdShowsNoToastUnlessItAsks() throws Exception {
        // The first item's empty id leaves it out as well, and with toastOnError false no toast is
        // shown.
        List<AdCandidate> list = request(new PositionConfigItem("", "netA", 3.0, false), new PositionConfigItem("x", "netA", 3.0, false));
        assertEquals("[x=1/1]", ranked(list));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void manyTiedItemsAreSorted() throws Exception {
        PositionConfigItem[] items = new PositionConfigItem[100];
        for (int i = 0; i < items.length; i++) {
            // (i * 7) % 5 cycles through 0, 2, 4, 1 and 3, giving 20 items at each of five prices,
            // so the lowest price gets rank 5.
            items[i] = new PositionConfigItem("i" + i, "netA", (i * 7) % 5, false);
        }
        List<AdCandidate> list = request(items);
        assertEquals(100, list.size());
        assertEquals(5, list.get(99).rank);
        for (int i = 1; i < list.size(); i++) {
            assertTrue(list.get(i - 1).config.getEcpmPrice() >= list.get(i).config.getEcpmPrice());
        }
    }
}
