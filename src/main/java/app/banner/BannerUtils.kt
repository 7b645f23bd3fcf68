@file:JvmName("BannerUtils")

package app.banner

import android.content.Context
import android.view.View
import app.ui.binding.ViewerOverlayBinding

/** Shows [message] in the banner [binding]; a null binding shows nothing. */
fun bindBanner(binding: ViewerOverlayBinding?, context: Context, message: Message) {
    binding ?: return
    binding.titleText.text = message.text
    setBannerVisible(binding, true)
}

/** Shows or hides the banner [binding]. */
fun setBannerVisible(binding: ViewerOverlayBinding?, visible: Boolean) {
    binding?.contentLayout?.visibility = if (visible) View.VISIBLE else View.GONE
}
