/*
 * Sets up the singleton cache from a config, then stores and reads a small value by key and shows
 * a miss for a key that was never put. It then loads four byte positions of a 47-byte ASCII text
 * through a Loader, which fetches the text only when the cache asks for it. Along the way it
 * prints usage, whether the first entry survived, and the per-category hit, miss, eviction and
 * weight counters.
 */
package examples;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import unnamed.CacheConfig;
import unnamed.CacheKey;
import unnamed.CacheValue;
import unnamed.ConcurrentCache;
import unnamed.LoadStats;
import unnamed.Loader;
import unnamed.TextSource;
import unnamed.Value;

/** A 48-byte cache of 16-byte blocks: put, get, load through a loader, evict past the capacity. */
public class ConcurrentCacheExample {

    @Test
    public void run() throws IOException {
        // At 16 bytes per block, a capacity of 48 is three blocks' worth, so the loads below plus
        // the title's weight can go past it.
        ConcurrentCache.initialize(new CacheConfig().setBlockSize(16).setCapacity(48));
        ConcurrentCache cache = ConcurrentCache.getInstance();
        TextSource poems = new TextSource("poems");
        CacheKey title = CacheKey.create(poems, "title", "example");
        // The key's category is kept to index the per-category counter arrays at the end.
        int category = title.category;

        cache.put(title, 11, "Spring Rain");
        System.out.println("put title (weight 11); get title -> " + cache.get(title, 0));
        // Same source and category as the title but a different name, to show what get returns on
        // a miss.
        System.out.println("get author (never put) -> " + cache.get(CacheKey.create(poems, "author", "example"), 0));

        byte[] verse = "The river runs east, the wind turns the leaves.".getBytes(StandardCharsets.UTF_8);
        Loader loader = new Loader(CacheKey.create(poems, "verse", "example"), 16);
        LoadStats stats = new LoadStats();
        // If blocks start at multiples of 16, positions 20 and 25 share the span 16–31, 3 falls in
        // 0–15 and 40 in 32–46. The second load can then be answered from the cache, which shows
        // in the hit count.
        for (long position : new long[] {20, 25, 3, 40}) {
            // The supplier gives the whole text; it is only needed when the block is not cached
            // yet.
            CacheValue block = cache.load(loader, position, stats, () -> new Value(verse));
            System.out.printf("load byte %d -> block at %d: \"%s\"  (usage %d%%)%n", position, block.hash,
                    new String(block.data, StandardCharsets.UTF_8), cache.getUsagePercent());
        }
        System.out.println("loader hits: " + stats.cacheStats.hits);
        System.out.println("title still cached: " + cache.containsKey(title, 0));

        System.out.printf("category '%s': hits %d, misses %d, evictions %d, weight %d, usage %d%%%n",
                "example", at(cache.getHitCounts(), category), at(cache.getMissCounts(), category),
                at(cache.getEvictions(), category), at(cache.getWeights(), category), cache.getUsagePercent());
    }

    /** Counter arrays grow only when a category is first counted. */
    private static long at(long[] counts, int category) {
        // For example, if only categories 0 to 2 have been counted, the arrays have length 3 and
        // category 5 reads as 0 instead of throwing.
        return category < counts.length ? counts[category] : 0;
    }
}
