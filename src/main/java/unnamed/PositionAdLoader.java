/*
 * Turns the configuration of one ad position into ranked, loaded ad candidates and hands them to a
 * callback. requestAds runs the pipeline through AsyncRunner.execute. buildCandidates wraps each
 * config item, sortCandidates orders the candidates by eCPM price from highest to lowest, and
 * assignRanks numbers the distinct prices. loadAds then asks AdLoadHelper for a loader for each
 * candidate and keeps only those that got one. The result is delivered through AsyncRunner.post as
 * an unmodifiable list. Call setLogTags first: every log line starts with logPrefix, and a null
 * prefix appears as the text "null".
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @description 加载单个广告位
 */
public class PositionAdLoader implements AdLoadController {

    public AdContext adContext;
    public PositionConfigBean positionConfig;
    public AdLoaderFactory loaderFactory;
    public boolean biddingEnabled;

    public String logPrefix;
    public String logTag;

    public PositionAdLoader(AdContext adContext, PositionConfigBean positionConfig, AdLoaderFactory loaderFactory, boolean biddingEnabled) {
        this.biddingEnabled = biddingEnabled;
        this.positionConfig = positionConfig;
        this.adContext = adContext;
        this.loaderFactory = loaderFactory;
    }

    @Override
    public void requestAds(@MainThread ResultCallback<List<AdCandidate>> callback) {
        AsyncRunner.execute(() -> sortAndDeliver(callback));
    }


    /**
     * Order matters here: ranks are assigned after sorting, so equal prices sit next to each other
     * and share a rank.
     */
    private void sortAndDeliver(ResultCallback callback) {
        AdLog.debug(logTag, logPrefix + MissingIdText.text(""));
        List<AdCandidate> candidates = buildCandidates();
        candidates = sortCandidates(candidates, new EcpmDescComparator());
        candidates = assignRanks(candidates);
        AdLog.debug(logTag, logPrefix + MissingIdText.text("") + candidates.size());
        List<AdCandidate> loadedAdCandidates = loadAds(candidates);

        // loadedAdCandidates is effectively final, which lets the lambda capture it for delivery
        // through AsyncRunner.post.
        AsyncRunner.post(() -> callback.onResult(loadedAdCandidates));
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    @Override
    public void setLogTags(String logTag, String logPrefix) {
        this.logPrefix = logPrefix;
        this.logTag = logTag;
    }

    @Override
    public List<AdCandidate> buildCandidates() {
        List<AdCandidate> candidateList = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> arrayList = positionConfig.getAdConfig();
        // A null or empty config list gives an empty list, so loadAds then loads nothing and
        // returns an empty result.
        if (arrayList != null && arrayList.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : arrayList) {
                AdCandidate adCandidate = new AdCandidate();
                adCandidate.config = item;
                candidateList.add(adCandidate);
            }
        }

        return candidateList;
    }

    @Override
    public List<AdCandidate> sortCandidates(List<AdCandidate> candidates, Comparator<AdCandidate> comparator) {
        // The list passed in is sorted in place, and that same list is returned.
        Collections.sort(candidates, new EcpmDescComparator());

        return candidates;
    }

    @Override
    public List<AdCandidate> assignRanks(List<AdCandidate> candidates) {
        int rank = 0;
        // Starting at -999 gives the first candidate rank 1, unless its price is exactly -999.
        double lastEcpmPrice = -999;

        for (AdCandidate candidate : candidates) {
            double ecpmPrice = candidate.config.getEcpmPrice();
            // Dense ranking over the sorted list: prices 5.0, 5.0, 3.0 get ranks 1, 1, 2, and a
            // following 1.0 would get rank 3.
            if (lastEcpmPrice != ecpmPrice) {
                rank++;
            }
            candidate.rank = rank;
            // The isEnabled check skips building the message string when logging is off.
            if (AdLog.isEnabled()) {
                AdLog.debug(logTag, logPrefix + MissingIdText.text("") + candidate.config.getAdId() + MissingIdText.text("") + ecpmPrice + MissingIdText.text("") + rank);
            }
            lastEcpmPrice = ecpmPrice;
        }

        return candidates;
    }

