/*
 * Contract for the executors the app uses; executeSerial is a shortcut that hands a runnable to
 * getSerialExecutor().
 */
package app.concurrency;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.concurrent.Executor;

public interface ExecutorProvider {
    default void executeSerial(Runnable runnable) {
        getSerialExecutor().execute(runnable);
    }

    CoroutineDispatcher getCoroutineDispatcher();
    SerialExecutor getSerialExecutor();
    Executor getMainThreadExecutor();
}
