package editor.undo;

import c8.q_2;

import j8.a_2;
import j8.b_2;

public enum HistoryDirection
{
    Undo, 
    Redo;
    
    private static final a_2 entries;
    
    /**
     * Maps a direction to the stack that must receive the inverse step, so an undo records a redo
     * and a redo records an undo.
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
                throw new q_2();
            }
        }
    }
    
    static {
        entries = b_2.a(values());
    }
}
