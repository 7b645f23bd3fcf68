package animatedlist;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import h0.f_2;

import kotlin.jvm.functions.Function2;

/**
 * Observable dialog state. Each field is a snapshot state, so composables that read a field
 * recompose when it changes.
 */
public final class DialogState {
    private final MutableState backgroundColor;
    private final MutableState content;
    private final MutableState contentColor;
    private final MutableState payload;
    private final MutableState visible;

    /**
     * Starts hidden with both colours set to the same companion default and with no content and no
     * payload.
     */
    public DialogState() {
        MutableState visibleState, backgroundState, contentColorState, contentState;
        visibleState = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
        this.visible = visibleState;
        f_2.a_2 companion = f_2.b;
        f_2 initialBackground = f_2.d(companion.c());
        backgroundState = SnapshotStateKt.mutableStateOf$default(initialBackground, null, 2, null);
        this.backgroundColor = backgroundState;
        contentColorState = SnapshotStateKt.mutableStateOf$default(f_2.d(companion.c()), null, 2, null);
        this.contentColor = contentColorState;
        contentState = SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
        this.content = contentState;
        this.payload = SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
    }

    /**
     * Returns every field to its constructor default; visibility is cleared first.
     */
    public final void reset() {
        setVisible(false);
        f_2.a_2 companion = f_2.b;
        setBackgroundColor(companion.c());
        setContentColor(companion.c());
        setContent(null);
        setPayload(null);
    }

    public final Object getPayload() {
        return this.payload.getValue();
    }

    public final Function2 getContent() {
        return (Function2) this.content.getValue();
    }

    /**
     * Colours are stored boxed and unboxed to their packed long value on each read.
     */
    public final long getContentColor() {
        return ((f_2) this.contentColor.getValue()).x();
    }

    public final long getBackgroundColor() {
        return ((f_2) this.backgroundColor.getValue()).x();
    }

    public final boolean isVisible() {
        return ((Boolean) this.visible.getValue()).booleanValue();
    }

    public final void setPayload(Object value) {
        this.payload.setValue(value);
    }

    public final void setVisible(boolean value) {
        this.visible.setValue(Boolean.valueOf(value));
    }

    public final void setContent(Function2 value) {
        this.content.setValue(value);
    }

    public final void setContentColor(long value) {
        this.contentColor.setValue(f_2.d(value));
    }

    public final void setBackgroundColor(long value) {
        this.backgroundColor.setValue(f_2.d(value));
    }
}
