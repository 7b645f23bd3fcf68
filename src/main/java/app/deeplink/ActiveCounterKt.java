/*
 * Keeps a per-owner count in an ActiveCounterViewModel and tests it. Each function fetches the
 * ViewModel through ViewModelProvider, so every call on one ViewModelStoreOwner reads and writes
 * the same counter. incrementActiveCount raises the count by one. runIfLastActive runs its action
 * only while the count is at most one.
 */
package app.deeplink;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActiveCounterKt {
    public static final void incrementActiveCount(ViewModelStoreOwner $this$incrementActiveCount) {
        Intrinsics.checkNotNullParameter($this$incrementActiveCount, "<this>");
        ViewModelProvider temp = new ViewModelProvider($this$incrementActiveCount);
        ActiveCounterViewModel viewModel = (ActiveCounterViewModel) temp.get(ActiveCounterViewModel.class);
        int activeCount = viewModel.getActiveCount();
        viewModel.setActiveCount(activeCount + 1);
    }

    public static final boolean isLastActive(ViewModelStoreOwner $this$isLastActive) {
        Intrinsics.checkNotNullParameter($this$isLastActive, "<this>");
        ViewModelProvider temp = new ViewModelProvider($this$isLastActive);
        ActiveCounterViewModel viewModel = (ActiveCounterViewModel) temp.get(ActiveCounterViewModel.class);
        int activeCount = viewModel.getActiveCount();
        // True for 0 or 1, so an owner that never called incrementActiveCount counts as last.
        // After two increments on the same owner this returns false.
        return activeCount <= 1;
    }

    public static final void runIfLastActive(ViewModelStoreOwner $this$runIfLastActive, Function0 action) {
        Intrinsics.checkNotNullParameter($this$runIfLastActive, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        if (isLastActive($this$runIfLastActive)) {
            action.invoke();
        }
    }

}
