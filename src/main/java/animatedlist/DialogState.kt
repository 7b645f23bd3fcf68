/*
 * Holds the shared drag state: whether the overlay shows, the drag's start point and accumulated
 * movement, the composable to draw, and the dragged key.
 */
package animatedlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

class DialogState {
    var visible by mutableStateOf(false)
    var backgroundColor by mutableStateOf(Offset.Zero)
    var contentColor by mutableStateOf(Offset.Zero)
    var content: @Composable (() -> Unit)? = null
    var payload: Any? = null
}
