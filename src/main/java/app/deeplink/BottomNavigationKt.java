/*
 * Fills a Material BottomNavigationView from a list of BottomNavigationItem and toggles the root
 * view of a bottom bar binding. setItems rebuilds the menu in list order, then checks only the
 * entry whose navigationId equals the selected one.
 */
package app.deeplink;

import com.calralia.drive.ui.activities.MainActivity;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.drive.ContextUtils;

import app.ui.binding.BottomNavBinding;

import app.ui.sheet.BaseScreenFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BottomNavigationKt {
    public static final void setItems(BottomNavigationView $this$setItems, List items, Integer selectedNavigationId) {
        Intrinsics.checkNotNullParameter($this$setItems, "<this>");
        Intrinsics.checkNotNullParameter(items, "items");
        $this$setItems.getMenu().clear();
        for (Object element$iv : items) {
            BottomNavigationItem it = (BottomNavigationItem) element$iv;
            $this$setItems.getMenu().add(0, it.getId(), 0, it.getTitle()).setIcon(it.getIcon());
        }
        // The group is non-exclusive while check states are set, so each setChecked call affects
        // just that item, and every item may end up unchecked when nothing matches. Exclusivity is
        // turned back on at the end.
        $this$setItems.getMenu().setGroupCheckable(0, true, false);
        Menu menu = $this$setItems.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
        int size = menu.size();
        for (int i10 = 0; i10 < size; i10++) {
            MenuItem item = menu.getItem(i10);
            // Menu index i matches items index i because the menu was just rebuilt from items in
            // the same order.
            int navigationId = ((BottomNavigationItem) items.get(i10)).getNavigationId();
            boolean match = selectedNavigationId != null && navigationId == selectedNavigationId.intValue();
            item.setChecked(match);
        }
        $this$setItems.getMenu().setGroupCheckable(0, true, true);
    }

    public static final void setRootVisible(BottomNavBinding $this$setRootVisible, boolean visible, BaseScreenFragment fragment) {
        Intrinsics.checkNotNullParameter($this$setRootVisible, "<this>");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Does nothing while the hosting MainActivity is finishing.
        if (MainActivity.Companion.from(fragment).isFinishing()) {
            return;
        }
        $this$setRootVisible.getRoot().setVisibility(ContextUtils.toVisibility(visible));
    }
}
