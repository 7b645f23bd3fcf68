/*
 * Immutable line and column pair compared by value; -1 in either coordinate marks the position as
 * not valid, and the mask constructor builds such positions by default.
 */
package app.fileversions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CursorPosition
{
    private final int line;
    private final int column;
    
    public CursorPosition(final int line, final int column) {
        this.line = line;
        this.column = column;
    }
    
    // Default-argument constructor: bits 1 and 2 of mask set line and column to -1.
    public CursorPosition(final int line, final int column, final int mask, final DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : line, (mask & 2) != 0 ? -1 : column);
    }
    
    /**
     * Only -1 counts as missing, so other negative values still report valid; for example (-1, 5)
     * is invalid and (0, 0) is valid.
     */
    public final boolean isValid() {
        return this.line != -1 && this.column != -1;
    }
    
    public final int getColumn() {
        return this.column;
    }

    public final int getLine() {
        return this.line;
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CursorPosition)) {
            return false;
        }
        final CursorPosition cursorPosition = (CursorPosition)other;
        if (this.line != cursorPosition.line) {
            return false;
        }
        return this.column == cursorPosition.column;
    }
    
    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so (2, 3) hashes to 2 * 31 + 3 = 65.
        return Integer.hashCode(this.line) * 31 + Integer.hashCode(this.column);
    }
    
    @Override
    public String toString() {
        return "CursorData(line=" + this.line + ", column=" + this.column + ")";
    }
}
