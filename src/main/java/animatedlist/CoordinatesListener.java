package animatedlist;

import P.MutableState;

import c8.Unit;
import q8.Function1;
import r8.Intrinsics;
import r8.Lambda;
import v0.LayoutCoordinates;
import v0.LayoutCoordinatesKt;

/**
 * Layout callback that keeps a rectangle derived from the latest coordinates in the given state.
 */
public final class CoordinatesListener extends Lambda implements Function1 {
    final MutableState state;

    public CoordinatesListener(MutableState mutableState) {
        super(1);
        this.state = mutableState;
    }

    public final void updatePosition(LayoutCoordinates layoutCoordinates) {
        Intrinsics.f(layoutCoordinates, "coordinates");
        // It runs on every placement, so the stored rectangle always follows the most recent
        // layout pass.
        DragAndDropKt.setRect(this.state, LayoutCoordinatesKt.c(layoutCoordinates));
    }

    @Override
    public Object invoke(Object coordinates) {
        updatePosition((LayoutCoordinates) coordinates);
        return Unit.INSTANCE;
    }
}
