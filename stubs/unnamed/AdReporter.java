// Stand-in for the ad SDK's event reporter: keeps the events it would send to the ad service, in order.
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdReporter {
    private final String slotKey;
    private final List<String> events = new ArrayList<>();

    public AdReporter(String slotKey) {
        this.slotKey = slotKey;
    }

    public synchronized void reportLoader(AdLoader loader) {
        events.add(slotKey + " loader " + loader.getUniqueKey());
    }

    public synchronized void reportLoadStart(String requestInfo) {
        events.add(slotKey + " load start " + requestInfo);
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
