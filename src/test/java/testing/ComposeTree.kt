package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/**
 * What a user sees and taps of the Compose content: of a view, as the semantics tree merges it (a row's texts in one
 * node), or element by element, of a view or of an activity's window and the windows shown above it. [shownTexts]
 * reads the classic views' texts.
 */
object ComposeTree {

    fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The node and those under it; a lazy list's rows kept for reuse (deactivated, not on the screen) are left out. */
    private fun all(node: SemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.filterNot { it.layoutInfo.isDeactivated }.flatMap { all(it) }

    /** The nodes under [view]: merged as a user sees them, or each element alone. */
    fun nodes(view: View?, merged: Boolean = false): List<SemanticsNode> = view?.let(::roots).orEmpty()
        .flatMap { all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }

    /** The elements of [activity]'s window and of the windows shown above it since: its dialogs, popups and sheets. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        val windows = WindowManagerGlobal.getInstance().windowViews.filter { it.isAttachedToWindow }
        return windows.drop(maxOf(0, windows.indexOf(activity.window.decorView))).flatMap { nodes(it) }
    }

    /** The texts of each node, joined with a space. */
    private fun SemanticsNode.text(): String =
        config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: ""

    private fun List<SemanticsNode>.texts() = map { it.text() }.filter { it.isNotEmpty() }

    fun texts(view: View?, merged: Boolean = true): List<String> = nodes(view, merged).texts()

    fun texts(activity: Activity): List<String> = nodes(activity).texts()

    /** Taps the node whose text is [text], or begins with it and a space; false when there is none that can be tapped. */
    fun tap(view: View, text: String): Boolean {
        val node = nodes(view, merged = true).firstOrNull {
            (it.text() == text || it.text().startsWith("$text ")) && it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        return node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    fun awaitText(activity: Activity, text: String) =
        SignedIn.await({ "\"$text\" among ${texts(activity)}" }) { text.takeIf { it in texts(activity) } }

    /** The node itself or its nearest ancestor that has [key]. */
    private fun SemanticsNode.up(key: SemanticsPropertyKey<*>): SemanticsNode? = if (key in config) this else parent?.up(key)

    /** Taps the element of [activity] that shows [text], once it shows, as a finger would: its nearest clickable node. */
    fun click(activity: Activity, text: String) = click(text) { nodes(activity) }

    /** Taps the element among [nodes] that shows [text], once it shows: its nearest clickable node. */
    fun click(text: String, nodes: () -> List<SemanticsNode>) {
        val node = SignedIn.await({ "\"$text\" to tap among ${nodes().texts()}" }) {
            nodes().filter { it.text() == text }.mapNotNull { it.up(SemanticsActions.OnClick) }.lastOrNull()
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        SignedIn.idle()
    }

    /** Types [value] into the text field labelled [label], or else the first field, focused first as a tap on it does. */
    fun input(activity: Activity, value: String, label: String? = null) {
        val nodes = nodes(activity)
        val field = (if (label == null) nodes.first { SemanticsActions.SetText in it.config } else nodes.last { it.text() == label })
            .up(SemanticsActions.SetText)!!
        field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        SignedIn.idle()
    }

    /** Waits until the classic views under [view] (asked again each time) show [text]. */
    fun awaitShown(text: String, view: () -> View): String =
        SignedIn.await({ "\"$text\" among ${shownTexts(view())}" }) { text.takeIf { it in shownTexts(view()) } }

    /** The texts of the text views shown under [view], blank ones left out. */
    fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
