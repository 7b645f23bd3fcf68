/*
 * Draws a full-width rounded card whose colour comes from the message level, with the title text
 * and, when a label is given, a right-aligned text button.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A rounded banner with a [title] coloured by its [level], and a button labelled [actionText] that runs [onAction]. */
class ChoiceTitleBanner(
    val level: MessageType,
    val title: String,
    val actionText: String? = null,
    val onAction: (() -> Unit)? = null,
) {
    @Composable
    fun Show(modifier: Modifier = Modifier) {
        // Read once so that the background and the text colour both come from this one container
        // colour; contentColorFor picks the theme's matching text colour.
        val container = level.containerColor
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(container, RoundedCornerShape(16.dp))
                .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 8.dp),
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(end = 8.dp),
                color = contentColorFor(container),
                style = MaterialTheme.typography.bodyMedium,
            )
            // The button depends only on actionText. With a label but no onAction it still shows,
            // and a click does nothing. With onAction but no label, no button is shown.
            if (actionText != null) {
                TextButton(
                    onClick = { onAction?.invoke() },
                    modifier = Modifier.align(Alignment.End),
                ) {
                    Text(actionText)
                }
            }
        }
    }
}
