/*
 * Maps ASCII codes 0 to 127 to digit values: '0' to '9' give 0 to 9, letters of either case give
 * 10 to 35, and everything else gives -1.
 */
package collections;

import java.util.Arrays;

public abstract class HexDigitTable {
	public static final byte DIGIT_VALUES[];
	static {
		byte values[] = new byte[128];
		Arrays.fill(values, (byte)-1);
		for(int i = 0; i < 10; i++)
			values[i + 48] = (byte)i;

		for(int j = 0; j < 26; j++) {
			values[j + 65] = (byte)(j + 10);
			values[j + 97] = (byte)(j + 10);
		}

		DIGIT_VALUES = values;
	}
}
