package animatedlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.Message

/** A rounded notice box showing [message]'s text, coloured by its type. */
@Composable
fun Banner(message: Message, modifier: Modifier = Modifier) {
    val container = message.type.containerColor
    Text(
        text = message.text.toString(),
        modifier = modifier
            .fillMaxWidth()
            .background(container, RoundedCornerShape(16.dp))
            .padding(16.dp),
        color = contentColorFor(container),
        style = MaterialTheme.typography.bodyMedium,
    )
}
