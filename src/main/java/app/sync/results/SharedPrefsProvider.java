/*
 * Builds the SharedPreferences named "sync_result" from the app context each time it is invoked,
 * in private mode (0), as a no-argument Kotlin function passed to a Lazy.
 */
package app.sync.results;

import app.context.AppContext;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SharedPrefsProvider extends Lambda implements Function0 {
    public static final SharedPrefsProvider INSTANCE = new SharedPrefsProvider();

    SharedPrefsProvider() {
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        return AppContext.get().getSharedPreferences("sync_result", 0);
    }
}
