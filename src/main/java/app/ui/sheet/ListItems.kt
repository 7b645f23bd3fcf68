/*
 * Compose list rows for grouped lists, where each row uses its ItemPosition's shape for both its
 * background and its clip. One overload is a plain row with an optional subtitle and a single
 * click action. The other is a selectable row with a long-click action, a highlight when selected
 * and an info button. The JvmName annotation lets Java callers reach both through ListItems.Item.
 */
@file:JvmName("ListItems")

package app.ui.sheet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import animatedlist.ItemPosition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.annotation.ColorRes
import app.R

/** A clickable list row with an icon, a title and an optional subtitle, shaped by its [position] in its group. */
@Composable
fun Item(
    title: String,
    subtitle: String?,
    position: ItemPosition,
    modifier: Modifier,
    @DrawableRes iconId: Int,
    onClick: () -> Unit,
) {
    // The modifier order matters here. The outer 16dp horizontal and 1dp vertical padding lies
    // outside the background, leaving margins and a gap between rows. Clipping before clickable
    // keeps the ripple inside the shape, and the last padding insets the content within it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 1.dp)
            .background(MaterialTheme.colorScheme.secondaryContainer, position.shape)
            .clip(position.shape)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Column(modifier = Modifier.padding(start = 16.dp)) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // With a null or empty subtitle only the title line is shown, so the title alone is
            // centred against the icon.
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * A list row with an icon on an optional [iconBackground] colour, a title and an info button. While
 * [selectionMode] is on a click toggles the row like a long click does, and [selected] rows are highlighted.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Item(
    title: String,
    @DrawableRes iconId: Int,
    position: ItemPosition,
    modifier: Modifier,
    @ColorRes iconBackground: Int?,
    onClick: () -> Unit,
    onInfoClick: () -> Unit,
    onLongClick: () -> Unit,
    selected: Boolean,
    selectionMode: Boolean,
) {
    val colors = MaterialTheme.colorScheme
    // In selection mode a tap calls onLongClick, so it toggles the row's selection instead of
    // opening it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 1.dp)
            .background(if (selected) colors.primaryContainer else colors.secondaryContainer, position.shape)
            .clip(position.shape)
            .combinedClickable(onClick = if (selectionMode) onLongClick else onClick, onLongClick = onLongClick)
            .padding(start = 16.dp, top = 8.dp, bottom = 8.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val iconModifier = Modifier.size(40.dp).clip(CircleShape)
        // The background is applied before the 8dp padding, so the 24dp glyph sits inside a filled
        // 40dp circle (40 − 2 × 8 = 24). The icon is tinted white only on a coloured background of
        // an unselected row; otherwise it uses onSurface.
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = (if (iconBackground != null) iconModifier.background(colorResource(iconBackground)) else iconModifier)
                .padding(8.dp),
            tint = if (iconBackground != null && !selected) Color.White else colors.onSurface,
        )
        // weight(1f) makes the title take the width left between the icon and the info button, and
        // a long title is cut with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
            style = MaterialTheme.typography.bodyLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The info button is left out in selection mode, and the weighted title then stretches to
        // the row's end.
        if (!selectionMode) {
            IconButton(onClick = onInfoClick) {
                Icon(painter = painterResource(R.drawable.ic_information_black_white_24dp), contentDescription = null)
            }
        }
    }
}
