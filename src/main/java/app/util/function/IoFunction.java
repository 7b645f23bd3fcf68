/*
 * A one-argument function that may throw IOException; Repeater calls it on each round.
 */
package app.util.function;

import java.io.IOException;

public interface IoFunction {
    public Object apply(Object obj) throws IOException;
}
