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
        // An action that enqueues to the same queue while running would make this iteration fail
        // with a concurrent modification.
        Iterator iterator = this.actions.iterator();
        while (iterator.hasNext()) {
            Function0 action = (Function0) iterator.next();
            action.invoke();
        }
        this.actions.clear();
    }
}
