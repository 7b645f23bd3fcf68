package com.calralia.drive.ui.widgets;

import coroutines.internal.Unit;

import com.ortiz.touchview.TouchImageView;

import q8.Function1;

import r8.Lambda;

/**
 * Default draw hook that does nothing, used until setOnDraw replaces it.
 */
final class DefaultOnDraw extends Lambda implements Function1 {

    public static final DefaultOnDraw INSTANCE = new DefaultOnDraw();

    DefaultOnDraw() {
        super(1);
    }

    public final void invoke(TouchImageView it) {
        // does nothing by default
    }

    /**
     * Generic entry point; casts the argument and returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((TouchImageView) obj);
        return Unit.INSTANCE;
    }
}
