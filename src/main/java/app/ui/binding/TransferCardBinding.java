/*
 * Binds the transfer_card layout, whose root is a MaterialCardView, to typed fields for twenty-one
 * views. bind resolves them in a fixed sequence. Three blocks are found as plain views and handed
 * to their own bind methods. The cancel button, image views, texts, five guidelines, the separator
 * and five icons are looked up by id, and the root itself doubles as content. The first id that
 * cannot be found stops the process with a NullPointerException naming it, so a returned binding
 * never holds null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.calralia.drive.R;
import com.calralia.drive.ui.widgets.CancelProgressButton;

public final class TransferCardBinding implements ViewBinding {
   @NonNull
   private final MaterialCardView root;

   /**
    * headerBlock, progressBlock and detailBlock are nested bindings over subtrees of this card,
    * not single views.
    */
   @NonNull
   public final ImageButtonBinding headerBlock;

   @NonNull
   public final CancelProgressButton cancelButton;

   @NonNull
   public final CheckBoxBinding progressBlock;

   @NonNull
   public final ImageViewBinding detailBlock;

   /**
    * Same object as root, so the card is exposed both through getRoot and through this field.
    */
   @NonNull
   public final MaterialCardView content;

   @NonNull
   public final ShapeableImageView thumbnail;

   @NonNull
   public final ImageView badge;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final ShapeableImageView avatar;

   @NonNull
   public final Guideline guideStart;

   @NonNull
   public final Guideline guideTop;

   @NonNull
   public final Guideline guideEnd;

   @NonNull
   public final Guideline guideBottom;

   @NonNull
   public final Guideline guideCenter;

   @NonNull
   public final View separator;

   @NonNull
   public final ImageView iconOne;

   @NonNull
   public final ImageView iconTwo;

   @NonNull
   public final ImageView iconThree;

   @NonNull
   public final ImageView iconFour;

   @NonNull
   public final ImageView iconFive;

   private TransferCardBinding(
      @NonNull MaterialCardView root,
      @NonNull ImageButtonBinding headerBlock,
      @NonNull CancelProgressButton cancelButton,
      @NonNull CheckBoxBinding progressBlock,
      @NonNull ImageViewBinding detailBlock,
      @NonNull MaterialCardView content,
      @NonNull ShapeableImageView thumbnail,
      @NonNull ImageView badge,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull ShapeableImageView avatar,
      @NonNull Guideline guideStart,
      @NonNull Guideline guideTop,
      @NonNull Guideline guideEnd,
      @NonNull Guideline guideBottom,
      @NonNull Guideline guideCenter,
      @NonNull View separator,
      @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree,
      @NonNull ImageView iconFour,
      @NonNull ImageView iconFive
   ) {
      this.root = root;
      this.headerBlock = headerBlock;
      this.cancelButton = cancelButton;
      this.progressBlock = progressBlock;
      this.detailBlock = detailBlock;
      this.content = content;
      this.thumbnail = thumbnail;
      this.badge = badge;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.avatar = avatar;
      this.guideStart = guideStart;
      this.guideTop = guideTop;
      this.guideEnd = guideEnd;
      this.guideBottom = guideBottom;
      this.guideCenter = guideCenter;
      this.separator = separator;
      this.iconOne = iconOne;
      this.iconTwo = iconTwo;
      this.iconThree = iconThree;
      this.iconFour = iconFour;
      this.iconFive = iconFive;
   }

   @Override
   @NonNull
   public MaterialCardView getRoot() {
      return root;
   }

   @NonNull
   public static TransferCardBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates detached and without parent layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TransferCardBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // With attachToRoot false the inflater returns the card itself, which bind casts. The parent
      // only supplies layout params, and it must be non-null when attachToParent is true, since
      // addView is called on it.
      View root = inflater.inflate(R.layout.transfer_card, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static TransferCardBinding bind(@NonNull View rootView) {
      // Each lookup first records its id here, so after any break the exception below reports the
      // last id tried.
      int id;
      missingId: {
         id = R.id.header_block;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         // ImageButtonBinding.bind is called only with a non-null view, since the null check above
         // breaks out first.
         ImageButtonBinding headerBlock = ImageButtonBinding.bind(headerView);

         id = R.id.cancel_button;
         // findChildViewById's generic result is cast to CancelProgressButton, so any other view
         // class under this id fails with ClassCastException.
         CancelProgressButton cancelButton = ViewBindings.findChildViewById(rootView, id);
         if (cancelButton == null) {
            break missingId;
         }

         id = R.id.progress_block;
         View progressView = ViewBindings.findChildViewById(rootView, id);
         if (progressView == null) {
            break missingId;
         }
         // Same pattern as the header: find the subtree's root, check it, then wrap it with
         // CheckBoxBinding.bind.
         CheckBoxBinding progressBlock = CheckBoxBinding.bind(progressView);

         id = R.id.detail_block;
         View detailView = ViewBindings.findChildViewById(rootView, id);
         if (detailView == null) {
            break missingId;
         }
         ImageViewBinding detailBlock = ImageViewBinding.bind(detailView);

         // content needs no lookup, since it is the root card. A root of another type fails this
         // cast with ClassCastException before the remaining ids are checked.
         MaterialCardView content = (MaterialCardView) rootView;

         id = R.id.thumbnail;
         ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
         if (thumbnail == null) {
            break missingId;
         }

         id = R.id.badge;
         ImageView badge = ViewBindings.findChildViewById(rootView, id);
         if (badge == null) {
            break missingId;
         }

         // titleText and subtitleText are typed as TextView, so any TextView subclass in the
         // layout satisfies the cast.
         id = R.id.title_text;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.subtitle_text;
         TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
         if (subtitleText == null) {
            break missingId;
         }

         id = R.id.avatar;
         ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
         if (avatar == null) {
            break missingId;
         }

         // The five guidelines are looked up under guide_start, guide_top, guide_end, guide_bottom
         // and guide_center, one field per id.
         id = R.id.guide_start;
         Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
         if (guideStart == null) {
            break missingId;
         }

         id = R.id.guide_top;
         Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
         if (guideTop == null) {
            break missingId;
         }

         id = R.id.guide_end;
         Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
         if (guideEnd == null) {
            break missingId;
         }

         id = R.id.guide_bottom;
         Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
         if (guideBottom == null) {
            break missingId;
         }

         id = R.id.guide_center;
         Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
         if (guideCenter == null) {
            break missingId;
         }

         // separator is kept as a plain View, so any view type under that id is accepted.
         id = R.id.separator;
         View separator = ViewBindings.findChildViewById(rootView, id);
         if (separator == null) {
            break missingId;
         }

         // The five icons are required like every other view. The first absent one ends the lookup
         // even if the rest exist.
         id = R.id.icon_one;
         ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
         if (iconOne == null) {
            break missingId;
         }

         id = R.id.icon_two;
         ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
         if (iconTwo == null) {
            break missingId;
         }

         id = R.id.icon_three;
         ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
         if (iconThree == null) {
            break missingId;
         }

         id = R.id.icon_four;
         ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
         if (iconFour == null) {
            break missingId;
         }

         id = R.id.icon_five;
         ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
         if (iconFive == null) {
            break missingId;
         }

         // rootView is cast again for the root field; it is the same object already held in
         // content.
         return new TransferCardBinding((MaterialCardView) rootView, headerBlock, cancelButton,
             progressBlock, detailBlock, content, thumbnail, badge, titleText, subtitleText, avatar,
             guideStart, guideTop, guideEnd, guideBottom, guideCenter, separator, iconOne, iconTwo,
             iconThree, iconFour, iconFive);
      }
      // For example, if every view through guide_bottom was found but guide_center was not, id is
      // guide_center here and its resource name goes into the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
