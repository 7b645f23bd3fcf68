/*
 * Hosts a popup created by a PopupLayoutFactory from the current View and Density, and keeps it
 * placed relative to this node's layout position. onAttach starts a pass in onObservedReadsChanged
 * that reads the composition locals and creates the popup if it is missing or its View or Density
 * changed. It then calls updatePosition. onGloballyPositioned writes the root position into
 * snapshot state. updatePosition reads that state inside observeReads, so any layout move runs the
 * pass again. updateProperties swaps in new parameters from outside, and draw asks the popup to
 * refresh one frame later.
 */
package app.popup

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.launch

/**
 * Modifier node that creates a popup anchored to the current view and keeps its position and
 * size in sync with the layout.
 */
internal class PopupWrapper(
    private var positionProvider: Density.() -> Offset,
    private var anchorOffsetProvider: (Density.() -> Offset)?,
    private var onSizeChanged: ((DpSize) -> Unit)?,
    private var elevation: Float,
    private var focusable: Boolean,
    private var offset: DpSize,
    private var xOffset: Dp,
    private var yOffset: Dp,
    private var clippingEnabled: Boolean,
    private var factory: PopupLayoutFactory
) : Modifier.Node(),
    GlobalPositionAwareModifierNode,
    SemanticsModifierNode,
    DrawModifierNode,
    CompositionLocalConsumerModifierNode,
    ObserverModifierNode {

    /**
     * The View and Density from the last observed read. onObservedReadsChanged compares them with
     * fresh values to decide whether to re-create the popup.
     */
    private var anchorView: View? = null
    private var density: Density? = null
    /**
     * The live popup. It is null before the first creation and again after onDetach, which makes
     * the next pass create a new one.
     */
    private var popupLayout: PopupLayout? = null
    /**
     * The size last passed to onSizeChanged, so the callback fires only when the size changes.
     * Null means nothing has been reported yet.
     */
    private var lastPopupSize: IntSize? = null
    /**
     * The anchor's position in root coordinates. It is Unspecified until the first
     * onGloballyPositioned call, which keeps the popup dismissed until then.
     */
    private val positionState = mutableStateOf<Offset>(Offset.Unspecified)
    /**
     * The final popup position from the last updatePosition. Semantics reads it through
     * PopupPositionKey.
     */
    private var lastPosition = Offset.Unspecified

    private fun createPopup() {
        // Any existing popup is dismissed first, so the old one does not stay on screen next to
        // its replacement.
        popupLayout?.dismiss()
        val anchorView = anchorView ?: return
        val density = density ?: return
        popupLayout = factory.create(
            anchorView = anchorView,
            focusable = focusable,
            alignmentOffset = offset,
            xOffset = xOffset,
            yOffset = yOffset,
            clippingEnabled = clippingEnabled,
            density = density,
            elevation = elevation
        )
        // Reports the new popup's size right away instead of waiting for the next reposition.
        notifySizeChanged()
    }

    private fun updatePosition() {
        val popupLayout = popupLayout ?: return
        val density = density ?: return
        val popupPosition = positionProvider(density)
        // Offsets are added together. For example, an anchor at (100, 200) and a provider result
        // of (10, -5) give (110, 195). If either value is Unspecified, the result is Unspecified
        // and the popup is dismissed.
        val position = if (positionState.value.isSpecified && popupPosition.isSpecified) {
            positionState.value + popupPosition
        } else {
            Offset.Unspecified
        }
        lastPosition = position
        if (lastPosition.isSpecified) {
            // An anchor offset is passed on only when a provider exists and returns a specified
            // value. It is then shifted by the anchor's root position; otherwise Unspecified is
            // sent.
            val calculatedAnchorOffset = anchorOffsetProvider?.invoke(density)?.takeIf {
                it.isSpecified
            }
            val offset = calculatedAnchorOffset?.let { positionState.value + it } ?: Offset.Unspecified
            popupLayout.updatePosition(lastPosition, offset, elevation)
            notifySizeChanged()
        } else {
            popupLayout.dismiss()
        }
    }

    private fun notifySizeChanged() {
        val popupLayout = popupLayout ?: return
        val density = density ?: return
        // Compares raw pixel sizes and converts to Dp only when reporting. For example, 200×100 px
        // at density 2 becomes 100×50 dp.
        if (popupLayout.popupSize != lastPopupSize) {
            onSizeChanged?.invoke(with(density) { popupLayout.popupSize.toSize().toDpSize() })
            lastPopupSize = popupLayout.popupSize
        }
    }

    override fun onAttach() {
        onObservedReadsChanged()
    }

    override fun onDetach() {
        popupLayout?.dismiss()
        popupLayout = null
    }

    override fun onObservedReadsChanged() {
        // Every snapshot read in this block is tracked, including LocalView, LocalDensity and
        // positionState (read inside updatePosition). A later change to any of them calls this
        // method again.
        observeReads {
            val oldAnchorView = anchorView
            val oldDensity = density

            anchorView = currentValueOf(LocalView)

            density = currentValueOf(LocalDensity)

            // If anchorView or density has changed, re-create the popup
            if (popupLayout == null || oldAnchorView != anchorView || oldDensity != density) {
                createPopup()
            }

            updatePosition()
        }
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        // A lambda is used so semantics reads lastPosition when queried, getting the latest value
        // without being invalidated.
        this[PopupPositionKey] = { lastPosition }
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // Only records the position. Repositioning follows because the observed read of
        // positionState changes.
        positionState.value = coordinates.positionInRoot()
    }

    override fun ContentDrawScope.draw() {
        drawContent()

        // Wait for the next frame, then let the popup refresh itself.
        coroutineScope.launch {
            // Suspends until the next frame, so updateAfterFrame runs after this frame is drawn.
            // Each draw launches one such coroutine.
            withFrameNanos { }
            popupLayout?.updateAfterFrame()
        }
    }

    /**
     * Applies new parameters and re-creates the popup when one it was built with has changed.
     */
    fun updateProperties(
        positionProvider: Density.() -> Offset,
        anchorOffsetProvider: (Density.() -> Offset)?,
        elevation: Float,
        focusable: Boolean,
        offset: DpSize,
        xOffset: Dp,
        yOffset: Dp,
        clippingEnabled: Boolean,
        onSizeChanged: ((DpSize) -> Unit)?,
        factory: PopupLayoutFactory
    ) {

        // Old values are captured before they are overwritten, so the re-creation check below can
        // compare them.
        val oldElevation = this.elevation
        val oldFocusable = this.focusable
        val oldOffset = this.offset
        val oldXOffset = this.xOffset
        val oldYOffset = this.yOffset
        val oldClippingEnabled = this.clippingEnabled
        val oldFactory = this.factory

        // The providers and onSizeChanged never trigger re-creation by themselves. They take
        // effect in the updatePosition call at the end.
        this.positionProvider = positionProvider
        this.anchorOffsetProvider = anchorOffsetProvider
        this.elevation = elevation
        this.focusable = focusable
        this.offset = offset
        this.xOffset = xOffset
        this.yOffset = yOffset
        this.clippingEnabled = clippingEnabled
        this.onSizeChanged = onSizeChanged
        this.factory = factory

        if (
            popupLayout == null ||
            // An elevation change only re-creates the popup when the factory's requiresRecreate() is true.
            ((elevation != oldElevation) && factory.requiresRecreate()) ||
            (focusable != oldFocusable) ||
            (offset != oldOffset) ||
            (xOffset != oldXOffset) ||
            (yOffset != oldYOffset) ||
            (clippingEnabled != oldClippingEnabled) ||
            (factory != oldFactory)
        ) {
            createPopup()
        }

        // Always repositions, so new providers and elevation apply even when the popup was kept.
        updatePosition()
    }
}
