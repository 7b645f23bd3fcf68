/*
 * Shows Material snackbars anchored above a visible floating action button or bottom navigation
 * bar. makeSnackbar resolves the message and finds the anchor with findAnchorView. It then builds
 * the bar and shows it after setupSnackbar has raised the line limit and, optionally, added an
 * action button. The WithDefaults variant fills in omitted arguments first.
 */
package app.deeplink;

import android.view.View;
import android.widget.TextView;

import com.calralia.drive.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public abstract class SnackbarUtilsKt {
    public static final View findAnchorView(View $this$findAnchorView) {
        Intrinsics.checkNotNullParameter($this$findAnchorView, "<this>");
        View fab = (FloatingActionButton) $this$findAnchorView.findViewById(R.id.fab);
        View bnv = (BottomNavigationView) $this$findAnchorView.findViewById(R.id.bottom_navigation);
        // 0 is View.VISIBLE. The button wins over the bar when both are visible, and null leaves
        // the snackbar unanchored.
        if (fab != null && fab.getVisibility() == 0) {
            return fab;
        }
        if (bnv != null && bnv.getVisibility() == 0) {
            return bnv;
        }
        return null;
    }

    public static final Snackbar setupSnackbar(Snackbar $this$setupSnackbar, int dismissTitle) {
        Intrinsics.checkNotNullParameter($this$setupSnackbar, "<this>");
        View textView = $this$setupSnackbar.getView().findViewById(R.id.snackbar_text);
        Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
        TextView snackTextView = (TextView) textView;
        // Allows up to five lines of text, so a long message is cut off later.
        snackTextView.setMaxLines(5);
        // A dismissTitle of 0 means no action button. The listener can stay empty because a
        // Snackbar dismisses itself when its action is tapped.
        if (dismissTitle != 0) {
            $this$setupSnackbar.setAction(dismissTitle, v -> dismissAction(v));
        }
        return $this$setupSnackbar;
    }

    private static final void dismissAction(View v) {
    }

    public static final Snackbar makeSnackbar(View view, int duration, CharSequence message, Integer messageRes, int dismissTitle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // An explicit message wins over messageRes; when both are null, nothing is shown and null
        // is returned.
        if (message == null) {
            message = messageRes != null ? view.getContext().getString(messageRes.intValue()) : null;
        }
        View anchor = findAnchorView(view);
        if (message != null) {
            BaseTransientBottomBar snackBar = Snackbar.make(view, message, duration).setAnchorView(anchor);
            Intrinsics.checkNotNullExpressionValue(snackBar, "setAnchorView(...)");
            setupSnackbar((Snackbar) snackBar, dismissTitle).show();
            Snackbar base = (Snackbar) snackBar;
            return base;
        }
        return null;
    }

    public static Snackbar makeSnackbarWithDefaults(View $this$makeSnackbar, int duration, CharSequence message, Integer messageRes, int dismissTitle, int i10, Object time) {
        // Bits 4, 8 and 16 of i10 reset message, messageRes and dismissTitle to null, null and 0;
        // duration has no default.
        if ((i10 & 4) != 0) {
            message = null;
        }
        if ((i10 & 8) != 0) {
            messageRes = null;
        }
        if ((i10 & 16) != 0) {
            dismissTitle = ((Number) 0).intValue();
        }
        return makeSnackbar($this$makeSnackbar, duration, message, messageRes, dismissTitle);
    }

}
