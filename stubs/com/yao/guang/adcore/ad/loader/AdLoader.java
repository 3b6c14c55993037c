// Stand-in for the ad SDK's AdLoader (com.yao.guang.adcore.ad.loader.AdLoader): the loader of one ad id at one ad source.
// It reaches no ad network: start() hands the request out, and whoever plays the network answers with onAdResult.
package com.yao.guang.adcore.ad.loader;

public class AdLoader {

    /** Told once when the network's answer arrives. */
    public interface Listener {
        void onLoadResult(AdLoader loader, boolean success);
    }

    public volatile boolean loadFinished;
    public volatile boolean loadSucceeded;
    public int priority;
    public int rank;

    private final String sessionId;
    private final String adId;
    private final String sourceId;
    private final String adType;
    private final boolean fromCache;
    private volatile boolean started;
    private volatile boolean timedOut;
    private volatile boolean cancelled;
    private volatile AdLoader nextLoader;
    private volatile Listener listener;

    public AdLoader(String sessionId, String adId, String sourceId, String adType, boolean fromCache) {
        this.sessionId = sessionId;
        this.adId = adId;
        this.sourceId = sourceId;
        this.adType = adType;
        this.fromCache = fromCache;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getUniqueKey() {
        return sessionId + "/" + adId;
    }

    public String getLoaderName() {
        return sourceId + ":" + adId;
    }

    public String getAdType() {
        return adType;
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Sends the request; false if it was already sent or the loader is finished. */
    public synchronized boolean start() {
        if (started || isFinished()) {
            return false;
        }
        started = true;
        return true;
    }

    public boolean isStarted() {
        return started;
    }

    /** The network's answer; ignored unless the request is out and the loader not yet finished. */
    public void onAdResult(boolean success) {
        synchronized (this) {
            if (!started || isFinished()) {
                return;
            }
            loadSucceeded = success;
            loadFinished = true;
        }
        Listener l = listener;
        if (l != null) {
            l.onLoadResult(this, success);
        }
    }

    /** No answer in time; a loader already finished (answered or cancelled) stays as it is. */
    public synchronized void markTimeout() {
        if (isFinished()) {
            return;
        }
        timedOut = true;
        loadSucceeded = false;
        loadFinished = true;
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public synchronized void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isFinished() {
        return loadFinished || cancelled;
    }
}
