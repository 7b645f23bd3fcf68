/*
 * TouchImageView that runs a replaceable hook after every draw and routes anything thrown while
 * drawing to a replaceable error hook. Both hooks start as no-op defaults, so drawing failures are
 * swallowed unless a handler is set.
 */
package com.calralia.drive.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.ortiz.touchview.TouchImageView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GalleryImageView extends TouchImageView {

    private Function1 onDraw;
    private Function2 onError;

    public GalleryImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        onDraw = DefaultOnDraw.INSTANCE;
        onError = DefaultOnError.INSTANCE;
    }

    public final Function1 getOnDraw() {
        return this.onDraw;
    }

    public final Function2 getOnError() {
        return this.onError;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Throwables from both the superclass draw and the onDraw hook are caught and passed to
        // onError instead of propagating out of the draw pass.
        try {
            super.onDraw(canvas);
            this.onDraw.invoke(this);
        } catch (Throwable t) {
            this.onError.invoke(this, t);
        }
    }

    public final void setOnDraw(Function1 onDraw) {
        this.onDraw = onDraw;
    }

    public final void setOnError(Function2 onError) {
        this.onError = onError;
    }
}
