/*
 * Keeps a view's outline in line with a material shape. The constructor installs an outline
 * provider that draws the current bounds as a round rect with cornerRadius. updateOutline must run
 * after shape or bounds change. It takes the top-right corner size as the radius, then checks
 * whether the shape is already a round rect or can become one by pushing a flat side outwards,
 * which can change both bounds and radius. When neither works, or clipEnabled is set, platform
 * outline clipping is turned off and the view is redrawn.
 */
package ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

class OutlineClipper extends BaseOutlineHelper {

    /**
     * True when the outline provider can represent the shape as one round rect.
     */
    private boolean usesFallback = false;
    private float cornerRadius = 0;

    OutlineClipper(View v) {
        setupOutline(v);
    }

    private float computeRadius() {
        if (shape != null && bounds != null) {
            // Only the top-right corner is read; adjustRectForShape may replace this radius.
            return shape.getTopRightCornerSize().getCornerSize(bounds);
        }
        return 0f;
    }

    private void setupOutline(View v) {
        v.setOutlineProvider(
                new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // Nothing is set when there is no shape or the bounds are empty; float
                        // bounds are truncated to int, e.g. 10.7 becomes 10, while the radius
                        // stays a float.
                        if (shape != null && !bounds.isEmpty()) {
                            outline.setRoundRect(
                                    (int) bounds.left,
                                    (int) bounds.top,
                                    (int) bounds.right,
                                    (int) bounds.bottom,
                                    cornerRadius);
                        }
                    }
                });
    }

    // True when the shape is a plain round rect that the outline can represent directly.
    private boolean hasRoundRect() {
        return !bounds.isEmpty() && shape != null && shape.isRoundRect(bounds);
    }

    // Moves a flat side of the bounds outwards so that a single corner radius
    // gives the same outline as the shape.
    private boolean adjustRectForShape() {
        // Bounds are changed only for adjustable shapes that are not already round rects.
        if (bounds.isEmpty() || shape == null || !adjustable || shape.isRoundRect(bounds)) {
            return false;
        }
        if (!hasSupportedCorners(shape)) {
            return false;
        }
        float topLeft = shape.getTopLeftCornerSize().getCornerSize(bounds);
        float topRight = shape.getTopRightCornerSize().getCornerSize(bounds);
        float bottomLeft = shape.getBottomLeftCornerSize().getCornerSize(bounds);
        float bottomRight = shape.getBottomRightCornerSize().getCornerSize(bounds);
        // The first matching case wins. Example: left corners 0 and 0, right corners 16 and 16
        // move the left edge out by 16 and use radius 16, so the rounded left corners fall outside
        // the original bounds and that side stays straight.
        if (topLeft == 0 && bottomLeft == 0 && topRight == bottomRight) {
            // left corners are flat, right corners are round
            bounds.set(bounds.left - topRight, bounds.top, bounds.right, bounds.bottom);
            cornerRadius = topRight;
            return true;
        } else if (topLeft == 0 && topRight == 0 && bottomLeft == bottomRight) {
            // top corners are flat, bottom corners are round
            bounds.set(bounds.left, bounds.top - bottomLeft, bounds.right, bounds.bottom);
            cornerRadius = bottomLeft;
            return true;
        } else if (topRight == 0 && bottomRight == 0 && topLeft == bottomLeft) {
            // right corners are flat, left corners are round
            bounds.set(bounds.left, bounds.top, bounds.right + topLeft, bounds.bottom);
            cornerRadius = topLeft;
            return true;
        } else if (bottomLeft == 0 && bottomRight == 0 && topLeft == topRight) {
            // bottom corners are flat, top corners are round
            bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom + topLeft);
            cornerRadius = topLeft;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Cut and other corner treatments fail, since only rounded corners can turn into a round-rect
     * outline.
     */
    private static boolean hasSupportedCorners(ShapeAppearanceModel appearanceModel) {
        return (appearanceModel.getTopLeftCorner() instanceof RoundedCornerTreatment
                && appearanceModel.getTopRightCorner() instanceof RoundedCornerTreatment
                && appearanceModel.getBottomLeftCorner() instanceof RoundedCornerTreatment
                && appearanceModel.getBottomRightCorner() instanceof RoundedCornerTreatment);
    }

    @Override
    void updateOutline(View v) {
        // Must come before adjustRectForShape, which may overwrite both cornerRadius and bounds.
        cornerRadius = computeRadius();
        usesFallback = hasRoundRect() || adjustRectForShape();
        // Platform clipping to the outline is on only when the shape fits a round rect and
        // clipEnabled is false.
        v.setClipToOutline(!shouldClipOutline());
        // With platform clipping off the whole view is redrawn; otherwise only the outline is
        // recomputed.
        if (shouldClipOutline()) {
            v.invalidate();
        } else {
            v.invalidateOutline();
        }
    }

    @Override
    boolean shouldClipOutline() {
        // True when the shape has no round-rect form or clipping was requested.
        return !usesFallback || clipEnabled;
    }
}
