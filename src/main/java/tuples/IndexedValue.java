package tuples;

public final class IndexedValue {
    public final int index;
    public final Object value;

    /**
     * Argument order is value first, then index.
     */
    public IndexedValue(Object obj, int i) {
		this.index = i;
		this.value = obj;
	}
}
