/*
 * Draws a bitmap, scaled to cover the draw bounds and centred, as a filled circle at the middle of
 * the bounds. The circle's radius is a value taken from the width and height, multiplied by the
 * alpha state. That state starts at 0, so nothing shows until setAlpha raises it. Paints are
 * borrowed from PaintPool and returned after each draw.
 */
package app.reveal;

import P.g1_2;
import P.l0_2;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import h0.g_2;
import h0.l_2;
import h0.m_2;

import i0.C0_2;
import i0.J0_2;
import i0.O_2;
import i0.T0_2;
import i0.U0_2;
import i0.b1_2;
import i0.h0_2;
import i0.i0_2;

import kotlin.jvm.internal.Intrinsics;

public final class RevealPainter extends l0.d_2 {
    private final C0_2 imageBitmap;
    private final l0.d_2 painter;
    /**
     * State holding the multiplier for the circle radius, starting at 0.
     */
    private final l0_2 alpha;

    public RevealPainter(C0_2 imageBitmap, l0.d_2 painter) {
        super();
        Intrinsics.checkNotNullParameter(imageBitmap, "imageBitmap");
        Intrinsics.checkNotNullParameter(painter, "painter");
        this.imageBitmap = imageBitmap;
        this.painter = painter;
        this.alpha = g1_2.h(0.0F, g1_2.j());
    }

    @Override
    public long k() {
        // Reports the wrapped painter's value unchanged.
        return this.painter.k();
    }

    @Override
    protected void m(k0.f_2 $this$onDraw) {
        Intrinsics.checkNotNullParameter($this$onDraw, "<this>");
        Matrix imageMatrix = new Matrix();
        Shader shader = U0_2.b(this.imageBitmap, b1_2.a.a(), 0, 4, (Object) null);
        T0_2 brush = h0_2.a(shader);

        // Reuses a pooled paint when one is available
        J0_2 paint = (J0_2) PaintPool.getPool().b();

        // The pool gave nothing, so a new paint is created; it joins the pool when released below.
        if (paint == null) {
            paint = O_2.a();
        }

        Paint paintNative = paint.j();
        paintNative.setAntiAlias(true);
        paintNative.setDither(true);
        paintNative.setFilterBitmap(true);

        i0_2 canvas = $this$onDraw.P0().d();
        canvas.u(m_2.c($this$onDraw.b()), paint);
        RectF dstRect = new RectF(0.0F, 0.0F, l_2.i($this$onDraw.b()), l_2.g($this$onDraw.b()));

        int bitmapWidth = this.imageBitmap.b();
        int bitmapHeight = this.imageBitmap.a();
        float centerX = 0.0F;
        float centerY = 0.0F;
        float scale;

        // Scales the bitmap to cover the bounds, centred
        if ((float) bitmapWidth * dstRect.height() > (float) bitmapHeight * dstRect.width()) {
            scale = dstRect.height() / (float) bitmapHeight;
            centerX = (dstRect.width() - (float) bitmapWidth * scale) * 0.5F;
        } else {
            scale = dstRect.width() / (float) bitmapWidth;
            centerY = (dstRect.height() - (float) bitmapHeight * scale) * 0.5F;
        }
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(centerX + 0.5F + dstRect.left, centerY + 0.5F + dstRect.top);

        shader.setLocalMatrix(imageMatrix);
        // At alpha 0 the radius is 0 and no image shows.
        float radius = w8.m_2.c(l_2.i($this$onDraw.b()), l_2.g($this$onDraw.b())) * this.getAlpha();

        k0.f_2.w1($this$onDraw, brush, radius, g_2.a(l_2.i($this$onDraw.b()) / (float) 2, l_2.g($this$onDraw.b()) / (float) 2), 0.0F, null, null, 0, 120, null);
        canvas.x();
        // The reset clears the anti-alias, dither and filter flags set above before the paint goes
        // back to the pool for the next draw.
        paint.j().reset();

        PaintPool.getPool().a(paint);
    }

    public final float getAlpha() {
        return ((Number) this.alpha.getValue()).floatValue();
    }

    public final void setAlpha(float value) {
        this.alpha.setValue(value);
    }
}
