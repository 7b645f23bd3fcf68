/*
 * Converts dp to pixels with the app context's display metrics, where unit 1 is dip, and truncates
 * the result: 3 dp at density 2.625 gives 7.875, hence 7.
 */
package app.deeplink;

import android.util.TypedValue;

import app.context.AppContext;

public abstract class DimensionsKt {

    public static final int dpToPx(int $this$dpToPx) {
        return (int) TypedValue.applyDimension(1, (float) $this$dpToPx, AppContext.getContext().getResources().getDisplayMetrics());
    }
}
