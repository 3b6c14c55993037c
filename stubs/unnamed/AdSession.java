// Stand-in for the ad SDK's AdSession: a tracked load, keeping the loaders made during it.
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdSession implements AdSessionTracker {
    private final List<AdLoader> loaders = new ArrayList<>();

    @Override
    public void onLoaderCreated(AdLoader loader) {
        loaders.add(loader);
    }
}
