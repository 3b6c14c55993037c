// Stand-in for the ad SDK's AdChannel: one ad source; it sends a loader's request and counts the answers.
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdChannel {
    private final String name;
    private int started;
    private int succeeded;
    private int failed;

    public AdChannel(String name) {
        this.name = name;
    }

    public synchronized boolean startLoad(AdLoader loader) {
        if (!loader.start()) {
            return false;
        }
        started++;
        return true;
    }

    public synchronized void onLoadResult(AdLoader loader, boolean success) {
        if (success) {
            succeeded++;
        } else {
            failed++;
        }
    }

    public String getChannelName() {
        return name;
    }

    public synchronized int[] getCounts() {
        return new int[]{started, succeeded, failed};
    }
}
