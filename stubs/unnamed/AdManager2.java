// Stand-in for the ad SDK's ad manager: a plain ad network that is always there; each position gets one worker
// whose load answers on the main thread (an empty position has no ad and fails).
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class AdManager2 {
    static final String SOURCE = "AdManager2";
    private static final Map<String, AdWorker> workers = new HashMap<>();

    private AdManager2() {
    }

    public static synchronized AdWorker getAdWorker(String position) {
        AdWorker worker = workers.get(position);
        if (worker == null) {
            worker = new AdWorker(position);
            workers.put(position, worker);
        }
        return worker;
    }

    public static void setAdListener(String position, AdListener listener) {
        getAdWorker(position).setListener(listener);
    }

    public static void loadAd(String position, Activity activity, ViewGroup container) {
        AdWorker worker = getAdWorker(position);
        if (worker.getAdParams().getContainer() == null) {
            worker.getAdParams().setContainer(container);
        }
        String error = position.isEmpty() ? "no ad for an empty position" : null;
        new Handler(Looper.getMainLooper()).post(() -> worker.finishLoad(error));
    }

    static synchronized void forget(String position, AdWorker worker) {
        workers.remove(position, worker);
    }
}
