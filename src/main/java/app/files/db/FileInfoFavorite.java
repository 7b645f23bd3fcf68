/*
 * Immutable value holding a file row's id, optional parent id, directory and favorite flag.
 * Equality, hashing and toString all go field by field. The companion builds one by copying those
 * four fields from a FileInfo.
 */
package app.files.db;

import model.FileInfo;
import kotlin.jvm.internal.Intrinsics;

public final class FileInfoFavorite {
    /**
     * Created once when the class loads, giving fromFileInfo a static-style entry point.
     */
    public static final FileInfoFavoriteCompanion Companion = new FileInfoFavoriteCompanion(null);
    private final int id;
    private final Integer parentId;
    private final String directory;
    private final boolean favorite;

    public FileInfoFavorite(int id, Integer parentId, String directory, boolean favorite) {
        // directory must be non-null and the check throws otherwise; parentId may be null.
        Intrinsics.checkNotNullParameter(directory, "directory");
        this.id = id;
        this.parentId = parentId;
        this.directory = directory;
        this.favorite = favorite;
    }

    public final String getDirectory() {
        return this.directory;
    }

    public final boolean isFavorite() {
        return this.favorite;
    }

    public final int getId() {
        return this.id;
    }

    public final Integer getParentId() {
        return this.parentId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FileInfoFavorite)) {
            return false;
        } else {
            FileInfoFavorite copy = (FileInfoFavorite)other;
            // Fields are compared in declaration order; areEqual treats two null parent ids as
            // equal.
            if (this.id != copy.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.parentId, copy.parentId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.directory, copy.directory)) {
                return false;
            } else {
                return this.favorite == copy.favorite;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields with factor 31. For id 1, parentId null, directory hash d and favorite
        // true this gives ((31 + 0) * 31 + d) * 31 + 1231.
        int result = Integer.hashCode(this.id) * 31;
        Integer parentId = this.parentId;
        return ((result + (parentId == null ? 0 : parentId.hashCode())) * 31 + this.directory.hashCode()) * 31 + Boolean.hashCode(this.favorite);
    }

    @Override
    public String toString() {
        return "FileInfoFavorite(id=" + this.id + ", parentId=" + this.parentId + ", directory=" + this.directory + ", favorite=" + this.favorite + ")";
    }

    public static final class FileInfoFavoriteCompanion {

        /**
         * This public constructor ignores its marker and delegates to the private one; the
         * Companion field passes null.
         */
        public FileInfoFavoriteCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private FileInfoFavoriteCompanion() {}

        /**
         * Rejects a null fileInfo, and the constructor throws if fileInfo.getDirectory() is null.
         */
        public final FileInfoFavorite fromFileInfo(FileInfo fileInfo) {
            Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
            return new FileInfoFavorite(fileInfo.getId(), fileInfo.getParentId(), fileInfo.getDirectory(), fileInfo.isFavorite());
        }
    }
}
