/*
 * Binds the transfer_compact layout, a MaterialCardView root, to typed fields. It has the same
 * header, progress and detail blocks, texts, images and icons as TransferCardBinding, but three
 * guidelines and no separator. bind checks each id in turn and wraps the three block views in
 * their nested bindings. It reuses the root as content and throws a NullPointerException naming
 * the first id that returns null.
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

public final class TransferCompactBinding implements ViewBinding {
   @NonNull
   private final MaterialCardView root;

   @NonNull
   public final ImageButtonBinding headerBlock;

   @NonNull
   public final CancelProgressButton cancelButton;

   @NonNull
   public final CheckBoxBinding progressBlock;

   @NonNull
   public final ImageViewBinding detailBlock;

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

   /**
    * Filled from guide_compact_start, not guide_start.
    */
   @NonNull
   public final Guideline guideStart;

   @NonNull
   public final Guideline guideTop;

   /**
    * guideEnd is filled from the guide_center id, so it refers to whichever guideline carries that
    * id in this layout.
    */
   @NonNull
   public final Guideline guideEnd;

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

   private TransferCompactBinding(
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
   public static TransferCompactBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent: no layout params from a parent and no attachment.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TransferCompactBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // attachToRoot is false, so the inflated card, not the parent, comes back for bind to cast.
      // A non-null parent is needed when attachToParent is true, because addView is then called.
      View root = inflater.inflate(R.layout.transfer_compact, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static TransferCompactBinding bind(@NonNull View rootView) {
      // id is updated before each lookup, so a break leaves the failing id behind for the message
      // after the block.
      int id;
      missingId: {
         id = R.id.header_block;
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
            break missingId;
         }
         // The header subtree is wrapped only after its null check, so ImageButtonBinding.bind
         // always gets a view.
         ImageButtonBinding headerBlock = ImageButtonBinding.bind(headerView);

         id = R.id.cancel_button;
         // The found view is cast to CancelProgressButton. A view of another class under this id
         // fails with ClassCastException rather than the missing-view message.
         CancelProgressButton cancelButton = ViewBindings.findChildViewById(rootView, id);
         if (cancelButton == null) {
            break missingId;
         }

         id = R.id.progress_block;
         View progressView = ViewBindings.findChildViewById(rootView, id);
         if (progressView == null) {
            break missingId;
         }
         CheckBoxBinding progressBlock = CheckBoxBinding.bind(progressView);

         id = R.id.detail_block;
         View detailView = ViewBindings.findChildViewById(rootView, id);
         if (detailView == null) {
            break missingId;
         }
         // detail_block is the last nested block; all three blocks are resolved before any direct
         // child view.
         ImageViewBinding detailBlock = ImageViewBinding.bind(detailView);

         // content reuses the root card. If the root is another type, the cast throws
         // ClassCastException after the three blocks have already been bound.
         MaterialCardView content = (MaterialCardView) rootView;

         // thumbnail and avatar are typed as ShapeableImageView, so a plain ImageView under these
         // ids fails the cast.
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

         // The start and top guidelines use compact-specific ids, while the end guideline below
         // reuses guide_center.
         id = R.id.guide_compact_start;
         Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
         if (guideStart == null) {
            break missingId;
         }

         id = R.id.guide_compact_top;
         Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
         if (guideTop == null) {
            break missingId;
         }

         id = R.id.guide_center;
         Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
         if (guideEnd == null) {
            break missingId;
         }

         // Icons one to five are required. The first missing one ends the lookup, and the rest are
         // not tried.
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

         // The root cast here returns the same card already stored in content.
         return new TransferCompactBinding((MaterialCardView) rootView, headerBlock, cancelButton,
             progressBlock, detailBlock, content, thumbnail, badge, titleText, subtitleText, avatar,
             guideStart, guideTop, guideEnd, iconOne, iconTwo, iconThree, iconFour, iconFive);
      }
      // For example, with thumbnail, badge and title_text present but subtitle_text absent, id is
      // subtitle_text and its resource name goes into the NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
