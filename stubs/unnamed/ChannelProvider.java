// Stand-in for the ad SDK's ChannelProvider: one AdChannel per ad source.
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChannelProvider {
    private final Map<String, AdChannel> channels = new ConcurrentHashMap<>();

    public AdChannel getChannel(AdLoader loader) {
        return channels.computeIfAbsent(String.valueOf(loader.getSourceId()), AdChannel::new);
    }
}
