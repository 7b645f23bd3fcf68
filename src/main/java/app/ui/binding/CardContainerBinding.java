/*
 * Binds the card_container layout. inflate builds the view tree and passes it to bind. bind finds
 * the ConstraintLayout with id card_content under the root card and keeps both in final fields. If
 * that child is absent, it throws a NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calralia.drive.R;

public final class CardContainerBinding implements ViewBinding {
   @NonNull
   private final MaterialCardView root;

   @NonNull
   public final ConstraintLayout container;

   private CardContainerBinding(@NonNull MaterialCardView root, @NonNull ConstraintLayout container) {
      this.root = root;
      this.container = container;
   }

   @Override
   @NonNull
   public MaterialCardView getRoot() {
      return root;
   }

   @NonNull
   public static CardContainerBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // Inflating with attachToRoot false returns the card itself rather than the parent, so bind
      // can cast it. The parent still supplies layout params, and it must be non-null when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.card_container, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static CardContainerBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.card_content;
         ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
         if (container == null) {
            break missingId;
         }

         return new CardContainerBinding((MaterialCardView) rootView, container);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
