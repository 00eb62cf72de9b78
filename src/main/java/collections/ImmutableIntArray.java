/*
 * Gives an int array value semantics. equals compares sizes, then each element in order; hashCode
 * folds the elements with a multiplier of 31; toString prints them comma-separated in brackets.
 * The constructor keeps the given array without copying it, so the caller must not change that
 * array afterward.
 */
package collections;

import com.google.common.base.Preconditions;

import java.io.Serializable;

/**
 * An immutable array of ints, stored as raw int values in an int[] array.
 */
public final class ImmutableIntArray implements Serializable {
	public static final int EMPTY_SIZE;
	public final int size;
	public final int[] array;

	static {
		EMPTY_SIZE = 0;
		new ImmutableIntArray(new int[0]);
	}

	public ImmutableIntArray(int[] array) {
		this.size = array.length;
		this.array = array;
	}

	@Override
	public final boolean equals(Object o) {
		if(o == this) {
			return true;
		}
		if(o instanceof ImmutableIntArray) {
			ImmutableIntArray immutableIntArray = (ImmutableIntArray) o;
			if(this.size != immutableIntArray.size) {
				return false;
			}
			for(int i = 0; i < this.size; i++) {
				// Both checks always pass, because i is below size and the two sizes were already
				// found equal.
				Preconditions.checkElementIndex(i, this.size);
				int i2 = this.array[i];
				Preconditions.checkElementIndex(i, immutableIntArray.size);
				if(i2 != immutableIntArray.array[i]) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int i = 1;
		for(int i2 = 0; i2 < this.size; i2++) {
			// For [1, 2] the hash is (31*1 + 1)*31 + 2 = 994; OR with 0 leaves the int unchanged.
			i = ((i * 31) + this.array[i2]) | 0;
		}
		return i;
	}

	@Override
	public final String toString() {
		if(this.size == 0) {
			return "[]";
		}
		// Reserves about five characters per element to cut down on buffer growth.
		StringBuilder stringBuilder = new StringBuilder(this.size * 5);
		stringBuilder.append('[');
		int[] iArr = this.array;
		stringBuilder.append(iArr[0]);
		for(int i = 1; i < this.size; i++) {
			stringBuilder.append(", ");
			stringBuilder.append(iArr[i]);
		}
		stringBuilder.append(']');
		return stringBuilder.toString();
	}
}
