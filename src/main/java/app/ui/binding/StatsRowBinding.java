/*
 * Binds a stats row, a LinearLayout holding four TextViews found under the ids first through
 * fourth. Only the three-argument inflate is offered, so a parent and attach flag are always
 * supplied. bind checks each view in order and throws at once, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.drive.R;

public final class StatsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView third;

  @NonNull
  public final TextView fourth;

  private StatsRowBinding(@NonNull LinearLayout rootView, @NonNull TextView first,
      @NonNull TextView second, @NonNull TextView third, @NonNull TextView fourth) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; addView below does that when
    // requested.
    View root = inflater.inflate(R.layout.viewholder_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsRowBinding bind(@NonNull View rootView) {
    // Assigned only just before a throw and used only in the message.
    int id;
    // If first and third are both missing, this check throws and the third view is never examined.
    TextView first = ViewBindings.findChildViewById(rootView, R.id.first);
    if (first == null) {
      id = R.id.first;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    TextView second = ViewBindings.findChildViewById(rootView, R.id.second);
    if (second == null) {
      id = R.id.second;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    TextView third = ViewBindings.findChildViewById(rootView, R.id.third);
    if (third == null) {
      id = R.id.third;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    TextView fourth = ViewBindings.findChildViewById(rootView, R.id.fourth);
    if (fourth == null) {
      id = R.id.fourth;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new StatsRowBinding((LinearLayout) rootView, first, second, third, fourth);
  }
}
