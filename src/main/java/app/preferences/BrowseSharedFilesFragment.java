/*
 * Configures the navigable file list for the shared search scope and reports when it was last
 * synced. The getters supply title, root, display-mode key and deep-link screen from fixed fields,
 * while the sort order is read from and written to DriveSettings under one key. After the view is
 * created, and only if this fragment is the last active one, an action is queued that looks up the
 * last successful sync time for this root and shows it in a snackbar.
 */
package app.preferences;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.deeplink.ActionQueueKt;
import app.deeplink.ActiveCounterKt;
import app.deeplink.DeepLink;
import app.deeplink.SnackbarUtilsKt;
import app.drive.DateFormatterKt;
import app.sync.results.SyncResults;

import com.calralia.drive.R;

import drive.settings.DriveSettings;
import drive.settings.RootManager;
import drive.settings.SearchScopeType;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BrowseSharedFilesFragment extends NavigationCallback {

    private final int titleResId = R.string.app_name_shares;

    private final String scopeName = RootManager.getRootIdForType(SearchScopeType.Shared);

    private final String displayModeKey = "com.calralia.drive.ui.fragments"
            + ".BrowseSharedFilesFragment.DisplayMode";

    private final DeepLink.RootScreen directoryType = DeepLink.RootScreen.DIRECTORY_SHARED;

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
    protected int getSortOrder() {
        DriveSettings s = DriveSettings.INSTANCE;
        int defaultValue = 1;
        // When no order has been stored yet, 1 is returned.
        return s.getInt("com.calralia.drive.model.Settings.mSortOrderShared", defaultValue);
    }

    @Override
    protected void saveSortOrder(int sortOrder) {
        DriveSettings s = DriveSettings.INSTANCE;
        // Written under the same key getSortOrder reads, so a chosen order is returned on the next
        // read.
        s.putPreference("com.calralia.drive.model.Settings.mSortOrderShared", sortOrder, null);
    }

    @Override
    protected DeepLink.RootScreen getRootScreen() {
        return directoryType;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Nothing happens unless runIfLastActive runs the block, and even then the lookup is
        // queued through enqueueAction rather than done inline.
        ActiveCounterKt.runIfLastActive(this, () -> {
            ActionQueueKt.enqueueAction(this, () -> {
                Long syncMillis = SyncResults.Companion.getInstance()
                        .getSucceededTime(this.getRootId());
                // No snackbar is shown when SyncResults has no succeeded time for this root.
                if (syncMillis != null) {
                    long syncMillis2 = syncMillis;
                    showSizeSnackbar(syncMillis2);
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    private void showSizeSnackbar(long syncMillis) {
        // The sync time is turned into a relative date by formatRelativeDate and placed into the
        // resource string.
        String message = getString(R.string.shares_size_used_info_title,
                DateFormatterKt.formatRelativeDate(syncMillis));
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");

        CoordinatorLayout layout = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
        // Shown on the binding's root layout for 5000 milliseconds, that is five seconds.
        SnackbarUtilsKt.makeSnackbarWithDefaults(layout, 5000, message,
                null, 0, 24, null);
    }
}
