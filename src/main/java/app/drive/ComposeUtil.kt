/*
 * Compose helpers for the drive UI: bottom padding that follows navigation-bar visibility, rounded
 * and dashed-border drawing, a pull-to-refresh hook, a color blink animation and dialog dimming.
 * oxNavigationBarsPadding depends on useNavigationBarInsets, and OnRefresh ends the refresh
 * through the shared main-thread handler.
 */
package app.drive

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import theme.AppTheme

/**
 * The width and the dash intervals (8 on, 16 off) are in pixels, so the dashes keep the same size
 * on every screen density.
 */
private val defaultDashedStroke = Stroke(
    width = 2F,
    pathEffect = PathEffect.dashPathEffect(floatArrayOf(8F, 16F), 0F)
)

@Composable
fun Modifier.oxNavigationBarsPadding(): Modifier {
    // Whenever no visible navigation bar is reported, a fixed 48dp is used instead; this includes
    // the case where root insets are missing.
    return if (useNavigationBarInsets()) navigationBarsPadding()
    else padding(bottom = 48.dp)
}

@Composable
@JvmName("roundedBackground")
fun Modifier.roundedBackground(color: Color, shape: Shape): Modifier {
    // The clip comes after the background, so whatever is drawn afterwards, such as children, is
    // confined to the same shape.
    return this
        .background(color, shape)
        .clip(shape)
}

@Composable
fun Modifier.dashedBorder(
    color: Color = AppTheme.current.greyBorderOpaque,
    borderStroke: Stroke = defaultDashedStroke,
    backgroundColor: CornerRadius = CornerRadius.Zero
): Modifier {
    return this.drawWithContent {
        // Content is drawn first so the border lies on top of it; with no size given, the round
        // rect covers the whole draw area.
        drawContent()
        drawRoundRect(
            color = color,
            cornerRadius = backgroundColor,
            style = borderStroke
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshState.OnRefresh(action: () -> Unit) {
    if (isRefreshing) {
        // The constant key runs the effect once per entry into composition while refreshing.
        // Leaving composition cancels the effect, but an endRefresh already posted to the main
        // handler still fires 500ms later.
        LaunchedEffect(true) {
            action()
            postDelayedMain(500) {
                endRefresh()
            }
        }
    }
}

// Animates to finalDelay and back to initialDelay, twice.
suspend fun Animatable<Color, AnimationVector4D>.runWithDelays(
    initialDelay: Color,
    finalDelay: Color,
    duration: Long = 500
) {
    // Each leg lasts duration milliseconds, so the default 500 gives about 2000ms in total before
    // the call returns.
    animateTo(finalDelay, tween(duration.toInt()))
    animateTo(initialDelay, tween(duration.toInt()))
    animateTo(finalDelay, tween(duration.toInt()))
    animateTo(initialDelay, tween(duration.toInt()))
}

// Sets the dim amount of the dialog window hosting this composition.
@Composable
fun ApplyDefaultDim() {
    (LocalView.current.parent as DialogWindowProvider).window.setDimAmount(0.32F)
}

/** Whether the window reports a visible navigation bar, whose insets can then pad the content. */
@Composable
fun useNavigationBarInsets(): Boolean {
    val insets = ViewCompat.getRootWindowInsets(LocalView.current) ?: return false
    return insets.isVisible(WindowInsetsCompat.Type.navigationBars())
}
