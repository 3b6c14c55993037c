// Stand-in for the ad SDK's AdChannel: one ad source; it sends a loader's request and keeps which requests are out.
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;

public class AdChannel {
    private final String name;
    private final Set<AdLoader> running = new HashSet<>();

    public AdChannel(String name) {
        this.name = name;
    }

    /** False when the loader's request is already out or the loader is finished. */
    public synchronized boolean startLoad(AdLoader loader) {
        return loader.start() && running.add(loader);
    }

    public synchronized void onLoadResult(AdLoader loader, boolean success) {
        running.remove(loader);
    }

    public String getChannelName() {
        return name;
    }
}
