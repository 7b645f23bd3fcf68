/*
 * Holds one int counter in a ViewModel, so it lives as long as its owner's store; the counter is
 * zero until set.
 */
package app.deeplink;

import androidx.lifecycle.ViewModel;

public final class ActiveCounterViewModel extends ViewModel {
    private int activeCount;

    public final int getActiveCount() {
        return this.activeCount;
    }

    public final void setActiveCount(int i) {
        this.activeCount = i;
    }
}
