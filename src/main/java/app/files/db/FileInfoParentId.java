/*
 * Wraps one nullable parent id as a value with equality, hash and string form. Two instances are
 * equal when both ids are null or both hold the same number.
 */
package app.files.db;

import kotlin.jvm.internal.Intrinsics;

public final class FileInfoParentId {
    private final Integer parentId;

    public FileInfoParentId(Integer parentId) {
        super();
        this.parentId = parentId;
    }

    public final Integer getParentId() {
        return this.parentId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FileInfoParentId)) {
            return false;
        } else {
            FileInfoParentId that = (FileInfoParentId)other;
            return Intrinsics.areEqual(this.parentId, that.parentId);
        }
    }

    @Override
    public int hashCode() {
        Integer parentId = this.parentId;
        // A null parent hashes to 0, the same as parent 0, but equals still tells them apart.
        return parentId == null ? 0 : parentId.hashCode();
    }

    @Override
    public String toString() {
        return "FileInfoParentId(parentId=" + this.parentId + ")";
    }
}
