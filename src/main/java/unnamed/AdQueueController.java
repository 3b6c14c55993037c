/*
 * Declares the operations on a position's loader queue. They cover setting the candidates, slot id
 * and log tags, and comparing, showing and describing loaders. They also cover handling a loader's
 * outcome through cancelAndTry, loadAgain and logFailure, and reload, stop, clearLoaded and
 * destroy. The interface fixes no order of calls.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Runs the loaders of a position's candidates level range by level range and picks the one to show.
 */
public interface AdQueueController {

    boolean compareLoaders(AdLoader first, AdLoader second);

    void setLogTags(String logTag, String logPrefix, String debugTag);

    boolean tryShowLoader(AdLoader loader);

    void clearLoaded();

    void destroy();

    String describeLoader(AdLoader loader);

    boolean isStopped();

    void cancelAndTry(AdLoader loader, boolean success);

    void loadAgain(AdLoader loader, boolean success);

    void reload();

    void setSlotId(String slotId);

    void logFailure(AdLoader loader, int code);

    void setLoaders(List<AdCandidate> list);

    void stop();
}
