/*
 * Runs a tiered ad waterfall: candidates are started in level ranges, results and timeouts come
 * back as messages on a main-thread Handler, and tryShowLoader ends the run when it finds a
 * finished successful candidate. enqueue hands doLoad to AsyncRunner; doLoad asks selectRange for
 * the next level range, and loadRange starts the unstarted loaders in it, each with its own
 * timeout message. A result reported through addLoader posts message 2, which becomes message 3
 * and a new enqueue unless the run is stopped; a timeout (message 4) is reported as a failure
 * through the same path. The loading and pendingReload flags keep doLoad to one run at a time and
 * replay a request that arrived during it, and candidates must be set with setLoaders before
 * loading starts.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告队列管理器
 */
public class AdQueueManager implements AdQueueController {

    /**
     * Candidates in list order. The walks below treat this order as the waterfall order and level
     * as the tier, and they use the last element's level as the highest tier. Set by setLoaders
     * and nulled by destroy.
     */
    public List<AdCandidate> candidates;
    private String logTag;
    private String logPrefix;
    private String debugTag;
    private String slotId;
    private final AdQueueHost host;
    /**
     * True while a doLoad is queued or running. enqueue takes it with compareAndSet so only one
     * doLoad runs at a time, and doLoad clears it on every exit path, including a thrown error.
     */
    private final AtomicBoolean loading;
    /**
     * Set when enqueue is called while loading is true. doLoad consumes it after it finishes and
     * posts one new message 3, so several requests in that window collapse into a single reload.
     */
    public final AtomicBoolean pendingReload = new AtomicBoolean(false);
    /**
     * Once true, no further ranges are loaded and each result only leads to notifyQueueEmpty. It
     * is set by stop or when tryShowLoader finds a winner, and nothing here clears it again.
     */
    private final AtomicBoolean stopped;
    /**
     * Main-looper handler. Message 2 carries a loader result (arg1 2 for success, arg2 the
     * priority, obj the loader name), message 3 asks for the next enqueue, and message 4 is a
     * per-loader timeout with the AdLoader as obj.
     */
    public final Handler handler;
    private final ChannelProvider channelProvider;

    /**
     * Unique keys of loaders whose result has already been reported, so a loader that both times
     * out and then answers is counted only once.
     */
    public final Set<String> loadedIds;

