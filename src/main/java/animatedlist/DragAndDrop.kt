/*
 * Implements drag-and-drop through one DialogState that DragAndDropContainer creates and shares
 * via LocalDragState. DragArea fills it when a drag starts, adds each drag delta to contentColor,
 * and sets visible to false when the drag ends or is cancelled. While visible, the container draws
 * the dragged content translucent and centred on backgroundColor + contentColor, the pointer's
 * root position. DropTarget tests that point against its bounds to report hovering, and calls
 * onDrop with payload once visible turns false while it was hovered.
 */
package animatedlist

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.IntSize

/**
 * Without an enclosing DragAndDropContainer, reads get this default DialogState, which no
 * container draws.
 */
private val LocalDragState =
    compositionLocalOf { DialogState() }

@Composable
fun DragAndDropContainer(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {

    val dialogState = remember { DialogState() }

    CompositionLocalProvider(
        LocalDragState provides dialogState
    ) {
        Box(modifier.fillMaxSize()) {
            content()
            if (dialogState.visible) {
                var containerOffset by remember { mutableStateOf(Offset.Zero) }
                var containerRect by remember { mutableStateOf(IntSize.Zero) }
                Box(
                    modifier = Modifier
                        .onGloballyPositioned {
                            // Root coordinates, to match backgroundColor, which DragArea also
                            // stores relative to the root.
                            containerOffset = it.localToRoot(Offset.Zero)
                            containerRect = it.size
                        }
                        .graphicsLayer {
                            val offset = dialogState.run {
                                // Pointer position in root coordinates, made local to this overlay
                                // by subtracting the overlay's own root offset.
                                backgroundColor + contentColor - containerOffset
                            }
                            // Centres the overlay on the pointer: a local point (300, 400) and a
                            // 200×80 overlay give a translation of (200, 360).
                            translationX = offset.x - containerRect.width / 2
                            translationY = offset.y - containerRect.height / 2
                            alpha = .7f
                        }
                ) {
                    dialogState.content?.invoke()
                }
            }
        }
    }
}


@Composable
fun DragArea(
    key: Any?,
    modifier: Modifier = Modifier,
    dragContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    val haptic = LocalHapticFeedback.current

    val state = LocalDragState.current
    var containerOffset by remember { mutableStateOf(Offset.Zero) }

    Box(
        modifier
            .onGloballyPositioned {
                containerOffset = it.localToRoot(Offset.Zero)
            }
            .pointerInput(key) {
                // The start position is local to this Box, so adding containerOffset makes it a
                // root position; contentColor is zeroed so the overlay starts right under the
                // pointer. Keying pointerInput on key restarts detection when key changes, so
                // payload always gets the current key.
                detectDragGestures(
                    onDragStart = {
                        state.visible = true
                        state.payload = key
                        state.backgroundColor = containerOffset + it
                        state.content = dragContent
                        state.contentColor = Offset.Zero
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                    onDragEnd = buildCancelAction(state),
                    onDragCancel = buildCancelAction(state)
                ) { pointer, offset ->
                    pointer.consume()
                    state.contentColor = state.contentColor + offset
                }
            }
    ) {
        content()
    }
}

/**
 * End and cancel only hide the overlay; payload and offsets are kept, so DropTarget can still read
 * payload after visible turns false.
 */
private fun buildCancelAction(dialogState: DialogState): () -> Unit = {
    dialogState.visible = false
}

/** Keeps [rect], the latest bounds of a dragged item's layout, in [state]. */
fun setRect(state: MutableState<Rect>, rect: Rect) {
    state.value = rect
}

/**
 * A place that a [DragArea]'s item can be dropped on, inside the same [DragAndDropContainer]: [content] is told
 * whether a dragged item is over it, and [onDrop] gets the dragged item's key when the drag ends over it.
 */
@Composable
fun DropTarget(
    modifier: Modifier = Modifier,
    onDrop: (Any?) -> Unit,
    content: @Composable (isHovered: Boolean) -> Unit
) {
    val state = LocalDragState.current
    val bounds = remember { mutableStateOf(Rect.Zero) }
    // Reading visible and both offsets here recomposes this target on every drag delta.
    val isHovered = state.visible && bounds.value.contains(state.backgroundColor + state.contentColor)
    var wasHovered by remember { mutableStateOf(false) }
    // Runs after each composition; updating only while visible keeps the hover result of the
    // drag's last frame once the drag stops.
    SideEffect {
        if (state.visible) wasHovered = isHovered
    }
    LaunchedEffect(state.visible) {
        // When visible turns false and the last drag frame was over this target, onDrop runs once
        // with the dragged DragArea's key, and the flag is reset so it does not fire again.
        if (!state.visible && wasHovered) {
            wasHovered = false
            onDrop(state.payload)
        }
    }
    @Suppress("UNCHECKED_CAST")
    Box(modifier.onGloballyPositioned(CoordinatesListener(bounds) as (LayoutCoordinates) -> Unit)) {
        content(isHovered)
    }
}
