package app.deeplink;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActionQueueViewModel extends ViewModel {
    private final List actions = new ArrayList();

    @Override
    protected void onCleared() {
        super.onCleared();
        // Pending actions are dropped unrun when the ViewModel is cleared.
        this.actions.clear();
    }

    public final List getActions() {
        return this.actions;
    }

    public final void runAndClearActions() {
        // Actions run from a copy, so an action that enqueues to the same queue while running
        // leaves the new action queued for the next run.
        List pending = new ArrayList(this.actions);
        this.actions.clear();
        Iterator iterator = pending.iterator();
        while (iterator.hasNext()) {
            Function0 action = (Function0) iterator.next();
            action.invoke();
        }
    }
}
