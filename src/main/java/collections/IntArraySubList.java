/*
 * Shows the range [start, end) of a shared int array as a random-access List of Integer. get and
 * set work directly on that array, so a write through set is seen by every other holder of the
 * array. subList returns a further view over the same array, not a copy. contains, indexOf and
 * lastIndexOf search only inside the range, and the index methods return positions relative to
 * start.
 */
package collections;

import com.google.common.base.Preconditions;

import primitives.IntArrays;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArraySubList extends AbstractList implements RandomAccess, Serializable {
	public final int[] array;
	public final int start;
	public final int end;

	public IntArraySubList(int start, int end, int[] array) {
		this.array = array;
		this.start = start;
		this.end = end;
	}

	@Override
	public final boolean contains(Object obj) {
		// The search is limited to [start, end), so equal values outside the view are never found.
		return (obj instanceof Integer) && IntArrays.indexOf(this.array, ((Integer) obj).intValue(), this.start, this.end) != -1;
	}

	@Override
	public final boolean equals(Object obj) {
		if(obj == this) {
			return true;
		}
		if(obj instanceof IntArraySubList) {
			IntArraySubList intArraySubList = (IntArraySubList) obj;
			int size = size();
			if(intArraySubList.size() != size) {
				return false;
			}
			for(int i = 0; i < size; i++) {
				// Compares each list at its own offset, so two views at different array positions
				// with equal contents count as equal.
				if(this.array[this.start + i] != intArraySubList.array[intArraySubList.start + i]) {
					return false;
				}
			}
			return true;
		}
		// Any other list falls back to AbstractList's element-by-element comparison.
		return super.equals(obj);
	}

	@Override
	public final Object get(int i) {
		Preconditions.checkElementIndex(i, size());
		// List index i maps to array position start + i; with start 3, get(1) reads array[4].
		return Integer.valueOf(this.array[i + this.start]);
	}

	@Override
	public final int hashCode() {
		int i = 1;
		for(int i2 = this.start; i2 < this.end; i2++) {
			i = ((i * 31) + this.array[i2]) | 0;
		}
		return i;
	}

	@Override
	public final int indexOf(Object obj) {
		if(obj instanceof Integer) {
			int index = IntArrays.indexOf(this.array, ((Integer) obj).intValue(), this.start, this.end);
			if(index >= 0) {
				// Turns the absolute array index back into a list index: a match at array index 5
				// with start 3 gives 2.
				return index - this.start;
			}
		}
		return -1;
	}

	@Override
	public final boolean isEmpty() {
		// Always false. subList returns Collections.EMPTY_LIST for an empty range instead of
		// building a view.
		return false;
	}

	@Override
	public final int lastIndexOf(Object obj) {
		if(obj instanceof Integer) {
			int intValue = ((Integer) obj).intValue();
			// Scans backward from end - 1. When nothing matches, i stops at start - 1 and the
			// method returns -1.
			int i = this.end - 1;
			while(i >= this.start && this.array[i] != intValue) {
				i--;
			}
			if(i >= 0) {
				return i - this.start;
			}
			return -1;
		}
		return -1;
	}

	@Override
	public final Object set(int i, Object obj) {
		Integer integer = (Integer) obj;
		Preconditions.checkElementIndex(i, size());
		int i2 = i + this.start;
		int[] iArr = this.array;
		int i3 = iArr[i2];
		// Unboxing throws NullPointerException for a null element; the previous value is returned
		// boxed.
		iArr[i2] = integer;
		return Integer.valueOf(i3);
	}

	@Override
	public final int size() {
		return this.end - this.start;
	}

	@Override
	public final List subList(int i, int i2) {
		// Requires 0 <= i <= i2 <= size().
		Preconditions.checkPositionIndexes(i, i2, size());
		if(i == i2) {
			return Collections.EMPTY_LIST;
		}
		// Offsets are relative to this view: with start 2, subList(1, 3) covers array indexes 3
		// and 4.
		return new IntArraySubList(this.start + i, this.start + i2, this.array);
	}

	@Override
	public final String toString() {
		StringBuilder stringBuilder = new StringBuilder(size() * 5);
		stringBuilder.append('[');
		int[] iArr = this.array;
		int i = this.start;
		stringBuilder.append(iArr[i]);
		for(int i2 = i + 1; i2 < this.end; i2++) {
			stringBuilder.append(", ");
			stringBuilder.append(iArr[i2]);
		}
		stringBuilder.append(']');
		return stringBuilder.toString();
	}
}
