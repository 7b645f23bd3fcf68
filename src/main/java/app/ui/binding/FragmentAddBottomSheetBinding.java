/*
 * Wraps the views of the add sheet layout so callers reach them as typed fields instead of
 * repeated lookups. inflate builds the view tree from the layout and hands it to bind. bind looks
 * up each required child by id, stops with an error at the first one that is absent, and passes
 * the found views to the private constructor, which casts them by position. The field types, the
 * constructor's indexes and the id order in bind must stay in step with the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/** Binding of fragment_add_bottom_sheet.xml, the add sheet: eight buttons and the paste hint. */
public final class FragmentAddBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button pasteButton;

  @NonNull
  public final TextView pasteHint;

  @NonNull
  public final Button addImagesButton;

  @NonNull
  public final Button addVideosButton;

  @NonNull
  public final Button addFilesButton;

  @NonNull
  public final Button scanDocumentButton;

  @NonNull
  public final Button addCameraPhotoButton;

  @NonNull
  public final Button addFolderButton;

  @NonNull
  public final Button addNoteButton;

  /**
   * views arrives in the id order used by bind, so index 0 is the paste button, 1 the hint and 8
   * the note button; reordering either side casts the wrong view or throws ClassCastException.
   */
  private FragmentAddBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.pasteButton = (Button) views[0];
    this.pasteHint = (TextView) views[1];
    this.addImagesButton = (Button) views[2];
    this.addVideosButton = (Button) views[3];
    this.addFilesButton = (Button) views[4];
    this.scanDocumentButton = (Button) views[5];
    this.addCameraPhotoButton = (Button) views[6];
    this.addFolderButton = (Button) views[7];
    this.addNoteButton = (Button) views[8];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand afterwards, so bind always
    // receives the layout root rather than the parent; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_add_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBottomSheetBinding bind(@NonNull View rootView) {
    // The lookup stops at the first missing id, and that id's resource name goes into the
    // NullPointerException; the root must be a LinearLayout or the final cast throws.
    int[] ids = {R.id.add_paste_button, R.id.add_paste_hint, R.id.add_images_button, R.id.add_videos_button, R.id.add_files_button, R.id.add_scan_button, R.id.add_photo_button, R.id.add_folder_button, R.id.add_note_button};
    View[] views = new View[ids.length];
    for (int n = 0; n < ids.length; n++) {
      views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
      if (views[n] == null) {
        String missingId = rootView.getResources().getResourceName(ids[n]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new FragmentAddBottomSheetBinding((LinearLayout) rootView, views);
  }
}
