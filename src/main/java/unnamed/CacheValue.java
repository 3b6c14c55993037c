/*
 * One block read by Loader: its key, start offset and bytes. Its weight is the byte count.
 */
package unnamed;

/** One cached block of a text: the bytes starting at offset hash. */
public final class CacheValue {
    public final CacheKey key;
    /** Offset of the block's first byte in its text; the cache files the block under it. */
    public final long hash;
    public final byte[] data;

    public CacheValue(CacheKey key, long hash, byte[] data) {
        this.key = key;
        this.hash = hash;
        this.data = data;
    }

    public long getWeight() {
        return data.length;
    }

    /** True when this block belongs to key and holds the byte at position. */
    public boolean isValidFor(CacheKey key, long position) {
        // For example, a block at 65536 with 65536 bytes covers positions 65536 to 131071;
        // position 131072 is outside it.
        return this.key.equals(key) && position >= hash && position < hash + data.length;
    }
}
