/*
 * An Executor that adds one query, isBusy, which returns a boolean.
 */
package app.concurrency;

import java.util.concurrent.Executor;

public interface SerialExecutor extends Executor {
    boolean isBusy();
}
