package animatedlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The leading picture of a [ListItem]. */
enum class ListItemIcon { None }

/** A row with a title and a subtitle, an optional icon of [iconColor] before them, clickable when [onClick] is given; [icon] and [avatarUrl] draw nothing yet. */
@JvmName("ListItem")
@Composable
fun ListItem(
    title: String?,
    subtitle: String?,
    icon: ListItemIcon,
    iconRes: Int? = null,
    iconColor: Color = Color.Unspecified,
    avatarUrl: String?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    selected: Boolean = false,
) {
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = modifier
            .then(if (selected) Modifier.background(colors.secondaryContainer) else Modifier)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconRes != null) {
            Icon(painterResource(iconRes), null, Modifier.padding(end = 16.dp), iconColor.takeOrElse { LocalContentColor.current })
        }
        Column {
            title?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
            subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = colors.onSurfaceVariant) }
        }
    }
}
