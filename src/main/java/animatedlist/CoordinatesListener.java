/*
 * Layout callback that takes a node's LayoutCoordinates on each call, computes the node's bounds
 * in root coordinates and writes that rectangle into the held MutableState through
 * DragAndDropKt.setRect. Composables that read the same state then see the latest rectangle.
 */
package animatedlist;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

public final class CoordinatesListener extends Lambda implements Function1 {
    final MutableState state;

    public CoordinatesListener(MutableState mutableState) {
        super(1);
        this.state = mutableState;
    }

    public final void updatePosition(LayoutCoordinates layoutCoordinates) {
        Intrinsics.checkNotNullParameter(layoutCoordinates, "coordinates");
        // A null argument is rejected by checkNotNullParameter before any bounds are computed.
        DragAndDropKt.setRect(this.state, LayoutCoordinatesKt.boundsInRoot(layoutCoordinates));
    }

    @Override
    public Object invoke(Object coordinates) {
        updatePosition((LayoutCoordinates) coordinates);
        return Unit.INSTANCE;
    }
}
