/*
 * Composable icon drawn from the captured drawable resource, described by a fixed string resource
 * and tinted with ComposeJava.onSurface of the current theme color scheme. Unlike
 * ActionButtonContent it has no click handling. Its padding puts 16dp in the first position
 * instead of the third.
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

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Composable lambda that draws the leading icon with a start padding and the surface-variant tint.
 */
final class LeadingIconContent extends Lambda implements Function2 {
    final int $iconRes;

    LeadingIconContent(int i) {
        super(2);
        this.$iconRes = i;
    }

    public final void RenderContent(Composer composer, int i) {
        // When the change flags show nothing changed and skipping is allowed, the previous icon is
        // kept.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1012943632, i, -1, "com.calralia.drive.ui.composables.ContactAutoComplete.<anonymous>.<anonymous>.<anonymous> (Interactions.kt:381)");
        }
        Painter painter = PainterResources_androidKt.painterResource(this.$iconRes, composer, 0);
        long colorOnSurfaceVariant = ComposeJava.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
        String stringResource = StringResources_androidKt.stringResource(2131952513, composer, 6);
        Modifier.Companion modifier = Modifier.Companion;
        float f = 16;
        // The tint is read from the theme on each composition, so a theme change redraws the icon
        // with the new color.
        ComposeJava.icon(painter, stringResource, ComposeJava.paddingDefault(modifier, ComposeJava.dp(f), 0.0F, 0.0F, 0.0F, 14, null), colorOnSurfaceVariant, composer, 392, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        RenderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
