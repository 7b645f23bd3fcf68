/*
 * Lets a modifier chain hold composable factories. composed appends a ComposedModifier, and
 * materialize, run on a Composer, replaces each such element with the modifier its factory builds.
 */
package ui.compose.modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

fun Modifier.composed(
  inspectorInfo: InspectorInfo.() -> Unit = NoInspectorInfo,
  factory: @Composable Modifier.() -> Modifier
): Modifier = then(ComposedModifier(inspectorInfo, factory))

fun Composer.materialize(modifier: Modifier): Modifier {
  if (modifier.all { it !is ComposedModifier }) {
    // Nothing to materialize: the modifier is returned unchanged.
    return modifier
  }

  // Replaceable group around the calls to the composed factories.
  startReplaceableGroup(1219399079)
  // The fold runs from the outermost element inward, starting from the empty Modifier, so order is
  // kept; each factory's result is materialized again because it may contain composed elements.
  val result = modifier.foldIn<Modifier>(Modifier) { acc, element ->
    val mergedElement =
      if (element is ComposedModifier) {
        @Suppress("UNCHECKED_CAST")
        val factory = element.factory as Modifier.(Composer, Int) -> Modifier
        materialize(factory(Modifier, this, 0))
      } else element
    acc.then(mergedElement)
  }
  endReplaceableGroup()
  return result
}
