package app.drive

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The context a settings screen starts its activities and reads its texts from, kept across recompositions. */
class ContextState(val context: Context) {
    companion object {
        @Composable
        fun rememberContextState(context: Context): ContextState = remember(context) { ContextState(context) }
    }
}
