/*
 * Binds a grid item layout whose FrameLayout root stacks a play-button image, a media player, a
 * circular progress indicator, a gallery image and an error image. Only the three-argument inflate
 * exists, so callers always pass a parent and an attach flag. bind requires all five children and
 * throws a NullPointerException naming the first missing id. It checks them in the order
 * thumbnail, galleryImage, progressIndicator, playerView, avatarImage.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calralia.drive.R;
import com.calralia.drive.ui.widgets.GalleryImageView;

public final class MediaItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the avatarImage id.
   */
  @NonNull
  public final ShapeableImageView playerPlay;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final GalleryImageView image;

  /**
   * Bound from the thumbnail id.
   */
  @NonNull
  public final ImageView error;

  /**
   * Parameters are named after layout ids and assigned to fields with other names: avatarImage
   * goes to playerPlay, playerView to player, progressIndicator to loading, galleryImage to image,
   * and thumbnail to error.
   */
  private MediaItemBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView avatarImage,
      @NonNull PlayerView playerView, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull GalleryImageView galleryImage, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.playerPlay = avatarImage;
    this.player = playerView;
    this.loading = progressIndicator;
    this.image = galleryImage;
    this.error = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_drive_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing required view leaves the block with its id for the exception below.
    missingId: {
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, R.id.thumbnail);
      if (thumbnail == null) {
        id = R.id.thumbnail;
        break missingId;
      }
      GalleryImageView galleryImage = ViewBindings.findChildViewById(rootView, R.id.galleryImage);
      if (galleryImage == null) {
        id = R.id.galleryImage;
        break missingId;
      }
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, R.id.progressIndicator);
      if (progressIndicator == null) {
        id = R.id.progressIndicator;
        break missingId;
      }
      PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.playerView);
      if (playerView == null) {
        id = R.id.playerView;
        break missingId;
      }
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatarImage);
      if (avatarImage == null) {
        id = R.id.avatarImage;
        break missingId;
      }
      // Arguments follow the constructor's order, which differs from the lookup order above.
      return new MediaItemBinding((FrameLayout) rootView, avatarImage, playerView, progressIndicator,
          galleryImage, thumbnail);
    }
    // Reached only by a break, after id was set to the missing view's id.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
