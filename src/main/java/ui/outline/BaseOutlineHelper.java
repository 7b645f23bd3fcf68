package ui.outline;

import android.graphics.RectF;
import android.view.View;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Written from OutlineClipper, its only subclass: the shape a view is clipped to, the bounds of its mask, and
 * whether clipping is forced ({@code clipEnabled}) and a flat side may be moved out ({@code adjustable}).
 * Material's own base ({@code ShapeableDelegate}) keeps these package-private, so it can't be extended here.
 */
abstract class BaseOutlineHelper {
    boolean clipEnabled = false;
    boolean adjustable = false;
    ShapeAppearanceModel shape;
    final RectF bounds = new RectF();

    abstract void updateOutline(View v);

    abstract boolean shouldClipOutline();
}
