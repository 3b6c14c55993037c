// Stand-in for the ad SDK's queue host (the worker that owns a position's loaders): its chain of loaders,
// the queue it hands their answers to, time-outs, cancellations, and the ad it shows once the queue is done.
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdQueueHost implements AdLoader.Listener {
    public volatile boolean enqueueDisabled;
    public volatile AdLoader firstLoader;
    public final String requestInfo;
    public final long loadTimeout;
    public volatile AdQueueController queue;

    private final AdReporter reporter;
    private final List<AdLoader> timedOut = new ArrayList<>();
    private final List<AdLoader> cancelled = new ArrayList<>();
    private AdLoader lastLoader;
    private boolean finishNotified;
    private AdLoader shownLoader;

    public AdQueueHost(String requestInfo, long loadTimeout) {
        this.requestInfo = requestInfo;
        this.loadTimeout = loadTimeout;
        this.reporter = new AdReporter(requestInfo);
    }

    /** Appends a loader to the chain; its answer goes to the queue. */
    public synchronized void addLoader(AdLoader loader) {
        if (lastLoader == null) {
            firstLoader = loader;
        } else {
            lastLoader.setNextLoader(loader);
        }
        lastLoader = loader;
        loader.setListener(this);
    }

    @Override
    public void onLoadResult(AdLoader loader, boolean success) {
        AdQueueController q = queue;
        if (q != null) {
            q.loadAgain(loader, success);
            q.cancelAndTry(loader, success);
        }
    }

    /** A time-out of a loader that had already finished (e.g. cancelled) is not one. */
    public synchronized void onLoaderTimeout(AdLoader loader) {
        if (loader.isTimedOut()) {
            timedOut.add(loader);
        }
    }

    public synchronized void cancelLoader(AdLoader loader, boolean byQueue) {
        loader.cancel();
        cancelled.add(loader);
    }

    public AdReporter getReporter() {
        return reporter;
    }

    public synchronized boolean shouldNotifyFinish() {
        return !finishNotified;
    }

    /** The queue is done: the first loaded loader of the chain is the one shown. */
    public synchronized void notifyFinish() {
        finishNotified = true;
        for (AdLoader l = firstLoader; l != null; l = l.getNextLoader()) {
            if (l.loadSucceeded && !l.isCancelled()) {
                shownLoader = l;
                return;
            }
        }
    }

    public synchronized List<AdLoader> getTimedOut() {
        return new ArrayList<>(timedOut);
    }

    public synchronized List<AdLoader> getCancelled() {
        return new ArrayList<>(cancelled);
    }

    public synchronized AdLoader getShownLoader() {
        return shownLoader;
    }
}
