/*
 * Pairs a value with its index; the constructor takes the value first, then the index.
 */
package tuples;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(Object value, int index) {
		this.index = index;
		this.value = value;
	}
}
