/*
 * Holds a two-way mapping between datatransport Priority values and small ints: DEFAULT is 0,
 * VERY_LOW is 1, HIGHEST is 2. The static block fills the HashMap first and builds the SparseArray
 * from it, so the two maps agree.
 */
package priority;

import com.google.android.datatransport.Priority;


import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public final class PriorityMapping {
    public static final SparseArray priorityByValue = new SparseArray();

    public static final HashMap valueByPriority = new HashMap();
    static {
		valueByPriority.put(Priority.DEFAULT, Integer.valueOf(0));
		valueByPriority.put(Priority.VERY_LOW, Integer.valueOf(1));
		valueByPriority.put(Priority.HIGHEST, Integer.valueOf(2));

        for (Priority key : (Set<Priority>) valueByPriority.keySet()) {
            priorityByValue.append(((Integer) valueByPriority.get(key)).intValue(), key);
        }
    }

    public static int toValue(Priority priority) {
        Integer num = (Integer) valueByPriority.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // Only null, or a Priority constant not among the three mapped ones, reaches this line.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority fromValue(int value) {
        Priority priority = (Priority) priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        // Any int other than 0, 1 or 2 reaches this line.
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
}
