/*
 * Helpers for '/'-separated directory paths: extracting segments, parents and cumulative prefixes,
 * joining names, and turning directories into display labels. A directory that exactly equals a
 * StorageRoot's directory takes its user-facing name from DriveSettings. buildIdPath walks the
 * prefixes from splitPathSegments and prefers such root names over raw segments.
 */
package app.drive;

import drive.settings.DriveSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class PathUtils {
    /**
     * Empty pieces from leading, trailing or doubled slashes are dropped, so "/a//b/" gives "b". A
     * path with no segment, such as "/", makes CollectionsKt.last throw NoSuchElementException.
     */
    public static final String lastPathSegment(String path) {
        List parts = StringsKt.split(path, new char[]{'/'}, false, 0);
        ArrayList filtered = new ArrayList();
        for (Object obj : parts) {
            String it = (String) obj;
            if (!(it.length() > 0)) {
                it = null;
            }
            if (it != null) {
                filtered.add(it);
            }
        }
        return (String) CollectionsKt.last(filtered);
    }

    /** The first non-empty segment of a '/'-separated path. */
    public static final String firstPathSegment(String path) {
        for (String segment : StringsKt.split(path, new char[]{'/'}, false, 0)) {
            if (segment.length() > 0) {
                return segment;
            }
        }
        throw new NoSuchElementException("no segment in " + path);
    }

    /**
     * Cuts at the last '/', so "/a/b" gives "/a" and "/a/b/" gives "/a/b". A top-level path such
     * as "/a" leaves an empty string, which becomes "/".
     */
    public static final String parentDirectory(String path) {
        String substring = path.substring(0, StringsKt.lastIndexOf(path, '/', StringsKt.getLastIndex(path), false));
        if (!(substring.length() > 0)) {
            substring = null;
        }
        return substring == null ? "/" : substring;
    }

    public static final boolean isRootPath(String directory) {
        return Intrinsics.areEqual(directory, "/");
    }

    /**
     * Returns null when the directory is not exactly a root's directory, or when no name is stored
     * under that root's setting key.
     */
    public static final String getRootName(String directory) {
        StorageRoot root = findRootByDirectory(directory);
        if (root != null) {
            return DriveSettings.INSTANCE.getString2(root.getSettingKey(), null);
        }
        return null;
    }

    public static final String getDisplayName(String directory) {
        String rootName = getRootName(directory);
        if (rootName == null) {
            rootName = DriveFileUtils.normalizePath(directory);
        }
        return rootName;
    }

    /**
     * For a non-root directory, each cumulative prefix that is a root directory with a stored name
     * contributes that name, shortened by DisplayPaths.shorten unless that returns null. Every
     * other prefix contributes its own "/segment". The labels are appended in path order to the
     * label for rootId, with no length limit.
     */
    public static final String buildIdPath(String rootId, String directory) {
        String rootName = RootNamesKt.getRootLabelById(rootId);
        if (!isRootPath(directory)) {
            Map pathItems = splitPathSegments(directory);
            Collection arrayList = new ArrayList(pathItems.size());
            for (Map.Entry entry : (Set<Map.Entry>) pathItems.entrySet()) {
                String segmentRootName = getRootName((String) entry.getKey());
                String label;
                if (segmentRootName == null || (label = DisplayPaths.shorten(segmentRootName)) == null) {
                    label = (String) entry.getValue();
                }
                arrayList.add(label);
            }
            rootName = rootName + CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
        }
        return rootName;
    }

    /**
     * Maps each cumulative prefix to its last segment in path order; for example, "/a/b" gives
     * {"/a" → "/a", "/a/b" → "/b"}. Blank segments are skipped. The LinkedHashMap keeps insertion
     * order, so its last key is always the previous prefix.
     */
    public static final Map splitPathSegments(String path) {
        Map map = new LinkedHashMap();
        List arrayList = new ArrayList();
        for (Object obj : StringsKt.split(path, new char[]{'/'}, false, 0)) {
            if (!StringsKt.isBlank((String) obj)) {
                arrayList.add(obj);
            }
        }
        for (Object obj : arrayList) {
            String str = (String) obj;
            String key;
            if (!map.isEmpty()) {
                key = (String) CollectionsKt.last((Iterable) map.keySet());
            } else {
                key = "";
            }
            map.put(key + ("/" + str), "/" + str);
        }
        return map;
    }

    public static final StorageRoot findRootByDirectory(String directory) {
        for (StorageRoot root : StorageRoot.values()) {
            if (Intrinsics.areEqual(root.getDirectory(), directory)) {
                return root;
            }
        }
        return null;
    }

    public static final String getDirectoryId(String directory, String rootId) {
        return isRootPath(directory) ? RootNamesKt.getRootLabelById(rootId) : getDisplayName(directory);
    }

    /**
     * "/" and null both act as an empty base, so ("/", "x") gives "/x" and ("/a", "x") gives
     * "/a/x".
     */
    public static final String joinPath(String str, String name) {
        if (isRootPath(str)) {
            str = null;
        }
        if (str == null) {
            str = "";
        }
        return str + "/" + name;
    }
}
