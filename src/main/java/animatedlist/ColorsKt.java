/*
 * Turns either a color resource id or a theme attribute into a packed Compose color value. It
 * reads the Android Context from the composition, inside a replaceable group that it opens and
 * closes itself.
 */
package animatedlist;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.drive.ContextUtils;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class ColorsKt {
    // Resolves a color from a color resource id or, when none is given, from a theme attribute.
    public static final long colorResource(Integer id, Integer attr, Composer composer, int changed, int defaultMask) {
        composer.startReplaceableGroup(-1971607030);
        if ((defaultMask & 1) != 0) {
            id = null;
        }
        if ((defaultMask & 2) != 0) {
            attr = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1971607030, changed, -1, "com.calralia.drive.ui.composables.colorResource (Colors.kt:11)");
        }
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        long color;
        // A non-null id takes precedence even when attr is also given.
        if (id != null) {
            color = ColorKt.Color(context.getColor(id.intValue()));
        } else {
            if (attr == null) {
                // Reached only when both values are null after defaultMask is applied, for example
                // with mask 3.
                throw new IllegalArgumentException("Either id or attr must be not null.");
            }
            color = ColorKt.Color(ContextUtils.getAttrColor(context, attr.intValue()));
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group opened at the start so that the composer's group nesting stays
        // balanced.
        composer.endReplaceableGroup();
        return color;
    }
}
