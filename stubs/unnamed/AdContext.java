// Stand-in for the ad SDK's AdContext: one ad request of a position (its ids and settings) and the loaders made for it.
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdContext {
    public final String sessionId;
    public final String slotConfig;
    public final String channelId;
    public final Settings settings;
    private final String positionId;
    private final String slotKey;
    private final List<AdLoader> loaders = Collections.synchronizedList(new ArrayList<>());

    public AdContext(String positionId, String slotKey, String sessionId, String slotConfig, String channelId, Settings settings) {
        this.positionId = positionId;
        this.slotKey = slotKey;
        this.sessionId = sessionId;
        this.slotConfig = slotConfig;
        this.channelId = channelId;
        this.settings = settings;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSlotKey() {
        return slotKey;
    }

    public void trackLoader(AdLoader loader) {
        loaders.add(loader);
    }

    public List<AdLoader> getLoaders() {
        return new ArrayList<>(loaders);
    }

    public static class Settings {
        private final String primaryConfig;
        private final String secondaryConfig;

        public Settings(String primaryConfig, String secondaryConfig) {
            this.primaryConfig = primaryConfig;
            this.secondaryConfig = secondaryConfig;
        }

        public String getPrimaryConfig() {
            return primaryConfig;
        }

        public String getSecondaryConfig() {
            return secondaryConfig;
        }
    }
}
