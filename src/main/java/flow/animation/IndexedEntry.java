/*
 * Immutable pair of a value and its integer index.
 */
package flow.animation;

public final class IndexedEntry {

    public final int index;
    public final Object value;

    public IndexedEntry(final Object value, final int index) {
        super();
        this.index = index;
        this.value = value;
    }
}
