package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.drive.ContextUtils
import com.calralia.drive.R

/** App colors that the Material color scheme has no slot for. */
class AppColors(val greyBorderOpaque: Color)

object AppTheme {
    /** The app colors of the current context's theme. */
    val current: AppColors
        @Composable
        @ReadOnlyComposable
        get() = AppColors(
            greyBorderOpaque = Color(ContextUtils.getAttrColor(LocalContext.current, R.attr.colorGray)).copy(alpha = 1F)
        )
}
