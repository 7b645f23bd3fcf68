package executors

import app.concurrency.SerialExecutor
import java.util.concurrent.Executor

/** Runs its tasks one after another on [executor] (WorkManager's serial executor); busy while tasks wait. */
class SerialExecutorImpl(executor: Executor) : androidx.work.impl.utils.SerialExecutorImpl(executor), SerialExecutor {
    override fun isBusy() = hasPendingTasks()
}
