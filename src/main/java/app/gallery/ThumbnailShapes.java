/*
 * Four shared Material shape models whose corners use a 12 dp size, converted to pixels once when
 * the class loads: top corners only, no corners, bottom corners only, or all four. Stacked as
 * first, middle and last, they form one block shaped only at its outer ends, and the single shape
 * covers a block of one item.
 */
package app.gallery;

import app.drive.ContextUtils;

import com.google.android.material.shape.ShapeAppearanceModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThumbnailShapes {
    private static final float SPACING = ContextUtils.dpToPx(12.0f);
    private static final ShapeAppearanceModel shapeFirst;
    private static final ShapeAppearanceModel shapeMiddle;
    private static final ShapeAppearanceModel shapeLast;
    private static final ShapeAppearanceModel shapeSingle;

    static {
        ShapeAppearanceModel first = ShapeAppearanceModel.builder().setTopLeftCorner(0, SPACING).setTopRightCorner(0, SPACING).build();
        Intrinsics.checkNotNullExpressionValue(first, "build(...)");
        shapeFirst = first;
        // Zero-size corners keep middle items square, so neighbouring items join without notches
        // in the outline.
        ShapeAppearanceModel middle = ShapeAppearanceModel.builder().setAllCornerSizes(0.0f).build();
        Intrinsics.checkNotNullExpressionValue(middle, "build(...)");
        shapeMiddle = middle;
        // The last shape uses two other corner setters with the same size.
        ShapeAppearanceModel last = ShapeAppearanceModel.builder().setBottomLeftCorner(0, SPACING).setBottomRightCorner(0, SPACING).build();
        Intrinsics.checkNotNullExpressionValue(last, "build(...)");
        shapeLast = last;
        ShapeAppearanceModel single = ShapeAppearanceModel.builder().setAllCornerSizes(SPACING).build();
        Intrinsics.checkNotNullExpressionValue(single, "build(...)");
        shapeSingle = single;
    }

    public static final ShapeAppearanceModel getSingleShape() {
        return shapeSingle;
    }

    public static final ShapeAppearanceModel getMiddleShape() {
        return shapeMiddle;
    }

    public static final ShapeAppearanceModel getLastShape() {
        return shapeLast;
    }

    public static final ShapeAppearanceModel getFirstShape() {
        return shapeFirst;
    }
}
