/*
 * Runs an IoFunction up to i times, feeding each result through the Combiner to form the next
 * input, and stops early when the combiner returns null.
 */
package app.util.function;

import java.io.IOException;

public abstract class Repeater {

    public static Object applyRepeatedly(int i, Object obj, IoFunction ioFunction,
            Combiner combiner) throws IOException {
        // An i of 0 or below still calls the function once, with no combining.
        if (i < 1) {
            return ioFunction.apply(obj);
        }
        Object apply;
        do {
            apply = ioFunction.apply(obj);
            obj = combiner.combine(obj, apply);
        } while (obj != null && (i = i - 1) >= 1);
        // Returns the last raw result, not the combined value; an IOException from any round
        // propagates at once.
        return apply;
    }
}
