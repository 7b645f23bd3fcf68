package app.deeplink;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import q8.a_2;

import r8.s_2;

public abstract class ActiveCounterKt {
    /**
     * The counter lives in a ViewModel scoped to this owner, so it survives configuration changes
     * but not the owner's final clear.
     */
    public static final void incrementActiveCount(ViewModelStoreOwner $this$incrementActiveCount) {
        s_2.f($this$incrementActiveCount, "<this>");
        ViewModelProvider temp = new ViewModelProvider($this$incrementActiveCount);
        ActiveCounterViewModel viewModel = (ActiveCounterViewModel) temp.a(ActiveCounterViewModel.class);
        int activeCount = viewModel.getActiveCount();
        viewModel.setActiveCount(activeCount + 1);
    }

    public static final boolean isLastActive(ViewModelStoreOwner $this$isLastActive) {
        s_2.f($this$isLastActive, "<this>");
        ViewModelProvider temp = new ViewModelProvider($this$isLastActive);
        ActiveCounterViewModel viewModel = (ActiveCounterViewModel) temp.a(ActiveCounterViewModel.class);
        int activeCount = viewModel.getActiveCount();
        // True at zero as well, so it holds before any increment too.
        return activeCount <= 1;
    }

    public static final void runIfLastActive(ViewModelStoreOwner $this$runIfLastActive, a_2 action) {
        s_2.f($this$runIfLastActive, "<this>");
        s_2.f(action, "action");
        // Action runs synchronously on the caller's thread.
        if (isLastActive($this$runIfLastActive)) {
            action.e();
        }
    }

}
