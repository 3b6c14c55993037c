// Stand-in for the ad SDK's AdCandidate: one configured ad item of a position, its loader and its place in the queue.
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdCandidate {
    public AdLoader loader;
    public int level;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public PositionConfigBean.PositionConfigItem config;
    public int rank;
}
