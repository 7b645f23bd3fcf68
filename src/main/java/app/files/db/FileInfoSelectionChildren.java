/*
 * Immutable value for a row's id, root id, nullable parent id, directory and a count, compared,
 * hashed and printed field by field.
 */
package app.files.db;

import kotlin.jvm.internal.Intrinsics;

public final class FileInfoSelectionChildren {
    private final int id;
    private final String rootId;
    private final Integer parentId;
    private final String directory;
    private final int count;

    public FileInfoSelectionChildren(int id, String rootId, Integer parentId, String directory, int count) {
        // rootId and directory must be non-null and the checks throw otherwise; only parentId may
        // be null.
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        Intrinsics.checkNotNullParameter(directory, "directory");
        this.id = id;
        this.rootId = rootId;
        this.parentId = parentId;
        this.directory = directory;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getDirectory() {
        return this.directory;
    }

    public final int getId() {
        return this.id;
    }

    public final Integer getParentId() {
        return this.parentId;
    }

    public final String getRootId() {
        return this.rootId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FileInfoSelectionChildren)) {
            return false;
        } else {
            FileInfoSelectionChildren that = (FileInfoSelectionChildren)other;
            // id is checked first as the cheapest test; rootId, parentId and directory go through
            // areEqual, and count is compared last.
            if (this.id != that.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.rootId, that.rootId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.parentId, that.parentId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.directory, that.directory)) {
                return false;
            } else {
                return this.count == that.count;
            }
        }
    }

    @Override
    public int hashCode() {
        // For id 2, rootId hash r, parentId null, directory hash d and count 5 this gives (((62 +
        // r) * 31 + 0) * 31 + d) * 31 + 5.
        int result = (Integer.hashCode(this.id) * 31 + this.rootId.hashCode()) * 31;
        Integer parentId = this.parentId;
        return ((result + (parentId == null ? 0 : parentId.hashCode())) * 31 + this.directory.hashCode()) * 31 + Integer.hashCode(this.count);
    }

    @Override
    public String toString() {
        return "FileInfoSelectionChildren(id=" + this.id + ", rootId=" + this.rootId + ", parentId=" + this.parentId + ", directory=" + this.directory + ", count=" + this.count + ")";
    }
}
