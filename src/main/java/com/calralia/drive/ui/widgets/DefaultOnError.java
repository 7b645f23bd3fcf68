/*
 * No-op two-argument Kotlin function used as GalleryImageView's default onError hook, so drawing
 * errors are swallowed. The generic invoke casts both arguments and returns Unit.
 */
package com.calralia.drive.ui.widgets;

import kotlin.Unit;

import com.ortiz.touchview.TouchImageView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class DefaultOnError extends Lambda implements Function2 {

    public static final DefaultOnError INSTANCE = new DefaultOnError();

    DefaultOnError() {
        super(2);
    }

    public final void invoke(TouchImageView view, Throwable throwable) {
        // ignores the error by default
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((TouchImageView) obj, (Throwable) obj2);
        return Unit.INSTANCE;
    }
}
