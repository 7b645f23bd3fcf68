/*
 * Queues zero-argument actions in an ActionQueueViewModel tied to a ViewModelStoreOwner and runs
 * them later. Both functions look the ViewModel up through ViewModelProvider, so calls on the same
 * owner share one list. enqueueAction only appends to that list. Nothing runs until
 * runPendingActions is called, and that call empties the list as it runs the actions.
 */
package app.deeplink;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActionQueueKt {
    public static final void runPendingActions(ViewModelStoreOwner $this$runPendingActions) {
        Intrinsics.checkNotNullParameter($this$runPendingActions, "<this>");
        ViewModelProvider temp = new ViewModelProvider($this$runPendingActions);
        ActionQueueViewModel viewModel = (ActionQueueViewModel) temp.get(ActionQueueViewModel.class);
        viewModel.runAndClearActions();
    }
    public static final void enqueueAction(ViewModelStoreOwner $this$enqueueAction, Function0 action) {
        Intrinsics.checkNotNullParameter($this$enqueueAction, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        ViewModelProvider temp = new ViewModelProvider($this$enqueueAction);
        ActionQueueViewModel viewModel = (ActionQueueViewModel) temp.get(ActionQueueViewModel.class);
        viewModel.getActions().add(action);
    }
}