    public AdQueueManager(AdQueueHost adQueueHost) {
        this.host = adQueueHost;
        this.loading = new AtomicBoolean(false);
        this.stopped = new AtomicBoolean(false);
        this.loadedIds = new HashSet<>();
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message message) {
                int what = message.what;
                if (what == 2) {
                    // a loader reported its result
                    boolean success = message.arg1 == 2;
                    // A failed result forwards priority -1, the same value that reload and the
                    // pendingReload replay use.
                    int priority = success ? message.arg2 : -1;
                    String loaderName = (String) message.obj;
                    // After the run is stopped, results no longer trigger loading; each one
                    // instead lets the host decide whether to report the end of the queue.
                    if (stopped.get()) {
                        AdLog.info(logTag, logPrefix + (StringDecoder.decode("") + loaderName + StringDecoder.decode("") + StringDecoder.decode(success ? "" : "")) + StringDecoder.decode(""));
                        AdQueueManager.this.notifyQueueEmpty();
                    } else {
                        // Goes through message 3 instead of calling enqueue directly, so the
                        // host's enqueueDisabled check also applies to loads driven by results.
                        sendMessage(obtainMessage(3, priority, 0, loaderName));
                    }
                } else if (what == 3) {
                    // load the next range of candidates
                    String loaderName = (String) message.obj;
                    int priority = message.arg1;
                    if (!adQueueHost.enqueueDisabled) {
                        AdQueueManager.this.enqueue(loaderName, priority);
                    }
                } else if (what == 4) {
                    // a started loader did not answer in time
                    finishLoad((AdLoader) message.obj);
                }
            }
        };
        this.channelProvider = new ChannelProvider();
    }

    /**
     * Returns the level of the first candidate, in list order, whose loader finished successfully
     * and did not come from cache, or -1 if there is none. A cached success therefore never caps
     * the range.
     */
    private int selectRangeInternal() {
        for (AdCandidate candidate : this.candidates) {
            AdLoader loader = candidate.loader;
            if (loader.loadFinished && loader.loadSucceeded && !loader.isFromCache()) {
                AdLog.debug(this.logTag, this.logPrefix + (StringDecoder.decode("") + candidate.loader.getSourceId() + StringDecoder.decode("") + candidate.level + StringDecoder.decode("")));
                return candidate.level;
            }
        }
        return -1;
    }

    /**
     * Runs on the AsyncRunner thread. The loading flag is cleared before pendingReload is checked,
     * so a request that arrived during the load is replayed by posting a new message 3 rather than
     * lost, and a later request can take the flag itself.
     */
    private void doLoad(String loaderName, int priority) {
        try {
            if (this.stopped.get()) {
                if (AdLog.isDebug()) {
                    AdLog.info(this.logTag, this.logPrefix + (StringDecoder.decode("") + loaderName + StringDecoder.decode("") + StringDecoder.decode(priority > 0 ? "" : "")) + StringDecoder.decode(""));
                }
                this.loading.compareAndSet(true, false);
                return;
            } else {
                // null means findNextLoader found nothing left to start, so only the flag is
                // released.
                int[] range = selectRange();
                if (range != null) {
                    loadRange(range[0], range[1]);
                    AdLog.info(this.logTag, this.logPrefix + (StringDecoder.decode("") + loaderName + StringDecoder.decode("")));
                } else {
                    this.loading.compareAndSet(true, false);
                    return;
                }
            }
        } catch (Throwable th) {
            this.loading.compareAndSet(true, false);
            // Rethrown after clearing the flag so a failing load does not leave loading stuck at
            // true and block every later enqueue.
            throw th;
        }
        this.loading.compareAndSet(true, false);
        // a request that came in while loading is served now
        if (this.pendingReload.compareAndSet(true, false)) {
            if (this.stopped.get()) {
                return;
            }
            AdLog.info(this.logTag, this.logPrefix + StringDecoder.decode(""));
            // Posted to the main handler with priority -1 and no name, which enqueue then handles
            // like a call to reload.
            this.handler.obtainMessage(3, -1, 0, null).sendToTarget();
        }
    }

    /**
     * Reports a loader result once per unique key. The channel is told first, then message 2 is
     * posted so the next range is scheduled on the main thread. A second report for the same key,
     * for example a real answer after a timeout, is dropped.
     */
    public void addLoader(AdLoader loader, boolean success) {
        if (isLoaded(loader)) {
            return;
        }
        this.loadedIds.add(loader.getUniqueKey());
        getChannel(loader).onLoadResult(loader, success);
        this.handler.obtainMessage(2, success ? 2 : 1, loader.priority, loader.getLoaderName()).sendToTarget();
    }

    /**
     * Returns the first candidate that is not yet started or is started but still loading.
     * Finished candidates are skipped until one has a level above maxLevel (when maxLevel > 0),
     * which ends the search with null. Example: levels 1, 2 and 3 all finished, with maxLevel 2,
     * returns null at the level 3 candidate.
     */
    public AdCandidate findNextLoader(int maxLevel) {
        Iterator<AdCandidate> it = this.candidates.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AdCandidate candidate = it.next();
            if (!candidate.started.get()) {
                return candidate;
            } else if (!candidate.loader.loadFinished) {
                return candidate;
            } else if (maxLevel > 0 && candidate.level > maxLevel) {
                AdLog.info(this.logTag, this.logPrefix + StringDecoder.decode(""));
                break;
            }
        }
        return null;
    }

    /**
     * Computes the inclusive level range to load next, or null when findNextLoader returns
     * nothing. With a non-cached success at level S, the range runs from the next candidate's
     * level to S, so only tiers up to that success are tried. Without one, it runs from the next
     * level L to min(last candidate level, L + batchSize). Example: L 2 and batchSize 3 give [2,
     * 4] when the last level is 4, and [2, 5] when it is 9.
     */
    @WorkerThread
    public int[] selectRange() {
        int lastLevel;
        String rangeText;
        int[] range = new int[2];
        int successLevel = selectRangeInternal();
        AdCandidate nextCandidate = findNextLoader(successLevel);
        if (nextCandidate == null) {
            if (AdLog.isDebug()) {
                if (successLevel == -1) {
                    // Debug logging only; reading the last element relies on a non-empty candidate
                    // list.
                    lastLevel = this.candidates.get(this.candidates.size() - 1).level;
                } else {
                    lastLevel = successLevel;
                }
                if (successLevel > 0) {
                    rangeText = StringDecoder.decode("") + lastLevel + StringDecoder.decode("");
                } else {
                    rangeText = StringDecoder.decode("");
                }
                AdLog.warn(this.logTag, this.logPrefix + (rangeText + StringDecoder.decode("")));
            }
            return null;
        }
        // The range can come out with from greater than to, for example a success at level 1 and
        // an unstarted candidate at level 3 give [3, 1]; loadRange then starts nothing.
        if (successLevel > 0) {
            range[0] = nextCandidate.level;
            range[1] = successLevel;
            return range;
        }
        int startLevel = nextCandidate.level;
        ChannelConfig channelConfig = ConfigCenter.getChannelConfig();
        // batchSize falls back to 3 when ConfigCenter has no channel config.
        int batchSize = channelConfig != null ? channelConfig.batchSize : 3;
        int endLevel = startLevel + batchSize;
        int min = Math.min(this.candidates.get(this.candidates.size() - 1).level, endLevel);
        if (AdLog.isDebug()) {
            AdLoader loader = nextCandidate.loader;
            AdLog.debug(this.logTag, this.logPrefix + (StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("") + startLevel + StringDecoder.decode("") + batchSize + StringDecoder.decode("") + startLevel + StringDecoder.decode("") + min + StringDecoder.decode("")));
        }
        range[0] = startLevel;
        range[1] = min;
        return range;
    }

    /**
     * Entry point for loading the next range. If no doLoad is in flight, this call takes the flag
     * and hands doLoad to AsyncRunner; otherwise the request is only remembered in pendingReload.
     * A null or empty loaderName only skips the debug log.
     */
    public void enqueue(final String loaderName, final int priority) {
        if (this.loading.compareAndSet(false, true)) {
            if (AdLog.isDebug() && !TextUtils.isEmpty(loaderName)) {
                AdLog.info(this.logTag, this.logPrefix + (StringDecoder.decode("") + loaderName + StringDecoder.decode("") + (priority > 0 ? StringDecoder.decode("") + priority + StringDecoder.decode("") : StringDecoder.decode(""))));
            }
            AsyncRunner.execute(new Runnable() {
                public final void run() {
                    AdQueueManager.this.doLoad(loaderName, priority);
                }
            });
        } else {
            if (AdLog.isDebug() && !TextUtils.isEmpty(loaderName)) {
                AdLog.info(this.logTag, this.logPrefix + (StringDecoder.decode("") + loaderName + StringDecoder.decode("") + (priority > 0 ? StringDecoder.decode("") + priority + StringDecoder.decode("") : StringDecoder.decode(""))));
            }
            this.pendingReload.set(true);
        }
    }

    /**
     * Handles a message 4 timeout. The loader is marked timed out and reported as a failure
     * through addLoader, which ignores it if the loader already reported. A winner is then
     * searched among the candidates, and the host hears about the timeout last.
     */
    private void finishLoad(AdLoader loader) {
        AdLog.warn(this.logTag, this.logPrefix + (StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("")));
        loader.markTimeout();
        addLoader(loader, false);
        tryShowLoader(loader);
        AdLog.debug(this.logTag, this.logPrefix + StringDecoder.decode(""));
        this.host.onLoaderTimeout(loader);
    }

    /**
     * Removes only the pending timeout message whose obj is this loader instance.
     */
    private void cancelLoad(AdLoader loader) {
        this.handler.removeMessages(4, loader);
    }

    /**
     * Returns true when first should be preferred. A higher priority wins; on equal priority, the
     * loader found later in the candidate list wins. Positions are counted from 1 and 0 means not
     * found, so if neither loader is in the list the result is false.
     */
    @Override
    public boolean compareLoaders(AdLoader first, AdLoader second) {
        if (first.priority != second.priority) {
            return first.priority > second.priority;
        }
        // same priority: the one further back in the queue wins
        Iterator<AdCandidate> it = this.candidates.iterator();
        int firstIndex = 0;
        int index = 0;
        int secondIndex = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            index++;
            AdLoader current = it.next().loader;
            if (current == first) {
                firstIndex = index;
            } else if (current == second) {
                secondIndex = index;
            }
            // Stops early once both loaders are located.
            if (firstIndex > 0 && secondIndex > 0) {
                break;
            }
        }
        return firstIndex > secondIndex;
    }

    @Override
    public void setLogTags(String logTag, String logPrefix, String debugTag) {
        this.logPrefix = logPrefix;
        this.debugTag = debugTag;
        this.logTag = logTag;
    }

    /**
     * Looks for a winner and, when it finds one, stops the run and cancels every unfinished loader
     * in the host's chain. Returns true without searching when candidates are null or empty or the
     * run is already stopped; otherwise returns whether a winner was found.
     */
    @Override
    public boolean tryShowLoader(AdLoader loader) {
        boolean shown = false;
        String loaderName = loader != null ? loader.getLoaderName() : "";
        if (isDebugEnabled()) {
            AdLog.debug(this.debugTag, this.logPrefix + (StringDecoder.decode("") + loaderName + StringDecoder.decode("")));
        }
        if (!(this.candidates == null || this.candidates.size() == 0 || this.stopped.get())) {
            // pendingSeen is set by the first candidate that is not finished (unstarted or still
            // loading), and lastLevel keeps its level. A finished failure updates lastLevel
            // without setting pendingSeen.
            boolean pendingSeen = false;
            int lastLevel = 0;
            AdCandidate found = null;
            for (AdCandidate candidate : this.candidates) {
                int level = candidate.level;
                // once a candidate is still pending, only its own level may be checked
                if (pendingSeen) {
                    if (isDebugEnabled()) {
                        AdLog.debug(this.debugTag, this.logPrefix + (StringDecoder.decode("") + lastLevel + StringDecoder.decode("")));
                    }
                    // Example: levels 1 failed, 2 loading, 2 succeeded, 3 succeeded picks the
                    // second level 2 candidate. Levels 1 loading, 2 succeeded stop at level 2 with
                    // no winner, because a lower tier is still pending.
                    if (lastLevel != level) {
                        if (isDebugEnabled()) {
                            AdLog.debug(this.debugTag, this.logPrefix + (StringDecoder.decode("") + lastLevel + StringDecoder.decode("")));
                        }
                        break;
                    }
                }
                // Unlike selectRangeInternal, a success that came from cache can win here.
                if (candidate.started.get()) {
                    AdLoader current = candidate.loader;
                    if (current.loadFinished) {
                        if (current.loadSucceeded) {
                            if (isDebugEnabled()) {
                                String description = describeLoader(candidate.loader);
                                AdLog.debug(this.debugTag, this.logPrefix + (StringDecoder.decode("") + candidate.loader.getLoaderName() + StringDecoder.decode("") + level + StringDecoder.decode("") + description + StringDecoder.decode("")));
                            }
                            found = candidate;
                            break;
                        }
                        if (isDebugEnabled()) {
                            String description = describeLoader(candidate.loader);
                            AdLog.debug(this.debugTag, this.logPrefix + (StringDecoder.decode("") + candidate.loader.getLoaderName() + StringDecoder.decode("") + level + StringDecoder.decode("") + description));
                        }
                        lastLevel = level;
                        continue;
                    }
                    if (isDebugEnabled()) {
                        AdLog.debug(this.debugTag, this.logPrefix + (StringDecoder.decode("") + candidate.loader.getLoaderName() + StringDecoder.decode("") + level + StringDecoder.decode("")));
                    }
                } else if (isDebugEnabled()) {
                    AdLog.debug(this.debugTag, this.logPrefix + (StringDecoder.decode("") + candidate.loader.getLoaderName() + StringDecoder.decode("") + level + StringDecoder.decode("")));
                }
                lastLevel = level;
                pendingSeen = true;
            }
            if (found != null) {
                AdLoader foundLoader = found.loader;
                // Set before cancelling, so any result that arrives later only leads to
                // notifyQueueEmpty instead of another range.
                this.stopped.set(true);
                AdLog.debug(this.logTag, this.logPrefix + this.slotId + (StringDecoder.decode("") + foundLoader.getLoaderName() + StringDecoder.decode("") + foundLoader.priority + StringDecoder.decode("") + foundLoader.getSourceId() + StringDecoder.decode("")));
                // cancel every loader of the chain that is still running
                AdLoader current = this.host.firstLoader;
                while (current != null) {
                    // The next link is read before cancelLoader runs on the current loader, so the
                    // walk does not depend on the chain after cancelling.
                    AdLoader next = current.getNextLoader();
                    if (!current.isFinished()) {
                        this.host.cancelLoader(current, true);
                        if (isDebugEnabled()) {
                            AdLog.debug(this.debugTag, this.logPrefix + (StringDecoder.decode("") + current.getLoaderName() + StringDecoder.decode("") + current.priority + StringDecoder.decode("")));
                        }
                    }
                    current = next;
                }
            }
            if (found != null) {
                shown = true;
            }
            return shown;
        } else if (isDebugEnabled()) {
            AdLog.debug(this.debugTag, this.logPrefix + (StringDecoder.decode("") + loaderName + StringDecoder.decode("")));
            return true;
        } else {
            return true;
        }
    }

    @Override
    public void clearLoaded() {
        // Also removes every pending timeout and queued result message, so loaders started before
        // this call get no timeout handling from this handler.
        this.loadedIds.clear();
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void destroy() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        this.loadedIds.clear();
        // Afterwards tryShowLoader returns true at once, while methods that iterate candidates
        // need setLoaders to be called again first.
        this.candidates = null;
    }

    @Override
    public String describeLoader(AdLoader loader) {
        // Builds a short log label from a cache marker prefix and a state chosen by
        // finished-succeeded, finished-timed-out or finished-failed, or by isFinished for loaders
        // whose loadFinished is false.
        String prefix = loader.isFromCache() ? StringDecoder.decode("") : "";
        String state = loader.loadFinished
                ? loader.loadSucceeded ? StringDecoder.decode("") : loader.isTimedOut() ? StringDecoder.decode("") : StringDecoder.decode("")
                : !loader.isFinished() ? StringDecoder.decode("") : StringDecoder.decode("");
        return prefix + state;
    }

    @Override
    public boolean isStopped() {
        return this.stopped.get();
    }

    @Override
    public void cancelAndTry(AdLoader loader, boolean success) {
        // The timeout is removed first so it cannot fire for a loader that has already answered.
        cancelLoad(loader);
        tryShowLoader(loader);
    }

    @Override
    public void loadAgain(AdLoader loader, boolean success) {
        // Reports the result through addLoader, so the same once-per-key rule and message 2
        // scheduling apply.
        addLoader(loader, success);
    }

    @Override
    public void reload() {
        // A null name and priority -1 mark a request that does not come from a loader result.
        enqueue(null, -1);
    }

    @Override
    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    @Override
    public void logFailure(AdLoader loader, int code) {
        AdLog.error(this.logTag, this.logPrefix + StringDecoder.decode(""));
    }

    @Override
    public void setLoaders(List<AdCandidate> list) {
        this.candidates = list;
    }

    @Override
    public void stop() {
        this.stopped.set(true);
    }

    /**
     * Calls host.notifyFinish only when host.shouldNotifyFinish allows it; reached for each result
     * that arrives after the run is stopped.
     */
    public void notifyQueueEmpty() {
        if (this.host.shouldNotifyFinish()) {
            AdLog.debug(this.logTag, this.logPrefix + StringDecoder.decode(""));
            this.host.notifyFinish();
        }
    }

    private boolean isDebugEnabled() {
        return AdLog.isDebug();
    }

    /**
     * Starts every unstarted candidate whose level lies in [fromLevel, toLevel], both ends
     * included, through its channel. Only a successful startLoad marks the candidate started,
     * reports a load start and posts its timeout. A refused candidate stays unstarted, so
     * findNextLoader can return it again later. Already started candidates are only logged.
     */
    public void loadRange(int fromLevel, int toLevel) {
        for (AdCandidate candidate : this.candidates) {
            int level = candidate.level;
            if (level >= fromLevel && level <= toLevel) {
                if (candidate.started.get()) {
                    if (AdLog.isDebug()) {
                        AdLog.debug(this.debugTag, this.logPrefix + (StringDecoder.decode("") + candidate.loader.getLoaderName() + StringDecoder.decode("") + candidate.level + StringDecoder.decode("") + describeLoader(candidate.loader) + StringDecoder.decode("")));
                    }
                } else {
                    AdChannel channel = getChannel(candidate.loader);
                    if (channel.startLoad(candidate.loader)) {
                        this.host.getReporter().reportLoadStart(this.host.requestInfo);
                        candidate.started.set(true);
                        postDelayedLoad(candidate.loader);
                        AdLog.info(this.logTag, this.logPrefix + (StringDecoder.decode("") + candidate.loader.getLoaderName() + StringDecoder.decode("") + candidate.level + StringDecoder.decode("") + channel.getChannelName() + StringDecoder.decode("")));
                    } else {
                        AdLog.debug(this.logTag, this.logPrefix + (StringDecoder.decode("") + candidate.loader.getLoaderName() + StringDecoder.decode("") + candidate.level + StringDecoder.decode("") + channel.getChannelName() + StringDecoder.decode("")));
                    }
                }
            }
        }
    }

    public AdChannel getChannel(AdLoader loader) {
        return this.channelProvider.getChannel(loader);
    }

    /**
     * Matches by getUniqueKey, not by instance, so two loader objects with the same key count as
     * one.
     */
    public boolean isLoaded(AdLoader loader) {
        return this.loadedIds.contains(loader.getUniqueKey());
    }

    /**
     * Posts the message 4 timeout after host.loadTimeout milliseconds. cancelLoad removes it, and
     * if it fires the handler turns it into finishLoad.
     */
    private void postDelayedLoad(AdLoader loader) {
        this.handler.sendMessageDelayed(this.handler.obtainMessage(4, loader), this.host.loadTimeout);
    }
}
