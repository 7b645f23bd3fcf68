package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** What a user sees and taps of the Compose content under a view: its texts, as the semantics tree merges them. */
object ComposeTree {

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(view: View): List<SemanticsNode> = roots(view).flatMap { all(it.semanticsOwner.rootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** The texts of each node, joined with a space. */
    private fun SemanticsNode.text(): String =
        config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: ""

    fun texts(view: View): List<String> = nodes(view).map { it.text() }.filter { it.isNotEmpty() }

    /** Taps the node whose text is [text], or begins with it and a space; false when there is none that can be tapped. */
    fun tap(view: View, text: String): Boolean {
        val node = nodes(view).firstOrNull {
            (it.text() == text || it.text().startsWith("$text ")) && it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        return node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }
}
