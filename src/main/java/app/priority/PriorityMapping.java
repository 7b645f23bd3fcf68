/*
 * Maps datatransport Priority constants to fixed integer codes and back. The static block fills
 * the HashMap once, then builds the reverse SparseArray from it, so both lookups agree. Each
 * lookup throws for an unmapped key rather than returning null.
 */
package app.priority;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    private static SparseArray valueToPriority;
    private static HashMap priorityToValue;

    static {
        valueToPriority = new SparseArray();
        priorityToValue = new HashMap();
        PriorityMapping.priorityToValue.put(Priority.DEFAULT, 0);
        PriorityMapping.priorityToValue.put(Priority.VERY_LOW, 1);
        PriorityMapping.priorityToValue.put(Priority.HIGHEST, 2);
        for (Priority priority : (Set<Priority>) priorityToValue.keySet()) {
            valueToPriority.append((Integer) priorityToValue.get(priority), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer num = (Integer) PriorityMapping.priorityToValue.get(priority);
        if (num == null) {
            // Reached for a null priority or any constant other than DEFAULT, VERY_LOW or HIGHEST.
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return num;
    }

    public static Priority fromValue(int value) {
        Priority priority = (Priority) PriorityMapping.valueToPriority.get(value);
        if (priority != null) {
            return priority;
        }
        // Only 0, 1 and 2 map back; for example, 3 or -1 throws.
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
}
