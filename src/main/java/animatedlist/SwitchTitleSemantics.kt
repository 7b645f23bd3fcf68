/*
 * Sets a switch's accessibility content description to the a11y_switch_title string formatted with
 * the given title, read through AppContext at invocation time.
 */
package animatedlist

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.context.AppContext
import com.calralia.drive.R

internal class SwitchTitleSemantics(val title: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = AppContext.get().getString(
            R.string.a11y_switch_title,
            title
        )
    }

}
