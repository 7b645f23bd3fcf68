/*
 * Observable holder for a dialog's visibility flag, two long values, a composable content lambda
 * and an arbitrary payload. Each field sits in its own Compose MutableState, so composables that
 * read a field recompose when it changes. The two long values are stored boxed as Offset through
 * ComposeJava.offsetBox and unboxed on read. reset writes every field back to the value the
 * constructor gives it.
 */
package animatedlist;

import app.ui.compose.ComposeJava;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function2;

public final class DialogState {
    private final MutableState backgroundColor;
    private final MutableState content;
    private final MutableState contentColor;
    private final MutableState payload;
    private final MutableState visible;

    /**
     * Initial values match what reset writes: not visible, both long fields at offsetZero, and
     * content and payload null.
     */
    public DialogState() {
        MutableState visibleState, backgroundState, contentColorState, contentState;
        visibleState = ComposeJava.mutableStateOfDefault(Boolean.FALSE, null, 2, null);
        this.visible = visibleState;
        Offset.Companion companion = Offset.Companion;
        Offset initialBackground = ComposeJava.offsetBox(ComposeJava.offsetZero());
        backgroundState = ComposeJava.mutableStateOfDefault(initialBackground, null, 2, null);
        this.backgroundColor = backgroundState;
        contentColorState = ComposeJava.mutableStateOfDefault(ComposeJava.offsetBox(ComposeJava.offsetZero()), null, 2, null);
        this.contentColor = contentColorState;
        contentState = ComposeJava.mutableStateOfDefault(null, null, 2, null);
        this.content = contentState;
        this.payload = ComposeJava.mutableStateOfDefault(null, null, 2, null);
    }

    /**
     * Each setter call is a separate state write, so five writes happen here, one per field.
     */
    public final void reset() {
        setVisible(false);
        Offset.Companion companion = Offset.Companion;
        setBackgroundColor(ComposeJava.offsetZero());
        setContentColor(ComposeJava.offsetZero());
        setContent(null);
        setPayload(null);
    }

    public final Object getPayload() {
        return this.payload.getValue();
    }

    /**
     * The state is written only by setContent and reset, so it holds a Function2 or null and the
     * cast cannot fail; null means no content has been set.
     */
    public final Function2 getContent() {
        return (Function2) this.content.getValue();
    }

    /**
     * Unboxes the stored Offset; after construction or reset this returns the offsetZero value.
     */
    public final long getContentColor() {
        return ComposeJava.offsetUnbox((Offset) this.contentColor.getValue());
    }

    public final long getBackgroundColor() {
        return ComposeJava.offsetUnbox((Offset) this.backgroundColor.getValue());
    }

    /**
     * The unboxing cannot meet null because the state starts as FALSE and setVisible always stores
     * a Boolean.
     */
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
        this.contentColor.setValue(ComposeJava.offsetBox(value));
    }

    public final void setBackgroundColor(long value) {
        this.backgroundColor.setValue(ComposeJava.offsetBox(value));
    }
}
