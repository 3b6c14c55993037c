/*
 * Keeps a process-wide cache of weighted values that readers search without locking and writers
 * update under striped locks. A key and a long hash pick a slot in an atomic array. Each slot
 * holds an immutable chain of Bucket nodes. load, getOrLoad and putWeighted first search the
 * chain, then take a lock and search again only if the slot head changed, then publish a new head
 * by compare-and-set. evictToFit reserves the new weight and, under evictionLock, removes
 * unaccessed entries from the LRU ring until the total fits, and insertEntry links the new entry
 * into that ring. Hit, miss, eviction and weight counters are kept per key category.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.stream.LongStream;

public final class ConcurrentCache {

    /* Hash table of weighted entries. Each slot holds an immutable chain of buckets that writers
    replace by compare-and-set while holding a striped lock. A circular LRU ring with second-chance
    access flags picks the entries to evict once the total weight exceeds the eviction threshold. */

    public static final class Entry<T> {
        public final CacheKey key;
        /**
         * The caller's long hash. findEntry needs both it and key to match, so one key can hold
         * separate entries under different hashes.
         */
        public final long hash;
        /**
         * Counted toward the total weight that evictToFit compares against the eviction threshold,
         * in the key's category.
         */
        public final long weight;
        /**
         * Set to null when the entry is evicted. Readers treat a null value as absent.
         */
        public volatile T value;
        /**
         * Second-chance flag: evictToFit clears it and passes over the entry once instead of
         * evicting it.
         */
        public volatile boolean accessed;

        /** Next entry in the circular LRU ring; null while the entry is not part of the ring. */
        public Entry lruNext;

        public Entry(CacheKey key, long hash, long weight, T value) {
            this.key = key;
            this.hash = hash;
            this.weight = weight;
            this.value = value;
        }

        public boolean isLoaded() {
            return value != null;
        }

        @SuppressWarnings("unchecked")
        public T getValue() {
            // The volatile field is read once, so the null check and the returned value agree.
            // Only a non-null read marks the entry accessed.
            T value = this.value;
            if (value != null) {
                this.accessed = true;
            }
            return value;
        }
    }

    /**
     * Replaced as a whole by initialize; code still holding the previous instance keeps using it.
     */
    private static volatile ConcurrentCache instance;

    static {
        // Ensures getInstance returns a default-configured cache even before any call to
        // initialize.
        initialize(new CacheConfig());
    }

    public static ConcurrentCache getInstance() {
        return instance;
    }

    /**
     * Builds a fresh cache from config. Entries and counters of the previous instance are not
     * carried over.
     */
    public static void initialize(final CacheConfig config) {
        instance = new ConcurrentCache(config);
    }

    /**
     * Immutable chain node. Since next and entry never change, a reader can walk any chain it got
     * from the slot array without locking.
     */
    public static final class Bucket {
        public final Bucket next;
        public final Entry entry;

        public Bucket(Bucket next, Entry entry) {
            this.next = next;
            this.entry = entry;
        }
    }

    /**
     * One chain head per slot, segmentCount slots; a slot changes only through compareAndSet.
     */
    private final AtomicReferenceArray<Bucket> buckets;

    /**
     * Fair locks striped by the mixed key and hash. load and putWeighted hold one while they
     * insert.
     */
    private final ReentrantLock[] hashLocks;

    /**
     * Fair locks striped by the key hash alone, used by getOrLoad, so all hashes of one key share
     * a lock.
     */
    private final ReentrantLock[] keyLocks;

    /**
     * Largest single weight isCacheable accepts: capacity times the configured max entry ratio,
     * e.g. 1000 × 0.25 = 250.
     */
    private final long maxWeight;

    private final long evictionThreshold;

    private final int blockSize;

    /**
     * Trailing-zero count of blockSize (12 for 4096). mixHash shifts the long hash right by it, so
     * hashes inside one block mix alike.
     */
    private final int blockShift;

    /**
     * Guards the LRU ring, lruHead, and every reserve or release of weight counters.
     */
    private final ReentrantLock evictionLock;

    /**
     * The most recently inserted ring entry. Its lruNext is where eviction scanning starts.
     * Accessed only under evictionLock.
     */
    private Entry lruHead;

    /**
     * Counters indexed by CacheKey.category. getCounter swaps in a longer copy when a key has a
     * higher category.
     */
    private final AtomicReference<AtomicLong[]> hitCounts;

    private final AtomicReference<AtomicLong[]> missCounts;

    private final AtomicReference<AtomicLong[]> evictionCounts;

    private final AtomicReference<AtomicLong[]> weightCounts;

    /**
     * May be null. Receives the milliseconds getOrLoad spent waiting for its key lock on a miss.
     */
    private final Consumer<Long> loadTimeListener;

    private final int segmentCount;

    private ConcurrentCache(CacheConfig cacheConfig) {
        // computeBucketCount throws on a bad block size or capacity before any field is set.
        this.segmentCount = computeBucketCount(cacheConfig);

        if (this.segmentCount < 1) {
            throw new IllegalArgumentException(Messages.get().invalidBucketCount);
        }

        this.buckets = new AtomicReferenceArray<>(this.segmentCount);
        this.hashLocks = new ReentrantLock[cacheConfig.getLockCount()];
        for (int i = 0; i < this.hashLocks.length; ++i) {
            this.hashLocks[i] = new ReentrantLock(true);
        }
        this.keyLocks = new ReentrantLock[cacheConfig.getLockCount()];
        for (int i = 0; i < this.keyLocks.length; ++i) {
            this.keyLocks[i] = new ReentrantLock(true);
        }
        this.evictionThreshold = cacheConfig.getCapacity();
        this.maxWeight = (long) (this.evictionThreshold * cacheConfig.getMaxEntryRatio());
        this.blockSize = cacheConfig.getBlockSize();
        this.blockShift = Integer.numberOfTrailingZeros(this.blockSize);
        this.evictionLock = new ReentrantLock(true);
        // The ring starts as a single zero-weight placeholder linked to itself, so lruNext is
        // never null for ring members.
        this.lruHead = new Entry<>(CacheKey.create(new TextSource(""), "", null), -1L, 0L, null);
        this.lruHead.lruNext = this.lruHead;
        this.hitCounts = new AtomicReference<>(newCounterArray());
        this.missCounts = new AtomicReference<>(newCounterArray());
        this.evictionCounts = new AtomicReference<>(newCounterArray());
        this.weightCounts = new AtomicReference<>(newCounterArray());
        this.loadTimeListener = cacheConfig.getLoadTimeListener();
    }

    public boolean isCacheable(long weight) {
        return weight <= this.maxWeight;
    }

    /**
     * Affects no hit or miss counter, but a found value still has its accessed flag set by
     * getValue.
     */
    public boolean containsKey(CacheKey key, long hash) {
        return this.getValueFromChain(this.buckets.get(this.indexFor(key, hash)), key, hash) != null;
    }

    /**
     * Records a hit or a miss in the key's category. An entry evicted concurrently reads as a miss
     * because its value is null.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(CacheKey key, long hash) {
        T value = this.getValueFromChain(this.buckets.get(this.indexFor(key, hash)), key, hash);
        if (value == null) {
            getCounter(this.missCounts, key).incrementAndGet();
        } else {
            getCounter(this.hitCounts, key).incrementAndGet();
        }
        return value;
    }

    public int getSegmentCount() {
        return this.segmentCount;
    }

    public long[] getWeights() {
        return snapshotCounters(this.weightCounts);
    }

    public long[] getEvictions() {
        return snapshotCounters(this.evictionCounts);
    }

    /**
     * Integer percent of capacity in use across all categories, truncated: weights summing to 750
     * with capacity 1000 give 75.
     */
    public long getUsagePercent() {
        return LongStream.of(this.getWeights()).sum() * 100 / this.evictionThreshold;
    }
    public long[] getHitCounts() {
        return snapshotCounters(this.hitCounts);
    }
    /**
     * Percent hits per category, truncated: 3 hits and 1 miss give 75, and no requests give 0. The
     * two arrays grow independently, so a category present only in hits reports 100.
     */
    public long[] getHitRatios() {
        AtomicLong[] hits = this.hitCounts.get();
        AtomicLong[] misses = this.missCounts.get();
        final int length = Math.max(hits.length, misses.length);
        long[] ratios = new long[length];
        for (int i = 0; i < length; ++i) {
            if (i >= hits.length) {
                ratios[i] = 0;
            } else if (i >= misses.length) {
                ratios[i] = 100;
            } else {
                long hit = hits[i].get();
                long miss = misses[i].get();
                long total = hit + miss;
                ratios[i] = total == 0 ? 0 : hit * 100 / total;
            }
        }
        return ratios;
    }
    public long[] getMissCounts() {
        return snapshotCounters(this.missCounts);
    }

    /**
     * Returns a cached value that is valid for the key and seed, or loads one. On a miss it
     * reserves blockSize weight before locking and corrects it later. A hit found after locking,
     * or a failing load, releases the reservation. On success, insertEntry subtracts blockSize
     * minus the real weight; for block 4096 and weight 1000, 1000 stays counted. If the loaded
     * value is still not valid for the key and seed, the whole lookup repeats.
     */
    @SuppressWarnings("unchecked")
    public CacheValue load(Loader loader, long seed, LoadStats stats, ValueLoader valueLoader)
            throws IOException {
        final CacheKey key = loader.key;
        long hash = loader.hashFor(seed);
        int i = this.indexFor(key, hash);
        Bucket headCapture = this.buckets.get(i);
        CacheValue cachedValue = getValueFromChain(headCapture, key, hash);
        // Counts the hit both in the caller's stats and in this cache's per-category counter.
        if (cachedValue != null && cachedValue.isValidFor(key, seed)) {
            ++stats.cacheStats.hits;
            getCounter(this.hitCounts, key).incrementAndGet();
            return cachedValue;
        }
        this.evictToFit(this.blockSize, key);
        ReentrantLock lock = this.stripedLock(key, hash);
        lock.lock();
        CacheValue loadedResult;
        try {
            Bucket currentHead = this.buckets.get(i);
            // If the head is the same object, no chain was published to this slot since the
            // lock-free search, so the earlier miss still holds and no second search is needed.
            if (currentHead != headCapture) {
                cachedValue = getValueFromChain(currentHead, key, hash);
                if (cachedValue != null && cachedValue.isValidFor(key, seed)) {
                    ++stats.cacheStats.hits;
                    getCounter(this.hitCounts, key).incrementAndGet();
                    this.decrementWeight(this.blockSize, key);
                    return cachedValue;
                }
            }
            getCounter(this.missCounts, key).incrementAndGet();
            try {
                loadedResult = loader.load(hash, stats, valueLoader.get());
            } catch (Throwable e) {
                this.decrementWeight(this.blockSize, key);
                throw e;
            }
            // The loader may return a value under a different hash. The entry is then stored in
            // that hash's slot and compared with that hash.
            final long resolvedHash = loadedResult.hash;
            if (hash != resolvedHash) {
                i = this.indexFor(key, resolvedHash);
                currentHead = this.buckets.get(i);
                hash = resolvedHash;
            }
            Entry<CacheValue> entry =
                    new Entry<>(key, hash, loadedResult.getWeight(), loadedResult);
            // Marked accessed so the next eviction pass spares it once.
            entry.accessed = true;
            while (true) {
                // Each insert also drops evicted buckets and puts the new entry in front. The
                // compare-and-set can fail when a writer holding another lock stripe, or a key
                // lock, changes the same slot, so the head is reread and the chain rebuilt.
                Bucket bucket = new Bucket(pruneChain(currentHead), entry);
                if (this.buckets.compareAndSet(i, currentHead, bucket)) {
                    this.insertEntry(entry, this.blockSize - loadedResult.getWeight());
                    break;
                }
                currentHead = this.buckets.get(i);
            }
        } finally {
            lock.unlock();
        }
        if (loadedResult.isValidFor(loader.key, seed)) {
            return loadedResult;
        } else {
            return this.load(loader, seed, stats, valueLoader);
        }
    }

    /**
     * Like load, but it locks on the key alone and uses an EntryLoader that builds the whole
     * entry. Eviction runs after loading with the entry's real weight, so insertEntry needs no
     * correction.
     */
    @SuppressWarnings("unchecked")
    public <T> Entry<T> getOrLoad(CacheKey key, long hash, EntryLoader<T> entryLoader)
            throws IOException {
        int i = this.indexFor(key, hash);
        Bucket headCapture = this.buckets.get(i);
        Entry<T> entry = findEntry(headCapture, key, hash);
        if (entry != null) {
            getCounter(this.hitCounts, key).incrementAndGet();
            return entry;
        }
        ReentrantLock keyLock = this.keyLock(key);
        // Taken before locking, so the listener sees the time spent waiting for the key lock.
        final long startTime = System.currentTimeMillis();
        keyLock.lock();
        try {
            Bucket currentHead = this.buckets.get(i);
            if (currentHead != headCapture) {
                entry = findEntry(currentHead, key, hash);
                if (entry != null) {
                    getCounter(this.hitCounts, key).incrementAndGet();
                    return entry;
                }
            }
            Consumer<Long> listener = this.loadTimeListener;
            if (listener != null) {
                listener.accept(System.currentTimeMillis() - startTime);
            }
            getCounter(this.missCounts, key).incrementAndGet();
            entry = entryLoader.load();
            entry.accessed = true;
            evictToFit(entry.weight, key);
            while (true) {
                Bucket bucket = new Bucket(pruneChain(currentHead), entry);
                if (this.buckets.compareAndSet(i, currentHead, bucket)) {
                    this.insertEntry(entry, 0);
                    return entry;
                }
                currentHead = this.buckets.get(i);
            }
        } finally {
            keyLock.unlock();
        }
    }

    /**
     * Hits plus misses per category. The result is as long as the longer counter array.
     */
    public long[] getRequestCounts() {
        AtomicLong[] hits = this.hitCounts.get();
        AtomicLong[] misses = this.missCounts.get();
        long[] counts = new long[Math.max(hits.length, misses.length)];
        for (int i = 0; i < hits.length; ++i) {
            counts[i] += hits[i].get();
        }
        for (int i = 0; i < misses.length; ++i) {
            counts[i] += misses[i].get();
        }
        return counts;
    }
    /**
     * Uses hash 0, the hash that put stores under.
     */
    public boolean isValid(CacheKey key) {
        CacheValue value =
                this.getValueFromChain(this.buckets.get(this.indexFor(key, 0L)), key, 0L);
        return value != null && value.isValidFor(key, 0L);
    }

    /**
     * Returns an existing loaded entry unchanged, without replacing its value, or inserts a new
     * one. The weight is reserved before locking and released if another thread inserted the same
     * key and hash first.
     */
    public <T> Entry<T> putWeighted(CacheKey key, long hash, long weight, T value) {
        int i = this.indexFor(key, hash);
        Bucket headCapture = this.buckets.get(i);
        Entry<T> entry = findEntry(headCapture, key, hash);
        if (entry != null) {
            return entry;
        }
        this.evictToFit(weight, key);
        ReentrantLock lock = this.stripedLock(key, hash);
        lock.lock();
        try {
            Bucket currentHead = this.buckets.get(i);
            if (currentHead != headCapture) {
                entry = findEntry(currentHead, key, hash);
                if (entry != null) {
                    this.decrementWeight(weight, key);
                    return entry;
                }
            }
            entry = new Entry<>(key, hash, weight, value);
            entry.accessed = true;
            while (true) {
                Bucket bucket = new Bucket(pruneChain(currentHead), entry);
                if (this.buckets.compareAndSet(i, currentHead, bucket)) {
                    this.insertEntry(entry, 0);
                    return entry;
                }
                currentHead = this.buckets.get(i);
            }
        } finally {
            lock.unlock();
        }
    }

    public void putValue(final CacheValue cacheValue) {
        putWeighted(cacheValue.key, cacheValue.hash, cacheValue.getWeight(), cacheValue);
    }
    public <T> Entry<T> put(CacheKey key, long weight, T value) {
        return putWeighted(key, 0, weight, value);
    }

    /**
     * The unsigned shift clears the sign bit so the remainder is non-negative. Example with block
     * 4096 (shift 12), hash 8192 and key.hash 10: 10 + 2 = 12, 12 >>> 1 = 6, and the slot is 6 %
     * segmentCount.
     */
    private int indexFor(CacheKey key, long hash) {
        return ((mixHash(key.hash, hash) >>> 1) % segmentCount);
    }

    /**
     * The sum wraps on int overflow, and the cast keeps only the low 32 bits of the shifted hash.
     */
    private int mixHash(int fastHash, long precise) {
        return fastHash + (int) (precise >>> this.blockShift);
    }

    private ReentrantLock stripedLock(CacheKey key, long hash) {
        return this.hashLocks[((mixHash(key.hash, hash) >>> 1) % this.hashLocks.length)];
    }

    private ReentrantLock keyLock(CacheKey key) {
        return this.keyLocks[((key.hash >>> 1) % this.keyLocks.length)];
    }

    /**
     * Stops at the first bucket matching hash and key. If that entry's value was evicted, it
     * reports a miss even when another bucket for the same key lies further down the chain.
     */
    private <T> Entry<T> findEntry(Bucket chainHead, CacheKey key, long hash) {
        for (Bucket bucket = chainHead; bucket != null; bucket = bucket.next) {
            Entry e = bucket.entry;
            if (e.hash == hash && e.key.equals(key)) {
                if (e.getValue() != null) {
                    return e;
                }
                return null;
            }
        }
        return null;
    }
    @SuppressWarnings("unchecked")
    private <T> T getValueFromChain(Bucket chainHead, CacheKey key, long hash) {
        Entry<T> e = findEntry(chainHead, key, hash);
        return e != null ? e.getValue() : null;
    }

    /**
     * Slot count is 2.5 times the number of blocks that fit in capacity, capped at
     * Integer.MAX_VALUE. For example, 1,048,576 / 4096 = 256 blocks, and 256 × 5 / 2 = 640 slots.
     */
    private static int computeBucketCount(CacheConfig config) {
        int blockSize = config.getBlockSize();
        long evictionThreshold = config.getCapacity();
        if (blockSize <= 0) {
            throw new IllegalArgumentException(Messages.get().invalidBlockSize);
        } else if (evictionThreshold < blockSize) {
            throw new IllegalArgumentException(Messages.get().capacityBelowBlockSize);
        } else {
            return (int) Math.min((evictionThreshold / blockSize) * 5 / 2, Integer.MAX_VALUE);
        }
    }

    /** Helpers */

    private static AtomicLong[] newCounterArray() {
        // Sized to the number of categories SizeTable reports; getCounter grows it on demand.
        int initialSize = SizeTable.categories().length;
        AtomicLong[] array = new AtomicLong[initialSize];
        for (int j = 0; j < initialSize; ++j) {
            array[j] = new AtomicLong();
        }
        return array;
    }

    /**
     * Grows the array copy-on-write. Existing AtomicLong objects are copied by reference, so
     * counts made through them stay visible. A failed compare-and-set means another thread swapped
     * the array, and the loop retries against the new one.
     */
    private static AtomicLong getCounter(AtomicReference<AtomicLong[]> ref, CacheKey key) {
        int idx = key.category;
        while (true) {
            AtomicLong[] current = ref.get();
            if (idx < current.length) {
                return current[idx];
            }
            int newLength = Math.max(idx + 1, SizeTable.categories().length);
            AtomicLong[] expanded = new AtomicLong[newLength];
            System.arraycopy(current, 0, expanded, 0, current.length);
            for (int j = current.length; j < newLength; ++j) {
                expanded[j] = new AtomicLong();
            }
            if (ref.compareAndSet(current, expanded)) {
                return expanded[idx];
            }
        }
    }

    /**
     * Reads each counter separately, so the values are not one atomic snapshot across categories.
     */
    private static long[] snapshotCounters(AtomicReference<AtomicLong[]> ref) {
        AtomicLong[] current = ref.get();
        long[] values = new long[current.length];
        for (int i = 0; i < current.length; ++i) {
            values[i] = current[i].get();
        }
        return values;
    }
    /**
     * Links the entry directly after lruHead and makes it the new lruHead. initialWeight is a
     * surplus reservation that is taken back from the key's category.
     */
    private void insertEntry(Entry entry, long initialWeight) {
        this.evictionLock.lock();
        try {
            if (initialWeight != 0) {
                getCounter(this.weightCounts, entry.key).addAndGet(-initialWeight);
            }
            Entry head = this.lruHead;
            entry.lruNext = head.lruNext;
            head.lruNext = entry;
            this.lruHead = entry;
        } finally {
            this.evictionLock.unlock();
        }
    }
    /**
     * Releases weight reserved by evictToFit when no entry ends up being inserted.
     */
    private void decrementWeight(long weight, CacheKey key) {
        this.evictionLock.lock();
        try {
            getCounter(this.weightCounts, key).addAndGet(-weight);
        } finally {
            this.evictionLock.unlock();
        }
    }

    /**
     * Drops buckets whose entries were evicted (out of the LRU ring, value cleared), copying only
     * the changed part of the chain; a new entry not yet linked into the ring stays.
     */
    private static Bucket pruneChain(Bucket chain) {
        Bucket b = chain;
        while (b != null && b.entry.lruNext == null && b.entry.value == null) {
            b = b.next;
        }
        if (b == null) {
            return null;
        }
        // Recursion depth equals chain length. When nothing below a bucket changed, that bucket is
        // reused, so the unchanged tail is shared: A→B→C with B evicted becomes a new A→C sharing
        // C.
        Bucket rest = pruneChain(b.next);
        if (rest != b.next) {
            return new Bucket(rest, b.entry);
        }
        return b;
    }
    /**
     * Reserves weight in the key's category and, when the current total plus that weight exceeds
     * the threshold, evicts from the ring. An accessed entry has its flag cleared and is passed
     * over; an unaccessed one is unlinked, emptied and subtracted. The scan stops once the total
     * fits or only one ring member is left (previous == current). lruHead then moves to the last
     * entry passed, so the next scan resumes there.
     */
    private void evictToFit(long weight, CacheKey key) {
        this.evictionLock.lock();
        try {
            // Sums the weights of every category, not only the key's own.
            long headroom =
                    LongStream.of(this.getWeights()).sum() + weight;
            if (this.evictionThreshold < headroom) {
                Entry previous = this.lruHead;
                Entry current = previous.lruNext;
                while (true) {
                    if (current.accessed) {
                        current.accessed = false;
                        previous = current;
                        current = current.lruNext;
                        continue;
                    }
                    if (previous == current) {
                        break;
                    }
                    Entry next = current.lruNext;
                    previous.lruNext = current.lruNext;
                    // A null lruNext with the value cleared below marks the entry as evicted;
                    // pruneChain drops its bucket on a later insert into that slot.
                    current.lruNext = null;
                    current.value = null;
                    headroom -= current.weight;
                    getCounter(this.weightCounts, current.key).addAndGet(-(current.weight));
                    getCounter(this.evictionCounts, current.key).incrementAndGet();
                    current = next;
                    if (this.evictionThreshold >= headroom) {
                        break;
                    }
                }
                this.lruHead = previous;
            }
            // The reservation is added even when eviction could not free enough room.
            getCounter(this.weightCounts, key).addAndGet(weight);
        } finally {
            this.evictionLock.unlock();
        }
    }

    /**
     * Called only on a miss in load; its result goes to the Loader.
     */
    @FunctionalInterface
    public interface ValueLoader {
        Value get() throws IOException ;
    }

    @FunctionalInterface
    public interface EntryLoader<T> {
        Entry<T> load() throws IOException;
    }

}
