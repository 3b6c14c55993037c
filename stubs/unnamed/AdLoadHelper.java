// Stand-in for the ad SDK's AdLoadHelper: makes the loader of one configured ad item (no loader for an item without an ad id).
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public final class AdLoadHelper {
    private AdLoadHelper() {
    }

    public static LoadResult load(LoadParams params, PositionConfigBean.PositionConfigItem item, ChannelConfig.AdSlotInfo slotInfo, AdSessionTracker tracker) {
        LoadResult result = new LoadResult();
        String adId = item.getAdId();
        if (adId == null || adId.isEmpty()) {
            result.needsToast = item.isToastOnError();
            result.errorMessage = "no ad id for source " + item.getSource();
            return result;
        }
        String adType = params.positionConfig == null ? null : params.positionConfig.getAdType();
        result.loader = new AdLoader(params.sessionId, adId, item.getSource(), adType, false);
        if (tracker != null) {
            tracker.onLoaderCreated(result.loader);
        }
        return result;
    }

    public static class LoadParams {
        public String sessionId;
        public boolean biddingEnabled;
        public String slotConfig;
        public PositionConfigBean positionConfig;
        public String channelId;
        public String primaryConfig;
        public String secondaryConfig;
    }

    public static class LoadResult {
        public boolean needsToast;
        public AdLoader loader;
        public String errorMessage;
    }
}
