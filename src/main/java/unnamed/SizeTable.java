/*
 * A process-wide, growing list of category names. Both methods synchronize on the class, so
 * lookups and additions never interleave.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories that ConcurrentCache keeps its per-category counters for. Index 0 is the default
 * category; a name not seen before is added at the end, and the counter arrays grow to match.
 */
public final class SizeTable {
    /**
     * Seeded so that index 0 always exists. Names are never removed, so an index stays valid.
     */
    private static final List<String> NAMES = new ArrayList<>(List.of("default"));

    private SizeTable() {
    }

    public static synchronized String[] categories() {
        // Returns a new array, so callers cannot change the table through it.
        return NAMES.toArray(new String[0]);
    }

    /** The index of the named category, 0 for null; adds the name if it is new. */
    public static synchronized int indexOf(String name) {
        if (name == null) {
            return 0;
        }
        int i = NAMES.indexOf(name);
        if (i < 0) {
            NAMES.add(name);
            i = NAMES.size() - 1;
        }
        return i;
    }
}
