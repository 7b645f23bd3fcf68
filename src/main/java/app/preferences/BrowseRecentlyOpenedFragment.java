/*
 * Configures the shared file-list screen to show recently opened files. Fixed fields feed the
 * BaseFileFragment getters for title, root, icons, empty texts, gallery mode, deep-link screen and
 * menu. The list comes from a load state that pairs a RecentFilesSource with a RecentItemFilter
 * bound to the view model, and createAdapter builds a FileInfoAdapter over the same view model.
 * onViewCreated adds a menu provider, tied to the view lifecycle, that clears the history and
 * opens this screen's deep link, while the sort order is fixed and never saved.
 */
package app.preferences;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import app.deeplink.DeepLink;
import app.drive.ContextExtensionsKt;
import app.gallery.FileInfoAdapter;
import app.ui.binding.FilesScreenBinding;
import app.ui.sheet.BaseFileFragment;
import drive.filelist.FileListViewModel;
import drive.settings.DriveSettings;
import drive.settings.RootManager;
import drive.settings.SearchScopeType;
import recent.RecentFilesSource;
import recent.RecentItemFilter;

import com.calralia.drive.R;
import com.calralia.drive.ui.activities.GalleryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BrowseRecentlyOpenedFragment extends BaseFileFragment {

    private final int titleResId = R.string.app_name_recent;
    /**
     * Resolved once when the fragment is constructed, from the global search scope.
     */
    private final String scopeName = RootManager.getRootIdForType(SearchScopeType.Global);
    /**
     * Differs from the shared-files key, so each screen reports its own display-mode key.
     */
    private final String displayModeKey = "com.calralia.drive.ui.fragments."
            + "BrowseRecentlyOpenedFragment.DisplayMode";
    private final int iconResId = R.drawable.ic_history_white_24dp;
    private final int emptyTitleResId = R.string.text_recently_empty;
    private final int emptyMessageResId = R.string.text_recently_empty_description;
    private final GalleryActivity.GalleryMode galleryMode = GalleryActivity.GalleryMode.RECENT;
    private final DeepLink.RootScreen directoryType = DeepLink.RootScreen.RECENTLY;
    private final int toolbarMenuResId = R.menu.menu_recently;

    @Override
    protected int getTitleResId() {
        return titleResId;
    }

    @Override
    protected String getRootId() {
        return scopeName;
    }

    @Override
    protected String getDisplayModeKey() {
        return displayModeKey;
    }

    @Override
    protected int getIconResId() {
        return iconResId;
    }

    @Override
    protected int getEmptyTitleResId() {
        return emptyTitleResId;
    }

    /**
     * The signature allows a boxed Integer, but this screen always returns a resource id.
     */
    @Override
    protected Integer getEmptyMessageResId() {
        return emptyMessageResId;
    }

    @Override
    protected GalleryActivity.GalleryMode getGalleryMode() {
        return galleryMode;
    }

    /**
     * A fixed order is returned, and saveSortOrder below discards any change, so an order picked
     * on this screen is not kept.
     */
    @Override
    protected int getSortOrder() {
        return -5;
    }

    @Override
    protected void saveSortOrder(int sortOrder) {
        // nothing to do
    }

    @Override
    protected DeepLink.RootScreen getRootScreen() {
        return directoryType;
    }

    @Override
    protected int getMenuResId() {
        return toolbarMenuResId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Captured so the anonymous provider can reach the fragment's view model, binding and
        // context.
        final BrowseRecentlyOpenedFragment pf = this;
        MenuProvider menuProvider = new MenuProvider() {
            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                boolean res = false;
                if (menuItem.getItemId() == R.id.action_clear) {
                    // Clears the list held by the view model, then calls updateRecentSince on the
                    // settings, so both are changed in the same handler.
                    pf.getViewModel().clear();
                    DriveSettings.INSTANCE.updateRecentSince();
                    // True marks the item as handled; any other id falls through and returns
                    // false.
                    res = true;
                }
                // Pins a shortcut to this list on the home screen, as My shares does for its own.
                if (menuItem.getItemId() == R.id.action_translation) {
                    // Opens the deep link for the RECENTLY root screen through the context
                    // extension.
                    ContextExtensionsKt.openDeepLink(pf.requireContext(), directoryType);
                    res = true;
                }
                return res;
            }
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                // Runs whenever the menu is created, and its only effect is to hide the upload
                // button on this screen.
                FilesScreenBinding b = pf.getBinding();
                View lay = b.fabUpload;
                lay.setVisibility(View.GONE);
            }
            @Override
            public void onPrepareMenu(Menu menu) {
                Intrinsics.checkNotNullParameter(menu, "menu");
                MenuItem mi = menu.findItem(R.id.action_clear);
                if (mi != null)
                    mi.setVisible(!pf.getViewModel().isEmpty());

                MenuItem translationItem = menu.findItem(R.id.action_translation);
                Context ctx = pf.requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
                // Shown only when canOpenDeepLinks reports true for the current context.
                translationItem.setVisible(ContextExtensionsKt.canOpenDeepLinks(ctx));
            }
        };
        // Bound to the view lifecycle with RESUMED, so the items show only while the view is
        // resumed and the provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(
                menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    protected FileInfoAdapter createAdapter() {
        Context ctx = requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
        FileListViewModel viewModel = getViewModel();
        // The fragment itself is passed as the third argument, next to the same view model the
        // load state filters with.
        return new FileInfoAdapter(ctx, viewModel, this);
    }

    @Override
    protected FileListViewModel.LoadState createLoadState() {
        // Each call builds a new source and a new filter, with the filter bound to the current
        // view model.
        return new FileListViewModel.LoadState(
                new RecentFilesSource(), new RecentItemFilter(getViewModel()));
    }
}
