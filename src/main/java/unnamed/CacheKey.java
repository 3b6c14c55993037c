/*
 * Names one text of a source and keeps its category index. The hash is computed once from the
 * source's and name's hashes. equals compares the hash and category first, so most unequal keys
 * fail without comparing strings. The category takes part in equality but not in the hash, so keys
 * that differ only in category share a hash bucket.
 */
package unnamed;

/** Identifies one text of a source; hash and category are fixed at creation. */
public final class CacheKey {
    public final TextSource source;
    public final String name;
    public final int hash;
    /** Index into SizeTable.categories(). */
    public final int category;

    private CacheKey(TextSource source, String name, int category) {
        this.source = source;
        this.name = name;
        this.category = category;
        // Plain int arithmetic, so a large product wraps around instead of failing.
        this.hash = source.hashCode() * 31 + name.hashCode();
    }

    /** A null category files the key under the default category 0. */
    public static CacheKey create(TextSource source, String name, String category) {
        // indexOf registers a category name it has not seen, so creating a key can grow SizeTable.
        return new CacheKey(source, name, SizeTable.indexOf(category));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CacheKey)) {
            return false;
        }
        CacheKey that = (CacheKey) o;
        return hash == that.hash && category == that.category && name.equals(that.name)
                && source.equals(that.source);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return source.name + "/" + name;
    }
}
