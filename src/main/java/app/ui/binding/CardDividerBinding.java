/*
 * Binds the card_divider layout in two steps. inflate creates the view tree, and bind looks up the
 * child with id card_content. That child is stored as a plain View in divider, next to the root
 * card. If the child is missing, bind throws a NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calralia.drive.R;

public final class CardDividerBinding implements ViewBinding {
   @NonNull
   private final MaterialCardView root;

   @NonNull
   public final View divider;

   private CardDividerBinding(@NonNull MaterialCardView root, @NonNull View divider) {
      this.root = root;
      this.divider = divider;
   }

   @Override
   @NonNull
   public MaterialCardView getRoot() {
      return root;
   }

   @NonNull
   public static CardDividerBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      View root = inflater.inflate(R.layout.card_divider, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static CardDividerBinding bind(@NonNull View rootView) {
      int id;
      // The labeled block lets a failed lookup jump past the return to the throw. id still holds
      // the id just tried, so the message names exactly that view.
      missingId: {
         id = R.id.card_content;
         View divider = ViewBindings.findChildViewById(rootView, id);
         if (divider == null) {
            break missingId;
         }

         return new CardDividerBinding((MaterialCardView) rootView, divider);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
