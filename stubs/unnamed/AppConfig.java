// Stand-in for the ad SDK's AppConfig: the app context and switches the host app gave the SDK at start.
package unnamed;

import android.content.Context;

public final class AppConfig {
    private static volatile Context context;
    private static volatile boolean trackingEnabled;

    private AppConfig() {
    }

    public static void init(Context appContext, boolean tracking) {
        context = appContext;
        trackingEnabled = tracking;
    }

    public static boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public static Context getContext() {
        return context;
    }
}
