/*
 * No-op one-argument Kotlin function used as GalleryImageView's default onDraw hook. The generic
 * invoke casts its argument and returns Unit.
 */
package com.calralia.drive.ui.widgets;

import kotlin.Unit;

import com.ortiz.touchview.TouchImageView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class DefaultOnDraw extends Lambda implements Function1 {

    public static final DefaultOnDraw INSTANCE = new DefaultOnDraw();

    DefaultOnDraw() {
        super(1);
    }

    public final void invoke(TouchImageView it) {
        // does nothing by default
    }

    @Override
    public Object invoke(Object obj) {
        invoke((TouchImageView) obj);
        return Unit.INSTANCE;
    }
}
