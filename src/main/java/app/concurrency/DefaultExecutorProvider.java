/*
 * Supplies three ways to run work: a SerialExecutorImpl wrapped around the injected I/O executor,
 * a coroutine dispatcher built on that same serial executor, and an executor that posts to the
 * Android main thread. The constructor builds the serial executor first because the dispatcher is
 * created from it, so coroutines on the dispatcher and runnables passed to executeSerial go
 * through one shared SerialExecutorImpl.
 */
package app.concurrency;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import executors.SerialExecutorImpl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class DefaultExecutorProvider implements ExecutorProvider {
    /**
     * Bound to the main looper, so every command posted through it runs on the main thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SerialExecutorImpl serialExecutor;
    private final CoroutineDispatcher dispatcher;
    private final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Handler.post queues the command and returns at once; it does not wait for the
            // command to run.
            mainHandler.post(command);
        }
    };

    public DefaultExecutorProvider(Executor ioExecutor) {
        serialExecutor = new SerialExecutorImpl(ioExecutor);
        dispatcher = ExecutorsKt.from(serialExecutor);
    }

    @Override
    public CoroutineDispatcher getCoroutineDispatcher() {
        return dispatcher;
    }

    @Override
    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @Override
    public SerialExecutorImpl getSerialExecutor() {
        return serialExecutor;
    }
}
