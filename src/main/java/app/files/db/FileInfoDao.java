/*
 * Declares the queries over FileInfo rows in Kotlin suspend form: each method takes a Continuation
 * and returns Object, which is either the result or the suspension marker. Methods look up single
 * rows or lists by id, path, root, parent, sync type, hash and search text, alongside insert,
 * update and delete calls. Some return narrower projections: FileInfoFavorite, FileInfoParentId
 * and FileInfoSelectionChildren. DefaultImpls holds the static bridges that Kotlin callers go
 * through when they leave out arguments. These bridges fill each omitted parameter with a fixed
 * number or with a value from DriveSettings or FileInfoDefaults, then call the real method.
 */
package app.files.db;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import model.FileInfo;
import drive.settings.DriveSettings;

import java.util.List;

public interface FileInfoDao {

    Object loadById(int id, Continuation<? super FileInfo> continuation);

    Object findByPath(String path, Continuation<? super FileInfo> continuation);

    /** The item at [path] of the root [rootId]. */
    Object findByPath(String rootId, String path, Continuation<? super FileInfo> continuation);

    /**
     * If syncTypes or filters are left out, the bridge fills them from
     * DriveSettings.getSyncTypes() and FileInfoDefaults.filters().
     */
    Object searchExistingInFolderPreliminary(String query, String rootId, String directory, int limit, List syncTypes, List filters, Continuation<? super List<FileInfo>> continuation);

    Object loadByRootIdAndSyncType(String rootId, int syncType, Continuation<? super List<FileInfo>> continuation);

    Object deleteById(int id, Continuation<? super Unit> continuation);

    Object loadByRootId(String rootId, Continuation<? super List<FileInfo>> continuation);

    Object loadAll(Continuation<? super List<FileInfo>> continuation);

    Object insert(FileInfo[] fileInfos, Continuation<? super List<Long>> continuation);

    Object loadByPath(String rootId, String directory, String fileName, Continuation<? super FileInfo> continuation);

    Object deleteByRootId(String rootId, Continuation<? super Unit> continuation);

    Object loadByDirectory(String rootId, String directory, Continuation<? super FileInfo> continuation);

    Object searchInFolder(String query, String rootId, String directory, Continuation<? super List<FileInfo>> continuation);

    Object loadChildrenByDirectory(String rootId, String directory, Continuation<? super List<FileInfo>> continuation);

