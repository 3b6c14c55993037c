/*
 * A singleton holding fixed error texts; get returns the one instance, made when the class loads.
 */
package unnamed;

/** The texts of ConcurrentCache's errors. */
public final class Messages {
    private static final Messages INSTANCE = new Messages();

    public final String invalidBucketCount = "the cache needs at least one bucket";
    public final String invalidBlockSize = "the block size must be positive";
    public final String capacityBelowBlockSize = "the capacity must be at least one block";

    private Messages() {
    }

    public static Messages get() {
        return INSTANCE;
    }
}
