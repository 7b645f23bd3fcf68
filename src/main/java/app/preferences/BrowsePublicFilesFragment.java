/*
 * Fills in the NavigationCallback hooks for browsing public files. It supplies the public root id,
 * its title, the DIRECTORY_PUBLIC root screen, a display-mode key, and a sort order stored under
 * its own settings key.
 */
package app.preferences;

import app.deeplink.DeepLink;
import drive.settings.DriveSettings;
import drive.settings.RootManager;
import drive.settings.SearchScopeType;

import com.calralia.drive.R;

public final class BrowsePublicFilesFragment extends NavigationCallback {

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
        DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mSortOrderPublic", sortOrder, null);
    }

    /**
     * Falls back to sort order 1 when nothing is stored. saveSortOrder writes the same key.
     */
    @Override
    protected int getSortOrder() {
        return DriveSettings.INSTANCE.getInt("com.calralia.drive.model.Settings.mSortOrderPublic", 1);
    }

    @Override
    protected DeepLink.RootScreen getRootScreen() {
        return this.itemType;
    }

    @Override
    protected String getDisplayModeKey() {
        return this.displayModeKey;
    }

    private final int titleRes = R.string.drive_app_title_public;
    private final String scopeName = RootManager.getRootIdForType(SearchScopeType.Public);
    private final String displayModeKey = "com.calralia.drive.ui.fragments.BrowsePublicFilesFragment.DisplayMode";
    private final DeepLink.RootScreen itemType = DeepLink.RootScreen.DIRECTORY_PUBLIC;
}
