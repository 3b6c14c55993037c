// Stand-in for the ad SDK's ChannelProvider: one AdChannel per ad source, shared by every provider.
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChannelProvider {
    private static final Map<String, AdChannel> CHANNELS = new ConcurrentHashMap<>();

    public AdChannel getChannel(AdLoader loader) {
        return CHANNELS.computeIfAbsent(String.valueOf(loader.getSourceId()), AdChannel::new);
    }
}
