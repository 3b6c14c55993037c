/*
 * A mutable holder for one reader's cache counters; hits is a plain field with no synchronization.
 */
package unnamed;

/** Counts of one reader's cache use; ConcurrentCache.load adds its hits. */
public final class LoadStats {
    public final CacheStats cacheStats = new CacheStats();

    public static final class CacheStats {
        public long hits;
    }
}
