package composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.calralia.drive.R

/** The invite screen's fixed parts. */
object InviteComposables {
    /** The "loading" route: a spinner while the item and its shares load or an invite is sent. */
    fun loadingContent(): @Composable (NavBackStackEntry) -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

    /** The list's hint while nobody is added yet. */
    fun emptyInviteHint(): @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.share_invite_empty_hint), Modifier.padding(vertical = 24.dp),
            MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}
