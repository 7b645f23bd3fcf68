package app.banner

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Kind of a [Message] shown in a screen's banner. */
enum class MessageType {
    WARNING,
    ERROR,
    INFO;

    /** The theme colour behind a banner of this kind. */
    val containerColor: Color
        @Composable get() = when (this) {
            ERROR -> MaterialTheme.colorScheme.errorContainer
            WARNING -> MaterialTheme.colorScheme.tertiaryContainer
            INFO -> MaterialTheme.colorScheme.secondaryContainer
        }
}
