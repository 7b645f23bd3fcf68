/*
 * Holds typed references to one tree row's card and its children. inflate creates the row from the
 * layout and delegates to bind. bind casts the root, finds the five children in a fixed order and
 * builds the binding only when all five are present. The root card is stored twice: as the private
 * root that getRoot returns and as the public base field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calralia.drive.R;

/**
 * Binding for the tree_node layout, one row of a folder tree; the root card is also the base field.
 */
public final class TreeNodeBinding implements ViewBinding {
   @NonNull
   private final MaterialCardView root;

   @NonNull
   public final MaterialCardView base;

   @NonNull
   public final LinearLayout content;

   @NonNull
   public final Space spaceDepth;

   @NonNull
   public final ImageView expandCollapse;

   @NonNull
   public final TextView name;

   @NonNull
   public final ImageButton menu;

   /**
    * Takes views that have already been found; only bind calls it, and only after every lookup has
    * succeeded.
    */
   private TreeNodeBinding(
      @NonNull MaterialCardView root,
      @NonNull LinearLayout content,
      @NonNull Space spaceDepth,
      @NonNull ImageView expandCollapse,
      @NonNull TextView name,
      @NonNull ImageButton menu
   ) {
      this.root = root;
      this.base = root;
      this.content = content;
      this.spaceDepth = spaceDepth;
      this.expandCollapse = expandCollapse;
      this.name = name;
      this.menu = menu;
   }

   @Override
   @NonNull
   public MaterialCardView getRoot() {
      return root;
   }

   @NonNull
   public static TreeNodeBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // The row is attached by hand after inflation, so bind receives the row's root card and not
      // the parent; attachToParent true requires a non-null parent.
      View root = inflater.inflate(R.layout.tree_node, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static TreeNodeBinding bind(@NonNull View rootView) {
      // The cast comes first, so a root that is not a MaterialCardView throws ClassCastException
      // before any child is looked up.
      MaterialCardView root = (MaterialCardView) rootView;

      // id holds the id currently being looked up, so after a break it names the first missing
      // child rather than the last one in the list.
      int id;
      // Each failed lookup breaks out of this labelled block to the shared throw below; only a
      // complete set of five views reaches the return inside the block.
      missingId: {
         id = R.id.content;
         LinearLayout content = ViewBindings.findChildViewById(rootView, id);
         if (content == null) {
            break missingId;
         }

         id = R.id.space_depth;
         Space spaceDepth = ViewBindings.findChildViewById(rootView, id);
         if (spaceDepth == null) {
            break missingId;
         }

         id = R.id.expand_collapse;
         ImageView expandCollapse = ViewBindings.findChildViewById(rootView, id);
         if (expandCollapse == null) {
            break missingId;
         }

         id = R.id.name;
         TextView name = ViewBindings.findChildViewById(rootView, id);
         if (name == null) {
            break missingId;
         }

         id = R.id.menu;
         ImageButton menu = ViewBindings.findChildViewById(rootView, id);
         if (menu == null) {
            break missingId;
         }

         return new TreeNodeBinding(root, content, spaceDepth, expandCollapse, name, menu);
      }
      // Reached only through a break; it turns the numeric id into its resource name for the
      // exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
