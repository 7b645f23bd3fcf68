package app.deeplink;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import q8.a_2;

import r8.s_2;

public abstract class ActionQueueKt {
    /**
     * Actions survive configuration changes in the owner's ViewModel until run here.
     */
    public static final void runPendingActions(ViewModelStoreOwner $this$runPendingActions) {
        s_2.f($this$runPendingActions, "<this>");
        ViewModelProvider temp = new ViewModelProvider($this$runPendingActions);
        ActionQueueViewModel viewModel = (ActionQueueViewModel) temp.a(ActionQueueViewModel.class);
        viewModel.runAndClearActions();
    }
    public static final void enqueueAction(ViewModelStoreOwner $this$enqueueAction, a_2 action) {
        s_2.f($this$enqueueAction, "<this>");
        s_2.f(action, "action");
        ViewModelProvider temp = new ViewModelProvider($this$enqueueAction);
        ActionQueueViewModel viewModel = (ActionQueueViewModel) temp.a(ActionQueueViewModel.class);
        // Adds to the live list; queued actions run in insertion order.
        viewModel.getActions().add(action);
    }
}
