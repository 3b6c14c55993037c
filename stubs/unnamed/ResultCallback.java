// Stand-in for the ad SDK's ResultCallback: receives the result of an asynchronous step.
package unnamed;

public interface ResultCallback<T> {
    void onResult(T result);
}
