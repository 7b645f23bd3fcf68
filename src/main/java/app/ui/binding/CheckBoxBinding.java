/*
 * Wraps a layout whose root is itself a MaterialCheckBox; CardItemBinding uses it for its included
 * check box.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckBoxBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  private CheckBoxBinding(@NonNull MaterialCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxBinding bind(@NonNull View rootView) {
    // The check is explicit because no child lookup exists that would fail on null; a non-null
    // view of another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CheckBoxBinding((MaterialCheckBox) rootView);
  }
}
