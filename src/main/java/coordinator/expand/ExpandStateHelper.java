package coordinator.expand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** The handling for the {@link Expandable} state are the same across different views, so
 * this class provides a helper for that functionality. Implement an {@link Expandable} in
 * a view and store/retrieve the state via this helper.
 */
public final class ExpandStateHelper {

  private final View view;
  private boolean expanded = false;
  private int expandedComponentId = 0;

  public ExpandStateHelper(com.google.android.material.expandable.ExpandableWidget expandableView) {
    this.view = (View) expandableView;
  }

  /**
   * Only a CoordinatorLayout parent is told about the change; any other parent, or no parent, gets
   * no notification.
   */
  private void notifyCoordinatorLayout() {
    ViewParent parent = view.getParent();
    if (parent instanceof CoordinatorLayout) {
      ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
    }
  }

  public int getExpandedComponentId() {
    return expandedComponentId;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void onRestoreInstanceState(Bundle savedState) {
    // A bundle missing these keys restores as collapsed with id 0, the same as a fresh helper.
    expanded = savedState.getBoolean("expanded", false);
    expandedComponentId = savedState.getInt("expandedComponentIdHint", 0);
    // Only the expanded state is pushed to the layout, since collapsed already matches the
    // default.
    if (expanded) {
      notifyCoordinatorLayout();
    }
  }

  public Bundle onSaveInstanceState() {
    Bundle state = new Bundle();
    // These key names must match the ones read in onRestoreInstanceState.
    state.putBoolean("expanded", expanded);
    state.putInt("expandedComponentIdHint", expandedComponentId);
    return state;
  }

  public void setExpandedComponentId(int expandedComponentId) {
    this.expandedComponentId = expandedComponentId;
  }
}
