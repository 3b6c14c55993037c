// Stand-in for the ad SDK's logger: writes to android.util.Log while enabled.
package unnamed;

import android.util.Log;

public final class AdLog {
    private static volatile boolean enabled;
    private static volatile boolean debug;

    private AdLog() {
    }

    public static void setEnabled(boolean on, boolean debugMode) {
        enabled = on;
        debug = debugMode;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDebug() {
        return enabled && debug;
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(String.valueOf(tag), msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (isDebug()) {
            Log.d(String.valueOf(tag), msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(String.valueOf(tag), msg);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(String.valueOf(tag), msg);
        }
    }
}
