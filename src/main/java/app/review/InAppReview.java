/*
 * Decides when to ask for a Play in-app review, timed from a stored install date, and runs that
 * request. prepareReview creates the review manager and asks for review info, and the completed
 * task is posted to a LiveData. launchReview observes that LiveData, so the flow starts on the
 * given activity once info is available, whichever of the two calls comes first. A stored request
 * count and a static launching flag feed shouldRequestReview.
 */
package app.review;

import logging.AppLogger;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import drive.settings.DriveSettings;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.TimeUnit;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InAppReview {
    public static final InAppReview INSTANCE = new InAppReview();
    public static final int version = 8;
    /**
     * Thresholds for shouldRequestReview, in milliseconds since the stored install date.
     */
    private static final long ONE_DAY = TimeUnit.DAYS.toMillis(1);
    private static final long ONE_WEEK = TimeUnit.DAYS.toMillis(7);
    /**
     * Set true by ReviewLauncher just before a launch; while it is true, shouldRequestReview
     * returns false.
     */
    private static boolean launching;
    private static ReviewManager reviewManager;
    /**
     * Holds the latest review-info task. LiveData hands its current value to observers that become
     * active later, so launchReview works whether it is called before or after the request
     * finishes.
     */
    private static final MutableLiveData<Task<ReviewInfo>> reviewLiveData;

    private InAppReview() {
    }

    public static final ReviewManager getReviewManager() {
        return reviewManager;
    }

    public static final void setLaunching(boolean value) {
        launching = value;
    }

    static {
        MutableLiveData<Task<ReviewInfo>> liveData = new MutableLiveData<>();
        reviewLiveData = liveData;
        InAppReview inAppReview = INSTANCE;
        // A zero date means none is stored yet, so the first load of this class records the
        // current time as the install date and restarts the request count.
        if (inAppReview.getInstallDate() == 0) {
            DriveSettings driveSettings = DriveSettings.INSTANCE;
            driveSettings.putPreference("com.calralia.drive.model.Settings.mInstallDate", System.currentTimeMillis(), null);
            driveSettings.resetAppReviewCount();
        }
    }

    private final long getInstallDate() {
        return DriveSettings.INSTANCE.getLong("com.calralia.drive.model.Settings.mInstallDate", 0L);
    }

    private static final void onReviewFlowComplete(Task<ReviewInfo> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            AppLogger.INSTANCE.i("Request app store review prepared");
        } else {
            AppLogger.INSTANCE.error(task.getException());
        }
        // setValue must run on the main thread, and Play task listeners added without an executor
        // are called there. Failed tasks are posted too, and ReviewLauncher ignores them.
        reviewLiveData.setValue(task);
    }

    public final void prepareReview(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Kept in a static field because ReviewLauncher reads it later. Without a prior
        // prepareReview call the LiveData never gets a value, so nothing launches.
        ReviewManager manager = ReviewManagerFactory.create(context);
        Intrinsics.checkNotNullExpressionValue(manager, "create(...)");
        reviewManager = manager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reviewManager");
            manager = null;
        }
        Task<ReviewInfo> reviewFlow = manager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(reviewFlow, "requestReviewFlow(...)");
        reviewFlow.addOnCompleteListener(task -> onReviewFlowComplete(task));
    }

    public final void launchReview(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Each call adds a new observer bound to the activity's lifecycle, and LiveData drops it
        // when the activity is destroyed.
        reviewLiveData.observe(activity, new CallbackWrapper(new ReviewLauncher(activity)));
    }

    // First request a day after install, the second a week after install; at most one launch per run.
    public final boolean shouldRequestReview() {
        int requestCount = DriveSettings.INSTANCE.getInt("com.calralia.drive.model.Settings.mAppReviewRequested", 0);
        long sinceInstall = System.currentTimeMillis() - getInstallDate();
        // With count 0 and two days since install, the first clause is false, so the method
        // returns true. With count 1 after three days, both clauses are true, so it returns false.
        // From count 2 on, both clauses always hold and it never returns true.
        if (launching || ((requestCount != 0 || sinceInstall < ONE_DAY) && (requestCount != 1 || sinceInstall < ONE_WEEK))) {
            return false;
        }
        return true;
    }

    // Starts the review flow once the prepared review info arrives.
    static final class ReviewLauncher extends Lambda implements Function1 {
        final AppCompatActivity activity;

        ReviewLauncher(AppCompatActivity appCompatActivity) {
            super(1);
            this.activity = appCompatActivity;
        }

        private static final void onLaunchComplete(Task<Void> task) {
            Intrinsics.checkNotNullParameter(task, "task");
            if (task.isSuccessful()) {
                AppLogger.INSTANCE.i("Request app store review done");
            } else {
                AppLogger.INSTANCE.error(task.getException());
            }
        }

        public final void onReviewInfo(Task<ReviewInfo> task) {
            // Failures were already logged in onReviewFlowComplete, so nothing happens for them
            // here.
            if (task.isSuccessful()) {
                AppLogger.INSTANCE.i("Request app store review started");
                InAppReview.setLaunching(true);
                // The count rises before the launch result is known, so a failed launch still uses
                // up a request.
                DriveSettings.INSTANCE.incrementAppReviewCount();
                ReviewInfo reviewInfo = task.getResult();
                ReviewManager reviewManager = InAppReview.getReviewManager();
                if (reviewManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reviewManager");
                    reviewManager = null;
                }
                Task<Void> launchTask = reviewManager.launchReviewFlow(this.activity, reviewInfo);
                Intrinsics.checkNotNullExpressionValue(launchTask, "launchReviewFlow(...)");
                launchTask.addOnCompleteListener(completed -> onLaunchComplete(completed));
            }
        }

        @Override
        public Object invoke(Object obj) {
            // CallbackWrapper passes each LiveData value here, and the cast relies on that
            // LiveData holding review-info tasks.
            onReviewInfo((Task<ReviewInfo>) obj);
            return Unit.INSTANCE;
        }
    }

    // Adapts a Kotlin function to a lifecycle Observer.
    static final class CallbackWrapper implements Observer, FunctionAdapter {
        private final Function1 function;

        CallbackWrapper(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final boolean equals(Object obj) {
            // Equality follows the wrapped function, so two wrappers around the same function
            // count as one observer, and hashCode agrees with this.
            if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                return false;
            }
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }
}
