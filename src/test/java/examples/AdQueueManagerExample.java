/*
 * Prints a trace of an ad queue working through five candidates. The queue starts a first batch,
 * reacts to one load and one failure, and after the time-out the trace shows which loaders timed
 * out, which one is shown and which were cancelled. The host holds the loaders and records
 * time-outs, cancellations and reported load starts. The queue and the host refer to each other,
 * so host.queue is wired right after the queue is made. settle() follows every step so that
 * main-looper and worker-thread work has finished before anything is printed.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.AdCandidate;
import unnamed.AdQueueHost;
import unnamed.AdQueueManager;
import unnamed.AsyncRunner;

/** AdQueueManager over five candidates at levels 1-5 (no channel config: batch size 3, time-out 3 s). */
@RunWith(RobolectricTestRunner.class)
public class AdQueueManagerExample {
    private final List<AdLoader> loaders = new ArrayList<>();

    @Test
    public void run() throws Exception {
        AdQueueHost host = new AdQueueHost("request-1", 3000);
        AdQueueManager queue = new AdQueueManager(host);
        host.queue = queue;
        List<AdCandidate> candidates = new ArrayList<>();
        for (int level = 1; level <= 5; level++) {
            AdCandidate c = new AdCandidate();
            c.level = level;
            // Even levels use netB and odd levels netA, so ad2 and ad4 share one network and ad1,
            // ad3 and ad5 the other.
            c.loader = new AdLoader("session-1", "ad" + level, level % 2 == 0 ? "netB" : "netA", "splash", false);
            host.addLoader(c.loader);
            loaders.add(c.loader);
            candidates.add(c);
        }
        queue.setLoaders(candidates);

        queue.reload();
        settle();
        System.out.println("started: " + names(true));
        System.out.println("not started: " + names(false));

        System.out.println("network: ad3 loaded");
        // Index 2 is ad3, the level-3 candidate.
        loaders.get(2).onAdResult(true);
        settle();
        System.out.println("  queue stopped: " + queue.isStopped() + " (ad1, ad2 still running)");
        System.out.println("network: ad1 failed");
        loaders.get(0).onAdResult(false);
        settle();
        System.out.println("  queue stopped: " + queue.isStopped() + " (ad2 still running)");

        System.out.println("3 s pass, ad2 never answers");
        // Moves the paused main looper 3 seconds forward, so the queue's time-out fires without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        settle();
        for (AdLoader l : host.getTimedOut()) {
            System.out.println("timed out: " + l.getLoaderName());
        }
        System.out.println("queue stopped: " + queue.isStopped());
        System.out.println("shown: " + host.getShownLoader().getLoaderName());
        for (AdLoader l : host.getCancelled()) {
            // isStarted tells a loader that was running apart from one the queue never reached.
            System.out.println("cancelled: " + l.getLoaderName() + (l.isStarted() ? " (was running)" : " (never started)"));
        }
        System.out.println("load starts reported: " + host.getReporter().getEvents().size());
    }

    private String names(boolean started) {
        List<String> out = new ArrayList<>();
        for (AdLoader l : loaders) {
            if (l.isStarted() == started) {
                out.add(l.getLoaderName());
            }
        }
        return out.toString();
    }

    /** Runs the main looper and the queue's worker thread until both are idle. */
    private static void settle() throws InterruptedException {
        // Four rounds allow work on one side to post more work to the other. Each round idles the
        // looper, then waits up to 2 seconds for a marker task sent to the worker.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch done = new CountDownLatch(1);
            AsyncRunner.execute(done::countDown);
            // The await result is not checked: a worker still busy after 2 seconds just lets the
            // loop go on.
            done.await(2, TimeUnit.SECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
