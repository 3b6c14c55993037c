/*
 * A key naming a text store: two sources are equal exactly when their names are equal, and they
 * hash by that name.
 */
package unnamed;

/** Names the store that cached texts come from; keys of two sources never match. */
public final class TextSource {
    /**
     * Must not be null, because equals and hashCode both dereference it.
     */
    public final String name;

    public TextSource(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextSource && ((TextSource) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
