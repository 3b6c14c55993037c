/*
 * Reads the blocks of one text. hashFor aligns a position down to the start of its block, and load
 * reads blockSize bytes from that start through content into a CacheValue.
 */
package unnamed;

import java.io.IOException;

/** Reads one text in blocks of a fixed size, each filed under its aligned start offset. */
public final class Loader {
    public final CacheKey key;
    private final int blockSize;

    public Loader(CacheKey key, int blockSize) {
        this.key = key;
        this.blockSize = blockSize;
    }

    /** The start of the block that holds position. */
    public long hashFor(long position) {
        // floorMod keeps the result aligned for negative positions too. For example, with 64 KiB
        // blocks, position 70000 maps to 65536 and -1 maps to -65536.
        return position - Math.floorMod(position, (long) blockSize);
    }

    /** Reads the block starting at start; a start past the end fails with an EOFException. */
    public CacheValue load(long start, LoadStats stats, Value content) throws IOException {
        return new CacheValue(key, start, content.read(start, blockSize));
    }
}
