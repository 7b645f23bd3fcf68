/*
 * Works out which media folders automatic upload watches and turns them into MediaStore
 * selections. Folder lists come from querying the content URI of each active media source. On API
 * 29+ the query reads volume_name and relative_path, and below that it reads the _data file path.
 * The rows are then counted per folder and merged across sources. The upload paths and the known
 * paths are cached in static fields, persisted through DriveSettings and loaded lazily, all under
 * one lock. Class initialisation resolves the camera folder name through the app context, so that
 * context must be ready before this class is first touched.
 */
package app.media.store;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import com.calralia.drive.automaticupload.AutomaticUpload;

import app.drive.CursorExtensionsKt;
import app.drive.LogUtilsKt;
import app.drive.PathUtils;
import app.drive.SdkChecks;

import app.context.AppContext;

import drive.settings.DriveSettings;
import drive.settings.SettingsScope;

import logging.AppLogger;

import app.drive.work.SqlBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AutoUploadPaths {
  private static final String externalRoot;

  static {
    // Assigned here, before folderPattern and rootRegex further down, because their initialisers
    // read externalRoot during class initialisation.
    String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
    externalRoot = absolutePath;
  }

  /**
   * Declared before folderPattern and rootRegex because their initialisers call getFolderName,
   * which reads this field; placed below them it would still be null at that point.
   */
  private static final Lazy folderNameLazy = LazyKt.lazy(FolderNameProvider.INSTANCE);
  /**
   * Cached known folder paths; null until set or loaded, and it stays null while settings hold
   * only an empty set.
   */
  private static Set knownPaths;
  /**
   * Guards knownPaths and uploadPaths; Java monitors are reentrant, so methods already holding it
   * can call the synchronized getters and setters.
   */
  private static final Object lock = new Object();
  /**
   * A folder whose whole path matches one of these patterns is left out of folder counts; the
   * single entry covers a notifications folder under Android/media.
   */
  private static final List excludePatterns = CollectionsKt.listOf(new Regex(".*Android/media/com.google.android.gm/Notifications/.*"));
  /**
   * LIKE pattern for any value that contains the folder name, e.g. %DCIM%.
   */
  private static final String folderPattern = "%" + getFolderName() + "%";
  /**
   * Whole-path regex used when no upload paths are stored: the external root, then anything, then
   * the folder name, then anything.
   */
  private static final Regex rootRegex = new Regex(externalRoot + ".*" + getFolderName() + ".*");
  private static final Function1 regexMatcher = RegexMatcher.INSTANCE;
  /**
   * Chosen once at class load: volume and relative path columns on API 29 and later, the file path
   * column before that.
   */
  public static final String[] projection = SdkChecks.isSdk29Plus() ? new String[]{"_id", "volume_name", "relative_path"} : new String[]{"_id", "_data"};
  /**
   * Cached upload paths; loaded and kept under the same rules as knownPaths.
   */
  private static Set uploadPaths;

  /**
   * Default camera folders, queried with the default selection and grouping, so every count is
   * zero.
   */
  public static final List queryFolders() {
    return queryFolderCounts(buildDefaultSelection(), true);
  }

  public static final void setKnownPaths(Set set) {
    Intrinsics.checkNotNullParameter(set, "_knownPaths");
    // Cache and stored preference are updated in one locked step.
    synchronized (lock) {
      knownPaths = set;
      DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mAutomaticUploadKnownPaths", set, SettingsScope.get());
      Unit unit = Unit.INSTANCE;
    }
  }

  /**
   * A null set clears both the cache and the stored key, so the next getUploadPaths reads settings
   * again and finds nothing.
   */
  public static final void setUploadPaths(Set set) {
    synchronized (lock) {
      uploadPaths = set;
      if (set != null) {
        DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mAutomaticUploadPaths", set, SettingsScope.get());
        AppLogger.INSTANCE.log("new valid automatic upload paths set: " + set);
      } else {
        DriveSettings.INSTANCE.removeKey("com.calralia.drive.model.Settings.mAutomaticUploadPaths");
        AppLogger.INSTANCE.log("valid automatic upload paths cleared");
      }
      Unit unit = Unit.INSTANCE;
    }
  }

  /**
   * Returns the parent folder of a file path by dropping the last '/'-separated segment, e.g.
   * /x/DCIM/Camera/a.jpg gives /x/DCIM/Camera; a path with no '/' gives an empty string.
   */
  public static final String toRelativePath(String path) {
    Intrinsics.checkNotNullParameter(path, "<this>");
    return CollectionsKt.joinToString(CollectionsKt.dropLast(StringsKt.split(path, new char[]{'/'}, false, 0), 1), "/", "", "", -1, "...", null);
  }

  /**
   * Rebuilds an absolute folder path from MediaStore's volume name and relative path, with
   * getVolumeRoot supplying the prefix.
   */
  public static final String joinVolumePath(String relativePath, String volumeName) {
    Intrinsics.checkNotNullParameter(relativePath, "<this>");
    Intrinsics.checkNotNullParameter(volumeName, "volumeName");
    return PathUtils.joinPath(getVolumeRoot(volumeName), relativePath);
  }

  // Groups the folder paths, drops empty and excluded ones; grouped queries report no counts.
  private static final List buildFolderCounts(List list, boolean grouped) {
    Map groups = new LinkedHashMap();
    for (Object item : list) {
      String path = (String) item;
      Object group = groups.get(path);
      if (group == null) {
        group = new ArrayList();
        groups.put(path, group);
      }
      ((List) group).add(item);
    }
    Map filtered = new LinkedHashMap();
    Iterator it = groups.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      // Empty folders come from file paths with no parent, e.g. /a.jpg, and are skipped.
      if (((CharSequence) entry.getKey()).length() > 0) {
        List patterns = excludePatterns;
        // An entry is kept only when the pattern loop reaches its end without any pattern matching
        // the whole path.
        if (patterns == null || !patterns.isEmpty()) {
          Iterator patternIterator = patterns.iterator();
          while (true) {
            if (!patternIterator.hasNext()) {
              filtered.put(entry.getKey(), entry.getValue());
              break;
            } else if (((Regex) patternIterator.next()).matches((CharSequence) entry.getKey())) {
              break;
            }
          }
        } else {
          filtered.put(entry.getKey(), entry.getValue());
        }
      }
    }
    ArrayList counts = new ArrayList(filtered.size());
    Iterator filteredIterator = filtered.entrySet().iterator();
    while (filteredIterator.hasNext()) {
      Map.Entry entry = (Map.Entry) filteredIterator.next();
      // Without grouping the count is the number of rows (files) in that folder, e.g. three images
      // in /x/DCIM/Camera give 3.
      counts.add(new PathCount((String) entry.getKey(), !grouped ? ((List) entry.getValue()).size() : 0));
    }
    return counts;
  }

  public static final Regex getRootRegex() {
    return rootRegex;
  }

  public static final String getFolderName() {
    return (String) folderNameLazy.getValue();
  }

  public static final String buildDefaultSelection() {
    // Uses the volume and relative path columns only when both SDK checks pass; otherwise it
    // matches the file path against the external root followed by the folder pattern, as in _data
    // like '<root>%DCIM%'.
    return (!SdkChecks.isSdk29Plus() || !SdkChecks.isSdk29Latest()) ? "_data like '" + externalRoot + folderPattern + "'" : SqlBuilder.joinAnd(CollectionsKt.listOf(new String[]{"volume_name = 'external_primary'", "relative_path like '" + folderPattern + '\''}));
  }

  /**
   * Loads lazily from settings under the lock; while nothing non-empty is stored, each call reads
   * settings again and returns null.
   */
  public static final Set getKnownPaths() {
    Set set;
    synchronized (lock) {
      set = knownPaths;
      if (set == null) {
        set = loadKnownPaths();
        knownPaths = set;
      }
    }
    return set;
  }

  private static final Set loadKnownPaths() {
    Set stored = DriveSettings.INSTANCE.getStringSet("com.calralia.drive.model.Settings.mAutomaticUploadKnownPaths", SetsKt.emptySet());
    // An empty stored set counts as unset, so callers fall back to their defaults.
    return !stored.isEmpty() ? stored : null;
  }

  public static final String getExternalRoot() {
    return externalRoot;
  }

  public static final String[] getProjection() {
    return projection;
  }

  /**
   * Seeds known paths once: when none are cached or stored, it queries all folders of every active
   * source (no selection, grouped) and stores their paths; a null query result stores nothing.
   */
  public static final void initKnownPaths() {
    synchronized (lock) {
      if (getKnownPaths() == null) {
        Iterable folderCounts = queryFolderCounts$default(null, true, 1, null);
        if (folderCounts != null) {
          Collection paths = new ArrayList(CollectionsKt.collectionSizeOrDefault(folderCounts, 10));
          Iterator it = folderCounts.iterator();
          while (it.hasNext()) {
              paths.add(((PathCount) it.next()).getPath());
          }
          setKnownPaths(CollectionsKt.toSet(paths));
        }
      }
      Unit unit = Unit.INSTANCE;
    }
  }

  /**
   * Returns the stored upload paths, or on first use computes the default camera folders, persists
   * them and returns them; null when neither exists. The lock keeps two callers from both
   * computing and storing defaults.
   */
  public static final Set resolveUploadPaths() {
    synchronized (lock) {
      Set stored = getUploadPaths();
      if (stored == null) {
        Iterable<PathCount> folderCounts = queryFolders();
        if (folderCounts != null) {
          AppLogger.INSTANCE.log("default paths available");
          Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(folderCounts, 10));
          Iterator<PathCount> it = folderCounts.iterator();
          while (it.hasNext()) {
            collection.add(it.next().getPath());
          }
          Set defaults = CollectionsKt.toSet(collection);
          setUploadPaths(defaults);
          return defaults;
        }
        AppLogger.INSTANCE.log("no valid paths available");
      }
      return stored;
    }
  }

  public static final String buildPathSelection(List list) {
    // A null list means the stored upload paths are used, or the folder-name pattern when none are
    // stored.
    if (SdkChecks.isSdk29Plus()) {
      return buildScopedSelection(list);
    }
    return buildLegacySelection(list);
  }

  public static String buildPathSelection$default(List list, int mask, Object marker) {
    // Bit 1 of mask replaces list with null.
    if ((mask & 1) != 0) {
      list = null;
    }
    return buildPathSelection(list);
  }

  /**
   * Each path becomes a prefix match on the file path with single quotes doubled, e.g. /x/DCIM
   * gives _data like '/x/DCIM%', so files in subfolders match too; clauses are joined with OR.
   * With no list and no stored paths it matches any file path containing the folder name.
   */
  private static final String buildLegacySelection(List list) {
    Collection<String> collection = list;
    if (list == null) {
      Set stored = getUploadPaths();
      if (stored == null) {
        return "_data like '" + folderPattern + '\'';
      }
      collection = stored;
    }
    Iterable iterable = collection;
    ArrayList selections = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    Iterator it = iterable.iterator();
    while (it.hasNext()) {
      selections.add("_data like '" + ((String) it.next()).replace("'", "''") + "%'");
    }
    return SqlBuilder.joinOr(selections);
  }

  /**
   * Each path becomes an exact volume and relative path pair, e.g. /storage/1234-ABCD/DCIM gives
   * volume_name = '1234-ABCD' AND relative_path = 'DCIM', so only that folder matches; quotes are
   * doubled and the pairs are joined with OR.
   */
  private static final String buildScopedSelection(List list) {
    Collection<String> collection = list;
    if (list == null) {
      Set stored = getUploadPaths();
      if (stored == null) {
        return "volume_name = 'external_primary' AND relative_path like '" + folderPattern + '\'';
      }
      collection = stored;
    }
    Iterable iterable = collection;
    ArrayList selections = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    Iterator it = iterable.iterator();
    while (it.hasNext()) {
      String path = (String) it.next();
      selections.add(SqlBuilder.joinAnd(CollectionsKt.listOf(new String[]{"volume_name = '" + getVolumeName(path).replace("'", "''") + '\'', "relative_path = '" + getRelativePath(path).replace("'", "''") + '\''})));
    }
    return SqlBuilder.joinOr(selections);
  }

  public static final String getRelativePath(String absolutePath) {
    Intrinsics.checkNotNullParameter(absolutePath, "absolutePath");
    // Skips the volume root and the separator after it; a path equal to the root throws
    // StringIndexOutOfBoundsException.
    String substring = absolutePath.substring(getVolumeRoot(getVolumeName(absolutePath)).length() + 1);
    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
    return substring;
  }

  /**
   * external_primary maps to the device's external storage directory; any other volume maps to
   * /storage/<name>.
   */
  private static final String getVolumeRoot(String volumeName) {
    if (Intrinsics.areEqual(volumeName, "external_primary")) {
      return externalRoot;
    }
    return "/storage/" + volumeName;
  }

  /**
   * Same lazy, locked loading as getKnownPaths, using the upload paths key.
   */
  public static final Set getUploadPaths() {
    Set set;
    synchronized (lock) {
      set = uploadPaths;
      if (set == null) {
        set = loadUploadPaths();
        uploadPaths = set;
      }
    }
    return set;
  }

  private static final Set loadUploadPaths() {
    Set stored = DriveSettings.INSTANCE.getStringSet("com.calralia.drive.model.Settings.mAutomaticUploadPaths", SetsKt.emptySet());
    return !stored.isEmpty() ? stored : null;
  }

  /**
   * Paths under the external root map to external_primary; any other path takes its second
   * non-blank segment, e.g. /storage/1234-ABCD/DCIM gives 1234-ABCD. A path with fewer than two
   * segments throws IndexOutOfBoundsException.
   */
  public static final String getVolumeName(String absolutePath) {
    String volumeName;
    Intrinsics.checkNotNullParameter(absolutePath, "absolutePath");
    if (StringsKt.startsWith(absolutePath, externalRoot, false)) {
      volumeName = "external_primary";
    } else {
      Iterable parts = StringsKt.split(absolutePath, new char[]{'/'}, false, 0);
      ArrayList nonBlankParts = new ArrayList();
      for (Object part : parts) {
        if (!StringsKt.isBlank((String) part)) {
          nonBlankParts.add(part);
        }
      }
      volumeName = (String) nonBlankParts.get(1);
    }
    return volumeName;
  }

  /**
   * Tests exact string equality against the given list, else against the stored upload paths, else
   * against rootRegex; an empty list gives false.
   */
  public static final boolean isAutoUploadPath(String path, List list) {
    Intrinsics.checkNotNullParameter(path, "<this>");
    synchronized (lock) {
      if (list != null) {
        if (!list.isEmpty()) {
          Iterator it = list.iterator();
          while (true) {
            if (!it.hasNext()) {
              break;
            } else if (Intrinsics.areEqual(path, (String) it.next())) {
              return true;
            }
          }
        }
      } else {
        Set stored = getUploadPaths();
        if (stored == null) {
          return ((Boolean) regexMatcher.invoke(path)).booleanValue();
        }
        Iterable<String> iterable = stored;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
          for (String candidate : iterable) {
            if (Intrinsics.areEqual(path, candidate)) {
              return true;
            }
          }
        }
      }
      return false;
    }
  }

  public static boolean isAutoUploadPath$default(String path, List list, int mask, Object marker) {
    // Bit 1 of mask replaces list with null, so the stored paths or the regex decide.
    if ((mask & 1) != 0) {
      list = null;
    }
    return isAutoUploadPath(path, list);
  }

  /**
   * Sums the counts of equal paths from different sources and keeps first-seen order, e.g. (A,3)
   * from images and (A,2) from videos become (A,5).
   */
  private static final List mergeFolderCounts(List list) {
    Map groups = new LinkedHashMap();
    for (Object item : list) {
      String path = ((PathCount) item).getPath();
      Object group = groups.get(path);
      if (group == null) {
        group = new ArrayList();
        groups.put(path, group);
      }
      ((List) group).add(item);
    }
    ArrayList merged = new ArrayList(groups.size());
    for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
      String path = (String) entry.getKey();
      int total = 0;
      for (Object item : (List) entry.getValue()) {
        total += ((PathCount) item).getCount();
      }
      merged.add(new PathCount(path, total));
    }
    return merged;
  }

  /**
   * Returns merged per-folder counts from all active sources, or null when no source returned a
   * folder. The legacy branch ignores grouped, so its counts are always file counts.
   */
  public static final List queryFolderCounts(String selection, boolean grouped) {
    List list;
    if (!AutomaticUpload.Scheduler.hasPermissions()) {
      // Without media read permission nothing is queried, and the value from logDeferred is
      // returned.
      return (List) LogUtilsKt.logDeferred("permissions are not granted to read content paths");
    }
    if (SdkChecks.isSdk29Plus()) {
      list = queryScopedFolders(selection, grouped);
    } else {
      list = queryLegacyFolders(selection);
    }
    if (list != null) {
      return mergeFolderCounts(list);
    }
    return null;
  }

  public static List queryFolderCounts$default(String selection, boolean grouped, int mask, Object marker) {
    // Bit 1 drops the selection so every row is read; bit 2 turns grouping off.
    if ((mask & 1) != 0) {
      selection = null;
    }
    if ((mask & 2) != 0) {
      grouped = false;
    }
    return queryFolderCounts(selection, grouped);
  }

  /**
   * Reads the file path of each matching row and maps it to its parent folder, giving one entry
   * per file for counting.
   */
  private static final List queryLegacyFolders(final String selection) {
    final String[] columns = {"_data"};
    final class LegacyFolderQuery extends Lambda implements Function1 {
      LegacyFolderQuery() {
        super(1);
      }

      public final List invoke(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Cursor cursor = AppContext.get().getContentResolver().query(uri, columns, selection, null, null);
        List list = null;
        if (cursor != null) {
          try {
            list = SequencesKt.toList(SequencesKt.mapNotNull(SequencesKt.generateSequence(new LegacyRowGenerator(cursor)), new LegacyPathMapper(cursor)));
          } catch (Throwable th) {
            try {
              throw th;
            } finally {
              CloseableKt.closeFinally(cursor, th);
            }
          }
          // The cursor is closed on both the normal and the exception path; a null cursor yields
          // null, and that source is skipped.
          CloseableKt.closeFinally(cursor, null);
        }
        return list;
      }

      @Override
      public Object invoke(Object o) {
        return invoke((Uri) o);
      }
    }
    return collectFolders(false, new LegacyFolderQuery());
  }

  /**
   * Reads volume and relative path for each matching row and rebuilds the absolute folder path.
   */
  private static final List queryScopedFolders(final String selection, final boolean grouped) {
    final String[] columns = {"volume_name", "relative_path"};
    final class ScopedFolderQuery extends Lambda implements Function1 {
      ScopedFolderQuery() {
        super(1);
      }

      public final List invoke(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Bundle bundle = new Bundle();
        bundle.putString("android:query-arg-sql-selection", selection);
        // Group-by is only requested on API 30+; on API 29 the rows stay per file, but grouped
        // still makes buildFolderCounts report zero counts.
        if (grouped && SdkChecks.isSdk30Plus()) {
          bundle.putString("android:query-arg-sql-group-by", "volume_name, relative_path");
        }
        ContentResolver contentResolver = AppContext.get().getContentResolver();
        List list = null;
        Cursor cursor = contentResolver.query(uri, columns, bundle, null);
        if (cursor != null) {
          try {
            list = SequencesKt.toList(SequencesKt.mapNotNull(SequencesKt.generateSequence(new ScopedRowGenerator(cursor)), new ScopedPathMapper(cursor)));
          } catch (Throwable th) {
            try {
              throw th;
            } finally {
              CloseableKt.closeFinally(cursor, th);
            }
          }
          CloseableKt.closeFinally(cursor, null);
        }
        return list;
      }

      @Override
      public Object invoke(Object o) {
        return invoke((Uri) o);
      }
    }
    return collectFolders(grouped, new ScopedFolderQuery());
  }

  // Runs the query against every media source and joins the folder counts.
  private static final List collectFolders(boolean grouped, Function1 query) {
    Iterable sources = AutomaticUpload.MediaSource.Companion.filterActive(AutomaticUpload.Scheduler.getSources());
    ArrayList uris = new ArrayList(CollectionsKt.collectionSizeOrDefault(sources, 10));
    for (AutomaticUpload.MediaSource source : (Iterable<AutomaticUpload.MediaSource>) sources) {
      uris.add(source.getContentUri());
    }
    Collection results = new ArrayList();
    for (Uri uri : (Iterable<Uri>) uris) {
        List folders = (List) query.invoke(uri);
        List counts = folders != null ? buildFolderCounts(folders, grouped) : null;
        if (counts != null) {
          results.add(counts);
        }
    }
    // Returns null rather than an empty list when no source yielded a folder.
    List flattened = CollectionsKt.flatten(results);
    if (!flattened.isEmpty()) {
      return flattened;
    }
    return null;
  }

  /**
   * Returns the same cursor after each successful moveToNext and null at the end, which stops
   * generateSequence; the mapper must read the row before the cursor advances again.
   */
  static final class LegacyRowGenerator extends Lambda implements Function0 {
    final Cursor cursor;

    LegacyRowGenerator(Cursor cursor) {
      super(0);
      this.cursor = cursor;
    }

    @Override
    public final Cursor invoke() {
      return cursor.moveToNext() ? cursor : null;
    }
  }

  /**
   * Reads _data from the current row; rows without it return null and mapNotNull drops them.
   */
  static final class LegacyPathMapper extends Lambda implements Function1 {
    final Cursor cursor;

    LegacyPathMapper(Cursor cursor) {
      super(1);
      this.cursor = cursor;
    }

    public final String invoke(Cursor it) {
      String data = CursorExtensionsKt.getStringOrNull(cursor, "_data");
      if (data == null) {
        return null;
      }
      return toRelativePath(data);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((Cursor) o);
    }
  }

  /**
   * Advances the cursor under the same rule as LegacyRowGenerator.
   */
  static final class ScopedRowGenerator extends Lambda implements Function0 {
    final Cursor cursor;

    ScopedRowGenerator(Cursor cursor) {
      super(0);
      this.cursor = cursor;
    }

    @Override
    public final Cursor invoke() {
      return cursor.moveToNext() ? cursor : null;
    }
  }

  /**
   * Drops rows missing either column; otherwise joins the volume root and the relative path.
   */
  static final class ScopedPathMapper extends Lambda implements Function1 {
    final Cursor cursor;

    ScopedPathMapper(Cursor cursor) {
      super(1);
      this.cursor = cursor;
    }

    public final String invoke(Cursor it) {
      String volumeName = CursorExtensionsKt.getStringOrNull(cursor, "volume_name");
      if (volumeName == null) {
        return null;
      }
      String relativePath = CursorExtensionsKt.getStringOrNull(cursor, "relative_path");
      if (relativePath == null) {
        return null;
      }
      return joinVolumePath(relativePath, volumeName);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((Cursor) o);
    }
  }

  /**
   * Matches the whole path against rootRegex; isAutoUploadPath uses it when no paths are stored.
   */
  static final class RegexMatcher extends Lambda implements Function1 {
    public static final RegexMatcher INSTANCE = new RegexMatcher();

    RegexMatcher() {
      super(1);
    }

    public final Boolean invoke(String path) {
      Intrinsics.checkNotNullParameter(path, "");
      return Boolean.valueOf(getRootRegex().matches((CharSequence) path));
    }

    @Override
    public Object invoke(Object o) {
      return invoke((String) o);
    }
  }

  /**
   * Evaluated once through folderNameLazy: Camera when the package manager reports that system
   * feature, DCIM otherwise.
   */
  static final class FolderNameProvider extends Lambda implements Function0 {
    public static final FolderNameProvider INSTANCE = new FolderNameProvider();

    FolderNameProvider() {
      super(0);
    }

    @Override
    public final String invoke() {
      return AppContext.get().getPackageManager().hasSystemFeature("org.chromium.arc.device_management") ? "Camera" : "DCIM";
    }
  }
}
