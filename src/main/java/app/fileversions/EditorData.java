/*
 * Immutable snapshot of editor screen state: whether the text changed, search mode with its query,
 * result list and selected target, goto mode with its query, undo and redo availability, and
 * pending create and save flags. A new state comes from copy or from copy$default, which takes
 * unchanged fields from the previous instance, so callers replace whole snapshots instead of
 * mutating one. needsSave folds the text-changed and save-pending flags into one answer.
 */
package app.fileversions;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditorData
{
    private final boolean textChanged;
    private final boolean searching;
    private final String searchQuery;
    /**
     * Integer entries of the current search; the caller's list is stored as given, not copied, so
     * later changes to that list show through this snapshot.
     */
    private final List<Integer> searchResults;
    /**
     * Selected search target; the default-argument constructor fills in -1 when it is not given,
     * and nothing here checks it against the size of searchResults.
     */
    private final int searchTargetIndex;
    private final boolean gotoMode;
    private final String gotoQuery;
    private final boolean canUndo;
    private final boolean canRedo;
    private final boolean createPending;
    private final boolean savePending;
    
    public EditorData(final boolean hasTextChanged, final boolean isSearch, final String searchQuery, final List<Integer> searchResults, final int searchTargetIndex, final boolean isGoto, final String gotoQuery, final boolean canUndo, final boolean canRedo, final boolean createPending, final boolean savePending) {
        // The three reference values must be non-null; the booleans and the int need no check.
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(searchResults, "searchResults");
        Intrinsics.checkNotNullParameter(gotoQuery, "gotoQuery");
        this.textChanged = hasTextChanged;
        this.searching = isSearch;
        this.searchQuery = searchQuery;
        this.searchResults = searchResults;
        this.searchTargetIndex = searchTargetIndex;
        this.gotoMode = isGoto;
        this.gotoQuery = gotoQuery;
        this.canUndo = canUndo;
        this.canRedo = canRedo;
        this.createPending = createPending;
        this.savePending = savePending;
    }
    
    // Default-argument constructor: every set bit of mask replaces the matching argument with its default.
    public EditorData(final boolean hasTextChanged, final boolean isSearch, final String searchQuery, final List<Integer> searchResults, final int searchTargetIndex, final boolean isGoto, final String gotoQuery, final boolean canUndo, final boolean canRedo, final boolean createPending, final boolean savePending, final int mask, final DefaultConstructorMarker marker) {
        // Defaults are false, empty strings, an empty list and -1; for example mask 0x18 yields an
        // empty searchResults and searchTargetIndex -1 while every other value comes from the
        // arguments.
        this((mask & 0x1) != 0 ? false : hasTextChanged,
                (mask & 0x2) != 0 ? false : isSearch,
                (mask & 0x4) != 0 ? "" : searchQuery,
                (mask & 0x8) != 0 ? kotlin.collections.CollectionsKt.emptyList() : searchResults,
                (mask & 0x10) != 0 ? -1 : searchTargetIndex,
                (mask & 0x20) != 0 ? false : isGoto,
                (mask & 0x40) != 0 ? "" : gotoQuery,
                (mask & 0x80) != 0 ? false : canUndo,
                (mask & 0x100) != 0 ? false : canRedo,
                (mask & 0x200) != 0 ? false : createPending,
                (mask & 0x400) != 0 ? false : savePending);
    }
    
    /**
     * Here a set bit means take the existing field from editorData and ignore the argument; for
     * example mask 0x7FE with hasTextChanged true keeps ten fields and sets only textChanged to
     * true. The trailing Object parameter is not read.
     */
    public static EditorData copy$default(final EditorData editorData, final boolean hasTextChanged, final boolean isSearch, final String searchQuery, final List<Integer> searchResults, final int searchTargetIndex, final boolean isGoto, final String gotoQuery, final boolean canUndo, final boolean canRedo, final boolean createPending, final boolean savePending, final int mask, final Object unused) {
        return editorData.copy((mask & 0x1) != 0 ? editorData.textChanged : hasTextChanged,
                (mask & 0x2) != 0 ? editorData.searching : isSearch,
                (mask & 0x4) != 0 ? editorData.searchQuery : searchQuery,
                (mask & 0x8) != 0 ? editorData.searchResults : searchResults,
                (mask & 0x10) != 0 ? editorData.searchTargetIndex : searchTargetIndex,
                (mask & 0x20) != 0 ? editorData.gotoMode : isGoto,
                (mask & 0x40) != 0 ? editorData.gotoQuery : gotoQuery,
                (mask & 0x80) != 0 ? editorData.canUndo : canUndo,
                (mask & 0x100) != 0 ? editorData.canRedo : canRedo,
                (mask & 0x200) != 0 ? editorData.createPending : createPending,
                (mask & 0x400) != 0 ? editorData.savePending : savePending);
    }
    
    /**
     * Builds a fresh instance from exactly the given values, repeating the constructor's non-null
     * checks; nothing from this instance is carried over.
     */
    public final EditorData copy(final boolean hasTextChanged, final boolean isSearch, final String searchQuery, final List<Integer> searchResults, final int searchTargetIndex, final boolean isGoto, final String gotoQuery, final boolean canUndo, final boolean canRedo, final boolean createPending, final boolean savePending) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(searchResults, "searchResults");
        Intrinsics.checkNotNullParameter(gotoQuery, "gotoQuery");
        return new EditorData(hasTextChanged, isSearch, searchQuery, searchResults, searchTargetIndex, isGoto, gotoQuery, canUndo, canRedo, createPending, savePending);
    }
    
    /**
     * All eleven fields take part; searchResults compares by list equality, element by element, so
     * an equal but distinct list still matches.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditorData)) {
            return false;
        }
        final EditorData editorData = (EditorData)other;
        if (this.textChanged != editorData.textChanged) {
            return false;
        }
        if (this.searching != editorData.searching) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchQuery, editorData.searchQuery)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchResults, editorData.searchResults)) {
            return false;
        }
        if (this.searchTargetIndex != editorData.searchTargetIndex) {
            return false;
        }
        if (this.gotoMode != editorData.gotoMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gotoQuery, editorData.gotoQuery)) {
            return false;
        }
        if (this.canUndo != editorData.canUndo) {
            return false;
        }
        if (this.canRedo != editorData.canRedo) {
            return false;
        }
        if (this.createPending != editorData.createPending) {
            return false;
        }
        return this.savePending == editorData.savePending;
    }
    
    @Override
    public int hashCode() {
        // Same 31-based fold over all eleven fields in declaration order; Boolean.hashCode adds
        // 1231 for true and 1237 for false.
        return (((((((((Boolean.hashCode(this.textChanged) * 31 + Boolean.hashCode(this.searching)) * 31 + this.searchQuery.hashCode()) * 31 + this.searchResults.hashCode()) * 31 + Integer.hashCode(this.searchTargetIndex)) * 31 + Boolean.hashCode(this.gotoMode)) * 31 + this.gotoQuery.hashCode()) * 31 + Boolean.hashCode(this.canUndo)) * 31 + Boolean.hashCode(this.canRedo)) * 31 + Boolean.hashCode(this.createPending)) * 31 + Boolean.hashCode(this.savePending);
    }
    
    @Override
    public String toString() {
        return "EditorData(hasTextChanged=" + this.textChanged + ", isSearch=" + this.searching + ", searchQuery=" + this.searchQuery + ", searchResults=" + this.searchResults
                + ", searchTargetIndex=" + this.searchTargetIndex + ", isGoto=" + this.gotoMode + ", gotoQuery=" + this.gotoQuery + ", canUndo=" + this.canUndo + ", canRedo="
                + this.canRedo + ", createPending=" + this.createPending + ", savePending=" + this.savePending + ")";
    }
    
    public final boolean getGotoMode() {
        return this.gotoMode;
    }
    
    public final String getGotoQuery() {
        return this.gotoQuery;
    }
    
    public final boolean getSearching() {
        return this.searching;
    }
    
    public final String getSearchQuery() {
        return this.searchQuery;
    }
    
    public final List<Integer> getSearchResults() {
        return this.searchResults;
    }
    
    public final int getSearchTargetIndex() {
        return this.searchTargetIndex;
    }
    
    public final boolean getTextChanged() {
        return this.textChanged;
    }
    
    public final boolean getCanUndo() {
        return this.canUndo;
    }
    
    public final boolean getCanRedo() {
        return this.canRedo;
    }
    
    public final boolean getCreatePending() {
        return this.createPending;
    }
    
    public final boolean getSavePending() {
        return this.savePending;
    }
    
    /**
     * True when the text changed or a save is pending; for example textChanged false with
     * savePending true still needs a save.
     */
    public final boolean needsSave() {
        return this.textChanged || this.savePending;
    }
}
