@file:JvmName("TextComposables")

package animatedlist

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A section's title in [style] ([color] when given). */
@JvmName("SectionTitle")
@Composable
fun SectionTitle(text: String, style: TextStyle, modifier: Modifier = Modifier.padding(top = 16.dp, bottom = 8.dp), color: Color? = null) {
    Text(text, modifier, color ?: Color.Unspecified, style = style)
}

/** The text under a section's title. */
@JvmName("SectionDescription")
@Composable
fun SectionDescription(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
}