    Object loadByParentId(int parentId, Continuation<? super List<FileInfo>> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object countByParentId(int parentId, Continuation<? super Integer> continuation);

    Object loadByHashcode(String hashcode, Continuation<? super List<FileInfo>> continuation);

    Object loadFavorite(int id, Continuation<? super FileInfoFavorite> continuation);

    Object loadRootIds(Continuation<? super List<String>> continuation);

    Object searchByName(String query, String rootId, Continuation<? super List<FileInfo>> continuation);

    Object loadByAssetUri(String assetUri, Continuation<? super FileInfo> continuation);

    Object loadByIds(List ids, Continuation<? super List<FileInfo>> continuation);

    Object searchFavoritesPreliminary(String query, int limit, List syncTypes, List filters, Continuation<? super List<FileInfo>> continuation);

    Object loadRecentlyOpenedOrModifiedMedia(int limit, long since, Continuation<? super List<FileInfo>> continuation);

    /**
     * Omitted sync types become 7 and 5 through the bridge; rootId has no default.
     */
    Object loadImported(String rootId, int syncType, int otherSyncType, Continuation<? super List<FileInfo>> continuation);

    Object searchOfflinePreliminary(String query, int limit, List syncTypes, List filters, Continuation<? super List<FileInfo>> continuation);

    Object deleteByDirectory(String rootId, String directory, Continuation<? super Unit> continuation);

    Object searchRecentlyOpenedOrModified(String query, int limit, List filters, long since, Continuation<? super List<FileInfo>> continuation);

    Object searchFavoriteMedia(String query, int limit, List filters, Continuation<? super List<FileInfo>> continuation);

    /**
     * parentId is a boxed Integer, so callers may pass null.
     */
    Object loadByParentIdAndFileName(Integer parentId, String fileName, Continuation<? super FileInfo> continuation);

    Object update(FileInfo[] fileInfos, Continuation<? super Unit> continuation);

    Object countBySyncType(int syncType, Continuation<? super Integer> continuation);

    Object delete(FileInfo[] fileInfos, Continuation<? super Unit> continuation);

    Object loadFavorites(Continuation<? super List<FileInfoFavorite>> continuation);

    Object loadParentId(int id, Continuation<? super FileInfoParentId> continuation);

    Object updateFileName(int id, String fileName, Continuation<? super Unit> continuation);

    Object loadSelectionChildren(int parentId, Continuation<? super List<FileInfoSelectionChildren>> continuation);

    Object searchRecentlyOpenedOrModifiedMedia(String query, int limit, List filters, long since, Continuation<? super List<FileInfo>> continuation);

    Object updateDirectory(String rootId, String oldDirectory, String newDirectory, Continuation<? super Unit> continuation);

    Object searchExistingPreliminary(String query, int limit, List syncTypes, List filters, Continuation<? super List<FileInfo>> continuation);

    Object loadChildren(int parentId, Continuation<? super List<FileInfo>> continuation);

    Object countByRootId(String rootId, Continuation<? super Integer> continuation);

    Object markDeleted(int id, Continuation<? super Unit> continuation);

    Object searchImages(String query, int limit, List filters, Continuation<? super List<FileInfo>> continuation);

    /**
     * parentId is a boxed Integer, so callers may pass null.
     */
    Object loadSiblings(Integer parentId, Continuation<? super List<FileInfo>> continuation);

    Object loadByFileName(String fileName, Continuation<? super FileInfo> continuation);

    Object loadRecentlyOpenedOrModified(int limit, long since, Continuation<? super List<FileInfo>> continuation);

    /**
     * An omitted syncTypes becomes the list [9, 8] through the bridge.
     */
    Object hasErrorInDescendant(String rootId, String directory, List syncTypes, Continuation<? super Boolean> continuation);

    Object searchOfflineMedia(String query, int limit, List filters, Continuation<? super List<FileInfo>> continuation);

    Object loadByMissingRootId(String rootId, Continuation<? super List<FileInfo>> continuation);

    Object loadOffline(Continuation<? super List<FileInfo>> continuation);

    Object loadRoot(String rootId, Continuation<? super FileInfo> continuation);

    /**
     * An omitted syncType becomes 8 through the bridge.
     */
    Object loadQuotaExceeded(String rootId, int syncType, Continuation<? super List<FileInfo>> continuation);

    Object deleteByIds(List ids, Continuation<? super Unit> continuation);

    Object loadUnsynced(Continuation<? super List<FileInfo>> continuation);

    Object loadBySyncType(int syncType, Continuation<? super List<FileInfo>> continuation);

    Object countAll(Continuation<? super Integer> continuation);

    Object loadMissingHashcode(Continuation<? super List<FileInfo>> continuation);

    /** The download cache: files not kept offline with more than [offset] bytes received, most recently used first. */
    Object loadDownloads(int offset, Continuation<? super List<FileInfo>> continuation);

    /** Every row below the folder with the given id, at any depth. */
    Object loadDescendants(int id, Continuation<? super List<FileInfo>> continuation);

    /** The image and video files that are not deleted. */
    Object loadMedia(Continuation<? super List<FileInfo>> continuation);

    /** The ids of the rows of a root whose directory matches a LIKE pattern. */
    Object loadByDirectoryAndName(String rootId, String directoryPattern, Continuation<? super List<Integer>> continuation);

    /**
     * In every bridge, a non-null handler throws UnsupportedOperationException, because a super
     * call with default arguments cannot be served here. Otherwise bit k of mask, with values 1,
     * 2, 4, 8, 0x10 and 0x20, marks the k-th parameter after $this as omitted. A set bit swaps in
     * that parameter's default, and bits for parameters without a default are ignored.
     */
    abstract class DefaultImpls {
        public static Object hasErrorInDescendant$default(FileInfoDao $this, String rootId, String directory, List syncTypes, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: hasErrorInDescendant");
            }
            // Only syncTypes (bit 4) has a default, listOf(9, 8). With mask 4, rootId and
            // directory pass through and the list [9, 8] is sent; with mask 0, the caller's list
            // is sent.
            return $this.hasErrorInDescendant(rootId, directory, (mask & 4) != 0 ? CollectionsKt.listOf(new Integer[]{Integer.valueOf(9), Integer.valueOf(8)}) : syncTypes, continuation);
        }

        public static Object loadByMissingRootId$default(FileInfoDao $this, String rootId, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadByMissingRootId");
            }
            // Bit 1 replaces rootId with the empty string; any other mask passes rootId through
            // unchanged.
            return $this.loadByMissingRootId((mask & 1) != 0 ? "" : rootId, continuation);
        }

