/*
 * Binds the form_field layout, whose root is a FrameLayout. bind finds the container, the input
 * layout, an options subtree and the edit text, in that order. The options view is wrapped in its
 * own RelativeLayoutBinding. bind throws a NullPointerException naming the first id that cannot be
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calralia.drive.R;

public final class FormFieldBinding implements ViewBinding {
   @NonNull
   private final FrameLayout root;

   @NonNull
   public final FrameLayout container;

   @NonNull
   public final TextInputLayout inputLayout;

   @NonNull
   public final RelativeLayoutBinding options;

   @NonNull
   public final TextInputEditText editText;

   private FormFieldBinding(
      @NonNull FrameLayout root,
      @NonNull FrameLayout container,
      @NonNull TextInputLayout inputLayout,
      @NonNull RelativeLayoutBinding options,
      @NonNull TextInputEditText editText
   ) {
      this.root = root;
      this.container = container;
      this.inputLayout = inputLayout;
      this.options = options;
      this.editText = editText;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return root;
   }

   @NonNull
   public static FormFieldBinding inflate(@NonNull LayoutInflater inflater) {
      // Shortcut for inflating without a parent: the view gets no parent-derived layout params and
      // is not attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FormFieldBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // The parent is passed only for layout params. When attachToParent is true it must not be
      // null, since addView is called on it.
      View root = inflater.inflate(R.layout.form_field, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FormFieldBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.container;
         FrameLayout container = ViewBindings.findChildViewById(rootView, id);
         if (container == null) {
            break missingId;
         }

         id = R.id.input_layout;
         TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
         if (inputLayout == null) {
            break missingId;
         }

         id = R.id.options;
         View optionsView = ViewBindings.findChildViewById(rootView, id);
         if (optionsView == null) {
            break missingId;
         }
         // RelativeLayoutBinding.bind receives the found view only after the null check above, and
         // it runs before the edit text lookup.
         RelativeLayoutBinding options = RelativeLayoutBinding.bind(optionsView);

         // The edit text is looked up under the title id. The view there must be a
         // TextInputEditText, or the assignment fails with ClassCastException.
         id = R.id.title;
         TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
         if (editText == null) {
            break missingId;
         }

         return new FormFieldBinding((FrameLayout) rootView, container, inputLayout, options,
             editText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