    @Override
    public List<AdCandidate> loadAds(List<AdCandidate> candidates) {
        AdLog.debug(logTag, logPrefix + MissingIdText.text(""));
        List<AdCandidate> candidateResult = new ArrayList<>();
        AdLoadHelper.LoadParams loadParams = null;
        ChannelConfig.AdSlotInfo slotInfo = AdManager.getInstance().getChannelConfig(adContext.getPositionId());
        AdSession session = null;

        // A session is created only when tracking is enabled; otherwise null goes to
        // AdLoadHelper.load, which the @Nullable parameter allows.
        if (AppConfig.isTrackingEnabled()) {
            session = new AdSession();
        }
        AdReporter adReporter = new AdReporter(adContext.getSlotKey());

        // One parameter object is built before the loop and shared by the load for every
        // candidate.
        loadParams = createLoadParams();
        boolean existsErrorInfo = false;

        for (AdCandidate item : candidates) {
            AdLoadHelper.LoadResult loadResult = loadAdForItem(item.config, slotInfo, loadParams, session);
            // The error flag is recorded before the null-loader skip, so a failed load can still
            // trigger the single toast below.
            if (loadResult.needsToast) {
                existsErrorInfo = true;
            }
            if (loadResult.loader == null) {
                continue;
            }

            // Binding before adding ensures that every kept candidate has a loader whose rank
            // matches its own.
            bindLoader(item, loadResult.loader);

            candidateResult.add(item);

            adReporter.reportLoader(loadResult.loader);

            adContext.trackLoader(loadResult.loader);
        }

        if (existsErrorInfo) {
            // Shown at most once per call, however many load results asked for it.
            Toast.makeText(AppConfig.getContext(), MissingIdText.text(""), Toast.LENGTH_SHORT).show();
        }

        if (AdLog.isEnabled() && candidateResult.size() > 0) {
            for (AdCandidate candidate : candidateResult) {
                AdLog.info(logTag, logPrefix + MissingIdText.text("") + candidate.config.getAdId() + MissingIdText.text("") + candidate.loader.getAdType() + MissingIdText.text("") + candidate.loader.rank + MissingIdText.text(""));
            }
        }

        // Callers get a read-only view, so adding or removing elements throws
        // UnsupportedOperationException.
        List<AdCandidate> loadedCandidates = Collections.unmodifiableList(candidateResult);
        reportLoaded(loadedCandidates);

        return loadedCandidates;
    }

    public AdLoadHelper.LoadParams createLoadParams() {
        AdLoadHelper.LoadParams loadParams = new AdLoadHelper.LoadParams();
        loadParams.sessionId = adContext.sessionId;
        loadParams.biddingEnabled = biddingEnabled;
        loadParams.slotConfig = adContext.slotConfig;
        loadParams.positionConfig = positionConfig;
        loadParams.channelId = adContext.channelId;
        loadParams.primaryConfig = adContext.settings.getPrimaryConfig();
        loadParams.secondaryConfig = adContext.settings.getSecondaryConfig();

        return loadParams;
    }

    public AdLoadHelper.LoadResult loadAdForItem(PositionConfigBean.PositionConfigItem item, ChannelConfig.AdSlotInfo slotInfo, AdLoadHelper.LoadParams loadParams, @Nullable AdSessionTracker session) {
        AdLoadHelper.LoadResult loadResult = AdLoadHelper.load(loadParams, item, slotInfo, session);
        if (loadResult.loader == null) {
            // Only a non-empty error message is logged, and the result is returned unchanged
            // either way.
            if (!TextUtils.isEmpty(loadResult.errorMessage)) {
                AdLog.debug(logTag, logPrefix + loadResult.errorMessage);
            }

            return loadResult;
        }

        return loadResult;
    }

    public void bindLoader(AdCandidate candidate, AdLoader loader) {
        // Copies the candidate's rank into the loader; the summary log in loadAds reads it back
        // from there.
        loader.rank = candidate.rank;
        candidate.loader = loader;
    }

    public void reportLoaded(List<AdCandidate> candidates) {
        AdLog.debug(logTag, logPrefix + MissingIdText.text(""));
    }

    public static final class EcpmDescComparator implements Comparator<AdCandidate> {
        public int compareByEcpm(AdCandidate lhs, AdCandidate rhs) {
            double l = lhs.config.getEcpmPrice();
            double r = rhs.config.getEcpmPrice();
            // The same instance compares equal without looking at prices. Otherwise the arguments
            // are swapped in Double.compare so that higher prices sort first, for example 5.0
            // before 3.0.
            if (lhs == rhs) {
                return 0;
            } else {
                return Double.compare(r, l);
            }
        }

        @Override
        public int compare(AdCandidate lhs, AdCandidate rhs) {
            return compareByEcpm(lhs, rhs);
        }
    }
}