        public static Object loadDownloads$default(FileInfoDao $this, int offset, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadDownloads");
            }
            // Bit 1 makes offset 0; mask 0 keeps the caller's offset.
            return $this.loadDownloads((mask & 1) != 0 ? 0 : offset, continuation);
        }

        public static Object loadImported$default(FileInfoDao $this, String rootId, int syncType, int otherSyncType, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadImported");
            }
            // rootId is bit 1 and has no default. Bit 2 gives syncType 7 and bit 4 gives
            // otherSyncType 5, so mask 6 calls loadImported(rootId, 7, 5), while mask 2 keeps the
            // caller's otherSyncType.
            return $this.loadImported(rootId, (mask & 2) != 0 ? 7 : syncType, (mask & 4) != 0 ? 5 : otherSyncType, continuation);
        }

        public static Object loadQuotaExceeded$default(FileInfoDao $this, String rootId, int syncType, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadQuotaExceeded");
            }
            // Bit 2 gives syncType 8; rootId, bit 1, is always passed as given.
            return $this.loadQuotaExceeded(rootId, (mask & 2) != 0 ? 8 : syncType, continuation);
        }

        public static Object loadRecentlyOpenedOrModified$default(FileInfoDao $this, int limit, long since, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadRecentlyOpenedOrModified");
            }
            // Bit 1 gives limit 100 and bit 2 takes since from DriveSettings.getRecentSince().
            // That value is read on each call, so it follows the setting at call time. Mask 3 sets
            // both; mask 1 keeps the caller's since.
            return $this.loadRecentlyOpenedOrModified((mask & 1) != 0 ? 100 : limit, (mask & 2) != 0 ? DriveSettings.INSTANCE.getRecentSince() : since, continuation);
        }

        public static Object loadRecentlyOpenedOrModifiedMedia$default(FileInfoDao $this, int limit, long since, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadRecentlyOpenedOrModifiedMedia");
            }
            // Same defaults as loadRecentlyOpenedOrModified: bit 1 gives limit 100, and bit 2
            // gives since from getRecentSince(), read at call time.
            return $this.loadRecentlyOpenedOrModifiedMedia((mask & 1) != 0 ? 100 : limit, (mask & 2) != 0 ? DriveSettings.INSTANCE.getRecentSince() : since, continuation);
        }

        public static Object searchExistingInFolderPreliminary$default(FileInfoDao $this, String query, String rootId, String directory, int limit, List syncTypes, List filters, Continuation continuation, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchExistingInFolderPreliminary");
            }
            // Six parameters, so the defaults sit on high bits. Bit 0x10 takes syncTypes from
            // DriveSettings.getSyncTypes() and bit 0x20 takes filters from
            // FileInfoDefaults.filters(). Mask 0x30 fills both, while query, rootId, directory and
            // limit (bits 1 to 8) have no default.
            return $this.searchExistingInFolderPreliminary(query, rootId, directory, limit, (mask & 0x10) != 0 ? DriveSettings.INSTANCE.getSyncTypes() : syncTypes, (mask & 0x20) != 0 ? FileInfoDefaults.filters() : filters, continuation);
        }

        public static Object searchExistingPreliminary$default(FileInfoDao $this, String query, int limit, List syncTypes, List filters, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchExistingPreliminary");
            }
            // Bit 4 fills syncTypes from DriveSettings and bit 8 fills filters from
            // FileInfoDefaults; query and limit must be given.
            return $this.searchExistingPreliminary(query, limit, (mask & 4) != 0 ? DriveSettings.INSTANCE.getSyncTypes() : syncTypes, (mask & 8) != 0 ? FileInfoDefaults.filters() : filters, continuation);
        }

        public static Object searchFavoriteMedia$default(FileInfoDao $this, String query, int limit, List filters, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchFavoriteMedia");
            }
            // Only filters, bit 4, has a default, from FileInfoDefaults.filters().
            return $this.searchFavoriteMedia(query, limit, (mask & 4) != 0 ? FileInfoDefaults.filters() : filters, continuation);
        }

        public static Object searchFavoritesPreliminary$default(FileInfoDao $this, String query, int limit, List syncTypes, List filters, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchFavoritesPreliminary");
            }
            // Bit 4 fills syncTypes from DriveSettings and bit 8 fills filters from
            // FileInfoDefaults, as in searchExistingPreliminary.
            return $this.searchFavoritesPreliminary(query, limit, (mask & 4) != 0 ? DriveSettings.INSTANCE.getSyncTypes() : syncTypes, (mask & 8) != 0 ? FileInfoDefaults.filters() : filters, continuation);
        }

        public static Object searchImages$default(FileInfoDao $this, String query, int limit, List filters, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchImages");
            }
            // Only filters, bit 4, has a default, from FileInfoDefaults.filters().
            return $this.searchImages(query, limit, (mask & 4) != 0 ? FileInfoDefaults.filters() : filters, continuation);
        }

        public static Object searchOfflineMedia$default(FileInfoDao $this, String query, int limit, List filters, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchOfflineMedia");
            }
            // Only filters, bit 4, has a default, from FileInfoDefaults.filters().
            return $this.searchOfflineMedia(query, limit, (mask & 4) != 0 ? FileInfoDefaults.filters() : filters, continuation);
        }

        public static Object searchOfflinePreliminary$default(FileInfoDao $this, String query, int limit, List syncTypes, List filters, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchOfflinePreliminary");
            }
            // Bit 4 fills syncTypes from DriveSettings and bit 8 fills filters from
            // FileInfoDefaults.
            return $this.searchOfflinePreliminary(query, limit, (mask & 4) != 0 ? DriveSettings.INSTANCE.getSyncTypes() : syncTypes, (mask & 8) != 0 ? FileInfoDefaults.filters() : filters, continuation);
        }

        public static Object searchRecentlyOpenedOrModified$default(FileInfoDao $this, String query, int limit, List filters, long since, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchRecentlyOpenedOrModified");
            }
            // Bit 4 fills filters from FileInfoDefaults and bit 8 fills since from
            // getRecentSince(). Unlike loadRecentlyOpenedOrModified, limit (bit 2) has no default
            // here.
            return $this.searchRecentlyOpenedOrModified(query, limit, (mask & 4) != 0 ? FileInfoDefaults.filters() : filters, (mask & 8) != 0 ? DriveSettings.INSTANCE.getRecentSince() : since, continuation);
        }

        public static Object searchRecentlyOpenedOrModifiedMedia$default(FileInfoDao $this, String query, int limit, List filters, long since, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchRecentlyOpenedOrModifiedMedia");
            }
            // Bit 4 fills filters and bit 8 fills since, as in searchRecentlyOpenedOrModified;
            // query and limit must be given.
            return $this.searchRecentlyOpenedOrModifiedMedia(query, limit, (mask & 4) != 0 ? FileInfoDefaults.filters() : filters, (mask & 8) != 0 ? DriveSettings.INSTANCE.getRecentSince() : since, continuation);
        }
    }
}
