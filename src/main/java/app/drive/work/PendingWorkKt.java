/*
 * Queries and cancels background work by tag through a lazily created WorkManager. hasPendingWork
 * blocks on the tag's WorkInfo list and counts any unfinished entry as pending. cancelIfPending
 * and runUnlessPending both use that check, one to cancel queued work and the other to run an
 * action only when nothing with the tag is still queued or running.
 */
package app.drive.work;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.context.AppContext;
import logging.AppLogger;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class PendingWorkKt {
    /**
     * Built from the application context on first access, so no WorkManager lookup happens until a
     * tag is first queried or cancelled.
     */
    private static final Lazy workManagerLazy = LazyKt.lazy(WorkManagerFactory.INSTANCE);

    private static final WorkManager getWorkManager() {
        return (WorkManager) workManagerLazy.getValue();
    }

    public static final boolean hasPendingWork(String tag) {
        try {
            Intrinsics.checkNotNullParameter(tag, "tag");
            // get() blocks the calling thread until WorkManager answers, and any checked exception
            // it throws goes through rethrowUnchecked unwrapped.
            List tagWorkList = (List) getWorkManager().getWorkInfosByTag(tag).get();
            if (tagWorkList == null || tagWorkList.isEmpty()) return false;
            Iterator it = tagWorkList.iterator();
            // Finished entries (succeeded, failed or cancelled) are skipped. The first entry still
            // enqueued, running or blocked returns true, and running out of entries returns false.
            do {
                if (!it.hasNext()) {
                    return false;
                }
            } while (((WorkInfo) it.next()).getState().isFinished());
            return true;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static final void cancelTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        getWorkManager().cancelAllWorkByTag(tag);
        AppLogger.INSTANCE.info("cancelled " + tag);
    }

    public static final void cancelIfPending(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (!hasPendingWork(tag)) {
            return;
        }
        cancelTag(tag);
    }

    public static final void runUnlessPending(String tag, Function0 action) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(action, "action");
        // A null or empty WorkInfo list counts as not pending, so the action runs.
        if (!hasPendingWork(tag)) {
            action.invoke();
        } else {
            AppLogger.INSTANCE.info(tag + " is already pending");
        }
    }

    // Rethrows checked exceptions from Future.get() without wrapping them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final class WorkManagerFactory extends Lambda implements Function0 {
        public static final WorkManagerFactory INSTANCE = new WorkManagerFactory();

        WorkManagerFactory() {
            super(0);
        }

        @Override
        public final WorkManager invoke() {
            WorkManager workManager = WorkManager.getInstance(AppContext.getAppContext());
            Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");
            return workManager;
        }
    }
}
