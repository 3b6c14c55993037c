// Stand-in for the ad SDK's AsyncRunner: execute runs a task on its worker thread (a looper thread), post on the main thread.
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class AsyncRunner {
    private static HandlerThread worker;
    private static Handler workerHandler;

    private AsyncRunner() {
    }

    public static void execute(Runnable task) {
        workerHandler().post(task);
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static synchronized Handler workerHandler() {
        if (worker == null || !worker.isAlive()) {
            worker = new HandlerThread("AsyncRunner");
            worker.start();
            workerHandler = new Handler(worker.getLooper());
        }
        return workerHandler;
    }
}
