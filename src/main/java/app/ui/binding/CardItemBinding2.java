/*
 * Binds the card_item layout: inflate creates the card, and bind collects six descendant views by
 * id, in a fixed order, into final fields. The first id whose lookup returns null becomes a
 * NullPointerException carrying its resource name, so no binding is built with a null field. The
 * root card is exposed twice, through getRoot and through content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calralia.drive.R;

public final class CardItemBinding2 implements ViewBinding {
   @NonNull
   private final MaterialCardView root;

   @NonNull
   public final MaterialCardView content;

   @NonNull
   public final RelativeLayout actionRow;

   @NonNull
   public final ImageButton primaryButton;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final ImageButton secondaryButton;

   @NonNull
   public final TextView title;

   @NonNull
   public final View divider;

   private CardItemBinding2(
      @NonNull MaterialCardView root,
      @NonNull MaterialCardView content,
      @NonNull RelativeLayout actionRow,
      @NonNull ImageButton primaryButton,
      @NonNull ImageView icon,
      @NonNull ImageButton secondaryButton,
      @NonNull TextView title,
      @NonNull View divider
   ) {
      this.root = root;
      this.content = content;
      this.actionRow = actionRow;
      this.primaryButton = primaryButton;
      this.icon = icon;
      this.secondaryButton = secondaryButton;
      this.title = title;
      this.divider = divider;
   }

   @Override
   @NonNull
   public MaterialCardView getRoot() {
      return root;
   }

   @NonNull
   public static CardItemBinding2 inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // attachToRoot is always false here, so the returned view is the card itself. Adding it to
      // parent afterwards needs a non-null parent.
      View root = inflater.inflate(R.layout.card_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static CardItemBinding2 bind(@NonNull View rootView) {
      // The root is cast before any lookup. A layout whose root is not a MaterialCardView
      // therefore fails with ClassCastException, not with the missing-view exception.
      MaterialCardView root = (MaterialCardView) rootView;

      int id;
      missingId: {
         // content is the same object as root, not a separate child.
         MaterialCardView content = (MaterialCardView) rootView;

         // actionRow is found under the card_content id. findChildViewById searches only the
         // root's descendants, so the root itself never matches.
         id = R.id.card_content;
         RelativeLayout actionRow = ViewBindings.findChildViewById(rootView, id);
         if (actionRow == null) {
            break missingId;
         }

         id = R.id.primary_button;
         ImageButton primaryButton = ViewBindings.findChildViewById(rootView, id);
         if (primaryButton == null) {
            break missingId;
         }

         id = R.id.icon;
         ImageView icon = ViewBindings.findChildViewById(rootView, id);
         if (icon == null) {
            break missingId;
         }

         id = R.id.secondary_button;
         ImageButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
         if (secondaryButton == null) {
            break missingId;
         }

         id = R.id.title;
         TextView title = ViewBindings.findChildViewById(rootView, id);
         if (title == null) {
            break missingId;
         }

         id = R.id.divider;
         View divider = ViewBindings.findChildViewById(rootView, id);
         if (divider == null) {
            break missingId;
         }

         return new CardItemBinding2(root, content, actionRow, primaryButton, icon, secondaryButton,
             title, divider);
      }
      // Reached only through a break, when id holds the first lookup that came back null. For
      // example, id is icon when primary_button was found but icon was not.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
