/*
 * Configures the shared file-list screen to show images across the global root. It supplies the
 * root id, title, empty-state text, grid icon and image gallery mode. It stores the sort order
 * under its own settings key. It builds an images adapter and a load state that pairs a default
 * loader with one backed by the fragment's view model.
 */
package app.preferences;

import app.deeplink.DeepLink;
import app.gallery.ImagesFilesAdapter;
import app.ui.sheet.BaseFileFragment;
import drive.filelist.FileListViewModel;
import drive.loaders.DefaultLoader;
import drive.loaders.ViewModelLoader;
import drive.settings.DriveSettings;
import drive.settings.RootManager;
import drive.settings.SearchScopeType;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.calralia.drive.R;
import com.calralia.drive.ui.activities.GalleryActivity;

public final class BrowseImagesFragment extends BaseFileFragment {
    private final GalleryActivity.GalleryMode galleryType = GalleryActivity.GalleryMode.IMAGES;
    private final DeepLink.RootScreen itemType = DeepLink.RootScreen.IMAGES;

    @Override
    protected String getRootId() {
        return this.scopeName;
    }

    @Override
    protected int getTitleResId() {
        return this.titleRes;
    }

    @Override
    protected void saveSortOrder(int sortOrder) {
        // The sort order is written under the photo key and read back by getSortOrder, which
        // returns -3 when nothing is stored. Both methods must use the same key string.
        DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mSortOrderPhoto", sortOrder, null);
    }

    @Override
    protected int getSortOrder() {
        return DriveSettings.INSTANCE.getInt("com.calralia.drive.model.Settings.mSortOrderPhoto", -3);
    }

    @Override
    protected GalleryActivity.GalleryMode getGalleryMode() {
        return this.galleryType;
    }

    @Override
    protected ImagesFilesAdapter createAdapter() {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        return new ImagesFilesAdapter(context, getViewModel(), this);
    }

    @Override
    protected FileListViewModel.LoadState createLoadState() {
        // The load state combines a DefaultLoader with a ViewModelLoader over the same view model
        // the adapter receives.
        return new FileListViewModel.LoadState(new DefaultLoader(), new ViewModelLoader(getViewModel()));
    }

    @Override
    protected DeepLink.RootScreen getRootScreen() {
        return this.itemType;
    }

    @Override
    protected int getDisplayMode() {
        return this.displayMode;
    }

    @Override
    protected String getDisplayModeKey() {
        return this.displayModeKey;
    }

    @Override
    protected int getIconResId() {
        return this.iconRes;
    }

    @Override
    protected Integer getActionTitleRes() {
        // Boxed to match the nullable return type. This screen always supplies a value.
        return Integer.valueOf(this.actionTitleRes);
    }

    @Override
    protected int getEmptyTitleResId() {
        return this.emptyTextRes;
    }

    private final int titleRes = R.string.drive_app_title_photos;
    /**
     * scopeName comes from a method call made when the instance is initialised, which happens
     * after the superclass constructor returns. It is therefore not yet set while that constructor
     * runs.
     */
    private final String scopeName = RootManager.getRootIdForType(SearchScopeType.Global);
    private final int displayMode = 1;
    private final String displayModeKey = "com.calralia.drive.ui.fragments.BrowseImagesFragment.DisplayMode";
    private final int iconRes = R.drawable.ic_layout_grid;
    private final int emptyTextRes = R.string.message_empty_photo_fragment;
    private final int actionTitleRes = R.string.search_toolbar_title_images;
}
