// Stand-in for the ad SDK's splash callback: receives each splash event as a JSONObject.
package unnamed;

import org.json.JSONObject;

public interface AdCallback {
    void callback(JSONObject result);
}
