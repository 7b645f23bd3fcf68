/*
 * Two history directions, Undo and Redo, each able to name the other.
 */
package editor.undo;

import kotlin.NoWhenBranchMatchedException;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HistoryDirection
{
    Undo, 
    Redo;
    
    private static final EnumEntries entries;
    
    /**
     * TextHistory uses the result to record each undo's reverse step for redo, and each redo's
     * reverse step for undo.
     */
    public final HistoryDirection opposite() {
        switch (this) {
            case Undo: {
                return HistoryDirection.Redo;
            }
            case Redo: {
                return HistoryDirection.Undo;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
    
    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
