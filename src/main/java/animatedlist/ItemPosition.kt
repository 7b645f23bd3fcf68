package animatedlist

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Where an item stands in its group of list items, which rounds the group's outer corners. */
enum class ItemPosition(val shape: Shape) {
    All(RoundedCornerShape(16.dp)),
    First(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 4.dp, bottomEnd = 4.dp)),
    Middle(RoundedCornerShape(4.dp)),
    Last(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp, bottomStart = 16.dp, bottomEnd = 16.dp));

    companion object {
        /** The position of the item at [index] in a group of [size] items. */
        fun fromIndex(index: Int, size: Int): ItemPosition = when {
            size <= 1 -> All
            index == 0 -> First
            index == size - 1 -> Last
            else -> Middle
        }
    }
}
