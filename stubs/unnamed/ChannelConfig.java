// Stand-in for the ad SDK's ChannelConfig: the ad service's channel settings (queue batch size, slots by position id).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ChannelConfig {
    public int batchSize;
    public final Map<String, AdSlotInfo> slots = new HashMap<>();

    public ChannelConfig(int batchSize) {
        this.batchSize = batchSize;
    }

    public static class AdSlotInfo {
    }
}
