/*
 * Shared no-op onIntent default for CameraImagePicker's mask constructor. It rejects a null
 * Intent, otherwise leaves the Intent untouched, and returns Unit.
 */
package app.ui.camera;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IgnoreIntent extends Lambda implements Function1 {
    public static final IgnoreIntent INSTANCE = new IgnoreIntent();

    IgnoreIntent() {
        super(1);
    }

    public final void consume(Intent it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        consume((Intent) obj);
        return Unit.INSTANCE;
    }
}
