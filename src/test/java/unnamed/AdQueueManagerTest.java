/*
 * Tests the ad queue. Candidates carry levels, and each gets a loader registered on a host. reload
 * starts a batch of loaders, and results fed back through onAdResult decide which loader is shown,
 * which are cancelled and when the queue stops. The host and the queue point at each other, linked
 * in setUp. Every step that can post work is followed by settle(), so state is read only after the
 * main looper and AsyncRunner have run what was queued.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdQueueManagerTest {
    /**
     * The 3000 passed here matches the 3000 ms of fake time the time-out test advances.
     */
    private final AdQueueHost host = new AdQueueHost("req-1", 3000);
    private final AdQueueManager queue = new AdQueueManager(host);
    private final List<AdLoader> loaders = new ArrayList<>();

    @Before
    public void setUp() {
        // The channel config is static, so clearing it keeps a batch size set by one test from
        // carrying over into the next.
        ConfigCenter.setChannelConfig(null);
        AdLog.setEnabled(true, true);
        host.queue = queue;
    }

    /** Candidates with the given levels, in order; their loaders form the host's chain. */
    private void candidates(int... levels) {
        List<AdCandidate> list = new ArrayList<>();
        for (int level : levels) {
            AdCandidate c = new AdCandidate();
            c.level = level;
            // Ad ids count from 1: the first candidate's loader is "ad1".
            c.loader = new AdLoader("s", "ad" + (list.size() + 1), "net", "splash", false);
            host.addLoader(c.loader);
            loaders.add(c.loader);
            list.add(c);
        }
        queue.setLoaders(list);
    }

    /** Runs the main looper and the worker until both are idle. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch done = new CountDownLatch(1);
            // The 2-second await fails the test if the worker never runs the countdown. Four
            // rounds let work pass between the looper and the worker several times.
            AsyncRunner.execute(done::countDown);
            assertTrue(done.await(2, TimeUnit.SECONDS));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String started() {
        StringBuilder out = new StringBuilder();
        for (AdLoader l : loaders) {
            // For example, "SSSS-" means loaders 0 to 3 have started and loader 4 has not.
            out.append(l.isStarted() ? 'S' : '-');
        }
        return out.toString();
    }

    private void answer(int index, boolean success) throws InterruptedException {
        loaders.get(index).onAdResult(success);
        settle();
    }

    @Test
    public void showsFirstSucceededInOrderAndCancelsTheRest() throws Exception {
        candidates(1, 2, 3, 4, 5);
        queue.reload();
        settle();
        // With no channel config, four of the five loaders start at once.
        assertEquals("SSSS-", started());
        // Loader 2's success alone does not stop the queue while the earlier, lower-level loaders
        // 0 and 1 are still pending. Only after both fail is loader 2 shown and the queue stopped.
        answer(2, true);
        assertFalse(queue.isStopped());
        answer(0, false);
        answer(1, false);
        assertTrue(queue.isStopped());
        assertSame(loaders.get(2), host.getShownLoader());
        // Once loader 2 is shown, the loaders after it are cancelled: the running loader 3 and the
        // never-started loader 4.
        assertEquals(loaders.subList(3, 5), host.getCancelled());
        assertTrue(loaders.get(3).isFinished());
    }

    @Test
    public void batchSizeSetsTheRangeAndResultsFeedTheNext() throws Exception {
        // With ChannelConfig(1), two loaders start first and each failure starts one more, as the
        // started strings below show.
        ConfigCenter.setChannelConfig(new ChannelConfig(1));
        candidates(1, 2, 3, 4, 5);
        queue.reload();
        settle();
        assertEquals("SS---", started());
        answer(0, false);
        assertEquals("SSS--", started());
        answer(1, false);
        assertEquals("SSSS-", started());
    }

    @Test
    public void sameLevelSucceededIsShownWhileAnEarlierOneRuns() throws Exception {
        // Loader 1 shares level 1 with the still-running loader 0, so its success is shown at
        // once, and loader 0 and the level-2 loader are cancelled.
        candidates(1, 1, 2);
        queue.reload();
        settle();
        answer(1, true);
        assertSame(loaders.get(1), host.getShownLoader());
        assertEquals(List.of(loaders.get(0), loaders.get(2)), host.getCancelled());
    }

    @Test
    public void timeOutFailsTheLoaderAndLetsTheNextBeShown() throws Exception {
        candidates(1, 2);
        queue.reload();
        settle();
        answer(1, true);
        assertFalse(queue.isStopped());
        // Advancing 3000 ms of fake time times out loader 0. That counts as a failure, so loader
        // 1's waiting success is shown and nothing is left to cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        settle();
        assertEquals(List.of(loaders.get(0)), host.getTimedOut());
        assertTrue(loaders.get(0).isTimedOut());
        assertSame(loaders.get(1), host.getShownLoader());
        assertTrue(host.getCancelled().isEmpty());
    }
}
