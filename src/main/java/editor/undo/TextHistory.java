/*
 * Undo and redo for one text, kept as the current text plus two stacks of diffs, each capped at
 * maxSize. recordText pushes the diff leading back to the previous text onto the undo stack and
 * clears redo; perform pops from the chosen stack, applies that diff and records the reverse diff
 * on the other stack. For example, from abc, recordText(abXY) stores (2, c), and undo turns abXY
 * back into abc while storing (2, XY) for redo.
 */
package editor.undo;

import kotlin.NoWhenBranchMatchedException;

import java.util.Stack;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class TextHistory
{
    private int maxSize;
    /**
     * Every stored diff is relative to this text, so it must change only through recordChange.
     */
    private String currentText;
    private final Stack<DiffResult> undoStack;
    private final Stack<DiffResult> redoStack;
    
    public TextHistory(final String undoRedoText, final int undoRedoMaxSteps) {
        Intrinsics.checkNotNullParameter(undoRedoText, "undoRedoText");
        this.maxSize = undoRedoMaxSteps;
        this.currentText = undoRedoText;
        this.undoStack = new Stack<DiffResult>();
        this.redoStack = new Stack<DiffResult>();
    }
    
    // Default-argument constructor: bit 2 of mask falls back to at most 10 steps.
    public TextHistory(final String undoRedoText, final int undoRedoMaxSteps, final int mask, final DefaultConstructorMarker marker) {
        this(undoRedoText, (mask & 2) != 0 ? 10 : undoRedoMaxSteps);
    }
    
    private final void recordChange(final HistoryDirection direction, final String text) {
        // Argument order matters: the result holds the index where text first differs and the tail
        // of the old text from there, which is what restores the old text.
        final DiffResult diff = TextDiff.diff(text, this.currentText);
        if (diff.isChanged()) {
            switch (direction) {
                case Undo: {
                    this.undoStack.push(diff);
                    this.trimStack(this.undoStack);
                    break;
                }
                case Redo: {
                    this.redoStack.push(diff);
                    this.trimStack(this.redoStack);
                    break;
                }
            }
            // Unchanged text leaves both the stacks and currentText as they were.
            this.currentText = text;
        }
    }

    private final DiffResult undoOrRedo(final Stack<DiffResult> stack, final HistoryDirection direction) {
        final DiffResult pop = stack.pop();
        final String currentText = this.currentText;
        Intrinsics.checkNotNull(pop);
        final String applyDiff = this.applyDiff(currentText, pop);
        final String s = applyDiff;
        this.recordChange(direction.opposite(), applyDiff);
        // The caller gets the diff index together with the whole new text, not the stored tail.
        return new DiffResult(pop.getIndex(), s);
    }

    // Replaces everything from the diff's index up to the end of the current text with the stored text.
    private final String applyDiff(final String $this$applyDiff, final DiffResult diff) {
        // Example: replacing from index 2 to the end of abXY with c gives abc.
        return StringsKt.replaceRange($this$applyDiff, diff.getIndex(), this.currentText.length(), diff.getText()).toString();
    }

    private final void trimStack(final Stack<DiffResult> $this$trimStack) {
        // Removal starts at the bottom, so the oldest steps are dropped first; with maxSize 0
        // nothing is kept.
        while ($this$trimStack.size() > this.maxSize) {
            kotlin.collections.CollectionsKt.removeFirst($this$trimStack);
        }
    }
    
    public final boolean canPerform(final HistoryDirection type) {
        Intrinsics.checkNotNullParameter(type, "type");
        switch (type) {
            case Undo: {
                return !this.undoStack.isEmpty();
            }
            case Redo: {
                return !this.redoStack.isEmpty();
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    public final DiffResult perform(final HistoryDirection type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Returns null when the requested stack is empty, so canPerform tells beforehand whether a
        // result will come.
        return (type == HistoryDirection.Undo && !this.undoStack.isEmpty()) ? this.undoOrRedo(this.undoStack, type) : ((type == HistoryDirection.Redo && !this.redoStack.isEmpty()) ? this.undoOrRedo(this.redoStack, type) : null);
    }

    public final void recordText(final String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        if (!Intrinsics.areEqual(text, this.currentText)) {
            this.recordChange(HistoryDirection.Undo, text);
            // Any new edit clears redo, because those diffs were taken against an earlier text.
            this.redoStack.clear();
        }
    }
}
