/*
 * Inflates the camera screen layout and binds its camera preview, focus ring, overlay and control
 * buttons into final fields. inflate always inflates without attaching, adds the root to the
 * parent only when asked, and hands the root to bind, which looks up each child by id. Ten
 * children are required, while the timer and switch-camera buttons are optional and may be null.
 * The first required child found missing aborts the bind with a NullPointerException naming that
 * id, so a partly built binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.drive.R;
import com.otaliastudios.cameraview.CameraView;

public final class CameraViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final View focusRing;

  @NonNull
  public final ConstraintLayout controls;

  @NonNull
  public final ImageView gridButton;

  /**
   * Nullable because bind stores whatever the lookup returns without checking it, so callers must
   * null-check before use.
   */
  @Nullable
  public final ImageView timerButton;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView galleryButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Like timerButton, this is null when the layout has no view with this id.
   */
  @Nullable
  public final ImageView switchCameraButton;

  @NonNull
  public final ImageView zoomButton;

  @NonNull
  public final ImageView settingsButton;

  private CameraViewBinding(@NonNull ConstraintLayout rootView, @NonNull CameraView cameraView,
      @NonNull View focusRing, @NonNull ConstraintLayout controls, @NonNull ImageView gridButton,
      @Nullable ImageView timerButton, @NonNull ImageView flashButton, @NonNull View overlay,
      @NonNull ImageView galleryButton, @NonNull ImageView closeButton,
      @Nullable ImageView switchCameraButton, @NonNull ImageView zoomButton,
      @NonNull ImageView settingsButton) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.focusRing = focusRing;
    this.controls = controls;
    this.gridButton = gridButton;
    this.timerButton = timerButton;
    this.flashButton = flashButton;
    this.overlay = overlay;
    this.galleryButton = galleryButton;
    this.closeButton = closeButton;
    this.switchCameraButton = switchCameraButton;
    this.zoomButton = zoomButton;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent build layout params for the root,
    // while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.view_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraViewBinding bind(@NonNull View rootView) {
    // Set only on the paths that break out of the labelled block, so it always holds a value when
    // the throw is reached.
    int id;
    // A missing required view leaves the block with its id for the exception below.
    missingId: {
      // Checks run in this order, so when several required views are missing the exception names
      // the earliest one, which is the flash button if it is among them.
      ImageView flashButton = ViewBindings.findChildViewById(rootView, R.id.flashButton);
      if (flashButton == null) {
        id = R.id.flashButton;
        break missingId;
      }
      ConstraintLayout controls = ViewBindings.findChildViewById(rootView, R.id.controls);
      if (controls == null) {
        id = R.id.controls;
        break missingId;
      }
      // No null check here, so a missing switch-camera button is passed on as null.
      ImageView switchCameraButton = ViewBindings.findChildViewById(rootView, R.id.switchCameraButton);
      CameraView cameraView = ViewBindings.findChildViewById(rootView, R.id.cameraView);
      if (cameraView == null) {
        id = R.id.cameraView;
        break missingId;
      }
      ImageView galleryButton = ViewBindings.findChildViewById(rootView, R.id.galleryButton);
      if (galleryButton == null) {
        id = R.id.galleryButton;
        break missingId;
      }
      View overlay = ViewBindings.findChildViewById(rootView, R.id.overlay);
      if (overlay == null) {
        id = R.id.overlay;
        break missingId;
      }
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, R.id.settingsButton);
      if (settingsButton == null) {
        id = R.id.settingsButton;
        break missingId;
      }
      ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.closeButton);
      if (closeButton == null) {
        id = R.id.closeButton;
        break missingId;
      }
      ImageView gridButton = ViewBindings.findChildViewById(rootView, R.id.gridButton);
      if (gridButton == null) {
        id = R.id.gridButton;
        break missingId;
      }
      // Also unchecked, so the timer button may be null.
      ImageView timerButton = ViewBindings.findChildViewById(rootView, R.id.timerButton);
      View focusRing = ViewBindings.findChildViewById(rootView, R.id.focusRing);
      if (focusRing == null) {
        id = R.id.focusRing;
        break missingId;
      }
      ImageView zoomButton = ViewBindings.findChildViewById(rootView, R.id.zoomButton);
      if (zoomButton == null) {
        id = R.id.zoomButton;
        break missingId;
      }
      // Reached only when every required lookup succeeded, and the root must be a ConstraintLayout
      // or the cast throws.
      return new CameraViewBinding((ConstraintLayout) rootView, cameraView, focusRing, controls,
          gridButton, timerButton, flashButton, overlay, galleryButton, closeButton,
          switchCameraButton, zoomButton, settingsButton);
    }
    // Reached only through a break, with id holding the missing view's id; getResourceName turns
    // it into a full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
