/*
 * Settings for the cache. Capacity and block size have setters that return this, so calls chain;
 * the lock count of 32 and the entry ratio of 0.30 are fixed.
 */
package unnamed;

import java.util.function.Consumer;

/** Settings for ConcurrentCache; the defaults make a 16 MiB cache of 64 KiB blocks. */
public final class CacheConfig {
    private final int lockCount = 32;
    private long capacity = 16L * 1024 * 1024;
    /**
     * With the default capacity, one entry may weigh at most about 5,033,164 bytes (16,777,216 ×
     * 0.30).
     */
    private final double maxEntryRatio = 0.30;
    private int blockSize = 64 * 1024;

    public int getLockCount() {
        return lockCount;
    }

    /** Total weight past which entries are evicted. */
    public long getCapacity() {
        return capacity;
    }

    /**
     * Returns this, so a caller can write new CacheConfig().setCapacity(c).setBlockSize(b).
     */
    public CacheConfig setCapacity(long capacity) {
        this.capacity = capacity;
        return this;
    }

    /** Largest share of the capacity that one entry may weigh to be cacheable. */
    public double getMaxEntryRatio() {
        return maxEntryRatio;
    }

    /** Weight that load reserves before a block's real weight is known; best a power of two. */
    public int getBlockSize() {
        return blockSize;
    }

    public CacheConfig setBlockSize(int blockSize) {
        this.blockSize = blockSize;
        return this;
    }

    /** Would be told the milliseconds each getOrLoad miss waited for its key lock; none is set. */
    public Consumer<Long> getLoadTimeListener() {
        return null;
    }
}
