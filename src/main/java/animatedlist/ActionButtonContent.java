/*
 * Composable content that draws an icon from the captured drawable resource. It is tinted with
 * ComposeJava.onSurface of the theme color scheme and described by a fixed string resource. A tap
 * runs the captured onClick through a ClickForwarder kept in the composition's remembered slot, so
 * the same forwarder survives recompositions until onClick itself changes.
 */
package animatedlist;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import app.ui.compose.ComposeJava;
import androidx.compose.material3.MaterialTheme;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class ActionButtonContent extends Lambda implements Function2 {
    /**
     * Drawable resource id passed straight to painterResource on every composition.
     */
    final int $iconRes;
    final Function0 $onClick;

    ActionButtonContent(int i, Function0 onClick) {
        super(2);
        this.$iconRes = i;
        this.$onClick = onClick;
    }

    public final void RenderButton(Composer composer, int i) {
        // When the change flags show no changed input and the composer allows skipping, the whole
        // group is skipped and the previous output is kept.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-771517762, i, -1, "com.calralia.drive.ui.composables.ContactAutoComplete.<anonymous>.<anonymous>.<anonymous> (Interactions.kt:390)");
        }
        Painter painter = PainterResources_androidKt.painterResource(this.$iconRes, composer, 0);
        long colorOnSurfaceVariant = ComposeJava.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
        String stringResource = StringResources_androidKt.stringResource(2131952514, composer, 6);
        Modifier.Companion modifier = Modifier.Companion;
        composer.startReplaceableGroup(-587288870);
        boolean changed = composer.changedInstance(this.$onClick);
        Function0 onClick = this.$onClick;
        Object cached = composer.rememberedValue();
        // A new forwarder is built only when onClick is a different instance or the slot is still
        // empty; otherwise the stored one is reused.
        if (changed || cached == Composer.Companion.getEmpty()) {
            cached = new ClickForwarder(onClick);
            composer.updateRememberedValue(cached);
        }
        Function0 clickAction = (Function0) cached;
        composer.endReplaceableGroup();
        // The clickable modifier wraps the forwarder, and the padding call passes 16dp as its
        // third value before the icon is drawn.
        ComposeJava.icon(painter, stringResource, ComposeJava.paddingDefault(ComposeJava.clickableDefault(modifier, false, null, null, clickAction, 7, null), 0.0f, 0.0f, ComposeJava.dp(16), 0.0f, 11, null), colorOnSurfaceVariant, composer, 8, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        RenderButton((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
