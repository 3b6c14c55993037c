/*
 * Exercises ConcurrentCache with 16-byte blocks: block loads through a Loader, hit, miss, weight
 * and eviction counters per key category, and a load that has to wait on a stripe lock. Every test
 * first calls cache(), which initializes the shared instance again before getInstance, and the
 * tests rely on starting from zero counts. All keys share one source and one last argument, and
 * the counter arrays are read at a single category index.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ConcurrentCacheTest {
    private static final TextSource SOURCE = new TextSource("test");
    /**
     * The text is 20 UTF-8 bytes, so with 16-byte blocks, block 0 holds bytes 0..15 and block 16
     * holds only bytes 16..19.
     */
    private static final byte[] TEXT = "twenty bytes of text".getBytes(StandardCharsets.UTF_8);

    private static ConcurrentCache cache(long capacity) {
        ConcurrentCache.initialize(new CacheConfig().setBlockSize(16).setCapacity(capacity));
        return ConcurrentCache.getInstance();
    }

    private static CacheKey key(String name) {
        return CacheKey.create(SOURCE, name, "cache-test");
    }

    @Test
    public void loadMissesOnceThenHitsTheSameBlock() throws IOException {
        ConcurrentCache cache = cache(64);
        Loader loader = new Loader(key("text"), 16);
        LoadStats stats = new LoadStats();
        int cat = loader.key.category;

        // Positions 3 and 15 both fall in block 0, so the first call misses and loads it, and the
        // second must return the same object as a hit.
        CacheValue first = cache.load(loader, 3, stats, () -> new Value(TEXT));
        CacheValue again = cache.load(loader, 15, stats, () -> new Value(TEXT));

        assertEquals(0, first.hash);
        assertEquals("twenty bytes of ", new String(first.data, StandardCharsets.UTF_8));
        assertSame(first, again);
        assertEquals(1, stats.cacheStats.hits);
        assertEquals(1, cache.getMissCounts()[cat]);
        assertEquals(1, cache.getHitCounts()[cat]);
        assertEquals(16, cache.getWeights()[cat]);
    }

    @Test
    public void loadTurnsTheBlockReservationIntoTheRealWeightAndReleasesItOnFailure()
            throws IOException {
        ConcurrentCache cache = cache(64);
        Loader loader = new Loader(key("short-tail"), 16);
        int cat = loader.key.category;

        // The last block holds 4 bytes: the 16 reserved become 4.
        CacheValue tail = cache.load(loader, 18, new LoadStats(), () -> new Value(TEXT));
        assertEquals(4, tail.getWeight());
        assertEquals(4, cache.getWeights()[cat]);

        try {
            // Position 40 lies in block 32, past the 20 bytes of text, so the load fails; the
            // weight staying at 4 shows that the 16 reserved for that block were given back.
            cache.load(loader, 40, new LoadStats(), () -> new Value(TEXT));
            fail();
        } catch (EOFException expected) {
            // past the end of the text
        }
        assertEquals(4, cache.getWeights()[cat]);
        // 4 of the 64-byte capacity is 6.25 percent, reported as 6.
        assertEquals(6, cache.getUsagePercent());
    }

    @Test
    public void evictionSparesAnEntryReadSinceTheLastScan() {
        // A capacity of 48 holds exactly three 16-byte entries, so every later put needs an
        // eviction.
        ConcurrentCache cache = cache(48);
        CacheKey a = key("a");
        CacheKey b = key("b");
        CacheKey c = key("c");
        CacheKey d = key("d");
        CacheKey e = key("e");
        cache.put(a, 16, "A");
        cache.put(b, 16, "B");
        cache.put(c, 16, "C");
        // Every entry is flagged at insertion: the first lap clears the flags, the second evicts a.
        cache.put(d, 16, "D");
        // b gets its second chance, so c goes next.
        assertEquals("B", cache.get(b, 0));
        cache.put(e, 16, "E");

        assertFalse(cache.containsKey(a, 0));
        assertTrue(cache.containsKey(b, 0));
        assertFalse(cache.containsKey(c, 0));
        assertTrue(cache.containsKey(d, 0));
        assertTrue(cache.containsKey(e, 0));
        int cat = a.category;
        // Two evictions, a and then c, leave b, d and e: 48 of 48, so usage reads 100.
        assertEquals(2, cache.getEvictions()[cat]);
        assertEquals(48, cache.getWeights()[cat]);
        assertEquals(100, cache.getUsagePercent());
    }

    @Test
    public void aLoadThatWaitedForTheLockStillReloadsABlockNotValidForItsPosition() throws Exception {
        ConcurrentCache cache = cache(64);
        // Blocks 0 and 16 of a key with an even hash share a slot and a lock stripe.
        Loader loader = new Loader(key("a").hash % 2 == 0 ? key("a") : key("b"), 16);
        cache.load(loader, 18, new LoadStats(), () -> new Value(TEXT)); // block 16 holds bytes 16..19
        byte[] grown = (new String(TEXT, StandardCharsets.UTF_8) + " grew more").getBytes(StandardCharsets.UTF_8);

        CompletableFuture<Void> reading0 = new CompletableFuture<>();
        CompletableFuture<Void> release = new CompletableFuture<>();
        // Loads block 0 from the longer text; IOException is rethrown unchecked because a Runnable
        // may not throw it.
        Thread other = new Thread(() -> {
            try {
                cache.load(loader, 0, new LoadStats(), () -> {
                    reading0.complete(null); // holds the stripe's lock until released
                    release.join();
                    return new Value(grown);
                });
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        other.start();
        // Waiting for reading0 makes sure the other thread holds the lock before the reader
        // starts.
        reading0.get(5, TimeUnit.SECONDS);
        FutureTask<CacheValue> at25 = new FutureTask<>(() -> cache.load(loader, 25, new LoadStats(), () -> new Value(grown)));
        Thread reader = new Thread(at25);
        reader.start();
        // Block 16 does not hold byte 25, so the reader waits for the lock to load it again.
        for (long end = System.currentTimeMillis() + 5000; reader.getState() != Thread.State.WAITING
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(1);
        }
        release.complete(null);
        other.join();
        // The longer text has 30 bytes, so the reloaded block 16 holds bytes 16..29, "text grew
        // more", and not the 4 bytes cached before.
        assertEquals("text grew more", new String(at25.get(5, TimeUnit.SECONDS).data, StandardCharsets.UTF_8));
    }
}
