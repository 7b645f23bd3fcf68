/*
 * Fills an exposed dropdown menu with one DropdownMenuItem per string in the captured list, in
 * list order, using the library's item content padding. Each item's text is a
 * DropdownItemTextContent. Its click action is a DropdownItemClickAction that shares the text and
 * expanded states with the field, so a click updates the text, notifies onSelect and closes the
 * menu. An empty list renders nothing.
 */
package animatedlist;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.ExposedDropdownMenuDefaults;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

final class DropdownItemsContent extends Lambda implements Function3 {
    final MutableState $expandedState;
    final List $items;
    final Function1 $onSelect;
    final MutableState $textState;

    DropdownItemsContent(List list, Function1 onSelect, MutableState textState, MutableState expandedState) {
        super(3);
        this.$items = list;
        this.$onSelect = onSelect;
        this.$textState = textState;
        this.$expandedState = expandedState;
    }

    public final void RenderItems(ColumnScope $this$ExposedDropdownMenu, Composer composer, int i) {
        // When the change flags show nothing changed and skipping is allowed, the items from the
        // previous composition are kept.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(107839686, i, -1, "com.calralia.drive.ui.composables.OxDropdownMenu.<anonymous>.<anonymous> (Interactions.kt:327)");
        }
        List list = this.$items;
        Function1 function1 = this.$onSelect;
        MutableState textState = this.$textState;
        MutableState expandedState = this.$expandedState;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            ComposableLambda itemText = ComposableLambdaKt.composableLambda(composer, -903124410, true, new DropdownItemTextContent(str));
            // The replaceable group around the remember call is opened and closed in each
            // iteration, giving each item's stored action its own slot; the start and end calls
            // must stay paired.
            composer.startReplaceableGroup(-117207732);
            // The non-short-circuit OR makes both checks run and record their input. The action is
            // rebuilt when the item string or the onSelect instance differs from last time, e.g.
            // after a reorder puts a different string at position 0.
            boolean changedInstance = composer.changed(str) | composer.changedInstance(function1);
            Object cached = composer.rememberedValue();
            if (changedInstance || cached == Composer.Companion.getEmpty()) {
                cached = new DropdownItemClickAction(str, function1, textState, expandedState);
                composer.updateRememberedValue(cached);
            }
            composer.endReplaceableGroup();
            AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) itemText, (Function0) cached, null, null, null, false, null, ExposedDropdownMenuDefaults.INSTANCE.getItemContentPadding(), null, composer, 6, 380);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RenderItems((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
