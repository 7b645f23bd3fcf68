/*
 * Merges two values; Repeater uses it to turn each result into the next input.
 */
package app.util.function;

public interface Combiner {
    public Object combine(Object obj, Object obj2);
}
