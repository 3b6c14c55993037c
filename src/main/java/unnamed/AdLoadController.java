/*
 * Declares the operations for one ad position: taking its config and log tags, building, sorting,
 * ranking and loading candidates, and a request that delivers a candidate list through a
 * ResultCallback.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * Loads the candidates of one ad position.
 */
public interface AdLoadController {

    void requestAds(ResultCallback<List<AdCandidate>> callback);

    void setPositionConfig(PositionConfigBean positionConfig);

    void setLogTags(String logTag, String logPrefix);

    List<AdCandidate> buildCandidates();

    List<AdCandidate> sortCandidates(List<AdCandidate> candidates, Comparator<AdCandidate> comparator);

    List<AdCandidate> assignRanks(List<AdCandidate> candidates);

    List<AdCandidate> loadAds(List<AdCandidate> candidates);
}
