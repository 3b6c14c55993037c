// Stand-in for the ad SDK's AdSessionTracker: told of each loader made during a tracked load.
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdSessionTracker {
    void onLoaderCreated(AdLoader loader);
}
