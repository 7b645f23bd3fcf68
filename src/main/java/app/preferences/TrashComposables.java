/*
 * Keeps three composable lambdas in static fields, built once by composableLambdaInstance, each
 * with its own fixed key and a singleton Function3 body. Navigation destinations read them through
 * the getters. The empty state draws an info screen saying no files were found, with the delete
 * icon.
 */
package app.preferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;

import animatedlist.ScreensKt;
import app.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/** Holds the composable lambdas for the trash loading, empty and offline destinations. */
public final class TrashComposables {
    public static final TrashComposables INSTANCE = new TrashComposables();

    /**
     * The loading and offline lambdas wrap singletons that are shared with the shares screen.
     */
    public static Function3 loadingState = ComposableLambdaKt.composableLambdaInstance(2016556152, false, MySharesLoadingItem.INSTANCE);
    public static Function3 emptyState = ComposableLambdaKt.composableLambdaInstance(-1238126458, false, EmptyItem.INSTANCE);
    public static Function3 offlineState = ComposableLambdaKt.composableLambdaInstance(417961457, false, MySharesErrorItem.INSTANCE);

    public final Function3 getLoadingState() {
        return loadingState;
    }

    public final Function3 getEmptyState() {
        return emptyState;
    }

    public final Function3 getOfflineState() {
        return offlineState;
    }

    /** Shown when the trash holds no items. */
    static final class EmptyItem extends Lambda<kotlin.Unit> implements Function3<NavBackStackEntry, Composer, Integer, kotlin.Unit> {
        static final EmptyItem INSTANCE = new EmptyItem();

        EmptyItem() {
            // The arity of 3 matches Function3: the back stack entry, the Composer and the changed
            // flags.
            super(3);
        }

        @Override
        public kotlin.Unit invoke(NavBackStackEntry it, Composer composer, Integer changed) {
            // The back stack entry and changed flags go unused; the info screen gets only the
            // string, the icon and the composer.
            ScreensKt.InfoScreen(R.string.no_files_found, null, null, R.drawable.ic_delete_24, true, composer, 0, 2);
            return kotlin.Unit.INSTANCE;
        }
    }
}
